/* Replacement for the Firebase Realtime Database client (not served): reads the tree from a local JSON file; see FirebaseDatabase. */
package com.google.firebase.database;

/** Why a read failed: the message of the file's read or parse error. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

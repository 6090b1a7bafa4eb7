/* Replacement for the Firebase Realtime Database client (not served): reads the tree from a local JSON file; see FirebaseDatabase. */
package com.google.firebase.database;

/**
 * The database's JSON tree is read from the file that the system property
 * "firebase.database.file" names. With no such file, listeners get onCancelled.
 */
public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty(FILE_PROPERTY));
    }
}

/* Replacement for the Firebase Realtime Database client (not served): reads the tree from a local JSON file; see FirebaseDatabase. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

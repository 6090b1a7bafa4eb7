/* Replacement for the Firebase Realtime Database client (not served): reads the tree from a local JSON file; see FirebaseDatabase. */
package com.google.firebase.database;

import org.json.JSONObject;

/** A node of the tree: an object, a value, or nothing. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** The value as the given class, or null when the node is missing or of another kind. */
    public <T> T getValue(Class<T> valueType) {
        if (valueType == Integer.class && value instanceof Number) {
            return valueType.cast(((Number) value).intValue());
        }
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}

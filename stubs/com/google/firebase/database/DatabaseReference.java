// Stand-in for Firebase's DatabaseReference: a path in FirebaseDatabase's tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(database, childPath);
    }

    /** The node's snapshot now and after each change at or under it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, path);
        database.post(listener, path);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    /** Writes value here (null deletes); listeners whose node it changes get an event. */
    public void setValue(Object value) {
        Map<ValueEventListener, Object> before = new HashMap<>();
        database.listeners.forEach((listener, node) -> before.put(listener, database.get(node)));
        database.data = database.put(database.data, path, 0, value);
        database.listeners.forEach((listener, node) -> {
            if (!Objects.equals(before.get(listener), database.get(node))) {
                database.post(listener, node);
            }
        });
    }
}

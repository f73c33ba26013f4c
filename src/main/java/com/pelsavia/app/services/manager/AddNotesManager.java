/*
 * Holds one process-wide map from an order number to its note text; setNotes replaces any earlier
 * note for the same key, and getNotesMap returns the live map itself rather than a copy.
 */
package com.pelsavia.app.services.manager;

import java.util.HashMap;
import java.util.Map;

public class AddNotesManager {
    private Map<String, String> notesMap;

    private AddNotesManager() {
        notesMap = new HashMap<>();
    }

    public static class AddNotesHolder {
        private final static AddNotesManager instance = new AddNotesManager();

        private AddNotesHolder() {
        }
    }

    public static AddNotesManager getInstance() {
        return AddNotesHolder.instance;
    }

    public Map<String, String> getNotesMap() {
        return notesMap;
    }

    public void setNotes(String outerOrderSn,String notes) {
        notesMap.put(outerOrderSn, notes);
    }
}

/*
 * An ArrayList with a cursor. add skips duplicates, hasNext and moveToNext step the cursor,
 * resetPosition and clear put it back at 0, and remove keeps it on the next unvisited callback.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import java.util.ArrayList;

/**
 * Callbacks in the order they were added, each at most once, with the one shared cursor that
 * DefaultController.iterate() walks.
 */
class CallbackSet<T extends Callback> {

    private final ArrayList<T> callbacks = new ArrayList<>();
    private int position = 0;

    void add(T callback) {
        // contains compares with equals, so a second add of an equal callback is ignored.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * A callback before the cursor moves it back one place, so the walk neither skips nor
     * repeats the others.
     */
    void remove(T callback) {
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            callbacks.remove(index);
            if (index < position) {
                // Example: cursor at 2 and the callback at index 0 removed; the cursor becomes 1,
                // which still names the next unvisited callback.
                position--;
            }
        }
    }

    void clear() {
        callbacks.clear();
        position = 0;
    }

    boolean hasNext() {
        return position < callbacks.size();
    }

    T moveToNext() {
        // ArrayList.get throws when hasNext is false, so check hasNext first.
        return callbacks.get(position++);
    }

    void resetPosition() {
        position = 0;
    }
}

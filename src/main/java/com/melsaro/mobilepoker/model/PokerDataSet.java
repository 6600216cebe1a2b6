/*
 * A TreeSet whose comparator decides both the order and which items count as the same entry. This
 * makes it possible to replace entries in place.
 */
package com.melsaro.mobilepoker.model;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Sorted set in which an item equal to a stored one under the comparator replaces it.
 */
public class PokerDataSet<T> extends TreeSet<T> {

    public PokerDataSet(Comparator<? super T> comparator) {
        super(comparator);
    }

    public boolean addOrUpdate(T item) {
        // remove matches by the comparator and not by equals. For example, with a comparator on
        // id, a stored {id 1, "a"} is removed before {id 1, "b"} is added, so the set keeps only
        // the newer one and add returns true.
        remove(item);
        return add(item);
    }

    public void addOrUpdateAll(Collection<? extends T> items) {
        for (T item : items) {
            addOrUpdate(item);
        }
    }

    /**
     * Replaces the stored item equal to this one; returns false, adding nothing, when there is
     * none.
     */
    public boolean update(T item) {
        // The && short-circuits, so an item that is not stored is never added.
        return contains(item) && addOrUpdate(item);
    }
}

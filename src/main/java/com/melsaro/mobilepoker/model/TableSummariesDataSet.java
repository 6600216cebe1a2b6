/*
 * A PokerDataSet of table summaries that replaces an existing matching entry rather than adding a
 * second one.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

import java.util.Comparator;

public class TableSummariesDataSet<T extends TableSummariesData> extends PokerDataSet<T> {

    public TableSummariesDataSet(Comparator<? super T> comparator) {
        super(comparator);
    }

    @Override
    public boolean addOrUpdate(final T itemToAdd) {
        T itemToModify = search(itemToAdd);

        if (itemToModify != null) {
            remove(itemToModify);
            itemToAdd.update(itemToModify);
        }
        return add(itemToAdd);
    }

    /**
     * The item counts as found only when ceiling and floor return the same object, and that object
     * is returned. Otherwise, including when both are null, the result is null.
     */
    private T search(final T itemToFind) {
        T ceilItem = ceiling(itemToFind);
        T floorItem = floor(itemToFind);

        if (ceilItem != floorItem)
            return null;

        return ceilItem;
    }
}

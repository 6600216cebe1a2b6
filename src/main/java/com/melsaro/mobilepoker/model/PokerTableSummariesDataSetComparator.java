/*
 * Orders table summaries by ascending id and puts a null argument after any non-null one; equal
 * ids compare as 0.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

import java.util.Comparator;

public class PokerTableSummariesDataSetComparator implements Comparator<TableSummariesData> {
    @Override
    public int compare(TableSummariesData t1, TableSummariesData t2) {
        if (t1 == null)
            return 1;
        if (t2 == null)
            return -1;
        if (t1.getId() < t2.getId())
            return -1;
        if (t1.getId() > t2.getId())
            return 1;
        else
            return 0;
    }
}

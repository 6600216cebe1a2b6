package com.melsaro.mobilepoker.ui.pokerTable.filters;

import com.melsaro.mobilepoker.ui.adapter.ExpandableRecyclerAdapter;

/**
 * Row in the filter list; filterValue is the value a header currently shows or the value an option
 * selects.
 */
public class FilterItem extends ExpandableRecyclerAdapter.ListItem {
    int filterNameId;
    int filterValue;

    public FilterItem(int filterNameResId, int id, int filterValue, int parentId) {
        // items without a parent are expandable headers (type 9), the rest are options (type 1)
        super(parentId == -1 ? 9 : 1, id, parentId);
        filterNameId = filterNameResId;
        this.filterValue = filterValue;
    }
}

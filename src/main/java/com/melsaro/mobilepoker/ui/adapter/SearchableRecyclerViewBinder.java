/*
 * Each row's view type comes from filterByQuery with the last query set, which stays null until
 * setSearchQuery is called; binding is left to subclasses.
 */
package com.melsaro.mobilepoker.ui.adapter;

public abstract class SearchableRecyclerViewBinder<T> implements RecyclerViewBinder<T> {

    private String searchQuery;

    public abstract int filterByQuery(int position, String query);

    @Override
    public int getItemType(int position) {
        return filterByQuery(position, searchQuery);
    }

    public void setSearchQuery(final String query) {
        searchQuery = query;
    }
}

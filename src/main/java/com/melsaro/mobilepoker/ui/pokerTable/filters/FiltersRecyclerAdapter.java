/*
 * Builds and refreshes the flat list of rows in the lobby filter drawer. Each filter is a header
 * item with parent id -1, followed by its option items, whose parent id is the header's item id: 4
 * for variant, 0 for limit, 1 for speed, 2 for stake and 3 for privacy. The whole list is rebuilt
 * from the stored filters on each type change or reset. updateItem instead copies one current
 * value from a Filters object into a single header and refreshes only that row.
 */
package com.melsaro.mobilepoker.ui.pokerTable.filters;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.LobbyFilterSettings;
import com.melsaro.mobilepoker.ui.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.Filters;

import java.util.ArrayList;
import java.util.List;

public class FiltersRecyclerAdapter extends ExpandableRecyclerAdapter<FilterItem> {

    /**
     * These three fields hold the last arguments given to updateTypeAndFilters, and resetData
     * rebuilds from them. Calling resetData before the first update leaves filters null, and
     * building the list then throws NullPointerException.
     */
    private boolean isPlayNowAndRingPage;
    private Filters filters;
    private LobbyFilterSettings lobbyFilterSettings;

    public FiltersRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<FilterItem> recyclerViewBinder) {
        super(itemHolderFactory, recyclerViewBinder, 0);
    }

    /**
     * Stores the arguments for later resets, then replaces the adapter's items with a freshly
     * built list.
     */
    public void updateTypeAndFilters(Filters newFilters, boolean isPlayNowAndRing, LobbyFilterSettings lobbyFilterSettings) {
        this.filters = newFilters;
        this.isPlayNowAndRingPage = isPlayNowAndRing;
        this.lobbyFilterSettings = lobbyFilterSettings;
        notify(getFilterItems(newFilters, isPlayNowAndRingPage, lobbyFilterSettings));
    }

    public void resetData() {
        notify(getFilterItems(filters, isPlayNowAndRingPage, lobbyFilterSettings));
    }

    public void updateItem(int parentPosition, Filters filters, FilterItem parentItem) {

        // Dispatches on the header's item id, the same ids used when the headers are built. For
        // example, the header with id 2 gets filters.getStake(), and any unknown id throws.
        switch (parentItem.ItemId) {
            case 0: {
                parentItem.filterValue = filters.getLimit();
                break;
            }
            case 1: {
                parentItem.filterValue = filters.getSpeed();
                break;
            }
            case 2: {
                parentItem.filterValue = filters.getStake();
                break;
            }
            case 3: {
                // Privacy is stored as a boolean but held here as 1 or 0, matching the values of
                // the two privacy options.
                parentItem.filterValue = filters.isShowPrivate() ? 1 : 0;
                break;
            }
            case 4: {
                parentItem.filterValue = filters.getVariant();
                break;
            }
            default: {
                throw new IllegalArgumentException("Must implement new variant id!");
            }
        }
        // Calls the base adapter's two-argument overload, which refreshes the header row at that
        // position.
        updateItem(parentPosition, parentItem);
    }

    private List<FilterItem> getFilterItems(Filters filters, boolean isPlayNowAndRing, LobbyFilterSettings lobbyFilterSettings) {
        ArrayList<FilterItem> filterItems = new ArrayList<>();

        // The order of the headers here is the order on screen: variant, limit, speed, stake, then
        // privacy. Each header's options are added directly after it, so every group stays
        // together in the list.
        filterItems.add(new FilterItem(R.string.variant, 4, filters.getVariant(), -1));
        createVariantFilterOptions(filterItems);

        filterItems.add(new FilterItem(R.string.limit, 0, filters.getLimit(), -1));
        createLimitFilterOptions(filterItems);

        filterItems.add(new FilterItem(R.string.speed, 1, filters.getSpeed(), -1));
        createSpeedFilterOptions(filterItems);

        filterItems.add(new FilterItem(R.string.stake, 2, filters.getStake(), -1));
        createStakeFilterOptions(filterItems);

        // Privacy appears only away from the play-now ring page and only when the lobby settings
        // allow it. Because && stops early, lobbyFilterSettings is not read when isPlayNowAndRing
        // is true, so it may be null in that case.
        if (!isPlayNowAndRing && lobbyFilterSettings.isShowPrivacy()) {
            filterItems.add(new FilterItem(R.string.privacy, 3, filters.isShowPrivate() ? 1 : 0, -1));
            createPrivacyFilterOptions(filterItems);
        }

        return filterItems;
    }

    private void createVariantFilterOptions(ArrayList<FilterItem> filterItems) {
        // The name id is 0 for options, because their label is looked up from the value together
        // with the parent id. Each option's id comes from the second argument and its value from
        // the third, and a click acts on the value.
        filterItems.add(new FilterItem(0, 18, -92, 4));
        filterItems.add(new FilterItem(0, 1, 1, 4));
        filterItems.add(new FilterItem(0, 2, 2, 4));
        filterItems.add(new FilterItem(0, 3, 3, 4));
        filterItems.add(new FilterItem(0, 4, 10, 4));
        filterItems.add(new FilterItem(0, 5, 11, 4));
        filterItems.add(new FilterItem(0, 6, 12, 4));
        filterItems.add(new FilterItem(0, 7, 13, 4));
        filterItems.add(new FilterItem(0, 8, 14, 4));
        filterItems.add(new FilterItem(0, 9, 24, 4));
        filterItems.add(new FilterItem(0, 10, 15, 4));
        filterItems.add(new FilterItem(0, 11, 16, 4));
        filterItems.add(new FilterItem(0, 12, 17, 4));
        filterItems.add(new FilterItem(0, 13, 18, 4));
        filterItems.add(new FilterItem(0, 14, 20, 4));
        filterItems.add(new FilterItem(0, 15, 21, 4));
        filterItems.add(new FilterItem(0, 15, 25, 4));
        filterItems.add(new FilterItem(0, 16, 100, 4));
        filterItems.add(new FilterItem(0, 17, 19, 4));
    }

    private void createLimitFilterOptions(ArrayList<FilterItem> filterItems) {
        filterItems.add(new FilterItem(0, 4, -98, 0));
        filterItems.add(new FilterItem(0, 1, 1, 0));
        filterItems.add(new FilterItem(0, 2, 2, 0));
        filterItems.add(new FilterItem(0, 3, 4, 0));
    }

    private void createStakeFilterOptions(ArrayList<FilterItem> filterItems) {
        filterItems.add(new FilterItem(0, 5, -91, 2));
        filterItems.add(new FilterItem(0, 1, 1, 2));
        filterItems.add(new FilterItem(0, 2, 2, 2));
        filterItems.add(new FilterItem(0, 3, 3, 2));
        filterItems.add(new FilterItem(0, 4, 4, 2));
    }

    private void createSpeedFilterOptions(ArrayList<FilterItem> filterItems) {
        // Here ids and values differ: id 1 carries value 2 and id 2 carries value 1, so the code
        // must read filterValue rather than the id.
        filterItems.add(new FilterItem(0, 3, -99, 1));
        filterItems.add(new FilterItem(0, 1, 2, 1));
        filterItems.add(new FilterItem(0, 2, 1, 1));
    }

    private void createPrivacyFilterOptions(ArrayList<FilterItem> filterItems) {
        // When clicked, values 1 and 0 become showPrivate true and false.
        filterItems.add(new FilterItem(0, 1, 1, 3));
        filterItems.add(new FilterItem(0, 2, 0, 3));
    }
}

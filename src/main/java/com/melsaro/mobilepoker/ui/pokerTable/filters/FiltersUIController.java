/*
 * Drives the lobby filter drawer. init copies the per-table-type Filters, creates the adapter and
 * attaches it to the activity's recycler view. updateFiltersType then rebuilds the rows from the
 * Filters stored under TableType.ALL. Tapping a header toggles its options. Tapping an option
 * writes its value into the Filters for the current table type, sends a local update request,
 * refreshes the header from those Filters and collapses the group. init must run before the other
 * methods, because they use the adapter it creates.
 */
package com.melsaro.mobilepoker.ui.pokerTable.filters;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.model.LobbyFilterSettings;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FiltersUIController {
    private FiltersRecyclerAdapter filterItemsAdapter;
    /**
     * A copy of the map given to init, keyed by TableType value.
     */
    private Map<Integer, Filters> filtersMap = new HashMap<>();
    private final ItemHolderFactory itemHolderFactory = new FilterHolderFactory();
    /**
     * Routes each holder to the matching onBindItem overload by its class; the hidden holder
     * matches neither branch and is left unbound.
     */
    private final AbstractRecyclerViewBinder<FilterItem> filterItemBinder = new AbstractRecyclerViewBinder<FilterItem>() {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, FilterItem filterItem) {
            if (viewHolder instanceof FilterHolderFactory.FilterItemViewHolder) {
                onBindItem((FilterHolderFactory.FilterItemViewHolder) viewHolder, filterItem);
            } else if (viewHolder instanceof FilterHolderFactory.ExpandableFilterItemViewHolder) {
                onBindItem((FilterHolderFactory.ExpandableFilterItemViewHolder) viewHolder, filterItem);
            }
        }
    };
    private boolean isPlayNowEnabled;
    private LobbyFilterSettings lobbyFilterSettings;
    /**
     * A header looks up its value label by its own item id, because for headers that id is the
     * filter kind. The arrow is reset to closed on every bind, and the click listener is replaced
     * each time, so a recycled holder reads its current layout position when clicked.
     */
    private void onBindItem(FilterHolderFactory.ExpandableFilterItemViewHolder viewHolder, FilterItem item) {
        int resIdForFilterValue = Filters.getResIdForFilterValue(item.filterValue, item.ItemId);
        viewHolder.filterValue.setText(viewHolder.itemView.getContext().getString(resIdForFilterValue));
        viewHolder.filterName.setText(viewHolder.itemView.getContext().getString(item.filterNameId));
        FiltersRecyclerAdapter.closeArrow(viewHolder.filterExpandIcon);

        viewHolder.filterItemContainer.setOnClickListener(v -> {
            if (filterItemsAdapter.toggleItems(viewHolder.getLayoutPosition(), false)) {
                FiltersRecyclerAdapter.openArrow(viewHolder.filterExpandIcon);
            } else {
                FiltersRecyclerAdapter.closeArrow(viewHolder.filterExpandIcon);
            }
        });
    }

    private void onBindItem(FilterHolderFactory.FilterItemViewHolder viewHolder, FilterItem item) {
        // Options of a collapsed group stay bound but are set to GONE, so they take no space in
        // the list.
        viewHolder.itemView.setVisibility(item.visible ? View.VISIBLE : View.GONE);

        // An option looks up its label by its parent id, since its own id only numbers it within
        // its group.
        int resIdForFilterValue = Filters.getResIdForFilterValue(item.filterValue, item.ItemParentId);
        viewHolder.filterValue.setText(viewHolder.itemView.getContext().getString(resIdForFilterValue));
        // A click disables the label so further taps on it are ignored; re-enabling it on every
        // bind makes the row usable again after rebinding.
        viewHolder.filterValue.setEnabled(true);
        viewHolder.filterValue.setOnClickListener(v -> {
            v.setEnabled(false);
            // Order matters here: the Filters are changed first, so the header refreshed next
            // reads the new value, and only after that does the group collapse.
            onOptionsItemClick(item);
            FilterItem parentItem = filterItemsAdapter.getParentItem(item.ItemParentId);
            int parentPosition = filterItemsAdapter.getPositionForItem(parentItem);
            filterItemsAdapter.updateItem(parentPosition, filtersMap.get(tableType.getValue()), parentItem);
            filterItemsAdapter.collapseItems(parentPosition);
        });
    }

    private void onOptionsItemClick(FilterItem item) {
        // Each click builds a new request that carries the changed field plus the table type.
        LocalUpdateFilterRequest request = (LocalUpdateFilterRequest) LocalUpdateFilterRequest.create();
        // Throws NullPointerException when the map has no Filters for the current table type.
        Filters filters = Objects.requireNonNull(filtersMap.get(tableType.getValue()));
        switch (item.ItemParentId) {
            case 0: {
                filters.setLimit(item.filterValue);
                request.setLimit(item.filterValue);
                break;
            }
            case 1: {
                filters.setSpeed(item.filterValue);
                request.setSpeed(item.filterValue);
                break;
            }
            case 2: {
                filters.setStake(item.filterValue);
                request.setStake(item.filterValue);
                break;
            }
            case 3: {
                filters.setShowPrivate(item.filterValue == 1);
                request.setShowPrivate(item.filterValue == 1);
                break;
            }
            case 4: {
                filters.setVariant(item.filterValue);
                request.setVariant(item.filterValue);
                break;
            }
            default: {
                throw new IllegalArgumentException("Filter type not implemented!");
            }
        }
        // The table type sent comes from the Filters object, not from the controller's tableType
        // field.
        request.setTableType(TableType.getByValue(filters.getTableType()));
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(request);
    }

    public void init(AppCompatActivity activity, LobbyFilterSettings lobbyFilterSettings, boolean isPlayNowEnabled, Map<Integer, Filters> filters, TableType tableType) {
        this.isPlayNowEnabled = isPlayNowEnabled;
        // Clearing before copying drops any entries left from an earlier init.
        filtersMap.clear();
        filtersMap.putAll(filters);
        this.tableType = tableType;
        this.lobbyFilterSettings = lobbyFilterSettings;
        filterItemsAdapter = new FiltersRecyclerAdapter(itemHolderFactory, filterItemBinder);
        filterItemsAdapter.setMode(1);

        RecyclerView filterItemsRecyclerView = activity.findViewById(R.id.filters_recycler_view);
        filterItemsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        filterItemsRecyclerView.setAdapter(filterItemsAdapter);
    }

    private TableType tableType;

    public void updateFiltersType(TableType tableType) {
        this.tableType = tableType;
        // With an empty map only the type is recorded and no rows are built, so this call needs no
        // adapter in that case.
        if (!filtersMap.isEmpty()) {
            Filters filter = filtersMap.get(TableType.ALL.getValue());
            // True only when play-now is enabled and the type is RING; in that case privacy is
            // hidden whatever the lobby settings say.
            boolean playNowAndRingPage = isPlayNowEnabled && tableType == TableType.RING;
            filterItemsAdapter.updateTypeAndFilters(filter, playNowAndRingPage, lobbyFilterSettings);
        }
    }

    public void onDrawerClose() {
        // Rebuilds from the filters last given to updateTypeAndFilters, so updateFiltersType must
        // already have run with a non-empty map.
        filterItemsAdapter.resetData();
    }

    /**
     * Overrides the three public methods with empty bodies, so its calls need no init and touch no
     * views.
     */
    public static class Null extends FiltersUIController {
        @Override
        public void init(AppCompatActivity activity, LobbyFilterSettings lobbyFilterSettings, boolean isPlayNowEnabled, Map<Integer, Filters> filters, TableType tableType) {

        }

        @Override
        public void updateFiltersType(TableType type) {

        }

        @Override
        public void onDrawerClose() {

        }
    }
}

/*
 * Lists the tables of a running tournament, one row per table with its player count and its lowest
 * and highest chip stacks, built from the player data in the tournament summaries. The list is
 * rebuilt when the service connects and whenever tournament info is pushed. Tapping a table's
 * arrow inserts that table's players as rows directly below it, or removes them, by editing a copy
 * of the adapter's list. Table rows and player rows share one holder type and are told apart by
 * the item's class when binding. Tapping a table row itself broadcasts the table, asks the server
 * for its details and to join it, and navigates to the poker table screen.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.MarginItemDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentDetailsTablesFragment extends StockFragment implements
        TournamentDetailsCallback {
    /**
     * Items are typed Serializable because the list mixes TournamentDetailsTableData table rows
     * with player rows. The holder's class, not the item's, picks the bind method here.
     */
    private final AbstractRecyclerViewBinder<Serializable> viewBinder =
            new AbstractRecyclerViewBinder<Serializable>() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                             Serializable data) {
                    if (holder instanceof TournamentDetailsTableItemHolderFactory.ItemViewHolder) {
                        onBindItem((TournamentDetailsTableItemHolderFactory.ItemViewHolder) holder, data);
                    } else if (holder instanceof TournamentDetailsTableItemHolderFactory.EmptyViewHolder) {
                        TournamentDetailsTableItemHolderFactory.EmptyViewHolder viewHolder =
                                (TournamentDetailsTableItemHolderFactory.EmptyViewHolder) holder;
                        onBindEmptyView(viewHolder, data);
                    }
                }
            };

    private final ItemHolderFactory itemHolderFactory =
            new TournamentDetailsTableItemHolderFactory();

    /**
     * Built after the factory and binder fields above, in Java's field initialization order, so
     * both are already set.
     */
    private ListRecyclerAdapter<Serializable> recyclerAdapter =
            new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);

    /**
     * Replaces the whole list, so any player rows from expanded tables are dropped along with it.
     */
    private void updateTableList(List<Serializable> tables) {
        recyclerAdapter.notify(tables);
    }

    /**
     * Preconditions: tableLocation is the current adapter position of the table row, and when
     * collapsing, exactly numOfPlayers player rows sit right after it. Indexes run from
     * tableLocation + 1 to tableLocation + numOfPlayers inclusive. For example, a table at
     * position 2 with 3 players inserts at 3, 4 and 5, then notifies a range of 3 starting at 3.
     */
    private void updatePlayerList(List<TournamentInformationData.Players> players, int numOfPlayers, int tableLocation) {
        // players are shown directly below their table row; null players collapses them
        List<Serializable> vals = new ArrayList<>(recyclerAdapter.getList());
        int indexStart = tableLocation + 1;
        int indexEnd = tableLocation + numOfPlayers;

        if (players != null) {
            // i walks the target indexes while y walks the players, so players must hold at least
            // numOfPlayers entries.
            for (int i = indexStart, y = 0; i <= indexEnd; i++, y++) {
                vals.add(i, players.get(y));
            }
            recyclerAdapter.notifyItemRangeInserted(vals,indexStart, numOfPlayers);
        } else {
            // Removes from the highest index down, so each removal leaves the lower indexes still
            // to be removed where they were.
            for (int i = indexEnd; i >= indexStart; i--) {
                vals.remove(i);
            }
            recyclerAdapter.notifyItemRangeRemoved(vals,indexStart, numOfPlayers);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter is attached on every view creation, because the view is new each time while
        // the adapter field persists.
        RecyclerView rec = view.findViewById(R.id.tournament_tables_recycler_view);
        setupRecyclerView(recyclerAdapter, rec);

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Both orientations use one layout.
        return R.layout.portrait_landscape_tournament_details_tables_layout;
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);

        // Fills the list at once from the cached summaries, through the same path a pushed update
        // takes.
        final TournamentSummaries currentTournamentSummaries = data.getAnyTournamentSummaries(data.getActiveTableDetailsSummariesId());
        tournamentInfo(currentTournamentSummaries, data.getMemberProfile().getId(),
                data.getCurrencyForId(currentTournamentSummaries.getCurrency()),
                data.getSettings().getTournamentBreakMinutes(), data.getSettings().shouldShortenNumbers());
    }

    @Override
    public void tournamentInfo(TournamentSummaries summaries, int memberId, CurrencyData buyInCurrency, int nextBreakMinutes, boolean shouldShortenNumbers) {
        TournamentInformationData tournamentInformationData = summaries.getTournamentInformationData();
        // Without information data nothing is changed, so the list keeps its last contents.
        if (tournamentInformationData == null) return;
        // Only the two running statuses produce table rows. Any other status replaces the list
        // with an empty one.
        if (summaries.getStatus2() != TourneyStatus.RUNNING_WITH_LATE_REGISTRATION.getValue() &&
                summaries.getStatus2() != TourneyStatus.RUNNING_REGISTRATION_CLOSED.getValue()) {
            updateTableList(new ArrayList<>());
            return;
        }

        List<TournamentInformationData.Players> players = tournamentInformationData.getPlayerDatas();
        // Groups players by table id into one TournamentDetailsTableData per table.
        Map<Integer, TournamentDetailsTableData> hash = new HashMap<>();

        if (players != null) {
            for (TournamentInformationData.Players item : players) {
                // Players holding zero chips are skipped, so they count toward no table's size or
                // chip range.
                if (item.getNbChips() == 0) {
                    continue;
                }
                int currTableId = item.getIdTable();
                TournamentDetailsTableData tableData = hash.get(currTableId);

                // A table seen before widens its range. With stacks 500, 200 and 900, the first
                // sets low and high to 500, then 200 lowers low, then 900 raises high. The else-if
                // is enough because a value below low cannot also exceed high.
                if (tableData != null) {
                    int value = item.getNbChips();
                    if (tableData.getLow() > value) {
                        tableData.setLow(value);
                    } else if (tableData.getHigh() < value) {
                        tableData.setHigh(value);
                    }

                    tableData.addPlayer(item);
                } else {
                    // The first player seen at a table starts its range, with low and high both
                    // set to that stack.
                    int value = item.getNbChips();
                    TournamentDetailsTableData tableDetailsTableData = new TournamentDetailsTableData();
                    tableDetailsTableData.setHigh(value);
                    tableDetailsTableData.setLow(value);
                    tableDetailsTableData.addPlayer(item);
                    tableDetailsTableData.setTournamentSummaries(summaries);
                    tableDetailsTableData.setTableId(currTableId);
                    hash.put(currTableId, tableDetailsTableData);
                }
            }
        }

        // HashMap iteration order is unspecified, so tables are not listed by table id or in any
        // set order.
        List<Serializable> list = new ArrayList<>(hash.values());
        updateTableList(list);
    }

    private void onBindEmptyView(TournamentDetailsTableItemHolderFactory.EmptyViewHolder holder, Serializable data) {
        // The text is fixed; the bound item is not read.
        holder.title.setText(R.string.no_active_tables);
    }

    private void onBindItem(TournamentDetailsTableItemHolderFactory.ItemViewHolder itemViewHolder, Serializable data) {
        // reset
        itemViewHolder.numOfPlayers.setVisibility(View.VISIBLE);
        itemViewHolder.expandIcon.setVisibility(View.VISIBLE);
        itemViewHolder.listNum.setVisibility(View.VISIBLE);
        itemViewHolder.high.setVisibility(View.VISIBLE);
        itemViewHolder.low.setVisibility(View.VISIBLE);
        itemViewHolder.expandIconContainer.setVisibility(View.VISIBLE);
        itemViewHolder.expandedViewPlayerName.setVisibility(View.GONE);
        itemViewHolder.expandedViewPlayerChips.setVisibility(View.GONE);

        // Holders are reused between table and player rows, so after the visibility reset above
        // each branch hides the views it does not use. Any item that is not table data is cast to
        // a player row.
        if (data instanceof TournamentDetailsTableData) {

            final TournamentDetailsTableData tournamentDetailsTableData = (TournamentDetailsTableData) data;
            // Tapping anywhere on a table row opens that table.
            itemViewHolder.container.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openTournamentTable(tournamentDetailsTableData);
                        }
                    }
            );

            // Numbered from the adapter position, which counts every row above it, including
            // players of expanded tables.
            itemViewHolder.listNum.setText(String.valueOf(itemViewHolder.getAdapterPosition() + 1));
            itemViewHolder.low.setText(String.valueOf(tournamentDetailsTableData.getLow()));
            itemViewHolder.high.setText(String.valueOf(tournamentDetailsTableData.getHigh()));
            itemViewHolder.numOfPlayers.setText(String.valueOf(tournamentDetailsTableData.getPlayersList().size()));

            // Restores the arrow from the item's own expanded flag, since the holder may last have
            // shown another row.
            itemViewHolder.updateExpandIcon(tournamentDetailsTableData.isExpanded());
            itemViewHolder.expandIconContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<TournamentInformationData.Players> players = tournamentDetailsTableData.getPlayersList();
                            // The position is read at tap time rather than bind time, because rows
                            // inserted or removed above shift it. The player count comes from the
                            // same list both ways, so a collapse removes as many rows as the
                            // expansion inserted.
                            if (itemViewHolder.toggle()) {
                                updatePlayerList(players, players.size(), itemViewHolder.getAdapterPosition());
                                tournamentDetailsTableData.expand();
                            } else {
                                updatePlayerList(null, players.size(), itemViewHolder.getAdapterPosition());
                                tournamentDetailsTableData.collapse();
                            }
                        }
                    }
            );

        } else {
            // Player rows have no tap action. The listener is cleared so that a holder recycled
            // from a table row does not still open its old table.
            TournamentInformationData.Players player = (TournamentInformationData.Players) data;
            itemViewHolder.container.setOnClickListener(null);

            itemViewHolder.numOfPlayers.setVisibility(View.GONE);
            itemViewHolder.expandIcon.setVisibility(View.GONE);
            itemViewHolder.listNum.setVisibility(View.GONE);
            itemViewHolder.high.setVisibility(View.GONE);
            itemViewHolder.low.setVisibility(View.GONE);
            itemViewHolder.expandIconContainer.setVisibility(View.GONE);

            itemViewHolder.expandedViewPlayerName.setVisibility(View.VISIBLE);
            itemViewHolder.expandedViewPlayerChips.setVisibility(View.VISIBLE);

            itemViewHolder.expandedViewPlayerName.setText(player.getName());
            itemViewHolder.expandedViewPlayerChips.setText(String.valueOf(player.getNbChips()));
        }
    }


    private void openTournamentTable(TournamentDetailsTableData data) {
        // All five messages use this table's id. The server receives the details request before
        // the join request, and then the local handler receives the navigation and the table
        // switch.
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_TABLE_ACTION");

        MessageHandlerProvider.getMessageHandler().sendMessage(TableDetailsRequest.create(data.getTableId()));
        MessageHandlerProvider.getMessageHandler().sendMessage(JoinTableRequest.create(data.getTableId()));


        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY)
        );
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalSwitchTableRequest.create(data.getTableId())
        );
    }

    private void setupRecyclerView(ListRecyclerAdapter adapter, RecyclerView recyclerView) {
        // Fixed size lets the RecyclerView skip re-measuring itself when rows are inserted or
        // removed. The divider margin is the dimension resource truncated to whole pixels.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MarginItemDivider((int) getResources().getDimension(R.dimen.recycler_item_padding)));
        recyclerView.setAdapter(adapter);
    }
}

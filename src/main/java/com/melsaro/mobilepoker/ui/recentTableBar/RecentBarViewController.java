/*
 * Drives the recent-tables bar, a RecyclerView holding one preview per table, through a
 * ListRecyclerAdapter: CustomizedRecentTableHolderFactory creates the holders and viewBinder fills
 * the item holders. init must run before the other public methods, because they use the adapter
 * and the RecyclerView it stores. updateRecentTableBar pushes a new list, scrolls to the active
 * table and sets the bar's visibility. Tapping a preview, or moving to the next or previous table,
 * sends local messages that open that table and record the navigation. The Null subclass turns
 * every public method into a no-op.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenRecentTableMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;

import java.util.ArrayList;
import java.util.List;

public class RecentBarViewController {
    private ListRecyclerAdapter<RecentTablesDto> recyclerAdapter;

    /**
     * Only ItemViewHolder instances are bound; header and empty holders are left as created.
     */
    private final AbstractRecyclerViewBinder<RecentTablesDto> viewBinder = new AbstractRecyclerViewBinder<RecentTablesDto>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, RecentTablesDto viewModel) {
            if (holder instanceof RecentTableHolderFactory.ItemViewHolder) {
                onBindRingTableItem((RecentTableHolderFactory.ItemViewHolder) holder, viewModel);
            }
        }
    };
    
    private RecyclerView recyclerView;

    /**
     * Decides the empty-list visibility: GONE frees the bar's layout space, while INVISIBLE keeps
     * it.
     */
    private final boolean shouldBeGoneIfEmpty;

    public RecentBarViewController(boolean shouldBeGoneIfEmpty) {
        this.shouldBeGoneIfEmpty = shouldBeGoneIfEmpty;
    }

    public void init(Context context, RecyclerView recentBarRecyclerView) {
        recyclerAdapter = new ListRecyclerAdapter<>(new CustomizedRecentTableHolderFactory(), viewBinder);
        recyclerView = recentBarRecyclerView;
        // Tells the RecyclerView that changes to its content do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBindRingTableItem(RecentTableHolderFactory.ItemViewHolder holder, RecentTablesDto recentTablesDto) {
        int background = recentTablesDto.isActive() ? R.drawable.top_bar_preview_active : R.drawable.top_bar_preview_inactive;
        boolean bgVisibility = recentTablesDto.isFold();
        // The notification dot shows only on a table that is not the active one, where it is the
        // user's turn and the user is not sitting out.
        boolean notification = !recentTablesDto.isActive() && recentTablesDto.isMyTurn() && !recentTablesDto.isSitOut();

        holder.backgroundImage.setBackground(
                ResourcesCompat.getDrawable(
                        holder.backgroundImage.getContext().getResources(),
                        background, null
                )
        );

        holder.foldOverlay.setVisibility(bgVisibility ? View.VISIBLE : View.INVISIBLE);
        holder.notification.setVisibility(notification ? View.VISIBLE : View.INVISIBLE);

        // Seven card slots in layout order, so slot i shows card i of the DTO's list.
        List<CardView> cardViewList = new ArrayList<>();
        cardViewList.add(holder.card1);
        cardViewList.add(holder.card2);
        cardViewList.add(holder.card3);
        cardViewList.add(holder.card4);
        cardViewList.add(holder.card5);
        cardViewList.add(holder.card6);
        cardViewList.add(holder.card7);

        // With no cards (a null or empty list) the table name is shown in place of the card row.
        if (recentTablesDto.getCardDatas() == null || recentTablesDto.getCardDatas().size() == 0) {
            holder.cardContainer.setVisibility(View.GONE);
            holder.tableName.setVisibility(View.VISIBLE);
            holder.tableName.setText(recentTablesDto.getTableName());
        } else {
            holder.cardContainer.setVisibility(View.VISIBLE);
            holder.tableName.setVisibility(View.GONE);
            List<CardData> cardDataList = recentTablesDto.getCardDatas();
            // Slots past the end of the list and null entries are hidden; with 5 cards, slots 6
            // and 7 become GONE, and with more than seven cards only the first seven are shown.
            for (int i = 0; i < cardViewList.size(); i++) {
                if (i < cardDataList.size()) {
                    CardData cardData = cardDataList.get(i);
                    if (cardData != null) {
                        // This clears the faded flag on the CardData object held in the DTO's list
                        // itself before it is drawn.
                        cardData.setFaded(false);
                        // Setting the drawable also shows the slot, in case an earlier bind of a
                        // recycled holder hid it.
                        cardViewList.get(i).setCardDrawable("card_recent_bar_type", cardData);
                    } else {
                        cardViewList.get(i).setVisibility(View.GONE);
                    }
                } else {
                    cardViewList.get(i).setVisibility(View.GONE);
                }
            }
        }

        // The listener is set on every bind, so a recycled holder opens the table it is currently
        // showing.
        holder.container.setOnClickListener(view -> recentTableClicked(recentTablesDto));
    }

    /**
     * Sends two messages in order: first open the table by its id, then report a recent-bar
     * navigation.
     */
    private void recentTableClicked(RecentTablesDto recentTablesDto) {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalOpenRecentTableMessageRequest.create(recentTablesDto.getTableId()));
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.RECENT_BAR_ITEM_CLICK));
    }

    /**
     * Needs at least two tables and an active one; otherwise nothing happens. The index wraps
     * around the list, and adding the size keeps the sum non-negative before the modulo: with 4
     * tables and active index 0, previous gives (0+4-1)%4 = 3, and with active index 3, next gives
     * (3+4+1)%4 = 0.
     */
    private void moveToNextOrPreviousTable(boolean isNextTable) {
        int recentBarTableSize = recyclerAdapter.getList().size();
        if (recentBarTableSize > 1) {
            int activeTableIndex = findActiveTableIndex();
            if (activeTableIndex != -1) {
                int nextTableIndexShift = isNextTable ? 1 : -1;
                int newActiveTableIndex = (activeTableIndex + recyclerAdapter.getList().size() + nextTableIndexShift)
                        % recyclerAdapter.getList().size();
                RecentTablesDto table = recyclerAdapter.getList().get(newActiveTableIndex);
                recentTableClicked(table);
            }
        }
    }

    public void moveToNextTable() {
        moveToNextOrPreviousTable(true);
    }

    public void moveToPreviousTable() {
        moveToNextOrPreviousTable(false);
    }

    /**
     * Returns the index of the first active entry, or -1 if none is active.
     */
    private int findActiveTableIndex() {
        for (int i = 0; i < recyclerAdapter.getList().size(); i++) {
            RecentTablesDto recentTableDto = recyclerAdapter.getList().get(i);
            if (recentTableDto.isActive()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing when no table is active.
     */
    public void scrollToActiveTable() {
        int activeTableIndex = findActiveTableIndex();
        if (activeTableIndex != -1) {
            recyclerView.scrollToPosition(activeTableIndex);
        }
    }

    /**
     * The adapter gets the new list first, so the scroll and the active-table search work on the
     * new entries.
     */
    public void updateRecentTableBar(List<RecentTablesDto> newTables) {
        recyclerAdapter.notify(newTables);
        scrollToActiveTable();
        recyclerView.setVisibility(
                newTables.isEmpty()
                        ? (shouldBeGoneIfEmpty ?  View.GONE : View.INVISIBLE)
                        : View.VISIBLE
        );
    }

    /**
     * Every public method is overridden with an empty body, so callers can hold this in place of a
     * real controller and call it without an initialized adapter or RecyclerView.
     */
    public static class Null extends RecentBarViewController {

        public Null() {
            super(true);
        }

        @Override
        public void init(Context context, RecyclerView recentBarRecyclerView) {
        }

        @Override
        public void moveToNextTable() {
        }

        @Override
        public void moveToPreviousTable() {
        }

        @Override
        public void scrollToActiveTable() {
        }

        @Override
        public void updateRecentTableBar(List<RecentTablesDto> newTables) {
        }
    }
}

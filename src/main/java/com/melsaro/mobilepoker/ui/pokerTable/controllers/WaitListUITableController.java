/*
 * Shows the waiting list for a full ring table and lets the user join or leave it. init binds the
 * views, the adapter and two click handlers. updateData and onRingSummaryChanged store the table
 * id and username, decide whether the wait-list container shows, and pass the waiting names to the
 * adapter. The adapter's updateData then recomputes the registration flag and the join button
 * label from that list. Show requests are delayed through a main-looper Handler, and closeWaitList
 * cancels any that are still pending. onWaitingPlayerSeated only sends a local request to switch
 * to or join the table.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableSetWaitingRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.WaitListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaitListUITableController {

    private LinearLayout waitListContainer;
    private AppCompatButton waitListJoinButton;
    private ImageView toggleWaitListImageView;
    private LinearLayout waitListContentContainer;

    /**
     * An inner, non-static class, so it reads myUsername and updates registeredToWaitList and the
     * join button of this controller.
     */
    private WaitListAdapter waitListAdapter;

    /**
     * Join and leave button labels, loaded from resources in init.
     */
    private String textWait;
    private String textLeave;

    /**
     * Delay in milliseconds before the container is shown, passed to Handler.postDelayed.
     */
    private static final int SHOW_WAIT_LIST_DELAY = 200;
    /**
     * -1 means no table summary has arrived yet; the join button ignores clicks until
     * onRingSummaryChanged sets a real id.
     */
    private int tableId = -1;
    /**
     * Flipped locally on click before any server reply; reset, along with the button label, from the
     * list received in updateData.
     */
    private boolean registeredToWaitList = false;
    /**
     * Compared with each waiting name to pick the adapter's "me" row; it is set only in
     * updateData.
     */
    private String myUsername = "";

    /**
     * Kept in a field so that closeWaitList can remove this exact instance from the handler's
     * queue.
     */
    private final Runnable showListRunnable = new Runnable() {
        @Override
        public void run() {
            showWaitListContainer();
        }
    };

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void init(final AppCompatActivity view) {
        waitListContainer = view.findViewById(R.id.wait_list_container);
        waitListJoinButton = view.findViewById(R.id.wait_list_join_leave_button);
        toggleWaitListImageView = view.findViewById(R.id.toggle_wait_list_button);
        waitListContentContainer = view.findViewById(R.id.wait_list_content_container);

        waitListAdapter = new WaitListAdapter();

        RecyclerView waitListRecyclerView = view.findViewById(R.id.wait_list_recycler_view);
        waitListRecyclerView.setLayoutManager(new LinearLayoutManager(view));
        waitListRecyclerView.setAdapter(waitListAdapter);

        textWait = view.getResources().getString(R.string.wait);
        textLeave = view.getResources().getString(R.string.leave);

        toggleWaitListImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleWaitListContent();
            }
        });

        waitListJoinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No request can be built before a table id is known.
                if (tableId == -1) {
                    return;
                }

                // Flips the local flag and sends a set-waiting request: true to join and false to
                // leave. The button label is not changed here; it changes only when the adapter
                // next receives a list.
                if (!registeredToWaitList) {
                    registeredToWaitList = true;
                    MessageHandlerProvider.getMessageHandler().sendMessage(TableSetWaitingRequest.create(true, tableId));
                } else {
                    registeredToWaitList = false;
                    MessageHandlerProvider.getMessageHandler().sendMessage(TableSetWaitingRequest.create(false, tableId));
                }
            }
        });

        // Sets the toggle icon to match the content container's initial visibility.
        updateToggleImage(waitListContentContainer.getVisibility() == View.VISIBLE);
    }

    private void toggleWaitListContent() {
        // Reads the current visibility, flips it, and passes the new open state to
        // updateToggleImage.
        boolean isExpanded = waitListContentContainer.getVisibility() == View.VISIBLE;
        if (isExpanded) {
            AndroidUtil.hideView(waitListContentContainer);
        } else {
            AndroidUtil.showView(waitListContentContainer);
        }

        updateToggleImage(!isExpanded);
    }

    private void updateToggleImage(boolean willBeOpen) {
        // An open panel shows the close icon, and a closed panel shows the open icon.
        int imageId = willBeOpen ? R.drawable.waitinglist_close : R.drawable.waitinglist_open;
        toggleWaitListImageView.setImageResource(imageId);
    }

    private void closeWaitList() {
        // Cancels any pending delayed show first, so a show scheduled earlier cannot reopen the
        // container after it is hidden.
        mainHandler.removeCallbacks(showListRunnable);
        waitListContainer.setVisibility(View.GONE);
    }

    private void showWaitListContainer() {
        waitListContainer.setVisibility(View.VISIBLE);
    }

    public void updateData(TableData tableData, String username, boolean asPopup) {
        // Tables that are neither ring nor play-now hide the list. For the others, the summaries
        // object is cast to RingSummariesData.
        if (!tableData.isRingOrPlayNow()) {
            closeWaitList();
        } else {
            this.myUsername = username;
            onRingSummaryChanged((RingSummariesData) tableData.getTableSummariesData(), asPopup);
        }
    }

    public void onRingSummaryChanged(RingSummariesData summariesData, boolean asPopup) {
        this.tableId = summariesData.getId();

        // The list shows only when the table is full, the user is not seated and asPopup is true.
        // Example: 6 of 6 seats taken, user standing, asPopup true, so the list appears after 200
        // ms. With 5 of 6 seats taken it is closed.
        if ((summariesData.getPlayerCount() == summariesData.getMaxPlayers()) && !summariesData.isImSitOnTheTable() && asPopup) {
            // Each qualifying call posts the runnable again; running it several times only sets
            // VISIBLE again.
            mainHandler.postDelayed(showListRunnable, SHOW_WAIT_LIST_DELAY);
            waitListAdapter.updateData(summariesData.getWaitingListName());
        } else {
            closeWaitList();
        }
    }

    public void onWaitingPlayerSeated(RingSummariesData summariesData, boolean asPopup) {
        // Without asPopup, a local switch-table request is sent; with it, a local join request for
        // a ring table is sent, in both cases for the summary's table id.
        if (!asPopup) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(summariesData.getId()));
        } else {
            LocalJoinTableRequest joinTableRequest = LocalJoinTableRequest.create(summariesData.getId(), TableType.RING);
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(joinTableRequest);
        }
    }

    /**
     * Position 0 is always a header row, and waiting player i sits at position i + 1.
     */
    class WaitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<String> listOfPlayers = new ArrayList<>();

        private static final int TYPE_HEADER = 1;
        private static final int TYPE_PLAYER_ME = 2;
        private static final int TYPE_PLAYER = 3;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }

            String player = getItem(position);
            // Example: for [anna, <myUsername>, bob], position 0 is the header, 1 a player, 2 the
            // "me" row and 3 a player.
            return player.equals(myUsername) ? TYPE_PLAYER_ME : TYPE_PLAYER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_list_header_view, parent, false);
                    return new HeaderWaitPlayerViewHolder(viewHeader);
                case TYPE_PLAYER_ME:
                    View viewPlayerMe = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_list_item_view, parent, false);
                    return new MeWaitPlayerViewHolder(viewPlayerMe);
                case TYPE_PLAYER:
                    View viewPlayer = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_list_item_view, parent, false);
                    return new WaitPlayerViewHolder(viewPlayer);
            }

            // Reached only for a view type that getItemViewType never returns.
            throw new IllegalStateException("Wrong type!!");
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position) {
            // The header takes position 0, so the adapter position doubles as the 1-based queue
            // number, and the first player shows "1.".
            String positionWaitingPlayer = String.format(Locale.getDefault(), "%d.", position);

            if (holder instanceof WaitPlayerViewHolder) {
                WaitPlayerViewHolder waitPlayerViewHolder = (WaitPlayerViewHolder) holder;
                waitPlayerViewHolder.nameOfPlayer.setText(getItem(position));
                waitPlayerViewHolder.positionOfPlayer.setText(positionWaitingPlayer);
            } else if (holder instanceof MeWaitPlayerViewHolder) {
                MeWaitPlayerViewHolder meWaitPlayerViewHolder = (MeWaitPlayerViewHolder) holder;
                // Only the number is set, because the "me" holder fixes its name text in its
                // constructor.
                meWaitPlayerViewHolder.positionOfPlayer.setText(positionWaitingPlayer);
            }
        }

        @Override
        public int getItemCount() {
            // The extra row is the header, so an empty or null list still shows one header row.
            return listOfPlayers.size() + 1;
        }

        private String getItem(int position) {
            return listOfPlayers.get(position - 1);
        }

        void updateData(List<String> listOfPlayers) {
            // The old list is always cleared. A null list leaves it empty and keeps the previous
            // registration flag and button label. A non-null list is copied, and the flag is
            // recomputed from whether myUsername appears in it, which overrides any value set by a
            // click.
            WaitListAdapter.this.listOfPlayers.clear();

            if (listOfPlayers != null) {
                WaitListAdapter.this.listOfPlayers.addAll(listOfPlayers);
                registeredToWaitList = WaitListUtil.isPlayerInList(myUsername, WaitListAdapter.this.listOfPlayers);
                if (registeredToWaitList) {
                    waitListJoinButton.setText(textLeave);
                } else {
                    waitListJoinButton.setText(textWait);
                }
            }

            notifyDataSetChanged();
        }
    }

    static class WaitPlayerViewHolder extends RecyclerView.ViewHolder {

        TextView positionOfPlayer;
        TextView nameOfPlayer;

        WaitPlayerViewHolder(@NonNull View itemView) {
            super(itemView);

            positionOfPlayer = itemView.findViewById(R.id.wait_list_position);
            nameOfPlayer = itemView.findViewById(R.id.wait_list_player_name);
        }
    }

    /**
     * Reuses the normal item layout but sets the name to the "you" string and colours both texts
     * dark red once at creation. RecyclerView recycles holders per view type, so these holders are
     * never rebound to other players' rows.
     */
    static class MeWaitPlayerViewHolder extends RecyclerView.ViewHolder {

        private TextView nameOfPlayer;
        TextView positionOfPlayer;

        MeWaitPlayerViewHolder(@NonNull View itemView) {
            super(itemView);

            positionOfPlayer = itemView.findViewById(R.id.wait_list_position);
            nameOfPlayer = itemView.findViewById(R.id.wait_list_player_name);
            nameOfPlayer.setText(R.string.you);

            Resources resources = nameOfPlayer.getContext().getResources();
            nameOfPlayer.setTextColor(resources.getColor(android.R.color.holo_red_dark));
            positionOfPlayer.setTextColor(resources.getColor(android.R.color.holo_red_dark));
        }
    }

    /**
     * Carries no data; the header layout is shown as inflated.
     */
    static class HeaderWaitPlayerViewHolder extends RecyclerView.ViewHolder {

        HeaderWaitPlayerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * No-op variant whose public methods ignore every call, so no views or messages are touched.
     */
    public static class Null extends WaitListUITableController{

        @Override
        public void init(final AppCompatActivity stockActivity) {}

        @Override
        public void updateData(TableData tableData, String username, boolean asPopup){}

        @Override
        public void onRingSummaryChanged(RingSummariesData summariesData, boolean shouldCloseSingleTable){}

        @Override
        public void onWaitingPlayerSeated(RingSummariesData summariesData, boolean withoutReload){}
    }
}

/*
 * Drives the tournament lobby RecyclerView. init builds a ListRecyclerAdapter from the subclass's
 * holder factory and the shared viewBinder, then attaches it with a linear layout manager and
 * dividers. viewBinder gives hidden tournaments view type 4 (a blank row) and all others type 1,
 * which onBindItem fills. Each type 1 row shows name, colour, players, buy-in, guarantee, limit,
 * date, variant, a registered or ticket icon, and either a status text or a live countdown. init
 * must run before updateData, onNewTickets and restoreRecyclerViewState. setCurrency must run
 * before rows bind. Clicking a row sends a local request to open that tournament's details.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.Date;
import java.util.List;

/**
 * @Description: base class for tourney UI logic.
 */

abstract class TourneyFragmentUIController {
    /**
     * Set by init and replaced by onNewTickets; each bind checks the row's ticket id against this
     * list.
     */
    protected List<Ticket> tickets;
    ListRecyclerAdapter<TournamentSummaries> recyclerAdapter;
    RecyclerView recyclerView;
    /**
     * Stays null until setCurrency; buy-in and guarantee formatting in onBindItem read it.
     */
    CurrencyData currencyData;

    /**
     * Created in setupRecyclerView; saveRecyclerViewState tolerates null, but
     * restoreRecyclerViewState does not.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Each countdown tick checks this to stop once the host fragment is detached.
     */
    TourneyFragmentCallback tourneyFragmentCallback;

    public void init(TourneyFragmentCallback tourneyFragmentCallback, Context context, View rootView, List<Ticket> tickets, int tableRefreshSeconds) {
        this.tourneyFragmentCallback = tourneyFragmentCallback;
        this.tickets = tickets;
        ItemHolderFactory holderFactory = getItemHolderFactory();
        // viewBinder is a field initialiser, so it already exists when init passes it to the
        // adapter.
        recyclerAdapter = new ListRecyclerAdapter<>(holderFactory, viewBinder, tableRefreshSeconds);

        // Both orientation layouts must contain a RecyclerView with this id.
        recyclerView = rootView.findViewById(R.id.table_item_list_recycler_view);

        setupRecyclerView(recyclerView, recyclerAdapter, context);
    }

    protected abstract ItemHolderFactory getItemHolderFactory();

    /**
     * Subclasses may override this; the default formats the buy-in using the currency stored by
     * setCurrency.
     */
    protected void setBuyInTitle(TournamentSummaries tournamentSummaries, TextView buyInTextView) {
        String buyInTitle = tournamentSummaries.getFormattedBuyInTitle(buyInTextView.getContext(), currencyData, false);
        buyInTextView.setText(buyInTitle);
    }

    final AbstractRecyclerViewBinder<TournamentSummaries> viewBinder = new AbstractRecyclerViewBinder<TournamentSummaries>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, TournamentSummaries item) {
            // Any other holder type, such as the blank type 4 holder for hidden tournaments, is
            // left unbound.
            if (holder instanceof TourneyItemHolderFactory.ItemViewHolder) {
                TourneyItemHolderFactory.ItemViewHolder itemViewHolder = (TourneyItemHolderFactory.ItemViewHolder) holder;
                onBindItem(itemViewHolder, item);
            } else if (holder instanceof TourneyItemHolderFactory.EmptyViewHolder) {
                TourneyItemHolderFactory.EmptyViewHolder emptyViewHolder = (TourneyItemHolderFactory.EmptyViewHolder) holder;
                onBindEmptyView(emptyViewHolder);
            }
        }

        @Override
        public int getItemType(int position) {
            // hidden tournaments are shown as an empty item
            if (recyclerAdapter.getItem(position).getStatus2() == TourneyStatus.HIDDEN.getValue()) {
                // Type 4 makes TourneyItemHolderFactory inflate the blank empty_layout; type 1
                // below gives the full tournament row.
                return 4;
            } else {
                return 1;
            }
        }
    };

    public void onBindItem(final TourneyItemHolderFactory.ItemViewHolder holder, final TournamentSummaries item) {
        // The listener is rebound on every bind, so a recycled row opens the tournament it
        // currently shows.
        holder.itemContainer.setOnClickListener(v -> onItemClick(item.getId()));
        final Context context = holder.itemContainer.getContext();

        holder.tableName.setText(item.getName());

        // The server colour value maps to a colour resource id, which is then resolved to an
        // actual colour.
        int lobbyColor = PokerUtil.getLobbyColorId(item.getColor(), holder.tableName.getContext());
        int color = holder.tableName.getContext().getResources().getColor(lobbyColor);
        holder.tableName.setTextColor(color);

        holder.playerNumber.setText(String.valueOf(item.getNbPlayerRegistered()));

        setBuyInTitle(item, holder.buyIn);

        // guaranteed and date are null-checked because a row layout may lack those views.
        if (holder.guaranteed != null) {
            holder.guaranteed.setText(currencyData.getUserFriendlyValue(item.getPrizeGuaranteed()));
        }

        holder.limit.setText(PokerUtil.getLimitTitle(context, item.getLimit()));
        if (holder.date != null) {
            Date startDate = TournamentUtil.parseDate(item.getDateStarting());
            // A missing or unparseable start date yields empty text instead of leaving the
            // previous row's date.
            holder.date.setText(startDate == null ? "" : TournamentUtil.dateToLobbyString(startDate));
        }

        int filterId = Filters.getResIdForFilterValue(item.getVariant(), 4);
        String variant = holder.itemView.getContext().getResources().getString(filterId);
        holder.variant.setText(variant);

        // A positive value means the start is still ahead and selects the countdown branch; zero
        // or less selects a status text.
        long timeToStart = TournamentUtil.getTimeDifference(new Date(), TournamentUtil.parseDate(item.getDateStarting()));

        // Cleared first, so a recycled row whose status is not covered by the switch below shows
        // nothing rather than stale text.
        holder.timer.setText("");

        // Stops the recycled holder's previous timer, so two timers never write to the same
        // TextView.
        if (holder.countDownTimer != null){
            holder.countDownTimer.cancel();
        }

        boolean hasTicket = PokerUtil.hasTicketForTournament(item.getTicketId(), tickets);

        // Hidden by default; registration shows the checkmark and wins over a ticket, and a ticket
        // alone shows the ticket icon.
        AndroidUtil.makeViewInvisible(holder.ticketOrRegisteredImageView);
        if (item.getImRegistered()) {
            AndroidUtil.showView(holder.ticketOrRegisteredImageView);
            holder.ticketOrRegisteredImageView.setImageResource(R.drawable.checkmark);
        } else if (hasTicket) {
            AndroidUtil.showView(holder.ticketOrRegisteredImageView);
            holder.ticketOrRegisteredImageView.setImageResource(R.drawable.ticket);
        }

        if (timeToStart <= 0) {
            TourneyStatus tourneyStatus = TourneyStatus.getByValue(item.getStatus2());
            // Statuses without a case here leave the timer text empty.
            switch (tourneyStatus) {
                case REGISTRATION_OPEN:
                    holder.timer.setText(R.string.lobby_status_open);
                    break;
                case RUNNING_REGISTRATION_CLOSED:
                    holder.timer.setText(R.string.lobby_status_running);
                    break;
                case ANNOUNCED:
                    holder.timer.setText(R.string.lobby_status_announced);
                    break;
                case CANCELED:
                    holder.timer.setText(R.string.lobby_status_canceled);
                    break;
                case RUNNING_WITH_LATE_REGISTRATION:
                    holder.timer.setText(R.string.lobby_status_running_late);
                    break;
                case COMPLETED:
                    holder.timer.setText(
                            context.getResources().getString(R.string.lobby_status_completed));
                    break;
            }
        } else {
            // Ticks every 500 ms; for example, a timeToStart of 90000 ms gives about 180 ticks,
            // each printing the remaining time, before onFinish.
            holder.countDownTimer = new CountDownTimer(timeToStart, 500) {

                public void onTick(long millisUntilFinished) {
                    // Stops the timer once the fragment is no longer added, so it no longer
                    // updates this row.
                    if (!tourneyFragmentCallback.isFragmentAdded()){
                        cancel();
                        return;
                    }
                    holder.timer.setText(TournamentUtil.printDifferenceForLobby(millisUntilFinished, context.getResources()));
                }

                // At zero the row shows the starting-soon text until it is bound again.
                public void onFinish() {
                    holder.timer.setText(context.getString(R.string.starting_soon));
                }
            }.start();
        }
    }

    public void onNewTickets(List<Ticket> tickets) {
        this.tickets = tickets;
        // Rebinds every row, because any row's ticket icon may change with the new list.
        recyclerAdapter.notifyDataSetChanged();
    }

    private void onBindEmptyView(TourneyItemHolderFactory.EmptyViewHolder viewHolder) {
        // Used for holders of type 3, inflated from the fragment_lobby_empty layout.
        viewHolder.title.setText(R.string.no_tables_available);
    }

    void setupRecyclerView(RecyclerView recyclerView, ListRecyclerAdapter<TournamentSummaries> recyclerAdapter, Context context) {
        // Fixed size tells RecyclerView that adapter changes do not alter the list's own
        // dimensions.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The divider orientation follows the layout manager, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(recyclerAdapter);
    }

    void onItemClick(int tournamentId) {
        // The request always uses TableType.TOURNAMENT, whichever orientation subclass is active.
        LocalOpenTableDetailsRequest request = LocalOpenTableDetailsRequest.create(tournamentId, TableType.TOURNAMENT);
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(request);
    }

    public Parcelable saveRecyclerViewState() {
        // Before init there is no layout manager, so EMPTY_STATE is returned instead.
        if (layoutManager != null) {
            return layoutManager.onSaveInstanceState();
        }
        return RecyclerView.SavedState.EMPTY_STATE;
    }

    public void restoreRecyclerViewState(Parcelable state) {
        // Requires init to have run; a null layoutManager here throws.
        layoutManager.onRestoreInstanceState(state);
    }

    public void updateData(List<TournamentSummaries> updateList) {
        // Hands the whole new list to the adapter, which schedules the refresh.
        recyclerAdapter.notifyWithDelay(updateList, true);
    }

    public void setCurrency(CurrencyData data) {
        // Rows format buy-in and guarantee amounts from this tournament-flagged CurrencyData
        // rather than from the argument itself.
        currencyData = new CurrencyData(data);
        currencyData.setTournament(true);
    }

    /**
     * TournamentFragment implements this interface; countdown ticks use it to find out whether the
     * host is still attached.
     */
    public interface TourneyFragmentCallback {
        boolean isFragmentAdded();
    }
}

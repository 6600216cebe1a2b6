/*
 * Drives the RecyclerView of SitNGo tournament summaries. init builds a ListRecyclerAdapter from
 * the subclass's holder factory and the shared viewBinder, then gives it a linear layout with
 * dividers. The binder marks hidden tournaments as view type 4 and every other tournament as 1,
 * and sends each holder to onBindItem or onBindEmptyView. onBindItem fills one row and decides the
 * register button's icon, state and visibility; clicks on the row or button post local or server
 * messages. The hosting fragment calls updateData, setCurrency and the state methods, and init
 * must come first because they use the adapter and layout manager it creates.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;
import java.util.Locale;

/**
 * Controller that can be exchanged depending on screen orientation
 * and readily updated with changes from PokerData.
 * Implementation details are delegated to the subclasses depending on orientation.
 */
public abstract class SitNGoFragmentUIController {

    private final TableType tableType;
    /**
     * Null until setCurrency runs; setBuyInTitle passes it to getBuyInTitle.
     */
    CurrencyData currencyData;
    ListRecyclerAdapter<TournamentSummaries> recyclerAdapter;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Holders for hidden tournaments (EmptyItemViewHolder) match neither branch, so they are left
     * exactly as inflated.
     */
    final AbstractRecyclerViewBinder<TournamentSummaries> viewBinder = new AbstractRecyclerViewBinder<TournamentSummaries>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final TournamentSummaries viewModel) {
            if (holder instanceof SitNGoItemHolderFactory.ItemViewHolder) {
                SitNGoItemHolderFactory.ItemViewHolder itemViewHolder = (SitNGoItemHolderFactory.ItemViewHolder) holder;
                onBindItem(itemViewHolder, viewModel);
            } else if(holder instanceof SitNGoItemHolderFactory.EmptyViewHolder){
                SitNGoItemHolderFactory.EmptyViewHolder emptyViewHolder = (SitNGoItemHolderFactory.EmptyViewHolder) holder;
                onBindEmptyView(emptyViewHolder);
            }
        }
        @Override
        public int getItemType(int position) {
            TournamentSummaries tableSummariesData = recyclerAdapter.getItem(position);
            // hidden tournaments use the empty item view type
            if(tableSummariesData.getStatus2()== TourneyStatus.HIDDEN.getValue()){
                // View type 4 makes SitNGoItemHolderFactory inflate an empty layout instead of a
                // full row.
                return 4;
            }
            return 1;
        }
    };

    public SitNGoFragmentUIController(final TableType tableType) {
        this.tableType = tableType;
    }

    public void init(Context context, View root, int refreshRate) {
        // The adapter is created here, so updateData fails with a null adapter until init has run.
        recyclerAdapter = new ListRecyclerAdapter<>(getItemHolderFactory(), viewBinder, refreshRate);
        recyclerView = root.findViewById(R.id.table_item_list_recycler_view);
        setupRecyclerView(recyclerView, recyclerAdapter, context);
    }

    public void onBindItem(SitNGoItemHolderFactory.ItemViewHolder holder, final TournamentSummaries tournamentSummaries) {
        // Listeners are set again on every bind because holders are recycled, and each one
        // captures the id of the row currently bound.
        holder.itemContainer.setOnClickListener(v -> onItemClick(tournamentSummaries.getId()));

        Context context = holder.itemContainer.getContext();

        holder.tableName.setText(tournamentSummaries.getName());

        int lobbyColorId = PokerUtil.getLobbyColorId(tournamentSummaries.getColor(), holder.tableName.getContext());
        int tableNameColor = holder.tableName.getContext().getResources().getColor(lobbyColorId);
        holder.tableName.setTextColor(tableNameColor);

        // For example, 3 registered players with a maximum of 6 displays as "3/6", using digits of
        // the default locale.
        String playerNumberString = String.format(Locale.getDefault(), "%d/%d", tournamentSummaries.getNbPlayerRegistered(), tournamentSummaries.getMaxPlayers());
        holder.playerNumber.setText(playerNumberString);

        setBuyInTitle(tournamentSummaries, holder.buyIn);

        String limitText = PokerUtil.getLimitTitle(context, tournamentSummaries.getLimit());
        holder.limit.setText(limitText);

        int variantResId = Filters.getResIdForFilterValue(tournamentSummaries.getVariant(), 4);
        String variantText = holder.itemView.getContext().getResources().getString(variantResId);
        holder.variant.setText(variantText);

        // The button is first reset for this row. A registered player gets a disabled checkmark;
        // otherwise the button is GONE. The status switch and the password check below can
        // override this result.
        holder.registerButton.setEnabled(true);
        if (tournamentSummaries.getImRegistered()) {
            holder.registerButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.checkmark, context.getTheme()));
            holder.registerButton.setEnabled(false);
        } else {
            holder.registerButton.setVisibility(View.GONE);
        }

        TourneyStatus tourneyStatus = TourneyStatus.getByValue(tournamentSummaries.getStatus2());
        // Statuses without a case leave the status text unchanged. HIDDEN tournaments never reach
        // this switch, because they use view type 4.
        switch (tourneyStatus) {
            case ANNOUNCED:
                holder.status.setText(R.string.lobby_status_announced);
                break;
            case REGISTRATION_OPEN:
                holder.status.setText(R.string.lobby_status_open);
                // Open registration replaces the earlier hiding with a visible, enabled button
                // that shows a register or unregister icon.
                setupRegisterButton(holder, tournamentSummaries);
                break;
            case RUNNING_REGISTRATION_CLOSED:
                holder.status.setText(R.string.lobby_status_running);
                break;
            case RUNNING_WITH_LATE_REGISTRATION:
                holder.status.setText(R.string.lobby_status_running_late);
                break;
            case COMPLETED:
                holder.status.setText(R.string.lobby_status_completed);
                break;
            case CANCELED:
                holder.status.setText(R.string.lobby_status_canceled);
                break;
            default:
                break;
        }

        // This check runs last, so it overrides the status setup: a tournament that has a password
        // but an empty stored password always hides the button. Otherwise the button is shown when
        // the player is registered or registration is open. Example: a registered player in a
        // RUNNING tournament without a password sees the disabled checkmark.
        if (tournamentSummaries.hasPassword() && (TextUtils.isEmpty(tournamentSummaries.getPassword()))) {
            AndroidUtil.hideView(holder.registerButton);
        } else if (tournamentSummaries.getImRegistered() || tourneyStatus == TourneyStatus.REGISTRATION_OPEN) {
            AndroidUtil.showView(holder.registerButton);
        }
    }

    private void onBindEmptyView(SitNGoItemHolderFactory.EmptyViewHolder holder){
        holder.title.setText(R.string.no_tables_available);
    }

    void setupRecyclerView(@NonNull RecyclerView recyclerView, ListRecyclerAdapter<TournamentSummaries> recyclerAdapter, Context context) {
        // setHasFixedSize only says adapter changes don't resize the RecyclerView itself; it does
        // not limit the number of items.
        recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The dividers follow the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(recyclerAdapter);
    }


    /**
     * The registration state is read when the button is clicked, not when the row is bound. If the
     * player is not registered, a local navigation request opens the confirmation screen with the
     * tournament id and the table type value. If the player is registered, an unregister request
     * goes to the server and a local fetch refreshes the list.
     */
    private void setupRegisterButton(SitNGoItemHolderFactory.ItemViewHolder holder, final TournamentSummaries tournamentSummaries) {
        Context context = holder.registerButton.getContext();
        holder.registerButton.setVisibility(View.VISIBLE);
        holder.registerButton.setEnabled(true);
        holder.registerButton.setImageDrawable(tournamentSummaries.isImRegistered() ?
                ResourcesCompat.getDrawable(context.getResources(), R.drawable.unregister, context.getTheme()) :
                ResourcesCompat.getDrawable(context.getResources(), R.drawable.register, context.getTheme()));
        holder.registerButton.setOnClickListener((view) -> {
            if (!tournamentSummaries.isImRegistered()) {
                Bundle parameters = new Bundle(2);
                parameters.putInt("tournament_id", tournamentSummaries.getId());
                parameters.putInt("key_table_type", tableType.getValue());
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                        LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.CONFIRM_TOURNAMENT_REGISTRATION, parameters));
            } else {
                MessageHandlerProvider.getMessageHandler().sendMessage(TournamentRegistrationRequest.unregister(tournamentSummaries.getId()));
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalFetchTablesRequest.create(tableType));
            }
        });
    }

    /**
     * Ticket-only tournaments show a fixed string. All others let the summary format its buy-in
     * with currencyData, which is null if setCurrency has not run yet.
     */
    protected void setBuyInTitle(TournamentSummaries tournamentSummaries, TextView buyIn){
        if(tournamentSummaries.isRegistrationOnlyTickets()){
            buyIn.setText(buyIn.getContext().getString(R.string.ticket_only));
        } else {
            buyIn.setText(tournamentSummaries.getBuyInTitle(currencyData));
        }
    }

    /**
     * Called once per init; it decides which row layout the subclass inflates.
     */
    protected abstract ItemHolderFactory getItemHolderFactory();

    void onItemClick(int tournamentId) {
        // Opens the details screen for this tournament, tagged with this controller's table type.
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType));
    }

    public void updateData(List<TournamentSummaries> tournamentSummaries) {
        // Needs init to have run; the list goes through the adapter's delayed notification rather
        // than being applied directly.
        recyclerAdapter.notifyWithDelay(tournamentSummaries, true);
    }

    public void setCurrency(final CurrencyData currency) {
        // The data is wrapped in a new CurrencyData, and only that instance is flagged as a
        // tournament currency for buy-in formatting.
        currencyData = new CurrencyData(currency);
        currencyData.setTournament(true);
    }

    public Parcelable saveRecyclerViewState() {
        // Before init there is no layout manager, so EMPTY_STATE is returned.
        return layoutManager != null ? layoutManager.onSaveInstanceState() : RecyclerView.SavedState.EMPTY_STATE;
    }

    public void restoreRecyclerViewState(Parcelable savedState) {
        // There is no null check, so this must follow init.
        layoutManager.onRestoreInstanceState(savedState);
    }
}

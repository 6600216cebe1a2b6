/*
 * Shows a tournament's registered players and its prize table in two vertical lists, each driven
 * by a ListRecyclerAdapter that pairs an item holder factory with a binder. Data enters through
 * tournamentInfo, which is called from onGameServiceConnected with the active tournament's
 * summaries and is also reachable as a TournamentDetailsCallback. It stores the bounty flag, sorts
 * and pushes the players, then pushes the prizes. The binders later read two fields set along that
 * path: currencyData formats chip and money values, and hasBounty decides whether bounty columns
 * are shown.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.MarginItemDivider;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TournamentDetailsPlayersAndPrizesFragment extends StockFragment implements TournamentDetailsCallback {

    /**
     * Built from the default currency and flagged as a tournament in onGameServiceConnected; every
     * player and prize binding formats its amounts with this instance.
     */
    private CurrencyData currencyData;

    /**
     * Dispatches on holder class, not on view type. Item rows get name, rank and chips, the empty
     * row gets a message, and the header gets its bounty column visibility; any other holder, such
     * as the blank placeholder, is left untouched.
     */
    private final AbstractRecyclerViewBinder<TournamentInformationData.Players> playersViewBinder = new AbstractRecyclerViewBinder<TournamentInformationData.Players>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, TournamentInformationData.Players data, int position) {
            if (viewHolder instanceof TournamentDetailsPlayersItemHolderFactory.ItemViewHolder) {
                TournamentDetailsPlayersItemHolderFactory.ItemViewHolder itemViewHolder = (TournamentDetailsPlayersItemHolderFactory.ItemViewHolder) viewHolder;
                onBindPlayerItem(itemViewHolder, data, position);
            } else if (viewHolder instanceof TournamentDetailsPlayersItemHolderFactory.EmptyViewHolder) {
                TournamentDetailsPlayersItemHolderFactory.EmptyViewHolder emptyViewHolder = (TournamentDetailsPlayersItemHolderFactory.EmptyViewHolder) viewHolder;
                onBindEmptyPlayerView(emptyViewHolder);
            } else if (viewHolder instanceof TournamentDetailsPlayersItemHolderFactory.HeaderViewHolder) {
                onBindHeader((TournamentDetailsPlayersItemHolderFactory.HeaderViewHolder) viewHolder);
            }
        }
    };
    /**
     * Binds prize rows and the empty message. The prize header comes from the factory as an
     * EmptyItemViewHolder, so it matches no branch and keeps its layout's static content.
     */
    private final AbstractRecyclerViewBinder<PrizesData> prizeViewBinder = new AbstractRecyclerViewBinder<PrizesData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, PrizesData data) {
            if (viewHolder instanceof TournamentDetailsPrizesItemHolderFactory.ItemViewHolder) {
                TournamentDetailsPrizesItemHolderFactory.ItemViewHolder itemViewHolder = (TournamentDetailsPrizesItemHolderFactory.ItemViewHolder) viewHolder;
                onBindPrizeItem(itemViewHolder, data);
            } else if (viewHolder instanceof TournamentDetailsPrizesItemHolderFactory.EmptyViewHolder) {
                TournamentDetailsPrizesItemHolderFactory.EmptyViewHolder emptyViewHolder = (TournamentDetailsPrizesItemHolderFactory.EmptyViewHolder) viewHolder;
                onBindEmptyPrizesView(emptyViewHolder);
            }
        }
    };

    /**
     * The adapters are created with the fragment rather than with its views, so onCreateView only
     * attaches them to the RecyclerViews it finds.
     */
    private final TournamentDetailsPlayersItemHolderFactory playersItemHolderFactory = new TournamentDetailsPlayersItemHolderFactory();
    private final ListRecyclerAdapter<TournamentInformationData.Players> playerRecyclerAdapter
            = new ListRecyclerAdapter<>(playersItemHolderFactory, playersViewBinder, true);
    private final ItemHolderFactory prizesItemHolderFactory = new TournamentDetailsPrizesItemHolderFactory();
    private final ListRecyclerAdapter<PrizesData> prizesRecyclerAdapter
            = new ListRecyclerAdapter<>(prizesItemHolderFactory, prizeViewBinder, true);

    /**
     * Set on each tournamentInfo call before the lists are notified, so rows bound from that
     * update show or hide bounty columns in step with the header.
     */
    private boolean hasBounty = false;

    private void updatePlayerList(List<TournamentInformationData.Players> players) {
        playerRecyclerAdapter.notify(players);
    }

    private void updatePrizeList(List<PrizesData> prizesDatas) {
        prizesRecyclerAdapter.notify(prizesDatas);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView playersRecyclerView = view.findViewById(R.id.tournament_players_recycler_view);
        RecyclerView prizesRecyclerView = view.findViewById(R.id.tournament_prizes_recycler_view);

        setupRecyclerView(playerRecyclerAdapter, playersRecyclerView);
        setupRecyclerView(prizesRecyclerAdapter, prizesRecyclerView);

        return view;
    }

    /**
     * Whichever layout is chosen, onCreateView looks up the same two recycler view ids in it.
     */
    @Override
    protected int getLayout(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            return R.layout.landscape_tournament_details_players_and_prizes_layout;
        } else {
            return R.layout.portrait_tournament_details_players_and_prizes_layout;
        }
    }

    @Override
    public void onGameServiceConnected(PokerData mainPokerData) {
        super.onGameServiceConnected(mainPokerData);
        // A new CurrencyData is made on each connection from the default currency and marked as
        // tournament before the lookup below feeds any data to the binders.
        currencyData = new CurrencyData(mainPokerData.getDefaultCurrency());
        currencyData.setTournament(true);

        // Looks up the summaries of the tournament whose details are currently active and sends
        // them down the same path the callback uses.
        TournamentSummaries tournamentSummaries = mainPokerData.getAnyTournamentSummaries(mainPokerData.getActiveTableDetailsSummariesId());
        tournamentInfo(tournamentSummaries, mainPokerData.getMemberProfile().getId(), currencyData, mainPokerData.getSettings().getTournamentBreakMinutes(), mainPokerData.getSettings().shouldShortenNumbers());
    }

    /**
     * Does nothing unless the summary carries TournamentInformationData. The player and prize
     * lists are then refreshed independently, each only when its list is non-null.
     */
    @Override
    public void tournamentInfo(TournamentSummaries tournamentSummary, int hero, CurrencyData currencyData, int tournamentBreakMinutes, boolean shorten) {

        TournamentInformationData tournamentInformationData = tournamentSummary.getTournamentInformationData();
        if (tournamentInformationData == null) {
            return;
        }
        List<TournamentInformationData.Players> players = tournamentInformationData.getPlayerDatas();
        List<PrizesData> prizesDatas = tournamentInformationData.getPrizesDatas();

        // Any positive tournament bounty turns the bounty columns on; zero or a negative value
        // hides them.
        hasBounty = tournamentSummary.getBounty() > 0;

        if (players != null) {
            // Only a complete list is shown. If the received count differs from the registered
            // count, e.g. 48 entries for 50 registered, the adapter is not notified and the
            // previous list stays on screen.
            if (players.size() == tournamentInformationData.getNbPlayerRegistered()) {
                // Sorts in place, so the list held by TournamentInformationData is reordered too;
                // the order set by TournamentDetailsPlayersComparator becomes the on-screen order.
                Collections.sort(players, new TournamentDetailsPlayersComparator());
                updatePlayerList(players);
            }
        }

        if (prizesDatas != null) {
            updatePrizeList(prizesDatas);
        }
    }


    private void onBindEmptyPlayerView(TournamentDetailsPlayersItemHolderFactory.EmptyViewHolder viewHolder) {
        viewHolder.title.setText(R.string.no_players_available);
    }

    private void onBindPlayerItem(TournamentDetailsPlayersItemHolderFactory.ItemViewHolder viewHolder, TournamentInformationData.Players data, int position) {

        viewHolder.name.setText(data.getName());
        // The rank is the position handed to the binder by the adapter, not a value from the
        // player data, so it follows the sorted order.
        viewHolder.rank.setText(String.valueOf(position));
        viewHolder.amount.setText(currencyData.getUserFriendlyValueWitRespectToTournament(data.getNbChips()));

        // Visibility is set on every bind because holders are recycled and may still carry the
        // state of an earlier row.
        if (hasBounty) {
            AndroidUtil.showView(viewHolder.bountyWon);
            AndroidUtil.showView(viewHolder.bounty);
        } else {
            AndroidUtil.hideView(viewHolder.bounty);
            AndroidUtil.hideView(viewHolder.bountyWon);
        }
        viewHolder.bounty.setText(currencyData.getUserFriendlyValue(data.getBounty(), true));
        viewHolder.bountyWon.setText(currencyData.getUserFriendlyValue(data.getBountyEarned(), true));
    }

    /**
     * Mirrors the item rows' bounty visibility so the header columns line up with the row columns.
     */
    private void onBindHeader(TournamentDetailsPlayersItemHolderFactory.HeaderViewHolder viewHolder) {
        if (hasBounty) {
            AndroidUtil.showView(viewHolder.bounty);
            AndroidUtil.showView(viewHolder.bountyWon);
        } else {
            AndroidUtil.hideView(viewHolder.bounty);
            AndroidUtil.hideView(viewHolder.bountyWon);
        }
    }


    private void onBindEmptyPrizesView(TournamentDetailsPrizesItemHolderFactory.EmptyViewHolder viewHolder) {
        viewHolder.title.setText(R.string.no_available_prizes);
    }

    private void onBindPrizeItem(TournamentDetailsPrizesItemHolderFactory.ItemViewHolder viewHolder, PrizesData data) {
        viewHolder.rank.setText(String.valueOf(data.getPosition()));
        // Prints the percentage as a whole number followed by a literal percent sign, e.g. 25
        // gives "25%"; the default locale decides the digits.
        viewHolder.percent.setText(String.format(Locale.getDefault(), "%d%%", data.getPercentage()));
        viewHolder.amount.setText(currencyData.getUserFriendlyValue(data.getAmount()));
    }


    /**
     * Shared setup for both lists: fixed size, a vertical LinearLayoutManager, a margin divider,
     * and then the adapter.
     */
    private void setupRecyclerView(ListRecyclerAdapter recyclerAdapter, RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The pixel dimension is truncated to an int, e.g. 12.75 becomes 12.
        recyclerView.addItemDecoration(new MarginItemDivider((int) getResources().getDimension(R.dimen.recycler_item_padding)));
        recyclerView.setAdapter(recyclerAdapter);
    }
}

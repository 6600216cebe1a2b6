/*
 * Shows a tournament's blind structure as a numbered vertical list. A blind information request
 * goes out for the tournament id in two cases: when the game service connects and the cached
 * summaries carry information data, and whenever tournament info is pushed through the details
 * callback. The reply arrives through blindInformation, which hands the levels to the adapter.
 * Both entry points also set the shared shouldShortenNumbers flag, which controls how blind
 * amounts are formatted on rows bound afterwards.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BlindInformationRequest;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.BlindCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.MarginItemDivider;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class TournamentDetailsStructureFragment extends StockFragment implements
        TournamentDetailsCallback, BlindCallback {

    /**
     * Dispatches on the holder's runtime class because the factory can return three holder types.
     * Placeholder holders match neither branch and are left as inflated.
     */
    private final AbstractRecyclerViewBinder<BlindData> viewBinder =
            new AbstractRecyclerViewBinder<BlindData>() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                             BlindData blindData) {
                    if (holder instanceof TournamentDetailsStructureItemHolderFactory.ItemViewHolder) {
                        onBindTableItem((TournamentDetailsStructureItemHolderFactory.ItemViewHolder) holder, blindData);
                    } else if (holder instanceof TournamentDetailsStructureItemHolderFactory.EmptyViewHolder) {
                        TournamentDetailsStructureItemHolderFactory.EmptyViewHolder viewHolder =
                                (TournamentDetailsStructureItemHolderFactory.EmptyViewHolder) holder;
                        onBindEmptyView(viewHolder);
                    }
                }
            };

    private final ItemHolderFactory itemHolderFactory =
            new TournamentDetailsStructureItemHolderFactory();


    /**
     * Java runs field initializers in order, so the factory and binder above are already set when
     * the adapter is built here. The adapter is a field, so it outlives each view and is attached
     * again in onCreateView.
     */
    private ListRecyclerAdapter<BlindData> recyclerAdapter =
            new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);

    /**
     * False until the service connects or tournament info arrives, so amounts print unshortened
     * before either has run.
     */
    private boolean shouldShortenNumbers = false;

    /**
     * Replaces the adapter's contents with the received blind levels.
     */
    private void updateList(List<BlindData> blindDataList) {
        recyclerAdapter.notify(blindDataList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter is attached on every view creation: the view is new each time, while the
        // adapter field persists.
        RecyclerView rec = view.findViewById(R.id.tournament_structure_recycler_view);
        setupRecyclerView(recyclerAdapter, rec);

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Both orientations use one layout.
        return R.layout.portrait_landscape_tournament_details_structure_layout;
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);

        // Assigned before the request is sent, so the flag is already in place when the reply's
        // rows are bound.
        shouldShortenNumbers = data.getSettings().shouldShortenNumbers();
        final TournamentSummaries currentTournamentSummaries = data.getAnyTournamentSummaries(data.getActiveTableDetailsSummariesId());
        TournamentInformationData tournamentInformationData = currentTournamentSummaries.getTournamentInformationData();
        // When the summaries carry no information data, no request is sent and the list keeps
        // whatever it last showed.
        if (tournamentInformationData != null) {

            int tournamentId = tournamentInformationData.getIdTournament();
            MessageHandlerProvider.getMessageHandler().sendMessage(BlindInformationRequest.create(tournamentId));
        }
    }

    @Override
    public void blindInformation(List<BlindData> blindDataList) {
        updateList(blindDataList);
    }

    private void onBindEmptyView(TournamentDetailsStructureItemHolderFactory.EmptyViewHolder holder) {
        holder.title.setText(R.string.no_available_blind_info);
    }

    private void onBindTableItem(TournamentDetailsStructureItemHolderFactory.ItemViewHolder itemViewHolder, BlindData blindData) {
        // Numbering is 1-based from the adapter position, so the first level shows 1.
        itemViewHolder.listNum.setText(String.valueOf(itemViewHolder.getAdapterPosition() + 1));
        // The big blind is derived as twice the blind and computed as long, so large blinds can't
        // overflow int. For example, a blind of 400 gives 400/800, with each half passed through
        // the shortening formatter.
        String blind = FormattingUtil.getFormattedValue(blindData.getBlind(), shouldShortenNumbers) + "/" + FormattingUtil.getFormattedValue(blindData.getBlind() * 2L, shouldShortenNumbers);
        itemViewHolder.blind.setText(blind);
        // Ante and start minute are printed as plain numbers and ignore the shortening setting.
        itemViewHolder.ante.setText(String.valueOf(blindData.getAnte()));
        itemViewHolder.periodStartMinutes.setText(String.valueOf(blindData.getPeriodStartMinutes()));
    }


    private void setupRecyclerView(ListRecyclerAdapter adapter, RecyclerView recyclerView) {
        // Fixed size lets the RecyclerView skip re-measuring itself when items change. The divider
        // margin is the dimension resource truncated to whole pixels.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MarginItemDivider((int) getResources().getDimension(R.dimen.recycler_item_padding)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void tournamentInfo(TournamentSummaries summaries, int memberId, CurrencyData buyInCurrency,
                               int nextBreakMinutes, boolean shouldShortenNumbers) {
        // Requests the blinds for the pushed tournament id. The shortening flag is updated on the
        // next line, before any reply can be bound on this thread.
        int idTournament = summaries.getId();
        MessageHandlerProvider.getMessageHandler().sendMessage(BlindInformationRequest.create(idTournament));
        this.shouldShortenNumbers = shouldShortenNumbers;
    }

}

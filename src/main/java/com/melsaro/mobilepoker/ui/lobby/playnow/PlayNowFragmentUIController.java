/*
 * Drives the lobby's play-now card. It takes the current table summaries, derives the available
 * game types, table sizes and buy-ins, and corrects the saved filters until they point at a
 * combination that exists. It then writes the chosen values into the card and hands the option
 * lists to PlayNowFilterDetails. Subclasses must create playNowFilterDetails in init and decide
 * how each filter card opens its popup. The play button only sends a LocalJoinPlayNowTableRequest.
 * updateData is the entry point, and it calls itself again after switching the game type or the
 * table size.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

abstract class PlayNowFragmentUIController implements View.OnClickListener {

    /**
     * This is package-private and set by the subclass's init. It must be non-null before
     * updateData reaches updatePlayNow.
     */
    PlayNowFilterDetails playNowFilterDetails;
    private TextView gameType;
    private TextView buyIn;
    private TextView blinds;
    private TextView players;
    private TextView emptyTextView;
    private TextView numberOfPlayersOnTable;

    private Button playNowButton;
    private View playNowContainer;

    /**
     * init must run before updateData. The view passed in must contain both play_now_no_tables and
     * play_now_container.
     */
    public void init(Context context, View fragmentView) {
        emptyTextView = (TextView) fragmentView.findViewById(R.id.play_now_no_tables);
        setupPlayNow(fragmentView.findViewById(R.id.play_now_container));
    }

    private void setupPlayNow(View playNowView) {
        playNowContainer = playNowView;
        playNowContainer.findViewById(R.id.play_now_card_game_type).setOnClickListener(this);
        playNowContainer.findViewById(R.id.play_now_card_buy_in).setOnClickListener(this);
        playNowContainer.findViewById(R.id.play_now_card_num_of_players).setOnClickListener(this);
        playNowButton = (Button) playNowContainer.findViewById(R.id.play_now_button);
        playNowButton.setOnClickListener(this);

        gameType = (TextView) playNowContainer.findViewById(R.id.play_now_game_type_value);
        buyIn = (TextView) playNowContainer.findViewById(R.id.play_now_buy_in);
        blinds = (TextView) playNowContainer.findViewById(R.id.play_now_blinds);
        players = (TextView) playNowContainer.findViewById(R.id.play_now_players);
        numberOfPlayersOnTable = (TextView) playNowContainer.findViewById(R.id.play_now_number_of_players);
    }

    private void updatePlayNow(List<GameType> gameTypes, List<BuyIn> buyInValues, List<NumberOfPlayer> numberOfPlayersValues,
                               PlayNowFilters selectedFilterPositions, CurrencyData currencyData) {
        // Every value shown comes from the filters that updateData has already corrected, so all
        // three selections exist in the option lists.
        String playersNumber = String.valueOf(selectedFilterPositions.getNumberOfPlayer().getNumberOfPlayer());
        Resources resources = blinds.getContext().getResources();
        // The buy-in is formatted once with the extra true flag and reused for the seat button
        // text below. The blinds use the one-argument formatter.
        String buyInText = currencyData.getUserFriendlyValue(selectedFilterPositions.getBuyIn().getBuyIn(), true);
        gameType.setText(PokerUtil.getPlayNowVariantTitle(selectedFilterPositions.getGameType().getVariant(), selectedFilterPositions.getGameType().isHiLo()));
        buyIn.setText(buyInText);
        blinds.setText(resources.getString(R.string.buy_in_value_play_now,
                currencyData.getUserFriendlyValue(selectedFilterPositions.getBuyIn().getBlindLow()),
                currencyData.getUserFriendlyValue(selectedFilterPositions.getBuyIn().getBlindHigh())));
        // This line shows the BuyIn's players value, which comes from the summary's player count.
        // numberOfPlayersOnTable below shows the selected table size instead.
        players.setText(resources.getString(R.string.buy_in_value_2_play_now, selectedFilterPositions.getBuyIn().getPlayers()));
        numberOfPlayersOnTable.setText(resources.getString(R.string.number_of_players_value_play_now, playersNumber));

        playNowButton.setText(resources.getString(R.string.take_a_seat_play_now, buyInText));

        // Each popup receives its option list and the selection to highlight.
        playNowFilterDetails.setBuyInData(buyInValues, selectedFilterPositions.getBuyIn());
        playNowFilterDetails.setGameTypeData(gameTypes, selectedFilterPositions.getGameType());
        playNowFilterDetails.setPlayersData(numberOfPlayersValues, selectedFilterPositions.getNumberOfPlayer());
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id fall through and are ignored.
        switch (v.getId()) {
            case R.id.play_now_button:
                onPlayButtonClick();
                break;
            case R.id.play_now_card_buy_in:
                onBuyInCardClick(v);
                break;
            case R.id.play_now_card_game_type:
                onGameTypeCardClick(v);
                break;
            case R.id.play_now_card_num_of_players:
                onNumOfPlayersClickClick(v);
                break;
        }
    }

    private void onPlayButtonClick() {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalJoinPlayNowTableRequest.create());
    }

    protected abstract void onBuyInCardClick(View v);

    protected abstract void onGameTypeCardClick(View v);

    protected abstract void onNumOfPlayersClickClick(View v);

    /**
     * If the table list is empty or the filters are not set, the card is replaced by the no-tables
     * text and nothing else happens.
     */
    public void updateData(List<TableSummariesData> data, PlayNowFilters filters, CurrencyData currencyData) {
        if (data.isEmpty() || !filters.isSet()) {
            AndroidUtil.hideView(playNowContainer);
            AndroidUtil.showView(emptyTextView);
        } else {
            AndroidUtil.showView(playNowContainer);
            AndroidUtil.hideView(emptyTextView);

            // Sets collapse repeated options only as far as the equals and hashCode of these model
            // classes allow.
            Set<GameType> gameTypeValues = new HashSet<>();
            Set<NumberOfPlayer> playersList = new HashSet<>();
            Set<BuyIn> buyInValues = new HashSet<>();

            for (TableSummariesData tableSummary : data) {
                // Every summary passed in must be a RingSummariesData, or this cast throws.
                RingSummariesData ringSummary = (RingSummariesData) tableSummary;
                // Game types are collected from every table. Table sizes come only from tables of
                // the selected game type, and buy-ins only from tables that also match the
                // selected size. For example, with tables (A, 6 seats), (A, 9) and (B, 6) and
                // filter A/9, the lists are types {A, B}, sizes {6, 9} and the buy-in of the (A,
                // 9) table only.
                gameTypeValues.add(new GameType(ringSummary.getVariant(), ringSummary.isHiLo()));

                if (ringSummary.getVariant() == filters.getGameType().getVariant()
                        && ringSummary.isHiLo() == filters.getGameType().isHiLo()) {
                    playersList.add(new NumberOfPlayer(ringSummary.getMaxPlayers()));
                    if (ringSummary.getMaxPlayers() == filters.getNumberOfPlayer().getNumberOfPlayer()) {
                        long smallBlind = ringSummary.getBlind();
                        long bigBlind = ringSummary.calculateBigBlind();
                        long minimumBuyIn = ringSummary.calculateDefaultBuyIn();

                        buyInValues.add(new BuyIn(minimumBuyIn, currencyData, smallBlind, bigBlind, ringSummary.getPlayerCount()));
                    }
                }
            }

            List<GameType> gameTypes = new ArrayList<>(gameTypeValues);
            List<BuyIn> buyIns = new ArrayList<>(buyInValues);
            List<NumberOfPlayer> numberOfPlayers = new ArrayList<>(playersList);

            // Sorting uses the models' natural order, so each get(0) fallback below picks the
            // first option in that order.
            Collections.sort(gameTypes);
            Collections.sort(buyIns);
            Collections.sort(numberOfPlayers);

            // No table size means no table has the selected game type. Switching to the first
            // available type and recomputing always ends, because that type comes from a real
            // table and therefore yields sizes on the next pass.
            if (numberOfPlayers.isEmpty()) {
                filters.setGameType(gameTypes.get(0));
                updateData(data, filters, currencyData);
                return;
            }
            // The selected size is not offered for this game type, so the first size is chosen and
            // the pass is repeated to rebuild the buy-ins for it.
            if (!numberOfPlayers.contains(filters.getNumberOfPlayer())) {
                filters.setNumberOfPlayer(numberOfPlayers.get(0));
                updateData(data, filters, currencyData);
                return;
            }
            // At this point the buy-in list cannot be empty, since a table matched both the type
            // and the size. Nothing else depends on the buy-in, so no further pass is needed.
            if (!buyIns.contains(filters.getBuyIn())) {
                filters.setBuyIn(buyIns.get(0));
            }

            updatePlayNow(gameTypes, buyIns, numberOfPlayers, filters, currencyData);
        }
    }
}

/*
 * Fills a drop-down popup with tournament details for the current table and decides whether the
 * table's info buttons appear. init must run first, because it creates the popup that updateData,
 * updateMyData, setButtonListener and displayTourneyDialog all read. updateData fills name, prize,
 * multiplier, player count and the user's rank, and restarts the two countdown timers kept in
 * fields; updateMyData fills the rebuy count. Subclasses decide how buttons are shown and hidden,
 * and the Null subclass keeps the popup but turns the update methods into no-ops.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.List;

public abstract class TableAdditionalInfoViewController {

    /**
     * Returned by getMyPosition when the user's id is unknown or the user is not in the player
     * list; updateData then shows the short not-available text.
     */
    private static final int MY_POSITION_NOT_PLAYING = -1;
    /**
     * Callers pass this as myId when they do not know the user's id, which makes getMyPosition
     * skip the player scan.
     */
    public static final int MY_ID_UNKNOWN = -1;

    private CountDownTimer blindTimer;
    private CountDownTimer breakTimer;
    /**
     * Loaded once in init and shown by either countdown when it reaches zero.
     */
    private String nextHandString;
    /**
     * Created in init; every method that reads it, except dismissTourneyDialog, assumes init
     * already ran.
     */
    protected PopupWindow popupWindow;


    /**
     * Inflates the popup layout with no parent, sized to wrap its content, and marks it
     * outside-touchable and non-focusable.
     */
    public void init(StockActivity activity) {
        popupWindow = new PopupWindow(LayoutInflater.from(activity).inflate(R.layout.tournament_info_pop_up_layout, null), WRAP_CONTENT, WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        nextHandString = activity.getString(R.string.next_hand);
    }

    /**
     * Wires the popup's more-details button to post a local request carrying the tournament id and
     * table type; a later call replaces the earlier listener.
     */
    public void setButtonListener(int tournamentId, int tableId, TableType tableType) {
        if (popupWindow.getContentView() != null) {
            popupWindow.getContentView().findViewById(R.id.moreDetailsButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType));
                }
            });
        }
    }

    /**
     * Asks the local message handler to open the mix-table details screen for tableId, with that
     * screen's buttons turned off through the show_buttons flag.
     */
    protected void displayRingDetails(int tableId) {
        Bundle bundle = new Bundle(2);
        bundle.putInt("table_id", tableId);
        bundle.putBoolean("show_buttons", false);
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.MIX_TABLE_DETAILS, bundle));
    }


    /**
     * Ring tables that are not the mix variant get no buttons, and any open popup is closed; every
     * other table shows the buttons and gets a fresh listener. Example: a tournament with a
     * non-mix variant calls showButtons(true), while a mix ring table calls showButtons(false).
     */
    public void setButtonsVisibilityAndListener(TableData tableData) {
        boolean isMixTourney = tableData.getTableSummariesData().getVariant() == Filters.FILTER_VARIANT_MIX_TABLE;
        if (!tableData.isTournament() && !isMixTourney) {
            dismissTourneyDialog();
            hideButtons();
        } else {
            showButtons(!isMixTourney);
            TableType tableType = TableType.getByValue(tableData.getTableSummariesData().getType());
            setButtonListener(tableData.getTableInformation().getIdTournament(), tableData.getTableSummariesData().getId(), tableType);
        }
    }

    /**
     * Called by setButtonsVisibilityAndListener with true when the table's variant is not the mix
     * variant and false when it is.
     */
    public abstract void showButtons(boolean isTableMixVariant);

    public abstract void hideButtons();


    /**
     * Does nothing until the popup has a content view. Rank, player count and first prize are only
     * refreshed when the summaries carry tournament information, so those texts keep their
     * previous values otherwise.
     */
    public void updateData(TournamentSummaries tournamentSummaries, int myId, CurrencyData currencyData) {
        if (popupWindow.getContentView() != null) {
            TextView tournamentNameTextView = popupWindow.getContentView().findViewById(R.id.tournamentNameTextView);
            TextView yourPositionTextView = popupWindow.getContentView().findViewById(R.id.yourPositionTextView);
            TextView playersPlayingTextView = popupWindow.getContentView().findViewById(R.id.playersPlayingTextView);
            TextView blindIncreaseTextView = popupWindow.getContentView().findViewById(R.id.blindIncreaseTextView);
            TextView breakInTextView = popupWindow.getContentView().findViewById(R.id.breakInTextView);
            TextView firstPrizeTextView = popupWindow.getContentView().findViewById(R.id.firstPrizeTextView);
            TextView prizeMultiplierTextView = popupWindow.getContentView().findViewById(R.id.prizeMultiplierTextView);

            Group prizeMultiplierGroup = popupWindow.getContentView().findViewById(R.id.prizeMultiplierGroup);
            Group firstPrizeGroup = popupWindow.getContentView().findViewById(R.id.firstPrizeGroup);
            tournamentNameTextView.setText(tournamentSummaries.getName());

            // Only Spin & Go tournaments show the prize multiplier row.
            if (tournamentSummaries.getType() == TableType.SPIN_N_GO.getValue()) {
                AndroidUtil.showView(prizeMultiplierGroup);
                prizeMultiplierTextView.setText(new Multiplier(tournamentSummaries.getSpinNGoMultiplier()).toString());
            } else {
                AndroidUtil.hideView(prizeMultiplierGroup);
            }

            // Restarted on every update so the countdowns follow the latest server timestamps.
            setTimers(tournamentSummaries, blindIncreaseTextView, breakInTextView);

            if (tournamentSummaries.getTournamentInformationData() != null) {
                List<PrizesData> prizesDatas = tournamentSummaries.getTournamentInformationData().getPrizesDatas();
                // The first entry of the prize list is taken as the first prize; a null or empty
                // list hides the row.
                if (prizesDatas != null && prizesDatas.size() > 0) {
                    firstPrizeTextView.setText(currencyData.getUserFriendlyValue(prizesDatas.get(0).getAmount(), true));
                    AndroidUtil.showView(firstPrizeGroup);
                } else {
                    AndroidUtil.hideView(firstPrizeGroup);
                }

                int nbPlayersActive = tournamentSummaries.getNbPlayersActive();
                // Holds the rank from getMyPosition, not a chip count.
                int myChips = getMyPosition(tournamentSummaries.getTournamentInformationData().getPlayerDatas(), myId);
                // Shows active players over the number of entries in the player list, for example
                // 12/45.
                playersPlayingTextView.setText(nbPlayersActive + "/" + tournamentSummaries.getTournamentInformationData().getPlayerDatas().size());
                if (myChips == MY_POSITION_NOT_PLAYING) {
                    yourPositionTextView.setText(yourPositionTextView.getContext().getString(R.string.not_available_short));
                } else {
                    yourPositionTextView.setText(FormattingUtil.formatOrderNumber(myChips));
                }
            }
        }
    }

    /**
     * Both running timers are cancelled before new ones are made, so at most one pair writes into
     * these text views. With no active players both fields show a slash and no timers start.
     */
    private void setTimers(TournamentSummaries tournamentSummaries, TextView blindIncreaseTextView, TextView breakInTextView) {
        // Remaining time is the server timestamp minus the device clock; a timestamp already in
        // the past gives a negative value, and CountDownTimer then calls onFinish at once, showing
        // the next-hand text.
        long breakMillis = tournamentSummaries.getBreakTimestamp() - System.currentTimeMillis();
        long blindIncrease = tournamentSummaries.getBlindIncreaseTimestamp() - System.currentTimeMillis();
        if (breakTimer != null) {
            breakTimer.cancel();
        }
        if (blindTimer != null) {
            blindTimer.cancel();
        }

        if(tournamentSummaries.getNbPlayersActive() == 0){
            breakInTextView.setText("/");
            blindIncreaseTextView.setText("/");
        }else{
            // Ticks once a second and writes the remaining time through TournamentUtil; the blind
            // timer below works the same way.
            breakTimer = new CountDownTimer(breakMillis, DateUtils.SECOND_IN_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    breakInTextView.setText(TournamentUtil.printDifference(millisUntilFinished, false));
                }

                @Override
                public void onFinish() {
                    breakInTextView.setText(nextHandString);
                }
            };
            breakTimer.start();

            blindTimer = new CountDownTimer(blindIncrease, DateUtils.SECOND_IN_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    blindIncreaseTextView.setText(TournamentUtil.printDifference(millisUntilFinished, false));
                }

                @Override
                public void onFinish() {
                    blindIncreaseTextView.setText(nextHandString);
                }
            };
            blindTimer.start();
        }
    }

    /**
     * Ranks the user as one plus the number of players holding strictly more chips, so equal
     * stacks share a rank. Example: stacks 1200, 800, 800, 500 with the user on 800 gives position
     * 2. Null entries are skipped in both passes.
     */
    private int getMyPosition(List<TournamentInformationData.Players> players, int myId) {
        if (myId == MY_ID_UNKNOWN) {
            return MY_POSITION_NOT_PLAYING;
        }

        int myChips = 0;
        boolean isPlaying = false;
        for (TournamentInformationData.Players player : players) {
            if (player != null && player.getIdPlayer() == myId) {
                myChips = player.getNbChips();
                isPlaying = true;
            }
        }

        if (!isPlaying) {
            return MY_POSITION_NOT_PLAYING;
        }

        int myPosition = 1;
        for (TournamentInformationData.Players player : players) {
            if (player != null && player.getNbChips() > myChips) {
                myPosition++;
            }
        }
        return myPosition;
    }

    protected void displayTourneyDialog(View v) {
        popupWindow.showAsDropDown(v);
    }

    /**
     * Guarded against a null popup, so it can run before init.
     */
    public void dismissTourneyDialog() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows rebuys left as the tournament limit minus the player's rebuys, for example a limit of
     * 3 with 1 used shows 2; a limit of zero or less hides the row.
     */
    public void updateMyData(PlayerData playerData, TournamentSummaries tournamentSummaries) {
        View contentView = popupWindow.getContentView();
        if (contentView != null) {
            TextView rebuysLeftTextView = contentView.findViewById(R.id.rebuysLeftTextView);
            Group rebuysGroup = contentView.findViewById(R.id.rebuysGroup);
            if (tournamentSummaries.getReBuyNbLimit() > 0) {
                AndroidUtil.showView(rebuysGroup);
                rebuysLeftTextView.setText(String.valueOf(tournamentSummaries.getReBuyNbLimit() - playerData.getNbRebuy()));
            } else {
                AndroidUtil.hideView(rebuysGroup);
            }
        }
    }

    /**
     * No-op controller: init and setButtonListener still run the base code, so the popup exists
     * and dismissTourneyDialog works, while button visibility and both data updates do nothing.
     */
    public static class Null extends TableAdditionalInfoViewController {

        @Override
        public void init(StockActivity activity) {
            super.init(activity);
        }

        @Override
        public void setButtonListener(int tournamentId, int tableId, TableType tableType) {
            super.setButtonListener(tournamentId, tableId, tableType);
        }

        @Override
        public void showButtons(boolean isTableMixVariant) {
        }

        @Override
        public void hideButtons() {
        }

        @Override
        public void setButtonsVisibilityAndListener(TableData tableData) {
        }

        @Override
        public void updateData(TournamentSummaries tournamentSummaries, int myId, CurrencyData currencyData) {
        }

        @Override
        public void updateMyData(PlayerData playerData, TournamentSummaries tournamentSummaries) {

        }
    }
}

/*
 * Decides when the table's buy-chips or rebuy button shows, and which dialog or toast a buy
 * request leads to, for ring or play-now tables and for tournaments. Each path reads the local
 * player's PlayerData from TableData. It casts the table summaries to RingSummariesData or
 * TournamentSummaries by table type, then compares the stack and account balance against the
 * summaries' limits. Subclasses supply the button views through the abstract show, hide, text and
 * listener methods, and canRebuy is the shared tournament rule. The nested Null variant turns most
 * operations into no-ops.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.AddOnDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.pokerTable.dialogs.ReBuyDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public abstract class BuyChipsViewController {

    public abstract void init(StockActivity stockActivity);

    /**
     * Ring or play-now: needs a seat, then shows the buy dialog with the account balance and
     * current stack if the balance is positive, or a toast otherwise. Tournament: shows the rebuy
     * dialog, passing 0 as the last argument, when the balance covers the rebuy fee; with no seat
     * nothing happens.
     */
    public void onUserClickedBuyChips(Context context, FragmentManager fragmentManager, TableData tableData, CurrencyBalanceData balanceData) {
        if (tableData.isRingOrPlayNow()) {
            PlayerData myPlayerData = tableData.getPlayer(tableData.getMyId());
            if (myPlayerData == null) {
                return;
            }
            long money = balanceData.getValue();

            if (money > 0) {
                BuyChipsDialog.show(fragmentManager, tableData, money, myPlayerData.getMoney());
            } else {
                Toast.makeText(context, context.getString(R.string.insufficient_funds), Toast.LENGTH_SHORT).show();
            }
        } else if (tableData.isTournament()) {
            PlayerData myPlayerData = tableData.getPlayer(tableData.getMyId());
            long userMoney = balanceData.getValue();
            // The cast relies on tournament tables carrying TournamentSummaries.
            TournamentSummaries summaries = (TournamentSummaries) tableData.getTableSummariesData();

            if (myPlayerData != null) {
                if (userMoney >= summaries.getRebuyFee()) {
                    ReBuyDialog.showReBuyDialog(fragmentManager, summaries.getId(), tableData.getTableInformation().getId(), myPlayerData.getMoney(), userMoney, summaries, 0);
                } else {
                    Toast.makeText(context, context.getString(R.string.insufficient_funds), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public abstract void setButtonListener(int idPlayer);

    public void setButtonVisibility(Context context, TableData tableData) {
        // Hides the buttons first, so they stay hidden unless a check below shows them again; hand
        // replays and unseated users stop here.
        hideButtons();
        PlayerData playerData = tableData.getPlayer(tableData.getMyId());
        if (tableData.isHandReplay() || playerData == null) {
            return;
        }
        if (tableData.isRingOrPlayNow()) {
            RingSummariesData summariesData = (RingSummariesData) tableData.getTableSummariesData();

            // The button shows while the stack is below the seat maximum in big blinds. For
            // example, takeSeatMax 100 and big blind 20 give 2000, so a stack of 1500 shows the
            // button and a stack of 2000 does not.
            if (playerData.getMoney() < summariesData.getTakeSeatMax() * summariesData.calculateBigBlind()) {
                showButtons();
                setBuyChipsText(context.getString(R.string.buy_chips_text));
            }
        } else if (tableData.isTournament()) {
            TournamentSummaries neoTournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            // In tournaments the button reads rebuy and follows canRebuy.
            if (canRebuy(neoTournamentSummaries, playerData.getMoney(), tableData.getMyData())) {
                showButtons();
                setBuyChipsText(context.getString(R.string.rebuy));
            }
        }
    }

    /**
     * True when rebuys remain and the stack is at or below the chip limit; a null myData returns
     * false. With double rebuy the limit adds the startup chips: threshold 1000 and startup 1500
     * give 2500. So with a limit of 3 and 2 rebuys used, a stack of 2400 or 2500 qualifies and
     * 2600 does not.
     */
    protected boolean canRebuy(TournamentSummaries summaries, long money, PlayerData myData) {
        if (myData == null) {
            return false;
        }
        int chipLimit = summaries.isDoubleRebuy() ?
                summaries.getReBuyThreshold() + summaries.getTournamentStartupChips() :
                summaries.getReBuyThreshold();

        return summaries.getReBuyNbLimit() - myData.getNbRebuy() > 0
                && chipLimit >= money;
    }

    public abstract void showButtons();

    /**
     * Returns true only when the buy dialog is shown. It acts only when the warning flag is set,
     * the user is seated with a stack of zero or less at a ring or play-now table, and the balance
     * is known.
     */
    public boolean showDialog(Context context, FragmentManager fragmentManager, TableData tableData, CurrencyBalanceData currencyBalanceData, boolean showInsufficientFundsWarning, long startingMoney, boolean tournamentGiveNotEnoughMoneyError) {
        final PlayerData myData = tableData.getPlayer(tableData.getMyId());

        if (showInsufficientFundsWarning && myData != null && myData.getMoney() <= 0 && tableData.isRingOrPlayNow() && currencyBalanceData != null) {
            final RingSummariesData ringSummaries = (RingSummariesData) tableData.getTableSummariesData();
            long userMoney = currencyBalanceData.getValue();
            // The required amount is takeSeatMin times twice the blind; takeSeatMin 50 with blind
            // 10 needs 1000.
            long requiredMoney = ringSummaries.getTakeSeatMin() * ringSummaries.getBlind() * 2;
            boolean hasEnoughMoneyToPlay = userMoney >= requiredMoney;
            boolean hasMinimumMoney = userMoney > 0;

            // && binds before ||, so the dialog opens when the balance covers the required amount,
            // or with any positive balance when the last flag is set.
            if (hasEnoughMoneyToPlay || tournamentGiveNotEnoughMoneyError && hasMinimumMoney) {
                BuyChipsDialog.show(fragmentManager, tableData, userMoney, myData.getMoney(), startingMoney);
                return true;
            } else {
                // Otherwise a toast names the required amount in the table currency, and false is
                // returned.
                Toast.makeText(context,
                        context.getString(R.string.not_enough_money_with_amount, tableData.getCurrencyData().getUserFriendlyValue(requiredMoney, true)),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
        return false;
    }

    /**
     * Only tournament tables open the add-on dialog; other tables do nothing.
     */
    public void showTournamentAddOnDialog(FragmentManager fragmentManager, TableData tableData) {
        if (tableData.isTournament()) {
            AddOnDialog.showAddonDialog(fragmentManager, (TournamentSummaries) tableData.getTableSummariesData(), tableData.getTableInformation().getId(), tableData.getCurrencyData());
        }
    }

    /**
     * Opens the rebuy dialog, with the break end timestamp and the current time, when the user is
     * seated, canRebuy holds and the balance covers the fee.
     */
    public void showTournamentReBuyDialog(FragmentManager fragmentManager, TableData tableData, CurrencyBalanceData moneyNow, long timeNow) {
        if (tableData.isTournament()) {
            PlayerData playerData = tableData.getMyData();

            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            long balance = moneyNow.getValue();

            if (playerData != null && canRebuy(tournamentSummaries, playerData.getMoney(), playerData) && balance >= tournamentSummaries.getRebuyFee()) {
                ReBuyDialog.showReBuyDialog(fragmentManager, tournamentSummaries.getId(), tableData.getTableInformation().getId(),
                        playerData.getMoney(), balance, tournamentSummaries, ((TournamentSummaries) tableData.getTableSummariesData()).getBreakEndTimestamp(), timeNow);
            } else {
                // When the dialog can't open, the failed conditions, rebuy counts, balance and fee
                // are logged to Crashlytics as a non-fatal exception instead.
                String info = "";
                info += "myData=null ? " + (playerData == null) + "\n";
                info += "!canRebuy(tournamentSummaries, myData.getMoney())? " + (!canRebuy(tournamentSummaries, playerData != null ? playerData.getMoney() : 0, playerData))
                        + " rebuys used: " + (playerData != null ? playerData.getNbRebuy() : "myData is null!!?" )
                        + " rebuys max: " + tournamentSummaries.getReBuyNbLimit() + "\n";
                info += "balance < tournamentSummaries.getRebuyFee()? " + (balance < tournamentSummaries.getRebuyFee())
                        + " balance: " + balance
                        + " rebuy fee: " + tournamentSummaries.getRebuyFee();
                FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(info));
            }
        }
    }

    public void gamePause(FragmentManager fragmentManager, long pauseEndTimestamp) {
        // Dialogs are found by tag, so only those currently added to this fragment manager are
        // told about the pause end.
        AddOnDialog addOnDialog = ((AddOnDialog) fragmentManager.findFragmentByTag(AddOnDialog.TAG));
        ReBuyDialog reBuyDialog = (ReBuyDialog) fragmentManager.findFragmentByTag(ReBuyDialog.TAG);

        if (addOnDialog != null) {
            addOnDialog.gamePause(pauseEndTimestamp);
        }
        if (reBuyDialog != null) {
            reBuyDialog.gamePause(pauseEndTimestamp);
        }
    }

    public void dismiss(FragmentManager supportFragmentManager) {
        BuyChipsDialog.dismiss(supportFragmentManager);
    }

    protected abstract void setBuyChipsText(String text);

    public abstract void hideButtons();

    /**
     * No-op variant: its overrides leave the buttons and dialogs alone, and showDialog returns
     * false. canRebuy and showTournamentReBuyDialog keep the base behaviour.
     */
    public static class Null extends BuyChipsViewController {
        @Override
        public void init(StockActivity stockActivity) {
        }

        @Override
        public void onUserClickedBuyChips(Context context, FragmentManager fragmentManager, TableData tableData, CurrencyBalanceData money) {
        }

        @Override
        public void setButtonListener(int idPlayer) {
        }

        @Override
        public void setButtonVisibility(Context context, TableData lastTableData) {
        }

        @Override
        public void showButtons() {
        }

        @Override
        public void hideButtons() {
        }

        @Override
        protected void setBuyChipsText(String text) {
        }

        @Override
        public boolean showDialog(Context context, FragmentManager fragmentManager, TableData lastTableData, CurrencyBalanceData money, boolean moneyNotSet, long nbHand, boolean rithmSet) {
            return false;
        }

        @Override
        public void showTournamentAddOnDialog(FragmentManager supportFragmentManager, TableData lastTableData) {

        }

        @Override
        public void gamePause(FragmentManager supportFragmentManager, long timestamp) {

        }

        @Override
        public void dismiss(FragmentManager fragmentManager) {


        }

    }
}

/*
 * Shows a player's result when a tournament ends: the tournament name, the final position as
 * ordinal text, the prize and, optionally, the bounty won. The static show method formats the
 * prize into a string before storing it. The bounty is formatted later inside the dialog from the
 * stored player data and currency. Each highlighted amount is found by searching for its own text
 * inside the filled resource string, and an accent-colored span is laid over exactly that range.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;

public class TournamentEndDialog extends StockAlertDialogFragment {

    private static final String TAG = "TournamentEndDialog";
    private static final String TOURNAMENT_END_PRIZE_WON = "tournament_end_prize_won";
    private static final String TOURNAMENT_END_POSITION_ENDED = "tournament_end_position_ended";
    private static final String TOURNAMENT_END_NAME = "tournament_end_name";
    private static final String TOURNAMENT_PLAYER_DATA = "tournament_player_data";
    private static final String TOURNAMENT_CURRENCY_DATA = "tournament_currency_data";
    private static final String TOURNAMENT_IS_BOUNTY = "tournament_is_bounty";

    public static void show(FragmentManager fragmentManager, TournamentEndResultData tournamentEndResultData, CurrencyData currencyData, boolean isBountyRegistered) {
        // A fragment already registered under TAG is reused; arguments and show are applied only
        // when it is not already added.
        TournamentEndDialog tournamentEndDialog = (TournamentEndDialog) fragmentManager.findFragmentByTag(TAG);
        if (tournamentEndDialog == null) {
            tournamentEndDialog = new TournamentEndDialog();
        }
        tournamentEndDialog.setCancelable(true);
        if (!tournamentEndDialog.isAdded()) {
            Bundle bundle = new Bundle();
            // The prize is turned into display text at show time, so only the finished string
            // travels in the arguments.
            String prize = currencyData.getUserFriendlyValue(tournamentEndResultData.getMoneyWon(), true);
            bundle.putInt(TOURNAMENT_END_POSITION_ENDED, tournamentEndResultData.getPosition());
            bundle.putString(TOURNAMENT_END_PRIZE_WON, prize);
            bundle.putString(TOURNAMENT_END_NAME, tournamentEndResultData.getTournamentName());
            bundle.putSerializable(TOURNAMENT_PLAYER_DATA, tournamentEndResultData.getPlayerData());
            bundle.putSerializable(TOURNAMENT_CURRENCY_DATA, currencyData);
            // The flag is stored through putSerializable as a boxed Boolean; getBoolean reads it
            // back because the stored value is a Boolean. Had no value been stored, getBoolean
            // would return false.
            bundle.putSerializable(TOURNAMENT_IS_BOUNTY, isBountyRegistered);
            tournamentEndDialog.setArguments(bundle);
            try {
                tournamentEndDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_end_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
         // These keys must match the ones written in show.
         int positionEnded = getArguments().getInt(TOURNAMENT_END_POSITION_ENDED);
         String prizeWon = getArguments().getString(TOURNAMENT_END_PRIZE_WON);
         String tournamentName = getArguments().getString(TOURNAMENT_END_NAME);
         PlayerData playerData = (PlayerData) getArguments().getSerializable(TOURNAMENT_PLAYER_DATA);
         CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(TOURNAMENT_CURRENCY_DATA);
         boolean isBounty = getArguments().getBoolean(TOURNAMENT_IS_BOUNTY);
         ImageView cancelImageView = rootView.findViewById(R.id.cancel);
         TextView tournamentEndTitle = rootView.findViewById(R.id.tournamentEndTitle);
         TextView tournamentFinalPosition = rootView.findViewById(R.id.tournamentFinalPosition);
         TextView tournamentPrizeWon = rootView.findViewById(R.id.tournamentPrizeWon);
         TextView tournamentBountyWon = rootView.findViewById(R.id.tournamentBountyWon);
         cancelImageView.setOnClickListener(v -> {
             dismiss();
         });

         // The ordinal text is kept because it is later searched for inside the final-position
         // string.
         String orderIndex = FormattingUtil.formatOrderNumber(positionEnded);
         tournamentEndTitle.setText(tournamentName);

        // The prize line is always shown, even when the formatted prize is for a zero amount.
        AndroidUtil.showView(tournamentPrizeWon);
        Spannable spannableString = new SpannableString(getString(R.string.prize_won_with_placeholder, prizeWon));
        // The span covers only the prize text. For "Prize won: 10.00" with prizeWon "10.00", the
        // start is 11 and the end is 16.
        int prizeStartIndex = spannableString.toString().indexOf(prizeWon);
        int prizeEndIndex = prizeStartIndex + prizeWon.length();
        ForegroundColorSpan prizeTextAccentColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.accent));
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the range would also be
        // colored.
        spannableString.setSpan(prizeTextAccentColorSpan, prizeStartIndex, prizeEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tournamentPrizeWon.setText(spannableString);


         // The bounty line needs the registration flag; the amount comes from the player's bounty
         // earned, formatted with the stored currency.
         if (isBounty) {
             AndroidUtil.showView(tournamentBountyWon);
             String bountyAmount = currencyData.getUserFriendlyValue(playerData.getBountyEarned(), true);
             Spannable bountySpannableString = new SpannableString(getString(R.string.bounty_won_with_amount,  bountyAmount));
             int bountyStartIndex = bountySpannableString.toString().indexOf(bountyAmount);
             int bountyEndIndex = bountyStartIndex + bountyAmount.length();
             // indexOf returns -1 when the formatted amount is not found verbatim in the resource
             // text; the line is then shown without color.
             if (bountyStartIndex != -1) {
                 ForegroundColorSpan bountyTextAccentColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.accent));
                 bountySpannableString.setSpan(bountyTextAccentColorSpan, bountyStartIndex, bountyEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
             }
             tournamentBountyWon.setText(bountySpannableString);
         } else {
             AndroidUtil.hideView(tournamentBountyWon);
         }

         // indexOf finds the first match, so if the ordinal text also appears earlier in the
         // string, that earlier occurrence is the one colored.
         Spannable spannableString1 = new SpannableString(getString(R.string.final_position_with_placeholder, orderIndex));
         int startIndex = spannableString1.toString().indexOf(orderIndex);
         int endIndex = startIndex + orderIndex.length();
         ForegroundColorSpan accentColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.accent));
         spannableString1.setSpan(accentColorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
         tournamentFinalPosition.setText(spannableString1);

        return builder.create();
    }
}

/*
 * Offers the user re-entry into a tournament, showing its name and the re-entry price. The static
 * show method stores the id, the name and an already formatted buy-in string as arguments.
 * onDialogViewCreated binds them to the views. The re-enter button sends a registration request
 * for that id to the server message handler and closes the dialog. Because the dialog is not
 * cancelable, back presses and outside touches do not close it; only the cancel icon or the button
 * does.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

public class TournamentReEntryDialog extends StockAlertDialogFragment {

    private static final String TAG = "TournamentReEntryDialog";
    private static final String TOURNAMENT_NAME = "tournament_name";
    private static final String FORMATTED_ENTRY_FEE = "formatted_entry_fee";
    private static final String TOURNAMENT_ID = "tournament_id";

    public static void show(FragmentManager fragmentManager, TournamentSummaries tournamentSummaries, CurrencyData currencyData) {
        // A fragment already registered under TAG is reused, and nothing is shown again while it
        // is added.
        TournamentReEntryDialog tournamentReEntryDialog  =  (TournamentReEntryDialog) fragmentManager.findFragmentByTag(TAG);
        if (tournamentReEntryDialog == null) {
            tournamentReEntryDialog = new TournamentReEntryDialog();
        }
        tournamentReEntryDialog.setCancelable(false);
        if (!tournamentReEntryDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt(TOURNAMENT_ID, tournamentSummaries.getId());
            bundle.putString(TOURNAMENT_NAME, tournamentSummaries.getName());
            // The buy-in title is computed with the given currency at show time, so later currency
            // changes do not alter a dialog already built.
            bundle.putString(FORMATTED_ENTRY_FEE, tournamentSummaries.getBuyInTitle(currencyData, true));
            tournamentReEntryDialog.setArguments(bundle);
            try {
                tournamentReEntryDialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                // A failing show call is logged at debug level and the dialog is not displayed.
                Log.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_re_entry_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // The id is read here so the button's click handler can capture it.
        int tournamentId = getArguments().getInt(TOURNAMENT_ID);
        String tournamentName = getArguments().getString(TOURNAMENT_NAME);
        String formattedEntryFee = getArguments().getString(FORMATTED_ENTRY_FEE);
        ImageView cancelImageView = rootView.findViewById(R.id.cancel);
        TextView tournamentNameTextView = rootView.findViewById(R.id.tournamentNameTextView);
        TextView priceInfoTextView = rootView.findViewById(R.id.priceInfoTextView);
        tournamentNameTextView.setText(tournamentName);
        // The formatted fee is placed into the resource's placeholder.
        priceInfoTextView.setText(getString(R.string.re_entry_price_with_amount, formattedEntryFee));
        cancelImageView.setOnClickListener(v -> {
            dismiss();
        });

        Button reEnterButton = rootView.findViewById(R.id.reEnterButton);
        reEnterButton.setOnClickListener(v -> {
            // The request goes through the server message handler, not the local one. The dialog
            // closes right after sending, without waiting for a reply.
            MessageHandlerProvider.getMessageHandler().sendMessage(TournamentRegistrationRequest.register(tournamentId));
            dismiss();
        });

        return builder.create();
    }


}

/*
 * Shows a confirmation dialog for registering in one tournament, and sends the registration when
 * the player confirms. `show` passes in the tournament id and an optional table type as arguments.
 * `onDialogViewCreated` reads them and binds the views. When the game service connects,
 * `onGameServiceConnected` looks up the tournament and fills in its name, price, start time, the
 * player's balance and the ticket state. The register button sends the request, asks for a
 * table-list refresh if a table type was given, and then closes the dialog.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.TournamentRegistrationRequest;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.DateFormat;
import java.util.Date;

public class TournamentRegistrationDialog extends StockAlertDialogFragment {

    /**
     * Serves as both the fragment-manager tag and the log tag, so `show` can find an instance that
     * is already attached.
     */
    private static final String TAG = TournamentRegistrationDialog.class.getSimpleName();

    /**
     * Sentinel stored in `tournamentId` when the arguments carry no `TOURNAMENT_ID`.
     */
    private static final int NO_TOURNAMENT = -1;

    /**
     * Callers pass this, or leave `KEY_TABLE_TYPE` out, to skip the table-list refresh after
     * registering.
     */
    public static final int NO_TABLE_TYPE = -1;
    public static final String TOURNAMENT_ID = "tournament_id";
    public static final String KEY_TABLE_TYPE = "key_table_type";

    private int tournamentId;
    private int tableType;

    private TextView tournamentNameTextView;
    private TextView ticketDescriptionTextView;
    private TextView tournamentPriceTextView;
    private TextView yourBalanceTextView;
    private TextView startTimeTextView;
    private ViewGroup startTimeContainer;
    private Button register;

    /**
     * Reuses a dialog already registered under `TAG` rather than creating a second one. If that
     * dialog is already added, the call does nothing, so the new `args` are not applied to it.
     */
    public static void show(@NonNull FragmentManager fragmentManager, @NonNull Bundle args) {
        TournamentRegistrationDialog dialog = (TournamentRegistrationDialog) fragmentManager.findFragmentByTag(TAG);

        if (dialog == null) {
            dialog = new TournamentRegistrationDialog();
        }

        if (!dialog.isAdded()) {
            // The arguments must be set before `show`, because `onDialogViewCreated` reads them
            // from `getArguments()` and would fail on a null bundle.
            dialog.setArguments(args);
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage());
            }

        }
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);

        final TournamentSummaries tournamentSummary = data.getAnyTournamentSummaries(tournamentId);

        if (tournamentSummary == null) {
            dismiss();
            return;
        }

        final CurrencyData currency = data.getCurrencyForId(tournamentSummary.getCurrency());
        final boolean hasValidTicket = PokerUtil.hasTicketForTournament(tournamentSummary.getTicketId(), data.getTickets());
        // The balance shown is the cash balance in the default currency, not in the tournament's
        // own currency held in `currency`.
        String balance = data.getCashCurrencyBalance(data.getDefaultCurrency()).getUserFriendlyValue();

        updateTournamentInfo(tournamentSummary, hasValidTicket, currency, balance, data.getMemberProfile().getId());
    }

    /**
     * Fills every view from scratch on each call. Both branches therefore set or clear the ticket
     * icon and the start-time row, so a repeated call cannot leave stale state behind.
     */
    private void updateTournamentInfo(TournamentSummaries tournamentSummary, boolean hasValidTicket, CurrencyData currency,
                                      String balance, int playerId) {
        if (hasValidTicket) {
            AndroidUtil.showView(ticketDescriptionTextView);

            // With a valid ticket the price is struck through, unless the tournament accepts only
            // tickets for registration.
            if (!tournamentSummary.isRegistrationOnlyTickets()) {
                AndroidUtil.makeTextStrikeThrough(tournamentPriceTextView);
            }

            Drawable ticket;
            // On devices where `AndroidUtil.isAtLeastN()` holds, the drawable comes from
            // `ResourcesCompat`. Otherwise `VectorDrawableCompat` inflates the vector resource.
            if (AndroidUtil.isAtLeastN()) {
                ticket = ResourcesCompat.getDrawable(getResources(), R.drawable.ticket, getContext().getTheme());
            } else {
                ticket = VectorDrawableCompat.create(getContext().getResources(), R.drawable.ticket, getContext().getTheme());
            }
            register.setCompoundDrawablesWithIntrinsicBounds(null, null, ticket, null);
        } else {
            AndroidUtil.hideView(ticketDescriptionTextView);
            // Resource id 0 in each position clears all four compound drawables, which removes a
            // ticket icon set by an earlier call.
            register.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Sit & Go and Spin & Go events have no fixed start time, so the start time row is hidden
        // for them.
        // A missing or unparseable start date hides the row too.
        Date startTime = TournamentUtil.parseDate(tournamentSummary.getDateStarting());
        if (tournamentSummary.isSitNGoOrSpinNGoTournament() || startTime == null) {
            AndroidUtil.hideView(startTimeContainer);
        } else {
            AndroidUtil.showView(startTimeContainer);
            startTimeTextView.setText(DateFormat.getDateTimeInstance().format(startTime));
        }

        yourBalanceTextView.setText(balance);
        tournamentNameTextView.setText(tournamentSummary.getName());

        // A player who already busted out of a re-entry tournament sees the plain buy-in title.
        // Everyone else sees the formatted title.
        if (tournamentSummary.isReEntry() && playerDroppedOut(tournamentSummary, playerId)) {
            tournamentPriceTextView.setText(tournamentSummary.getBuyInTitle(currency));
        } else {
            tournamentPriceTextView.setText(tournamentSummary.getFormattedBuyInTitle(getContext(), currency, false));
        }
    }

    /**
     * Returns true only when the player is listed with zero or fewer chips. A player missing from
     * the list, or null tournament information, gives false.
     */
    private boolean playerDroppedOut(@NonNull TournamentSummaries tournamentSummaries, int playerId) {
        if (tournamentSummaries.getTournamentInformationData() != null) {
            for (TournamentInformationData.Players playerData : tournamentSummaries.getTournamentInformationData().getPlayerDatas()) {
                if (playerData.getIdPlayer() == playerId && playerData.getNbChips() <= 0) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // The missing-key defaults are the two sentinels, so a bundle without a table type leaves
        // `tableType` at -1.
        tournamentId = getArguments().getInt(TOURNAMENT_ID, NO_TOURNAMENT);
        tableType = getArguments().getInt(KEY_TABLE_TYPE, NO_TABLE_TYPE);

        tournamentNameTextView = (TextView) view.findViewById(R.id.tournamentNameTextView);
        ticketDescriptionTextView = (TextView) view.findViewById(R.id.ticketDescriptionTextView);
        tournamentPriceTextView = (TextView) view.findViewById(R.id.tournamentPriceTextView);
        yourBalanceTextView = (TextView) view.findViewById(R.id.yourBalanceTextView);
        startTimeTextView = (TextView) view.findViewById(R.id.startTimeTextView);
        startTimeContainer = (ViewGroup) view.findViewById(R.id.startTimeContainer);

        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismiss());
        cancel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.tourney_unregister, getContext().getTheme()));

        register = (Button) view.findViewById(R.id.register);
        register.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.tourney_register, getContext().getTheme()));
        // The registration request always goes out. The local table fetch follows only when a
        // table type was supplied, for example `KEY_TABLE_TYPE` set to a valid `TableType` value,
        // and the dialog closes right after both are sent.
        register.setOnClickListener(v -> {
            MessageHandlerProvider.getMessageHandler().sendMessage(TournamentRegistrationRequest.register(tournamentId));
            if (tableType != NO_TABLE_TYPE) {
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalFetchTablesRequest.create(TableType.getByValue(tableType)));
            }
            dismiss();
        });

        // Makes the back key and outside touches leave the dialog open, so only the cancel and
        // register buttons close it.
        setCancelable(false);
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.tournament_registration_dialog;
    }
}

/*
 * Lists the player's cashier transactions for the default currency. When the game service
 * connects, the fragment stores that currency and sends a history request for its id. The reply
 * arrives through transactionsHistory, which hands the list to the adapter. The adapter creates
 * holders through HistoryItemHolderFactory, and the anonymous binder sends each one either to the
 * row binder or to the empty-state binder. Each row shows the formatted date, a localized type
 * label, the amount rendered by the stored currency, and a coloured status, plus a cancel button
 * on pending rows.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransactionHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.WithdrawalCancelRequest;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.cashier.HistoryItemHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionType;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.MarginItemDivider;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HistoryFragment extends StockFragment implements TransactionsHistoryCallback {

    /**
     * Set in onGameServiceConnected and read on every row bind, both for the amount text and for
     * the cancel request. Rows read it without a check, so it has to be set before the first list
     * is bound.
     */
    private CurrencyData currencyData;
    private ListRecyclerAdapter<TransactionsHistoryData> recyclerAdapter;

    /**
     * Routes each holder by its concrete class. A holder of any other type is left unbound.
     */
    private final AbstractRecyclerViewBinder<TransactionsHistoryData> viewBinder = new AbstractRecyclerViewBinder<TransactionsHistoryData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, TransactionsHistoryData data) {
            if (holder instanceof HistoryItemHolderFactory.ItemViewHolder) {
                HistoryFragment.this.onBindHistoryItem((HistoryItemHolderFactory.ItemViewHolder) holder, data);
            } else if (holder instanceof HistoryItemHolderFactory.EmptyViewHolder) {
                HistoryFragment.this.onBindEmptyView((HistoryItemHolderFactory.EmptyViewHolder) holder);
            }
        }
    };

    /**
     * Replaces the adapter's contents with the received list. The adapter is only created in
     * onCreateView, so this depends on the view having been built first.
     */
    private void updateList(final ArrayList<TransactionsHistoryData> transactionHistoryData) {
        recyclerAdapter.notify(transactionHistoryData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is rebuilt each time the view is created, so it is always attached to the
        // current RecyclerView.
        recyclerAdapter = new ListRecyclerAdapter<>(new HistoryItemHolderFactory(), viewBinder);
        RecyclerView historyRecyclerView = root.findViewById(R.id.history_recycler_view);
        setupRecyclerView(recyclerAdapter, historyRecyclerView);
        return root;
    }

    @Override
    protected int getLayout(ScreenOrientation currentOrientation) {
        // Any portrait variant gets the portrait layout. Every other orientation falls through to
        // the landscape one.
        if (currentOrientation.isAnyPortrait()) {
            return R.layout.portrait_history_layout;
        }
        return R.layout.landscape_history_layout;
    }

    /**
     * Shows the placeholder used when there are no transactions.
     */
    private void onBindEmptyView(HistoryItemHolderFactory.EmptyViewHolder holder) {
        holder.title.setText(R.string.no_transactions_available);
    }

    private void onBindHistoryItem(HistoryItemHolderFactory.ItemViewHolder holder, TransactionsHistoryData transactionsData) {
        // A null or empty date leaves the date view untouched instead of showing a parse result.
        if (!TextUtils.isEmpty(transactionsData.getDate())) {
            holder.date.setText(parseDate(transactionsData.getDate()));
        }

        // A type value with no matching constant gives null and skips the label. The type text
        // then keeps whatever the view already held.
        TransactionType transactionType = TransactionType.getByValue(transactionsData.getType());
        if (transactionType != null) {

            String transactionDescription;
            switch (transactionType) {
                case DEPOSIT:
                    transactionDescription = getString(R.string.deposit);
                    break;
                case WITHDRAWAL:
                    transactionDescription = getString(R.string.withdrawal);
                    break;
                case TRANSFER:
                    // The transfer labels are format strings, and the extra-info field fills the
                    // string's placeholder.
                    transactionDescription = getString(R.string.transfer_to, transactionsData.getExtraInfo());
                    break;
                case TRANSFER_FROM:
                    transactionDescription = getString(R.string.transfer_from, transactionsData.getExtraInfo());
                    break;
                case WITHDRAWAL_CANCELED:
                    transactionDescription = getString(R.string.withdrawal_cancelled);
                    break;

                case GIFT_SIGNUP_BONUS:
                    transactionDescription = getString(R.string.gift_signup_bonus);
                    break;
                case GIFT_DEPOSIT_BONUS:
                    transactionDescription = getString(R.string.gift_deposit_bonus);
                    break;
                case GIFT_REFER_A_FRIEND_REGISTER:
                    transactionDescription = getString(R.string.gift_refer_a_friend_register);
                    break;
                case GIFT_REFER_A_FRIEND_REFERRER:
                    transactionDescription = getString(R.string.gift_refer_a_friend_referrer);
                    break;
                case GIFT_RAKEBACK_BONUS:
                    transactionDescription = getString(R.string.gift_rakeback_bonus);
                    break;
                case GIFT_OTHER:
                    transactionDescription = getString(R.string.gift_other);
                    break;

                case INCOME_PAYOUT:
                    transactionDescription = getString(R.string.income_payout);
                    break;
                case RAKEBACK:
                    transactionDescription = getString(R.string.rake_back);
                    break;
                // Any constant not handled above shows the short not-available text.
                default:
                    transactionDescription = getString(R.string.not_available_short);
            }

            holder.type.setText(transactionDescription);
        }

        holder.amount.setText(currencyData.getUserFriendlyValue(transactionsData.getAmount()));

        // Hidden first because holders are recycled. A holder reused from a pending row would
        // otherwise keep its visible cancel button on a row with another status.
        AndroidUtil.hideView(holder.cancelButton);
        // Each status case sets both the text and the colour, so a recycled holder never keeps the
        // previous row's colour.
        switch (TransactionsHistoryStatus.getByValue(transactionsData.getStatus())) {
            case PENDING:
                holder.status.setText(R.string.pending);
                holder.status.setTextColor(getResources().getColor(R.color.status_pending));
                // Subclasses can switch the button off by overriding canCancelWithdrawal. The
                // click listener is set again on each bind, replacing any earlier one on the same
                // button.
                if (canCancelWithdrawal()) {
                    AndroidUtil.showView(holder.cancelButton);
                    holder.cancelButton.setOnClickListener((view) -> {
                        MessageHandlerProvider.getMessageHandler().sendMessage(WithdrawalCancelRequest.create(currencyData.getId()));
                    });
                } else {
                    AndroidUtil.hideView(holder.cancelButton);
                }
                break;
            case CANCELLED:
                holder.status.setTextColor(getResources().getColor(R.color.status_cancelled));
                holder.status.setText(getString(R.string.cancelled));
                break;
            case CONFIRMED:
                holder.status.setTextColor(getResources().getColor(R.color.status_processed));
                holder.status.setText(getString(R.string.processed));
                break;
            case NOT_DEFINED:
                holder.status.setTextColor(getResources().getColor(R.color.inactiveText));
                holder.status.setText(getString(R.string.not_available_short));
                break;
        }
    }

    /**
     * Hook for subclasses. In this class pending rows always offer the cancel button.
     */
    protected boolean canCancelWithdrawal() {
        return true;
    }

    private void setupRecyclerView(ListRecyclerAdapter<TransactionsHistoryData> adapter, RecyclerView recyclerView) {
        // Fixed size tells RecyclerView that content changes never resize the view itself, which
        // spares it a full layout pass on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The item spacing comes from a dimension resource. The int cast drops the fractional
        // part, so the spacing is in whole pixels.
        recyclerView.addItemDecoration(new MarginItemDivider((int) getResources().getDimension(R.dimen.recycler_item_padding)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void transactionsHistory(ArrayList<TransactionsHistoryData> historyData) {
        // Entry point for the server's history reply.
        updateList(historyData);
    }

    @Override
    public void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        // Stored before the request goes out, because every row bound from the reply reads it.
        currencyData = data.getDefaultCurrency();
        MessageHandlerProvider.getMessageHandler().sendMessage(TransactionHistoryRequest.create(currencyData.getId()));
    }

    /**
     * Parses a UTC timestamp made of year-month-day, a literal T, hours:minutes:seconds with
     * milliseconds, and a literal Z. It renders the result as the device's date format, a line
     * break, then the device's time format, which follows the user's 12- or 24-hour setting. On
     * ParseException the trace is printed and an empty string is returned, so the date cell is
     * blanked.
     */
    private String parseDate(String stringDate) {
        StringBuilder sb = new StringBuilder();
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getContext());


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The trailing Z is matched only as literal text, not read as a zone, so the zone has to
        // be set here for the time to be taken as GMT.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = format.parse(stringDate);
            sb.append(dateFormat.format(date)).append("\n").append(timeFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}

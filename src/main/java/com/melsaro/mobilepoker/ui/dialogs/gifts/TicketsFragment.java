/*
 * Shows the user's tickets in the default currency as a vertical list, or a placeholder layout
 * when there are none. The view fields are assigned in onCreateView. onGameServiceConnected then
 * reads the default currency and its tickets from PokerData and passes them to updateUI. updateUI
 * chooses which view is visible and, for a non-empty list, builds the adapter and binder that fill
 * each row.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tickets.TicketItemHolderFactory;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class TicketsFragment extends StockFragment {

    /**
     * Exactly one of these two views is visible after updateUI: the list when there are tickets,
     * the placeholder otherwise.
     */
    private RecyclerView ticketsRecyclerView;
    private LinearLayout noTicketsLayout;

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The same currency both selects the tickets and formats each ticket's value in
        // onBindTicketItem.
        final CurrencyData defaultCurrency = pokerData.getDefaultCurrency();
        final List<Ticket> tickets = pokerData.getTicketsForCurrency(defaultCurrency);
        // Relies on onCreateView having already assigned the view fields; if it had not, the
        // show/hide calls would get null views.
        updateUI(tickets, defaultCurrency);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ticketsRecyclerView = view.findViewById(R.id.tickets_recycler_view);
        noTicketsLayout = view.findViewById(R.id.no_tickets_layout);
        return view;
    }

    private void updateUI(List<Ticket> tickets, CurrencyData currencyData) {
        // A null list and an empty list are treated the same, so both show the placeholder.
        if(tickets != null && !tickets.isEmpty()){
            AndroidUtil.showView(ticketsRecyclerView);
            AndroidUtil.hideView(noTicketsLayout);
            setupRecyclerView(tickets, currencyData);
        }else{
            AndroidUtil.hideView(ticketsRecyclerView);
            AndroidUtil.showView(noTicketsLayout);
        }
    }

    private void setupRecyclerView(List<Ticket> tickets, CurrencyData currencyData) {
        // A new layout manager, binder and adapter are built on each call, so the list reflects
        // only the tickets passed in this time.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ticketsRecyclerView.setLayoutManager(layoutManager);
        final TicketItemHolderFactory factory = new TicketItemHolderFactory();
        AbstractRecyclerViewBinder viewBinder = new AbstractRecyclerViewBinder<Ticket>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, Ticket item) {
                // Rows whose holder is not a ticket item holder are left unbound.
                if (holder instanceof TicketItemHolderFactory.ItemViewHolder) {
                    onBindTicketItem((TicketItemHolderFactory.ItemViewHolder) holder, item, currencyData);
                }
            }
        };

        final ListRecyclerAdapter adapter = new ListRecyclerAdapter(factory, viewBinder);
        // The list is handed to the adapter before it is attached at the end of this method.
        adapter.notify(tickets);

        // The divider takes the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built with only a context.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ticketsRecyclerView.getContext(),
                layoutManager.getOrientation());
        ticketsRecyclerView.addItemDecoration(dividerItemDecoration);

        ticketsRecyclerView.setAdapter(adapter);
    }

    private void onBindTicketItem(TicketItemHolderFactory.ItemViewHolder holder, Ticket ticket, CurrencyData currencyData) {
        holder.ticketName.setText(ticket.getName());
        // With a null currency the value text is not set, so the row shows whatever text the view
        // already holds.
        if(currencyData != null){
            holder.ticketValue.setText(currencyData.getUserFriendlyValue(ticket.getValue(), true));
        }
        // The quantity is shown as a plain number with no currency formatting.
        holder.numOfTickets.setText(String.valueOf(ticket.getQuantity()));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_tickets_layout;
    }
}

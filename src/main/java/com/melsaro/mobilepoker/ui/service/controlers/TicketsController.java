/*
 * Relays each tickets response to every callback returned by iterate(), passing the same list
 * object to each listener without filtering or storing it.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.ArrayList;

public class TicketsController extends DefaultController<TicketsCallback> {

    @Override
    protected void handleTicketsResponse(ArrayList<Ticket> ticketData) {
        TicketsCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onNewTickets(ticketData);
        }
    }
}

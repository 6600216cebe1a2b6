/*
 * Listener contract for receiving the latest ticket list pushed by TicketsController.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

public interface TicketsCallback extends Callback {

    void onNewTickets(List<Ticket> listOfTicketData);
}

/*
 * Holds the player's tickets as a list. Jackson fills the private field through its annotation.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;

import java.util.List;

/**
 * Read from the "Tickets" property; stays null if that property is absent.
 */
public class TicketsResponse extends MessageResponse {

    @JsonProperty("Tickets")
    private List<Ticket> data;

    /**
     * The getter is named getTickets rather than getData. It returns the stored list reference
     * without copying.
     */
    public List<Ticket> getTickets() {
        return data;
    }
}

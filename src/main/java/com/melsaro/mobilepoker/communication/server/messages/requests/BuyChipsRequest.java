/*
 * Four factories feed one private constructor typed BUY_CHIPS, so ring-table buys and tournament
 * rebuy answers share one message shape and differ only in IdTournament and Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Buys chips at a ring table (Value = amount, IdTournament -1) or answers a tournament rebuy or
 * add-on offer (Value = number of rebuys: 1, 2 for a double rebuy, 0 to reject).
 */
public class BuyChipsRequest extends MessageRequest {

    @JsonProperty("IdTournament")
    private final int tournamentId;

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value")
    private final long value;

    public static MessageRequest create(int tableId, long amount) {
        // Any amount is passed through, including zero or negative, since no check is made here.
        return new BuyChipsRequest(-1, tableId, amount);
    }

    public static MessageRequest rebuy(int tournamentId, int tableId) {
        return new BuyChipsRequest(tournamentId, tableId, 1);
    }

    public static MessageRequest doubleRebuy(int tournamentId, int tableId) {
        // Sends Value 2 without checking here whether the tournament allows it; the summary's
        // isDoubleRebuy reports that.
        return new BuyChipsRequest(tournamentId, tableId, 2);
    }

    public static MessageRequest rejectRebuy(int tournamentId, int tableId) {
        // A rejection is sent as Value 0 with the real tournament id, whereas create sends -1.
        return new BuyChipsRequest(tournamentId, tableId, 0);
    }

    private BuyChipsRequest(int tournamentId, int tableId, long value) {
        super(RequestType.BUY_CHIPS.getValue());
        this.tournamentId = tournamentId;
        this.tableId = tableId;
        this.value = value;
    }
}

/*
 * Holds the names on one table's waiting list, keyed by table id. LiveLobbyRingData sends the
 * count for the same table as a number. The list is null if the key is absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The waiting list of the ring table the player looks at.
 */
public class LiveLobbySelectedData implements Serializable {

    @JsonProperty("IdTable")
    private int idTable;
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;

    public int getIdTable() {
        return idTable;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }
}

/*
 * Result of a private-table password check. getInstance builds it from a server response by
 * copying the value, table id and tournament id, and isPasswordCorrect reads the value.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class PrivateTablePasswordData implements Serializable {

    private long value;
    private int tableId;
    private int tournamentId;

    /**
     * Only an exact 1 counts as correct; 0, 2 and -1 all give false.
     */
    public boolean isPasswordCorrect() {
        return value == 1;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public static PrivateTablePasswordData getInstance(ServerMessageData response) {
        PrivateTablePasswordData result = new PrivateTablePasswordData();

        result.setValue(response.getValue());
        result.setTableId(response.getIdTable());
        result.setTournamentId(response.getIdTournament());

        return result;
    }
}

/*
 * Mutable holder for one table in the tables tab, filled through setters and addPlayer. It keeps
 * the table id, the summaries of its tournament, the player list, two stack values and an expanded
 * flag that expand and collapse switch. Because the class is Serializable, TournamentSummaries and
 * Players must also be serializable for serialization to succeed.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One running table of a tournament: its players, their lowest and highest stacks, and whether
 * its player rows are shown.
 */
public class TournamentDetailsTableData implements Serializable {

    private int tableId;
    private TournamentSummaries tournamentSummaries;
    /**
     * The list is final and owned by this object, but getPlayersList returns it directly, so
     * callers share it and can change it.
     */
    private final List<TournamentInformationData.Players> playersList = new ArrayList<>();
    /**
     * These values are not computed here; they stay 0 until setLow and setHigh are called.
     */
    private int low;
    private int high;
    /**
     * Starts false, so a new table begins collapsed.
     */
    private boolean expanded;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public TournamentSummaries getTournamentSummaries() {
        return tournamentSummaries;
    }

    public void setTournamentSummaries(TournamentSummaries tournamentSummaries) {
        this.tournamentSummaries = tournamentSummaries;
    }

    public List<TournamentInformationData.Players> getPlayersList() {
        return playersList;
    }

    public void addPlayer(TournamentInformationData.Players player) {
        playersList.add(player);
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
    }

    public void collapse() {
        expanded = false;
    }
}

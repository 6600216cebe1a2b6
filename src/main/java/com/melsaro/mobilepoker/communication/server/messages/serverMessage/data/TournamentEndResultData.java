/*
 * Summarises one player's finish in a tournament from a generic server message: ids, finishing
 * place, prize and player data. The tournament name is not in the message, so getInstance leaves
 * it null, and a caller fills it later with setTournamentName, the only setter.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

/**
 * A player's end of a tournament; value is the finishing position and value2 the prize.
 */
public class TournamentEndResultData implements Serializable {

    private int idPlayer;
    private int idTournament;
    private int position;
    private long moneyWon;
    private PlayerData playerData;
    private String tournamentName;

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public int getPosition() {
        return position;
    }

    public long getMoneyWon() {
        return moneyWon;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public static TournamentEndResultData getInstance(ServerMessageData data) {
        final TournamentEndResultData instance = new TournamentEndResultData();
        instance.idPlayer = data.getIdPlayer();
        instance.idTournament = data.getIdTournament();
        // The place is narrowed to int, while the prize keeps the full long range.
        instance.position = (int) data.getValue();
        instance.moneyWon = data.getValue2();
        // Stored as the same reference the message returns.
        instance.playerData = data.getPlayerData();
        return instance;
    }
}

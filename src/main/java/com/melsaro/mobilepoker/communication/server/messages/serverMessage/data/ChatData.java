/*
 * Carries one chat message for a table. getInstance builds it from a generic server message by
 * copying the table id, player id, text, sender details and date into the matching fields.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class ChatData implements Serializable {
    private String date;
    private int tableId;
    private String messageText;
    private int playerId;
    private PlayerData senderData;

    public int getTableId() {
        return tableId;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getPlayerId() {
        return playerId;
    }

    public PlayerData getSenderData() {
        return senderData;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSenderData(PlayerData senderData) {
        this.senderData = senderData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Maps the generic message fields one to one without any checks, so a null argument fails with
     * a NullPointerException; the date is kept in the string form the message gives.
     */
    public static ChatData getInstance(ServerMessageData data) {
        final ChatData result = new ChatData();

        result.setTableId(data.getIdTable());
        result.setPlayerId(data.getIdPlayer());
        result.setMessageText(data.getText());
        result.setSenderData(data.getPlayerData());
        result.setDate(data.getDate());

        return result;
    }
}

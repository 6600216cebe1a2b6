/*
 * Plain mutable data holder for one entry in the recent-tables bar: its name and id, its active,
 * my-turn, fold and sit-out flags, and its card list. RecentBarViewController reads these values
 * to choose the background, the overlays, the notification dot and whether to show cards or the
 * name, and uses the id when the table is opened.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

import java.util.List;

public class RecentTablesDto {

    private String tableName;
    private boolean isActive;
    private boolean isMyTurn;
    private boolean isFold;
    private boolean isSitOut;
    /**
     * May be null or empty, in which case the bar shows the table name; at most the first seven
     * cards are drawn.
     */
    private List<CardData> cardDatas;
    private int tableId;

    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    /**
     * Stores the list reference as given, so later changes to that list show up at the next bind.
     */
    public void setCardDatas(List<CardData> cardDatas) {
        this.cardDatas = cardDatas;
    }

    public RecentTablesDto() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isMyTurn() {
        return isMyTurn;
    }

    public void setMyTurn(boolean myTurn) {
        isMyTurn = myTurn;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public boolean isSitOut() {
        return isSitOut;
    }

    public void setSitOut(boolean sitOut) {
        isSitOut = sitOut;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}

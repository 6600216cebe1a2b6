/*
 * Bundles a table id, a hand number and a replaceNone flag into one serializable local payload for
 * a discard action.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalDiscardCardsData extends BaseObject implements Serializable {

    private int tableId;
    private int handNumber;
    /**
     * Read through isReplaceNone; like the two ids it has no setter, so it keeps the value the
     * constructor gave it.
     */
    private boolean replaceNone;

    public LocalDiscardCardsData(int tableId, int handNumber, boolean replaceNone) {
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.replaceNone = replaceNone;
    }

    public int getTableId() {
        return tableId;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public boolean isReplaceNone() {
        return replaceNone;
    }

}

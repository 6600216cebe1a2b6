/*
 * Holds one table's dealer-tip status as a Serializable bean, filled from a generic server message
 * by the static factory getInstance; the getters and setters only store and return values.
 */
package com.melsaro.mobilepoker.communication.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class DealerTipStatusData implements Serializable {
    private int idTable;
    private String imageUrl;
    private long value;
    private long changeDealerTipAmount;
    private long upgradeDealerTipAmount;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getUpgradeDealerTipAmount() {
        return upgradeDealerTipAmount;
    }

    public void setUpgradeDealerTipAmount(long upgradeDealerTipAmount) {
        this.upgradeDealerTipAmount = upgradeDealerTipAmount;
    }

    public long getChangeDealerTipAmount() {
        return changeDealerTipAmount;
    }

    public void setChangeDealerTipAmount(long changeDealerTipAmount) {
        this.changeDealerTipAmount = changeDealerTipAmount;
    }

    /**
     * Maps the generic message slots onto named fields: the table id is copied, the message text
     * becomes imageUrl, value becomes value, value3 becomes changeDealerTipAmount and value2
     * becomes upgradeDealerTipAmount, so the two amounts are not taken in slot order.
     */
    public static DealerTipStatusData getInstance(ServerMessageData data) {
        DealerTipStatusData dealerTipStatusData = new DealerTipStatusData();
        dealerTipStatusData.setIdTable(data.getIdTable());
        dealerTipStatusData.setImageUrl(data.getText());
        dealerTipStatusData.setChangeDealerTipAmount(data.getValue3());
        dealerTipStatusData.setUpgradeDealerTipAmount(data.getValue2());
        dealerTipStatusData.setValue(data.getValue());
        return dealerTipStatusData;
    }
}

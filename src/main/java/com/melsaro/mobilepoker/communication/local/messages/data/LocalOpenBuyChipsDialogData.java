/*
 * Carries the integer table id for which a buy-chips dialog is opened, as a serializable local
 * payload with no setter.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalOpenBuyChipsDialogData extends BaseObject implements Serializable {

    private int tableId;

    public LocalOpenBuyChipsDialogData(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}

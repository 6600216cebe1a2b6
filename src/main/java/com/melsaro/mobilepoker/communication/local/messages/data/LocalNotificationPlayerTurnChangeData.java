/*
 * Holds a table id and a table name, both set once in the constructor. Nothing checks that they
 * refer to the same table or that the name is non-null.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload of a player-turn notification: the table's id and name.
 */
public class LocalNotificationPlayerTurnChangeData extends BaseObject implements Serializable {

    private int tableId;
    private String tableName;

    public LocalNotificationPlayerTurnChangeData(int tableId, String tableName) {
        this.tableId = tableId;
        this.tableName = tableName;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }
}

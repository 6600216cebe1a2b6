/*
 * Describes a local join-table request: the table id, its TableType and a seat position, where the
 * DO_NOT_TAKE_A_SEAT value makes shouldTakeASeat report that no seat is taken.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;

import java.io.Serializable;

public class LocalJoinTableData extends BaseObject implements Serializable {

    public static final int DO_NOT_TAKE_A_SEAT = -1;

    private int tableId;
    private int seatPosition;
    private TableType tableType;

    public LocalJoinTableData(int tableId, int seatPosition, TableType tableType) {
        this.tableId = tableId;
        this.tableType = tableType;
        this.seatPosition = seatPosition;
    }

    public int getTableId() {
        return tableId;
    }

    public TableType getTableType() {
        return tableType;
    }

    /**
     * False only for exactly -1; any other value, including another negative such as -2, counts as
     * taking a seat.
     */
    public boolean shouldTakeASeat() {
        return seatPosition != DO_NOT_TAKE_A_SEAT;
    }

    public int getSeatPosition() {
        return seatPosition;
    }
}

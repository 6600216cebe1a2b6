/*
 * Maps each table kind to the integer code compared with getType, and builds a reverse lookup once
 * when the enum loads.
 */
package com.melsaro.mobilepoker.ui.pokerTable.data;

import java.util.HashMap;
import java.util.Map;

public enum TableType {
    ALL(0),
    RING(1),
    SIT_N_GO(2),
    TOURNAMENT(4),
    PLAY_NOW(8),
    SPIN_N_GO(16),
    HAND_REPLAY(-1);

    private final int value;
    private static final Map<Integer, TableType> byValue = new HashMap<>();

    static {
        for (TableType type : TableType.values()) {
            byValue.put(type.value, type);
        }
    }

    private TableType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a code with no constant, such as 3.
     */
    public static TableType getByValue(int value) {
        return byValue.get(value);
    }
}

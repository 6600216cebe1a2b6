/*
 * Maps the numeric transaction status codes in history entries to constants, through a lookup
 * table filled at class load. getValue gives the code back for the opposite direction.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import java.util.HashMap;
import java.util.Map;

public enum TransactionsHistoryStatus {
    NOT_DEFINED(0),
    CONFIRMED(1),
    PENDING(2),
    CANCELLED(3);

    private final int value;
    private static final Map<Integer, TransactionsHistoryStatus> byValue = new HashMap<>();

    static {
        for (TransactionsHistoryStatus type : TransactionsHistoryStatus.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    TransactionsHistoryStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for codes outside 0 to 3; NOT_DEFINED is returned only for code 0.
     */
    public static TransactionsHistoryStatus getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }
}

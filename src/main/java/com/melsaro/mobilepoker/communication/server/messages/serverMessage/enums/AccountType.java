/*
 * Maps account kinds to fixed integer codes and back. The static block fills byValue once all
 * constants exist, so getByValue(8) returns CASH_INCOME, while a code with no constant, such as 3,
 * returns null.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum AccountType {

    CASH(1),
    CASH_ON_TABLE(2),
    CASH_ON_HOLD(4),
    CASH_INCOME(8),
    CASH_TOKEN(16),
    POINTS_TO_UNLOCK(200),
    POINTS(512);

    private final int value;

    private static final Map<Integer, AccountType> byValue = new HashMap<>();

    static {
        for (AccountType accountType : AccountType.class.getEnumConstants()) {
            byValue.put(accountType.value, accountType);
        }
    }

    AccountType(int value) {
        this.value = value;
    }

    public static AccountType getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }

}

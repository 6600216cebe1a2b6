/*
 * Maps the server's numeric transaction type codes to enum constants. At class load, a static
 * lookup table is filled from every constant so that getByValue can resolve a code with a single
 * map read.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import java.util.HashMap;
import java.util.Map;

public enum TransactionType {
    DEPOSIT(1),
    WITHDRAWAL(2),
    TRANSFER(3),
    WITHDRAWAL_CANCELED(4),
    TRANSFER_FROM(5),
    GIFT_SIGNUP_BONUS(60),
    GIFT_DEPOSIT_BONUS(61),
    GIFT_REFER_A_FRIEND_REGISTER(62),
    GIFT_RAKEBACK_BONUS(63),
    GIFT_REFER_A_FRIEND_REFERRER(64),
    GIFT_OTHER(69),
    INCOME_PAYOUT(70),
    RAKEBACK(70);

    private final int value;
    private static final Map<Integer, TransactionType> byValue = new HashMap<>();

    static {
        for (TransactionType type : TransactionType.class.getEnumConstants()) {
            byValue.put(type.value, type);
        }
    }

    TransactionType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code with no constant, so callers must handle a null result.
     */
    public static TransactionType getByValue(int value) {
        return byValue.get(value);
    }
}

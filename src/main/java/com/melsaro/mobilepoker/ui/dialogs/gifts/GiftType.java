/*
 * Maps the server's integer gift type codes to named constants. A static map gives reverse lookup
 * by code.
 */
package com.melsaro.mobilepoker.ui.dialogs.gifts;

import java.util.HashMap;
import java.util.Map;

public enum GiftType {

    SIGNUP_BONUS(1),
    DEPOSIT_BONUS(2),
    RAKE_BACK(3),
    REFER_A_FRIEND_INVITED(4),
    REFER_A_FRIEND_REFERRER(5),
    FREE_ROLLS(10);

    private static final Map<Integer, GiftType> byValue = new HashMap<>();

    static {
        for (GiftType type : GiftType.class.getEnumConstants()) {
            // The static block runs after all constants exist, so each code is registered once.
            byValue.put(type.value, type);
        }
    }

    /**
     * Returns null for codes without a constant, for example 6 or 7, so callers must handle null.
     */
    public static GiftType getByValue(int value) {
        return byValue.get(value);
    }
    private final int value;
    GiftType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

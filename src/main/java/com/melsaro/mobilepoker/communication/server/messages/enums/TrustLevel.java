/*
 * Enum of levels with integer codes: getValue gives a constant's code, and getByValue maps a code
 * back through a map filled once at class load.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Trust levels of a member; a payment gateway is offered only up to the member's level.
 */
public enum TrustLevel {

    /**
     * Codes rise with trust from 0 to 2, so comparing codes orders the levels.
     */
    LOW(0), MEDIUM(1), HIGH(2);

    private static final Map<Integer, TrustLevel> byValue = new HashMap<Integer, TrustLevel>();

    static {
        for (TrustLevel enm : values()) {
            byValue.put(enm.value, enm);
        }
    }

    /**
     * Returns null for a value with no constant.
     */
    public static TrustLevel getByValue(int value) {
        return byValue.get(value);
    }

    private final int value;

    TrustLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

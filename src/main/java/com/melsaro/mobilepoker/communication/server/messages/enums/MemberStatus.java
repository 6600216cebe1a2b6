/*
 * Integer-coded enum with a reverse lookup map built once when the enum class initializes, so
 * getByValue is a single map read.
 */
package com.melsaro.mobilepoker.communication.server.messages.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification states of a member account, each paired with the integer the server uses for it.
 */
public enum MemberStatus {

    UNVERIFIED(0), PENDING(1), VERIFIED(2);

    private static final Map<Integer, MemberStatus> byValue = new HashMap<Integer, MemberStatus>();

    static {
        // Static initializers run in textual order, so the constants and the map both exist before
        // this loop fills it.
        for (MemberStatus enm : values()) {
            byValue.put(enm.value, enm);
        }
    }

    /**
     * Returns null for a value with no constant.
     */
    public static MemberStatus getByValue(int value) {
        return byValue.get(value);
    }

    private final int value;

    MemberStatus(int value) {
        this.value = value;
    }
}

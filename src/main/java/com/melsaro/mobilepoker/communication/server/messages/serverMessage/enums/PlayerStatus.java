/*
 * Maps server status codes to constants both ways: getValue gives the code, and getByValue looks a
 * code up in a map filled once at class load.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * A seated player's status keyed by the server's code; the same codes go out in status change
 * requests.
 */
public enum PlayerStatus {

    READY(1),
    SIT_OUT(2),
    SIT_OUT_NEXT_HAND(3),
    LEFT_NEXT_HAND(4),
    LEAVE_SEAT(5),
    DISCONNECTED(6),
    CASHIER(7);

    private final int value;

    private static final Map<Integer, PlayerStatus> byValue = new HashMap<>();

    static {
        // The map is filled here and not in the constructor, because an enum constructor may not
        // use the class's static fields. Codes must stay unique, or a later constant replaces an
        // earlier one in the map.
        for (PlayerStatus playerStatus : PlayerStatus.class.getEnumConstants()) {
            byValue.put(playerStatus.value, playerStatus);
        }
    }

    PlayerStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for an unknown code.
     */
    public static PlayerStatus getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }

}

/*
 * Lists table phases with their integer codes and turns a code back into a phase through byValue,
 * which is filled once when the enum class initializes. getByValue returns null for a code with no
 * constant, such as 7 or 10.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum GameStatus {

    WAITING_PLAYERS(1),
    PRE_FLOP(2),
    FLOP(3),
    TURN(4),
    RIVER(5),
    SHOWDOWN(6),
    SEVENTH_STREET(8),
    TRIPLE_DRAW_BETTING_ROUND_1(9),
    REPLACE_CARDS_1(11),
    TRIPLE_DRAW_BETTING_ROUND_2(12),
    REPLACE_CARDS_2(13),
    TRIPLE_DRAW_BETTING_ROUND_3(14),
    REPLACE_CARDS_3(15),
    TRIPLE_DRAW_BETTING_ROUND_4(16);

    private final int value;

    private static final Map<Integer, GameStatus> byValue = new HashMap<>();

    static {
        for (GameStatus gameStatus : GameStatus.class.getEnumConstants()) {
            byValue.put(gameStatus.value, gameStatus);
        }
    }

    GameStatus(int value) {
        this.value = value;
    }

    public static GameStatus getByValue(int value) {
        return byValue.get(value);
    }

    /**
     * True only for the three REPLACE_CARDS phases; every betting round and every other phase
     * gives false.
     */
    public boolean isCardReplacing() {
        return this == REPLACE_CARDS_1 || this == REPLACE_CARDS_2 || this == REPLACE_CARDS_3;
    }

    public int getValue() {
        return value;
    }

}

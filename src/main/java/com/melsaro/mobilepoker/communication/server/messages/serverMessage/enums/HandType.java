/*
 * Gives each hand kind an integer code, from 0 for HIDDEN to 9 for STRAIGHT_FLUSH, with the Badugi
 * kinds at 100 to 103. For example, getByValue(5) finds STRAIGHT in byValue, and a code with no
 * constant, such as 10, gives null.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums;

import java.util.HashMap;
import java.util.Map;

public enum HandType {

    HIDDEN(0),
    HIGH(1),
    PAIR(2),
    TWO_PAIR(3),
    TRIPLE(4),
    STRAIGHT(5),
    FLUSH(6),
    FULL_HOUSE(7),
    FOUR_OF_KIND(8),
    STRAIGHT_FLUSH(9),
    BADUGI_1_CARD(100),
    BADUGI_2_CARDS(101),
    BADUGI_3_CARDS(102),
    BADUGI_4_CARDS(103);

    private final int value;

    private static final Map<Integer, HandType> byValue = new HashMap<>();

    static {
        for (HandType handType : HandType.class.getEnumConstants()) {
            byValue.put(handType.value, handType);
        }
    }

    HandType(int value) {
        this.value = value;
    }

    public static HandType getByValue(int value) {
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }

}

/*
 * Maps integer error codes to named constants and back. The group labelled as server codes spans 7
 * to 311. The application group starts at 9001 and ends with UNKNOWN at 9999. WebSocketClient
 * broadcasts some application codes, such as CONNECTION_LOST and RECONNECTED, inside ErrorData. A
 * static map filled once at class load serves reverse lookups through getByValue.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import java.util.HashMap;
import java.util.Map;

public enum ErrorType {

    /* Poker Engine Server Error codes */
    LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE(1 << 2 | 1 << 1 | 1),
    /**
     * Each code is written as a sum of bits: the constant above is 4|2|1 = 7 and this one is 8.
     * Lookup matches the whole integer, so 7 does not match 1, 2 or 4.
     */
    CONNECTION_FROM_ANOTHER_DEVICE(1 << 3),
    LOGIN_BLACK_LIST(1 << 3 | 1),
    LOGIN_USER_NOT_FOUND(1 << 3 | 1 << 1),
    LOGIN_WRONG_PASSWORD(1 << 3 | 1 << 1 | 1),
    LOGIN_EMAIL_NOT_CONFIRMED(1 << 3 | 1 << 2),
    LOGIN_ACCOUNT_LOCKED(1 << 3 | 1 << 2 | 1),
    LOGIN_RESTRICTED_ACCOUNT(1 << 3 | 1 << 2 | 1 << 1),
    UPGRADE_REQUIRED(1 << 3 | 1 << 2 | 1 << 1 | 1),
    LOGIN_SKIN_NAME_REQUIRED(1 << 4),
    /**
     * 16|8|4|1 = 29.
     */
    LOGIN_SELF_EXCLUSION((1 << 4 | 1 << 3 | 1 << 2 | 1)),
    PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS((1 << 5 | 1)),
    DEVICE_USED_WITH_ANOTHER_ACCOUNT((1 << 5 | 1 << 1)),
    TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS(1 << 6),
    TOURNAMENT_REGISTRATION_DEPOSIT_REQUIRED((1 << 6 | 1 << 1)),
    SAME_IP_AS_USER_PLAYING((1 << 6 | 1 << 2)),
    PASSWORD_MISMATCH((1 << 6 | 1 << 2 | 1 << 1)),
    REBUY_WHILE_PLAYING ((1 << 6 | 1 << 3 | 1 << 1)),
    TRANSFER_P2P_DISABLED(1 << 6 | 1 << 4),
    TRANSFER_P2P_LIMIT_EXCEEDING(1 << 6 | 1 << 4 | 1),
    TOURNAMENT_REGISTRATION_REQUIRES_RAKEBACK(1 << 7 | 1 << 5),
    TOURNAMENT_REGISTRATION_REQUIRES_TICKET(1 << 7 | 1<< 5 | 1) ,
    /**
     * 128|64|8|1 = 201.
     */
    TRANSFER_P2P_USER_NOT_FOUND(1 << 7 | 1 << 6  | 1 << 3 | 1),
    ACCOUNT_NOT_VERIFIED(1 << 7 | 1 << 6  | 1 << 3 | 1 << 2 | 1 << 1),
    PHONE_NUMBER_NOT_UNIQUE(1 << 7 | 1 << 6  | 1 << 4),
    /**
     * 256|32|8|4 = 300. The next three constants add 1, 2 and 3, giving 301 to 303.
     */
    DEPOSIT_REQUEST_AMOUNT_TOO_SMALL(1 << 8 | 1 << 5 | 1 << 3 | 1 << 2),
    WITHDRAWAL_IN_PROGRESS(1 << 8 | 1 << 5 | 1 << 3 | 1 << 2 | 1),
    DEPOSIT_REQUEST_RESTRICTED(1 << 8 | 1 << 5 | 1 << 3 | 1 << 2 | 1 << 1),
    DEPOSIT_REQUEST_AMOUNT_TOO_BIG(1 << 8 | 1 << 5 | 1 << 3 | 1 << 2 | 1 << 1 | 1),
    /**
     * 256|32|16|4|2 = 310. The next line adds 1 for 311, the largest code in this group.
     */
    WITHDRAWAL_MIN_AMOUNT( 1 << 8 | 1 << 5 | 1 << 4 | 1 << 2 | 1 << 1),
    WITHDRAWAL_MAX_AMOUNT( 1 << 8 | 1 << 5 | 1 << 4 | 1 << 2 | 1 << 1 | 1),

    /* ----------------------------- */



    /* Application Error codes */

        /* start error codes from 9000 */

    //Other
        UNKNOWN(9999),

    //Network
        CONNECTION_LOST(9001),
        DISCONNECTED_BY_SERVER(9002),
        RECONNECTED(9003),
        NETWORK_AVAILABLE(9004),
        SOCKET_EXCEPTION(9005),

    //UI
        CONNECTION_LOST_UI(9101),
        CONNECTION_RETRIEVED_UI(9102),
        DISCONNECTED_BY_SERVER_UI(9103),
        SOCKET_EXCEPTION_UI(9105),

        ACCOUNT_REFERRAL_ERROR(9201),
        NOT_ENOUGH_FUNDS_ERROR(9202),
        CHANGE_PASSWORD_SUCCESS(9203),
        CHANGE_PASSWORD_FAIL(9204),
        WITHDRAW_REQUEST_SENT(9205),
        WITHDRAW_REQUEST_ERROR(9206),
        HAND_REPLAY_START_ERROR(9207);

    /* ------------------- */

    private final int value;

    ErrorType(int value) {
        this.value = value;
    }

    /**
     * Reverse index from code to constant. Every constant here has a distinct value, so each gets
     * its own entry. If a value were repeated, only the constant declared later would be
     * reachable.
     */
    private static final Map<Integer, ErrorType> byValue = new HashMap<Integer, ErrorType>();
    static {
        for (ErrorType scenario : ErrorType.class.getEnumConstants()) {
            byValue.put(scenario.value, scenario);
        }
    }

    public static ErrorType getByValue(int value) {
        // Returns null for a code with no constant, such as 0 or 9100, so callers must handle that
        // case.
        return byValue.get(value);
    }

    public int getValue() {
        return value;
    }

}

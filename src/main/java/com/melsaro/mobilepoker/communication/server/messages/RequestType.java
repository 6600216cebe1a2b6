/*
 * Lists the client's request kinds, each tied to a fixed integer code. A reverse lookup from a
 * code back to its constant uses a map that is filled once, when the enum class is initialised.
 */
package com.melsaro.mobilepoker.communication.server.messages;

import java.util.HashMap;
import java.util.Map;

public enum RequestType
{
    /**
     * Codes need not be positive or follow declaration order. This one is negative, and
     * TIP_UPGRADE and TIP_REPLACE (24, 25) are declared before SET_RUN_IT_TWICE (16).
     */
    RETROFIT(-100),
    LOGIN(1),
    LOGOUT(2),
    CHECKIN(3),
    REGISTER(5),
    TAKE_SEAT(10),
    CHANGE_PLAYER_STATUS(11),
    BUY_CHIPS(12),
    BID(13),
    MUCK_CARDS(14),
    PAY_BB_ON_NEXT_HAND(15),
    TIP_UPGRADE(24),
    TIP_REPLACE(25),
    SET_RUN_IT_TWICE(16),
    CHAT(20),
    TABLE_SET_WAITING(21),
    REPLACE_CARDS(27),
    RABBIT_HUNTING(28),
    GET_TABLES(100),
    GET_TOURNAMENT_SUMMARY(102),
    GET_TABLE_DETAILS(103),
    JOIN_TABLE(104),
    LEAVE_TABLE(105),
    PRIVATE_TABLE_PASSWORD(106),
    JOIN_PLAY_NOW_TABLE(107),
    GET_STATS_PLAYER_ONLINE(111),
    MTT_VIEW(120),
    TOURNAMENT_REGISTRATION(121),
    SUBSCRIBE_LIVE_LOBBY(125),
    SUBSCRIBE_LIVE_LOBBY_SELECTED(126),
    GET_BLIND_INFORMATION(127),
    REQUEST_MIX_TABLE_DETAILS(128),
    GET_CHAT_LOBBY_HISTORY(129),
    VERIFY_USER_NAME(200),
    VERIFY_EMAIL(201),
    ACCOUNT_REQUEST_CODE(202),
    CHANGE_PASSWORD(203),
    IMAGE_UPLOAD(204),
    VERIFY_PHONE_NUMBER(205),
    AVATAR_UPLOAD(206),
    VERIFY_REFERRAL_CODE(207),
    VERIFY_PROMO_CODE(210),
    ACCOUNT_SET_REFERRAL(215),
    DEPOSIT(321),
    WITHDRAWAL(322),
    CANCEL_WITHDRAWAL(323),
    TRANSACTION_HISTORY(332),
    TRANSFER_MONEY(399),
    HAND_REPLAY(401),
    HAND_HISTORY(402),
    HAND_STRENGTH(403),
    GIFT_UNLOCK(310),
    SET_AUTO_MUCK(601),
    SET_JUMP_TO_TABLE(602),
    SET_PLAYER_NOTE(603),
    SELF_EXCLUDE(606),
    SET_STRADDLE(607),
    CASINO_GET_AUTH_TOKEN(900),
    CASINO_INVALIDATE_AUTH_TOKEN(901);

    /**
     * Keyed by code, so codes must stay distinct. If two constants shared a code, the later one
     * would overwrite the earlier in this map, and getByValue could never return the earlier one.
     */
    private static final Map<Integer,RequestType> byValue = new HashMap<>();
    static
    {
        for(RequestType state : RequestType.class.getEnumConstants())
            byValue.put(state.value, state);
    }

    /**
     * Returns null rather than throwing for any code with no constant; for example, getByValue(4)
     * is null because no constant uses 4. The int is boxed to an Integer key for the lookup.
     */
    public static RequestType getByValue(int value)
    {
        return byValue.get(value);
    }

    private final int value;

    private RequestType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}

/*
 * Lists the integer codes of server message and response types as plain int constants, which
 * callers compare against received codes with == or in a switch.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

public class ServerMessageResponseType {

    /**
     * The small codes run from 0 to 81 with gaps. No constant uses 7, 36, 54, 60, 63, 66, 67 or 73
     * to 79.
     */
    public static final int INFO = 0;
    public static final int GAME_START = 1;
    public static final int GAME_END = 2;
    public static final int HAND_START = 3;
    public static final int GAME_STATUS_CHANGED = 4;
    public static final int HAND_START_WITH_PLAYERS = 5;
    public static final int HAND_START_WITH_BALANCES = 6;
    /**
     * These are compile-time constants, so Java copies their values into the classes that use
     * them. Changing a value here only takes effect in those classes after they are recompiled
     * too.
     */
    public static final int TIME_BANK_STATUS = 8;
    public static final int TIME_BANK_USING = 9;
    public static final int FOLD = 10;
    public static final int BID_ANTE = 11;
    public static final int BID_SMALL_BLIND = 12;
    public static final int BID_BIG_BLIND = 13;
    public static final int BID_CHECK = 14;
    public static final int BID_BET = 15;
    public static final int BID_CALL = 16;
    public static final int BID_RAISE = 17;
    public static final int BID_ALL_IN = 18;
    public static final int BID_ROCK = 19;
    public static final int DEALER = 20;
    public static final int PLAYER_TURN_CHANGE = 21;
    public static final int SEND_CARD_HIDDEN = 22;
    public static final int SEND_ALL_CARDS_TO_PLAYER = 23;
    public static final int REVAL_CARD = 24;
    public static final int CARD_DISCARD = 25;
    public static final int RETURN_BACK_MONEY = 26;
    public static final int MOVE_TO_POT = 27;
    public static final int RUNNING_TWICE = 28;
    public static final int COMMUNITY_CARDS = 29;
    public static final int POT_RESULT = 30;
    public static final int WINNER_BY_FOLD = 31;
    public static final int WINNER_BY_STRONGEST_HAND = 32;
    public static final int WINNER_BY_SPLIT = 33;
    public static final int MUCKED_CARDS = 34;
    public static final int ROCK_PLAYER = 35;
    public static final int POT_DONATION = 37;
    public static final int PLAYER_TURN_CARDS_RETURN_CHANGE = 38;
    public static final int SKIP_NEXT_HAND = 39;
    public static final int ASK_SHOW_CARD = 40;
    public static final int REPLACE_CARDS_PERIOD_OVER = 41;
    public static final int PLAYER_BUY_CHIPS = 42;
    public static final int PLAYER_LEAVE = 43;
    public static final int PLAYER_STATUS = 44;
    public static final int BID_STRADDLE = 45;
    public static final int PLAYER_TAKE_SEAT = 46;
    public static final int PLAYER_SET_RUN_IT_TWICE = 47;
    public static final int PRIVATE_TABLE_PASSWORD = 48;
    public static final int PLAYER_PRIVATE_DATA = 49;
    public static final int TOURNAMENT_CANCELED = 50;
    public static final int TOURNAMENT_END_RESULT = 51;
    public static final int BLIND_LEVEL = 52;
    public static final int GAME_PAUSE = 53;
    public static final int MTT_DATA = 55;
    public static final int MTT_TABLE_ASSIGNED = 56;
    public static final int MTT_PLAYER_CHIPS_BALANCE = 57;
    public static final int MTT_PLAYER_REGISTER = 58;
    public static final int ASK_PLAYER_REBUY = 59;
    public static final int ASK_PLAYER_ADD_ON = 61;
    public static final int DEALER_TIP_STATUS = 62;
    public static final int ASK_PLAYER_RE_ENTRY = 64;
    public static final int SPIN_N_GO_MULTIPLIER = 65;
    public static final int BOUNTY_RING_COLLECT = 68;
    public static final int BOUNTY_RING_AWARD = 69;
    public static final int HAND_STRENGTH = 70;
    public static final int OFFER_RABBIT_HUNTING = 71;
    public static final int STARTED_RABBIT_HUNTING = 72;
    /**
     * END_OF_HAND (81) is listed before POT_SPLIT (80), out of numeric order. Every value in this
     * class is distinct, which a switch over these codes needs, because a repeated value fails
     * compilation as a duplicate case label.
     */
    public static final int END_OF_HAND = 81;
    public static final int POT_SPLIT = 80;

    /**
     * These two codes fall in the same thousand range as the response codes further down, so a new
     * code in that range must be checked against both groups.
     */
    public static final int MTT_STARTING = 1070;
    public static final int PLAYER_WAITING = 1047;

    /**
     * A block of four consecutive codes, 9900 to 9903, well apart from every other value here.
     */
    public static final int INFO_TABLE = 9900;
    public static final int INFO_TOURNAMENT = 9901;
    public static final int INFO_PLAYER = 9902;
    public static final int INFO_CURRENCY = 9903;

    /**
     * From here on the codes are not ordered by value. 900, 1001 to 1004, 1300 and 1403 sit
     * together, while 1104, 1215, 1224 to 1226, 1250, 1260 and 321 come later, so check the whole
     * class before choosing a new number.
     */
    public static final int CASINO_AUTH_TOKEN_RESPONSE = 900;
    public static final int CHAT_RESPONSE = 1001;
    public static final int STATS_PLAYER_ONLINE_RESPONSE = 1002;
    public static final int PLAYER_BALANCE = 1003;
    public static final int REINSTALL = 1004;
    public static final int ERROR = 1300;
    public static final int MESSAGE_INFO = 1403;

    /**
     * 2001 and 2002 are the only codes in the two-thousand range.
     */
    public static final int CONNECT_RESPONSE = 2001;
    public static final int APP_READY_TO_USE_RESPONSE = 2002;

    // Self exclude response code.
    public static final int SELF_EXCLUDE_RESPONSE = 1226;

    // Tips client server responses code
    public static final int TIP_UPGRADE_RESPONSE = 1224;
    public static final int TIP_CHANGE_RESPONSE = 1225;

    // Transfer money server response code.
    public static final int TRANSFER_MONEY_RESPONSE = 1250;

    // Set referral server response code.
    public static final int ACCOUNT_SET_REFERRAL_RESPONSE = 1215;

    // Request withdrawal server response code.
    public static final int REQUEST_WITHDRAWAL_RESPONSE = 1260;

    // Change password server response code.
    public static final int ACCOUNT_PASSWORD_CHANGE_RESPONSE = 1104;

    /**
     * At 321 this code lies between the small codes, which end at 81, and 900, so it clashes with
     * no other constant here.
     */
    public static final int DEPOSIT_INITIATE_RESPONSE = 321;

}

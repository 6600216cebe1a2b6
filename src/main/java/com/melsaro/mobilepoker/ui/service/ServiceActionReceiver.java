/*
 * Carries in-process events between app components and the controllers that react to them, using
 * LocalBroadcastManager with the action string doubling as the extra key. sendBroadcast packs one
 * Serializable payload under its action name and posts it through the application context.
 * createServiceReceiverIntentFilter lists the action names a ServiceActionReceiver should match.
 * onReceive then hands each delivered action and payload to every controller in its list, first
 * through handleLocalAction and then through handleAction. The receiver does no routing of its
 * own, so each controller sees each matched action and must ignore those it does not handle.
 */
package com.melsaro.mobilepoker.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;

import java.io.Serializable;
import java.util.List;

public class ServiceActionReceiver extends BroadcastReceiver {

    /**
     * Action names that begin with LOCAL_ form the first block registered by
     * createServiceReceiverIntentFilter. Each string is used twice: as the Intent action the
     * filter matches, and as the extra key under which sendBroadcast stores the payload and
     * onReceive reads it back. Two constants with the same value could not be told apart in
     * onReceive. A new constant therefore needs a value of its own and a matching addAction call,
     * or broadcasts sent with it will not reach this receiver.
     */
    public static final String LOCAL_CURRENCY_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CURRENCY_CHANGE_ACTION";
    public static final String LOCAL_LOGOUT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LOGOUT_ACTION";
    public static final String LOCAL_JOIN_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_TABLE_ACTION";
    public static final String LOCAL_JOIN_PLAY_NOW_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_PLAY_NOW_TABLE_ACTION";
    public static final String LOCAL_SWITCH_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SWITCH_TABLE_ACTION";
    public static final String LOCAL_FETCH_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_FETCH_TABLES_ACTION";
    public static final String LOCAL_LEAVE_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LEAVE_TABLE_ACTION";
    public static final String LOCAL_LOGIN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LOGIN_ACTION";
    public static final String LOCAL_KILL_APP_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_KILL_APP_ACTION";
    public static final String LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION";
    public static final String LOCAL_LARGE_CARDS_GESTURE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LARGE_CARDS_GESTURE_ACTION";
    public static final String LOCAL_OPEN_TABLE_DETAILS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION";
    public static final String LOCAL_USER_INTERACTION_NAVIGATION_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_NAVIGATION_ACTION";
    public static final String LOCAL_USER_INTERACTION_PERFORM_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION";
    public static final String LOCAL_USER_JOINED_LEFT_CLUB_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_USER_JOINED_LEFT_CLUB_ACTION";
    public static final String LOCAL_SEND_CHAT_MESSAGE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_CHAT_MESSAGE_ACTION";
    public static final String LOCAL_OPEN_RECENT_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_RECENT_TABLE_ACTION";
    public static final String LOCAL_TRANSFER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TRANSFER_ACTION";
    public static final String LOCAL_UPDATE_FILTER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_FILTER_ACTION";
    public static final String LOCAL_GET_FILTER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_GET_FILTER_ACTION";
    public static final String LOCAL_SHOW_EMPTY_SEATS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_EMPTY_SEATS_ACTION";
    public static final String LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION";
    public static final String LOCAL_FOLD_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_FOLD_ACTION";
    public static final String LOCAL_CHECK_RAISE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_RAISE_ACTION";
    public static final String LOCAL_SHOW_MACK_COMMANDS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_MACK_COMMANDS_ACTION";
    public static final String LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION";
    public static final String LOCAL_HAND_REPLAY_STOP_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_STOP_ACTION";
    public static final String LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION";
    public static final String LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION";
    public static final String LOCAL_UNLOCK_BUTTON_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_UNLOCK_BUTTON_ACTION";
    public static final String LOCAL_SHOP_SKU_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_SKU_DATA_ACTION";
    public static final String LOCAL_TABLE_SWIPE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_ACTION";
    public static final String LOCAL_TABLE_SWIPE_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_STATUS_ACTION";
    public static final String LOCAL_SET_TABLE_PASSWORD_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SET_TABLE_PASSWORD_ACTION";
    public static final String LOCAL_CUSTOMIZE_SKIN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CUSTOMIZE_SKIN_ACTION";
    public static final String LOCAL_PLAYER_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_INFO_ACTION";
    public static final String LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION";
    public static final String LOCAL_DISCARD_COUNT_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_COUNT_ACTION";
    public static final String LOCAL_DISCARD_CARDS_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION";
    public static final String LOCAL_SELECT_CARD_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION";
    public static final String LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION";
    public static final String LOCAL_LOBBY_RESTART_ACTION = "com.melsaro.mobilepoker.gameservice.LOCAL_LOBBY_RESTART_ACTION";
    public static final String LOCAL_PLAYER_SHOW_FOLDED_CARDS = "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_SHOW_FOLDED_CARDS";
    public static final String LOCAL_NOTIFICATION_PLAYER_TURN = "com.melsaro.mobilepoker.gameservice.LOCAL_NOTIFICATION_PLAYER_TURN";


    /**
     * The remaining constants are registered in the second block of the filter. Their values mix
     * two spellings: a lowercase suffix, as here, and an upper-case suffix that repeats the
     * constant name. Only string equality matters to the filter and to the extra lookup, so the
     * spelling carries no meaning in this class. Changing a value changes both the matched action
     * and the extra key at once, since both come from the same string.
     */
    public static final String RING_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.ringtablesaction";
    public static final String SIT_N_GO_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.sitngoaction";
    public static final String TOURNEY_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.tourneyaction";
    public static final String SPIN_N_GO_TABLES_ACTION = "com.melsaro.mobilepoker.gameservice.spinngoaction";
    public static final String MEMBER_PROFILE_ACTION = "com.melsaro.mobilepoker.gameservice.memberprofile";
    public static final String MEMBER_PROFILE_PREFERENCES_ACTION = "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION";
    public static final String ERROR_ACTION = "com.melsaro.mobilepoker.gameservice.ERROR_ACTION";
    public static final String CHAT_ACTION = "com.melsaro.mobilepoker.gameservice.chat";
    public static final String PLAYER_ONLINE_ACTION = "com.melsaro.mobilepoker.gameservice.playersonline";

    /**
     * These are plain strings with no payload type attached, as is every constant in this class.
     * The Serializable type each action carries is agreed between the sender and the controller
     * that reads it, and nothing in this class checks it.
     */
    public static final String GAME_START_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_START_ACTION";
    public static final String GAME_END_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_END_ACTION";
    public static final String HAND_START_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_START_ACTION";
    public static final String GAME_STATUS_CHANGED_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_STATUS_CHANGED_ACTION";
    public static final String TIME_BANK_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.TIME_BANK_STATUS_ACTION";
    public static final String TIME_BANK_USING_ACTION = "com.melsaro.mobilepoker.gameservice.TIME_BANK_USING_ACTION";

    /**
     * The fold and bid actions are added to the filter as one contiguous run. onReceive gives them
     * no priority over other actions; they reach controllers in the same way, and in the order
     * they are delivered, as any other broadcast.
     */
    public static final String FOLD_ACTION = "com.melsaro.mobilepoker.gameservice.FOLD_ACTION";
    public static final String BID_ANTE_ACTION = "com.melsaro.mobilepoker.gameservice.BID_ANTE_ACTION";
    public static final String BID_SMALL_BLIND_ACTION = "com.melsaro.mobilepoker.gameservice.BID_SMALL_BLIND_ACTION";
    public static final String BID_BIG_BLIND_ACTION = "com.melsaro.mobilepoker.gameservice.BID_BIG_BLIND_ACTION";
    public static final String BID_CHECK_ACTION = "com.melsaro.mobilepoker.gameservice.BID_CHECK_ACTION";
    public static final String BID_BET_ACTION = "com.melsaro.mobilepoker.gameservice.BID_BET_ACTION";
    public static final String BID_CALL_ACTION = "com.melsaro.mobilepoker.gameservice.BID_CALL_ACTION";
    public static final String BID_RAISE_ACTION = "com.melsaro.mobilepoker.gameservice.BID_RAISE_ACTION";
    public static final String BID_ALL_IN_ACTION = "com.melsaro.mobilepoker.gameservice.BID_ALL_IN_ACTION";

    /**
     * These per-hand table events are added to the filter in the block that follows the bids. A
     * receiver built with createServiceReceiverIntentFilter therefore matches each of them.
     */
    public static final String DEALER_ACTION = "com.melsaro.mobilepoker.gameservice.DEALER_ACTION";
    public static final String PLAYER_TURN_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION";
    public static final String PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION";
    public static final String SEND_CARD_HIDDEN_ACTION = "com.melsaro.mobilepoker.gameservice.SEND_CARD_HIDDEN_ACTION";
    public static final String REVAL_CARD_ACTION = "com.melsaro.mobilepoker.gameservice.REVAL_CARD_ACTION";
    public static final String CARD_DISCARD_ACTION = "com.melsaro.mobilepoker.gameservice.CARD_DISCARD_ACTION";
    public static final String RETURN_BACK_MONEY_ACTION = "com.melsaro.mobilepoker.gameservice.RETURN_BACK_MONEY_ACTION";
    public static final String MOVE_TO_POT_ACTION = "com.melsaro.mobilepoker.gameservice.MOVE_TO_POT_ACTION";
    public static final String RUNNING_TWICE_ACTION = "com.melsaro.mobilepoker.gameservice.RUNNING_TWICE_ACTION";
    public static final String COMMUNITY_CARDS_ACTION = "com.melsaro.mobilepoker.gameservice.COMMUNITY_CARDS_ACTION";

    /**
     * Each outcome has its own string. A controller that reacts to any win has to compare against
     * all three names, because the receiver itself does not group them.
     */
    public static final String WINNER_BY_FOLD_ACTION = "com.melsaro.mobilepoker.gameservice.WINNER_BY_FOLD_ACTION";
    public static final String WINNER_BY_SPLIT_ACTION = "com.melsaro.mobilepoker.gameservice.WINNER_BY_SPLIT_ACTION";
    public static final String WINNER_BY_STRONGEST_HAND_ACTION = "com.melsaro.mobilepoker.gameservice.WINNER_BY_STRONGEST_HAND_ACTION";
    public static final String SKIP_NEXT_HAND_ACTION = "com.melsaro.mobilepoker.gameservice.SKIP_NEXT_HAND_ACTION";

    /**
     * If a sender passes null to sendBroadcast for one of these actions, the extra read in
     * onReceive is null. A controller handling them must accept a null payload in that case.
     */
    public static final String PLAYER_BUY_CHIPS_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_BUY_CHIPS_ACTION";
    public static final String PLAYER_LEAVE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_LEAVE_ACTION";
    public static final String PLAYER_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_STATUS_ACTION";
    public static final String PLAYER_TAKE_SEAT_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_TAKE_SEAT_ACTION";
    public static final String PLAYER_SET_RUN_IT_TWICE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_SET_RUN_IT_TWICE_ACTION";

    /**
     * Tournament and table-state actions are matched only by exact string. A controller that wants
     * to tell tournament events apart from ring-table events has to compare the action names
     * itself.
     */
    public static final String TOURNAMENT_CANCELED_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_CANCELED_ACTION";
    public static final String BLIND_LEVEL_ACTION = "com.melsaro.mobilepoker.gameservice.BLIND_LEVEL_ACTION";
    public static final String GAME_PAUSE_ACTION = "com.melsaro.mobilepoker.gameservice.GAME_PAUSE_ACTION";
    public static final String TABLE_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.TABLE_INFO_ACTION";
    public static final String END_OF_HAND_ACTION = "com.melsaro.mobilepoker.gameservice.END_OF_HAND_ACTION";
    public static final String UPDATE_PLAYER_TIME_ACTION = "com.melsaro.mobilepoker.gameservice.UPDATE_PLAYER_TIME_ACTION";

    /**
     * Account and money responses pass through the same receiver and loop as game events. They are
     * delivered to controllers in the order they are delivered, with no separate queue.
     */
    public static final String TRANSACTIONS_HISTORY = "com.melsaro.mobilepoker.gameservice.TRANSACTIONS_HISTORY";
    public static final String REQUEST_WITHDRAWAL_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.REQUEST_WITHDRAWAL_RESPONSE_ACTION";

    /**
     * Several constants in this run drop the _ACTION suffix. They are still ordinary action names
     * and are registered and dispatched exactly like the others.
     */
    public static final String TOURNAMENT_END_RESULT_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_END_RESULT_ACTION";
    public static final String MTT_TABLE_ASSIGNED = "com.melsaro.mobilepoker.gameservice.MTT_TABLE_ASSIGNED";
    public static final String TOURNAMENT_INFORMATION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION";
    public static final String ASK_PLAYER_REBUY_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_REBUY_ACTION";
    public static final String ASK_PLAYER_ADD_ON_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_ADD_ON_ACTION";
    public static final String ASK_PLAYER_RE_ENTRY_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION";
    public static final String TABLE_OPEN_ACTION = "com.melsaro.mobilepoker.gameservice.TABLE_OPEN_ACTION";
    public static final String TOURNAMENT_OPEN_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_ACTION";
    public static final String TOURNAMENT_OPEN_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_TABLE_ACTION";
    public static final String ASK_SHOW_CARD_ACTION = "com.melsaro.mobilepoker.gameservice.ASK_SHOW_CARD_ACTION";
    public static final String LIVE_LOBBY_TOURNAMENT_ACTION = "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_TOURNAMENT_ACTION";
    public static final String LIVE_LOBBY_SELECTED_ACTION = "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_SELECTED_ACTION";
    public static final String LIVE_LOBBY_RING_ACTION = "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_RING_ACTION";
    public static final String TOURNAMENT_SUMMARY_UPDATED_ACTION = "com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION";
    public static final String SETTINGS_ACTION = "com.melsaro.mobilepoker.gameservice.SETTINGS_ACTION";
    public static final String HAND_REPLAY_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_REPLAY_DATA_ACTION";
    public static final String INFO_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_PLAYER_ACTION";
    public static final String INFO_CURRENCY_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_CURRENCY_ACTION";
    public static final String INFO_TOURNAMENT_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_TOURNAMENT_ACTION";
    public static final String INFO_TABLE_ACTION = "com.melsaro.mobilepoker.gameservice.INFO_TABLE_ACTION";
    public static final String HAND_STRENGTH_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_STRENGTH_DATA_ACTION";
    public static final String UPLOAD_AVATAR_ACTION = "com.melsaro.mobilepoker.gameservice.UPLOAD_AVATAR_ACTION";
    public static final String GIFTS_ACTION = "com.melsaro.mobilepoker.gameservice.GIFTS_ACTION";
    public static final String TIP_UPGRADE_ACTION = "com.melsaro.mobilepoker.gameservice.TIP_UPGRADE_ACTION";
    public static final String TIP_CHANGE_ACTION = "com.melsaro.mobilepoker.gameservice.TIP_CHANGE_ACTION";
    public static final String DEALER_TIP_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.DEALER_TIP_STATUS_ACTION";
    public static final String PLAYER_WAITING_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_WAITING_ACTION";
    public static final String CURRENCIES_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.CURRENCIES_INFO_ACTION";
    public static final String PLAYER_BALANCE_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_BALANCE_ACTION";
    public static final String ACCOUNT_SET_REFERRAL_ACTION = "com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION";
    public static final String GOOGLE_PAY_VERIFIED = "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED";
    public static final String BLIND_INFORMATION = "com.melsaro.mobilepoker.gameservice.BLIND_INFORMATION";
    public static final String DEPOSIT_INITIATE_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.DEPOSIT_INITIATE_RESPONSE_ACTION";
    public static final String TICKETS_ACTION = "com.melsaro.mobilepoker.gameservice.TICKETS_ACTION";
    public static final String TRANSFER_MONEY_ACTION = "com.melsaro.mobilepoker.gameservice.TRANSFER_MONEY_ACTION";
    public static final String MESSAGE_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.MESSAGE_INFO_ACTION";
    public static final String PRIVATE_TABLE_PASSWORD_ACTION = "com.melsaro.mobilepoker.gameservice.PRIVATE_TABLE_PASSWORD_ACTION";
    public static final String APP_READY_TO_USE_ACTION = "com.melsaro.mobilepoker.gameservice.APP_READY_TO_USE_ACTION";
    public static final String CONNECT_RESPONSE_ACTION = "com.melsaro.mobilepoker.gameservice.CONNECT_RESPONSE_ACTION";
    public static final String POT_RESULT_ACTION = "com.melsaro.mobilepoker.gameservice.POT_RESULT_ACTION";
    public static final String DEPOSIT_GATEWAYS = "com.melsaro.mobilepoker.gameservice.DEPOSIT_GATEWAYS";
    public static final String WITHDRAW_GATEWAYS = "com.melsaro.mobilepoker.gameservice.WITHDRAW_GATEWAYS";
    public static final String SKIN_SETTINGS = "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS";
    public static final String APP_UPDATE = "com.melsaro.mobilepoker.gameservice.APP_UPDATE";
    public static final String THEMES = "com.melsaro.mobilepoker.gameservice.THEMES";
    public static final String HAND_HISTORY_ACTION = "com.melsaro.mobilepoker.gameservice.HAND_HISTORY_ACTION";
    public static final String POT_DONATION_ACTION = "com.melsaro.mobilepoker.gameservice.POT_DONATION_ACTION";
    public static final String ROCK_PLAYER_ACTION = "com.melsaro.mobilepoker.gameservice.ROCK_PLAYER_ACTION";
    public static final String BID_ROCK_ACTION = "com.melsaro.mobilepoker.gameservice.BID_ROCK_ACTION";
    public static final String BID_STRADDLE_ACTION = "com.melsaro.mobilepoker.gameservice.BID_STRADDLE_ACTION";
    public static final String SPIN_N_GO_MULTIPLIER = "com.melsaro.mobilepoker.gameservice.SPIN_N_GO_MULTIPLIER";
    public static final String SELF_EXCLUDE = "com.melsaro.mobilepoker.gameservice.SELF_EXCLUDE";
    public static final String REPLACE_CARDS_PERIOD_OVER_ACTION = "com.melsaro.mobilepoker.gameservice.REPLACE_CARDS_PERIOD_OVER_ACTION";
    public static final String PLAYER_LEVEL_STATUS_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_LEVEL_STATUS_ACTION";
    public static final String GIFT_UNLOCKED_ACTION = "com.melsaro.mobilepoker.gameservice.GIFT_UNLOCKED_ACTION";
    public static final String REINSTALL_ACTION = "com.melsaro.mobilepoker.gameservice.REINSTALL_ACTION";
    public static final String MIX_TABLE_VARIANT_UPDATE_ACTION = "com.melsaro.mobilepoker.gameservice.MIX_TABLE_VARIANT_UPDATE_ACTION";
    public static final String MIX_TABLE_DETAILS_ACTION = "com.melsaro.mobilepoker.gameservice.MIX_TABLE_DETAILS_ACTION";
    public static final String CASINO_AUTH_TOKEN_ACTION = "com.melsaro.mobilepoker.gameservice.CASINO_AUTH_TOKEN_ACTION";
    public static final String SPLIT_POT_ACTION = "com.melsaro.mobilepoker.gameservice.SPLIT_POT_ACTION";
    public static final String VERSION_LOGS = "com.melsaro.mobilepoker.gameservice.VERSION_LOGS";
    public static final String RABBIT_HUNTING_ACTION = "com.melsaro.mobilepoker.gameservice.RABBIT_HUNTING_ACTION";
    public static final String STARTED_RABBIT_HUNTING_ACTION = "com.melsaro.mobilepoker.gameservice.STARTED_RABBIT_HUNTING_ACTION";
    public static final String BOUNTY_RING_COLLECT = "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_COLLECT";
    public static final String BOUNTY_RING_AWARD = "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_AWARD";
    public static final String PLAYER_PRIVATE_DATA_ACTION = "com.melsaro.mobilepoker.gameservice.PLAYER_PRIVATE_DATA_ACTION";
    public static final String CASINOS_INFO_ACTION = "com.melsaro.mobilepoker.gameservice.CASINOS_INFO_ACTION";

    /**
     * These are the controllers that onReceive notifies. The list is kept by reference as passed
     * to the constructor and is never changed by this class. Its order is the order in which
     * controllers see each broadcast.
     */
    private final List<ActionController> actionControllers;

    /**
     * A null list makes onReceive throw at the first delivered broadcast, because the loop
     * dereferences it. An empty list makes the receiver drop every broadcast it receives. This
     * class does not register itself, so the instance has to be registered elsewhere with the
     * filter from createServiceReceiverIntentFilter to receive anything.
     */
    public ServiceActionReceiver(List<ActionController> actionControllers) {
        this.actionControllers = actionControllers;
    }

    /**
     * This runs once per matched broadcast. With LocalBroadcastManager, delivery happens on the
     * main thread, so slow work in a controller delays later broadcasts and the UI alike.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action tells which constant matched. It is also the extra key that holds the
        // payload, because sendBroadcast stores the payload under the action string.
        String action = intent.getAction();
        // For example, with two controllers and a FOLD_ACTION broadcast, the calls run: first
        // controller handleLocalAction, first controller handleAction, second controller
        // handleLocalAction, second controller handleAction. An exception from one controller
        // propagates out of onReceive, and the controllers after it are not called for that
        // broadcast.
        for (ActionController actionController : actionControllers) {
            // The extra is looked up afresh for each call. When the payload was stored under a
            // different key or none was sent, getSerializableExtra returns null and the controller
            // receives null.
            actionController.handleLocalAction(action, intent.getSerializableExtra(action));
            // Both methods receive every matched action, whether LOCAL_ or not. Nothing here
            // checks the prefix, so how work is split between the two methods is up to each
            // controller.
            actionController.handleAction(action, intent.getSerializableExtra(action));
        }
    }

    /**
     * The method is static, so any component can post without holding a receiver or a Context. The
     * payload must be Serializable because it travels as an Intent extra. A null payload is
     * allowed and arrives as a null extra.
     */
    public static void sendBroadcast(Serializable serializable, String action) {
        // The action string decides which filters match. An action that is absent from
        // createServiceReceiverIntentFilter is still sent, but never reaches a receiver registered
        // with that filter.
        Intent intent = new Intent(action);
        // Keying the extra by the action string lets onReceive find the payload without a separate
        // key per action. Sender and receiver must both follow this rule, so an Intent built
        // elsewhere with a different key arrives with a null payload.
        intent.putExtra(action, serializable);
        // The call uses the application context from PokerApplication, so it depends on that
        // context being available. LocalBroadcastManager keeps the broadcast inside this process
        // and queues it, so onReceive runs later rather than inside this call. The returned flag,
        // which says whether any receiver matched, is ignored.
        LocalBroadcastManager.getInstance(PokerApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * This builds a fresh filter on each call, listing the action names this receiver is meant to
     * match. The local and private blocks are grouped only for reading. IntentFilter treats all
     * actions alike, and a broadcast matches if its action equals any one of them.
     */
    public static IntentFilter createServiceReceiverIntentFilter() {
        IntentFilter filter = new IntentFilter();

        //REGISTERING LOCAL ACTIONS
        filter.addAction(LOCAL_CURRENCY_CHANGE_ACTION);
        filter.addAction(LOCAL_JOIN_TABLE_ACTION);
        filter.addAction(LOCAL_JOIN_PLAY_NOW_TABLE_ACTION);
        filter.addAction(LOCAL_LOGOUT_ACTION);
        filter.addAction(LOCAL_LOGIN_ACTION);
        filter.addAction(LOCAL_SWITCH_TABLE_ACTION);
        filter.addAction(LOCAL_FETCH_TABLES_ACTION);
        filter.addAction(LOCAL_LEAVE_TABLE_ACTION);
        filter.addAction(LOCAL_KILL_APP_ACTION);
        filter.addAction(LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION);
        filter.addAction(LOCAL_LARGE_CARDS_GESTURE_ACTION);
        filter.addAction(LOCAL_OPEN_TABLE_DETAILS_ACTION);
        filter.addAction(LOCAL_USER_INTERACTION_NAVIGATION_ACTION);
        filter.addAction(LOCAL_USER_INTERACTION_PERFORM_ACTION);
        filter.addAction(LOCAL_USER_JOINED_LEFT_CLUB_ACTION);
        filter.addAction(LOCAL_SEND_CHAT_MESSAGE_ACTION);
        filter.addAction(LOCAL_OPEN_RECENT_TABLE_ACTION);
        filter.addAction(LOCAL_TRANSFER_ACTION);
        filter.addAction(LOCAL_UPDATE_FILTER_ACTION);
        filter.addAction(LOCAL_GET_FILTER_ACTION);
        filter.addAction(LOCAL_SHOW_EMPTY_SEATS_ACTION);
        filter.addAction(LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION);
        filter.addAction(LOCAL_FOLD_ACTION);
        filter.addAction(LOCAL_CHECK_RAISE_ACTION);
        filter.addAction(LOCAL_SHOW_MACK_COMMANDS_ACTION);
        filter.addAction(LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION);
        filter.addAction(LOCAL_HAND_REPLAY_STOP_ACTION);
        filter.addAction(LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION);
        filter.addAction(LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION);
        filter.addAction(LOCAL_UNLOCK_BUTTON_ACTION);
        filter.addAction(LOCAL_SHOP_SKU_DATA_ACTION);
        filter.addAction(LOCAL_TABLE_SWIPE_ACTION);
        filter.addAction(LOCAL_TABLE_SWIPE_STATUS_ACTION);
        filter.addAction(LOCAL_SET_TABLE_PASSWORD_ACTION);
        filter.addAction(LOCAL_CUSTOMIZE_SKIN_ACTION);
        filter.addAction(LOCAL_PLAYER_INFO_ACTION);
        filter.addAction(LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION);
        filter.addAction(LOCAL_DISCARD_COUNT_ACTION);
        filter.addAction(LOCAL_DISCARD_CARDS_ACTION);
        filter.addAction(LOCAL_SELECT_CARD_ACTION);
        filter.addAction(LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION);
        filter.addAction(LOCAL_LOBBY_RESTART_ACTION);
        filter.addAction(LOCAL_PLAYER_SHOW_FOLDED_CARDS);
        filter.addAction(LOCAL_NOTIFICATION_PLAYER_TURN);

        //REGISTERING PRIVATE ACTION
        filter.addAction(RING_TABLES_ACTION);
        // This block registers the actions not prefixed LOCAL_. Matching does not depend on the
        // order of the addAction calls, so a new action can be added anywhere in the method.
        filter.addAction(SIT_N_GO_TABLES_ACTION);
        filter.addAction(TOURNEY_TABLES_ACTION);
        filter.addAction(SPIN_N_GO_TABLES_ACTION);
        filter.addAction(MEMBER_PROFILE_ACTION);
        filter.addAction(ERROR_ACTION);
        filter.addAction(CHAT_ACTION);
        filter.addAction(PLAYER_ONLINE_ACTION);
        filter.addAction(GAME_START_ACTION);
        filter.addAction(GAME_END_ACTION);
        filter.addAction(HAND_START_ACTION);
        filter.addAction(GAME_STATUS_CHANGED_ACTION);
        filter.addAction(TIME_BANK_STATUS_ACTION);
        filter.addAction(TIME_BANK_USING_ACTION);


        // These fold and bid actions are registered alongside LOCAL_FOLD_ACTION and
        // LOCAL_CHECK_RAISE_ACTION from the first block. Both kinds arrive at the same controller
        // methods, and each controller has to tell them apart by name.
        filter.addAction(FOLD_ACTION);
        filter.addAction(BID_ANTE_ACTION);
        filter.addAction(BID_SMALL_BLIND_ACTION);
        filter.addAction(BID_BIG_BLIND_ACTION);
        filter.addAction(BID_CHECK_ACTION);
        filter.addAction(BID_BET_ACTION);
        filter.addAction(BID_CALL_ACTION);
        filter.addAction(BID_RAISE_ACTION);
        filter.addAction(BID_ALL_IN_ACTION);

        // Dealer, turn and card actions are registered together here. Removing one of these lines
        // stops a receiver built from this filter from seeing that action, even though
        // sendBroadcast still sends it.
        filter.addAction(DEALER_ACTION);
        filter.addAction(PLAYER_TURN_CHANGE_ACTION);
        filter.addAction(PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION);
        filter.addAction(SEND_CARD_HIDDEN_ACTION);
        filter.addAction(REVAL_CARD_ACTION);
        filter.addAction(CARD_DISCARD_ACTION);
        filter.addAction(RETURN_BACK_MONEY_ACTION);
        filter.addAction(MOVE_TO_POT_ACTION);
        filter.addAction(RUNNING_TWICE_ACTION);
        filter.addAction(COMMUNITY_CARDS_ACTION);
        filter.addAction(WINNER_BY_FOLD_ACTION);
        filter.addAction(WINNER_BY_SPLIT_ACTION);
        filter.addAction(WINNER_BY_STRONGEST_HAND_ACTION);
        filter.addAction(SKIP_NEXT_HAND_ACTION);
        filter.addAction(PLAYER_BUY_CHIPS_ACTION);
        filter.addAction(PLAYER_LEAVE_ACTION);
        filter.addAction(PLAYER_STATUS_ACTION);
        filter.addAction(PLAYER_TAKE_SEAT_ACTION);
        filter.addAction(PLAYER_SET_RUN_IT_TWICE_ACTION);
        filter.addAction(TOURNAMENT_CANCELED_ACTION);
        filter.addAction(TOURNAMENT_END_RESULT_ACTION);
        filter.addAction(BLIND_LEVEL_ACTION);
        filter.addAction(GAME_PAUSE_ACTION);

        // Table, tournament, account and lobby actions follow. Placement here carries no meaning:
        // MEMBER_PROFILE_PREFERENCES_ACTION, for instance, is declared near the top of the class
        // but added in this run.
        filter.addAction(TABLE_INFO_ACTION);
        filter.addAction(END_OF_HAND_ACTION);
        filter.addAction(UPDATE_PLAYER_TIME_ACTION);
        filter.addAction(TRANSACTIONS_HISTORY);
        filter.addAction(REQUEST_WITHDRAWAL_RESPONSE_ACTION);
        filter.addAction(MTT_TABLE_ASSIGNED);
        filter.addAction(TOURNAMENT_INFORMATION);
        filter.addAction(ASK_PLAYER_REBUY_ACTION);
        filter.addAction(ASK_PLAYER_ADD_ON_ACTION);
        filter.addAction(ASK_PLAYER_RE_ENTRY_ACTION);
        filter.addAction(TABLE_OPEN_ACTION);
        filter.addAction(TOURNAMENT_OPEN_ACTION);
        filter.addAction(TOURNAMENT_OPEN_TABLE_ACTION);
        filter.addAction(ASK_SHOW_CARD_ACTION);
        filter.addAction(LIVE_LOBBY_TOURNAMENT_ACTION);
        filter.addAction(LIVE_LOBBY_SELECTED_ACTION);
        filter.addAction(LIVE_LOBBY_RING_ACTION);
        filter.addAction(TOURNAMENT_SUMMARY_UPDATED_ACTION);
        filter.addAction(SETTINGS_ACTION);
        filter.addAction(HAND_REPLAY_DATA_ACTION);
        filter.addAction(INFO_PLAYER_ACTION);
        filter.addAction(INFO_CURRENCY_ACTION);
        filter.addAction(INFO_TOURNAMENT_ACTION);
        filter.addAction(INFO_TABLE_ACTION);
        filter.addAction(HAND_STRENGTH_DATA_ACTION);
        filter.addAction(UPLOAD_AVATAR_ACTION);
        filter.addAction(GIFTS_ACTION);
        filter.addAction(TIP_UPGRADE_ACTION);
        filter.addAction(TIP_CHANGE_ACTION);
        filter.addAction(DEALER_TIP_STATUS_ACTION);
        filter.addAction(PLAYER_WAITING_ACTION);
        filter.addAction(MEMBER_PROFILE_PREFERENCES_ACTION);
        filter.addAction(CURRENCIES_INFO_ACTION);
        filter.addAction(PLAYER_BALANCE_ACTION);
        filter.addAction(ACCOUNT_SET_REFERRAL_ACTION);
        filter.addAction(GOOGLE_PAY_VERIFIED);
        filter.addAction(BLIND_INFORMATION);
        filter.addAction(DEPOSIT_INITIATE_RESPONSE_ACTION);
        filter.addAction(TICKETS_ACTION);
        filter.addAction(TRANSFER_MONEY_ACTION);
        filter.addAction(MESSAGE_INFO_ACTION);
        filter.addAction(PRIVATE_TABLE_PASSWORD_ACTION);
        filter.addAction(APP_READY_TO_USE_ACTION);
        filter.addAction(CONNECT_RESPONSE_ACTION);
        filter.addAction(POT_RESULT_ACTION);
        filter.addAction(DEPOSIT_GATEWAYS);
        filter.addAction(WITHDRAW_GATEWAYS);
        filter.addAction(SKIN_SETTINGS);
        filter.addAction(APP_UPDATE);
        filter.addAction(THEMES);
        filter.addAction(HAND_HISTORY_ACTION);
        filter.addAction(POT_DONATION_ACTION);
        filter.addAction(ROCK_PLAYER_ACTION);
        filter.addAction(BID_ROCK_ACTION);
        filter.addAction(BID_STRADDLE_ACTION);
        filter.addAction(SPIN_N_GO_MULTIPLIER);
        filter.addAction(SELF_EXCLUDE);
        filter.addAction(REPLACE_CARDS_PERIOD_OVER_ACTION);
        filter.addAction(PLAYER_LEVEL_STATUS_ACTION);
        filter.addAction(GIFT_UNLOCKED_ACTION);
        filter.addAction(REINSTALL_ACTION);
        filter.addAction(MIX_TABLE_VARIANT_UPDATE_ACTION);
        filter.addAction(MIX_TABLE_DETAILS_ACTION);
        filter.addAction(CASINO_AUTH_TOKEN_ACTION);
        filter.addAction(SPLIT_POT_ACTION);
        filter.addAction(VERSION_LOGS);
        filter.addAction(RABBIT_HUNTING_ACTION);
        filter.addAction(STARTED_RABBIT_HUNTING_ACTION);
        filter.addAction(BOUNTY_RING_COLLECT);
        filter.addAction(BOUNTY_RING_AWARD);
        filter.addAction(PLAYER_PRIVATE_DATA_ACTION);
        filter.addAction(CASINOS_INFO_ACTION);

        // The caller owns the returned filter. Because each call builds a new one, changes made to
        // it do not affect later calls.
        return filter;
    }

}

/*
 * Turns app-internal requests into broadcasts. sendMessage takes a LocalMessageRequest, unwraps
 * its payload and ResponseType, and hands them to handleMessage. handleMessage switches on the
 * type and calls one private handler per case. Each handler passes the payload, or null for types
 * that carry none, with a fixed action string to ServiceActionReceiver.sendBroadcast, so that
 * string is what tells the other side which message arrived. Logging comes after dispatch. The
 * class keeps no state beyond its log tag, so calls don't depend on each other or on their order.
 */
package com.melsaro.mobilepoker.communication.local;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCardSelectedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalChatMessageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCheckRaiseData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardCountData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDiscardCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalGetFiltersData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLargeCardsGestureData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenBuyChipsDialogData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenRecentTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopSkuData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowNoteForPlayerData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTableSwipedData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalTransferData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.util.LoggingUtil;

/**
 * Every request that reaches handleMessage normally ends in one sendBroadcast call, or in a debug
 * log line for a type that has no case.
 */
public class LocalMessageHandlerImpl implements MessageHandler {
    /**
     * One tag is shared by the Log.d call in handleMessage and the LoggingUtil calls in
     * sendMessage, so all output of this class filters under one name.
     */
    private static final String TAG = "LocalMessageHandlerImpl";

    /**
     * Dispatches on responseType alone and casts baseObject to the data class its case expects. A
     * payload of another class throws ClassCastException before any broadcast. A null payload
     * passes the cast and reaches sendBroadcast as null. A null responseType throws
     * NullPointerException at the switch. Calling this directly skips the logging done in
     * sendMessage.
     */
    @Override
    public void handleMessage(BaseObject baseObject, ResponseType responseType) {
        switch (responseType) {
            // Response type and action string don't always share a name: LOCAL_DEFAULT_CURRENCY
            // becomes LOCAL_CURRENCY_CHANGE_ACTION. To find a receiver, follow the handler's
            // string, not the enum name.
            case LOCAL_DEFAULT_CURRENCY:
                handleLocalCurrencyChange((LocalDefaultCurrencyData) baseObject);
                break;
            case LOCAL_JOIN_TABLE:
                handleJoinTable((LocalJoinTableData) baseObject);
                break;
            // Types like this carry no data: the handler takes no argument and baseObject is
            // ignored, so any value, null included, is accepted.
            case LOCAL_JOIN_PLAY_NOW_TABLE:
                handleJoinPlayNowTable();
                break;
            case LOCAL_LOGOUT:
                handleLogout();
                break;
            case LOCAL_LOGIN:
                handleLogin((LocalLoginData) baseObject);
                break;
            case LOCAL_FETCH_TABLES:
                handleFetchTables((LocalFetchTablesData) baseObject);
                break;
            case LOCAL_LEAVE_TABLE:
                handleLeaveTable((LocalLeaveTableData) baseObject);
                break;
            case LOCAL_KILL_APP:
                handleKillApp();
                break;
            // LOCAL_USER_INTERACTION goes out as LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION with
            // no payload, another case whose action name differs from its type.
            case LOCAL_USER_INTERACTION:
                handleLocalUserInteraction();
                break;
            case LOCAL_LARGE_CARDS_GESTURE:
                handleLocalLargeCardsGesture((LocalLargeCardsGestureData) baseObject);
                break;
            case LOCAL_OPEN_TABLE_DETAILS:
                handleLocalOpenTableDetails((LocalOpenTableDetailsData) baseObject);
                break;
            case LOCAL_USER_NAVIGATE_ACTION:
                handleLocalUserInteractionNavigation((LocalUserInteractionNavigationData) baseObject);
                break;
            case LOCAL_USER_PERFORM_ACTION:
                handleLocalUserInteractionPerform((LocalUserInteractionPerformActionData) baseObject);
                break;
            case LOCAL_USER_JOINED_LEFT_CLUB:
                handleUserJoinedLeftClub((LocalUserIsInClubData) baseObject);
                break;
            case LOCAL_SEND_CHAT_MESSAGE:
                handleSendChatMessage((LocalChatMessageData) baseObject);
                break;
            case LOCAL_OPEN_RECENT_TABLE_MESSAGE:
                handleOpenRecentTableMessage((LocalOpenRecentTableData) baseObject);
                break;
            case LOCAL_TRANSFER_MESSAGE:
                handleTransferMessage((LocalTransferData) baseObject);
                break;
            case LOCAL_UPDATE_FILTER_MESSAGE:
                handleUpdateFilter((LocalUpdateFilterData) baseObject);
                break;
            case LOCAL_GET_FILTERS_MESSAGE:
                handleGetFilters((LocalGetFiltersData) baseObject);
                break;
            case LOCAL_SHOW_EMPTY_SEATS_MESSAGE:
                handleShowEmptySeats((LocalShowEmptySeatsData) baseObject);
                break;
            case LOCAL_SHOW_NOTE_FOR_PLAYER_MESSAGE:
                handleShowNoteForPlayer((LocalShowNoteForPlayerData) baseObject);
                break;
            case LOCAL_FOLD_MESSAGE:
                handleFold();
                break;
            case LOCAL_CHECK_RAISE_MESSAGE:
                handleCheckRaise((LocalCheckRaiseData) baseObject);
                break;
            case LOCAL_SHOW_MACK_COMMANDS_MESSAGE:
                handleShowMackCommands();
                break;
            case LOCAL_HAND_REPLAY_STOP_MESSAGE:
                handleHandReplayStop();
                break;
            case LOCAL_HAND_REPLAY_PLAY_PAUSE_MESSAGE:
                handleHandReplayPlayPause();
                break;
            case LOCAL_HAND_REPLAY_SKIP_NEXT_MESSAGE:
                handleHandReplaySkipNext();
                break;
            case LOCAL_OPEN_BUY_CHIPS_DIALOG_MESSAGE:
                handleOpenBuyChipsDialog((LocalOpenBuyChipsDialogData) baseObject);
                break;
            // LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE maps to handleUnlockButtonClicked and
            // LOCAL_UNLOCK_BUTTON_ACTION, so renaming one of these names leaves the others as they
            // are.
            case LOCAL_UNLOCK_BONUS_DIALOG_MESSAGE:
                handleUnlockButtonClicked();
                break;
            case LOCAL_SHOP_SKU_DATA_MESSAGE:
                handleShopSkuData((LocalShopSkuData) baseObject);
                break;
            case LOCAL_TABLE_SWIPE_MESSAGE:
                handleTableSwipe((LocalTableSwipedData) baseObject);
                break;
            case LOCAL_TABLE_SWIPE_STATUS_MESSAGE:
                handleTableSwipeStatus((LocalSwipeToMoveData) baseObject);
                break;
            case LOCAL_SET_TABLE_PASSWORD_MESSAGE:
                handleSetTablePassword((LocalSetPasswordData) baseObject);
                break;
            case LOCAL_CUSTOMIZE_SKIN_MESSAGE:
                handleCustomizeSkin((LocalCustomizeSkinData) baseObject);
                break;
            case LOCAL_PLAYER_INFO_MESSAGE:
                handlePlayerInfoMessage((LocalPlayerInfoData) baseObject);
                break;
            case LOCAL_PLAYER_SHOW_FOLDED_CARDS:
                handleShowFoldedCards((LocalPlayerShowFoldedCardsData) baseObject);
                break;
            case LOCAL_PLAY_NOW_FILTERS_UPDATE_MESSAGE:
                handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData) baseObject);
                break;
            case LOCAL_DISCARD_COUNT_MESSAGE:
                handleDiscardCount((LocalDiscardCardCountData) baseObject);
                break;
            case LOCAL_DISCARD_CARDS_MESSAGE:
                handleDiscardCards((LocalDiscardCardsData) baseObject);
                break;
            case LOCAL_CARD_SELECTED:
                handleCardSelected((LocalCardSelectedData) baseObject);
                break;
            case LOCAL_CHECK_IF_USER_IS_LOGGED_IN:
                handleCheckIfUserIsLoggedIn();
                break;
            case LOCAL_LOBBY_RESTART:
                handleLobbyRestart();
                break;
            case LOCAL_NOTIFICATION_PLAYER_TURN:
                handleNotificationPlayerTurn((LocalNotificationPlayerTurnChangeData) baseObject);
                break;
            // SWITCH_TABLE is the only case label without the LOCAL_ prefix, yet it still ends in
            // LOCAL_SWITCH_TABLE_ACTION like the rest.
            case SWITCH_TABLE:
                switchTable((LocalSwitchTableData) baseObject);
                break;
            // A type with no case is dropped after a debug line and no exception reaches the
            // caller. A new ResponseType does nothing here until a case and a handler are added.
            default:
                Log.d(TAG, "Local Message not handled: " + responseType.getValue());
        }
    }

    /**
     * baseObject must be a LocalMessageRequest; anything else throws ClassCastException before any
     * dispatch or logging.
     */
    @Override
    public void sendMessage(BaseObject baseObject) {
        LocalMessageRequest localMessageRequest = (LocalMessageRequest) baseObject;
        BaseObject data = localMessageRequest.getData();
        // Dispatch runs first, so a ClassCastException from a mismatched payload, or any exception
        // thrown inside a handler, propagates out and skips the logging below.
        handleMessage(data, localMessageRequest.getResponseType());
        // Serialization happens after dispatch and only for logging. Login and table password
        // requests are logged by response type only, so their payload stays out of the log.
        try {
            if (data instanceof LocalLoginData || data instanceof LocalSetPasswordData) {
                LoggingUtil.log(TAG, "Local message sent: " + localMessageRequest.getResponseType());
            } else {
                // Every other request is logged as the JSON of the whole request, payload
                // included, as produced by toJson.
                LoggingUtil.log(TAG, localMessageRequest.toJson());
            }
        } catch (JsonProcessingException e) {
            // A serialization failure only loses the log line. The broadcast has already gone out,
            // and the exception is not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Like every handler below, this one only passes its argument and a fixed action string to
     * sendBroadcast, so all routing past this point depends on that exact string.
     */
    private void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData localNotificationPlayerTurnChangeData) {
        ServiceActionReceiver.sendBroadcast(localNotificationPlayerTurnChangeData, "com.melsaro.mobilepoker.gameservice.LOCAL_NOTIFICATION_PLAYER_TURN");
    }

    private void handleShowFoldedCards(LocalPlayerShowFoldedCardsData localPlayerShowFoldedCardsData) {
        ServiceActionReceiver.sendBroadcast(localPlayerShowFoldedCardsData, "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_SHOW_FOLDED_CARDS");
    }

    /**
     * Handlers without payload pass null as the data argument, so whatever handles these actions
     * gets no object to read.
     */
    private void handleLobbyRestart() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_LOBBY_RESTART_ACTION");
    }

    /**
     * Only sends the check request. This method returns void, so any answer has to come back by
     * another path.
     */
    private void handleCheckIfUserIsLoggedIn() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION");
    }

    /**
     * Card selection, discard count and discard cards travel as three separate actions, each with
     * its own data class.
     */
    private void handleCardSelected(LocalCardSelectedData localCardSelectedData) {
        ServiceActionReceiver.sendBroadcast(localCardSelectedData, "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION");
    }

    private void handleDiscardCards(LocalDiscardCardsData localDiscardCardsData) {
        ServiceActionReceiver.sendBroadcast(localDiscardCardsData, "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION");
    }

    private void handleDiscardCount(LocalDiscardCardCountData localDiscardCardCountData) {
        ServiceActionReceiver.sendBroadcast(localDiscardCardCountData, "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_COUNT_ACTION");
    }

    /**
     * Play-now filter updates have their own action, separate from LOCAL_UPDATE_FILTER_ACTION used
     * by handleUpdateFilter.
     */
    private void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData localPlayNowFiltersUpdateData) {
        ServiceActionReceiver.sendBroadcast(localPlayNowFiltersUpdateData, "com.melsaro.mobilepoker.gameservice.LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION");
    }

    private void handlePlayerInfoMessage(LocalPlayerInfoData localPlayerInfoMessage) {
        ServiceActionReceiver.sendBroadcast(localPlayerInfoMessage, "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_INFO_ACTION");
    }

    private void handleCustomizeSkin(LocalCustomizeSkinData localCustomizeSkinData) {
        ServiceActionReceiver.sendBroadcast(localCustomizeSkinData, "com.melsaro.mobilepoker.gameservice.LOCAL_CUSTOMIZE_SKIN_ACTION");
    }

    /**
     * Joining a chosen table carries LocalJoinTableData, while the play-now join below sends null,
     * so this code supplies no table for it.
     */
    private void handleJoinTable(LocalJoinTableData localJoinTableData) {
        ServiceActionReceiver.sendBroadcast(localJoinTableData, "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_TABLE_ACTION");
    }

    private void handleJoinPlayNowTable() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_PLAY_NOW_TABLE_ACTION");
    }

    /**
     * Named without the handle prefix; within this class it is reached only from the SWITCH_TABLE
     * case.
     */
    private void switchTable(LocalSwitchTableData localSwitchTableData) {
        ServiceActionReceiver.sendBroadcast(localSwitchTableData, "com.melsaro.mobilepoker.gameservice.LOCAL_SWITCH_TABLE_ACTION");
    }


    private void handleLocalCurrencyChange(LocalDefaultCurrencyData localDefaultCurrencyData) {
        ServiceActionReceiver.sendBroadcast(localDefaultCurrencyData, "com.melsaro.mobilepoker.gameservice.LOCAL_CURRENCY_CHANGE_ACTION");
    }

    /**
     * Logout, like kill-app further down, broadcasts null data, so what happens next rests
     * entirely on the receiver of the action.
     */
    private void handleLogout() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_LOGOUT_ACTION");
    }

    private void handleLogin(LocalLoginData localLoginData) {
        // The login payload is broadcast as is; sendMessage logs only its response type.
        ServiceActionReceiver.sendBroadcast(localLoginData, "com.melsaro.mobilepoker.gameservice.LOCAL_LOGIN_ACTION");
    }

    private void handleFetchTables(LocalFetchTablesData localFetchTablesData) {
        ServiceActionReceiver.sendBroadcast(localFetchTablesData, "com.melsaro.mobilepoker.gameservice.LOCAL_FETCH_TABLES_ACTION");
    }

    /**
     * Leaving a table carries LocalLeaveTableData, unlike logout and kill-app, which send none.
     */
    private void handleLeaveTable(LocalLeaveTableData localLeaveTableData) {
        ServiceActionReceiver.sendBroadcast(localLeaveTableData, "com.melsaro.mobilepoker.gameservice.LOCAL_LEAVE_TABLE_ACTION");
    }

    private void handleKillApp() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_KILL_APP_ACTION");
    }

    private void handleLocalUserInteraction() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION");
    }

    /**
     * This class reads no field of any payload. Data classes can change without touching this
     * file, apart from the casts in handleMessage.
     */
    private void handleLocalLargeCardsGesture(LocalLargeCardsGestureData localLargeCardsGestureData) {
        ServiceActionReceiver.sendBroadcast(localLargeCardsGestureData, "com.melsaro.mobilepoker.gameservice.LOCAL_LARGE_CARDS_GESTURE_ACTION");
    }

    private void handleLocalOpenTableDetails(LocalOpenTableDetailsData localOpenTableDetailsData) {
        ServiceActionReceiver.sendBroadcast(localOpenTableDetailsData, "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION");
    }

    /**
     * Navigation and perform-action interactions are separate actions with separate data classes,
     * unlike the interaction broadcast above, which has no payload.
     */
    private void handleLocalUserInteractionNavigation(LocalUserInteractionNavigationData localUserNavigateActionData) {
        ServiceActionReceiver.sendBroadcast(localUserNavigateActionData, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_NAVIGATION_ACTION");
    }

    private void handleLocalUserInteractionPerform(LocalUserInteractionPerformActionData localUserPerformActionData) {
        ServiceActionReceiver.sendBroadcast(localUserPerformActionData, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION");
    }

    private void handleUserJoinedLeftClub(LocalUserIsInClubData localUserIsInClubData) {
        ServiceActionReceiver.sendBroadcast(localUserIsInClubData, "com.melsaro.mobilepoker.gameservice.LOCAL_USER_JOINED_LEFT_CLUB_ACTION");
    }

    /**
     * Chat text in LocalChatMessageData is also written to the log by sendMessage, because only
     * login and table password data are kept out.
     */
    private void handleSendChatMessage(LocalChatMessageData localChatMessageData) {
        ServiceActionReceiver.sendBroadcast(localChatMessageData, "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_CHAT_MESSAGE_ACTION");
    }

    private void handleOpenRecentTableMessage(LocalOpenRecentTableData localOpenRecentTableData) {
        ServiceActionReceiver.sendBroadcast(localOpenRecentTableData, "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_RECENT_TABLE_ACTION");
    }

    private void handleTransferMessage(LocalTransferData localTransferData) {
        ServiceActionReceiver.sendBroadcast(localTransferData, "com.melsaro.mobilepoker.gameservice.LOCAL_TRANSFER_ACTION");
    }

    private void handleUpdateFilter(LocalUpdateFilterData localUpdateFilterData) {
        ServiceActionReceiver.sendBroadcast(localUpdateFilterData, "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_FILTER_ACTION");
    }

    /**
     * Filter reads use LOCAL_GET_FILTER_ACTION, singular, while updates use
     * LOCAL_UPDATE_FILTER_ACTION, so copy the exact strings when matching on them.
     */
    private void handleGetFilters(LocalGetFiltersData localGetFiltersData) {
        ServiceActionReceiver.sendBroadcast(localGetFiltersData, "com.melsaro.mobilepoker.gameservice.LOCAL_GET_FILTER_ACTION");
    }

    private void handleShowEmptySeats(LocalShowEmptySeatsData localShowEmptySeatsData) {
        ServiceActionReceiver.sendBroadcast(localShowEmptySeatsData, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_EMPTY_SEATS_ACTION");
    }

    private void handleShowNoteForPlayer(LocalShowNoteForPlayerData localShowNoteForPlayerData) {
        ServiceActionReceiver.sendBroadcast(localShowNoteForPlayerData, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION");
    }

    /**
     * Fold sends no data, while check/raise below carries LocalCheckRaiseData. The betting choice
     * is told apart by which action is sent.
     */
    private void handleFold() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_FOLD_ACTION");
    }

    private void handleCheckRaise(LocalCheckRaiseData localCheckRaiseData) {
        ServiceActionReceiver.sendBroadcast(localCheckRaiseData, "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_RAISE_ACTION");
    }

    /**
     * No payload, like the three hand-replay controls that follow. Each replay control is its own
     * action rather than one action with a flag.
     */
    private void handleShowMackCommands() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_MACK_COMMANDS_ACTION");
    }

    private void handleHandReplayStop() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_STOP_ACTION");
    }

    private void handleHandReplayPlayPause() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION");
    }

    private void handleHandReplaySkipNext() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION");
    }

    /**
     * The buy-chips dialog request carries LocalOpenBuyChipsDialogData, while the unlock action
     * below sends null.
     */
    private void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData localOpenBuyChipsDialogData) {
        ServiceActionReceiver.sendBroadcast(localOpenBuyChipsDialogData, "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION");
    }

    private void handleUnlockButtonClicked() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.LOCAL_UNLOCK_BUTTON_ACTION");
    }

    /**
     * Forwards the SKU payload unchanged, and sendMessage logs it in full.
     */
    private void handleShopSkuData(LocalShopSkuData localShopSkuData) {
        ServiceActionReceiver.sendBroadcast(localShopSkuData, "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_SKU_DATA_ACTION");
    }

    /**
     * Swipe and swipe status are two actions: the swipe with LocalTableSwipedData, and its status
     * with LocalSwipeToMoveData, whose name differs from its type
     * LOCAL_TABLE_SWIPE_STATUS_MESSAGE.
     */
    private void handleTableSwipe(LocalTableSwipedData localTableSwipedData) {
        ServiceActionReceiver.sendBroadcast(localTableSwipedData, "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_ACTION");
    }

    private void handleTableSwipeStatus(LocalSwipeToMoveData localSwipeToMoveData) {
        ServiceActionReceiver.sendBroadcast(localSwipeToMoveData, "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_STATUS_ACTION");
    }

    private void handleSetTablePassword(LocalSetPasswordData localSetPasswordData) {
        // The table password travels in the broadcast payload; sendMessage logs only its
        // response type.
        ServiceActionReceiver.sendBroadcast(localSetPasswordData, "com.melsaro.mobilepoker.gameservice.LOCAL_SET_TABLE_PASSWORD_ACTION");
    }
}

/*
 * Routes action strings, each paired with a Serializable payload, to typed protected hooks that
 * subclasses override. Every hook in this class has an empty body, so any action a subclass does
 * not override is accepted and dropped. handleLocalAction covers actions raised inside the app,
 * and handleAction covers the rest, mostly data types from the server message packages; each casts
 * the payload to the type its hook expects. Separately, the class keeps a set of callbacks of type
 * T, the subclass's generic argument, which callers add, remove, clear and walk one at a time with
 * iterate. The two dispatchers never touch that set, so it is the only mutable state here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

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
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CasinoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DepositInitiateResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameEndData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerSetRunItTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RunningTwiceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentCanceledData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;
import com.melsaro.mobilepoker.ui.lobby.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

/**
 * Generic base for controllers. T is the callback type that a subclass fixes in its extends
 * clause, and the constructor reads it back by reflection. Subclasses override only the hooks they
 * care about and inherit the empty ones for everything else.
 */
public class DefaultController<T extends Callback> implements ActionController {

    /**
     * Runtime class of T, resolved once in the constructor and returned by getCallbackClass.
     * Because it is final, adding or removing callbacks never changes it.
     */
    private final Class<T> mTClass;
    /**
     * Registered callbacks together with the walking position that iterate uses. The field is
     * created empty here and is emptied, not replaced, by releaseCallbacks.
     */
    private CallbackSet<T> callbackSet = new CallbackSet<>();

    /**
     * Reads T from the direct superclass's first type argument, so the object must belong to a
     * subclass written as extends DefaultController<Foo>; for example, class TableController
     * extends DefaultController<TableCallback> yields TableCallback.class. Creating
     * DefaultController itself, or a subclass whose direct parent is written without type
     * arguments, makes getGenericSuperclass return a plain Class, and the ParameterizedType cast
     * throws ClassCastException. A type argument that is itself generic, such as Foo<Bar>, fails
     * the cast to Class the same way.
     */
    public DefaultController() {
        // Callback type is taken from the subclass's generic argument
        this.mTClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }


    /**
     * Passes the callback straight to CallbackSet.add with no null check here. The set it joins is
     * the same one iterate walks.
     */
    public void addCallback(T callback) {
        callbackSet.add(callback);
    }

    /**
     * Delegates to CallbackSet.remove on the same set that iterate walks. What happens for a
     * callback that was never added is left to CallbackSet.
     */
    public void removeCallback(T callback) {
        callbackSet.remove(callback);
    }

    /**
     * Drops every registered callback through CallbackSet.clear. The field keeps the same set
     * object, so addCallback works again right after.
     */
    public void releaseCallbacks() {
        callbackSet.clear();
    }

    /**
     * Hands out one callback per call. While hasNext reports more, it returns moveToNext's result;
     * on the first call that finds none, it resets the position and returns null. If the set holds
     * A and B and its position starts at the beginning, successive calls return A, B, then null.
     * Callers should loop until null: a loop that breaks early skips the reset, so the next caller
     * resumes mid-set. An empty set returns null on the very first call.
     */
    public T iterate() {
        if (callbackSet.hasNext()) {
            return callbackSet.moveToNext();
        } else {
            // The reset happens only on this exhausted branch. The call that performs it still
            // returns null; it does not start over at the first callback.
            callbackSet.resetPosition();
        }

        return null;
    }

    /**
     * Returns the Class object for T that the constructor resolved. Its isInstance and cast
     * methods work on objects whose type is unknown at compile time.
     */
    public Class<T> getCallbackClass() {
        return this.mTClass;
    }

    /**
     * Dispatches in-app actions to their hooks. A null action throws NullPointerException from the
     * string switch, and an unlisted action is ignored because this switch has no default. Each
     * payload is cast to the hook's parameter type, so a payload of the wrong class throws
     * ClassCastException. A null payload casts fine and reaches the hook as null, except in the
     * switch-table case.
     */
    @Override
    public void handleLocalAction(String action, Serializable data) {
        switch (action) {
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CUSTOMIZE_SKIN_ACTION":
                handleCustomizeSkin((LocalCustomizeSkinData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LOGIN_ACTION":
                handleLogin((LocalLoginData) data);
                break;
            // Logout carries no payload, and data is never read for it.
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LOGOUT_ACTION":
                handleLogout();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_INFO_ACTION":
                handlePlayerInfo((LocalPlayerInfoData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CURRENCY_CHANGE_ACTION":
                handleDefaultCurrencyChanged((LocalDefaultCurrencyData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_JOINED_LEFT_CLUB_ACTION":
                handleUserInClub((LocalUserIsInClubData) data);
                break;
            // Kill runs two hooks in a fixed order: handleKillApplication, then handleKillService.
            // An override of the second can rely on the first having already returned. The payload
            // is not read.
            case "com.melsaro.mobilepoker.gameservice.LOCAL_KILL_APP_ACTION":
                handleKillApplication();
                handleKillService();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_ACTION":
                handleTableSwiped((LocalTableSwipedData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LEAVE_TABLE_ACTION":
                handleLeaveTableLocal((LocalLeaveTableData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_TABLE_DETAILS_ACTION":
                handleOpenTableDetailsLocal((LocalOpenTableDetailsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_TABLE_ACTION":
                handleJoinTable((LocalJoinTableData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SWITCH_TABLE_ACTION":
                // Unlike the other cases, this one unwraps the payload itself, so only the int
                // table id reaches the hook. A null payload makes the getTableId call throw
                // NullPointerException.
                final int tableId = ((LocalSwitchTableData) data).getTableId();
                handleSwitchTable(tableId);
                break;
            // Lobby restart, like logout, unlock and the replay controls, carries no payload, and
            // its hook takes no argument.
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LOBBY_RESTART_ACTION":
                handleLobbyRestart();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SEND_CHAT_MESSAGE_ACTION":
                handleSendChatMessage((LocalChatMessageData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_RECENT_TABLE_ACTION":
                handleOpenRecentTableMessage((LocalOpenRecentTableData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_LARGE_CARDS_GESTURE_ACTION":
                handleLargeCardsGesture((LocalLargeCardsGestureData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_FETCH_TABLES_ACTION":
                handleFetchTables((LocalFetchTablesData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_MACK_COMMANDS_ACTION":
                handleShowMackCommands();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_EMPTY_SEATS_ACTION":
                handleShowEmptySeats((LocalShowEmptySeatsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION":
                handleShowNoteForPlayer((LocalShowNoteForPlayerData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION":
                handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_PLAYER_SHOW_FOLDED_CARDS":
                handlePlayerShowFoldedCards((LocalPlayerShowFoldedCardsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_NOTIFICATION_PLAYER_TURN":
                handleNotificationPlayerTurn((LocalNotificationPlayerTurnChangeData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_GET_FILTER_ACTION":
                handleGetFilters((LocalGetFiltersData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_UPDATE_FILTER_ACTION":
                handleFilterUpdate((LocalUpdateFilterData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SET_TABLE_PASSWORD_ACTION":
                handleSetPassword((LocalSetPasswordData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_NAVIGATION_ACTION":
                handleUserInteractionNavigation((LocalUserInteractionNavigationData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_UNLOCK_BUTTON_ACTION":
                handleUnlockButtonClicked();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_PERFORM_ACTION":
                handleUserInteractionPerform((LocalUserInteractionPerformActionData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SHOP_SKU_DATA_ACTION":
                handleShopSkuData((LocalShopSkuData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TRANSFER_ACTION":
                handleTransferMessage((LocalTransferData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION":
                handleCheckIfUserIsLoggedIn();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_JOIN_PLAY_NOW_TABLE_ACTION":
                handleJoinPlayNowTable();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_SELECT_CARD_ACTION":
                handleSelectCard((LocalCardSelectedData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_CARDS_ACTION":
                handleDiscardCards((LocalDiscardCardsData) data);
                break;
            // The local fold reads no payload and calls the no-argument handleFold. That overload
            // is separate from the FOLD_ACTION hook in handleAction, which takes
            // PlayerBidActionData.
            case "com.melsaro.mobilepoker.gameservice.LOCAL_FOLD_ACTION":
                handleFold();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_CHECK_RAISE_ACTION":
                handleCheckRaise((LocalCheckRaiseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_STOP_ACTION":
                handleHandReplayStop();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION":
                handleHandReplayPlayPause();
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION":
                handleHandReplaySkipNext();
                break;
            // Discard count and table swipe status are the last local actions. Any other string
            // reaching this method falls out of the switch unhandled.
            case "com.melsaro.mobilepoker.gameservice.LOCAL_DISCARD_COUNT_ACTION":
                handleDiscardCount((LocalDiscardCardCountData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_TABLE_SWIPE_STATUS_ACTION":
                handleTableSwipeStatus((LocalSwipeToMoveData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION":
                handleOpenBuyChipsDialog((LocalOpenBuyChipsDialogData) data);
                break;
        }
    }

    /**
     * Dispatches the remaining action strings, mostly server message data, to hooks. As in
     * handleLocalAction, a null action throws NullPointerException and a payload of the wrong type
     * throws ClassCastException. The explicit default does nothing, so unknown actions are
     * dropped.
     */
    @Override
    public void handleAction(String action, Serializable data) {
        switch (action) {
            case "com.melsaro.mobilepoker.gameservice.APP_READY_TO_USE_ACTION":
                handleAppReadyToUse();
                break;
            // This action has a LOCAL_ prefix but is routed only by this method. handleLocalAction
            // has no case for it, so sending it there has no effect.
            case "com.melsaro.mobilepoker.gameservice.LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION":
                handleUserInteraction();
                break;
            case "com.melsaro.mobilepoker.gameservice.CONNECT_RESPONSE_ACTION":
                // The payload must be a boxed Integer, because the cast unboxes it. A null payload
                // throws NullPointerException, and a Long or String throws ClassCastException.
                int connectStatus = (int) data;
                handleConnectResponse(connectStatus);
                break;
            // Four lobby list actions share one case and one hook, so handleTableSummaries cannot
            // tell from its argument which list arrived. The ArrayList cast is unchecked: only the
            // list class is verified here, and an element of another type fails later, wherever it
            // is read as TableSummariesData.
            case "com.melsaro.mobilepoker.gameservice.ringtablesaction":
            case "com.melsaro.mobilepoker.gameservice.tourneyaction":
            case "com.melsaro.mobilepoker.gameservice.spinngoaction":
            case "com.melsaro.mobilepoker.gameservice.sitngoaction":
                ArrayList<TableSummariesData> tableList = (ArrayList<TableSummariesData>) data;
                handleTableSummaries(tableList);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_START_ACTION":
                handleGameStart((GameStartData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_PAUSE_ACTION":
                handleGamePause((GamePauseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.DEALER_TIP_STATUS_ACTION":
                handleDealerTipStatus((DealerTipStatusData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION":
                handlePlayerTurnChange((PlayerTurnChangeData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.chat":
                handleChat((ChatData) data);
                break;
            // The server fold goes to the handleFold overload that takes PlayerBidActionData, not
            // to the no-argument local one.
            case "com.melsaro.mobilepoker.gameservice.FOLD_ACTION":
                handleFold((PlayerBidActionData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TABLE_INFO_ACTION":
                handleTableInfo((TableInformationData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_END_ACTION":
                handleGameEnd((GameEndData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.END_OF_HAND_ACTION":
                handleEndOfHand((EndOfHandData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PRIVATE_TABLE_PASSWORD_ACTION":
                handlePrivateTablePasswordResponse((PrivateTablePasswordData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GAME_STATUS_CHANGED_ACTION":
                handleGameStatusChanged((GameStatusChangedData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_WAITING_ACTION":
                handlePlayerWaitingData((PlayerWaitingData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_STATUS_ACTION":
                handlePlayerStatus((PlayerStatusData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_PRIVATE_DATA_ACTION":
                handlePlayerPrivateData((PlayerPrivateData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.SETTINGS_ACTION":
                handleSettings((SettingsData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GIFT_UNLOCKED_ACTION":
                final GiftUnlockedData dataGift = (GiftUnlockedData) data;
                handleGiftUnlocked(dataGift);
                break;
            case "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS":
                final SkinSettingsData skinSettingsData = (SkinSettingsData) data;
                handleSkinSettings(skinSettingsData);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_TAKE_SEAT_ACTION":
                handlePlayerTakeSeat((PlayerTakeSeatData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.RETURN_BACK_MONEY_ACTION":
                handleReturnBackMoney((ReturnBackMoneyData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.SEND_CARD_HIDDEN_ACTION":
                handleSendCardHidden((SendCardHiddenData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_LEAVE_ACTION":
                handlePlayerLeave((PlayerLeaveData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ERROR_ACTION":
                handleError((ErrorData) data);
                break;
            // TIP_CHANGE and TIP_UPGRADE both carry TipResponseData. Only the action string
            // decides whether handleTipChange or handleTipUpgrade runs.
            case "com.melsaro.mobilepoker.gameservice.TIP_CHANGE_ACTION":
                handleTipChange((TipResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION":
                handleMemberPreferences((MemberProfilePreferencesMessageData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TIP_UPGRADE_ACTION":
                handleTipUpgrade((TipResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.RUNNING_TWICE_ACTION":
                handleRunTwice((RunningTwiceData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.SELF_EXCLUDE":
                handleSelfExclude((SelfExcludeData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.UPLOAD_AVATAR_ACTION":
                handleAvatarUpload((AvatarUploadData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.UPDATE_PLAYER_TIME_ACTION":
                handleUpdatePlayerTime((UpdatePlayerTimeData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ASK_SHOW_CARD_ACTION":
                handleAskShowCard((AskShowCardData) data);
                break;
            // The deposit and withdraw gateway lists share the PaymentGatewayData element type but
            // reach different hooks. Like every list cast in this switch, this one checks only
            // that the payload is an ArrayList.
            case "com.melsaro.mobilepoker.gameservice.DEPOSIT_GATEWAYS":
                handleDepositGateways((ArrayList<PaymentGatewayData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GIFTS_ACTION":
                handleGiftsData((ArrayList<GiftData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_CURRENCY_ACTION":
                handleInfoCurrency((InfoCurrencyData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.CURRENCIES_INFO_ACTION":
                handleCurrenciesInfo((ArrayList<CurrencyData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.CASINOS_INFO_ACTION":
                handleCasinosInfoData((ArrayList<CasinoInfoData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_TABLE_ACTION":
                handleInfoTable((InfoTableData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_PLAYER_ACTION":
                handleInfoPlayer((InfoPlayerData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.INFO_TOURNAMENT_ACTION":
                handleInfoTournament((InfoTournamentData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.POT_RESULT_ACTION":
                handlePotResultResponse((PotData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.WITHDRAW_GATEWAYS":
                handleWithdrawGateways((ArrayList<PaymentGatewayData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TRANSFER_MONEY_ACTION":
                handleTransferMoneyResponse((TransferMoneyData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.REQUEST_WITHDRAWAL_RESPONSE_ACTION":
                handleRequestWithdrawalResponse((RequestWithdrawalResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.CASINO_AUTH_TOKEN_ACTION":
                handleCasinoAuthToken((CasinoData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TICKETS_ACTION":
                handleTicketsResponse((ArrayList<Ticket>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.MESSAGE_INFO_ACTION":
                handleMessageInfoResponse((MessageInfoData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED":
                final VerifyPurchaseResponse response = (VerifyPurchaseResponse) data;
                handlePaymentVerified(response);
                break;
            case "com.melsaro.mobilepoker.gameservice.THEMES":
                handleThemes((ArrayList<PokerTheme>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.memberprofile":
                handleMemberProfile((MemberProfileMessageData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.DEPOSIT_INITIATE_RESPONSE_ACTION":
                handleDepositResponse((DepositInitiateResponseData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.REINSTALL_ACTION":
                handleReinstall((ReinstallData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.BLIND_INFORMATION":
                handleBlindInformation((ArrayList<BlindData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION":
                final AccountSetReferralData accountSetReferralData = (AccountSetReferralData) data;
                handleSetAccountReferral(accountSetReferralData);
                break;
            case "com.melsaro.mobilepoker.gameservice.VERSION_LOGS":
                ArrayList<VersionLog> versionLogs = (ArrayList<VersionLog>) data;
                handleVersionLogs(versionLogs);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_LEVEL_STATUS_ACTION":
                handlePlayerLevelStatus((PlayerLevelStatusData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.APP_UPDATE":
                handleAppUpdate((AppUpdateData) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.playersonline":
                StatsPlayerOnlineData statsPlayerOnlineData = (StatsPlayerOnlineData) data;
                handlePlayerOnline(statsPlayerOnlineData);
                break;
            case "com.melsaro.mobilepoker.gameservice.TRANSACTIONS_HISTORY":
                handleTransactionHistory((ArrayList<TransactionsHistoryData>) data);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION":
                TournamentSummaries tournamentSummaries = (TournamentSummaries) data;
                handleTournamentSummaryUpdated(tournamentSummaries);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION":
                handleTournamentInformationData((TournamentInformationData) data);
                break;
            // The status and using actions both carry TimeBankStatusData, and only the action
            // string tells them apart.
            case "com.melsaro.mobilepoker.gameservice.TIME_BANK_STATUS_ACTION":
                final TimeBankStatusData dataTimeBankSuccess = (TimeBankStatusData) data;
                handleTimeBankStatus(dataTimeBankSuccess);
                break;
            case "com.melsaro.mobilepoker.gameservice.TIME_BANK_USING_ACTION":
                final TimeBankStatusData dataTimeBankError = (TimeBankStatusData) data;
                handleTimeBankUsing(dataTimeBankError);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_CANCELED_ACTION":
                final TournamentCanceledData tournamentCanceledData = (TournamentCanceledData) data;
                handelTournamentCanceled(tournamentCanceledData);
                break;
            case "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_TOURNAMENT_ACTION":
                LiveLobbyTournamentData liveLobbyTournamentData = (LiveLobbyTournamentData) data;
                handleLiveLobbyTournament(liveLobbyTournamentData);
                break;
            case "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_RING_ACTION":
                LiveLobbyRingData liveLobbyRingData = (LiveLobbyRingData) data;
                handleLiveLobbyRing(liveLobbyRingData);
                break;
            case "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_SELECTED_ACTION":
                LiveLobbySelectedData liveLobbySelectedData = (LiveLobbySelectedData) data;
                handleLiveLobbySelected(liveLobbySelectedData);
                break;
            case "com.melsaro.mobilepoker.gameservice.MIX_TABLE_DETAILS_ACTION":
                MixTableDetailsData mixTableDetailsData = (MixTableDetailsData) data;
                handleMixTableDetails(mixTableDetailsData);
                break;
            // TABLE_OPEN carries a single TableSummariesData, whereas the four lobby list actions
            // above deliver a whole list of the same type to a different hook.
            case "com.melsaro.mobilepoker.gameservice.TABLE_OPEN_ACTION":
                TableSummariesData tableSummariesData = (TableSummariesData) data;
                handleTableOpen(tableSummariesData);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_ACTION":
                TournamentSummaries summaries = (TournamentSummaries) data;
                handleTournamentOpen(summaries);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_TABLE_ACTION":
                TournamentDetailsTableData openTableData = (TournamentDetailsTableData) data;
                handleTournamentTableOpen(openTableData);
                break;
            case "com.melsaro.mobilepoker.gameservice.RABBIT_HUNTING_ACTION":
                final RabbitHuntingData rabitHinting = (RabbitHuntingData) data;
                handleRabbitHunting(rabitHinting);
                break;
            case "com.melsaro.mobilepoker.gameservice.STARTED_RABBIT_HUNTING_ACTION":
                final StartedRabbitHuntingData startedRabitHinting = (StartedRabbitHuntingData) data;
                handleStartedRabbitHunting(startedRabitHinting);
                break;
            case "com.melsaro.mobilepoker.gameservice.ROCK_PLAYER_ACTION":
                final RockPlayerData rockPlayerData = (RockPlayerData) data;
                handleRockPlayer(rockPlayerData);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_STRENGTH_DATA_ACTION":
                final HandStrengthData handStrengthData = (HandStrengthData) data;
                handleHandStrengthData(handStrengthData);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_BUY_CHIPS_ACTION":
                final PlayerBuyChipsData playerBuyChipsData = (PlayerBuyChipsData) data;
                handlePlayerBuyChipsHand(playerBuyChipsData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_COLLECT":
                BountyRingData bountyRingDataCollect = (BountyRingData) data;
                handleBountyRingCollect(bountyRingDataCollect);
                break;
            case "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_AWARD":
                BountyRingData bountyRingDataAward = (BountyRingData) data;
                handleBountyRingAward(bountyRingDataAward);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_SET_RUN_IT_TWICE_ACTION":
                PlayerSetRunItTwiceData playerSetRunItTwiceData = (PlayerSetRunItTwiceData) data;
                handleSetRunItTwice(playerSetRunItTwiceData);
                break;
            case "com.melsaro.mobilepoker.gameservice.REVAL_CARD_ACTION":
                RevealCardData revealCardData = (RevealCardData) data;
                handleRevealCard(revealCardData);
                break;
            case "com.melsaro.mobilepoker.gameservice.SKIP_NEXT_HAND_ACTION":
                SkipNextHandData skipNextHandData = (SkipNextHandData) data;
                handleSkipNextHand(skipNextHandData);
                break;
            case "com.melsaro.mobilepoker.gameservice.MTT_TABLE_ASSIGNED":
                MTTTableAssignedData mttTableAssignedData = (MTTTableAssignedData) data;
                handleMTTTableAssignedData(mttTableAssignedData);
                break;
            case "com.melsaro.mobilepoker.gameservice.SPIN_N_GO_MULTIPLIER":
                SpinNGoMultiplierData spinNGoMultiplierData = (SpinNGoMultiplierData) data;
                handleSpinNGoMultiplier(spinNGoMultiplierData);
                break;
            case "com.melsaro.mobilepoker.gameservice.MIX_TABLE_VARIANT_UPDATE_ACTION":
                MixVariantTableData mixVariantTableData = (MixVariantTableData) data;
                handleMixTableVariantUpdate(mixVariantTableData);
                break;
            case "com.melsaro.mobilepoker.gameservice.DEALER_ACTION":
                DealerData dealerData = (DealerData) data;
                handleDealer(dealerData);
                break;
            case "com.melsaro.mobilepoker.gameservice.COMMUNITY_CARDS_ACTION":
                CommunityCardsData communityCardsData = (CommunityCardsData) data;
                handleCommunityCards(communityCardsData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BLIND_LEVEL_ACTION":
                BlindLevelData blindLevelData = (BlindLevelData) data;
                handelBlindLevel(blindLevelData);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_BALANCE_ACTION":
                PlayerBalanceData playerBalanceData = (PlayerBalanceData) data;
                handlePlayerBalance(playerBalanceData);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_START_ACTION":
                HandStartData handStartData = (HandStartData) data;
                handleHandStart(handStartData);
                break;
            // The bid cases from here down all cast to PlayerBidActionData. They differ only in
            // which hook runs, one hook per bid kind from ante through all-in.
            case "com.melsaro.mobilepoker.gameservice.BID_ANTE_ACTION":
                PlayerBidActionData playerBidAnteActionData = (PlayerBidActionData) data;
                handleBidAnte(playerBidAnteActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_BIG_BLIND_ACTION":
                PlayerBidActionData playerBidBigBlindActionData = (PlayerBidActionData) data;
                handleBidBigBlind(playerBidBigBlindActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_SMALL_BLIND_ACTION":
                PlayerBidActionData playerBidSmallBlindActionData = (PlayerBidActionData) data;
                handleBidSmallBlind(playerBidSmallBlindActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_ROCK_ACTION":
                PlayerBidActionData playerBidRockActionData = (PlayerBidActionData) data;
                handleBidRock(playerBidRockActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_STRADDLE_ACTION":
                PlayerBidActionData playerBidStraddleActionData = (PlayerBidActionData) data;
                handleBidStraddle(playerBidStraddleActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_CALL_ACTION":
                PlayerBidActionData playerBidCallActionData = (PlayerBidActionData) data;
                handleBidCall(playerBidCallActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_CHECK_ACTION":
                PlayerBidActionData playerBidCheckActionData = (PlayerBidActionData) data;
                handleBidCheck(playerBidCheckActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_RAISE_ACTION":
                PlayerBidActionData playerBidRaiseActionData = (PlayerBidActionData) data;
                handleBidRaise(playerBidRaiseActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_BET_ACTION":
                PlayerBidActionData playerBidBetActionData = (PlayerBidActionData) data;
                handleBidBet(playerBidBetActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.BID_ALL_IN_ACTION":
                PlayerBidActionData playerBidAllInActionData = (PlayerBidActionData) data;
                handleBidAllIn(playerBidAllInActionData);
                break;
            case "com.melsaro.mobilepoker.gameservice.POT_DONATION_ACTION":
                PotDonationData potDonationData = (PotDonationData) data;
                handlePotDonation(potDonationData);
                break;
            // MOVE_TO_POT and SPLIT_POT both carry MoveToPotData but reach handleMoveToPotMoney
            // and handleSplitPot respectively.
            case "com.melsaro.mobilepoker.gameservice.MOVE_TO_POT_ACTION":
                MoveToPotData splitPotData = (MoveToPotData) data;
                handleMoveToPotMoney(splitPotData);
                break;
            case "com.melsaro.mobilepoker.gameservice.CARD_DISCARD_ACTION":
                CardDiscardData cardDiscardData = (CardDiscardData) data;
                handleCardDiscard(cardDiscardData);
                break;
            // The three winner actions share WinnerData and are separated only by the action
            // string: strongest hand, fold and split each have their own hook.
            case "com.melsaro.mobilepoker.gameservice.WINNER_BY_STRONGEST_HAND_ACTION":
                final WinnerData winnerData = (WinnerData) data;
                handleWinnerByStrongestHand(winnerData);
                break;
            case "com.melsaro.mobilepoker.gameservice.WINNER_BY_FOLD_ACTION":
                final WinnerData winnerDataFold = (WinnerData) data;
                handleWinnerByFold(winnerDataFold);
                break;
            case "com.melsaro.mobilepoker.gameservice.WINNER_BY_SPLIT_ACTION":
                final WinnerData winnerDataSplit = (WinnerData) data;
                handleWinnerBySplit(winnerDataSplit);
                break;
            case "com.melsaro.mobilepoker.gameservice.SPLIT_POT_ACTION":
                MoveToPotData splitPot = (MoveToPotData) data;
                handleSplitPot(splitPot);
                break;
            case "com.melsaro.mobilepoker.gameservice.REPLACE_CARDS_PERIOD_OVER_ACTION":
                ReplaceCardsOverData replaceCardsOverData = (ReplaceCardsOverData) data;
                handleReplaceCardsOver(replaceCardsOverData);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_HISTORY_ACTION":
                HandHistoryData handHistoryData = (HandHistoryData) data;
                handleHandHistoryData(handHistoryData);
                break;
            case "com.melsaro.mobilepoker.gameservice.HAND_REPLAY_DATA_ACTION":
                HandReplayData handReplayData = (HandReplayData) data;
                handleHandReplayData(handReplayData);
                break;
            case "com.melsaro.mobilepoker.gameservice.PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION":
                PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData = (PlayerReplaceCardsTurnChangeData) data;
                handlePlayerCardReplaceTurnChange(playerReplaceCardsTurnChangeData);
                break;
            case "com.melsaro.mobilepoker.gameservice.TOURNAMENT_END_RESULT_ACTION":
                TournamentEndResultData tournamentEndResultData = (TournamentEndResultData) data;
                handleTournamentEndResult(tournamentEndResultData);
                break;
            // Re-entry, rebuy and add-on offers each cast to their own data type and call hooks
            // whose names start with askPlayer instead of handle.
            case "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION":
                AskPlayerReEntryData askPlayerReEntryData = (AskPlayerReEntryData) data;
                askPlayerReEntryData(askPlayerReEntryData);
                break;
            case "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_REBUY_ACTION":
                AskPlayerRebuyData askPlayerRebuyData = (AskPlayerRebuyData) data;
                askPlayerReBuyData(askPlayerRebuyData);
                break;
            case "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_ADD_ON_ACTION":
                AskPlayerAddOnData askPlayerAddOnData = (AskPlayerAddOnData) data;
                askPlayerAddOnData(askPlayerAddOnData);
                break;
            // Unknown actions land here and are dropped without any effect.
            default:
                break;
        }
    }

    /**
     * Reached from APP_READY_TO_USE_ACTION in handleAction. The action has no payload, and this
     * base version does nothing.
     */
    protected void handleAppReadyToUse() {
    }

    /**
     * Receives the int that handleAction unboxed from the CONNECT_RESPONSE_ACTION payload. The
     * parameter is named testMode but holds that value.
     */
    protected void handleConnectResponse(int testMode) {
    }

    /**
     * Reached from LOCAL_LOGIN_ACTION. The payload arrives as LocalLoginData, or null if the
     * sender passed none.
     */
    protected void handleLogin(LocalLoginData LocalLoginData) {
    }

    /**
     * Shared by the ring, tourney, spin and sit lobby actions. The list is the same object the
     * sender passed, cast without checking its elements.
     */
    protected void handleTableSummaries(ArrayList<TableSummariesData> tableList) {
    }

    /**
     * Reached from LOCAL_CUSTOMIZE_SKIN_ACTION with its payload cast to LocalCustomizeSkinData.
     */
    protected void handleCustomizeSkin(LocalCustomizeSkinData LocalCustomizeSkinData) {
    }

    /**
     * Reached from GAME_START_ACTION. Empty unless a subclass overrides it.
     */
    protected void handleGameStart(GameStartData gameStartData) {
    }

    /**
     * Reached from LOCAL_LOGOUT_ACTION, which carries no data.
     */
    protected void handleLogout() {
    }

    /**
     * Reached from LOCAL_PLAYER_INFO_ACTION with LocalPlayerInfoData.
     */
    protected void handlePlayerInfo(LocalPlayerInfoData localPlayerInfoData) {
    }

    /**
     * Reached from GAME_PAUSE_ACTION with GamePauseData.
     */
    protected void handleGamePause(GamePauseData gamePauseData) {
    }

    /**
     * Reached from DEALER_TIP_STATUS_ACTION. Its data type comes from a different package than
     * most server payloads here.
     */
    protected void handleDealerTipStatus(DealerTipStatusData dealerTipStatusData) {
    }

    /**
     * Reached from PLAYER_TURN_CHANGE_ACTION. The in-app notification variant goes to
     * handleNotificationPlayerTurn instead.
     */
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
    }

    /**
     * Server fold hook, fed by FOLD_ACTION, taking the same PlayerBidActionData type as the bid
     * hooks.
     */
    protected void handleFold(PlayerBidActionData playerBidActionData) {
    }

    /**
     * Reached from TABLE_INFO_ACTION. INFO_TABLE_ACTION is a separate action with a separate hook,
     * handleInfoTable.
     */
    protected void handleTableInfo(TableInformationData tableInformationData) {
    }

    /**
     * Reached from GAME_END_ACTION with GameEndData.
     */
    protected void handleGameEnd(GameEndData gameEndData) {
    }

    /**
     * Reached from END_OF_HAND_ACTION with EndOfHandData.
     */
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
    }

    /**
     * Local request side of table passwords, fed by LOCAL_SET_TABLE_PASSWORD_ACTION.
     */
    protected void handleSetPassword(LocalSetPasswordData localSetPasswordData) {
    }

    /**
     * Server side of table passwords, fed by PRIVATE_TABLE_PASSWORD_ACTION.
     */
    protected void handlePrivateTablePasswordResponse(PrivateTablePasswordData privateTablePasswordData) {
    }

    /**
     * Reached from GAME_STATUS_CHANGED_ACTION with GameStatusChangedData.
     */
    protected void handleGameStatusChanged(GameStatusChangedData gameStatusChangedData) {
    }

    /**
     * Reached from PLAYER_WAITING_ACTION with PlayerWaitingData.
     */
    protected void handlePlayerWaitingData(PlayerWaitingData playerWaitingData) {
    }

    /**
     * Reached from PLAYER_STATUS_ACTION with PlayerStatusData.
     */
    protected void handlePlayerStatus(PlayerStatusData playerStatusData) {
    }

    /**
     * Reached from PLAYER_PRIVATE_DATA_ACTION with PlayerPrivateData.
     */
    protected void handlePlayerPrivateData(PlayerPrivateData playerPrivateData) {
    }

    /**
     * Reached from SETTINGS_ACTION. SKIN_SETTINGS has its own hook, handleSkinSettings.
     */
    protected void handleSettings(SettingsData settingsData) {
    }

    /**
     * Reached from LOCAL_SELECT_CARD_ACTION with LocalCardSelectedData.
     */
    protected void handleSelectCard(LocalCardSelectedData localCardSelectedData) {
    }

    /**
     * Reached from LOCAL_DISCARD_CARDS_ACTION. The count variant goes to handleDiscardCount.
     */
    protected void handleDiscardCards(LocalDiscardCardsData localDiscardCardsData) {
    }

    /**
     * No-argument fold hook, reached only from LOCAL_FOLD_ACTION in handleLocalAction.
     */
    protected void handleFold() {
    }

    /**
     * Reached from LOCAL_JOIN_PLAY_NOW_TABLE_ACTION, which carries no data.
     */
    protected void handleJoinPlayNowTable() {
    }

    /**
     * Reached from LOCAL_CHECK_RAISE_ACTION with LocalCheckRaiseData.
     */
    protected void handleCheckRaise(LocalCheckRaiseData checkRaiseData) {
    }

    /**
     * Local transfer hook, fed by LOCAL_TRANSFER_ACTION. The server reply arrives separately
     * through handleTransferMoneyResponse.
     */
    protected void handleTransferMessage(LocalTransferData LocalTransferData) {
    }

    /**
     * Reached from LOCAL_SHOP_SKU_DATA_ACTION with LocalShopSkuData.
     */
    protected void handleShopSkuData(LocalShopSkuData shopSkuData) {
    }

    /**
     * Reached from LOCAL_CHECK_IF_USER_IS_LOGGED_IN_ACTION, which carries no data.
     */
    protected void handleCheckIfUserIsLoggedIn() {
    }

    /**
     * Reached from GIFT_UNLOCKED_ACTION. The full gift list goes to handleGiftsData instead.
     */
    protected void handleGiftUnlocked(GiftUnlockedData giftUnlockedData) {
    }

    /**
     * Reached from SKIN_SETTINGS with SkinSettingsData.
     */
    protected void handleSkinSettings(SkinSettingsData skinSettingsData) {
    }

    /**
     * Reached from LOCAL_OPEN_BUY_CHIPS_DIALOG_ACTION. This is the last case in
     * handleLocalAction's switch.
     */
    protected void handleOpenBuyChipsDialog(LocalOpenBuyChipsDialogData openBuyChipsDialogData){};

    /**
     * Reached from PLAYER_TAKE_SEAT_ACTION with PlayerTakeSeatData.
     */
    protected void handlePlayerTakeSeat(PlayerTakeSeatData playerTakeSeatData) {
    }

    /**
     * Reached from RETURN_BACK_MONEY_ACTION with ReturnBackMoneyData.
     */
    protected void handleReturnBackMoney(ReturnBackMoneyData returnBackMoneyData) {
    }

    /**
     * Reached from SEND_CARD_HIDDEN_ACTION with SendCardHiddenData.
     */
    protected void handleSendCardHidden(SendCardHiddenData sendCardHiddenData) {
    }

    /**
     * Reached from LOCAL_UNLOCK_BUTTON_ACTION, which carries no data.
     */
    protected void handleUnlockButtonClicked() {
    }

    /**
     * Second step of LOCAL_KILL_APP_ACTION. It runs only after handleKillApplication has returned.
     */
    protected void handleKillService() {
    }

    /**
     * Reached from PLAYER_LEAVE_ACTION. The local leave request uses handleLeaveTableLocal.
     */
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
    }

    /**
     * Reached from ERROR_ACTION with ErrorData. The base version swallows it.
     */
    protected void handleError(ErrorData errorData) {
    }

    /**
     * Reached from TIP_CHANGE_ACTION. It shares TipResponseData with handleTipUpgrade.
     */
    protected void handleTipChange(TipResponseData tipChangeData) {
    }

    /**
     * Reached from MEMBER_PROFILE_PREFERENCES_ACTION. The profile itself goes to
     * handleMemberProfile.
     */
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData memberProfilePreferencesMessageData) {
    }

    /**
     * Reached from TIP_UPGRADE_ACTION with the same payload type as handleTipChange.
     */
    protected void handleTipUpgrade(TipResponseData tipChangeData) {
    }

    /**
     * Reached from RUNNING_TWICE_ACTION. PLAYER_SET_RUN_IT_TWICE_ACTION goes to
     * handleSetRunItTwice instead.
     */
    protected void handleRunTwice(RunningTwiceData runningTwiceData) {

    }

    /**
     * Reached from SELF_EXCLUDE with SelfExcludeData.
     */
    protected void handleSelfExclude(SelfExcludeData selfExcludeData) {

    }

    /**
     * Reached from UPLOAD_AVATAR_ACTION with AvatarUploadData.
     */
    protected void handleAvatarUpload(AvatarUploadData avatarUploadData) {

    }

    /**
     * Reached from UPDATE_PLAYER_TIME_ACTION with UpdatePlayerTimeData.
     */
    protected void handleUpdatePlayerTime(UpdatePlayerTimeData updatePlayerTimeData) {

    }

    /**
     * Reached from ASK_SHOW_CARD_ACTION with AskShowCardData.
     */
    protected void handleAskShowCard(AskShowCardData askShowCardData) {

    }

    /**
     * Reached from DEPOSIT_GATEWAYS. The list's elements were not type-checked by the cast.
     */
    protected void handleDepositGateways(ArrayList<PaymentGatewayData> ArrayList) {

    }

    /**
     * Reached from GIFTS_ACTION with an unchecked GiftData list.
     */
    protected void handleGiftsData(ArrayList<GiftData> ArrayList) {
    }

    /**
     * Reached from INFO_CURRENCY_ACTION. The full currency list goes to handleCurrenciesInfo.
     */
    protected void handleInfoCurrency(InfoCurrencyData infoCurrencyData) {

    }

    /**
     * Reached from CURRENCIES_INFO_ACTION with an unchecked CurrencyData list.
     */
    protected void handleCurrenciesInfo(ArrayList<CurrencyData> ArrayList) {

    }

    /**
     * Reached from LOCAL_CURRENCY_CHANGE_ACTION in handleLocalAction, not from the server currency
     * actions.
     */
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {

    }

    /**
     * Reached from CASINOS_INFO_ACTION with an unchecked CasinoInfoData list.
     */
    protected void handleCasinosInfoData(ArrayList<CasinoInfoData> ArrayList) {

    }

    /**
     * Reached from INFO_TABLE_ACTION with InfoTableData.
     */
    protected void handleInfoTable(InfoTableData infoTableData) {

    }

    /**
     * Reached from INFO_PLAYER_ACTION with InfoPlayerData.
     */
    protected void handleInfoPlayer(InfoPlayerData infoPlayerData) {

    }

    /**
     * Reached from INFO_TOURNAMENT_ACTION with InfoTournamentData.
     */
    protected void handleInfoTournament(InfoTournamentData infoTournamentData) {

    }

    /**
     * Reached from POT_RESULT_ACTION with PotData.
     */
    protected void handlePotResultResponse(PotData potData) {

    }

    /**
     * Reached from WITHDRAW_GATEWAYS. It takes the same list type as handleDepositGateways.
     */
    protected void handleWithdrawGateways(ArrayList<PaymentGatewayData> ArrayList) {
    }

    /**
     * Reached from TRANSFER_MONEY_ACTION with TransferMoneyData.
     */
    protected void handleTransferMoneyResponse(TransferMoneyData transferMoneyData) {

    }

    /**
     * Reached from REQUEST_WITHDRAWAL_RESPONSE_ACTION.
     */
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData requestWithdrawalResponseData) {

    }

    /**
     * Reached from CASINO_AUTH_TOKEN_ACTION with CasinoData.
     */
    protected void handleCasinoAuthToken(CasinoData casinoData) {

    }

    /**
     * Reached from TICKETS_ACTION with an unchecked Ticket list.
     */
    protected void handleTicketsResponse(ArrayList<Ticket> ArrayList) {

    }

    /**
     * Reached from MESSAGE_INFO_ACTION with MessageInfoData.
     */
    protected void handleMessageInfoResponse(MessageInfoData messageInfoData) {

    }

    /**
     * Reached from GOOGLE_PAY_VERIFIED with a VerifyPurchaseResponse payload.
     */
    protected void handlePaymentVerified(VerifyPurchaseResponse response) {

    }

    /**
     * Reached from THEMES with an unchecked PokerTheme list.
     */
    protected void handleThemes(ArrayList<PokerTheme> ArrayList) {

    }

    /**
     * Reached from the memberprofile action with MemberProfileMessageData.
     */
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {

    }

    /**
     * Reached from DEPOSIT_INITIATE_RESPONSE_ACTION.
     */
    protected void handleDepositResponse(DepositInitiateResponseData depositInitiateResponseData) {

    }

    /**
     * Reached from REINSTALL_ACTION with ReinstallData.
     */
    protected void handleReinstall(ReinstallData reinstallData) {

    }

    /**
     * Reached from BLIND_INFORMATION with a BlindData list. The single-level update goes to
     * handelBlindLevel.
     */
    protected void handleBlindInformation(ArrayList<BlindData> ArrayList) {

    }

    /**
     * Reached from ACCOUNT_SET_REFERRAL_ACTION.
     */
    protected void handleSetAccountReferral(AccountSetReferralData accountSetReferralData) {

    }

    /**
     * Reached from VERSION_LOGS with an unchecked VersionLog list.
     */
    protected void handleVersionLogs(ArrayList<VersionLog> ArrayList) {

    }

    /**
     * Reached from PLAYER_LEVEL_STATUS_ACTION.
     */
    protected void handlePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData) {

    }

    /**
     * Reached from APP_UPDATE with AppUpdateData.
     */
    protected void handleAppUpdate(AppUpdateData appUpdateData) {

    }

    /**
     * Reached from the playersonline action with StatsPlayerOnlineData.
     */
    protected void handlePlayerOnline(StatsPlayerOnlineData statsPlayerOnlineData) {

    }

    /**
     * Reached from TRANSACTIONS_HISTORY with an unchecked list.
     */
    protected void handleTransactionHistory(ArrayList<TransactionsHistoryData> ArrayList) {

    }

    /**
     * Reached from TOURNAMENT_SUMMARY_UPDATED_ACTION. TournamentSummaries also feeds
     * handleTournamentOpen, which is a separate action.
     */
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {

    }

    /**
     * Reached from TOURNAMENT_INFORMATION with TournamentInformationData.
     */
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {

    }

    /**
     * Reached from TIME_BANK_STATUS_ACTION.
     */
    protected void handleTimeBankStatus(TimeBankStatusData timeBankStatusData) {

    }

    /**
     * Reached from TIME_BANK_USING_ACTION with the same data type as handleTimeBankStatus.
     */
    protected void handleTimeBankUsing(TimeBankStatusData dataTimeBankError) {

    }

    protected void handelTournamentCanceled(TournamentCanceledData data) {

    }

    /**
     * Reached from LIVE_LOBBY_TOURNAMENT_ACTION.
     */
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData liveLobbyTournamentData) {

    }

    /**
     * Reached from LIVE_LOBBY_RING_ACTION.
     */
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {

    }

    /**
     * Reached from LIVE_LOBBY_SELECTED_ACTION.
     */
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {

    }

    /**
     * Reached from MIX_TABLE_DETAILS_ACTION. Variant updates use handleMixTableVariantUpdate.
     */
    protected void handleMixTableDetails(MixTableDetailsData mixTableDetailsData) {

    }

    /**
     * Reached from TABLE_OPEN_ACTION with a single summary, not a list.
     */
    protected void handleTableOpen(TableSummariesData tableSummariesData) {

    }

    /**
     * Reached from TOURNAMENT_OPEN_ACTION with TournamentSummaries.
     */
    protected void handleTournamentOpen(TournamentSummaries summaries) {

    }

    /**
     * Reached from TOURNAMENT_OPEN_TABLE_ACTION with TournamentDetailsTableData.
     */
    protected void handleTournamentTableOpen(TournamentDetailsTableData openTableData) {

    }

    /**
     * Reached from RABBIT_HUNTING_ACTION.
     */
    protected void handleRabbitHunting(RabbitHuntingData rabitHinting) {

    }

    /**
     * Reached from STARTED_RABBIT_HUNTING_ACTION, a separate action from the one feeding
     * handleRabbitHunting.
     */
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData rabitHinting) {

    }

    /**
     * Reached from ROCK_PLAYER_ACTION. The rock bid goes to handleBidRock.
     */
    protected void handleRockPlayer(RockPlayerData rockPlayerData) {

    }

    /**
     * Reached from HAND_STRENGTH_DATA_ACTION.
     */
    protected void handleHandStrengthData(HandStrengthData handStrengthData) {

    }

    /**
     * Reached from PLAYER_BUY_CHIPS_ACTION with PlayerBuyChipsData.
     */
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData dataAllInMessageHand) {
    }

    /**
     * Reached from BOUNTY_RING_COLLECT. It shares BountyRingData with the award hook.
     */
    protected void handleBountyRingCollect(BountyRingData data) {

    }

    /**
     * Reached from BOUNTY_RING_AWARD with BountyRingData.
     */
    protected void handleBountyRingAward(BountyRingData data) {

    }

    /**
     * Reached from PLAYER_SET_RUN_IT_TWICE_ACTION.
     */
    protected void handleSetRunItTwice(PlayerSetRunItTwiceData dataSetRunItTwice) {

    }

    /**
     * Reached from REVAL_CARD_ACTION with RevealCardData.
     */
    protected void handleRevealCard(RevealCardData revealCardData) {

    }

    /**
     * Reached from SKIP_NEXT_HAND_ACTION.
     */
    protected void handleSkipNextHand(SkipNextHandData sipNextHandData) {

    }

    /**
     * Reached from MTT_TABLE_ASSIGNED.
     */
    protected void handleMTTTableAssignedData(MTTTableAssignedData mttTableAssignedData) {

    }

    /**
     * Reached from SPIN_N_GO_MULTIPLIER.
     */
    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData spinNGoMultiplierData) {

    }

    /**
     * Reached from MIX_TABLE_VARIANT_UPDATE_ACTION.
     */
    protected void handleMixTableVariantUpdate(MixVariantTableData data) {

    }

    /**
     * Reached from DEALER_ACTION with DealerData.
     */
    protected void handleDealer(DealerData dealerData) {

    }

    /**
     * Reached from COMMUNITY_CARDS_ACTION.
     */
    protected void handleCommunityCards(CommunityCardsData communityCardsData) {

    }

    /**
     * Reached from BLIND_LEVEL_ACTION. An override must keep this spelling to be called.
     */
    protected void handelBlindLevel(BlindLevelData blindLevelData) {

    }

    /**
     * Reached from PLAYER_BALANCE_ACTION.
     */
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {

    }

    /**
     * Reached from HAND_START_ACTION.
     */
    protected void handleHandStart(HandStartData handStartData) {

    }

    /**
     * Ante bid hook, fed by BID_ANTE_ACTION.
     */
    protected void handleBidAnte(PlayerBidActionData playerBidAnteData) {

    }

    /**
     * Big blind bid hook, fed by BID_BIG_BLIND_ACTION.
     */
    protected void handleBidBigBlind(PlayerBidActionData playerBidBigBlindData) {

    }

    /**
     * Small blind bid hook, fed by BID_SMALL_BLIND_ACTION.
     */
    protected void handleBidSmallBlind(PlayerBidActionData playerSmallBlindData) {

    }

    /**
     * Rock bid hook, fed by BID_ROCK_ACTION.
     */
    protected void handleBidRock(PlayerBidActionData playerBidRockData) {

    }

    /**
     * Straddle bid hook, fed by BID_STRADDLE_ACTION.
     */
    protected void handleBidStraddle(PlayerBidActionData playerBidCallData) {

    }

    /**
     * Call bid hook, fed by BID_CALL_ACTION.
     */
    protected void handleBidCall(PlayerBidActionData playerBidCallData) {

    }

    /**
     * Check bid hook, fed by BID_CHECK_ACTION.
     */
    protected void handleBidCheck(PlayerBidActionData playerBidCheckData) {

    }

    /**
     * Raise bid hook, fed by BID_RAISE_ACTION.
     */
    protected void handleBidRaise(PlayerBidActionData playerBidRaiseData) {

    }

    /**
     * Bet bid hook, fed by BID_BET_ACTION.
     */
    protected void handleBidBet(PlayerBidActionData playerBidBetData) {

    }

    /**
     * All-in bid hook, fed by BID_ALL_IN_ACTION.
     */
    protected void handleBidAllIn(PlayerBidActionData playerBidAllInData) {

    }

    /**
     * Reached from POT_DONATION_ACTION.
     */
    protected void handlePotDonation(PotDonationData potDonationData) {

    }

    /**
     * Reached from MOVE_TO_POT_ACTION. It shares MoveToPotData with handleSplitPot.
     */
    protected void handleMoveToPotMoney(MoveToPotData splitPotData) {

    }

    /**
     * Reached from CARD_DISCARD_ACTION.
     */
    protected void handleCardDiscard(CardDiscardData cardDiscardData) {

    }

    /**
     * Reached from WINNER_BY_STRONGEST_HAND_ACTION.
     */
    protected void handleWinnerByStrongestHand(WinnerData winnerData) {

    }

    /**
     * Reached from WINNER_BY_FOLD_ACTION.
     */
    protected void handleWinnerByFold(WinnerData winnerData) {

    }

    /**
     * Reached from WINNER_BY_SPLIT_ACTION. SPLIT_POT_ACTION feeds handleSplitPot instead.
     */
    protected void handleWinnerBySplit(WinnerData winnerData) {

    }

    /**
     * Reached from SPLIT_POT_ACTION.
     */
    protected void handleSplitPot(MoveToPotData splitPotData) {

    }

    /**
     * Reached from REPLACE_CARDS_PERIOD_OVER_ACTION.
     */
    protected void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverData) {

    }

    /**
     * Reached from HAND_HISTORY_ACTION.
     */
    protected void handleHandHistoryData(HandHistoryData handHistoryData) {

    }

    /**
     * Reached from HAND_REPLAY_DATA_ACTION. The local replay controls have their own no-argument
     * hooks.
     */
    protected void handleHandReplayData(HandReplayData handReplayData) {

    }

    /**
     * Reached from PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION.
     */
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData) {

    }

    /**
     * Reached from TOURNAMENT_END_RESULT_ACTION.
     */
    protected void handleTournamentEndResult(TournamentEndResultData tournamentEndResultData) {

    }

    /**
     * Reached from ASK_PLAYER_RE_ENTRY_ACTION.
     */
    protected void askPlayerReEntryData(AskPlayerReEntryData askPlayerReEntryData) {

    }

    /**
     * Reached from ASK_PLAYER_ADD_ON_ACTION.
     */
    protected void askPlayerAddOnData(AskPlayerAddOnData askPlayerAddOnData) {

    }

    /**
     * Reached from ASK_PLAYER_REBUY_ACTION with AskPlayerRebuyData.
     */
    protected void askPlayerReBuyData(AskPlayerRebuyData data) {

    }

    /**
     * Reached from LOCAL_LOBBY_RESTART_ACTION, which carries no data.
     */
    protected void handleLobbyRestart() {

    }

    /**
     * Outgoing chat, fed by LOCAL_SEND_CHAT_MESSAGE_ACTION. Incoming chat uses handleChat.
     */
    protected void handleSendChatMessage(LocalChatMessageData localChatMessageData) {

    }

    /**
     * Reached from LOCAL_OPEN_RECENT_TABLE_ACTION.
     */
    protected void handleOpenRecentTableMessage(LocalOpenRecentTableData localOpenRecentTableData) {

    }

    /**
     * Reached from LOCAL_LARGE_CARDS_GESTURE_ACTION.
     */
    protected void handleLargeCardsGesture(LocalLargeCardsGestureData localLargeCardsGestureData) {
    }

    /**
     * Reached from the chat action in handleAction with ChatData.
     */
    protected void handleChat(ChatData chatData) {
    }

    /**
     * Reached from LOCAL_SHOW_NOTE_FOR_PLAYER_ACTION.
     */
    protected void handleShowNoteForPlayer(LocalShowNoteForPlayerData localShowNoteForPlayerData) {
    }

    /**
     * Reached from LOCAL_JOIN_TABLE_ACTION.
     */
    protected void handleJoinTable(LocalJoinTableData localJoinTableData) {
    }

    /**
     * Gets only the int id that handleLocalAction pulled out of LocalSwitchTableData, so the rest
     * of that payload is not available here.
     */
    protected void handleSwitchTable(int tableId) {
    }

    /**
     * Reached from LOCAL_LEAVE_TABLE_ACTION.
     */
    protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
    }

    /**
     * Reached from LOCAL_OPEN_TABLE_DETAILS_ACTION.
     */
    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData localOpenTableDetailsData) {
    }

    /**
     * Reached from LOCAL_FETCH_TABLES_ACTION.
     */
    protected void handleFetchTables(LocalFetchTablesData localFetchTablesData) {
    }

    /**
     * Reached from LOCAL_SHOW_MACK_COMMANDS_ACTION, which carries no data.
     */
    protected void handleShowMackCommands() {

    }

    /**
     * Reached from LOCAL_SHOW_EMPTY_SEATS_ACTION.
     */
    protected void handleShowEmptySeats(LocalShowEmptySeatsData localShowEmptySeats) {

    }

    /**
     * Reached from LOCAL_PLAY_NOW_FILTERS_UPDATE_ACTION.
     */
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData dataPlayNowFiltersUpdate) {
    }

    /**
     * Reached from LOCAL_PLAYER_SHOW_FOLDED_CARDS.
     */
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData dataPlayerShowFoldedCards) {

    }

    /**
     * Reached from LOCAL_NOTIFICATION_PLAYER_TURN.
     */
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData dataNotificationPlayerTurnChange) {
    }

    /**
     * Reached from LOCAL_GET_FILTER_ACTION.
     */
    protected void handleGetFilters(LocalGetFiltersData dataGetFiltersData) {
    }

    /**
     * Reached from LOCAL_UPDATE_FILTER_ACTION.
     */
    protected void handleFilterUpdate(LocalUpdateFilterData data) {

    }

    /**
     * Reached from LOCAL_USER_INTERACTION_NAVIGATION_ACTION.
     */
    protected void handleUserInteractionNavigation(LocalUserInteractionNavigationData LocalUserInteractionNavigationData) {

    }

    /**
     * Reached from LOCAL_USER_INTERACTION_PERFORM_ACTION.
     */
    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData LocalUserInteractionPerformActionData) {

    }

    /**
     * Reached only through handleAction, from LOCAL_USER_INTERACTION_ON_ANY_SCREEN_ACTION, with no
     * payload.
     */
    protected void handleUserInteraction() {

    }

    /**
     * Reached from LOCAL_HAND_REPLAY_STOP_ACTION, which carries no data.
     */
    protected void handleHandReplayStop() {

    }

    /**
     * Reached from LOCAL_HAND_REPLAY_PLAY_PAUSE_ACTION, which carries no data.
     */
    protected void handleHandReplayPlayPause() {

    }

    /**
     * Reached from LOCAL_HAND_REPLAY_SKIP_NEXT_ACTION, which carries no data.
     */
    protected void handleHandReplaySkipNext() {

    }

    /**
     * Reached from LOCAL_USER_JOINED_LEFT_CLUB_ACTION with LocalUserIsInClubData.
     */
    protected void handleUserInClub(LocalUserIsInClubData data) {
    }


    /**
     * First step of LOCAL_KILL_APP_ACTION. It runs before handleKillService.
     */
    protected void handleKillApplication() {

    }

    /**
     * Reached from LOCAL_TABLE_SWIPE_ACTION.
     */
    protected void handleTableSwiped(LocalTableSwipedData data) {
    }

    /**
     * Reached from LOCAL_TABLE_SWIPE_STATUS_ACTION. Its payload type is LocalSwipeToMoveData.
     */
    protected void handleTableSwipeStatus(LocalSwipeToMoveData data) {
    }

    /**
     * Reached from LOCAL_DISCARD_COUNT_ACTION with LocalDiscardCardCountData.
     */
    protected void handleDiscardCount(LocalDiscardCardCountData data) {

    }
}

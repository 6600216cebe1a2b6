/*
 * Routes each decoded server response, chosen by its response type, to a handler that takes out
 * the payload and broadcasts it through ServiceActionReceiver under a fixed action string. Other
 * components receive the data by listening for that exact string. Items in a server message list
 * are passed one by one to the ServerMessageHandler built in the constructor, not broadcast.
 * Outgoing requests go the other way: sendMessage writes WebSocket requests as JSON text, or sends
 * a Retrofit purchase-verification call whose successful body is broadcast when the asynchronous
 * callback runs. handleMessage needs each message's runtime class to match the type it is paired
 * with.
 */
package com.melsaro.mobilepoker.communication.server;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckTablePasswordRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.response.AppUpdateResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.AvatarUploadResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BlindInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CasinosInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GatewaysInfoResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.GiftUnlockedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfilePreferencesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixTableDetailsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MixVariantTableResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayerLevelStatusResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SkinSettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TableSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ThemesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentOpenResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentsSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TransactionsHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseAPIService;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseRequest;
import com.melsaro.mobilepoker.googlePay.VerifyPurchaseResponse;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Implements MessageHandler with no state beyond the server-message delegate, so each incoming
 * message is handled on its own and in full before handleMessage returns.
 */
public class MessageHandlerImpl implements MessageHandler {
    /**
     * Log tag shared by every log call in this class, including those inside the Retrofit
     * callback.
     */
    private static final String TAG = "MessageHandlerImpl";

    /**
     * Receives every ServerMessageData item from SERVER_MESSAGE responses, in list order. It is
     * created once per handler instance, so any state it keeps lasts across messages.
     */
    private final ServerMessageHandler serverMessageHandler;

    /**
     * Builds the server-message delegate eagerly, so handleServerMessages never needs a null check
     * on it.
     */
    public MessageHandlerImpl() {
        this.serverMessageHandler = new ServerMessageHandlerImpl();
    }

    @Override
    public void handleMessage(BaseObject message, ResponseType responseType) {
        // Each case casts the message to the class tied to its response type. A message whose
        // runtime class does not match throws ClassCastException out of this method, because
        // nothing here catches it. A null responseType makes the switch itself throw
        // NullPointerException.
        switch (responseType) {
            // Server messages are the only type not broadcast directly. Their list is handed item
            // by item to serverMessageHandler.
            case SERVER_MESSAGE:
                ServerMessageResponse serverMessageResponse = (ServerMessageResponse) message;
                handleServerMessages(serverMessageResponse);
                break;
            // Produces two broadcasts, the whole profile and then its preferences part, unlike the
            // other single-broadcast cases.
            case MEMBER_PROFILE:
                MemberProfileResponse memberProfileResponse = (MemberProfileResponse) message;
                handleMemberProfileMessage(memberProfileResponse);
                break;
            case MEMBER_PREFERENCE:
                MemberProfilePreferencesResponse memberProfilePreferencesResponse = (MemberProfilePreferencesResponse) message;
                handleMemberPreferenceMessage(memberProfilePreferencesResponse);
                break;
            case SETTINGS:
                SettingsResponse settingsResponse = (SettingsResponse) message;
                handleSettingsMessage(settingsResponse);
                break;
            case TOURNAMENTS:
                TournamentsSummariesResponse tournamentsSummariesResponse = (TournamentsSummariesResponse) message;
                handleTournamentSummariesMessage(tournamentsSummariesResponse);
                break;
            case SPIN_N_GO:
                SpinNGoSummariesResponse spinNGoSummariesResponse = (SpinNGoSummariesResponse) message;
                handleSpinNGoSummariesMessage(spinNGoSummariesResponse);
                break;
            case SIT_N_GO:
                SitNGoSummariesResponse sitNGoSummariesResponse = (SitNGoSummariesResponse) message;
                handleSitNGoSummariesMessage(sitNGoSummariesResponse);
                break;
            case TABLES:
                TableSummariesResponse tableSummariesResponse = (TableSummariesResponse) message;
                handleTableSummariesMessage(tableSummariesResponse);
                break;
            case TRANSACTIONS_HISTORY:
                TransactionsHistoryResponse transactionsHistoryResponse = (TransactionsHistoryResponse) message;
                handleTransactionHistoryMessage(transactionsHistoryResponse);
                break;
            case TOURNAMENT_INFORMATION:
                TournamentInformationResponse tournamentInformationResponse = (TournamentInformationResponse) message;
                handleTournamentInformationMessage(tournamentInformationResponse);
                break;
            case TABLE_OPEN:
                TableOpenResponse tableOpenResponse = (TableOpenResponse) message;
                handleTableOpenMessage(tableOpenResponse);
                break;
            case TOURNAMENT_OPEN:
                TournamentOpenResponse tournamentOpenResponse = (TournamentOpenResponse) message;
                handleTournamentOpenMessage(tournamentOpenResponse);
                break;
            case LIVE_LOBBY_TOURNAMENT:
                LiveLobbyTournamentResponse liveLobbyTournamentResponse = (LiveLobbyTournamentResponse) message;
                handleLiveLobbyTournament(liveLobbyTournamentResponse);
                break;
            case LIVE_LOBBY_SELECTED:
                LiveLobbySelectedResponse liveLobbySelectedResponse = (LiveLobbySelectedResponse) message;
                handleLiveLobbySelected(liveLobbySelectedResponse);
                break;
            case LIVE_LOBBY_RING:
                LiveLobbyRingResponse liveLobbyRingResponse = (LiveLobbyRingResponse) message;
                handleLiveLobbyRing(liveLobbyRingResponse);
                break;
            case HAND_REPLAY_DATA:
                HandReplayResponse handReplayResponse = (HandReplayResponse) message;
                handleHandReplayData(handReplayResponse);
                break;
            case AVATAR_UPLOAD_RESPONSE:
                AvatarUploadResponse avatarUploadResponse = (AvatarUploadResponse) message;
                handleAvatarUploadData(avatarUploadResponse);
                break;
            case GIFTS:
                GiftResponse giftResponse = (GiftResponse) message;
                handleGiftsData(giftResponse);
                break;
            case CURRENCIES_INFO:
                CurrenciesInfoResponse currenciesInfoResponse = (CurrenciesInfoResponse) message;
                handleCurrenciesInfoData(currenciesInfoResponse);
                break;
            case TOURNAMENT_SUMMARY_UPDATED:
                TournamentSummaryUpdatedResponse tournamentSummaryUpdatedResponse = (TournamentSummaryUpdatedResponse) message;
                handleTournamentSummaryUpdated(tournamentSummaryUpdatedResponse);
                break;
            case BLIND_INFORMATION:
                BlindInformationResponse blindInformationResponse = (BlindInformationResponse) message;
                handleBlindInfoData(blindInformationResponse);
                break;
            case TICKETS:
                TicketsResponse ticketsResponse = (TicketsResponse) message;
                handleTicketsData(ticketsResponse);
                break;
            // Here the message is the gateway data object itself rather than a response wrapper
            // around it. The same handler is reused when this data arrives nested inside
            // GATEWAYS_INFO.
            case DEPOSIT_GATEWAYS:
                DepositPaymentGatewayData depositPaymentGatewayData = (DepositPaymentGatewayData) message;
                handleDepositGateways(depositPaymentGatewayData);
                break;

            case WITHDRAW_GATEWAYS:
                WithdrawPaymentGatewayData withdrawPaymentGatewayData = (WithdrawPaymentGatewayData) message;
                handleWithdrawGateways(withdrawPaymentGatewayData);
                break;
            case SKIN_SETTINGS:
                SkinSettingsResponse skinSettingsResponse = (SkinSettingsResponse) message;
                handleSkinSettings(skinSettingsResponse);
                break;
            case APP_UPDATE:
                AppUpdateResponse appUpdateResponse = (AppUpdateResponse) message;
                handleAppUpdate(appUpdateResponse);
                break;
            case THEMES:
                ThemesResponse themesResponse = (ThemesResponse) message;
                handleThemes(themesResponse);
                break;
            case HAND_HISTORY:
                HandHistoryResponse handHistoryResponse = (HandHistoryResponse) message;
                handleHandHistoryData(handHistoryResponse);
                break;
            case PLAYER_LEVEL_STATUS:
                PlayerLevelStatusResponse playerLevelStatusResponse = (PlayerLevelStatusResponse) message;
                handlePlayerLevelStatus(playerLevelStatusResponse);
                break;

            case GIFT_UNLOCKED:
                GiftUnlockedResponse giftUnlockedResponse = (GiftUnlockedResponse) message;
                handleGiftUnlocked(giftUnlockedResponse);
                break;

            // The mix-table variant update and the table details below go out under separate
            // actions, so a screen that shows mix tables must listen for both.
            case MIX_TABLE_VARIANT_UPDATE:
                MixVariantTableResponse mixVariantTableResponse = (MixVariantTableResponse) message;
                handleMixVariantUpdate(mixVariantTableResponse);
                break;

            case MIX_TABLE_DETAILS:
                MixTableDetailsResponse mixTableDetailsResponse = (MixTableDetailsResponse) message;
                handleMixTableDetails(mixTableDetailsResponse);
                break;
            // Version logs have the only handler that accepts a null message and still broadcasts.
            case VERSION_LOGS:
                VersionLogsData versionLogsData = (VersionLogsData) message;
                handleVersionLogs(versionLogsData);
                break;

            case CASINOS_INFO:
                CasinosInfoResponse casinosInfoResponse = (CasinosInfoResponse) message;
                handleCasinosInfoData(casinosInfoResponse);
                break;

            // A combined gateways message is split into the same deposit and withdraw broadcasts
            // as the two single-gateway cases above.
            case GATEWAYS_INFO:
                GatewaysInfoResponse gatewaysInfoResponse = (GatewaysInfoResponse) message;
                handleGatewaysInfo(gatewaysInfoResponse);
                break;
            // Any response type without a case is only logged at debug level by its wire value. No
            // broadcast happens, so adding a new type needs a case here and a matching handler.
            default:
                Log.d(TAG, "Message not handled: " + responseType.getValue());
                break;
        }
    }

    /**
     * Broadcasts deposit gateways first and withdraw gateways second. Receivers of these actions
     * cannot tell whether the data came from GATEWAYS_INFO or from a separate gateway message.
     */
    private void handleGatewaysInfo(GatewaysInfoResponse gatewaysInfoResponse) {
        handleDepositGateways(gatewaysInfoResponse.getGatewaysInfoData().getDepositResponse());
        handleWithdrawGateways(gatewaysInfoResponse.getGatewaysInfoData().getWithdrawResponse());
    }

    private void handleCasinosInfoData(CasinosInfoResponse response) {
        // This raw ArrayList cast, repeated in several handlers below, needs the getter to return
        // an actual ArrayList at runtime, or a ClassCastException is thrown. A null list passes
        // the cast and is handed on to sendBroadcast as null.
        ArrayList casinoInfos = (ArrayList) response.getCasinoInfoList();
        ServiceActionReceiver.sendBroadcast(casinoInfos, "com.melsaro.mobilepoker.gameservice.CASINOS_INFO_ACTION");
    }

    private void handleThemes(ThemesResponse response) {
        ArrayList themes = (ArrayList) response.getData();
        ServiceActionReceiver.sendBroadcast(themes, "com.melsaro.mobilepoker.gameservice.THEMES");
    }

    /**
     * When the message is null, an empty list is broadcast in its place, so listeners still get a
     * VERSION_LOGS event. A non-null message whose data is null still passes null on to
     * sendBroadcast.
     */
    private void handleVersionLogs(VersionLogsData versionLogsData) {
        ArrayList list;
        if(versionLogsData == null)
            list = new ArrayList<>();
        else
            list = (ArrayList) versionLogsData.getData();
        ServiceActionReceiver.sendBroadcast(list, "com.melsaro.mobilepoker.gameservice.VERSION_LOGS");
    }

    /**
     * Broadcasts the payload as returned by getData. These single-object handlers do not cast, so
     * ArrayList is not required.
     */
    private void handleAppUpdate(AppUpdateResponse appUpdateResponse) {
        ServiceActionReceiver.sendBroadcast(appUpdateResponse.getData(), "com.melsaro.mobilepoker.gameservice.APP_UPDATE");
    }

    private void handleSkinSettings(SkinSettingsResponse skinSettingsResponse) {
        ServiceActionReceiver.sendBroadcast(skinSettingsResponse.getData(), "com.melsaro.mobilepoker.gameservice.SKIN_SETTINGS");
    }

    /**
     * Uses the unlocked gift's data under its own action, kept apart from the GIFTS list
     * broadcast.
     */
    private void handleGiftUnlocked(GiftUnlockedResponse giftUnlockedResponse) {
        ServiceActionReceiver.sendBroadcast(giftUnlockedResponse.getGiftData(), "com.melsaro.mobilepoker.gameservice.GIFT_UNLOCKED_ACTION");
    }

    private void handleMixTableDetails(MixTableDetailsResponse mixTableDetailsResponse) {
        ServiceActionReceiver.sendBroadcast(mixTableDetailsResponse.getData(), "com.melsaro.mobilepoker.gameservice.MIX_TABLE_DETAILS_ACTION");
    }

    private void handleMixVariantUpdate(MixVariantTableResponse mixVariantTableResponse) {
        ServiceActionReceiver.sendBroadcast(mixVariantTableResponse.getData(), "com.melsaro.mobilepoker.gameservice.MIX_TABLE_VARIANT_UPDATE_ACTION");
    }

    /**
     * Uses getPlayerLevelStatusData rather than getData. The broadcast object is whatever that
     * getter returns.
     */
    private void handlePlayerLevelStatus(PlayerLevelStatusResponse playerLevelStatusResponse) {
        ServiceActionReceiver.sendBroadcast(playerLevelStatusResponse.getPlayerLevelStatusData(), "com.melsaro.mobilepoker.gameservice.PLAYER_LEVEL_STATUS_ACTION");
    }

    private void handleTournamentSummaryUpdated(TournamentSummaryUpdatedResponse tournamentSummaryUpdatedResponse) {
        // Reaches two levels into the response and broadcasts only the tournament summaries
        // collection. Any other fields of the update data are not passed on.
        ServiceActionReceiver.sendBroadcast(tournamentSummaryUpdatedResponse.getData().getTournamentSummaries(), "com.melsaro.mobilepoker.gameservice.TOURNAMENT_SUMMARY_UPDATED_ACTION");
    }

    private void handleBlindInfoData(BlindInformationResponse response) {
        // Broadcasts only the blinds list from inside the blind information data, so receivers
        // never see the wrapper.
        ArrayList blinds = (ArrayList) response.getBlindInformationData().getBlinds();
        ServiceActionReceiver.sendBroadcast(blinds, "com.melsaro.mobilepoker.gameservice.BLIND_INFORMATION");
    }

    /**
     * The tickets list goes out under TICKETS_ACTION. Like the other list handlers, it needs an
     * ArrayList instance.
     */
    private void handleTicketsData(TicketsResponse response) {
        ArrayList tickets = (ArrayList) response.getTickets();
        ServiceActionReceiver.sendBroadcast(tickets, "com.melsaro.mobilepoker.gameservice.TICKETS_ACTION");
    }


    /**
     * Called both for a WITHDRAW_GATEWAYS message and from handleGatewaysInfo. Both paths produce
     * the same WITHDRAW_GATEWAYS action with the list cast to ArrayList.
     */
    private void handleWithdrawGateways(WithdrawPaymentGatewayData data) {
        ArrayList gateways = (ArrayList) data.getWithdrawGateways();
        ServiceActionReceiver.sendBroadcast(gateways, "com.melsaro.mobilepoker.gameservice.WITHDRAW_GATEWAYS");
    }

    /**
     * Shared by the DEPOSIT_GATEWAYS case and handleGatewaysInfo. In the combined case it runs
     * before the withdraw handler.
     */
    private void handleDepositGateways(DepositPaymentGatewayData data) {
        ArrayList gateways = (ArrayList) data.getDepositGateways();
        ServiceActionReceiver.sendBroadcast(gateways, "com.melsaro.mobilepoker.gameservice.DEPOSIT_GATEWAYS");
    }

    private void handleHandHistoryData(HandHistoryResponse handHistoryResponse) {
        ServiceActionReceiver.sendBroadcast(handHistoryResponse.getData(), "com.melsaro.mobilepoker.gameservice.HAND_HISTORY_ACTION");
    }

    /**
     * Currency information is sent as an ArrayList under CURRENCIES_INFO_ACTION. The raw cast
     * needs the getter's list to be an ArrayList instance.
     */
    private void handleCurrenciesInfoData(CurrenciesInfoResponse currenciesInfoResponse) {
        ArrayList currencyInfoDataList = (ArrayList) currenciesInfoResponse.getCurrenciesInfoList();
        ServiceActionReceiver.sendBroadcast(currencyInfoDataList, "com.melsaro.mobilepoker.gameservice.CURRENCIES_INFO_ACTION");

    }

    /**
     * The three live-lobby handlers (ring, selected, tournament) each use a separate action, so
     * one live-lobby screen needs a listener per action it shows.
     */
    private void handleLiveLobbyRing(LiveLobbyRingResponse liveLobbyRingResponse) {
        ServiceActionReceiver.sendBroadcast(liveLobbyRingResponse.getData(), "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_RING_ACTION");
    }

    private void handleLiveLobbySelected(LiveLobbySelectedResponse liveLobbySelectedResponse) {
        ServiceActionReceiver.sendBroadcast(liveLobbySelectedResponse.getData(), "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_SELECTED_ACTION");
    }

    private void handleGiftsData(GiftResponse giftResponse) {
        ServiceActionReceiver.sendBroadcast(giftResponse.getData(), "com.melsaro.mobilepoker.gameservice.GIFTS_ACTION");
    }

    /**
     * The avatar upload result is broadcast as returned, under UPLOAD_AVATAR_ACTION rather than an
     * action named after the response type.
     */
    private void handleAvatarUploadData(AvatarUploadResponse avatarUploadResponse) {
        ServiceActionReceiver.sendBroadcast(avatarUploadResponse.getData(), "com.melsaro.mobilepoker.gameservice.UPLOAD_AVATAR_ACTION");
    }

    private void handleHandReplayData(HandReplayResponse handReplayResponse) {
        ServiceActionReceiver.sendBroadcast(handReplayResponse.getData(), "com.melsaro.mobilepoker.gameservice.HAND_REPLAY_DATA_ACTION");
    }

    private void handleLiveLobbyTournament(LiveLobbyTournamentResponse liveLobbyTournamentResponse) {
        ServiceActionReceiver.sendBroadcast(liveLobbyTournamentResponse.getData(), "com.melsaro.mobilepoker.gameservice.LIVE_LOBBY_TOURNAMENT_ACTION");
    }

    /**
     * The table-open and tournament-open results use separate actions, so code that opens both
     * kinds of view listens to each.
     */
    private void handleTableOpenMessage(TableOpenResponse tableOpenResponse) {
        ServiceActionReceiver.sendBroadcast(tableOpenResponse.getData(), "com.melsaro.mobilepoker.gameservice.TABLE_OPEN_ACTION");
    }

    private void handleTournamentOpenMessage(TournamentOpenResponse tournamentOpenResponse) {
        ServiceActionReceiver.sendBroadcast(tournamentOpenResponse.getData(), "com.melsaro.mobilepoker.gameservice.TOURNAMENT_OPEN_ACTION");
    }

    private void handleTournamentInformationMessage(TournamentInformationResponse tournamentInformationResponse) {
        ServiceActionReceiver.sendBroadcast(tournamentInformationResponse.getData(), "com.melsaro.mobilepoker.gameservice.TOURNAMENT_INFORMATION");
    }

    /**
     * The transaction history list is cast to ArrayList and broadcast under TRANSACTIONS_HISTORY.
     */
    private void handleTransactionHistoryMessage(TransactionsHistoryResponse transactionsHistoryResponse) {
        ArrayList transactionHistoryDataArrayList = (ArrayList) transactionsHistoryResponse.getData();
        ServiceActionReceiver.sendBroadcast(transactionHistoryDataArrayList, "com.melsaro.mobilepoker.gameservice.TRANSACTIONS_HISTORY");
    }

    /**
     * A null list returns at once and an empty list runs no iterations. In both cases nothing
     * reaches the delegate and nothing is broadcast.
     */
    private void handleServerMessages(ServerMessageResponse serverMessageResponse) {
        List<ServerMessageData> serverMessageDataList = serverMessageResponse.getData();
        if (serverMessageDataList == null) {
            return;
        }
        // Items are delegated in the order the server listed them. A failure inside the delegate
        // stops the loop, and later items are skipped.
        for (ServerMessageData serverMessageData : serverMessageDataList) {
            serverMessageHandler.handleServerMessage(serverMessageData);
        }
    }

    private void handleSitNGoSummariesMessage(SitNGoSummariesResponse sitNGoSummariesResponse) {
        ArrayList sitNGoSummaryDataArrayList = (ArrayList) sitNGoSummariesResponse.getData();
        // This action string and the tourney, spin-and-go and ring-table ones below use lowercase
        // suffixes rather than the uppercase ..._ACTION pattern. Receivers must match each string
        // exactly.
        ServiceActionReceiver.sendBroadcast(sitNGoSummaryDataArrayList, "com.melsaro.mobilepoker.gameservice.sitngoaction");
    }

    /**
     * Uses getSettingsData, not getData, for the payload broadcast under SETTINGS_ACTION.
     */
    private void handleSettingsMessage(SettingsResponse response) {
        ServiceActionReceiver.sendBroadcast(response.getSettingsData(), "com.melsaro.mobilepoker.gameservice.SETTINGS_ACTION");
    }

    private void handleTournamentSummariesMessage(TournamentsSummariesResponse tournamentsSummariesResponse) {
        ArrayList tournamentSummaryDataArrayList = (ArrayList) tournamentsSummariesResponse.getData();
        ServiceActionReceiver.sendBroadcast(tournamentSummaryDataArrayList, "com.melsaro.mobilepoker.gameservice.tourneyaction");
    }

    private void handleSpinNGoSummariesMessage(SpinNGoSummariesResponse spinNGoSummariesResponse) {
        ArrayList spinNGoSummaryDataArrayList = (ArrayList) spinNGoSummariesResponse.getData();
        ServiceActionReceiver.sendBroadcast(spinNGoSummaryDataArrayList, "com.melsaro.mobilepoker.gameservice.spinngoaction");
    }

    /**
     * Ring-table summaries go out under the ringtablesaction string. The list must be an ArrayList
     * instance for the raw cast.
     */
    private void handleTableSummariesMessage(TableSummariesResponse tableSummariesResponse) {
        ArrayList tableSummaryDataList = (ArrayList) tableSummariesResponse.getData();
        ServiceActionReceiver.sendBroadcast(tableSummaryDataList, "com.melsaro.mobilepoker.gameservice.ringtablesaction");
    }

    /**
     * Broadcasts the full profile first, then its preferences part under the same action that
     * MEMBER_PREFERENCE uses. Preference listeners therefore update from either message. getData
     * is called twice, so both broadcasts read whatever it returns each time.
     */
    private void handleMemberProfileMessage(MemberProfileResponse response) {
        ServiceActionReceiver.sendBroadcast(response.getData(), "com.melsaro.mobilepoker.gameservice.memberprofile");
        ServiceActionReceiver.sendBroadcast(response.getData().getPreferencesMessageData(), "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION");
    }

    /**
     * Standalone preference updates share MEMBER_PROFILE_PREFERENCES_ACTION with the preferences
     * taken from a full profile.
     */
    private void handleMemberPreferenceMessage(MemberProfilePreferencesResponse response) {
        ServiceActionReceiver.sendBroadcast(response.getData(), "com.melsaro.mobilepoker.gameservice.MEMBER_PROFILE_PREFERENCES_ACTION");
    }

    /**
     * Called only from the Retrofit callback in sendVerifyPurchaseRequest. It broadcasts the whole
     * verification response object rather than a field of it.
     */
    private void handleGooglePurchaseVerified(VerifyPurchaseResponse response) {
        ServiceActionReceiver.sendBroadcast(response, "com.melsaro.mobilepoker.gameservice.GOOGLE_PAY_VERIFIED");
    }

    @Override
    public void sendMessage(BaseObject message) {
        try {
            MessageRequest messageRequest = (MessageRequest) message;
            // Requests are split by comparing the numeric message type with RequestType.RETROFIT's
            // value. Every other value goes over the WebSocket.
            if (messageRequest.getMessageType() == RequestType.RETROFIT.getValue()) {
                // The Retrofit call is started before toJson runs for the log. If that
                // serialisation throws, the request has still been sent, and only the error log
                // appears.
                sendRetrofitMessage((RetrofitMessageRequest) messageRequest);
                Log.d(TAG, "Retrofit request sent: " + messageRequest.toJson());
            } else {
                // On the WebSocket path, a JsonProcessingException from this toJson call means
                // nothing is sent and only the error is logged. The second toJson call below
                // serialises the request again just for the debug log; a login or a request that
                // carries a table password is logged by its type only.
                WebSocketClient.sendText(messageRequest.toJson());
                Log.d(TAG, "Request sent: " + (messageRequest instanceof LoginRequest
                        || messageRequest instanceof CheckTablePasswordRequest
                        || messageRequest instanceof JoinTableRequest
                        || messageRequest instanceof MTTViewRequest
                        ? messageRequest.getMessageType() : messageRequest.toJson()));
            }
        } catch (JsonProcessingException e) {
            // Logs the serialisation error with its stack trace and returns normally, so callers
            // are not told that the send failed or was skipped.
            Log.e(TAG, "Cannot convert object to json string", e);
        }
    }

    /**
     * Only VERIFY_GOOGLE_PAY requests lead to a network call. Any other Retrofit request type
     * returns without sending or logging anything.
     */
    private void sendRetrofitMessage(RetrofitMessageRequest retrofitMessageRequest) {
        if (retrofitMessageRequest.getRetrofitMessageType() == RetrofitRequestType.VERIFY_GOOGLE_PAY) {
            // A request marked VERIFY_GOOGLE_PAY must be a VerifyPurchaseRequest, or this cast
            // throws. The API service comes from the request itself, not from this class.
            VerifyPurchaseRequest request = (VerifyPurchaseRequest) retrofitMessageRequest;
            VerifyPurchaseAPIService service = request.getAPIService();
            sendVerifyPurchaseRequest(request, service);
        }
    }

    private void sendVerifyPurchaseRequest(
            VerifyPurchaseRequest request,
            VerifyPurchaseAPIService verifyApiService) {
        // The five arguments are passed in the order the verify method declares them: order id,
        // package name, product id, purchase token and username.
        Call<VerifyPurchaseResponse> call = verifyApiService.verify(
                request.getOrderId(),
                request.getPackageName(),
                request.getProductId(),
                request.getPurchaseToken(),
                request.getUsername()
        );
        // enqueue runs the call asynchronously, so sendMessage returns, and logs the request,
        // before any result arrives. The outcome is known only through these callbacks.
        call.enqueue(new Callback<VerifyPurchaseResponse>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<VerifyPurchaseResponse> call, Response<VerifyPurchaseResponse> response) {
                // isSuccessful means an HTTP status in the 200 to 299 range. Any other status
                // takes the branch that logs the server's error body.
                if (response.isSuccessful()) {
                    Log.i(TAG, "Verified payment successfully");
                } else {
                    try {
                        // The error body is read with string(), which consumes it. The text is
                        // only logged and never broadcast.
                        ResponseBody body = response.errorBody();
                        Log.i(TAG, "Payment is not verified, server error!" + (body != null ? ("Error: " + body.string()) : ""));
                    } catch (IOException e) {
                        // A failure while reading the error body is printed and then ignored.
                        // Control still reaches the body check below.
                        e.printStackTrace();
                    }
                }
                // Retrofit gives a null body for non-2xx responses and for empty successful ones.
                // So a broadcast happens only for a successful response with a decoded body. A
                // rejected verification therefore sends no GOOGLE_PAY_VERIFIED event.
                if (response.body() != null) {
                    handleGooglePurchaseVerified(response.body());
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<VerifyPurchaseResponse> call, Throwable t) {
                Log.d(TAG, "Error while using retrofit for verify payment!");
            }
        });
    }
}

/*
 * Dispatches each decoded server message to listeners according to its numeric message type.
 * handleServerMessage switches on getMsgType and calls one private handler. That handler builds a
 * payload for the message and passes it, with a fixed action string, to
 * ServiceActionReceiver.sendBroadcast. Most handlers build the payload through a getInstance
 * factory on a data class; pot results, table details, password-change replies, connect responses
 * and the app-ready signal build or pick their payload differently. The class holds no state
 * beyond its log tag, so it imposes no call order of its own. Error codes are checked through
 * ErrorType, and the error message type and the connect response share that check.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage;

import android.util.Log;

import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AccountSetReferralData;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrivateTablePasswordData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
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
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentCanceledData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TransferMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;

/**
 * Implements ServerMessageHandler with no fields other than the constant tag. One instance can
 * handle any number of messages, and arrival order matters only to whatever listens for the
 * broadcasts.
 */
public class ServerMessageHandlerImpl implements ServerMessageHandler {

    /**
     * Log tag used only for the debug line written when a message type has no case in the switch.
     */
    private static final String TAG = "ServerMessageHandlerImpl";

    /**
     * Single entry point, which picks the handler from getMsgType. Case labels are matched by
     * value, so their order in the switch has no effect, but each type may appear only once. A
     * type with no case is logged through getMsgTypeLog and dropped. For example, a message of
     * type 16 goes to handleBidCallMessage and leaves as PlayerBidActionData under
     * BID_CALL_ACTION, while an unlisted type such as 5 produces no broadcast at all.
     */
    @Override
    public void handleServerMessage(ServerMessageData serverMessageData) {
        // A null message is ignored without a log line, so getMsgType is never called on null and
        // no handler below has to check its argument for null.
        if(serverMessageData == null){
            return;
        }

        // Several types share one payload class; for example, eleven bid-related types all send
        // PlayerBidActionData, so listeners tell them apart by action string only. Adding a type
        // means adding a case here and a handler that picks both the payload and the action.
        switch (serverMessageData.getMsgType()) {
            case 61:
                askPlayerAddOnMessage(serverMessageData);
                break;

            case 64:
                askReEntryMessage(serverMessageData);
                break;

            case 1403:
                handleMessageInfo(serverMessageData);
                break;

            case 1215:
                handleAccountSetReferral(serverMessageData);
                break;

            case 1260:
                requestWithdrawalResponseMessage(serverMessageData);
                break;

            case 1250:
                transferMoneyMessage(serverMessageData);
                break;

            case 1226:
                handleSelfExcludeResponse(serverMessageData);
                break;

            case 2001:
                // A connect response carrying a known error code is reported as an error only
                if (!handleErrorMessage(serverMessageData)) {
                    // Reached only when the value field does not map to an ErrorType. Then only
                    // the player id is forwarded, not the whole message.
                    handleConnectResponseMessage(serverMessageData.getIdPlayer());
                }
                break;

            // Type 0 forwards the table information already held by the message instead of
            // building a payload through a factory.
            case 0:
                handleTableDetailsMessage(serverMessageData);
                break;

            case 8:
                handleTimeBankStatusMessage(serverMessageData);
                break;

            case 9:
                handleTimeBankUsingMessage(serverMessageData);
                break;

            case 10:
                handleFoldMessage(serverMessageData);
                break;

            case 11:
                handleBidAnteMessage(serverMessageData);
                break;

            case 12:
                handleBidSmallBlindMessage(serverMessageData);
                break;

            case 13:
                handleBidBigBlindMessage(serverMessageData);
                break;

            case 14:
                handleBidCheckMessage(serverMessageData);
                break;

            case 15:
                handleBidBetMessage(serverMessageData);
                break;

            case 16:
                handleBidCallMessage(serverMessageData);
                break;

            case 17:
                handleBidRaiseMessage(serverMessageData);
                break;

            case 18:
                handleBidAllInMessage(serverMessageData);
                break;

            case 19:
                handleBidRock(serverMessageData);
                break;

            case 20:
                handleDealerMessage(serverMessageData);
                break;

            case 21:
                handlePlayerTurnChangeMessage(serverMessageData);
                break;

            case 22:
                handleSendCardHiddenMessage(serverMessageData);
                break;

            case 24:
                handleRevealCardMessage(serverMessageData);
                break;

            case 25:
                handleCardDiscardMessage(serverMessageData);
                break;

            case 26:
                handleReturnBackMoneyMessage(serverMessageData);
                break;

            case 27:
                handleMoveToPotMessage(serverMessageData);
                break;

            case 28:
                handleRunningTwiceMessage(serverMessageData);
                break;

            case 29:
                handleCommunityCardsMessage(serverMessageData);
                break;

            case 30:
                handlePotResultMessage(serverMessageData);
                break;

            case 32:
                handleWinnerByStrongestHandMessage(serverMessageData);
                break;

            case 33:
                handleWinnerBySplitMessage(serverMessageData);
                break;

            case 31:
                handleWinnerByFoldMessage(serverMessageData);
                break;

            case 38:
                handlePlayerReplaceCardTurnChangeMessage(serverMessageData);
                break;

            case 39:
                handleSkipNextHandMessage(serverMessageData);
                break;

            case 41:
                handleReplaceCardsPeriodOverMessage(serverMessageData);
                break;

            case 42:
                handlePlayerBuyChipsMessage(serverMessageData);
                break;

            case 43:
                handlePlayerLeaveMessage(serverMessageData);
                break;

            case 44:
                handlePlayerStatusMessage(serverMessageData);
                break;

            case 45:
                handleBidStraddle(serverMessageData);
                break;

            case 46:
                handlePlayerTakeSeatMessage(serverMessageData);
                break;

            case 47:
                handlePlayerSetRunItTwiceMessage(serverMessageData);
                break;

            case 50:
                handleTournamentCanceledMessage(serverMessageData);
                break;

            case 51:
                handleTournamentEndResultMessage(serverMessageData);
                break;

            case 52:
                handleBlindLevelMessage(serverMessageData);
                break;

            case 53:
                handleGamePauseMessage(serverMessageData);
                break;

            case 56:
                requestTableAssignedMessage(serverMessageData);
                break;

            case 80:
                potSplitMessage(serverMessageData);
                break;

            case 49:
                handlePlayerPrivateData(serverMessageData);
                break;

            case 35:
                handleRockPlayer(serverMessageData);
                break;

            case 69:
                bountyRingAward(serverMessageData);
                break;

            case 71:
                rabbitHuntingMessage(serverMessageData);
                break;

            case 72:
                startedRabbitHuntingMessage(serverMessageData);
                break;

            case 68:
                bountyRingCollect(serverMessageData);
                break;

            case 1004:
                handleReinstall(serverMessageData);
                break;

            case 321:
                depositInitiateMessage(serverMessageData);
                break;

            case 37:
                handlePotDonation(serverMessageData);
                break;

            // The boolean result is not needed here. When the value does not map to an ErrorType,
            // nothing is broadcast and the message is dropped without the debug log line the
            // default branch writes.
            case 1300:
                handleErrorMessage(serverMessageData);
                break;

            case 1001:
                handleChatMessage(serverMessageData);
                break;

            case 1002:
                handleStatsPlayerOnlineMessage(serverMessageData);
                break;

            case 1003:
                handlePlayerBalanceMessage(serverMessageData);
                break;

            case 9902:
                infoPlayerMessage(serverMessageData);
                break;

            case 9903:
                infoCurrencyMessage(serverMessageData);
                break;

            case 9901:
                infoTournamentMessage(serverMessageData);
                break;

            case 9900:
                infoTableMessage(serverMessageData);
                break;

            case 40:
                askShowCardMessage(serverMessageData);
                break;

            case 1047:
                handlePlayerWaiting(serverMessageData);
                break;

            // Type 2002 passes nothing from the message on, so its handler takes no argument.
            case 2002:
                handleAppReadyToUseMessage();
                break;

            case 900:
                handleCasinoAuthTokenMessage(serverMessageData);
                break;

            case 59:
                askPlayerRebuyMessage(serverMessageData);
                break;

            case 70:
                handStrengthMessage(serverMessageData);
                break;

            case 48:
                handlePrivateTablePassword(serverMessageData);
                break;

            case 1:
                handleGameStartMessage(serverMessageData);
                break;

            case 2:
                handleGameEndMessage(serverMessageData);
                break;

            case 3:
                handleHandStartMessage(serverMessageData);
                break;

            case 4:
                handleGameStatusChangedMessage(serverMessageData);
                break;

            case 62:
                dealerTipStatusMessage(serverMessageData);
                break;

            case 1224:
                tipUpgradeResponse(serverMessageData);
                break;

            case 1225:
                tipChangeResponse(serverMessageData);
                break;

            case 1104:
                accountPasswordChangeResponse(serverMessageData);
                break;

            case 65:
                spinNGoMultiplier(serverMessageData);
                break;

            case 81:
                handleEndOfHandMessage(serverMessageData);
                break;

            // Every type without a case reaches here. getMsgTypeLog supplies the logged text, and
            // the message is otherwise discarded.
            default:
                Log.d(TAG, "Server message not handled: " + serverMessageData.getMsgTypeLog());
                break;
        }
    }

    /**
     * Type 72. Sends StartedRabbitHuntingData under its own action, separate from the type-71
     * broadcast below, so listeners can react to the two messages independently.
     */
    private void startedRabbitHuntingMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(StartedRabbitHuntingData.getInstance(serverMessageData),
                "com.melsaro.mobilepoker.gameservice.STARTED_RABBIT_HUNTING_ACTION");
    }

    /**
     * Type 71. The counterpart of the type-72 handler above, with its own payload class and action
     * string.
     */
    private void rabbitHuntingMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(RabbitHuntingData.getInstance(serverMessageData),
                "com.melsaro.mobilepoker.gameservice.RABBIT_HUNTING_ACTION");
    }

    /**
     * Types 69 and 68 both build BountyRingData, so only the action string (AWARD here, COLLECT
     * below) tells listeners which message arrived. Like a few others in this class, these action
     * strings have no _ACTION suffix.
     */
    private void bountyRingAward(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(BountyRingData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_AWARD");
    }

    /**
     * Type 68. Uses the same payload class as the award handler, so the action string is the only
     * difference.
     */
    private void bountyRingCollect(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(BountyRingData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BOUNTY_RING_COLLECT");
    }

    /**
     * Type 80 reuses MoveToPotData, the same payload as the type-27 move-to-pot handler, but sends
     * it under SPLIT_POT_ACTION instead of MOVE_TO_POT_ACTION.
     */
    private void potSplitMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(MoveToPotData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.SPLIT_POT_ACTION");
    }

    /**
     * Type 49. The message is wrapped as PlayerPrivateData and broadcast under its own action.
     */
    private void handlePlayerPrivateData(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerPrivateData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_PRIVATE_DATA_ACTION");
    }

    /**
     * Type 45 belongs to the bid group. It sends PlayerBidActionData like the ante, blind, check,
     * bet, call, raise, all-in, rock and fold handlers, and differs from them only in its action
     * string.
     */
    private void handleBidStraddle(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_STRADDLE_ACTION");
    }

    /**
     * Type 900. Wraps the message as CasinoData under the casino auth token action.
     */
    private void handleCasinoAuthTokenMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(CasinoData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.CASINO_AUTH_TOKEN_ACTION");
    }

    /**
     * Type 1226. The self-exclude reply goes out as SelfExcludeData under an action string that
     * lacks the _ACTION suffix most others carry, so listeners must match it exactly as written.
     */
    private void handleSelfExcludeResponse(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(SelfExcludeData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.SELF_EXCLUDE");
    }

    /**
     * Type 41. Sends ReplaceCardsOverData, a separate payload and action from the type-38
     * replace-turn handler.
     */
    private void handleReplaceCardsPeriodOverMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(ReplaceCardsOverData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.REPLACE_CARDS_PERIOD_OVER_ACTION");
    }

    /**
     * Type 65. SpinNGoMultiplierData is broadcast under an action string that, like a few others
     * here, has no _ACTION suffix.
     */
    private void spinNGoMultiplier(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(SpinNGoMultiplierData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.SPIN_N_GO_MULTIPLIER");
    }

    /**
     * Type 19. Part of the PlayerBidActionData group, and distinct from type 35, which
     * handleRockPlayer sends as RockPlayerData instead.
     */
    private void handleBidRock(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_ROCK_ACTION");
    }

    /**
     * Type 37. Wraps the message as PotDonationData.
     */
    private void handlePotDonation(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PotDonationData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.POT_DONATION_ACTION");
    }

    /**
     * Type 35. Sends RockPlayerData, not the bid payload that handleBidRock uses for type 19.
     */
    private void handleRockPlayer(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(RockPlayerData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ROCK_PLAYER_ACTION");
    }

    /**
     * Type 30. Unlike most handlers, this one takes the PotData object held by the message instead
     * of building one through a factory. It stamps the message's table id onto that object before
     * broadcasting. It requires the message to carry pot data: a null from getPotData would throw
     * at setTableId before anything is broadcast.
     */
    private void handlePotResultMessage(ServerMessageData serverMessageData) {
        PotData potData = serverMessageData.getPotData();
        // Setting the id before the broadcast means listeners see the table id of the enclosing
        // message on the payload they receive.
        potData.setTableId(serverMessageData.getIdTable());
        ServiceActionReceiver.sendBroadcast(potData, "com.melsaro.mobilepoker.gameservice.POT_RESULT_ACTION");
    }

    /**
     * Type 48. Builds PrivateTablePasswordData, which comes from the server.messages.data package
     * rather than the serverMessage data package that most payloads here come from.
     */
    private void handlePrivateTablePassword(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PrivateTablePasswordData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PRIVATE_TABLE_PASSWORD_ACTION");
    }

    /**
     * Type 1403. Uses MessageInfoData, also from the server.messages.data package.
     */
    private void handleMessageInfo(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(MessageInfoData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.MESSAGE_INFO_ACTION");
    }

    /**
     * Type 1215. The referral reply is wrapped as AccountSetReferralData.
     */
    private void handleAccountSetReferral(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(AccountSetReferralData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ACCOUNT_SET_REFERRAL_ACTION");
    }

    /**
     * Type 1047. Sends PlayerWaitingData under its own action.
     */
    private void handlePlayerWaiting(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerWaitingData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_WAITING_ACTION");
    }

    /**
     * Types 1224 and 1225 both build TipResponseData, so the upgrade and change replies differ
     * only by action string.
     */
    private void tipUpgradeResponse(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TipResponseData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TIP_UPGRADE_ACTION");
    }

    /**
     * Type 1225. Uses the same payload class as the upgrade reply above, under TIP_CHANGE_ACTION.
     */
    private void tipChangeResponse(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TipResponseData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TIP_CHANGE_ACTION");
    }

    /**
     * Type 62. DealerTipStatusData, like TipResponseData, is imported from the
     * communication.messages package rather than the communication.server one.
     */
    private void dealerTipStatusMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(DealerTipStatusData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.DEALER_TIP_STATUS_ACTION");
    }

    /**
     * Type 1250. Wraps the message as TransferMoneyData.
     */
    private void transferMoneyMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TransferMoneyData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TRANSFER_MONEY_ACTION");
    }

    /**
     * Type 1104. No payload class is built from the message. Instead, the value field is mapped to
     * one of two ErrorType codes and sent through the same ERROR_ACTION channel that real errors
     * use, so the error listener receives both outcomes. A value of exactly 1 gives
     * CHANGE_PASSWORD_SUCCESS; any other value, such as 0 or 2, gives CHANGE_PASSWORD_FAIL.
     */
    private void accountPasswordChangeResponse(ServerMessageData serverMessageData) {
        int errorCode = (serverMessageData.getValue() == 1) ?
                ErrorType.CHANGE_PASSWORD_SUCCESS.getValue() : ErrorType.CHANGE_PASSWORD_FAIL.getValue();
        // Only the error code is set on this new ErrorData. Nothing else from the message is
        // copied in, so listeners can rely on the code alone for this action.
        ErrorData errorData = new ErrorData();
        errorData.setErrorCode(errorCode);
        ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    /**
     * Type 70. Wraps the message as HandStrengthData.
     */
    private void handStrengthMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(HandStrengthData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.HAND_STRENGTH_DATA_ACTION");
    }

    /**
     * Types 9900 to 9903 each get their own Info payload class and action; this handler serves
     * 9902.
     */
    private void infoPlayerMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(InfoPlayerData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.INFO_PLAYER_ACTION");
    }

    /**
     * Type 9903. Wraps the message as InfoCurrencyData.
     */
    private void infoCurrencyMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(InfoCurrencyData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.INFO_CURRENCY_ACTION");
    }

    /**
     * Type 9901. Wraps the message as InfoTournamentData.
     */
    private void infoTournamentMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(InfoTournamentData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.INFO_TOURNAMENT_ACTION");
    }

    /**
     * Type 9900. Wraps the message as InfoTableData.
     */
    private void infoTableMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(InfoTableData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.INFO_TABLE_ACTION");
    }

    /**
     * Type 40. Wraps the message as AskShowCardData.
     */
    private void askShowCardMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(AskShowCardData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ASK_SHOW_CARD_ACTION");
    }

    /**
     * Type 1004. Wraps the message as ReinstallData.
     */
    private void handleReinstall(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(ReinstallData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.REINSTALL_ACTION");
    }

    /**
     * Type 61. One of three ask handlers (add-on, rebuy, re-entry), each with its own payload
     * class and action string.
     */
    private void askPlayerAddOnMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(AskPlayerAddOnData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_ADD_ON_ACTION");
    }

    /**
     * Type 59. Wraps the message as AskPlayerRebuyData.
     */
    private void askPlayerRebuyMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(AskPlayerRebuyData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_REBUY_ACTION");
    }

    /**
     * Type 64. Wraps the message as AskPlayerReEntryData.
     */
    private void askReEntryMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(AskPlayerReEntryData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ASK_PLAYER_RE_ENTRY_ACTION");
    }

    /**
     * Type 56. Sends MTTTableAssignedData under MTT_TABLE_ASSIGNED, which has no _ACTION suffix.
     */
    private void requestTableAssignedMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(MTTTableAssignedData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.MTT_TABLE_ASSIGNED");
    }

    /**
     * Type 1260. Wraps the withdrawal reply as RequestWithdrawalResponseData.
     */
    private void requestWithdrawalResponseMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(RequestWithdrawalResponseData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.REQUEST_WITHDRAWAL_RESPONSE_ACTION");
    }

    /**
     * Type 321. Wraps the deposit reply as DepositInitiateResponseData.
     */
    private void depositInitiateMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(DepositInitiateResponseData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.DEPOSIT_INITIATE_RESPONSE_ACTION");
    }

    /**
     * Type 81. Wraps the message as EndOfHandData.
     */
    private void handleEndOfHandMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(EndOfHandData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.END_OF_HAND_ACTION");
    }

    /**
     * Type 53. Wraps the message as GamePauseData.
     */
    private void handleGamePauseMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(GamePauseData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.GAME_PAUSE_ACTION");
    }

    /**
     * Type 52. Wraps the message as BlindLevelData.
     */
    private void handleBlindLevelMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(BlindLevelData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BLIND_LEVEL_ACTION");
    }

    /**
     * Type 51. Wraps the message as TournamentEndResultData.
     */
    private void handleTournamentEndResultMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TournamentEndResultData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TOURNAMENT_END_RESULT_ACTION");
    }

    /**
     * Type 50. Wraps the message as TournamentCanceledData.
     */
    private void handleTournamentCanceledMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TournamentCanceledData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TOURNAMENT_CANCELED_ACTION");
    }

    /**
     * Type 47. Wraps the message as PlayerSetRunItTwiceData, separate from the type-28
     * RunningTwiceData broadcast.
     */
    private void handlePlayerSetRunItTwiceMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerSetRunItTwiceData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_SET_RUN_IT_TWICE_ACTION");
    }

    /**
     * Type 46. Wraps the message as PlayerTakeSeatData.
     */
    private void handlePlayerTakeSeatMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerTakeSeatData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_TAKE_SEAT_ACTION");
    }

    /**
     * Type 44. Wraps the message as PlayerStatusData.
     */
    private void handlePlayerStatusMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerStatusData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_STATUS_ACTION");
    }

    /**
     * Type 43. Wraps the message as PlayerLeaveData.
     */
    private void handlePlayerLeaveMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerLeaveData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_LEAVE_ACTION");
    }

    /**
     * Type 42. Wraps the message as PlayerBuyChipsData.
     */
    private void handlePlayerBuyChipsMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBuyChipsData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_BUY_CHIPS_ACTION");
    }

    /**
     * Type 39. Wraps the message as SkipNextHandData.
     */
    private void handleSkipNextHandMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(SkipNextHandData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.SKIP_NEXT_HAND_ACTION");
    }

    /**
     * Types 32, 33 and 31 all send WinnerData. The action string alone says which of the three
     * messages arrived: strongest hand, split or fold.
     */
    private void handleWinnerByStrongestHandMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(WinnerData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.WINNER_BY_STRONGEST_HAND_ACTION");
    }

    /**
     * Type 33. Uses the WinnerData payload under WINNER_BY_SPLIT_ACTION.
     */
    private void handleWinnerBySplitMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(WinnerData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.WINNER_BY_SPLIT_ACTION");
    }

    /**
     * Type 31. Uses the WinnerData payload under WINNER_BY_FOLD_ACTION.
     */
    private void handleWinnerByFoldMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(WinnerData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.WINNER_BY_FOLD_ACTION");
    }

    /**
     * Type 29. Wraps the message as CommunityCardsData.
     */
    private void handleCommunityCardsMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(CommunityCardsData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.COMMUNITY_CARDS_ACTION");
    }

    /**
     * Type 28. Wraps the message as RunningTwiceData.
     */
    private void handleRunningTwiceMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(RunningTwiceData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.RUNNING_TWICE_ACTION");
    }

    /**
     * Type 27. Shares MoveToPotData with the type-80 split handler and differs from it only in the
     * action string.
     */
    private void handleMoveToPotMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(MoveToPotData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.MOVE_TO_POT_ACTION");
    }

    /**
     * Type 26. Wraps the message as ReturnBackMoneyData.
     */
    private void handleReturnBackMoneyMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(ReturnBackMoneyData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.RETURN_BACK_MONEY_ACTION");
    }

    /**
     * Type 25. Wraps the message as CardDiscardData.
     */
    private void handleCardDiscardMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(CardDiscardData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.CARD_DISCARD_ACTION");
    }

    /**
     * Type 24. Listeners match this broadcast by the exact string REVAL_CARD_ACTION as written
     * here.
     */
    private void handleRevealCardMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(RevealCardData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.REVAL_CARD_ACTION");
    }

    /**
     * Type 22. Wraps the message as SendCardHiddenData.
     */
    private void handleSendCardHiddenMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(SendCardHiddenData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.SEND_CARD_HIDDEN_ACTION");
    }

    /**
     * Type 21. Wraps the message as PlayerTurnChangeData, separate from the type-38 replace-cards
     * turn payload.
     */
    private void handlePlayerTurnChangeMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerTurnChangeData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_TURN_CHANGE_ACTION");
    }

    /**
     * Type 38. Wraps the message as PlayerReplaceCardsTurnChangeData.
     */
    private void handlePlayerReplaceCardTurnChangeMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerReplaceCardsTurnChangeData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_CARD_REPLACE_TURN_CHANGE_ACTION");
    }

    /**
     * Type 20. Wraps the message as DealerData.
     */
    private void handleDealerMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(DealerData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.DEALER_ACTION");
    }

    /**
     * Types 10 to 18 map to the bid handlers from here down to handleFoldMessage. All of them
     * build PlayerBidActionData through the same factory, so changing that class affects every bid
     * action at once. This one serves type 18.
     */
    private void handleBidAllInMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_ALL_IN_ACTION");
    }

    /**
     * Type 17. Uses the bid payload under BID_RAISE_ACTION.
     */
    private void handleBidRaiseMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_RAISE_ACTION");
    }

    /**
     * Type 16. Uses the bid payload under BID_CALL_ACTION.
     */
    private void handleBidCallMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_CALL_ACTION");
    }

    /**
     * Type 15. Uses the bid payload under BID_BET_ACTION.
     */
    private void handleBidBetMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_BET_ACTION");
    }

    /**
     * Type 14. Uses the bid payload under BID_CHECK_ACTION.
     */
    private void handleBidCheckMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_CHECK_ACTION");
    }

    /**
     * Type 13. Uses the bid payload under BID_BIG_BLIND_ACTION.
     */
    private void handleBidBigBlindMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_BIG_BLIND_ACTION");
    }

    /**
     * Type 12. Uses the bid payload under BID_SMALL_BLIND_ACTION.
     */
    private void handleBidSmallBlindMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_SMALL_BLIND_ACTION");
    }

    /**
     * Type 11. Uses the bid payload under BID_ANTE_ACTION.
     */
    private void handleBidAnteMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.BID_ANTE_ACTION");
    }

    /**
     * Type 10. Uses the bid payload under FOLD_ACTION, which has no BID_ prefix.
     */
    private void handleFoldMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBidActionData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.FOLD_ACTION");
    }

    /**
     * Types 9 and 8 both build TimeBankStatusData, so the using and status messages are told apart
     * only by action string. This one serves type 9.
     */
    private void handleTimeBankUsingMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TimeBankStatusData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TIME_BANK_USING_ACTION");
    }

    /**
     * Type 8. Uses the same payload class as the handler above, under TIME_BANK_STATUS_ACTION.
     */
    private void handleTimeBankStatusMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(TimeBankStatusData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.TIME_BANK_STATUS_ACTION");
    }

    /**
     * Type 4. Wraps the message as GameStatusChangedData.
     */
    private void handleGameStatusChangedMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(GameStatusChangedData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.GAME_STATUS_CHANGED_ACTION");
    }

    /**
     * Type 3. Wraps the message as HandStartData.
     */
    private void handleHandStartMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(HandStartData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.HAND_START_ACTION");
    }

    /**
     * Type 2. Wraps the message as GameEndData.
     */
    private void handleGameEndMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(GameEndData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.GAME_END_ACTION");
    }

    /**
     * Type 1. Wraps the message as GameStartData.
     */
    private void handleGameStartMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(GameStartData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.GAME_START_ACTION");
    }

    /**
     * Shared by types 1300 and 2001. The value field, cast to int, is looked up in ErrorType. A
     * null result means the value is not a known error code, so nothing is sent and false tells
     * the caller to continue. Otherwise the whole message goes out as ErrorData on ERROR_ACTION
     * and true is returned. For a connect response, this result decides between the error
     * broadcast and the connect broadcast, so exactly one of the two is sent.
     */
    private boolean handleErrorMessage(ServerMessageData serverMessageData) {
        ErrorType errorType = ErrorType.getByValue((int) serverMessageData.getValue());
        if (errorType == null) {
            return false;
        }
        ServiceActionReceiver.sendBroadcast(ErrorData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
        return true;
    }

    /**
     * Type 1001. Chat uses a lowercase action string ending in chat, not the upper-case _ACTION
     * pattern, so listeners must match it exactly as written.
     */
    private void handleChatMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(ChatData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.chat");
    }

    /**
     * Type 1002. The online-player stats go out under the lowercase playersonline action string.
     */
    private void handleStatsPlayerOnlineMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(StatsPlayerOnlineData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.playersonline");
    }

    /**
     * Type 1003. Wraps the message as PlayerBalanceData.
     */
    private void handlePlayerBalanceMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(PlayerBalanceData.getInstance(serverMessageData), "com.melsaro.mobilepoker.gameservice.PLAYER_BALANCE_ACTION");
    }

    /**
     * Sends the table information object obtained from the message directly, with no getInstance
     * factory in between.
     */
    private void handleTableDetailsMessage(ServerMessageData serverMessageData) {
        ServiceActionReceiver.sendBroadcast(serverMessageData.getTableInformation(), "com.melsaro.mobilepoker.gameservice.TABLE_INFO_ACTION");
    }

    /**
     * Sends a null payload. Listeners for this action must act on the action string alone and not
     * read the payload.
     */
    private void handleAppReadyToUseMessage() {
        ServiceActionReceiver.sendBroadcast(null, "com.melsaro.mobilepoker.gameservice.APP_READY_TO_USE_ACTION");
    }

    /**
     * Reached for type 2001 when no error code matched. The payload is the bare int player id
     * rather than a data object, so listeners must read it as a number.
     */
    private void handleConnectResponseMessage(int playerId) {
        ServiceActionReceiver.sendBroadcast(playerId, "com.melsaro.mobilepoker.gameservice.CONNECT_RESPONSE_ACTION");
    }
}

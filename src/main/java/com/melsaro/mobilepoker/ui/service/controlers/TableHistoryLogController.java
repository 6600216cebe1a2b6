/*
 * Turns server game messages into LogEvent entries in a table's history and forwards them to
 * registered TableHistoryCallback listeners. Most handlers look up the TableData in the shared
 * PokerData by the message's table id, and usually also look up the acting player. Each then
 * builds a LogEvent with a formatted amount, a text value or a card list, appends it to that
 * table's log, and pushes it to callbacks only when that table is the active one. Messages for
 * unknown tables or players are dropped without logging. Table-info and table-switch calls hand
 * the whole TableData to the callbacks instead of a single event.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StartedRabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.model.EventSubject;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.List;

/**
 * Message dispatch comes from DefaultController: each override below receives one decoded server
 * message, and listeners are reached by calling iterate() until it returns null.
 */
public class TableHistoryLogController extends DefaultController<TableHistoryCallback> {

    /**
     * Shared store of tables, players, currencies and the active table id, read on every message
     * to decide where an event belongs and whether it is shown live.
     */
    private final PokerData pokerData;
    /**
     * Used only to read plural resources for the card-replacement text.
     */
    private final Context context;

    public TableHistoryLogController(Context context, PokerData data) {
        pokerData = data;
        this.context = context;
    }

    @Override
    protected void handleBountyRingAward(BountyRingData data) {
        // Both the table and the player must be known. If either lookup returns null, the handler
        // returns before anything is logged or sent.
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // The amount is formatted by the table's own currency data, passing true as every money
        // value in this class does, so all logged amounts share one format.
        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmount(), true);
        LogEvent event = new LogEvent(LogEvent.EventType.RING_BOUNTY_AWARDED,
                new EventSubject(playerData), value);
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    /**
     * Same steps as the award handler, differing only in the RING_BOUNTY_COLLECTED event type.
     */
    @Override
    protected void handleBountyRingCollect(BountyRingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmount(), true);
        LogEvent event = new LogEvent(LogEvent.EventType.RING_BOUNTY_COLLECTED,
                new EventSubject(playerData), value);
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleStartedRabbitHunting(StartedRabbitHuntingData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // No value is attached; the event carries only the player as subject.
        LogEvent event = new LogEvent(LogEvent.EventType.RABBIT_HUNTING_STARTED, new EventSubject(playerData));
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        // Unlike the other handlers, this one also requires the table information to be present
        // before it logs anything.
        if (tableData == null || tableData.getTableInformation() == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // getQuantityString picks the plural form from the count and also formats the count into
        // the text. For example, 1 selects the singular form and 3 selects the plural form with 3
        // in it.
        String value = context.getResources().getQuantityString(R.plurals.cards, data.getReplacedCount(), data.getReplacedCount());
        LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_REPLACE_CARDS,
                new EventSubject(playerData), value);
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // The subject comes straight from the message's player data, with no lookup in the table's
        // player list, so the player need not be listed at the table for the event to be logged.
        LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_JOIN, new EventSubject(data.getPlayerData()));
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getIdTable());
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // As with joining, the subject is built from the message's player data rather than from
        // the table's player list.
        LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_LEAVE, new EventSubject(data.getPlayerData()));
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getIdTable());
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // The logged value is the chip count from the message, formatted in the table's currency.
        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getChips(), true);
        LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_BUY_CHIPS, new EventSubject(playerData), value);
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    /**
     * The six bid handlers below differ only in event type and all delegate to handleBidMessage.
     */
    @Override
    protected void handleBidAllIn(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_ALL_IN);
    }

    @Override
    protected void handleBidRaise(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_RAISE);
    }

    @Override
    protected void handleBidCall(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_CALL);
    }

    @Override
    protected void handleBidBet(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_BET);
    }

    @Override
    protected void handleBidRock(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_ROCK);
    }

    @Override
    protected void handleBidStraddle(PlayerBidActionData data) {
        handleBidMessage(data, LogEvent.EventType.BID_STRADDLE);
    }

    /**
     * Logs a bid together with its getMoneyBet amount. Check and fold carry no amount and so have
     * their own handlers below.
     */
    private void handleBidMessage(PlayerBidActionData data, LogEvent.EventType eventType) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getMoneyBet(), true);
        LogEvent event = new LogEvent(eventType, new EventSubject(playerData), value);
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleBidCheck(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // A check is logged without any value.
        LogEvent event = new LogEvent(LogEvent.EventType.BID_CHECK, new EventSubject(playerData));
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleRockPlayer(RockPlayerData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // No amount is attached to this event.
        LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_ROCK, new EventSubject(playerData));
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    /**
     * Not tied to a player: the subject is the dealer string resource, so only the table has to
     * exist.
     */
    @Override
    protected void handlePotDonation(PotDonationData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;

        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getValue(), true);
        LogEvent event = new LogEvent(LogEvent.EventType.POT_DONATION, new EventSubject(R.string.subject_name_dealer),
                value);
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleFold(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) return;

        // A fold is logged without any value.
        LogEvent event = new LogEvent(LogEvent.EventType.FOLD, new EventSubject(playerData));
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getTableId());
    }

    @Override
    protected void handleRevealCard(RevealCardData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
        if (playerData == null) return;

        // The value is null, and the revealed cards travel as the event's card list.
        LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_REVEAL_CARDS, new EventSubject(playerData),
                null, data.getCardDataList());
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getIdTable());
    }

    /**
     * Maps a game phase to a log event. The subject defaults to the dealer and is replaced by a
     * round name for draw-game betting and drawing rounds.
     */
    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) return;
        LogEvent.EventType eventType;
        int subject = R.string.subject_name_dealer;

        // For example, REPLACE_CARDS_2 yields GAME_STATUS_ROUND_STARTED with the drawing-round-2
        // subject, while TURN keeps the dealer subject and yields GAME_STATUS_CHANGED_TURN.
        switch (data.getGameStatus()) {
            case FLOP:
                eventType = LogEvent.EventType.GAME_STATUS_CHANGED_FLOP;
                break;
            case TURN:
                eventType = LogEvent.EventType.GAME_STATUS_CHANGED_TURN;
                break;
            case RIVER:
                eventType = LogEvent.EventType.GAME_STATUS_CHANGED_RIVER;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_1:
                subject = R.string.subject_name_betting_round_1;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_2:
                subject = R.string.subject_name_betting_round_2;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_3:
                subject = R.string.subject_name_betting_round_3;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            case TRIPLE_DRAW_BETTING_ROUND_4:
                subject = R.string.subject_name_betting_round_4;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            case REPLACE_CARDS_1:
                subject = R.string.subject_name_drawing_round_1;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            case REPLACE_CARDS_2:
                subject = R.string.subject_name_drawing_round_2;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            case REPLACE_CARDS_3:
                subject = R.string.subject_name_drawing_round_3;
                eventType = LogEvent.EventType.GAME_STATUS_ROUND_STARTED;
                break;
            // Any status not listed, such as the start of a hand, returns here, so nothing is
            // logged or sent for it.
            default:
                return;
        }

        // The message's card list is attached, with a null value.
        LogEvent event = new LogEvent(eventType, new EventSubject(subject), null, data.getCardsList());
        tableData.addLoggingEvent(event);
        notifyUIIfNeeded(event, data.getIdTable());
    }

    @Override
    protected void handleTipChange(TipResponseData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
        if (playerData == null) return;

        // The tipped amount is formatted like every other money value here. Only the event type
        // differs from the upgrade handler below.
        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmountTipped(), true);
        LogEvent event = new LogEvent(LogEvent.EventType.TIP_TO_STRIP_DEALER_CHANGED, new EventSubject(playerData),
                value);
        tableData.addLoggingEvent(event);

        notifyUIIfNeeded(event, data.getIdTable());
    }

    @Override
    protected void handleTipUpgrade(TipResponseData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) return;
        PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
        if (playerData == null) return;

        // Same steps as the tip change, logged as TIP_TO_STRIP_DEALER_UPGRADED.
        String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(data.getAmountTipped(), true);
        LogEvent event = new LogEvent(LogEvent.EventType.TIP_TO_STRIP_DEALER_UPGRADED, new EventSubject(playerData),
                value);
        tableData.addLoggingEvent(event);

        notifyUIIfNeeded(event, data.getIdTable());
    }

    /**
     * Logs two events for each hand start: a NEW_HAND marker and a HAND_START entry naming the
     * hand id as text.
     */
    @Override
    protected void handleHandStart(HandStartData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        LogEvent event = new LogEvent(LogEvent.EventType.HAND_START,
                new EventSubject(R.string.subject_name_hand_number, String.valueOf(data.getIdHand())));
        LogEvent event2 = new LogEvent(LogEvent.EventType.NEW_HAND,
                new EventSubject(R.string.subject_name_new_hand, -2));
        // NEW_HAND is stored before HAND_START, and the loop below sends them in the same order,
        // so the stored log and the live view list them identically.
        tableData.addLoggingEvent(event2);
        tableData.addLoggingEvent(event);
        // The send is written inline rather than as two notifyUIIfNeeded calls, so each callback
        // receives both events back to back instead of every callback getting the first event
        // before any gets the second.
        if (isTableActive(data.getIdTable())) {
            TableHistoryCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.logTableEvent(event2);
                callback.logTableEvent(event);
            }
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // Only the hand id is logged, as a string.
        LogEvent event = new LogEvent(LogEvent.EventType.HAND_END,
                new EventSubject(R.string.subject_name_hand_number,
                        String.valueOf(data.getIdHand())));
        tableData.addLoggingEvent(event);
        // This inline loop behaves the same as notifyUIIfNeeded with this event and table id.
        if (isTableActive(data.getIdTable())) {
            TableHistoryCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.logTableEvent(event);
            }
        }
    }

    @Override
    protected void handlePotResultResponse(PotData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // One PLAYER_WON event is logged for each winner entry, each with its winnings and cards.
        // Winners not found at the table are skipped while the rest are still logged, and an empty
        // winners list logs nothing.
        for (PlayerHandResultData i : data.getWinnersResult()) {
            PlayerData playerData = tableData.getPlayer(i.getIdPlayer());
            if (playerData != null) {
                String value = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(i.getMoneyWin(), true);
                LogEvent event = new LogEvent(LogEvent.EventType.PLAYER_WON,
                        new EventSubject(playerData), value, i.getCardDataList());
                tableData.addLoggingEvent(event);
                notifyUIIfNeeded(event, data.getTableId());
            }

        }
    }

    @Override
    protected void handelBlindLevel(BlindLevelData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // The value text is simply the message's own toString, with no currency formatting.
        String blindLevelData = data.toString();
        LogEvent event = new LogEvent(LogEvent.EventType.TOURNAMENT_BLIND_CHANGED,
                new EventSubject(R.string.subject_name_tournament),
                blindLevelData);
        tableData.addLoggingEvent(event);
        // The active check uses the id from the stored table information when it is present,
        // otherwise the id in the message.
        int tableId = tableData.getTableInformation() != null
                ? tableData.getTableInformation().getId() : data.getIdTable();
        notifyUIIfNeeded(event, tableId);
    }

    @Override
    protected void handleTournamentEndResult(TournamentEndResultData data) {
        // One finishing result can concern several tables of the same tournament. Each table from
        // getTablesByTournamentId gets the event if the player is seated there, for example as
        // position 3 logged as the text "3". Nothing in this handler is sent to callbacks.
        List<TableData> listById = pokerData.getTablesByTournamentId(data.getIdTournament());
        for (TableData tableData : listById) {
            PlayerData playerData = tableData.getPlayer(data.getIdPlayer());
            if (playerData != null) {
                LogEvent event = new LogEvent(LogEvent.EventType.TOURNAMENT_PLAYER_FINISHED,
                        new EventSubject(playerData), String.valueOf(data.getPosition()));
                tableData.addLoggingEvent(event);
            }
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        // Looks the table up by its id first, then tries the tournament id as the key. Callbacks
        // receive the stored TableData rather than the incoming message.
        TableData tableData = pokerData.getTableData(data.getId());
        if (tableData == null) tableData = pokerData.getTableData(data.getIdTournament());
        if (tableData == null) return;

        TableHistoryCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.tableInformation(tableData);
        }
    }

    /**
     * Public entry for a change of viewed table: it pushes that table's stored data to each
     * callback returned by iterate(). Unknown ids are ignored.
     */
    @Override
    public void handleSwitchTable(int idTable) {
        TableData tableData = pokerData.getTableData(idTable);
        if(tableData != null) {
            TableHistoryCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.tableInformation(tableData);
            }
        }
    }

    /**
     * Callers always store the event first; this only decides whether the live view sees it, which
     * happens when tableId equals the active table.
     */
    private void notifyUIIfNeeded(LogEvent event, int tableId) {
        if (isTableActive(tableId)) {
            TableHistoryCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.logTableEvent(event);
            }
        }
    }

    private boolean isTableActive(int tableId) {
        // Compared on each call, so switching the active table in PokerData takes effect for the
        // very next message.
        return tableId == pokerData.getActiveTableId();
    }
}

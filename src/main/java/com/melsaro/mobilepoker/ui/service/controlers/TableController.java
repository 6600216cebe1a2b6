/*
 * Turns server and local table events into calls on the poker table UI listeners, using one shared
 * PokerData store for table state, the active table id, settings and the member profile. Most
 * handlers look up the event's table and drop the event when that table is not stored. They then
 * notify listeners only when the event's table is the active one. Hand end, fold, table info and
 * turn changes instead notify for every stored table and pass an active flag. Joining, switching
 * and leaving update PokerData first, then send requests through the server or local message
 * handler. One playerIsBuyingChips flag, set on seat taking and rebuy offers and cleared by a
 * READY status, holds back automatic jumps to other tables.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Bundle;
import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCreateNotificationRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TakeSeatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerReEntryData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

/**
 * Each notify loop pulls listeners from iterate() until it returns null. When no listener is
 * registered, a handler only makes its PokerData changes and its message requests.
 */
public class TableController extends DefaultController<TableCallback> {

    /**
     * Shared store that every handler reads and many write. The active table id held here decides,
     * through isTableActive, which events reach the UI.
     */
    private final PokerData pokerData;
    /**
     * True while chips are being bought. It is set when a seat is taken at the active table or
     * when the member is offered a rebuy, and cleared when any READY player status arrives. While
     * it is true, shouldJumpToRebuy returns false, so neither a turn change nor a rebuy offer
     * switches tables.
     */
    private boolean playerIsBuyingChips = false;

    /**
     * The store is given once and kept for the controller's lifetime; no handler replaces it.
     */
    public TableController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleJoinTable(LocalJoinTableData data) {
        // A stored entry means the table is already open, so the else branch only brings it
        // forward instead of joining a second time.
        if (pokerData.getTableData(data.getTableId()) == null) {
            boolean startTable = true;
            TableSummariesData tableSummariesData = null;
            // Summaries come from the list that matches the table type. Any other type, PLAY_NOW
            // included, ends in the exception, so play-now tables go through
            // handleJoinPlayNowTable instead.
            switch (data.getTableType()) {
                case RING:
                    tableSummariesData = pokerData.getRingSummaries(data.getTableId());
                    break;
                case TOURNAMENT:
                    tableSummariesData = pokerData.getTournamentSummaries(data.getTableId());
                    break;
                case SIT_N_GO:
                    tableSummariesData = pokerData.getSitNGoSummaries(data.getTableId());
                    break;
                case SPIN_N_GO:
                    tableSummariesData = pokerData.getSpinNGoSummaries(data.getTableId());
                    break;
                default:
                    throw new IllegalArgumentException("Type not implemented");
            }

            // startTable starts as true, so after this line it equals the result of joinTable.
            // False means a password dialog was opened and no join request was sent.
            startTable &= joinTable(tableSummariesData);
            // The seat request goes out right after joinTable sent the join request, so the server
            // receives join first and take seat second.
            if (startTable && data.shouldTakeASeat()) {
                MessageHandlerProvider.getMessageHandler().sendMessage(TakeSeatRequest.create(data.getTableId(), data.getSeatPosition()));
            } else if (!startTable){
                // When the join is waiting on a password, the wanted seat is stored under the
                // table id. That way it is not lost while the dialog is open.
                pokerData.saveSeatIdForTable(data.getTableId(), data.getSeatPosition());
            }
        } else {
            // Setting the active id before navigating makes the table screen and every later
            // isTableActive check follow this table.
            pokerData.setActiveTableId(data.getTableId());
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        }
    }

    @Override
    protected void handleJoinPlayNowTable() {
        // Picks the first play-now ring table whose max players, default buy-in, variant, small
        // blind and big blind all equal the saved filters. An empty list or no match ends the
        // method with nothing sent and no error shown.
        PlayNowFilters playNowFilters = pokerData.getPlayNowFilters();

        RingSummariesData tableForPlayNow = null;
        List<RingSummariesData> tableSummariesDataList = pokerData.getTableSummariesDataList(TableType.PLAY_NOW);

        for (RingSummariesData tableSummariesData : tableSummariesDataList) {
            //need to filter:
            // maxPlayers
            // blind
            // BrBlind
            // buyIn
            // game variant

            if (tableSummariesData.getMaxPlayers() == playNowFilters.getNumberOfPlayer().getNumberOfPlayer() &&
                    tableSummariesData.calculateDefaultBuyIn() == playNowFilters.getBuyIn().getBuyIn() &&
                    tableSummariesData.getVariant() == playNowFilters.getGameType().getVariant() &&
                    tableSummariesData.getBlind() == playNowFilters.getBuyIn().getBlindLow() &&
                    tableSummariesData.calculateBigBlind() == playNowFilters.getBuyIn().getBlindHigh()) {
                tableForPlayNow = tableSummariesData;
                break;
            }

        }
        if (tableForPlayNow != null) {
            // The balance is read in the default currency. The buy-in must be strictly below it: a
            // buy-in of 100 with a balance of 100 gives the not-enough-funds error, while a
            // balance of 101 sends the join.
            CurrencyBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency());
            if (tableForPlayNow.calculateDefaultBuyIn() < cashCurrencyBalance.getValue()) {
                joinPlayNowTable(tableForPlayNow);
            } else {
                ErrorData error = new ErrorData();
                error.setErrorCode(ErrorType.NOT_ENOUGH_FUNDS_ERROR.getValue());
                // The error is sent as an Android broadcast with the error code set; the table
                // listeners are not called.
                ServiceActionReceiver.sendBroadcast(error, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
            }
        }
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        // All the work, including the choice between redrawing another table and reporting that
        // every table was left, happens in leaveTable.
        leaveTable(data.getTableId());
    }

    @Override
    protected void handleUpdatePlayerTime(UpdatePlayerTimeData data) {
        // Timer ticks for tables no longer stored are dropped, and only the active table's timer
        // reaches the UI. The member id lets the listener tell the member's own timer apart from
        // other players'.
        if (pokerData.getTableData(data.getTableId()) == null) {
           return;
        }
        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.updatePlayerTime(data, pokerData.getMemberProfile().getId());
            }
        }
    }

    @Override
    protected void handleGamePause(GamePauseData data) {
        // Every stored table of the paused tournament is checked. Since only one table id can be
        // active, at most one of them reaches the listeners. Tables without table information are
        // skipped because their id is read from it.
        List<TableData> tableDataList = pokerData.getTablesByTournamentId(data.getIdTournament());

        for (TableData tableData : tableDataList) {
            if(tableData.getTableInformation() == null) {
                continue;
            }
            int tableId = tableData.getTableInformation().getId();
            if (tableData.getTableInformation() != null && isTableActive(tableId)) {
                TableCallback callback;
                while ((callback = iterate()) != null) {
                    callback.gamePause(data.getGamePauseEndTimestamp(), tableId, false);
                }
            }
        }
    }

    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        // parseHandEndData updates the stored table before any listener reads it. The player timer
        // is stopped even when no listener is registered.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.parseHandEndData(data);
        //for Hand End
        TableCallback callback;
        tableData.stopUpdatePlayerTime();
        // Hand end reaches listeners for inactive tables too, with isActivePoker telling them
        // which case applies. The recent-tables bar is refreshed with it.
        while ((callback = iterate()) != null) {
            boolean isActivePoker = isTableActive(data.getIdTable());
            callback.handEnd(tableData, data.getIdHand(), isActivePoker);
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handleChat(ChatData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // A chat line is shown only when chat is enabled in settings, sender data is present, the
        // sender is a player at that table and the table is active. Failing any of these drops the
        // message silently.
        if (pokerData.getSettings().isChatEnabled()) {
            if (data.getSenderData() == null) {
                return;
            }
            if (tableData.getPlayer(data.getPlayerId()) == null) {
                return;
            }

            if (isTableActive(data.getTableId())) {
                //for Chat
                TableCallback callback;
                while ((callback = iterate()) != null) {
                    // myMessage is true when the sender id equals the member's id, so the listener
                    // can style the member's own lines.
                    boolean myMessage = pokerData.getMemberProfile().getId() == data.getPlayerId();
                    callback.chatMessage(data, myMessage);
                }
            }
        }
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData data) {
        TableCallback callback;
        while ((callback = iterate()) != null) {
            // Profile updates go to every listener, whatever table is active, together with the
            // two verification flags from settings.
            callback.updateMemberProfile(data, pokerData.getSettings().isWithdrawalRequireVerification(),  pokerData.getSettings().shouldShowVerifiedStatus());
        }
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData data) {
        // Each stored table of the tournament that has table information is checked. Only the
        // active one, at most one, reaches the listeners.
        List<TableData> tableDataList = pokerData.getTablesByTournamentId(data.getIdTournament());

        for (TableData tableData : tableDataList) {
            if (tableData.getTableInformation() == null) {
                continue;
            }
            if (isTableActive(tableData.getTableInformation().getId())) {
                TableCallback callback;
                while ((callback = iterate()) != null) {
                    // Unlike the handlers that also test PokerUtil.isHoldem, the side-by-side flag
                    // here comes straight from the setting.
                    boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(tableData.getVariant());

                    CardConfig cardConfig = new CardConfig();
                    cardConfig.setEnlargeCards(shouldEnlargeCards).
                            setCardsNextToEachOther(pokerData.getSettings().shouldHoldemCardsBeNextToEachOther());

                    callback.tournamentInfo(tableData, pokerData.getMemberProfile().getId(), cardConfig);
                }

            }
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        // The message id is tried first as a table id and then its tournament id, so a table
        // stored under its tournament id is still found. If neither finds a table, the message is
        // dropped.
        TableData tableData = pokerData.getTableData(data.getId());
        if (tableData == null) {
            tableData = pokerData.getTableData(data.getIdTournament());
            if (tableData == null) {
                return;
            }
        }

        // playerData is null when the member has no seat at this table. Listeners receive it as
        // is.
        PlayerData playerData = tableData.getPlayer(pokerData.getMemberProfile().getId());

        CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

        int variant = tableData.getVariant();
        // Cards sit side by side only when the setting is on and the variant is Hold'em; enlarging
        // depends on the variant alone. The same CardConfig recipe repeats in the seat, status,
        // leave, card, switch, leave-table and info handlers.
        boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards).
                setCardsNextToEachOther(shouldCardsBeNextToEachOther);
        //for TableInformation

        TableCallback callback;
        while ((callback = iterate()) != null) {
            // Table info reaches listeners even for an inactive table, with the active flag false,
            // and the recent-tables bar is refreshed as well.
            callback.tableInformation(tableData, playerData, currencyBalanceData, isTableActive(data.getId()), cardConfig, pokerData.getSettings());
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handelBlindLevel(BlindLevelData data) {
        // Only the table info is redrawn. The blind level values are read from the stored table,
        // not from this message.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if(tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            //for BlindLevel
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.updateTableInfoData(tableData);
            }
        }
    }

    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // myPlayer tells the listener whether the seat just taken is the member's own.
            boolean myPlayer = (data.getIdPlayer() == pokerData.getMemberProfile().getId());

            CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());
            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);

        //for TakeSeat

            TableCallback callback;
            while ((callback = iterate()) != null) {
                // The server's seconds-to-buy-chips value goes to playerTakeSeat together with the
                // fixed true argument.
                callback.playerTakeSeat(tableData, data.getPlayerData(), currencyBalanceData, myPlayer, true, data.getSecondsToBuyChips(), cardConfig);
            }
            // Set after any seat is taken at the active table, whoever took it. Only a READY
            // status in handlePlayerStatus clears it again.
            playerIsBuyingChips = true;
        }
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // myPlayerData is the member's seat and player is the player whose status changed.
            // Either can be null when that id has no entry at the table.
            PlayerData myPlayerData = tableData.getPlayer(pokerData.getMemberProfile().getId());

            PlayerData player = tableData.getPlayer(data.getIdPlayer());
            CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());
            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
            //for PlayerStatus repeat table info

            TableCallback callback;
            while ((callback = iterate()) != null) {
                // tableInformation is sent before playerStatus, so listeners redraw from current
                // table data first. The active flag is always true here because of the surrounding
                // check.
                callback.tableInformation(tableData, myPlayerData, currencyBalanceData, isTableActive(data.getIdTable()), cardConfig, pokerData.getSettings());
                callback.playerStatus(tableData, myPlayerData, data, player, cardConfig, pokerData.getSettings());
            }
        }

        // This check sits outside the active-table test and looks at no player or table id, so a
        // READY status for any player on any table clears the buying flag.
        if (data.getPlayerStatus() == PlayerStatus.READY) {
            playerIsBuyingChips = false;
        }
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            PlayerData myPlayerData = tableData.getPlayer(pokerData.getMemberProfile().getId());
            // currentListenerSeated is false whenever the member has no player entry at this
            // table.
            boolean currentListenerSeated = myPlayerData != null;
            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
            //for PlayerLeave

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.playerLeave(tableData, myPlayerData, data.getIdPlayer(), currentListenerSeated, cardConfig, pokerData.getSettings());
            }
        }
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        // The buy-chips details come with the message; the listener gets both them and the stored
        // table.
        if (isTableActive(data.getTableId())) {
            //for BuyChips hand
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.playerBuyChips(tableData, data);
            }
        }
    }

    @Override
    protected void handlePotResultResponse(PotData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            // Pot results also carry the show-every-hand-strength setting. The other card configs
            // in this class leave that setting unset.
            cardConfig.setDisplayEveryHandStrength(pokerData.getSettings().shouldShowEveryHandStrength())
                    .setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
            //for Pot result

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.potResult(tableData, data, cardConfig);
            }
        }
    }

    @Override
    protected void handleWinnerByStrongestHand(WinnerData data) {
        // The three winner handlers share this pattern and differ only in the listener method they
        // call.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            //for WinnerByStrongestHand

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.winnerByStrongestHand(tableData, data);
            }
        }
    }

    @Override
    protected void handleWinnerBySplit(WinnerData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            //for WinnerBySplit

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.winnerBySplit(tableData, data);
            }
        }
    }

    @Override
    protected void handleWinnerByFold(WinnerData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            //for WinnerByFold

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.winnerByFold(tableData, data);
            }
        }
    }

    @Override
    protected void handleCommunityCards(CommunityCardsData data) {
        // No stored-table lookup is made. The message is forwarded as is whenever its table id is
        // the active one.
        if (isTableActive(data.getIdTable())) {
            //for CommunityCards

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.communityCards(data);
            }
        }
    }

    @Override
    protected void handleMoveToPotMoney(MoveToPotData data) {
        // Only the stored table goes to the listener, so it reads the pot from tableData, not from
        // this message.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            //for MoveToPotMoney

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.moveToPot(tableData);
            }
        }
    }

    @Override
    protected void handleSplitPot(MoveToPotData data) {
        // Same pattern as moving money to the pot: only the stored table is passed to the
        // listener.
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            //for SplitPot
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.splitPot(tableData);
            }
        }
    }

    @Override
    protected void handleReturnBackMoney(ReturnBackMoneyData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {
            //for ReturnBackMoney

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.returnBackMoney(tableData, data);
            }
        }

    }

    @Override
    protected void handleCardDiscard(CardDiscardData data) {
        // Like community cards, a discard needs no stored table; only the active-table test
        // applies.
        if (isTableActive(data.getIdTable())) {
            //for CardDiscard

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.cardDiscard(data);
            }
        }
    }

    @Override
    protected void handleRevealCard(RevealCardData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getIdTable())) {

            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);

        //for RevealCard

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.revealCard(data, cardConfig);
            }
        }
    }

    @Override
    protected void handleSendCardHidden(SendCardHiddenData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }

        if (isTableActive(data.getIdTable())) {
            // The player is looked up in the store by table and player id. An unknown player drops
            // the message before any card config is built.
            PlayerData player = pokerData.getPlayer(data.getIdTable(), data.getIdPlayer());

            if (player == null) {
                return;
            }

            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
            //for CardSend Hidden

            TableCallback callback;
            while ((callback = iterate()) != null) {
                // isMyCard is true only when the member is seated here and is the dealt player.
                // The cards sent come from that player's stored data.
                boolean isMyCard = tableData.getMyData() != null && tableData.getMyData().getId() == player.getId();
                callback.sendCardHidden(player.getCardDatas(), data.getIdPlayer(), cardConfig, isMyCard);
            }
        }
    }


    @Override
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData) {
        TableData tableData = pokerData.getTableData(playerReplaceCardsTurnChangeData.getTableId());

        if (tableData != null) {
            // Without table information the event is dropped. Otherwise, turn changes in card
            // replacement reach every listener for any stored table, with the active flag, and
            // refresh the recent bar.
            if (tableData.getTableInformation() == null) {
                return;
            }

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.playerTurnChange(tableData, isTableActive(playerReplaceCardsTurnChangeData.getTableId()));
                callback.updateRecentBar(pokerData.getRecentTablesList());
            }
        }
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());

        if (tableData != null) {
            if (tableData.getTableInformation() == null) {
                return;
            }
            // isActiveTable is read before the switch request is sent, so listeners in this call
            // see the table's state as it was before any switch.
            boolean isActiveTable = isTableActive(data.getIdTable());
            TableData activeTable = pokerData.getActiveTable();
            // Example: the member sits at tables 5 and 7 and 5 is active. The turn comes at 7, no
            // chips are being bought and the jump preference is on. The member has no turn at 5
            // and 5 is not in hand replay, so the local handler is asked to switch to 7.
            if (shouldJumpToTable(tableData, activeTable)) {
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(data.getIdTable()));
            }

            // ranCallbacks stays false only when iterate() yields no listener at all.
            boolean ranCallbacks = false;
            TableCallback callback;
            while ((callback = iterate()) != null) {
                ranCallbacks = true;
                callback.playerTurnChange(tableData, isActiveTable);
                callback.updateRecentBar(pokerData.getRecentTablesList());
            }

            // With no listener registered and the turn being the member's, a turn notification is
            // posted. The table also becomes the active one, so later isTableActive checks follow
            // it.
            if (!ranCallbacks && tableData.getPlayerTurnChangeData().getIdPlayer() == pokerData.getMemberProfile().getId()) {
                sendPlayerTurnNotification(tableData);
                pokerData.setActiveTableId(tableData.getTableInformation().getId());
            }
        }
    }

    @Override
    protected void handleDealer(DealerData data) {
        // Only the dealer's player id is forwarded; no stored table is needed.
        if (isTableActive(data.getIdTable())) {
            //for Dealer

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.dealer(data.getIdPlayer());
            }
        }
    }

    @Override
    protected void handleBidAllIn(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // The chat button is hidden on an all-in even when the table is inactive. handleHandStart
        // shows it again at the next hand.
        tableData.hideChatButton();

        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidAllIn(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidRaise(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        // Raise, call, bet and check mark the member's already-played flag when the member is the
        // actor. All-in, rock, straddle, blinds and ante leave it alone, and
        // handleGameStatusChanged clears it.
        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidRaise(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidCall(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidCall(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidBet(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidBet(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidCheck(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }

        setIPlayedInThisRound(data.getPlayerId(), tableData);

        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidCheck(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidRock(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidRock(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidStraddle(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidStraddle(tableData, data);
            }
        }
    }

    @Override
    protected void handleRockPlayer(RockPlayerData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            //for Rock Player

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.rockPlayer(tableData);
            }
        }
    }

    /**
     * Changes the flag only when the member is seated here (getMyData is not null) and the acting
     * player is the member. Actions by other players change nothing.
     */
    private void setIPlayedInThisRound(int idPlayer, TableData tableData) {
        if (tableData.getMyData() != null && tableData.getMyData().getId() == idPlayer) {
            tableData.getMyData().setAlreadyPlayedInThisRound(true);
        }
    }

    @Override
    protected void handleBidBigBlind(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            //for Bid Big Blind

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidBigBlind(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidSmallBlind(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            //for Bid Small Blind

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidSmallBlind(tableData, data);
            }
        }
    }

    @Override
    protected void handleBidAnte(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            //for Bid Ante

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.bidAnte(tableData, data);
            }
        }
    }

    @Override
    protected void handleFold(PlayerBidActionData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        //for Fold

        TableCallback callback;
        // Fold reaches listeners for any stored table, with the active flag, and refreshes the
        // recent-tables bar.
        while ((callback = iterate()) != null) {
            callback.fold(tableData, data.getPlayerId(), isTableActive(data.getTableId()));
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    @Override
    protected void handleTimeBankUsing(TimeBankStatusData data) {
        // No listener is called; only the stored table's player timer restarts. The time balance
        // is multiplied by 1000 in long arithmetic, so 15 becomes 15000 and large balances cannot
        // overflow int.
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        //for TimeBank Using
        tableData.startUpdatePlayerTime(data.getTimeBalance() * 1000L);
    }

    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        //for Game Status Changed
        if (tableData != null && tableData.getMyData() != null) {
            // A status change clears the member's already-played flag before listeners hear of it.
            tableData.getMyData().setAlreadyPlayedInThisRound(false);
        }
        // The active test does not depend on tableData, which is null here when the table is not
        // stored. Listeners then receive null.
        if (isTableActive(data.getIdTable())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.gameStatusChanged(tableData, data);
            }
        }
    }

    @Override
    protected void handleHandStart(HandStartData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null) {
            return;
        }
        // The chat button comes back at every hand start, undoing the all-in hiding. The active
        // test reads the id from the stored table information, not the message.
        tableData.showChatButton();
        //for Hand Start
        if (isTableActive(tableData.getTableInformation().getId())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.handStart(tableData, data.getIdHand());
            }
        }
    }

    @Override
    protected void handleMTTTableAssignedData(MTTTableAssignedData data) {
        // When the member is assigned to a table that is already stored, the local handler is
        // asked first to switch to it and then to open the table screen.
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId()) {
            if (pokerData.getTableData(data.getIdTable()) != null) {
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(data.getIdTable()));
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
            }
        }

        // With no active tables left, every listener is told to close the table. The recent-tables
        // bar is refreshed in the loop after this either way.
        if (pokerData.getActiveTableSize() <= 0) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.closeTable();
            }
        }

        TableCallback callback;
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }


    @Override

    protected void askPlayerReBuyData(AskPlayerRebuyData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        // A missing table or a missing player list ends handling with no state change.
        if (tableData == null || data.getPlayerIdList() == null) {
            return;
        }
        // Player ids arrive as longs. The member is in the list when any id equals the profile id;
        // the loop stops at the first match.
        boolean isMyPlayerInList = false;
        //for rebuy available

        for (long playerId : data.getPlayerIdList()) {
            if (playerId == pokerData.getMemberProfile().getId()) {
                isMyPlayerInList = true;
                break;
            }
        }
        TableData activeTable = pokerData.getActiveTable();
        // A rebuy jump needs the member in the list and the jump rules, but unlike a turn change
        // it does not need the member's turn at this table.
        boolean shouldJump = isMyPlayerInList && shouldJumpToRebuy(tableData, activeTable);
        if (shouldJump) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(data.getIdTable()));
        }

        // The flag is set even when no jump happens. Later turn changes at other tables then do
        // not pull the member away while buying.
        if (isMyPlayerInList) {
            playerIsBuyingChips = true;
        }

        // ranCallbacks is only set inside the active-table branch. For an inactive table, the
        // notification below is sent even when listeners are registered.
        boolean ranCallbacks = false;
        if (isTableActive(data.getIdTable())) {
            if (isMyPlayerInList) {
                CurrencyBalanceData cashCurrencyBalance = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());
                TableCallback callback;
                while ((callback = iterate()) != null) {
                    // When jumping, the rebuy prompt is not raised from here; only the
                    // recent-tables bar is refreshed.
                    if(!shouldJump) {
                        callback.askPlayerReBuy(tableData, data, cashCurrencyBalance, true);
                    }
                    callback.updateRecentBar(pokerData.getRecentTablesList());
                    ranCallbacks = true;
                }
            }
        }

        // Example: the member is listed for table 7 while 5 is active and no jump is allowed. No
        // listener is called, a turn notification for table 7 is posted and table 7 becomes
        // active.
        if(!ranCallbacks && isMyPlayerInList && !shouldJump){
            sendPlayerTurnNotification(tableData);
            pokerData.setActiveTableId(tableData.getTableInformation().getId());
        }
    }

    @Override
    protected void askPlayerAddOnData(AskPlayerAddOnData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (isTableActive(data.getIdTable()) && tableData != null) {
            // The add-on offer reaches listeners only for the active table and only when the
            // offered player is the member.
            if (data.getPlayerId() == tableData.getMyId()) {
                //for  Add on button available

                TableCallback callback;
                while ((callback = iterate()) != null) {
                    callback.askPlayerAddOn(tableData, data);
                }
            }
        }
    }

    @Override
    protected void askPlayerReEntryData(AskPlayerReEntryData askPlayerReEntryData) {
        // Re-entry offers go to listeners whatever table is active, with the tournament's
        // currency. An unknown tournament drops the message.
        TournamentSummaries tournamentSummary = pokerData.getAnyTournamentSummaries(askPlayerReEntryData.getTournamentId());
        if (tournamentSummary == null) {
            return;
        }
        TableCallback callback;
        while ((callback = iterate()) != null) {
            callback.askPlayerReEntry(tournamentSummary, pokerData.getCurrencyForId(tournamentSummary.getCurrency()));
        }
    }

    @Override
    protected void handleAskShowCard(AskShowCardData data) {
        if (isTableActive(data.getTableId())) {
            // tableData is null when the active id is not stored; listeners receive it as is.
            TableData tableData = pokerData.getTableData(data.getTableId());
            //for ask show card available
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.askShowCard(tableData);
            }
        }
    }

    private boolean joinTable(TableSummariesData tableSummariesData) {
        String password = null;
        // A protected table with no stored password opens the password dialog with the table id
        // and type as bundle extras and returns false. A stored password is sent with the join
        // request.
        if (tableSummariesData.hasPassword()) {
            if (TextUtils.isEmpty(tableSummariesData.getPassword())) {
                Bundle data = new Bundle(1);
                data.putInt("table_id_param", tableSummariesData.getId());
                data.putInt("table_type_param", tableSummariesData.getType());
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.SHOW_PASSWORD_DIALOG, data));
                return false;
            }
            // password stays null for tables without a password, and the join request carries that
            // null.
            password = tableSummariesData.getPassword();
        }

        // The entry is created or fetched before the join request goes out. Handlers here drop
        // server messages for tables missing from PokerData, so replies to the join need this
        // entry.
        TableData tableData = pokerData.getTableDataForce(tableSummariesData.getId(), tableSummariesData);
        // The summary is stored on the entry even when the entry already existed.
        tableData.setTableSummariesData(tableSummariesData);

        // The table is made active before navigation and before the server request, so the screen
        // opens on it and replies for it pass the active-table checks.
        pokerData.setActiveTableId(tableSummariesData.getId());
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        MessageHandlerProvider.getMessageHandler().sendMessage(JoinTableRequest.create(tableSummariesData.getId(), password));
        return true;
    }

    private void joinPlayNowTable(TableSummariesData tableSummariesData) {
        // Unlike joinTable, no table entry is created, the active id is left unchanged and no
        // navigation is requested; only the server request is sent.
        MessageHandlerProvider.getMessageHandler().sendMessage(JoinPlayNowTableRequest.create(tableSummariesData.getId()));
    }

    @Override
    public void handleSwitchTable(int tableId) {
        // Redraws the given table on every listener with the active flag true; it does not change
        // the active id itself. An unknown table id only refreshes the recent-tables bar.
        TableData tableData = pokerData.getTableData(tableId);
        if (tableData != null) {
            PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
            CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.tableInformation(tableData, player, currencyBalanceData, true, cardConfig, pokerData.getSettings());
                callback.updateRecentBar(pokerData.getRecentTablesList());
            }
        } else {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.updateRecentBar(pokerData.getRecentTablesList());
            }
        }
    }

    private boolean isTableActive(int tableId) {
        // The single meaning of active throughout this class: the id equals the store's active
        // table id. handleHandStrengthData repeats this comparison inline.
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleHandReplayData(HandReplayData handReplayData) {
        TableCallback callback;
        // Hand replay data only refreshes the recent-tables bar.
        while ((callback = iterate()) != null) {
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
    }

    private void leaveTable(int tableId) {
        // The store decides what leaving changes. On a change, the newly active table is redrawn,
        // or onLeftAllTables is sent when no entry exists for the active id. Without a change,
        // listeners also get onLeftAllTables.
        boolean tableChanged = pokerData.leaveTable(tableId);
        if (tableChanged) {
        TableData tableData = pokerData.getTableData(pokerData.getActiveTableId());
        if (tableData == null) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.onLeftAllTables();
            }
            return;
        }
        // player is null when the member has no seat at the table that is now active.
        PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
        CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

        int variant = tableData.getVariant();
        boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
        boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

        CardConfig cardConfig = new CardConfig();
        cardConfig.setEnlargeCards(shouldEnlargeCards).
                setCardsNextToEachOther(shouldCardsBeNextToEachOther);
        TableCallback callback;
        while ((callback = iterate()) != null) {
            callback.tableInformation(tableData, player, currencyBalanceData, true, cardConfig, pokerData.getSettings());
            callback.updateRecentBar(pokerData.getRecentTablesList());
        }
        } else {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.onLeftAllTables();
            }
        }
    }

    @Override
    protected void handleAvatarUpload(AvatarUploadData avatarUploadData) {
        TableCallback callback;
        // The new avatar goes to every listener, whatever table is active.
        while ((callback = iterate()) != null) {
            callback.updateAvatarImage(avatarUploadData);
        }
    }

    @Override
    protected void handlePlayerBalance(PlayerBalanceData data) {
        TableCallback callback;
        while ((callback = iterate()) != null) {
            // Listeners get the full balance list and the default currency from the store.
            callback.updatePlayerBalance(pokerData.getCurrencyBalanceList(), pokerData.getDefaultCurrency());
        }
    }

    @Override
    protected void handleTournamentEndResult(TournamentEndResultData data) {
        // Only the member's own result is shown. A position of 0 or an unknown tournament ends
        // handling.
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId()){
            if(data.getPosition() == 0) {
                return;
            }

            TournamentSummaries summaries = pokerData.getAnyTournamentSummaries(data.getIdTournament());
            if (summaries == null) {
                return;
            }
            CurrencyData currency = pokerData.getCurrencyForId(summaries.getCurrency());

            // The tournament name is written into the message object before listeners see it. A
            // bounty above 0 is passed as a true flag.
            data.setTournamentName(summaries.getName());
            //for end of Tournament

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.playerDroppedOutOfTournament(data, currency, summaries.getBounty() > 0);
            }
        }
    }

    @Override
    protected void handleInfoPlayer(InfoPlayerData data) {
        // Both info handlers read the table stored under -11 rather than the table named in the
        // message. The active check, however, uses the message's table id.
        TableData tableData = pokerData.getTableData(-11);
        PlayerData player = data.getPlayerData();
        if (tableData == null || player == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            // myPlayer compares the sent player with the member's profile id.
            boolean myPlayer = (player.getId() == pokerData.getMemberProfile().getId());

            CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
        //for TakeSeat

            TableCallback callback;
            while ((callback = iterate()) != null) {
                // The buy-chips time comes from the stored table instead of the message.
                callback.playerTakeSeat(tableData, player, currencyBalanceData, myPlayer, true, tableData.getBuyChipsTime(), cardConfig);
            }
        }

    }

    @Override
    protected void handleInfoTable(InfoTableData data) {
        TableData tableData = pokerData.getTableData(-11);
        if(tableData == null) {
            return;
        }
        if (isTableActive(data.getTableId())) {
            // playerData is null when the member has no seat in the table stored under -11.
            PlayerData playerData = tableData.getPlayer(pokerData.getMemberProfile().getId());

            CurrencyBalanceData currencyBalanceData = pokerData.getCashCurrencyBalance(tableData.getCurrencyData());

            int variant = tableData.getVariant();
            boolean shouldCardsBeNextToEachOther = pokerData.getSettings().shouldHoldemCardsBeNextToEachOther() && PokerUtil.isHoldem(variant);
            boolean shouldEnlargeCards = PokerUtil.getShouldEnlargeCards(variant);

            CardConfig cardConfig = new CardConfig();
            cardConfig.setEnlargeCards(shouldEnlargeCards).
                    setCardsNextToEachOther(shouldCardsBeNextToEachOther);
            //for TableInformation

            TableCallback callback;
            while ((callback = iterate()) != null) {
                // The active flag is recomputed from the stored table information id, which can
                // differ from the message id checked above.
                callback.tableInformation(tableData, playerData, currencyBalanceData, isTableActive(tableData.getTableInformation().getId()), cardConfig, pokerData.getSettings());
            }
        }
    }

    @Override
    protected void handleDealerTipStatus(DealerTipStatusData data) {
        if (isTableActive(data.getIdTable())) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                // Only the image URL is forwarded to listeners.
                callback.dealerTipStatus(data.getImageUrl());
            }
        }
    }

    @Override
    protected void handleTipChange(TipResponseData data) {
        if (isTableActive(data.getIdTable())) {
            // The player's new balance is forwarded. tableData is null when the active id is not
            // stored.
            TableData tableData = pokerData.getTableData(data.getIdTable());

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.updatePlayerMoneyOnTheTable(tableData, data.getIdPlayer(), data.getPlayerBalance());
            }
        }
    }

    @Override
    protected void handleTipUpgrade(TipResponseData data) {
        if (isTableActive(data.getIdTable())) {
            // Same steps as handleTipChange, applied to an upgrade response.
            TableData tableData = pokerData.getTableData(data.getIdTable());

            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.updatePlayerMoneyOnTheTable(tableData, data.getIdPlayer(), data.getPlayerBalance());
            }
        }
    }

    @Override
    protected void handleHandStrengthData(HandStrengthData data) {
        // Hand strength needs no stored table; it is forwarded only for the active table.
        if (data.getTableId() == pokerData.getActiveTableId()) {
            TableCallback callback;
            while ((callback = iterate()) != null) {
                callback.handStrengthChanged(data);
            }
        }
    }

    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {
        // A table missing from the ring summaries triggers a local leave request for that table
        // instead of a listener update.
        RingSummariesData ringSummary = pokerData.getRingSummaries(data.getIdTable());
        if (ringSummary == null) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLeaveTableRequest.create(data.getIdTable()));
            return;
        }

        TableCallback callback;
        while ((callback = iterate()) != null) {
            // Listeners are told whether the changed summary belongs to the active table.
            callback.onRingSummaryChanged(ringSummary, pokerData.getActiveTableId() == ringSummary.getId());
        }
    }

    private void sendPlayerTurnNotification(TableData tableData) {
        // The notification carries the summary's id and name, so the table entry needs its
        // summaries set, which joinTable does.
        LocalCreateNotificationRequest data = LocalCreateNotificationRequest.playerTurnChange(tableData.getTableSummariesData().getId(), tableData.getTableSummariesData().getName());
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(data);
    }

    private boolean shouldJumpToTable(TableData tableData, TableData activeTable) {
        // Adds one condition to the rebuy rules: it must be the member's turn at the target table.
        return shouldJumpToRebuy(tableData, activeTable) && tableData.getPlayerTurnChangeData().isMyTurn();
    }

    private boolean shouldJumpToRebuy(TableData tableData, TableData activeTable) {
        // Jumping needs all of these: the target is not active, no chips are being bought, and the
        // jump preference is on. When there is an active table, it must not be the member's turn
        // there and it must not be in hand replay.
        return !isTableActive(tableData.getTableInformation().getId()) && !playerIsBuyingChips
                && pokerData.getMemberProfilePreferences().isJumpToTable()
                && (activeTable == null || !activeTable.getPlayerTurnChangeData().isMyTurn())
                && (activeTable == null || !activeTable.isHandReplay());
    }
}

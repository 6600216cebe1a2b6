/*
 * Receiver contract for poker table events, expressed in the server message data types. Most
 * methods take the TableData of the affected table, along with the parsed message payload, so the
 * implementer can update that table's view. The methods cover table and tournament setup, seating
 * and leaving, hand start and end, each kind of bid, pots and winners, card reveals, balances, and
 * tournament prompts such as rebuy, add-on and re-entry. The whole interface is marked deprecated,
 * so every implementation and use draws a compiler warning.
 */
package com.melsaro.mobilepoker.ui.pokerTable.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.UpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TournamentEndResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.ui.pokerTable.CardConfig;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

import java.util.List;

@Deprecated
public interface TableCallback extends Callback{

    /**
     * Delivers a full table snapshot: the table, a player's data and currency balance, whether
     * that player is seated, and the card and settings configuration needed to draw it.
     */
    void tableInformation(TableData tableData, PlayerData playerData,
                          CurrencyBalanceData currencyBalanceData, boolean isPlayerOnTheTable,
                          CardConfig cardConfig, SettingsData settingsData);

    void tournamentInfo(TableData tableData, int tournamentLevel, CardConfig cardConfig);

    /**
     * The isLast flag lets the receiver tell whether this chat message is the final one of the
     * current delivery.
     */
    void chatMessage(ChatData chatData, boolean isLast);

    void onLeftAllTables();

    /**
     * The two flags tell the implementer whether the change must also be sent to the server and
     * whether it comes from another player's action.
     */
    void updateMemberProfile(MemberProfileMessageData data,
                             boolean shouldSendMessageToTheServer, boolean isOtherPlayerAction);

    void updateTableInfoData(TableData tableData);

    void updateRecentBar(List<RecentTablesDto> recentTables);

    void updatePlayerBalance(List<CurrencyBalanceData> currencyBalanceList, CurrencyData currencyData);

    /**
     * The wait time is passed as a separate int alongside the update data, so the implementer does
     * not have to read it from the payload.
     */
    void updatePlayerTime(UpdatePlayerTimeData updatePlayerTimeData, int waitTime);

    /**
     * Identifies the player by seat number; the chip amount is a long, as are the other money
     * values in this interface.
     */
    void updatePlayerMoneyOnTheTable(TableData tableData, int seatNumber, long moneyOnTheTable);

    void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData);

    /**
     * Besides the seat number, the shouldWriteInChat flag lets the caller decide whether the
     * seating should also appear in the chat.
     */
    void playerTakeSeat(TableData tableData, PlayerData playerData,
                        CurrencyBalanceData currencyBalanceData, boolean isPlayerOnTheTable,
                        boolean shouldWriteInChat, int seatNumber, CardConfig cardConfig);

    void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData);

    /**
     * The logoutSession flag separates a leave caused by the session ending from an ordinary leave
     * at the given seat.
     */
    void playerLeave(TableData tableData, PlayerData playerData, int seatNumber, boolean logoutSession,
                     CardConfig cardConfig, SettingsData settingsData);

    /**
     * The refreshTables flag controls whether the summary change should also reload the table
     * lists.
     */
    void onRingSummaryChanged(RingSummariesData summary, boolean refreshTables);

    void handStart(TableData tableData, int handId);

    /**
     * Shares its handId with handStart so that the start and end of a hand can be paired;
     * isEndSession marks the last hand of a session.
     */
    void handEnd(TableData tableData, int handId, boolean isEndSession);

    void closeTable();

    /**
     * The three winner methods all take the same WinnerData and differ only in how the hand was
     * won: by fold, by the strongest hand, or by a split.
     */
    void winnerByFold(TableData tableData, WinnerData winnerData);

    void winnerByStrongestHand(TableData tableData, WinnerData winnerData);

    void winnerBySplit(TableData tableData, WinnerData winnerData);

    void communityCards(CommunityCardsData communityCardsData);

    /**
     * Takes two PlayerData values, the player's new data and the data of a player sitting in,
     * together with the status payload.
     */
    void playerStatus(TableData tableData, PlayerData newPlayerData,
                      PlayerStatusData playerStatusData, PlayerData sitInPlayerData,
                      CardConfig cardConfig, SettingsData settingsData);

    void playerTurnChange(TableData tableData, boolean myTurn);

    /**
     * The isCurrentPlayer flag lets the implementer treat the local player's own fold differently
     * from an opponent's fold at the given seat.
     */
    void fold(TableData tableData, int seatNumber, boolean isCurrentPlayer);

    /**
     * Each bid method from here to bidStraddle receives the same PlayerBidActionData; the method
     * that is called tells the implementer which kind of bid was made.
     */
    void bidSmallBlind(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidBigBlind(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidAnte(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidCheck(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidBet(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidCall(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidRaise(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidRock(TableData tableData, PlayerBidActionData playerBidActionData);

    void bidStraddle(TableData tableData, PlayerBidActionData playerBidActionData);

    void revealCard(RevealCardData revealCardData, CardConfig cardConfig);

    void handStrengthChanged(HandStrengthData handStrength);

    void cardDiscard(CardDiscardData cardDiscardData);

    void dealerTipStatus(String nickname);

    /**
     * Hidden cards are delivered per seat; the isMackGame flag selects the card handling for that
     * game variant.
     */
    void sendCardHidden(List<CardData> cardList, int seatNumber, CardConfig cardConfig,
                        boolean isMackGame);

    /**
     * The pause length is a long; waitTimeType is an int code that qualifies it, and isPauseable
     * says whether the pause may be controlled.
     */
    void gamePause(long waitTime, int waitTimeType, boolean isPauseable);

    void moveToPot(final TableData tableData);

    void updateAvatarImage(AvatarUploadData avatarUploadData);

    void rockPlayer(TableData tableData);

    void potResult(TableData tableData, PotData potData, CardConfig cardConfig);

    void askPlayerAddOn(TableData tableData, AskPlayerAddOnData askPlayerAddOnData);

    /**
     * The onFinished flag distinguishes a rebuy offered when play is finished from one offered
     * during play.
     */
    void askPlayerReBuy(TableData tableData, AskPlayerRebuyData askPlayerRebuyData,
                        CurrencyBalanceData currencyBalanceData, boolean onFinished);

    void playerDroppedOutOfTournament(TournamentEndResultData tournamentEndResultData, CurrencyData actualCurrency, boolean smsActive);

    void dealer(int seat);

    void askPlayerReEntry(TournamentSummaries tournamentSummary, CurrencyData ticket);

    void askShowCard(TableData tableData);

    void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData);

    void splitPot(TableData tableData);
}

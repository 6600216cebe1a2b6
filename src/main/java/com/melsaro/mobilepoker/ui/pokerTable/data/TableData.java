/*
 * Keeps the client's view of one poker table: the server's table information, a summary of the
 * table type, per-hand pieces such as hand strength, turn and tip status, the pending check/call
 * and raise amounts, and growing chat and log lists. Hand-start and end-of-hand data reset
 * per-hand state on the players and the community cards. The pot total combines pot details, open
 * player bids and any pot donation, and turn timing is handed to an UpdatePlayerTimeController.
 * The constructor does not set the table summary, so setTableSummariesData must come before the
 * type checks, getVariant, setCurrencyData or parseHandStartData, each of which reads it.
 */
package com.melsaro.mobilepoker.ui.pokerTable.data;

import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.service.UpdatePlayerTimeController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableData implements Serializable {

    /**
     * Marks spinNGoMultiplier as not set and is that field's starting value.
     */
    public static final int NO_MULTIPLIER = -1;
    private TableInformationData tableInformation;
    private HandStrengthData handStrengthData;
    private UpdatePlayerTimeController updatePlayerTimeController;
    private boolean showChatButton;
    private boolean userPressedBigBlind;
    private CurrencyData currencyData;
    private long checkCallBet, raiseBet;
    private int buyChipsTime;
    private ArrayList<ChatData> chatHistory;
    private ArrayList<LogEvent> logEvents;
    private ArrayList<Integer> possibleMultipliers;
    /**
     * Fixed at construction; getMyData looks this id up in the current player list, so it returns
     * null until a player with this id appears.
     */
    private final int myId;
    private MixVariantTableData mixVariantTableData;
    private long potDonation;
    private AskPlayerRebuyData playerRebuyData;
    /**
     * Starts true, so calculatePot counts rake until this is switched off.
     */
    private boolean showPotWithRakeAmount = true;
    private boolean rabbitHuntingActive = false;
    private int spinNGoMultiplier = NO_MULTIPLIER;
    private boolean straddleOn = false;
    private boolean shouldShowStraddleCommands = false;

    private TableSummariesData tableSummariesData;

    private DealerTipStatusData dealerTipStatusData;
    private PlayerTurnChangeData playerTurnChangeData;

    /**
     * Starts with an empty table information object, empty chat and log lists, zero pot donation
     * and bets, a buyChipsTime of -1, the chat button shown and the big-blind flag set; the table
     * summary stays null until setTableSummariesData is called.
     */
    public TableData(UpdatePlayerTimeController updatePlayerTimeController, int myId) {
        tableInformation = new TableInformationData();
        chatHistory = new ArrayList<>();
        logEvents = new ArrayList<>();
        showChatButton = true;
        potDonation = 0;
        checkCallBet = 0;
        raiseBet = 0;
        buyChipsTime = -1;
        dealerTipStatusData = new DealerTipStatusData();
        playerTurnChangeData = new PlayerTurnChangeData();

        userPressedBigBlind = true;
        this.updatePlayerTimeController = updatePlayerTimeController;
        this.myId = myId;
    }

    public PlayerData getMyData() {
        return getPlayer(myId);
    }

    public boolean isTournament() {
        return tableSummariesData.isAnyTournament();
    }

    public boolean isHandReplayOfTournament() {
        // A replay counts as a tournament replay only when the table information carries a
        // tournament id above zero.
        return isHandReplay() && tableInformation.getIdTournament() > 0;
    }

    public boolean isHandReplay() {
        return tableSummariesData.getType() == TableType.HAND_REPLAY.getValue();
    }

    public boolean isRing() {
        return tableSummariesData.getType() == TableType.RING.getValue();
    }

    public boolean isRingOrPlayNow() {
        return isRing() || isPlayNow();
    }

    public boolean isPlayNow() {
        return tableSummariesData.getType() == TableType.PLAY_NOW.getValue();
    }

    public long getPotDonation() {
        return potDonation;
    }

    public void setPotDonation(final long potDonation) {
        this.potDonation = potDonation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public void setTableSummariesData(TableSummariesData tableSummariesData) {
        this.tableSummariesData = tableSummariesData;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public TableSummariesData getTableSummariesData(){
        return tableSummariesData;
    }

    /**
     * On a mixed-variant table the variant currently in play comes from mixVariantTableData;
     * otherwise the fixed variant from the table summary is used.
     */
    public int getVariant() {
        if (mixVariantTableData == null) {
            return getTableSummariesData().getVariant();
        } else {
            return mixVariantTableData.getCurrentVariant();
        }
    }

    public boolean shouldShowStraddleCommands() {
        return shouldShowStraddleCommands;
    }

    public PlayerTurnChangeData getPlayerTurnChangeData() {
        return playerTurnChangeData;
    }

    public HandStrengthData getHandStrengthData() {
        return handStrengthData;
    }

    public void setHandStrengthData(final HandStrengthData handStrengthData) {
        this.handStrengthData = handStrengthData;
    }

    public void setPlayerTurnChangeData(PlayerTurnChangeData playerTurnChangeData) {
        this.playerTurnChangeData = playerTurnChangeData;
    }

    public DealerTipStatusData getDealerTipStatusData() {
        return dealerTipStatusData;
    }

    public void setDealerTipStatusData(DealerTipStatusData dealerTipStatusData) {
        this.dealerTipStatusData = dealerTipStatusData;
    }


    public void startUpdatePlayerTime() {
        // Only tableInformation is checked here, but the summary is read below for isFast, so it
        // must already be set.
        if (tableInformation == null) {
            return;
        }
        // Uses the table information's id and the summary's fast flag, while the overload below
        // uses the summary's id and an explicit active time.
        updatePlayerTimeController.start(tableInformation.getId(),
                tableInformation.getCurrentPlayerTurn(), tableSummariesData.isFast());
    }

    public void startUpdatePlayerTime(long activeTime) {
        // Without either object there is no table to time, so the call does nothing.
        if (tableSummariesData == null || tableInformation == null) {
            return;
        }
        updatePlayerTimeController.start(tableSummariesData.getId(),
                tableInformation.getCurrentPlayerTurn(), activeTime);
    }

    /**
     * Stops the controller only when both table objects exist; otherwise nothing is stopped.
     */
    public void stopUpdatePlayerTime() {
        if (tableSummariesData == null || tableInformation == null) {
            return;
        }
        updatePlayerTimeController.stop();
    }

    /**
     * Sets the dealer flag on the player whose id matches and clears it on every other non-null
     * player, so the previous dealer loses the flag; nothing happens when the player list is null.
     */
    public void setDealerData(DealerData dealerData) {
        if (tableInformation.getPlayers() != null) {
            for (PlayerData player : tableInformation.getPlayers()) {
                if (player != null && player.getId() == dealerData.getIdPlayer()) {
                    player.setDealer(true);
                } else if (player != null) {
                    player.setDealer(false);
                }
            }
        }
    }

    /**
     * Records the new hand number and player count, calls handStart on each non-null player, and
     * clears the pre-action choice and balance, the public and run-twice community cards, the pot
     * detail, the show-card flag and any pause time; the straddle-command flag comes from the
     * message.
     */
    public void parseHandStartData(HandStartData handStartData) {
        tableInformation.setHandNumber(handStartData.getIdHand());
        tableSummariesData.setPlayerCount(handStartData.getPlayerNumber());
        if (tableInformation.getPlayers() != null) {
            for (PlayerData player : tableInformation.getPlayers()) {
                if (player != null) {
                    player.handStart();
                }
            }
        }
        // Resetting to NOT_SET keeps an action chosen during the last hand from staying in force
        // for this one.
        playerTurnChangeData.setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
        playerTurnChangeData.setPreActionMoneyBalance(0);
        tableInformation.setPublicCards(null);
        tableInformation.setPotDetail(null);
        tableInformation.setCommunityCardsR2T1(null);
        tableInformation.setCommunityCardsR2T2(null);
        playerTurnChangeData.setShowCard(false);
        tableInformation.setPauseUntil(0);
        shouldShowStraddleCommands = handStartData.isStraddle();
    }

    /**
     * Stores the finished hand's id as the previous hand number and clears the same player and
     * board state as hand start, but leaves the hand number, player count, pre-action and straddle
     * flag as they are.
     */
    public void parseHandEndData(EndOfHandData endOfHandData) {
        tableInformation.setPreviousHandNumber(endOfHandData.getIdHand());
        if (tableInformation.getPlayers() != null) {
            for (PlayerData player : tableInformation.getPlayers()) {
                if (player != null) {
                    player.handStart();
                }
            }
        }
        tableInformation.setPublicCards(null);
        tableInformation.setPotDetail(null);
        tableInformation.setCommunityCardsR2T1(null);
        tableInformation.setCommunityCardsR2T2(null);
        playerTurnChangeData.setShowCard(false);
    }

    /**
     * Searches the player list in order and skips null seats; returns null when the list is null
     * or no id matches.
     */
    public PlayerData getPlayer(int idPlayer) {
        List<PlayerData> players = tableInformation.getPlayers();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null && player.getId() == idPlayer) {
                    return player;
                }
            }
        }
        return null;
    }


    /**
     * Adds the pot donation, calculatePot and each non-null player's current bid. For example, a
     * donation of 10, one pot of 100 with a rake of 5 shown, and bids of 20 and 40 give 10 + 105 +
     * 60 = 175.
     */
    public long getTotalPot() {
        long alreadyBidInPot = potDonation;
        List<PlayerData> players = tableInformation.getPlayers();
        alreadyBidInPot += calculatePot();
        if (players != null) {
            for (PlayerData player : players) {
                if (player != null) {
                    alreadyBidInPot += player.getMoneyBid();
                }
            }
        }
        return alreadyBidInPot;
    }

    public void addChatToHistory(ChatData message) {
        chatHistory.add(message);
    }

    public void addLoggingEvent(LogEvent logEvents) {
        this.logEvents.add(logEvents);
    }

    public ArrayList<LogEvent> getLogEvents() {
        return logEvents;
    }

    /**
     * Returns the stored list itself, so any change a caller makes alters the kept history.
     */
    public ArrayList<ChatData> getChatHistory() {
        return chatHistory;
    }

    public void showChatButton() {
        showChatButton = true;
    }

    public void hideChatButton() {
        showChatButton = false;
    }

    public boolean isChatButtonHidden() {
        return !showChatButton;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData) {
        // Keeps a new CurrencyData built from the argument rather than the argument itself, then
        // marks it as tournament currency for tournament tables and tournament replays; the
        // summary must be set first because isTournament reads it.
        this.currencyData = new CurrencyData(currencyData);
        this.currencyData.setTournament(isTournament() || isHandReplayOfTournament());
    }


    public void setCheckCallBet(long checkCallBet) {
        this.checkCallBet = checkCallBet;
    }

    public long getCheckCallBet() {
        return checkCallBet;
    }

    public void setRaiseBet(long raiseBet) {
        this.raiseBet = raiseBet;
    }

    public long getRaiseBet() {
        return raiseBet;
    }

    /**
     * Clears the pressed flag, so didUserPressBigBlind reports false until userPressedBigBlind
     * sets it again.
     */
    public void showBigBlind() {
        userPressedBigBlind = false;
    }

    public void userPressedBigBlind() {
        userPressedBigBlind = true;
    }

    public boolean didUserPressBigBlind() {
        return userPressedBigBlind;
    }

    public int getBuyChipsTime() {
        return buyChipsTime;
    }

    public void setBuyChipsTime(int buyChipsTime) {
        this.buyChipsTime = buyChipsTime;
    }

    public int getSpinNGoMultiplier() {
        return spinNGoMultiplier;
    }

    public void setSpinNGoMultiplier(int multiplier) {
        spinNGoMultiplier = multiplier;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setPossibleMultipliers(ArrayList<Integer> multipliers) {
        possibleMultipliers = multipliers;
    }

    public ArrayList<Integer> getPossibleMultipliers() {
        return possibleMultipliers;
    }

    public int getMyId() {
        return myId;
    }

    public MixVariantTableData getMixVariantTableData() {
        return mixVariantTableData;
    }

    public void setMixVariantTableData(MixVariantTableData mixVariantTableData) {
        this.mixVariantTableData = mixVariantTableData;
    }

    /**
     * When showPotWithRakeAmount is true, each pot adds both its amount and its rake amount. For
     * example, 100 and 5 give 105. With the flag off, only the amounts are summed. Returns 0 when
     * there is no pot detail.
     */
    public long calculatePot() {
        long pot = 0;
        // parseHandStartData and parseHandEndData both null the pot detail, so between those calls
        // and the next pot update this sum is 0.
        if (tableInformation != null && tableInformation.getPotDetail() != null) {
            for (PotDetailData potDetailData : tableInformation.getPotDetail()) {
                pot += potDetailData.getAmount();
                if (isShowPotWithRakeAmount()) {
                    pot += potDetailData.getAmountRake();
                }
            }
        }
        return pot;
    }

    public boolean isShowPotWithRakeAmount() {
        return showPotWithRakeAmount;
    }

    public void setShowPotWithRakeAmount(boolean showPotWithRakeAmount) {
        this.showPotWithRakeAmount = showPotWithRakeAmount;
    }

    public AskPlayerRebuyData getPlayerRebuyData() {
        return playerRebuyData;
    }

    public void setPlayerRebuyData(AskPlayerRebuyData playerRebuyData) {
        this.playerRebuyData = playerRebuyData;
    }

    public void setRabbitHuntingActive(boolean active) {
        rabbitHuntingActive = active;
    }

    public boolean isRabbitHuntingActive() {
        return rabbitHuntingActive;
    }

    public void setStraddleOn(boolean on) {
        straddleOn = on;
    }

    public boolean isStraddleOnForTable() {
        return straddleOn;
    }
}

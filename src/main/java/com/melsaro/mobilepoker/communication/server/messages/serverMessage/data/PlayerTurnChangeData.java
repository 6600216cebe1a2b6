/*
 * Describes whose turn it is at a table and the betting limits for that turn. getInstance decodes
 * it from the generic message's three scalar values and a list of at least five numbers. The
 * fields getInstance does not fill (this client's own id, the pre-action choice and its balance,
 * and the show-card flag) are set afterwards by callers. isMyTurn depends on the own id being set
 * first.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class PlayerTurnChangeData implements Serializable {
    /**
     * Marks that no player holds the turn; idPlayer starts with this value until a message sets a
     * real id.
     */
    public static final int NO_PLAYER_ID = -1;

    private int idTable;
    private int idPlayer = NO_PLAYER_ID;
    private long minimumBet;
    private long minimumRaise;
    private long maximumRaise;
    private long playerBalance;
    private long playerAlreadyBet;
    private long playerAlreadyBetInThePreviousRound;
    private long pot;
    private long theHighestBet;
    /**
     * This client's own player id; getInstance leaves it at 0.
     */
    private int myId;
    /**
     * Pre-selected action, starting at NOT_SET until a caller picks one of the enum values.
     */
    private PreActionStatus preActionStatus = PreActionStatus.NOT_SET;
    private long preActionMoneyBalance;
    private boolean showCard = false;
    private boolean isBringIn = false;
    private long sevenStudDoubleBet = 0;

    /**
     * Compares the own id with the turn holder. A fresh object has 0 against -1 and returns false,
     * but after getInstance with myId still 0, a turn holder id of 0 would also match.
     */
    public boolean isMyTurn() {
        return myId == idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public long getMinimumBet() {
        return minimumBet;
    }

    public void setMinimumBet(long minimumBet) {
        this.minimumBet = minimumBet;
    }

    public long getMinimumRaise() {
        return minimumRaise;
    }

    public void setMinimumRaise(long minimumRaise) {
        this.minimumRaise = minimumRaise;
    }

    public long getMaximumRaise() {
        return maximumRaise;
    }

    public void setMaximumRaise(long maximumRaise) {
        this.maximumRaise = maximumRaise;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public void setPlayerBalance(long playerBalance) {
        this.playerBalance = playerBalance;
    }

    public long getPlayerAlreadyBet() {
        return playerAlreadyBet;
    }

    public void setPlayerAlreadyBet(long playerAlreadyBet) {
        this.playerAlreadyBet = playerAlreadyBet;
    }

    public long getPlayerAlreadyBetInThePreviousRound() {
        return playerAlreadyBetInThePreviousRound;
    }

    public void setPlayerAlreadyBetInThePreviousRound(long playerAlreadyBetInThePreviousRound) {
        this.playerAlreadyBetInThePreviousRound = playerAlreadyBetInThePreviousRound;
    }

    public long getPot() {
        return pot;
    }

    public void setPot(long pot) {
        this.pot = pot;
    }

    public long getTheHighestBet() {
        return theHighestBet;
    }

    public void setTheHighestBet(long theHighestBet) {
        this.theHighestBet = theHighestBet;
    }

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public PreActionStatus getPreActionStatus() {
        return preActionStatus;
    }

    public void setPreActionStatus(PreActionStatus preActionStatus) {
        this.preActionStatus = preActionStatus;
    }

    public long getPreActionMoneyBalance() {
        return preActionMoneyBalance;
    }

    public void setPreActionMoneyBalance(long preActionMoneyBalance) {
        this.preActionMoneyBalance = preActionMoneyBalance;
    }

    public boolean isShowCard() {
        return showCard;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }

    public boolean isBringIn() {
        return isBringIn;
    }

    public void setBringIn(boolean bringIn) {
        isBringIn = bringIn;
    }

    public long getSevenStudDoubleBet() {
        return sevenStudDoubleBet;
    }

    public void setSevenStudDoubleBet(long sevenStudDoubleBet) {
        this.sevenStudDoubleBet = sevenStudDoubleBet;
    }

    /**
     * The scalar slots map to minimum bet, minimum raise and maximum raise. List entries 0 to 4
     * map to balance, amount already bet, amount bet in the previous round, pot and highest bet. A
     * null list, or one with fewer than five entries, throws.
     */
    public static PlayerTurnChangeData getInstance(ServerMessageData data) {
        final PlayerTurnChangeData result = new PlayerTurnChangeData();

        result.setIdTable(data.getIdTable());
        result.setIdPlayer(data.getIdPlayer());
        result.setMinimumBet(data.getValue());
        result.setMinimumRaise(data.getValue2());
        result.setMaximumRaise(data.getValue3());

        List<Long> values = data.getValues();
        result.setPlayerBalance(values.get(0));
        result.setPlayerAlreadyBet(values.get(1));
        result.setPlayerAlreadyBetInThePreviousRound(values.get(2));
        result.setPot(values.get(3));
        result.setTheHighestBet(values.get(4));
        // Entry 5 is not read. Entry 6 sets bring-in only when it equals exactly 1, and entry 7
        // sets the double bet, so a seven-entry list sets bring-in and leaves the double bet at 0.
        if (values.size() >= 7) result.setBringIn(values.get(6) == 1);
        if (values.size() >= 8) result.setSevenStudDoubleBet(values.get(7));

        return result;
    }

    /**
     * The pre-action choices stored in preActionStatus; NOT_SET is the default and means none has
     * been chosen.
     */
    public enum PreActionStatus {
        NOT_SET, FOLD, CHECK_FOLD, CHECK, CALL, CALL_ANY
    }
}

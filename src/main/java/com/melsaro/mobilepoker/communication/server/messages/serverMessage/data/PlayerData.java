/*
 * Represents the player in one seat as received from the server. Identity, chips, bets, cards and
 * tournament results are mapped from JSON keys, and there are also client-only flags for the
 * current betting round, a rock marker and a list of replaced cards. The checks for all-in,
 * playing, sitting out and pro status are computed from these fields and store no state of their
 * own. handStart clears the per-hand betting and card fields between hands, and the copy
 * constructor makes a shallow copy that shares its two lists with the source.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerData extends BaseObject implements Serializable {

    public static final int NO_REPLACED_CARDS = -1;

    /**
     * The mark value that isProPlayer treats as a pro player; any other mark, including the
     * default 0, does not count.
     */
    public static final int PRO_PLAYER_MARK = 1;

    @JsonProperty("Id")
    private int id;

    @JsonProperty("PlayerId")
    private int playerId;

    /**
     * Defaults to an empty string, so getName returns non-null unless null is set explicitly or
     * arrives in the JSON.
     */
    @JsonProperty("Name")
    private String name = "";

    @JsonProperty("RealName")
    private String realName;

    @JsonProperty("Country")
    private String country;

    @JsonProperty("City")
    private String city;

    @JsonProperty("Avatar")
    private String avatar;

    @JsonProperty("Cards")
    private List<CardData> cardDatas;

    /**
     * Starts at 0, which together with hasFold being false makes isAllIn true for a freshly built
     * player.
     */
    @JsonProperty("Money")
    private long money = 0;

    @JsonProperty("Rank")
    private int rank;

    /**
     * Raw status integer that isPlaying and isSitOut compare against PlayerStatus values.
     */
    @JsonProperty("Status")
    private int status;

    @JsonProperty("HasFold")
    private boolean hasFold;

    @JsonProperty("MoneyBid")
    private long moneyBid;

    @JsonProperty("IsDealer")
    private boolean isDealer;

    @JsonProperty("MoneyBidTotal")
    private long moneyBidTotal;

    @JsonProperty("EndingPosition")
    private int endingPosition;

    @JsonProperty("NbRebuy")
    private int nbRebuy;

    @JsonProperty("NbAddOn")
    private int nbAddOn;

    @JsonProperty("DateOut")
    private String dateOut;

    @JsonProperty("TimeBank")
    private int timeBank;

    @JsonProperty("RunItTwice")
    private boolean runItTwice;

    @JsonProperty("Mark")
    private int mark;

    @JsonProperty("EndingPrize")
    private int endingPrize;

    @JsonProperty("Bounty")
    private long bounty;

    @JsonProperty("BountyEarned")
    private long bountyEarned;

    /**
     * Client-side flags without JSON keys. They survive handStart and change only through their
     * setters or the copy constructor.
     */
    private boolean alreadyPlayedInThisRound = false;

    private boolean rock = false;

    /**
     * Starts as an empty list. addReplacedCard appends to it, and resetReplacedCards swaps in a
     * new list instead of clearing this one.
     */
    private List<Integer> replacedCards = new ArrayList<>();

    public PlayerData() {
    }

    /**
     * Copies every field, but cardDatas and replacedCards are assigned by reference. A change to
     * the card list, or a call to addReplacedCard, on either object shows up in the other until
     * one of them gets a new list through setCardDatas or resetReplacedCards.
     */
    public PlayerData(PlayerData playerData) {
        this.id = playerData.id;
        this.playerId = playerData.playerId;
        this.name = playerData.name;
        this.realName = playerData.realName;
        this.country = playerData.country;
        this.city = playerData.city;
        this.avatar = playerData.avatar;
        this.cardDatas = playerData.cardDatas;
        this.money = playerData.money;
        this.rank = playerData.rank;
        this.status = playerData.status;
        this.hasFold = playerData.hasFold;
        this.moneyBid = playerData.moneyBid;
        this.isDealer = playerData.isDealer;
        this.moneyBidTotal = playerData.moneyBidTotal;
        this.endingPosition = playerData.endingPosition;
        this.nbRebuy = playerData.nbRebuy;
        this.nbAddOn = playerData.nbAddOn;
        this.dateOut = playerData.dateOut;
        this.timeBank = playerData.timeBank;
        this.runItTwice = playerData.runItTwice;
        this.mark = playerData.mark;
        this.endingPrize = playerData.endingPrize;
        this.bounty = playerData.bounty;
        this.bountyEarned = playerData.bountyEarned;
        this.alreadyPlayedInThisRound = playerData.alreadyPlayedInThisRound;
        this.rock = playerData.rock;
        this.replacedCards = playerData.replacedCards;
    }

    public boolean hasAlreadyPlayedInThisRound() {
        return alreadyPlayedInThisRound;
    }

    public void setAlreadyPlayedInThisRound(boolean alreadyPlayedInThisRound) {
        this.alreadyPlayedInThisRound = alreadyPlayedInThisRound;
    }

    public List<Integer> getReplacedCards() {
        return replacedCards;
    }

    /**
     * Appends without checking for duplicates, so adding the same card number twice stores it
     * twice.
     */
    public void addReplacedCard(int cardNumber) {
        replacedCards.add(cardNumber);
    }

    /**
     * All-in means not folded and no money left: money 0 with hasFold false gives true, while a
     * folded player with money 0 gives false.
     */
    public boolean isAllIn() {
        return !hasFold && money == 0;
    }

    /**
     * True only when status equals READY's value; any other status, including sit-out, makes this
     * false.
     */
    public boolean isPlaying() {
        return status == PlayerStatus.READY.getValue();
    }

    public boolean isSitOut() {
        return status == PlayerStatus.SIT_OUT.getValue();
    }

    public boolean isRock() {
        return rock;
    }

    public void setRock(boolean rock) {
        this.rock = rock;
    }

    public int getId() {
        return id;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getTimeBank() {
        return timeBank;
    }

    public void setTimeBank(int timeBank) {
        this.timeBank = timeBank;
    }

    public boolean isRunItTwice() {
        return runItTwice;
    }

    public void setRunItTwice(boolean runItTwice) {
        this.runItTwice = runItTwice;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    public void setCardDatas(List<CardData> cardDatas) {
        this.cardDatas = cardDatas;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isHasFold() {
        return hasFold;
    }

    public void setHasFold(boolean hasFold) {
        this.hasFold = hasFold;
    }

    public long getMoneyBid() {
        return moneyBid;
    }

    public void setMoneyBid(long moneyBid) {
        this.moneyBid = moneyBid;
    }

    public boolean isDealer() {
        return isDealer;
    }

    public void setDealer(boolean dealer) {
        isDealer = dealer;
    }

    public long getMoneyBidTotal() {
        return moneyBidTotal;
    }

    public void setMoneyBidTotal(long moneyBidTotal) {
        this.moneyBidTotal = moneyBidTotal;
    }

    public int getEndingPosition() {
        return endingPosition;
    }

    public void setEndingPosition(int endingPosition) {
        this.endingPosition = endingPosition;
    }

    public int getNbRebuy() {
        return nbRebuy;
    }

    public void setNbRebuy(int nbRebuy) {
        this.nbRebuy = nbRebuy;
    }

    public int getNbAddOn() {
        return nbAddOn;
    }

    public void setNbAddOn(int nbAddOn) {
        this.nbAddOn = nbAddOn;
    }

    public String getDateOut() {
        return dateOut;
    }

    public void setDateOut(String dateOut) {
        this.dateOut = dateOut;
    }

    public int getEndingPrize() {
        return endingPrize;
    }

    public void setEndingPrize(int endingPrize) {
        this.endingPrize = endingPrize;
    }

    public long getBounty() {
        return bounty;
    }

    public void setBounty(long bounty) {
        this.bounty = bounty;
    }

    public long getBountyEarned() {
        return bountyEarned;
    }

    public void setBountyEarned(long bountyEarned) {
        this.bountyEarned = bountyEarned;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Resets the per-hand fields before a new hand: cards to null, the fold flag off, both bet
     * totals to 0 and the dealer flag off. Money, status, rock, the round flag and the replaced
     * cards are left unchanged.
     */
    public void handStart() {
        cardDatas = null;
        hasFold = false;
        moneyBid = 0;
        moneyBidTotal = 0;
        isDealer = false;
    }

    public boolean isProPlayer() {
        return mark == PRO_PLAYER_MARK;
    }

    /**
     * Assigns a fresh list, so a copy that shared the old list keeps the old contents.
     */
    public void resetReplacedCards() {
        replacedCards = new ArrayList<>();
    }
}

/*
 * Carries a snapshot of one table for server messages: hand numbers, players, public and R2T
 * community cards, pot details, bet limits, blinds, ante, bounty and waiting players. Jackson
 * binds each annotated field to its JSON key. The copy constructor gives each list its own new
 * ArrayList, so adding to or removing from a list in the copy leaves the source untouched. The
 * elements are shared, though, so editing a PlayerData or CardData shows in both objects.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInformationData extends BaseObject implements Serializable {

    private int previousHandNumber = -1;

    @JsonProperty("HandNumber")
    private int handNumber;

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Players")
    private List<PlayerData> players;

    @JsonProperty("CurrentPlayerTurn")
    private int currentPlayerTurn;

    @JsonProperty("PublicCards")
    private List<CardData> publicCards;

    @JsonProperty("PotsDetails")
    private List<PotDetailData> potDetail;

    @JsonProperty("Status")
    private int status;

    @JsonProperty("MinimunBid")
    private long minimunBid;

    /**
     * Defaults to -1, which stays when no value is set or when deserialized JSON has no
     * IdTournament key, and the copy constructor copies it unchanged.
     */
    @JsonProperty(value = "IdTournament")
    private int idTournament = -1;

    @JsonProperty("MinimunRaise")
    private long minimunRaise;

    @JsonProperty("MaximumBid")
    private long maximumBid;

    @JsonProperty("PotBet")
    private long potBet;

    @JsonProperty("HighestBet")
    private long highestBet;

    @JsonProperty("IdPlayersWaiting")
    private List<Integer> idPlayersWaiting;

    @JsonProperty("PauseUntil")
    private long pauseUntil;

    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;

    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;

    @JsonProperty("BlindLevel")
    private long blindLevel;

    @JsonProperty("SmallBlind")
    private long smallBlind;

    @JsonProperty("Ante")
    private long ante;

    /**
     * The JSON key BountyPotRing differs from the field and accessor name ringBounty, so a search
     * for one name does not find the other.
     */
    @JsonProperty("BountyPotRing")
    private long ringBounty;

    /**
     * Leaves every list null and every number at 0, except previousHandNumber and idTournament,
     * which start at -1; Jackson can use this constructor before it sets the fields.
     */
    public TableInformationData() {

    }

    /**
     * Copies every field of the source. The source must have non-null players, publicCards and
     * potDetail, because new ArrayList of null throws NullPointerException; an instance made by
     * the no-argument constructor fails here until those three lists are set.
     */
    public TableInformationData(TableInformationData tableInformationData){
        this.previousHandNumber = tableInformationData.previousHandNumber;
        this.handNumber = tableInformationData.handNumber;
        this.id = tableInformationData.id;
        this.idTournament = tableInformationData.idTournament;
        this.players = new ArrayList<>(tableInformationData.players);
        this.currentPlayerTurn = tableInformationData.currentPlayerTurn;
        this.publicCards = new ArrayList<>(tableInformationData.publicCards);
        this.potDetail = new ArrayList<>(tableInformationData.potDetail);
        this.status = tableInformationData.status;
        this.minimunBid = tableInformationData.minimunBid;
        this.minimunRaise = tableInformationData.minimunRaise;
        this.maximumBid = tableInformationData.maximumBid;
        this.potBet = tableInformationData.potBet;
        this.highestBet = tableInformationData.highestBet;
        // These three lists may be null, and a null source list stays null in the copy instead of
        // becoming an empty list.
        this.idPlayersWaiting =  tableInformationData.idPlayersWaiting == null ? null : new ArrayList<>(tableInformationData.idPlayersWaiting);
        this.pauseUntil = tableInformationData.pauseUntil;
        this.communityCardsR2T1 =  tableInformationData.communityCardsR2T1 == null ? null : new ArrayList<>(tableInformationData.communityCardsR2T1);
        this.communityCardsR2T2 = tableInformationData.communityCardsR2T2 == null ? null : new ArrayList<>(tableInformationData.communityCardsR2T2);
        this.blindLevel = tableInformationData.blindLevel;
        this.smallBlind = tableInformationData.smallBlind;
        this.ante = tableInformationData.ante;
        this.ringBounty = tableInformationData.ringBounty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this object; the copy
     * constructor gives a detached snapshot.
     */
    public List<PlayerData> getPlayers() {
        return players;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * here.
     */
    public void setPlayers(List<PlayerData> players) {
        this.players = players;
    }

    public List<CardData> getPublicCards() {
        return publicCards;
    }

    public void setPublicCards(List<CardData> publicCards) {
        this.publicCards = publicCards;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getCurrentPlayerTurn() {
        return currentPlayerTurn;
    }

    public void setCurrentPlayerTurn(int currentPlayerTurn) {
        this.currentPlayerTurn = currentPlayerTurn;
    }

    public long getMinimunBid() {
        return minimunBid;
    }

    public void setMinimunBid(long minimunBid) {
        this.minimunBid = minimunBid;
    }

    public long getMinimunRaise() {
        return minimunRaise;
    }

    public void setMinimunRaise(long minimunRaise) {
        this.minimunRaise = minimunRaise;
    }

    public long getMaximumBid() {
        return maximumBid;
    }

    public void setMaximumBid(long maximumBid) {
        this.maximumBid = maximumBid;
    }

    public long getPotBet() {
        return potBet;
    }

    public void setPotBet(long potBet) {
        this.potBet = potBet;
    }

    public long getHighestBet() {
        return highestBet;
    }

    public void setHighestBet(long highestBet) {
        this.highestBet = highestBet;
    }

    public List<Integer> getIdPlayersWaiting() {
        return idPlayersWaiting;
    }

    public void setIdPlayersWaiting(List<Integer> idPlayersWaiting) {
        this.idPlayersWaiting = idPlayersWaiting;
    }

    public long getPauseUntil() {
        return pauseUntil;
    }

    public void setPauseUntil(long pauseUntil) {
        this.pauseUntil = pauseUntil;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    /**
     * Keeps the given list by reference, and null is allowed, because the copy constructor checks
     * this list for null.
     */
    public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
        this.communityCardsR2T1 = communityCardsR2T1;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
        this.communityCardsR2T2 = communityCardsR2T2;
    }

    public long getBlindLevel() {
        return blindLevel;
    }

    public void setBlindLevel(long blindLevel) {
        this.blindLevel = blindLevel;
    }

    public long getSmallBlind() {
        return smallBlind;
    }

    public void setSmallBlind(long smallBlind) {
        this.smallBlind = smallBlind;
    }

    public List<PotDetailData> getPotDetail() {
        return potDetail;
    }

    /**
     * Stores the list as given; if null is set here, the copy constructor throws when it copies
     * this object.
     */
    public void setPotDetail(List<PotDetailData> potDetail) {
        this.potDetail = potDetail;
    }

    public int getPreviousHandNumber() {
        return previousHandNumber;
    }

    public void setPreviousHandNumber(int previousHandNumber) {
        this.previousHandNumber = previousHandNumber;
    }

    public long getRingBounty() {
        return ringBounty;
    }

    public void setRingBounty(long ringBounty) {
        this.ringBounty = ringBounty;
    }
}

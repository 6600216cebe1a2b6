/*
 * Holds one message pushed by the server, with table information, cards, pots, player data and an
 * error code in a single shape. Its fields are bound by Jackson to capitalized JSON keys. The
 * generic slots Value, Value2, Value3, Text, Text2 and Values carry numbers or text with no fixed
 * meaning in this class. A copy constructor builds a separate snapshot of the lists and nested
 * objects, so a message can be kept or changed without affecting the instance it came from.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class ServerMessageData extends BaseObject {

    @JsonProperty("Date")
    private String date;
    @JsonProperty("MsgTypeLog")
    private String msgTypeLog;
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    @JsonProperty("MsgType")
    private int msgType;
    @JsonProperty("Value")
    private long value;
    /**
     * Value2 and Value3 are set to 0 explicitly, the same as the long default, so an absent key
     * leaves 0.
     */
    @JsonProperty("Value2")
    private long value2 = 0;
    @JsonProperty("Value3")
    private long value3 = 0;
    /**
     * Defaults to true, so a message without a ForceUpdate key reports true; only an explicit
     * false from the server or from setForceUpdate clears it.
     */
    @JsonProperty("ForceUpdate")
    private boolean forceUpdate = true;
    @JsonProperty("Text")
    private String text;
    @JsonProperty("Text2")
    private String text2;
    @JsonProperty("IdPlayer")
    private int idPlayer;
    @JsonProperty("IdTable")
    private int idTable;
    @JsonProperty("IdTournament")
    private int idTournament;
    @JsonProperty("Values")
    private List<Long> values;
    @JsonProperty("Info")
    private TableInformationData tableInformation;
    @JsonProperty("Cards")
    private List<CardData> cardDataList;
    @JsonProperty("AllCards")
    private List<CardData> allCardDataList;
    /**
     * These two community card lists arrive under their own keys, kept apart from the Cards and
     * AllCards lists.
     */
    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;
    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;
    @JsonProperty("Pots")
    private List<PotDetailData> potDetailsList;
    @JsonProperty("Pot")
    private PotData potData;
    @JsonProperty("PlayerData")
    private PlayerData playerData;
    @JsonProperty("ErrorCode")
    private int errorCode;

    /**
     * Used by Jackson, which needs a no-argument constructor to create the instance before it
     * fills the fields.
     */
    public ServerMessageData() {
        super();
    }

    /**
     * Builds a copy of serverMessageData. Primitives and strings are assigned directly, each list
     * is copied into a new ArrayList, and the table information, pot and player objects go through
     * their own copy constructors. A null source field stays null in the copy, and
     * serverMessageData itself must not be null.
     */
    public ServerMessageData(final ServerMessageData serverMessageData) {
        super();

        this.date = serverMessageData.date;
        this.msgTypeLog = serverMessageData.msgTypeLog;
        this.isPrivate = serverMessageData.isPrivate;
        this.msgType = serverMessageData.msgType;
        this.value = serverMessageData.value;
        this.value2 = serverMessageData.value2;
        this.value3 = serverMessageData.value3;
        this.text = serverMessageData.text;
        this.text2 = serverMessageData.text2;
        this.idPlayer = serverMessageData.idPlayer;
        this.idTable = serverMessageData.idTable;
        this.idTournament = serverMessageData.idTournament;
        this.values = serverMessageData.values == null ? null : new ArrayList<>(serverMessageData.values);
        // Nested objects use their copy constructors rather than sharing the reference; how deep
        // those copies go is decided in those classes.
        this.tableInformation = serverMessageData.tableInformation == null ? null : new TableInformationData(serverMessageData.tableInformation);
        // new ArrayList copies only the references. Adding or removing entries on the copy leaves
        // the source list untouched, but the CardData and PotDetailData elements are the same
        // objects in both messages.
        this.cardDataList = serverMessageData.cardDataList == null ? null : new ArrayList<>(serverMessageData.cardDataList);
        this.allCardDataList = serverMessageData.allCardDataList == null ? null : new ArrayList<>(serverMessageData.allCardDataList);
        this.communityCardsR2T1 = serverMessageData.communityCardsR2T1 == null ? null : new ArrayList<>(serverMessageData.communityCardsR2T1);
        this.communityCardsR2T2 = serverMessageData.communityCardsR2T2 == null ? null : new ArrayList<>(serverMessageData.communityCardsR2T2);
        this.potDetailsList = serverMessageData.potDetailsList == null ? null : new ArrayList<>(serverMessageData.potDetailsList);
        this.potData = serverMessageData.potData == null ? null : new PotData(serverMessageData.potData);
        this.playerData = serverMessageData.playerData == null ? null : new PlayerData(serverMessageData.playerData);
        // forceUpdate must be copied explicitly, or the copy would fall back to the field default
        // of true.
        this.errorCode = serverMessageData.errorCode;
        this.forceUpdate = serverMessageData.forceUpdate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PotData getPotData() {
        return potData;
    }

    public void setPotData(PotData potData) {
        this.potData = potData;
    }

    public String getMsgTypeLog() {
        return msgTypeLog;
    }

    public void setMsgTypeLog(String msgTypeLog) {
        this.msgTypeLog = msgTypeLog;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue2() {
        return value2;
    }

    public void setValue2(long value2) {
        this.value2 = value2;
    }

    public long getValue3() {
        return value3;
    }

    public void setValue3(long value3) {
        this.value3 = value3;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public List<Long> getValues() {
        return values;
    }

    /**
     * Stores the given list itself with no copy, unlike the copy constructor.
     */
    public void setValues(List<Long> values) {
        this.values = values;
    }

    public TableInformationData getTableInformation() {
        return tableInformation;
    }

    public void setTableInformation(TableInformationData tableInformation) {
        this.tableInformation = tableInformation;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public List<CardData> getAllCardDataList() {
        return allCardDataList;
    }

    /**
     * Like the other list setters, this keeps the caller's list instance, so later changes made by
     * the caller show up here.
     */
    public void setCardDataList(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    /**
     * Despite its parameter name, this sets the AllCards list, not the Cards list.
     */
    public void setAllCardDataList(List<CardData> cardDataList) {
        this.allCardDataList = cardDataList;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    public void setCommunityCardsR2T1(List<CardData> cardDataList) {
        this.communityCardsR2T1 = cardDataList;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    public void setCommunityCardsR2T2(List<CardData> cardDataList) {
        this.communityCardsR2T2 = cardDataList;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<PotDetailData> getPotDetailsList() {
        return potDetailsList;
    }

    public void setPotDetailsList(List<PotDetailData> potDetailsList) {
        this.potDetailsList = potDetailsList;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}

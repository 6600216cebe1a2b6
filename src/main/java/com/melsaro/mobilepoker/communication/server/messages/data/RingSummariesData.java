/*
 * Describes one ring game table as listed by the server, with Jackson binding each annotated field
 * to the JSON key in its annotation. It implements the shared table summary interface so list and
 * table code can treat it like other table types. Several values are derived rather than stored:
 * speed from the fast flag, the big blind from the blind, and the default buy-in and bounty
 * amounts as multiples of that big blind. Password, run-twice choice and mix details carry no key
 * annotation and are held as local state, which update copies from another instance.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

import java.util.List;

public class RingSummariesData implements TableSummariesData<RingSummariesData> {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("Started")
    private boolean started;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Ante")
    private long ante;
    @JsonProperty("Blind")
    private long blind;
    /**
     * Starts at -1, so a payload without a Currency key leaves -1 rather than 0; check for it
     * before using the value as a currency code.
     */
    @JsonProperty("Currency")
    private int currency = -1;
    @JsonProperty("Limit")
    private int limit;
    @JsonProperty("Type")
    private int type;
    /**
     * Bound to the Variant2 key, not Variant; getVariant and setVariant use this field.
     */
    @JsonProperty("Variant2")
    private int variant;

    @JsonProperty("PlayerCount")
    private int playerCount;
    @JsonProperty("AveragePot")
    private long averagePot;
    @JsonProperty("PlayerFlop")
    private int playerFlop;
    @JsonProperty("HandPerHour")
    private int handPerHour;
    @JsonProperty("WaitingList")
    private int waitingList;
    @JsonProperty("WaitingListName")
    private List<String> waitingListName;
    @JsonProperty("HasPassword")
    private boolean hasPassword;
    @JsonProperty("MaxPlayers")
    private int maxPlayers;
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    /**
     * password, mixTableDetailsData and localRun2Times have no JsonProperty annotation, so no
     * server key is named for them. They are filled through setters and carried across instances
     * by update.
     */
    private String password;
    @JsonProperty("Color")
    private int color;
    private MixTableDetailsData mixTableDetailsData;
    private boolean localRun2Times;

    @JsonProperty("ImSitOnTheTable")
    private boolean imSitOnTheTable;
    @JsonProperty("IsAnonymous")
    private boolean isAnonymous;
    @JsonProperty("IsRabbitHunting")
    private boolean isRabbitHunting;
    @JsonProperty("IsHiLo")
    private boolean isHiLo;
    @JsonProperty("CanTip")
    private boolean canTip;
    @JsonProperty("IsFast")
    private boolean isFast;
    @JsonProperty("IdSkin")
    private int skinId;
    @JsonProperty("IsAccessLimited")
    private boolean accessLimited;
    /**
     * TakeSeatDefault is scaled by the big blind in calculateDefaultBuyIn, while the min and max
     * values are returned exactly as received.
     */
    @JsonProperty("TakeSeatMax")
    private int takeSeatMax;
    @JsonProperty("TakeSeatMin")
    private int takeSeatMin;
    @JsonProperty("TakeSeatDefault")
    private int takeSeatDefault;
    @JsonProperty("IsStraddle")
    private boolean isStraddle;
    /**
     * Extra ring information under the Ext key; it may be absent, and getCap handles that by
     * returning 0.
     */
    @JsonProperty("Ext")
    private AdditionalInformationRing additionalInformationRing;

    @JsonProperty("BountyRing")
    private int ringBounty;


    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(int currency) {
        this.currency = currency;
    }

    @Override
    public long getBlind() {
        return blind;
    }

    public void setBlind(long blind) {
        this.blind = blind;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    /**
     * Copies only the run-twice choice and the password from localData, leaving every server-bound
     * field of this instance as it is. localData must not be null, or the first field read throws
     * NullPointerException.
     */
    @Override
    public void update(RingSummariesData localData) {
        localRun2Times = localData.localRun2Times;
        password = localData.password;
    }

    @Override
    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public long getAveragePot() {
        return averagePot;
    }

    public void setAveragePot(long averagePot) {
        this.averagePot = averagePot;
    }

    public int getPlayerFlop() {
        return playerFlop;
    }

    public void setPlayerFlop(int playerFlop) {
        this.playerFlop = playerFlop;
    }

    public int getHandPerHour() {
        return handPerHour;
    }

    public void setHandPerHour(int handPerHour) {
        this.handPerHour = handPerHour;
    }

    public int getWaitingList() {
        return waitingList;
    }

    public void setWaitingList(int waitingList) {
        this.waitingList = waitingList;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public int getSpeed() {
        // Maps the fast flag to a speed number: 2 when IsFast was true, otherwise 1.
        return this.isFast ? 2 : 1;
    }

    /**
     * Returns the same value as isHasPassword; both read the HasPassword key.
     */
    @Override
    public boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    public List<String> getWaitingListName() {
        return waitingListName;
    }

    public void setWaitingListName(List<String> waitingListName) {
        this.waitingListName = waitingListName;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    /**
     * Ring tables report MaxPlayers as the seat count, so this always equals getMaxPlayers.
     */
    @Override
    public int getMaxSeatsPerTable() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    @Override
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    /**
     * Reads the locally held run-twice flag, not any server key; it is false until setRun2Times or
     * update sets it.
     */
    @Override
    public boolean isRun2Times() {
        return localRun2Times;
    }

    @Override
    public void setRun2Times(boolean run2Times) {
        this.localRun2Times = run2Times;
    }

    public int getTakeSeatMin() {
        return takeSeatMin;
    }

    public void setTakeSeatMin(int takeSeatMin) {
        this.takeSeatMin = takeSeatMin;
    }

    public int getTakeSeatMax() {
        return takeSeatMax;
    }

    public void setTakeSeatMax(int takeSeatMax) {
        this.takeSeatMax = takeSeatMax;
    }

    public int getTakeSeatDefault() {
        return takeSeatDefault;
    }

    public void setTakeSeatDefault(int takeSeatDefault) {
        this.takeSeatDefault = takeSeatDefault;
    }

    @Override
    public boolean isFast() {
        return isFast;
    }

    public void setFast(boolean fast) {
        isFast = fast;
    }

    /**
     * Always 0 for a ring table.
     */
    @Override
    public int getStake() {
        return 0;
    }

    @Override
    public long getAnte() {
        return ante;
    }

    @Override
    public void setAnte(final long ante) {
        this.ante = ante;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    @Override
    public boolean canTip() {
        return canTip;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    /**
     * A boolean getter named with get rather than is; it reads IsAccessLimited.
     */
    public boolean getAccessLimited() {
        return accessLimited;
    }

    public void setAccessLimited(boolean accessLimited) {
        this.accessLimited = accessLimited;
    }

    @Override
    public boolean isHiLo() {
        return isHiLo;
    }

    public void setHiLo(final boolean hiLo) {
        isHiLo = hiLo;
    }

    /**
     * The multiplication is done in long because calculateBigBlind returns long, so the int
     * takeSeatDefault does not overflow. For example, TakeSeatDefault 100 and Blind 25 give 100 *
     * 50 = 5000.
     */
    public long calculateDefaultBuyIn() {
        return takeSeatDefault * calculateBigBlind();
    }

    /**
     * Doubles the stored blind, so Blind 25 gives a big blind of 50; the default buy-in and the
     * bounty amount both build on this.
     */
    public long calculateBigBlind() {
        return blind * 2;
    }

    @Override
    public MixTableDetailsData getMixTableDetailsData() {
        return this.mixTableDetailsData;
    }

    @Override
    public void setMixTableDetailsData(final MixTableDetailsData mixTableDetailsData) {
        this.mixTableDetailsData = mixTableDetailsData;
    }

    @Override
    public boolean isStraddle() {
        return isStraddle;
    }

    public void setStraddle(boolean straddle) {
        isStraddle = straddle;
    }

    /**
     * Returns 0 when the Ext key was absent, otherwise the cap from the extra information.
     */
    public long getCap() {
        return additionalInformationRing == null ? 0 : additionalInformationRing.getCap();
    }

    public int getRingBounty() {
        return ringBounty;
    }

    /**
     * Bounty in chips is the BountyRing count times the big blind, so 3 with Blind 25 gives 3 * 50
     * = 150.
     */
    public long getRingBountyAmount() {
        return ringBounty * calculateBigBlind();
    }

    /**
     * True only for a positive BountyRing value; 0 and negative values count as no bounty.
     */
    public boolean hasRingBounty() {
        return getRingBounty() > 0;
    }

    /**
     * There is no setter, so the value comes only from the IsRabbitHunting key.
     */
    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }
}

/*
 * Mutable lobby row for one tournament that implements the generic table-summary interface,
 * answering ring-table ideas such as stake, straddle and tips with constants. Jackson fills the
 * annotated fields from the server's capitalized keys, while the countdowns and timestamps carry
 * no annotation and are written through setters. Blind and ante are read through blindLevelData
 * rather than stored here. update() moves the client-only state from the previous instance onto a
 * new one by reference, so both share the same BlindLevelData and TournamentInformationData
 * objects. The buy-in helpers format the entry fee and a derived house fee through a CurrencyData.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;

/**
 * Lobby summary of a tournament, Sit & Go or Spin & Go. The server sends the descriptive fields;
 * live lobby updates set the relative times ("...In", in seconds) and the absolute timestamps
 * derived from them, and the blind level, tournament information, password and run-twice choice
 * are kept locally across refreshes by update().
 */
public class TournamentSummaries implements TableSummariesData<TournamentSummaries> {

    /**
     * Final tie-breaker in both summary comparators, so distinct tournaments never compare as
     * equal.
     */
    @JsonProperty("Id")
    private int id;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Type")
    private int type;
    /**
     * Starts at -1, so a summary whose JSON lacks Currency can be told apart from currency id 0;
     * setCurrency may overwrite it later.
     */
    @JsonProperty("Currency")
    private int currency = -1;
    @JsonProperty("Limit")
    private int limit;
    /**
     * Read from the key Variant2, not Variant; setVariant can replace the parsed value.
     */
    @JsonProperty("Variant2")
    private int variant;
    @JsonProperty("Color")
    private int color;
    /**
     * The server's flag that the tournament is protected; the password the user types is held
     * separately in password.
     */
    @JsonProperty("HasPassword")
    private boolean hasPassword;
    /**
     * Second sort key of SitNGoSummariesComparator, used when entry fees are equal.
     */
    @JsonProperty("MaxPlayers")
    private int maxPlayers;
    @JsonProperty("MinPlayers")
    private int minPlayers;
    @JsonProperty("MaxSeatsPerTable")
    private int maxSeatsPerTable;
    @JsonProperty("IsHiLo")
    private boolean isHiLo;
    @JsonProperty("IsFast")
    private boolean isFast;
    /**
     * Comes from the key Status2 and can be changed after parsing through setStatus2.
     */
    @JsonProperty("Status2")
    private int status2;
    /**
     * Kept as text, not a parsed date; TournamentSummariesComparator orders tournaments by
     * comparing these strings.
     */
    @JsonProperty("DateStarting")
    private String dateStarting;
    /**
     * Primary sort key of SitNGoSummariesComparator and the base of both halves of the buy-in
     * title.
     */
    @JsonProperty("EntryFee")
    private long entryFee;
    /**
     * Used directly as a multiplier on entryFee by getBuyInTitle, so its scale decides the house
     * fee shown.
     */
    @JsonProperty("HouseFeePercentage")
    private double houseFeePercentage;
    @JsonProperty("RebuyFee")
    private long rebuyFee;
    @JsonProperty("ImRegistered")
    private boolean imRegistered;
    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;
    @JsonProperty("NbPlayersActive")
    private int nbPlayersActive;
    @JsonProperty("NbRebuyUsed")
    private int nbRebuyUsed;
    @JsonProperty("NbAddonUsed")
    private int nbAddonUsed;
    @JsonProperty("PrizeGuaranteed")
    private long prizeGuaranteed;
    @JsonProperty("TicketId")
    private int ticketId;
    /**
     * When true, getFormattedBuyInTitle shows the ticket-only label instead of any fee.
     */
    @JsonProperty("RegistrationOnlyTickets")
    private boolean registrationOnlyTickets;
    @JsonProperty("TournamentStartupChips")
    private int tournamentStartupChips;
    @JsonProperty("ReBuyThreshold")
    private int reBuyThreshold;
    @JsonProperty("ReBuyNbLimit")
    private int reBuyNbLimit;
    @JsonProperty("IsDoubleRebuy")
    private boolean doubleRebuy;
    @JsonProperty("NoFeesOnRebuyAndAddOn")
    private boolean noFeesOnRebuyAndAddOn;
    @JsonProperty("HasAddOn")
    private boolean hasAddOn;
    @JsonProperty("IsReEntry")
    private boolean reEntry;
    @JsonProperty("LateRegistrationDuration")
    private int lateRegistrationDuration;
    @JsonProperty("PeriodDuration")
    private int periodDuration;
    @JsonProperty("BreakEvery")
    private int breakEvery;
    @JsonProperty("SynchronizedBreak")
    private boolean synchronizedBreak;
    @JsonProperty("Bounty")
    private int bounty;
    @JsonProperty("BountyProgressive")
    private int bountyProgressive;
    @JsonProperty("DescriptionExt")
    private String descriptionExt;
    @JsonProperty("SpinNGoMultiplier")
    private int spinNGoMultiplier;
    /**
     * Countdown values with no JSON annotation, written through setters; update() copies none of
     * them, so each starts at 0 on a fresh summary.
     */
    private long breakEndIn;
    private long nextBlind;
    private long nextAnte;
    private long startIn;
    private long registrationsStartIn;
    private long registrationEndIn;
    private long blindIncreaseIn;
    private long breakIn;
    private long endedSince;
    private long reBuyEndIn;
    /**
     * Absolute times with no JSON annotation; of these only gameStartTimestamp survives update(),
     * and the others start at 0 on each new summary.
     */
    private long gameStartTimestamp;
    private long startTimestamp;
    private long registrationsStartTimestamp;
    private long registrationEndTimestamp;
    private long blindIncreaseTimestamp;
    private long breakTimestamp;
    private long breakEndTimestamp;
    private long endedTimestamp;
    private long reBuyEndTimestamp;
    /**
     * Created up front so getBlind, getAnte and setAnte work on a summary that never received
     * blind data; setBlindLevelData must not pass null for the same reason.
     */
    private BlindLevelData blindLevelData = new BlindLevelData();
    /**
     * Null until setTournamentInformationData is called or update() copies a non-null value from
     * the previous summary.
     */
    private TournamentInformationData tournamentInformationData;
    /**
     * Client-side password with no JSON annotation; update() carries it over to the next summary.
     */
    private String password;
    /**
     * Not copied by update(), so a refreshed summary reports false until setImSitOnTheTable is
     * called again.
     */
    private boolean imSitOnTheTable;
    private boolean run2Times;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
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
    public int getLimit() {
        return limit;
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getMinPlayers() {
        return minPlayers;
    }

    @Override
    public int getMaxSeatsPerTable() {
        return maxSeatsPerTable;
    }

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public String getDateStarting() {
        return dateStarting;
    }

    public void setDateStarting(String dateStarting) {
        this.dateStarting = dateStarting;
    }

    public long getEntryFee() {
        return entryFee;
    }

    public double getHouseFeePercentage() {
        return houseFeePercentage;
    }

    public long getRebuyFee() {
        return rebuyFee;
    }

    /**
     * Reads the same field as isImRegistered; both getters return identical values.
     */
    public boolean getImRegistered() {
        return imRegistered;
    }

    public void setImRegistered(boolean imRegistered) {
        this.imRegistered = imRegistered;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public void setNbPlayerRegistered(int nbPlayerRegistered) {
        this.nbPlayerRegistered = nbPlayerRegistered;
    }

    public int getNbPlayersActive() {
        return nbPlayersActive;
    }

    public void setNbPlayersActive(int nbPlayersActive) {
        this.nbPlayersActive = nbPlayersActive;
    }

    public int getNbRebuyUsed() {
        return nbRebuyUsed;
    }

    public void setNbRebuyUsed(int nbRebuyUsed) {
        this.nbRebuyUsed = nbRebuyUsed;
    }

    public int getNbAddonUsed() {
        return nbAddonUsed;
    }

    public void setNbAddonUsed(int nbAddonUsed) {
        this.nbAddonUsed = nbAddonUsed;
    }

    public long getPrizeGuaranteed() {
        return prizeGuaranteed;
    }

    public int getTicketId() {
        return ticketId;
    }

    public boolean isRegistrationOnlyTickets() {
        return registrationOnlyTickets;
    }

    public int getTournamentStartupChips() {
        return tournamentStartupChips;
    }

    public int getReBuyThreshold() {
        return reBuyThreshold;
    }

    public int getReBuyNbLimit() {
        return reBuyNbLimit;
    }

    public boolean isDoubleRebuy() {
        return doubleRebuy;
    }

    public boolean isNoFeesOnRebuyAndAddOn() {
        return noFeesOnRebuyAndAddOn;
    }

    public boolean isReEntry() {
        return reEntry;
    }

    public int getLateRegistrationDuration() {
        return lateRegistrationDuration;
    }

    public int getPeriodDuration() {
        return periodDuration;
    }

    public int getBreakEvery() {
        return breakEvery;
    }

    public boolean isSynchronizedBreak() {
        return synchronizedBreak;
    }

    public int getBounty() {
        return bounty;
    }

    public int getBountyProgressive() {
        return bountyProgressive;
    }

    public String getDescriptionExt() {
        return descriptionExt;
    }

    public int getSpinNGoMultiplier() {
        return spinNGoMultiplier;
    }

    public long getBreakEndIn() {
        return breakEndIn;
    }

    public void setBreakEndIn(long breakEndIn) {
        this.breakEndIn = breakEndIn;
    }

    public void setNextBlind(long nextBlind) {
        this.nextBlind = nextBlind;
    }

    public void setNextAnte(long nextAnte) {
        this.nextAnte = nextAnte;
    }

    public void setStartIn(long startIn) {
        this.startIn = startIn;
    }

    public void setRegistrationsStartIn(long registrationsStartIn) {
        this.registrationsStartIn = registrationsStartIn;
    }

    public void setRegistrationEndIn(long registrationEndIn) {
        this.registrationEndIn = registrationEndIn;
    }

    public void setBlindIncreaseIn(long blindIncreaseIn) {
        this.blindIncreaseIn = blindIncreaseIn;
    }

    public void setBreakIn(long breakIn) {
        this.breakIn = breakIn;
    }

    public void setEndedSince(long endedSince) {
        this.endedSince = endedSince;
    }

    public void setReBuyEndIn(long reBuyEndIn) {
        this.reBuyEndIn = reBuyEndIn;
    }

    public long getGameStartTimestamp() {
        return gameStartTimestamp;
    }

    public void setGameStartTimestamp(long gameStartTimestamp) {
        this.gameStartTimestamp = gameStartTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getRegistrationsStartTimestamp() {
        return registrationsStartTimestamp;
    }

    public void setRegistrationsStartTimestamp(long registrationsStartTimestamp) {
        this.registrationsStartTimestamp = registrationsStartTimestamp;
    }

    public void setRegistrationEndTimestamp(long registrationEndTimestamp) {
        this.registrationEndTimestamp = registrationEndTimestamp;
    }

    public long getBlindIncreaseTimestamp() {
        return blindIncreaseTimestamp;
    }

    public void setBlindIncreaseTimestamp(long blindIncreaseTimestamp) {
        this.blindIncreaseTimestamp = blindIncreaseTimestamp;
    }

    public long getBreakTimestamp() {
        return breakTimestamp;
    }

    public void setBreakTimestamp(long breakTimestamp) {
        this.breakTimestamp = breakTimestamp;
    }

    public long getBreakEndTimestamp() {
        return breakEndTimestamp;
    }

    public void setBreakEndTimestamp(long breakEndTimestamp) {
        this.breakEndTimestamp = breakEndTimestamp;
    }

    public void setEndedTimestamp(long endedTimestamp) {
        this.endedTimestamp = endedTimestamp;
    }

    public void setReBuyEndTimestamp(long reBuyEndTimestamp) {
        this.reBuyEndTimestamp = reBuyEndTimestamp;
    }

    public BlindLevelData getBlindLevelData() {
        return blindLevelData;
    }

    public void setBlindLevelData(BlindLevelData blindLevelData) {
        this.blindLevelData = blindLevelData;
    }

    public TournamentInformationData getTournamentInformationData() {
        return tournamentInformationData;
    }

    public void setTournamentInformationData(TournamentInformationData tournamentInformationData) {
        this.tournamentInformationData = tournamentInformationData;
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
    public boolean isImSitOnTheTable() {
        return imSitOnTheTable;
    }

    @Override
    public void setImSitOnTheTable(boolean imSitOnTheTable) {
        this.imSitOnTheTable = imSitOnTheTable;
    }

    @Override
    public boolean isRun2Times() {
        return run2Times;
    }

    @Override
    public void setRun2Times(boolean run2Times) {
        this.run2Times = run2Times;
    }

    public boolean isImRegistered() {
        return imRegistered;
    }

    @Override
    public boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public boolean isHiLo() {
        return isHiLo;
    }

    @Override
    public boolean isFast() {
        return isFast;
    }

    public boolean hasAddOn() {
        return hasAddOn;
    }

    /**
     * Maps the fast flag to a speed code like ring tables do: 2 when fast, 1 otherwise.
     */
    @Override
    public int getSpeed() {
        return isFast ? 2 : 1;
    }

    /**
     * Tournaments report no stake; always 0.
     */
    @Override
    public int getStake() {
        return 0;
    }

    /**
     * Blinds and ante of a tournament are those of its current blind level.
     */
    @Override
    public long getBlind() {
        // Reads getSmallBlindAmount from whichever blindLevelData is installed at call time, so
        // replacing or sharing that object changes the result.
        return blindLevelData.getSmallBlindAmount();
    }

    @Override
    public long getAnte() {
        return blindLevelData.getAnteAmount();
    }

    @Override
    public void setAnte(long ante) {
        // Writes into the BlindLevelData object itself, which update() shares between the old and
        // new summary, so the change is visible through both.
        blindLevelData.setAnteAmount(ante);
    }

    /**
     * Ignored: the players of a tournament are counted by nbPlayersActive.
     */
    @Override
    public void setPlayerCount(int playerCount) {
    }

    /**
     * No field backs straddle or tipping; both methods return false for every tournament.
     */
    @Override
    public boolean isStraddle() {
        return false;
    }

    @Override
    public boolean canTip() {
        return false;
    }

    /**
     * Called on a freshly deserialized summary with the previous local one, so the state that only
     * the client holds is kept.
     */
    @Override
    public void update(TournamentSummaries localData) {
        // Plain reference copies: the new summary shares localData's BlindLevelData and
        // TournamentInformationData objects rather than duplicates, and localData must not be
        // null.
        password = localData.password;
        run2Times = localData.run2Times;
        blindLevelData = localData.blindLevelData;
        tournamentInformationData = localData.tournamentInformationData;
        // gameStartTimestamp is the only timestamp carried over; the countdowns, the other
        // timestamps and imSitOnTheTable keep this instance's values.
        gameStartTimestamp = localData.gameStartTimestamp;
    }

    public String getBuyInTitle(CurrencyData currency) {
        // Formats both parts without the currency symbol.
        return getBuyInTitle(currency, false);
    }

    /**
     * Entry fee plus house fee, for example "10+1".
     */
    public String getBuyInTitle(CurrencyData currency, boolean appendCurrencySymbol) {
        // The house fee is derived as entryFee * houseFeePercentage, a double passed to
        // getUserFriendlyValue; with entryFee 1000 and houseFeePercentage 0.1 the fee part is
        // formatted from 100.0.
        return currency.getUserFriendlyValue(entryFee, appendCurrencySymbol) + "+"
                + currency.getUserFriendlyValue(entryFee * houseFeePercentage, appendCurrencySymbol);
    }

    /**
     * Like getBuyInTitle, but ticket-only tournaments show the ticket label instead.
     */
    public String getFormattedBuyInTitle(Context context, CurrencyData currency, boolean appendCurrencySymbol) {
        // context is used only in the ticket branch and currency only in the other, so a
        // ticket-only tournament shows the label even when currency is null.
        return registrationOnlyTickets ? context.getString(R.string.ticket_only)
                : getBuyInTitle(currency, appendCurrencySymbol);
    }
}

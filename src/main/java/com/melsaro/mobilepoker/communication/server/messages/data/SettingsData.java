/*
 * Holds the club-wide settings that the server sends as JSON, along with client-side extras
 * attached after parsing. Jackson fills the annotated private fields directly, matching each one
 * by its @JsonProperty key. The skin settings object, the theme list and the stakes list are
 * attached separately through their setters. Most feature flags do not read this class's own
 * fields but delegate to the current skinSettingsData, so those answers change when
 * setSkinSettings swaps it. A few getters derive their values: they parse a string flag, invert a
 * boolean, split a banner string, map the trust level to an enum, or build fresh lobby settings
 * objects on each call.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.enums.TrustLevel;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.model.LobbyFilterSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including skinSettingsData, pokerThemes and
 * stakesInfo, so the objects they hold at that moment must also be serializable or writeObject
 * throws NotSerializableException.
 */
public class SettingsData implements Serializable {

    /**
     * Java field names often differ from the JSON keys, as with BreakMinute here. Renaming a field
     * keeps the mapping intact, but editing an annotation string breaks deserialization of that
     * value. For a primitive field whose key is absent, Jackson leaves the Java default of 0 or
     * false in place.
     */
    @JsonProperty("BreakMinute")
    private int tournamentBreakMinutes;
    @JsonProperty("Club")
    private String clubName;
    @JsonProperty("ClubDescription")
    private String clubDescription;
    @JsonProperty("AddText")
    private String addText;
    @JsonProperty("AddLink")
    private String addLink;
    @JsonProperty("AddTextTournaments")
    private String addTextTournaments;
    @JsonProperty("UrlLiveChat")
    private String urlLiveChat;
    @JsonProperty("UrlTOS")
    private String urlTOS;
    @JsonProperty("UrlWithdrawal")
    private String urlWithdrawal;
    @JsonProperty("UrlDeposit")
    private String urlDeposit;
    @JsonProperty("Banner1")
    private String banner1;
    @JsonProperty("Banner2")
    private String banner2;
    @JsonProperty("BannerMobile")
    private String bannerMobile;
    /**
     * Holds a single whitespace-separated string rather than a JSON array; getBannersMobiles
     * splits it on demand.
     */
    @JsonProperty("BannersMobiles")
    private String bannersMobiles;
    @JsonProperty("BannersMobilesEvery")
    private int bannersMobilesEvery;
    @JsonProperty("PopupBannerUrl")
    private String popupBannerUrl;
    @JsonProperty("PopupDescription")
    private String popupDescription;
    @JsonProperty("PopupTitle")
    private String popupTitle;
    @JsonProperty("PopupIdTournament")
    private int popupIdTournament;
    @JsonProperty("EnablePoints")
    private boolean enablePoints;
    @JsonProperty("PlayMoneyGiven")
    private int playMoneyGiven;
    @JsonProperty("DisableCashier")
    private boolean disableCashier;
    @JsonProperty("EmailMustBeVerified")
    private boolean emailMustBeVerified;
    @JsonProperty("EmailRequired")
    private boolean emailRequired;
    @JsonProperty("Currencies")
    private String currencies;
    @JsonProperty("Version")
    private int version;
    @JsonProperty("WebSite")
    private String webSite;
    @JsonProperty("Port")
    private int port;
    @JsonProperty("EmailTemplates")
    private String emailTemplates;
    @JsonProperty("Welcome")
    private String welcome;
    @JsonProperty("Name")
    private String name;
    /**
     * Two separate long values come from the server here, PopupExpiration and PopupExpirationDate,
     * and each has its own getter and setter with no conversion between them.
     */
    @JsonProperty("PopupExpiration")
    private long popupExpiration;
    @JsonProperty("PopupExpirationDate")
    private long popupExpirationDate;
    @JsonProperty("TimeZone")
    private String timeZone;
    /**
     * This field and the four chat flags after it have only getters, so JSON is the only way they
     * are set. A missing ChatDisabled key leaves false, which isChatEnabled reports as chat on.
     */
    @JsonProperty("ChatDisabled")
    private boolean chatDisabled;
    @JsonProperty("ChatSitoutPlayerCanChat")
    private boolean sitoutPlayerChatEnabled;
    @JsonProperty("ChatObserverCanChat")
    private boolean observerChatEnabled;
    @JsonProperty("ChatLobbyEnable")
    private boolean lobbyChatEnabled;
    @JsonProperty("ChatLobbyAdminOnly")
    private boolean lobbyChatAdminOnly;

    /**
     * Unlike shouldHaveRing and its neighbours, this play-now flag comes straight from the server
     * JSON, not from the skin settings.
     */
    @JsonProperty("PlayNow")
    private boolean playNow;


    @JsonProperty("TimeToPlayFast")
    private int timeToPlayFast;
    @JsonProperty("TimeToPlayNormal")
    private int timeToPlayNormal;

    /**
     * Kept as a raw string instead of a boolean. isWithdrawalRequireVerification turns it into a
     * flag by exact text comparison, and shouldHaveVerify depends on it.
     */
    @JsonProperty("WithdrawalRequireVerification")
    private String withdrawalRequireVerification;
    @JsonProperty("ReinstallUrl")
    private String reinstallUrl;
    @JsonProperty("ReinstallDate")
    private String reinstallDate;

    /**
     * Stored as the raw integer from the server and exposed only as an enum through getTrustLevel,
     * which converts it again on every call.
     */
    @JsonProperty("TrustLevel")
    private int trustLevel;
    @JsonProperty("LobbyClubLogo")
    private String lobbyClubLogo;

    @JsonProperty("TableClubLogo")
    private String tableClubLogo;

    @JsonProperty("PointsName")
    private String pointsName;

    @JsonProperty("PointExchangeRatePoints")
    private int pointExchangeRatePoints;
    @JsonProperty("PointExchangeRateValue")
    private int pointExchangeRateValue;

    /**
     * Passed through as the server's raw string. This class does not parse it.
     */
    @JsonProperty("StakeFilterSetting")
    private String stakeFilterSetting;

    @JsonProperty("SelfExclusion")
    private boolean selfExclusion;

    /**
     * Has no JSON mapping and no setter here. isRakebackEnabled reports this field, which starts
     * as false.
     */
    private boolean rakebackEnabled = false;

    /**
     * Has no JSON mapping. It starts as true, so the popup counts as shown until
     * setShowPopup(false) is called.
     */
    private boolean showPopup = true;

    /**
     * Begins as a fresh default instance, so every delegating getter returns that instance's
     * defaults until setSkinSettings supplies the real one.
     */
    private SkinSettingsData skinSettingsData = new SkinSettingsData();

    /**
     * Owned list that setThemes refills in place rather than replacing, so the reference returned
     * by getThemes stays the same object across calls to setThemes.
     */
    private List<PokerTheme> pokerThemes = new ArrayList<>();

    /**
     * Package-private and without a JSON annotation. setStakesInfo replaces the list reference
     * outright, in contrast to how themes are copied.
     */
    List<CurrencyStakesInfo> stakesInfo = new ArrayList<>();

    /**
     * Only the exact string "False" yields false. A null value, "false" in lower case, "True" or
     * any other text all yield true. For example, a missing key leaves null, and
     * !"False".equals(null) is true, so verification counts as required.
     */
    public boolean isWithdrawalRequireVerification() {
        return !"False".equals(withdrawalRequireVerification);
    }

    public int getTimeToPlayFast() {
        return timeToPlayFast;
    }
    public void setTimeToPlayFast(int timeToPlayFast) {
        this.timeToPlayFast = timeToPlayFast;
    }
    public int getTimeToPlayNormal() {
        return timeToPlayNormal;
    }
    public void setTimeToPlayNormal(int timeToPlayNormal) {
        this.timeToPlayNormal = timeToPlayNormal;
    }
    public boolean isEnablePoints() {
        return enablePoints;
    }

    public void setEnablePoints(boolean enablePoints) {
        this.enablePoints = enablePoints;
    }

    public int getPlayMoneyGiven() {
        return playMoneyGiven;
    }

    public void setPlayMoneyGiven(int playMoneyGiven) {
        this.playMoneyGiven = playMoneyGiven;
    }

    public boolean isDisableCashier() {
        return disableCashier;
    }

    public void setDisableCashier(boolean disableCashier) {
        this.disableCashier = disableCashier;
    }

    public int getVersion() {

        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPointsName() {
        return pointsName;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    public String getEmailTemplates() {

        return emailTemplates;
    }

    public void setEmailTemplates(String emailTemplates) {
        this.emailTemplates = emailTemplates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPointExchangeRatePoints() {
        return pointExchangeRatePoints;
    }

    public void setPointExchangeRatePoints(int pointExchangeRatePoints) {
        this.pointExchangeRatePoints = pointExchangeRatePoints;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getReinstallUrl() {
        return reinstallUrl;
    }

    public void setReinstallUrl(String reinstallUrl) {
        this.reinstallUrl = reinstallUrl;
    }

    public String getReinstallDate() {
        return reinstallDate;
    }

    public void setReinstallDate(String reinstallDate) {
        this.reinstallDate = reinstallDate;
    }

    public String getCurrencies() {
        return currencies;
    }

    public void setCurrencies(String currencies) {
        this.currencies = currencies;
    }

    public int getPointExchangeRateValue() {
        return pointExchangeRateValue;
    }

    public void setPointExchangeRateValue(int pointExchangeRateValue) {
        this.pointExchangeRateValue = pointExchangeRateValue;
    }

    public String getBanner1() {
        return banner1;
    }

    public void setBanner1(String banner1) {
        this.banner1 = banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public void setBanner2(String banner2) {
        this.banner2 = banner2;
    }

    public String getBannerMobile() {
        return bannerMobile;
    }

    public void setBannerMobile(String bannerMobile) {
        this.bannerMobile = bannerMobile;
    }

    public String getAddText() { return addText; }

    public void setAddText(String addText) { this.addText = addText; }

    public String getAddLink() { return addLink; }

    public void setAddLink(String addLink) { this.addLink = addLink; }

    public String getAddTextTournaments() { return addTextTournaments; }

    public void setAddTextTournaments(String addTextTournaments) { this.addTextTournaments = addTextTournaments; }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getUrlLiveChat() {
        return urlLiveChat;
    }

    public void setUrlLiveChat(String urlLiveChat) { this.urlLiveChat = urlLiveChat; }

    public String getUrlTOS() {
        return urlTOS;
    }

    public void setUrlTOS(String urlTOS) {
        this.urlTOS = urlTOS;
    }

    public String getUrlWithdrawal() {
        return urlWithdrawal;
    }

    public void setUrlWithdrawal(String urlWithdrawal) {
        this.urlWithdrawal = urlWithdrawal;
    }

    public String getUrlDeposit() {
        return urlDeposit;
    }

    public void setUrlDeposit(String urlDeposit) {
        this.urlDeposit = urlDeposit;
    }

    public String getPopupBannerUrl() {
        return popupBannerUrl;
    }

    public void setPopupBannerUrl(String popupBannerUrl) {
        this.popupBannerUrl = popupBannerUrl;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public int getPopupIdTournament() {
        return popupIdTournament;
    }

    public void setPopupIdTournament(int popupIdTournament) {
        this.popupIdTournament = popupIdTournament;
    }

    public long getPopupExpiration() {
        return popupExpiration;
    }

    public void setPopupExpiration(long popupExpiration) {
        this.popupExpiration = popupExpiration;
    }

    public long getPopupExpirationDate() {
        return popupExpirationDate;
    }

    public void setPopupExpirationDate(long dateTime) {
        this.popupExpirationDate = dateTime;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    /**
     * A null field returns null before split runs, which avoids a NullPointerException. For "a.png
     * b.png" the regex \s+ gives [a.png, b.png]. An empty string splits to a single empty element,
     * which the next check turns into null. The list from Arrays.asList is fixed-size, so callers
     * cannot add to it or remove from it.
     */
    public List<String> getBannersMobiles() {
        if (bannersMobiles==null)
            return null;// server se moze poslati null - u nastavku string tezi da se razvoji sa praznim stringom
        String[] banners= bannersMobiles.split("\\s+");
        if(TextUtils.isEmpty(banners[0])) // server moze varateljski poslati sa praznim stringom!
            return null;
        return Arrays.asList(banners);
    }

    public int getBannersMobilesEvery() {
        return bannersMobilesEvery;
    }

    public String getLobbyClubLogo() {
        return lobbyClubLogo;
    }

    public void setLobbyClubLogo(String lobbyClubLogo) {
        this.lobbyClubLogo = lobbyClubLogo;
    }

    public String getTableClubLogo() {
        return tableClubLogo;
    }

    public void setTableClubLogo(String tableClubLogo) {
        this.tableClubLogo = tableClubLogo;
    }

    public String getClubDescription() {
        return clubDescription;
    }

    public void setClubDescription(String clubDescription) {
        this.clubDescription = clubDescription;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * Reads the value that the JSON key BreakMinute delivered into tournamentBreakMinutes.
     */
    public int getTournamentBreakMinutes() {
        return tournamentBreakMinutes;
    }

    public void setTournamentBreakMinutes(int tournamentBreakMinutes) {
        this.tournamentBreakMinutes = tournamentBreakMinutes;
    }

    /**
     * This getter and the similar ones below read a field of the current skinSettingsData at call
     * time. If setSkinSettings received null, each of them throws NullPointerException.
     */
    public boolean areAccessLimitedTablesAtTop() {
        return skinSettingsData.accessLimitedTablesOnTop;
    }

    public boolean isShopDialogEnabled() {
        return skinSettingsData.isShopDialogEnabled;
    }

    /**
     * Inverts the stored ChatDisabled flag, so an absent key (false) means chat is enabled.
     */
    public boolean isChatEnabled() {
        return !chatDisabled;
    }

    public boolean isEnableLogoutAfterInactivity() {
        return skinSettingsData.isEnableLogoutAfterInactivity;
    }

    public boolean isClubEnabled() {
        return skinSettingsData.isClubEnabled;
    }

    public boolean shouldHoldemCardsBeNextToEachOther() {
        return skinSettingsData.shouldHoldemCardsBeNextToEachOther;
    }

    public boolean isEmailMustBeVerified() {
        return emailMustBeVerified;
    }

    public void setEmailMustBeVerified(boolean emailMustBeVerified) {
        this.emailMustBeVerified = emailMustBeVerified;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired;
    }

    public boolean shouldHideCurrencySymbol() {
        return skinSettingsData.shouldHideCurrencySymbol;
    }

    /**
     * Reads the server's PlayNow value, unlike the following game-type getters, which depend on
     * the skin settings.
     */
    public boolean shouldHavePlayNow() {
        return playNow;
    }

    public boolean shouldHaveRing() {
        return skinSettingsData.shouldHaveRing;
    }

    public boolean shouldHaveSitNGo() {
        return skinSettingsData.shouldHaveSitNGo;
    }

    public boolean shouldHaveSpinNGo() {
        return skinSettingsData.shouldHaveSpinNGo;
    }

    public boolean shouldHaveTournament() {
        return skinSettingsData.shouldHaveTournament;
    }

    public boolean shouldOpenWithdrawalURL(){
        return skinSettingsData.shouldOpenWithdrawalURL;
    }

    public boolean isBidKeyboardEnabled() { return skinSettingsData.enableBidKeyboard;}

    public boolean isSelfExclusion() {
        return selfExclusion;
    }

    public void setSelfExclusion(boolean selfExclusion) {
        this.selfExclusion = selfExclusion;
    }

    /**
     * Returns the unmapped field, which keeps its initial false unless code outside this class
     * changes it.
     */
    public boolean isRakebackEnabled() {
        return rakebackEnabled;
    }

    /**
     * Converts the stored integer through TrustLevel.getByValue each time it is called. The result
     * for a value that matches no constant depends on that method.
     */
    public TrustLevel getTrustLevel() {
        return TrustLevel.getByValue(trustLevel);
    }

    /**
     * The cashier getters from here to shouldHaveTransfer pass their skin flags through unchanged.
     * shouldHaveVerify is the only one that combines two sources.
     */
    public boolean shouldHaveDeposit() {
        return skinSettingsData.shouldHaveDeposit;
    }
    public boolean shouldHaveWithdraw() {
        return skinSettingsData.shouldHaveWithdraw;
    }
    public boolean shouldHaveHistory() {
        return skinSettingsData.shouldHaveHistory;
    }
    public boolean shouldHaveTransfer() {
        return skinSettingsData.shouldHaveTransfer;
    }
    /**
     * Needs both the skin flag and the server's withdrawal-verification string. For example, a
     * skin flag of true with WithdrawalRequireVerification "False" gives false, while the same
     * flag with a null string gives true.
     */
    public boolean shouldHaveVerify() {
        return skinSettingsData.shouldHaveVerify && isWithdrawalRequireVerification();
    }
    public boolean shouldHaveTournamentInfoTab() {
        return skinSettingsData.shouldHaveTournamentInfoTab;
    }
    public boolean shouldHavePlayersAndPrizesTab() {
        return skinSettingsData.shouldHavePlayersAndPrizesTab;
    }
    public boolean shouldHaveTournamentTablesTab() {
        return skinSettingsData.shouldHaveTournamentTablesTab;
    }
    public boolean shouldHaveTournamentStructureTab() {
        return skinSettingsData.shouldHaveTournamentStructureTab;
    }
    public boolean shouldHaveGiftsRakeBackTab() {
        return skinSettingsData.shouldHaveGiftsRakeBackTab;
    }
    public boolean shouldHaveGiftsBonusesTab() {
        return skinSettingsData.shouldHaveGiftsBonusesTab;
    }
    public boolean shouldHaveGiftsTicketsTab() {
        return skinSettingsData.shouldHaveGiftsTicketsTab;
    }

    /**
     * Each tab title has separate landscape and portrait flags in the skin settings. Callers must
     * choose the getter that matches the current orientation.
     */
    public boolean shouldShowCashierTabTitleLandscape() {
        return skinSettingsData.showCashierTabTitleLandscape;
    }

    public boolean shouldShowCashierTabTitlePortrait() {
        return skinSettingsData.showCashierTabTitlePortrait;
    }

    public boolean shouldShowLobbyTabTitlePortrait() {
        return skinSettingsData.showLobbyTabTitlePortrait;
    }

    public boolean shouldShowLobbyTabTitleLandscape() {
        return skinSettingsData.showLobbyTabTitleLandscape;
    }

    public boolean shouldShowTournamentTabTitleLandscape() {
        return skinSettingsData.showTournamentTabTitleLandscape;
    }

    public boolean shouldShowTournamentTabTitlePortrait() {
        return skinSettingsData.showTournamentTabTitlePortrait;
    }

    public boolean shouldShowGiftsTabTitlePortrait() {
        return skinSettingsData.showGiftsTabTitlePortrait;
    }

    public boolean shouldShowGiftsTabTitleLandscape() {
        return skinSettingsData.showGiftsTabTitleLandscape;
    }

    public String getDefaultLanguage(){
        return skinSettingsData.defaultLanguage;
    }

    public boolean isBigChipTableEnabled() {
        return skinSettingsData.isBigChipTableEnabled;
    }

    public boolean isVersionBeta() {
        return skinSettingsData.isVersionBeta;
    }

    /**
     * Replaces the whole skin object instead of merging it, so every skin-backed getter switches
     * to the new values at once. The reference is stored as given, so later changes made through
     * the caller's object show up here too.
     */
    public void setSkinSettings(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list do not affect
     * it. The clear happens first, so passing null empties the themes and then throws
     * NullPointerException from addAll.
     */
    public void setThemes(List<PokerTheme> pokerThemes) {
        this.pokerThemes.clear();
        this.pokerThemes.addAll(pokerThemes);
    }

    public boolean shouldShowTableInfo() {
        return skinSettingsData.showTableInfo;
    }

    public boolean shouldShowTermsAndConditions() {
        return skinSettingsData.showTermsAndConditions;
    }

    public boolean isShowPotWithRakeAmount() {
        return skinSettingsData.showPotWithRakeAmount;
    }

    public boolean isShowCurrencyIcon() {
        return skinSettingsData.showCurrencyIcon;
    }

    public boolean shouldShortenNumbers() {
        return skinSettingsData.shouldShortenNumbers;
    }

    public boolean shouldShowForgotPassword() {
        return skinSettingsData.shouldShowForgotPassword;
    }

    public boolean shouldShowSignUp() {
        return skinSettingsData.shouldShowSignUp;
    }

    public String getWebSignUpUrl() {
        return skinSettingsData.webSignUpUrl;
    }

    public String getTermsAndConditionsLink() {
        return skinSettingsData.termsAndConditionsLink;
    }

    /**
     * Returns the skin field named logoutInactivityTimeMinutes as a plain int, with no unit
     * conversion.
     */
    public int getLogoutInactivityTime() {
        return skinSettingsData.logoutInactivityTimeMinutes;
    }

    public boolean shouldShowEveryHandStrength() {
        return skinSettingsData.shouldShowEveryHandStrength;
    }

    public boolean shouldShowVerifiedStatus() {
        return skinSettingsData.shouldShowVerifiedStatus;
    }

    /**
     * Passes the skin's lobbyTablesRefreshRate through unchanged. The method name is the only
     * place a unit is stated.
     */
    public int getTableRefreshSeconds() {
        return skinSettingsData.lobbyTablesRefreshRate;
    }

    public boolean useBiometrics() {
        return skinSettingsData.useBiometrics;
    }

    public boolean shouldUseLocalAvatarUpload() {
        return skinSettingsData.useLocalAvatarUpload;
    }

    /**
     * Together with getNumberOfServerAvatars, this exposes the server-avatar option and the skin's
     * avatarCount.
     */
    public boolean shouldUseServerAvatars() {
        return skinSettingsData.useServerAvatar;
    }

    public int getNumberOfServerAvatars() {
        return skinSettingsData.avatarCount;
    }

    public boolean isSitoutPlayerChatEnabled() {
        return sitoutPlayerChatEnabled;
    }

    public boolean isObserverChatEnabled() {
        return observerChatEnabled;
    }

    public boolean isLobbyChatEnabled() {
        return lobbyChatEnabled;
    }

    public boolean isLobbyChatEnabledAdminOnly() {
        return lobbyChatAdminOnly;
    }

    /**
     * Returns the internal list itself, not a copy. Changes a caller makes through it change the
     * stored themes, and a later setThemes clears what the caller holds.
     */
    public List<PokerTheme> getThemes() {
        return pokerThemes;
    }

    public String getStakeFilterSetting() {
        return stakeFilterSetting;
    }
    
    /**
     * Returns whatever reference setStakesInfo last stored, which starts as an empty list. It is
     * null if null was set.
     */
    public List<CurrencyStakesInfo> getCurrencyStakeInfo() {
        return stakesInfo;
    }

    /**
     * Stores the reference directly, with no copy and no null check, unlike setThemes.
     */
    public void setStakesInfo(List<CurrencyStakesInfo> stakesInfo) {
        this.stakesInfo = stakesInfo;
    }

    /**
     * Builds a new snapshot on every call from the server's SelfExclusion value and two skin
     * flags, showAbout and showChangeSkin. Later setting changes do not update snapshots taken
     * earlier.
     */
    public LobbyDrawerSettings getLobbyDrawerSettings() {
        return new LobbyDrawerSettings(isSelfExclusion(), skinSettingsData.showAbout, skinSettingsData.showChangeSkin);
    }

    /**
     * Builds a new filter-settings object on every call, wrapping only the skin's
     * showPrivacyFilter flag.
     */
    public LobbyFilterSettings getLobbyFilterSettings() {
        return new LobbyFilterSettings(skinSettingsData.showPrivacyFilter);
    }

    /**
     * These count getters each pass through one skin flag that controls whether a lobby count is
     * enabled. They use the get prefix even though they return booleans.
     */
    public boolean getEnableTablesCount() {
        return skinSettingsData.enableTableCount;
    }

    public boolean getEnableRingCount() {
        return skinSettingsData.enableRingCount;
    }

    public boolean getEnableTournamentCount() {
        return skinSettingsData.enableTournamentCount;
    }

    public boolean getEnableIdlePlayersCount() {
        return skinSettingsData.enableIdlePlayersCount;
    }

    public boolean getEnableOnlinePlayersCount() {
        return skinSettingsData.enableOnlinePlayersCount;
    }


}

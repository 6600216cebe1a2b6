/*
 * Holds one skin's client feature switches and display settings as a Jackson-mapped bean, with
 * every field bound to the JSON key named in its @JsonProperty annotation. Jackson creates it
 * through the no-argument constructor, so each field initializer runs first and a key the JSON
 * omits keeps that default: false for bare booleans, null for bare strings, and the stated value
 * otherwise. No accessors are declared; the fields are package-private except the last five, which
 * are public. Being Serializable, the object can also travel through standard Java serialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SkinSettingsData implements Serializable {

    /**
     * Jackson instantiates through this no-argument constructor and only afterwards writes the
     * incoming keys into the fields, which is why the initializers below act as defaults.
     */
    public SkinSettingsData() {
    }

    @JsonProperty("shouldHaveDeposit")
    boolean shouldHaveDeposit;

    @JsonProperty("shouldHaveWithdraw")
    boolean shouldHaveWithdraw;

    @JsonProperty("shouldHaveTransfer")
    boolean shouldHaveTransfer;

    @JsonProperty("shouldHaveHistory")
    boolean shouldHaveHistory;

    @JsonProperty("shouldHaveVerify")
    boolean shouldHaveVerify;

    @JsonProperty("shouldHaveTournament")
    boolean shouldHaveTournament;

    @JsonProperty("shouldHaveRing")
    boolean shouldHaveRing;

    @JsonProperty("showTermsAndConditions")
    boolean showTermsAndConditions;

    /**
     * Defaults to "en" whenever the payload has no defaultLanguage key; an explicit JSON null
     * still replaces it with null.
     */
    @JsonProperty("defaultLanguage")
    String defaultLanguage = "en";

    /**
     * Stays null when the key is missing, since no default link is supplied.
     */
    @JsonProperty("termsAndConditionsLink")
    String termsAndConditionsLink;

    /**
     * Unlike most switches here this one defaults to true, so the feature stays on unless the
     * payload sends false explicitly.
     */
    @JsonProperty("shouldShowForgotPassword")
    boolean shouldShowForgotPassword = true;

    @JsonProperty("shouldShowSignUp")
    boolean shouldShowSignUp = true;

    @JsonProperty("shouldShowEveryHandStrength")
    boolean shouldShowEveryHandStrength = true;

    @JsonProperty("shouldOpenWithdrawalURL")
    boolean shouldOpenWithdrawalURL;

    @JsonProperty("shouldHoldemCardsBeNextToEachOther")
    boolean shouldHoldemCardsBeNextToEachOther;

    @JsonProperty("shouldHideCurrencySymbol")
    boolean shouldHideCurrencySymbol;

    @JsonProperty("enableBidKeyboard")
    boolean enableBidKeyboard;

    @JsonProperty("showPotWithRakeAmount")
    boolean showPotWithRakeAmount;

    @JsonProperty("showCurrencyIcon")
    boolean showCurrencyIcon = true;

    @JsonProperty("shouldHavePlayersAndPrizesTab")
    boolean shouldHavePlayersAndPrizesTab;

    @JsonProperty("shouldHaveTournamentStructureTab")
    boolean shouldHaveTournamentStructureTab;

    @JsonProperty("shouldHaveTournamentTablesTab")
    boolean shouldHaveTournamentTablesTab;

    @JsonProperty("shouldHaveTournamentInfoTab")
    boolean shouldHaveTournamentInfoTab;

    @JsonProperty("shouldHaveGiftsTicketsTab")
    boolean shouldHaveGiftsTicketsTab;

    @JsonProperty("shouldHaveGiftsRakeBackTab")
    boolean shouldHaveGiftsRakeBackTab;

    @JsonProperty("shouldHaveGiftsBonusesTab")
    boolean shouldHaveGiftsBonusesTab;

    @JsonProperty("showLobbyTabTitleLandscape")
    boolean showLobbyTabTitleLandscape;

    @JsonProperty("showTournamentTabTitleLandscape")
    boolean showTournamentTabTitleLandscape;

    @JsonProperty("showCashierTabTitleLandscape")
    boolean showCashierTabTitleLandscape;

    @JsonProperty("showGiftsTabTitleLandscape")
    boolean showGiftsTabTitleLandscape;

    @JsonProperty("showLobbyTabTitlePortrait")
    boolean showLobbyTabTitlePortrait;

    @JsonProperty("showTournamentTabTitlePortrait")
    boolean showTournamentTabTitlePortrait;

    @JsonProperty("showCashierTabTitlePortrait")
    boolean showCashierTabTitlePortrait;

    @JsonProperty("showGiftsTabTitlePortrait")
    boolean showGiftsTabTitlePortrait;

    @JsonProperty("isShopDialogEnabled")
    boolean isShopDialogEnabled;

    @JsonProperty("isClubEnabled")
    boolean isClubEnabled;

    @JsonProperty("isChatEnabled")
    boolean isChatEnabled;

    @JsonProperty("isBigChipTableEnabled")
    boolean isBigChipTableEnabled;

    @JsonProperty("accessLimitedTablesOnTop")
    boolean accessLimitedTablesOnTop;

    @JsonProperty("shouldHaveSpinNGo")
    boolean shouldHaveSpinNGo;

    @JsonProperty("shouldHaveSitNGo")
    boolean shouldHaveSitNGo;

    @JsonProperty("showTableInfo")
    boolean showTableInfo;

    @JsonProperty("shouldShowVerifiedStatus")
    boolean shouldShowVerifiedStatus = true;

    @JsonProperty("useBiometrics")
    boolean useBiometrics = true;

    @JsonProperty("shouldShortenNumbers")
    boolean shouldShortenNumbers;

    /**
     * Counted in minutes by its name, so the default of 120 is two hours; only the bare number
     * travels in the JSON.
     */
    @JsonProperty("logoutInactivityTimeMinutes")
    int logoutInactivityTimeMinutes = 120;

    @JsonProperty("isEnableLogoutAfterInactivity")
    boolean isEnableLogoutAfterInactivity;

    /**
     * Defaults to 3 when the key is absent.
     */
    @JsonProperty("lobbyTablesRefreshRate")
    int lobbyTablesRefreshRate = 3;

    /**
     * Defaults to 15 when the payload leaves the count out.
     */
    @JsonProperty("avatarCount")
    int avatarCount = 15;

    @JsonProperty("useLocalAvatarUpload")
    boolean useLocalAvatarUpload = true;

    @JsonProperty("useServerAvatar")
    boolean useServerAvatar = true;

    /**
     * Null unless the payload supplies a URL.
     */
    @JsonProperty("webSignUpUrl")
    String webSignUpUrl;

    @JsonProperty("showChangeSkin")
    boolean showChangeSkin = true;

    @JsonProperty("isVersionBeta")
    boolean isVersionBeta;

    @JsonProperty("showAbout")
    boolean showAbout = true;

    @JsonProperty("showPrivacyFilter")
    boolean showPrivacyFilter = true;

    /**
     * From here on the fields are public, so code outside this package can read and change them
     * directly, unlike the package-private fields above; all five default to true.
     */
    @JsonProperty("enableTableCount")
    public boolean enableTableCount = true;

    @JsonProperty("enableRingCount")
    public boolean enableRingCount = true;

    @JsonProperty("enableTournamentCount")
    public boolean enableTournamentCount = true;

    @JsonProperty("enableIdlePlayersCount")
    public boolean enableIdlePlayersCount = true;

    @JsonProperty("enableOnlinePlayersCount")
    public boolean enableOnlinePlayersCount = true;
}

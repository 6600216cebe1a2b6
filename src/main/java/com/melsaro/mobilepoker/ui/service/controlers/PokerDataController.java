/*
 * Applies local user requests and incoming server messages to one shared PokerData model, each
 * through an overridden handler of DefaultController. Outgoing traffic takes two routes:
 * getMessageHandler() carries requests to the server, and getLocalMessageHandler() carries in-app
 * navigation and local requests such as logout or a default-currency change. Most table handlers
 * first look up the TableData or PlayerData for the message's ids and return silently when it is
 * not open, so messages for tables not held locally are dropped. Rock and triple-draw work goes to
 * two sub-controllers that share the same PokerData, and the chosen currency id is kept in default
 * SharedPreferences across launches. Many handlers compare ids with
 * pokerData.getMemberProfile().getId(), so a member profile must be stored before those messages
 * arrive.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalFetchTablesData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSetPasswordData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDefaultCurrencyRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.DealerTipStatusData;
import com.melsaro.mobilepoker.communication.messages.serverMessage.data.TipResponseData;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.requests.BidRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.GetTablesRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbyRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LoginRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LogoutRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.MTTViewRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BlindLevelData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BountyRingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.DealerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GamePauseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBuyChipsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerPrivateData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerReplaceCardsTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTakeSeatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerWaitingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RabbitHuntingData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReinstallData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReplaceCardsOverData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ReturnBackMoneyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SkipNextHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpinNGoMultiplierData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TimeBankStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.JsonUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps no per-message state in its own fields; every handler's result ends up in pokerData, in
 * SharedPreferences, or in the messages it sends.
 */
public class PokerDataController extends DefaultController<Callback> {
    /**
     * Preference key shared by handleDefaultCurrencyChanged and handleCurrenciesInfo; the latter
     * reads it with -1 as the value for nothing saved yet.
     */
    private static final String SAVED_CURRENCY_ID_KEY = "shared_preferences_currency_id_key";
    /**
     * Used by setTimeSensitiveFields to turn the second-based countdowns of live lobby tournament
     * updates into millisecond offsets.
     */
    private static final int MILLISECONDS_IN_SECOND = 1000;
    private final Context context;
    private final PokerData pokerData;
    /**
     * Both sub-controllers get the same PokerData instance as this controller, so what they change
     * is seen by every handler here.
     */
    private final RockSubController rockSubController;
    private final TripleDrawSubController tripleDrawSubController;

    /**
     * The context is kept for SharedPreferences access and for the notification raised when a
     * tournament table is assigned to the local member.
     */
    public PokerDataController(Context context, PokerData pokerData) {
        this.context = context;
        this.pokerData = pokerData;
        rockSubController = new RockSubController(pokerData);
        tripleDrawSubController = new TripleDrawSubController(pokerData);
    }

    /**
     * Looks the requested id up among pokerData's known currencies. An id with no match leaves
     * both the default currency and the saved preference unchanged. A match is persisted with
     * apply(), which writes to disk asynchronously while the in-memory preferences change at once.
     */
    @Override
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData localDefaultCurrencyData) {
        for (CurrencyData currencyData : pokerData.getCurrencies()) {
            if (currencyData.getId() == localDefaultCurrencyData.getCurrencyId()) {
                pokerData.setDefaultCurrency(currencyData);
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putInt(SAVED_CURRENCY_ID_KEY, currencyData.getId())
                        .apply();
                // Stops at the first matching currency, so if two entries share an id the earlier
                // one wins.
                break;
            }
        }
    }

    /**
     * With no default currency set, no server message is sent and only navigation to
     * LAUNCHER_ACTIVITY is requested. Otherwise the selected-table and general live lobby
     * subscriptions are cancelled before LogoutRequest is queued, in that order.
     */
    @Override
    protected void handleLogout() {
        if (pokerData.getDefaultCurrency() == null) {
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.LAUNCHER_ACTIVITY));
        } else {
            MessageHandlerProvider.getMessageHandler().sendMessage(LiveLobbySelectedRequest.unsubscribe());
            MessageHandlerProvider.getMessageHandler().sendMessage(LiveLobbyRequest.unsubscribe());
            MessageHandlerProvider.getMessageHandler().sendMessage(LogoutRequest.create());
        }
    }

    /**
     * Nothing is stored locally; username, password and login type are only passed on to
     * LoginRequest.create.
     */
    @Override
    protected void handleLogin(LocalLoginData localLoginData) {
        String username = localLoginData.getUsername();
        String password = localLoginData.getPassword();
        LoginMessageData.LoginType loginType = localLoginData.getLoginType();
        MessageHandlerProvider.getMessageHandler().sendMessage(LoginRequest.create(username, password, loginType));
    }

    /**
     * A table id with no open TableData is ignored, so this method never points the active id at a
     * table pokerData doesn't hold.
     */
    @Override
    protected void handleSwitchTable(int tableId) {
        if (pokerData.getTableData(tableId) != null) {
            pokerData.setActiveTableId(tableId);
        }
    }

    /**
     * Applies a partial update in which each int field uses -1 for keep the current value.
     * Boolean-like fields map 1 to true and any other value except -1 to false: isHideEmpty 0
     * clears the flag, 1 sets it, -1 leaves it. Limit, speed, stake and variant are copied as
     * given unless they are -1. The edited Filters object is stored back for the same table type
     * at the end.
     */
    @Override
    protected void handleFilterUpdate(LocalUpdateFilterData localUpdateFilterData) {
        Filters filters = pokerData.getFilters(localUpdateFilterData.getTableType());

        if (localUpdateFilterData.isHideEmpty() != -1) {
            filters.setHideEmpty(localUpdateFilterData.isHideEmpty() == 1);
        }
        if (localUpdateFilterData.isHideFull() != -1) {
            filters.setHideFull(localUpdateFilterData.isHideFull() == 1);
        }

        if (localUpdateFilterData.isShowPrivate() != -1) {
            boolean showPrivate = localUpdateFilterData.isShowPrivate() == 1;

            // Of all filter fields, only a change of private visibility causes server traffic: a
            // new table list is requested with the new flag, before the flag is written to the
            // filters.
            MessageHandlerProvider.getMessageHandler().sendMessage(GetTablesRequest.create(showPrivate));

            filters.setShowPrivate(showPrivate);
        }

        if (localUpdateFilterData.getLimit() != -1) {
            filters.setLimit(localUpdateFilterData.getLimit());
        }
        if (localUpdateFilterData.getSpeed() != -1) {
            filters.setSpeed(localUpdateFilterData.getSpeed());
        }
        if (localUpdateFilterData.getStake() != -1) {
            filters.setStake(localUpdateFilterData.getStake());
        }
        if (localUpdateFilterData.getVariant() != -1) {
            filters.setVariant(localUpdateFilterData.getVariant());
        }

        // Runs even when every field was -1, which stores the unchanged filters again.
        pokerData.setFilters(filters, localUpdateFilterData.getTableType());
    }

    /**
     * The fetch data is not read; every call sends the same parameterless GetTablesRequest.
     */
    @Override
    protected void handleFetchTables(LocalFetchTablesData localFetchTablesData) {
        MessageHandlerProvider.getMessageHandler().sendMessage(GetTablesRequest.create());
    }

    /**
     * Returns early when the club flag is unchanged, so repeated notifications don't re-send a
     * currency change. Entering a club switches to the first non-world currency, leaving switches
     * to the world currency.
     */
    @Override
    protected void handleUserInClub(LocalUserIsInClubData isInClubData) {
        if (pokerData.isUserInClub() == isInClubData.getIsInClub()) {
            return;
        }
        pokerData.setUserIsInClub(isInClubData.getIsInClub());
        if (isInClubData.getIsInClub()) {
            changeCurrencyToClub();
        } else {
            changeCurrencyToWorld();
        }
    }

    /**
     * Opens the details screen only for SIT_N_GO, TOURNAMENT and SPIN_N_GO tables whose summary is
     * known; any other type, or a missing summary, returns before anything is sent or stored. A
     * password-protected table whose password has not been entered yet shows the password dialog
     * instead and stops here.
     */
    @Override
    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData openTableDetailsData) {
        TableSummariesData tableSummariesData = pokerData.getTableSummariesData(openTableDetailsData.getTableType(), openTableDetailsData.getTableId());
        if (tableSummariesData == null) {
            return;
        }
        LocalUserInteractionNavigationData.NavigationItemType tableTypeNavItem;
        switch (openTableDetailsData.getTableType()) {
            case SIT_N_GO:
                // The password dialog flow applies only when the summary reports a password;
                // tables without one go straight to the view request.
                if (tableSummariesData.hasPassword() && !checkPassword(tableSummariesData)) {
                    return;
                }
                tableTypeNavItem = LocalUserInteractionNavigationData.NavigationItemType.OPEN_SIT_N_GO_TABLE_DETAILS;
                // The password held on the summary, if any, travels with the view request.
                MessageHandlerProvider.getMessageHandler().sendMessage(MTTViewRequest.create(openTableDetailsData.getTableId(), 1, tableSummariesData.getPassword()));
                break;
            case TOURNAMENT:
                if (tableSummariesData.hasPassword() && !checkPassword(tableSummariesData)) {
                    return;
                }
                tableTypeNavItem = LocalUserInteractionNavigationData.NavigationItemType.OPEN_TOURNAMENT_TABLE_DETAILS;
                MessageHandlerProvider.getMessageHandler().sendMessage(MTTViewRequest.create(openTableDetailsData.getTableId(), 1, tableSummariesData.getPassword()));
                break;
            case SPIN_N_GO:
                if (tableSummariesData.hasPassword() && !checkPassword(tableSummariesData)) {
                    return;
                }
                tableTypeNavItem = LocalUserInteractionNavigationData.NavigationItemType.OPEN_SPIN_N_GO_TABLE_DETAILS;
                MessageHandlerProvider.getMessageHandler().sendMessage(MTTViewRequest.create(openTableDetailsData.getTableId(), 1, tableSummariesData.getPassword()));
                break;
            default:
                return;
        }

        // Stored before the navigation request is queued, so the id is already set when that
        // request is handled.
        pokerData.setActiveTableDetailsSummariesId(openTableDetailsData.getTableId());
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(tableTypeNavItem));
    }

    /**
     * Returns true when a password is already stored on the summary, letting the caller go on. A
     * null or empty password instead opens the password dialog with the table id and type in the
     * bundle and returns false. handleSetPassword later stores the entered password on the same
     * summary, so the next open request for that table passes this check.
     */
    private boolean checkPassword(TableSummariesData tableSummariesData) {
        if (TextUtils.isEmpty(tableSummariesData.getPassword())) {
            Bundle bundle = new Bundle(1);
            bundle.putInt("table_id_param", tableSummariesData.getId());
            bundle.putInt("table_type_param", tableSummariesData.getType());
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.SHOW_PASSWORD_DIALOG, bundle));
            return false;
        }
        return true;
    }

    /**
     * Precondition: a summary must exist for the given type and id, as the lookup result is used
     * without a null check.
     */
    @Override
    protected void handleSetPassword(LocalSetPasswordData localSetPasswordData) {
        pokerData.getTableSummariesData(localSetPasswordData.getTableType(), localSetPasswordData.getTableId()).setPassword(localSetPasswordData.getPassword());
    }

    /**
     * Edits the stored PlayNowFilters object in place and stores it again, replacing game type,
     * buy-in and number of players together.
     */
    @Override
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData localPlayNowFiltersUpdateData) {
        PlayNowFilters playNowFilters = pokerData.getPlayNowFilters();
        GameType gameType = localPlayNowFiltersUpdateData.getGameType();
        NumberOfPlayer numberOfPlayer = localPlayNowFiltersUpdateData.getNumberOfPlayer();
        BuyIn buyIn = localPlayNowFiltersUpdateData.getBuyIn();
        playNowFilters.setGameType(gameType);
        playNowFilters.setBuyIn(buyIn);
        playNowFilters.setNumberOfPlayer(numberOfPlayer);
        pokerData.setPlayNowFilters(playNowFilters);
    }

    @Override
    protected void handleWithdrawGateways(ArrayList<PaymentGatewayData> gatewayDataList) {
        pokerData.setWithdrawGateways(gatewayDataList);
    }

    @Override
    protected void handleDepositGateways(ArrayList<PaymentGatewayData> gatewayDataList) {
        pokerData.setDepositGateways(gatewayDataList);
    }

    @Override
    protected void handleHandStrengthData(HandStrengthData handStrengthData) {
        TableData tableData = pokerData.getTableData(handStrengthData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setHandStrengthData(handStrengthData);
    }

    /**
     * Every open table of the paused tournament gets the same break end timestamp. The cast
     * requires each such table's summary to be a TournamentSummaries, otherwise a
     * ClassCastException is thrown; with no open tables nothing changes.
     */
    @Override
    protected void handleGamePause(GamePauseData gamePauseData) {
        List<TableData> tournamentTables = pokerData.getTablesByTournamentId(gamePauseData.getIdTournament());
        for (TableData tableData : tournamentTables) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableData.getTableSummariesData();
            tournamentSummaries.setBreakEndTimestamp(gamePauseData.getGamePauseEndTimestamp());
        }
    }

    /**
     * The raw type is narrowed to int before being mapped to an AccountType, and the balance is
     * filed under that account type.
     */
    @Override
    protected void handlePlayerBalance(PlayerBalanceData playerBalanceData) {
        pokerData.addBalance(AccountType.getByValue((int) playerBalanceData.getType()), playerBalanceData);
    }

    /**
     * Resets per-hand table state once the end data is parsed: pot donation goes to 0 first, then
     * the turn timer stops, the current turn is overwritten with -111, hand strength and rabbit
     * hunting are cleared, and the triple-draw sub-controller clears every player's replaced-card
     * marks so they don't carry into the next hand.
     */
    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        TableData tableData = pokerData.getTableData(endOfHandData.getIdTable());
        if (tableData == null) {
            return;
        }

        tableData.setPotDonation(0);

        tableData.parseHandEndData(endOfHandData);

        tableData.stopUpdatePlayerTime();
        tableData.getTableInformation().setCurrentPlayerTurn(-111);
        tableData.setHandStrengthData(null);

        tableData.setRabbitHuntingActive(false);

        tripleDrawSubController.clearCardsReplacedForAllPlayers(tableData);
    }

    /**
     * After storing the profile, sends one TableDetailsRequest per table id pokerData holds; with
     * no tables held nothing is sent.
     */
    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfile) {
        pokerData.setMemberProfile(memberProfile);
        for (Integer tableId : pokerData.getTableIds()) {
            MessageHandlerProvider.getMessageHandler().sendMessage(TableDetailsRequest.create(tableId));
        }
    }

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData memberProfilePreferences) {
        pokerData.setMemberProfilePreferences(memberProfilePreferences);
    }

    /**
     * The cast happens only after isAnyTournament() confirms the summary type; a missing or
     * non-tournament summary is ignored.
     */
    @Override
    protected void handelBlindLevel(BlindLevelData blindLevelData) {
        TableSummariesData tableSummariesData = pokerData.getAnyTournamentSummaries(blindLevelData.getIdTournament());
        if (tableSummariesData == null) {
            return;
        }
        if (tableSummariesData.isAnyTournament()) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) tableSummariesData;
            tournamentSummaries.setBlindLevelData(blindLevelData);
        }
    }

    /**
     * Replaces the whole table information and then writes the local member id onto the turn data,
     * which must already exist for this table.
     */
    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        TableData tableData = pokerData.getTableData(tableInformationData.getId());
        if (tableData == null) {
            return;
        }
        tableData.setTableInformation(tableInformationData);
        tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
    }

    /**
     * Award and collect apply the same update: the player's stack and the table's ring bounty pot
     * both take the server's new values. An unknown table or player is ignored.
     */
    @Override
    protected void handleBountyRingAward(BountyRingData bountyRingData) {
        TableData tableData = pokerData.getTableData(bountyRingData.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(bountyRingData.getPlayerMoney());
        tableData.getTableInformation().setRingBounty(bountyRingData.getBountyPot());
    }

    /**
     * Identical to handleBountyRingAward; both values are replaced, not adjusted.
     */
    @Override
    protected void handleBountyRingCollect(BountyRingData bountyRingData) {
        TableData tableData = pokerData.getTableData(bountyRingData.getTableId());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(bountyRingData.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(bountyRingData.getPlayerMoney());
        tableData.getTableInformation().setRingBounty(bountyRingData.getBountyPot());
    }

    /**
     * Seats are indexed by rank, so the player object replaces whatever sits in the players list
     * at that index; the rank must be within the list size or List.set throws. The buy-chips
     * countdown is stored even when the players list is null, and the seated flag is set only when
     * the seat is taken by the local member.
     */
    @Override
    protected void handlePlayerTakeSeat(PlayerTakeSeatData playerTakeSeatData) {
        TableData tableData = pokerData.getTableData(playerTakeSeatData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setBuyChipsTime(playerTakeSeatData.getSecondsToBuyChips());
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            players.set(playerTakeSeatData.getPlayerData().getRank(), playerTakeSeatData.getPlayerData());
        }
        boolean amITakingTheSeat = playerTakeSeatData.getIdPlayer() == pokerData.getMemberProfile().getId();
        if (amITakingTheSeat) {
            tableData.getTableSummariesData().setImSitOnTheTable(true);
        }
    }

    /**
     * Only ring summaries are looked up; mix details for an id with no ring summary are dropped.
     */
    @Override
    protected void handleMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        RingSummariesData ringSummaries = pokerData.getRingSummaries(mixTableDetailsData.getTableId());
        if (ringSummaries == null) {
            return;
        }
        ringSummaries.setMixTableDetailsData(mixTableDetailsData);
    }

    /**
     * Table data, summary and information must all be present. The blind goes to the table
     * information as the small blind, ante and limit go onto the summary, and the message itself
     * is kept on the table data too.
     */
    @Override
    protected void handleMixTableVariantUpdate(MixVariantTableData mixVariantTableData) {
        TableData tableData = pokerData.getTableData(mixVariantTableData.getTableId());
        if (tableData == null || tableData.getTableSummariesData() == null || tableData.getTableInformation() == null) {
            return;
        }
        tableData.getTableInformation().setSmallBlind(mixVariantTableData.getBlind());
        tableData.getTableSummariesData().setAnte(mixVariantTableData.getAnte());
        tableData.getTableSummariesData().setLimit(mixVariantTableData.getLimit());
        tableData.setMixVariantTableData(mixVariantTableData);
    }

    /**
     * A status that came through as null makes the whole update skip, so the chip count is not
     * refreshed either.
     */
    @Override
    protected void handlePlayerStatus(PlayerStatusData playerStatusData) {
        PlayerData player = pokerData.getPlayer(playerStatusData.getIdTable(), playerStatusData.getIdPlayer());
        if (player == null || playerStatusData.getPlayerStatus() == null) {
            return;
        }
        player.setStatus(playerStatusData.getPlayerStatus().getValue());
        player.setMoney(playerStatusData.getChips());
    }

    /**
     * When the table is not open locally, only the RING summary is touched, and only to clear the
     * seated flag if the leaver is the local member. For an open table the leaver's slot is set to
     * null rather than removed, keeping every other player at its rank index; empty seats are
     * skipped and the scan stops at the first id match.
     */
    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
        TableData tableData = pokerData.getTableData(playerLeaveData.getIdTable());
        boolean amILeavingTable = playerLeaveData.getIdPlayer() == pokerData.getMemberProfile().getId();
        if (tableData == null) {
            TableSummariesData tableSummariesData = pokerData.getTableSummariesData(TableType.RING, playerLeaveData.getIdTable());
            if (tableSummariesData == null) {
                return;
            }
            if (amILeavingTable) {
                tableSummariesData.setImSitOnTheTable(false);
            }
            return;
        }
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            for (int i = 0; i < players.size(); i++) {
                PlayerData playerData = players.get(i);
                if (playerData == null) {
                    continue;
                }
                // Matches on the id inside the embedded PlayerData, while amILeavingTable compares
                // getIdPlayer(); both come from the same message.
                if (playerData.getId() == playerLeaveData.getPlayerData().getId()) {
                    players.set(i, null);
                    break;
                }
            }
        }
        if (amILeavingTable) {
            tableData.getTableSummariesData().setImSitOnTheTable(false);
        }
    }

    @Override
    protected void handlePlayerBuyChipsHand(PlayerBuyChipsData playerBuyChipsData) {
        PlayerData playerData = pokerData.getPlayer(playerBuyChipsData.getTableId(), playerBuyChipsData.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBuyChipsData.getChips());
    }

    /**
     * Only calls showBigBlind() on the open table; no player field is changed here.
     */
    @Override
    protected void handleSkipNextHand(SkipNextHandData skipNextHandData) {
        TableData tableData = pokerData.getTableData(skipNextHandData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.showBigBlind();
    }

    /**
     * Strongest-hand, split and fold wins all end in handleWinner, so they update the table the
     * same way.
     */
    @Override
    protected void handleWinnerByStrongestHand(WinnerData winnerData) {
        handleWinner(winnerData);
    }

    @Override
    protected void handleWinnerBySplit(WinnerData winnerData) {
        handleWinner(winnerData);
    }

    @Override
    protected void handleWinnerByFold(WinnerData winnerData) {
        handleWinner(winnerData);
    }

    /**
     * Sets the winner's stack to the server's balance and nothing else; highlighting the winning
     * cards is done by handlePotResultResponse.
     */
    private void handleWinner(WinnerData winnerData) {
        TableData tableData = pokerData.getTableData(winnerData.getIdTable());
        if (tableData == null) {
            return;
        }
        PlayerData playerData = tableData.getPlayer(winnerData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(winnerData.getBalance());
    }

    /**
     * First fades every player's hole cards, then for each result un-fades the cards that appear
     * in it, on the three community card lists and on the winner's own hand. Cards are matched by
     * number and suit rather than object identity, so card objects in the result still match the
     * ones on the table. A result for a player not seated locally still updates the community
     * cards.
     */
    @Override
    protected void handlePotResultResponse(PotData winnersData) {
        TableData tableData = pokerData.getTableData(winnersData.getTableId());
        if (tableData == null) {
            return;
        }

        fadeAllCards(tableData.getTableInformation().getPlayers());

        // An empty result list leaves all hole cards faded and the community cards as they were.
        for (PlayerHandResultData playerResult : winnersData.getWinnersResult()) {
            PlayerData winnerData = tableData.getPlayer(playerResult.getIdPlayer());
            fadeNonWinningCards(tableData.getTableInformation().getPublicCards(), tableData.getTableInformation().getCommunityCardsR2T1(), tableData.getTableInformation().getCommunityCardsR2T2(), winnerData, playerResult);
        }
    }

    /**
     * A null players list, empty seats and players without cards are skipped.
     */
    private void fadeAllCards(List<PlayerData> players) {
        if (players == null) {
            return;
        }

        for (PlayerData player : players) {
            if (player == null || player.getCardDatas() == null) {
                continue;
            }

            for (CardData cardData : player.getCardDatas()) {
                cardData.setFaded(true);
            }
        }
    }

    /**
     * Builds one list of winning cards from the breakers plus the main hand cards, then applies it
     * to each community list and, when the winner is seated locally, to the winner's hole cards. A
     * result with no card list returns before anything is faded.
     */
    private void fadeNonWinningCards(List<CardData> communityCardsR1,
                                     List<CardData> communityCardsR2T1,
                                     List<CardData> communityCardsR2T2,
                                     PlayerData winnerData,
                                     PlayerHandResultData playerHandResultData) {

        if (playerHandResultData.getCardDataList() == null) {
            return;
        }

        List<CardData> winningCards = new ArrayList<>();

        if (playerHandResultData.getBreakersCardList() != null) {
            winningCards.addAll(playerHandResultData.getBreakersCardList());
        }
        if (playerHandResultData.getCardDataList() != null) {
            winningCards.addAll(playerHandResultData.getCardDataList());
        }
        // Community lists are processed again for every result; each call fades the whole list
        // first, so the state left on them matches only the winning cards passed in this call.
        selectWinningCards(communityCardsR1, winningCards);
        selectWinningCards(communityCardsR2T1, winningCards);
        selectWinningCards(communityCardsR2T2, winningCards);
        if (winnerData != null) {
            selectWinningCards(winnerData.getCardDatas(), winningCards);
        }
    }

    /**
     * Fades every card in the list, then un-fades each one equal in number and suit to any winning
     * card. Example: a board of three cards where only the third shares number and suit with a
     * winning card ends with just that card unfaded. A null list is skipped.
     */
    private void selectWinningCards(List<CardData> cardsList, List<CardData> winningCardsList) {
        if (cardsList != null) {
            for (CardData cardData : cardsList) {
                cardData.setFaded(true);
                for (CardData winningCardData : winningCardsList) {
                    if (winningCardData.getNumber() == cardData.getNumber() && winningCardData.getSuit() == cardData.getSuit()) {
                        cardData.setFaded(false);
                    }
                }
            }
        }
    }

    /**
     * The old lists are compared before being replaced; swapping these steps would compare each
     * new list with itself and flag nothing for animation.
     */
    @Override
    protected void handleCommunityCards(CommunityCardsData communityCardsData) {
        TableData tableData = pokerData.getTableData(communityCardsData.getIdTable());
        if (tableData == null) {
            return;
        }

        markCardsToAnimate(communityCardsData.getCardsShared(), tableData.getTableInformation().getPublicCards());
        markCardsToAnimate(communityCardsData.getCardsFirstSeries(), tableData.getTableInformation().getCommunityCardsR2T1());
        markCardsToAnimate(communityCardsData.getCardsSecondSeries(), tableData.getTableInformation().getCommunityCardsR2T2());

        tableData.getTableInformation().setPublicCards(communityCardsData.getCardsShared());
        tableData.getTableInformation().setCommunityCardsR2T1(communityCardsData.getCardsFirstSeries());
        tableData.getTableInformation().setCommunityCardsR2T2(communityCardsData.getCardsSecondSeries());
    }

    /**
     * Flags only cards at positions past the end of the old list. Example: an old board of 3 and a
     * new board of 4 sets alreadyAnimated false on index 3, while indexes 0 to 2 keep the flag
     * they arrived with. A null old list flags every new card; a null new list does nothing.
     */
    private void markCardsToAnimate(List<CardData> newCards, List<CardData> oldCards) {
        if (newCards != null) {
            for (int i = 0; i < newCards.size(); i++) {
                if (oldCards == null || i >= oldCards.size()) {
                    newCards.get(i).setAlreadyAnimated(false);
                }
            }
        }
    }

    /**
     * Closes a betting round: each seated player's current bid is added to the running total and
     * set to 0. Example: total 200 and bid 50 become total 250 and bid 0. The turn timer is
     * stopped as well.
     */
    @Override
    protected void handleMoveToPotMoney(MoveToPotData moveToPotData) {
        TableData tableData = pokerData.getTableData(moveToPotData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.getTableInformation().setPotDetail(moveToPotData.getPots());
        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        if (players != null) {
            for (PlayerData playerData : players) {
                if (playerData != null) {
                    playerData.setMoneyBidTotal(playerData.getMoneyBidTotal() + playerData.getMoneyBid());
                    playerData.setMoneyBid(0);
                }
            }
        }
        tableData.stopUpdatePlayerTime();
    }

    /**
     * Only the pot breakdown is replaced; player bids and the timer stay as they are, unlike in
     * handleMoveToPotMoney.
     */
    @Override
    protected void handleSplitPot(MoveToPotData moveToPotData) {
        TableData tableData = pokerData.getTableData(moveToPotData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.getTableInformation().setPotDetail(moveToPotData.getPots());
    }

    /**
     * The balance comes from the server, while the returned amount is taken off the running bid
     * total. Example: total 250 with 50 returned leaves 200.
     */
    @Override
    protected void handleReturnBackMoney(ReturnBackMoneyData returnBackMoneyData) {
        PlayerData playerData = pokerData.getPlayer(returnBackMoneyData.getIdTable(), returnBackMoneyData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(returnBackMoneyData.getPlayerBalance());
        playerData.setMoneyBidTotal(playerData.getMoneyBidTotal() - returnBackMoneyData.getReturnedMoney());
    }

    /**
     * Clears the hand to null; fadeAllCards skips players whose cards are null.
     */
    @Override
    protected void handleCardDiscard(CardDiscardData cardDiscardData) {
        PlayerData playerData = pokerData.getPlayer(cardDiscardData.getIdTable(), cardDiscardData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setCardDatas(null);
    }

    @Override
    protected void handleRevealCard(RevealCardData revealCardData) {
        PlayerData playerData = pokerData.getPlayer(revealCardData.getIdTable(), revealCardData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setCardDatas(revealCardData.getCardDataList());
    }

    /**
     * Only switched on here; handleEndOfHand switches it off again.
     */
    @Override
    protected void handleRabbitHunting(RabbitHuntingData rabbitHuntingData) {
        TableData tableData = pokerData.getTableData(rabbitHuntingData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setRabbitHuntingActive(true);
    }

    @Override
    protected void handleSendCardHidden(SendCardHiddenData sendCardHiddenData) {
        PlayerData playerData = pokerData.getPlayer(sendCardHiddenData.getIdTable(), sendCardHiddenData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setCardDatas(sendCardHiddenData.getCardList());
    }

    /**
     * Both triple-draw replace messages are handled by tripleDrawSubController, which works on the
     * same pokerData.
     */
    @Override
    protected void handleReplaceCardsOver(ReplaceCardsOverData replaceCardsOverServerData) {
        tripleDrawSubController.handleReplaceCardsOver(replaceCardsOverServerData);
    }

    @Override
    protected void handlePlayerCardReplaceTurnChange(PlayerReplaceCardsTurnChangeData playerReplaceCardsTurnChangeData) {
        tripleDrawSubController.handlePlayerCardReplaceTurnChange(playerReplaceCardsTurnChangeData);
    }

    @Override
    protected void handlePlayerPrivateData(PlayerPrivateData playerPrivateData) {
        TableData tableData = pokerData.getTableData(playerPrivateData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.setStraddleOn(playerPrivateData.isStraddleOn());
    }

    @Override
    protected void handleCasinosInfoData(ArrayList<CasinoInfoData> casinoInfoDataList) {
        pokerData.setCasinosInfoData(casinoInfoDataList);
    }

    /**
     * Carries the local member's queued pre-action from the previous turn data into the new one,
     * starts the turn timer and, when the turn is the member's, carries out the queued action by
     * sending a bid or a fold. The table's previous turn data must be set, since its status and
     * money balance are read before anything is replaced.
     */
    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
        TableData tableData = pokerData.getTableData(playerTurnChangeData.getIdTable());

        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }

        // Read from the old turn data before setPlayerTurnChangeData replaces it below.
        PlayerTurnChangeData.PreActionStatus preActionStatus = tableData.getPlayerTurnChangeData().getPreActionStatus();
        PlayerData playerData = tableData.getPlayer(pokerData.getMemberProfile().getId());
        // The bookkeeping applies only when the local member is seated here; otherwise the status
        // carries over unchanged and the new data's money balance stays as received.
        if (playerData != null) {
            // CALL_ANY follows any bet, so the new highest bet becomes the tracked balance.
            if (preActionStatus == PlayerTurnChangeData.PreActionStatus.CALL_ANY) {
                playerTurnChangeData.setPreActionMoneyBalance(playerTurnChangeData.getTheHighestBet());
            } else {
                // A bet above the balance the pre-action was queued for voids it: CHECK_FOLD and
                // FOLD become FOLD, any other status becomes NOT_SET, and the balance drops to 0.
                // Example: tracked 100, new highest 200 with CALL queued gives NOT_SET; with
                // CHECK_FOLD queued it gives FOLD. If the highest bet did not rise above it, the
                // old balance is kept.
                if (playerTurnChangeData.getTheHighestBet() > tableData.getPlayerTurnChangeData().getPreActionMoneyBalance()) {
                    if (preActionStatus == PlayerTurnChangeData.PreActionStatus.CHECK_FOLD
                            || preActionStatus == PlayerTurnChangeData.PreActionStatus.FOLD) {
                        preActionStatus = PlayerTurnChangeData.PreActionStatus.FOLD;
                    } else {
                        preActionStatus = PlayerTurnChangeData.PreActionStatus.NOT_SET;
                    }
                    playerTurnChangeData.setPreActionMoneyBalance(0);
                } else {
                    playerTurnChangeData.setPreActionMoneyBalance(tableData.getPlayerTurnChangeData().getPreActionMoneyBalance());
                }
            }
        }

        // The new message object becomes the stored turn data, so the adjusted status and the
        // member id must be written onto it afterwards.
        tableData.getTableInformation().setCurrentPlayerTurn(playerTurnChangeData.getIdPlayer());
        tableData.setPlayerTurnChangeData(playerTurnChangeData);
        tableData.getPlayerTurnChangeData().setPreActionStatus(preActionStatus);
        tableData.getPlayerTurnChangeData().setMyId(pokerData.getMemberProfile().getId());
        tableData.startUpdatePlayerTime();

        // isMyTurn() is read from the new data after setMyId; a NOT_SET status matches no case and
        // sends nothing.
        if (tableData.getPlayerTurnChangeData().isMyTurn()) {
            switch (preActionStatus) {
                case CHECK_FOLD:
                    // Checking is possible when the highest bet does not exceed what the member
                    // has already bid; then the minimum bet is sent and the turn data's player id
                    // is set to -1. Otherwise control falls through to FOLD.
                    if (playerData != null && tableData.getPlayerTurnChangeData().getTheHighestBet() <= playerData.getMoneyBid()) {
                        MessageHandlerProvider.getMessageHandler().sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), playerTurnChangeData.getMinimumBet()));
                        tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                        break;
                    }
                    // nothing to check against, so fold
                case FOLD:
                    MessageHandlerProvider.getMessageHandler().sendMessage(BidRequest.createFold(tableData.getPlayerTurnChangeData().getIdTable(), tableData.getTableInformation().getHandNumber()));
                    if (playerData != null) {
                        playerData.setHasFold(true);
                    }
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    break;
                case CHECK:
                case CALL_ANY:
                case CALL:
                    if (playerData != null) {
                        // Bets the minimum when balance plus amount already bet covers the highest
                        // bet, otherwise the maximum raise. Example: balance 300, already bet 100,
                        // highest 500: 400 is below 500, so getMaximumRaise() is sent.
                        long betSize = playerTurnChangeData.getPlayerBalance() + playerTurnChangeData.getPlayerAlreadyBet() >= playerTurnChangeData.getTheHighestBet() ?
                                playerTurnChangeData.getMinimumBet() :
                                playerTurnChangeData.getMaximumRaise();

                        MessageHandlerProvider.getMessageHandler().sendMessage(BidRequest.createBid(tableData.getTableInformation().getId(), tableData.getTableInformation().getHandNumber(), betSize));
                    }
                    tableData.getPlayerTurnChangeData().setIdPlayer(-1);
                    break;
            }
            // Once the member's turn has run, the queue is cleared so a pre-action fires at most
            // once.
            tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
            tableData.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
        }
    }

    /**
     * Stores the rebuy request on the table only when the local member's id is in the list,
     * returning at the first match; offers for other players are ignored.
     */
    @Override
    protected void askPlayerReBuyData(AskPlayerRebuyData askPlayerRebuyData) {
        TableData tableData = pokerData.getTableData(askPlayerRebuyData.getIdTable());
        if (tableData == null || askPlayerRebuyData.getPlayerIdList() == null) {
            return;
        }
        for (Long playerId : askPlayerRebuyData.getPlayerIdList()) {
            if (playerId != pokerData.getMemberProfile().getId()) {
                continue;
            }
            tableData.setPlayerRebuyData(askPlayerRebuyData);
            return;
        }
    }

    @Override
    protected void handleDealer(DealerData dealerData) {
        TableData tableData = pokerData.getTableData(dealerData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setDealerData(dealerData);
    }

    /**
     * Stack and current-round bid are both overwritten with the server's values, not adjusted;
     * handleMoveToPotMoney later adds moneyBid to the total. The raise, call, bet, ante, big blind
     * and small blind handlers below follow the same pattern.
     */
    @Override
    protected void handleBidAllIn(PlayerBidActionData playerBidAllin) {
        PlayerData playerData = pokerData.getPlayer(playerBidAllin.getTableId(), playerBidAllin.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidAllin.getPlayerBalance());
        playerData.setMoneyBid(playerBidAllin.getMoneyBet());
    }

    @Override
    protected void handleBidRaise(PlayerBidActionData playerBidRaise) {
        PlayerData playerData = pokerData.getPlayer(playerBidRaise.getTableId(), playerBidRaise.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidRaise.getPlayerBalance());
        playerData.setMoneyBid(playerBidRaise.getMoneyBet());
    }

    @Override
    protected void handleBidCall(PlayerBidActionData playerBidCall) {
        PlayerData playerData = pokerData.getPlayer(playerBidCall.getTableId(), playerBidCall.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidCall.getPlayerBalance());
        playerData.setMoneyBid(playerBidCall.getMoneyBet());
    }

    @Override
    protected void handleBidBet(PlayerBidActionData playerBidBet) {
        PlayerData playerData = pokerData.getPlayer(playerBidBet.getTableId(), playerBidBet.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidBet.getPlayerBalance());
        playerData.setMoneyBid(playerBidBet.getMoneyBet());
    }

    /**
     * Every open table of the tournament gets the same multiplier and list of possible
     * multipliers; with none open nothing changes.
     */
    @Override
    protected void handleSpinNGoMultiplier(SpinNGoMultiplierData spinNGoMultiplierData) {
        List<TableData> tournamentTables = pokerData.getTablesByTournamentId(spinNGoMultiplierData.getTournamentId());
        for (TableData table : tournamentTables) {
            table.setSpinNGoMultiplier(spinNGoMultiplierData.getMultiplier());
            table.setPossibleMultipliers(spinNGoMultiplierData.getPossibleMultipliers());
        }
    }

    @Override
    protected void handleBidAnte(PlayerBidActionData playerBidAnte) {
        PlayerData playerData = pokerData.getPlayer(playerBidAnte.getTableId(), playerBidAnte.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidAnte.getPlayerBalance());
        playerData.setMoneyBid(playerBidAnte.getMoneyBet());
    }

    /**
     * Rock bids go to rockSubController instead of following the shared bid pattern.
     */
    @Override
    protected void handleBidRock(PlayerBidActionData playerBidRock) {
        rockSubController.handleBidRock(playerBidRock);
    }

    @Override
    protected void handleBidStraddle(PlayerBidActionData playerBidStraddle) {
        PlayerData playerData = pokerData.getPlayer(playerBidStraddle.getTableId(), playerBidStraddle.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoneyBid(playerBidStraddle.getMoneyBet());
        playerData.setMoney(playerBidStraddle.getPlayerBalance());

    }

    /**
     * A check puts no chips into the bid, so only the stack is refreshed.
     */
    @Override
    protected void handleBidCheck(PlayerBidActionData playerBidCheck) {
        PlayerData playerData = pokerData.getPlayer(playerBidCheck.getTableId(), playerBidCheck.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidCheck.getPlayerBalance());
    }

    @Override
    protected void handleBidBigBlind(PlayerBidActionData playerBidBigBlind) {
        PlayerData playerData = pokerData.getPlayer(playerBidBigBlind.getTableId(), playerBidBigBlind.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidBigBlind.getPlayerBalance());
        playerData.setMoneyBid(playerBidBigBlind.getMoneyBet());
    }

    @Override
    protected void handleBidSmallBlind(PlayerBidActionData playerBidSmallBlind) {
        PlayerData playerData = pokerData.getPlayer(playerBidSmallBlind.getTableId(), playerBidSmallBlind.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(playerBidSmallBlind.getPlayerBalance());
        playerData.setMoneyBid(playerBidSmallBlind.getMoneyBet());
    }

    /**
     * Only marks the fold; stack and bid stay as they were.
     */
    @Override
    protected void handleFold(PlayerBidActionData playerBidFold) {
        PlayerData playerData = pokerData.getPlayer(playerBidFold.getTableId(), playerBidFold.getPlayerId());
        if (playerData == null) {
            return;
        }
        playerData.setHasFold(true);
    }

    /**
     * The time bank balance comes in seconds and is turned into milliseconds, e.g. 30 becomes
     * 30000, before the timer restarts with it.
     */
    @Override
    protected void handleTimeBankUsing(TimeBankStatusData timeBankStatusData) {
        TableData tableData = pokerData.getTableData(timeBankStatusData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.startUpdatePlayerTime(timeBankStatusData.getTimeBalance() * 1000L);
    }

    /**
     * A status change clears any queued pre-action on the turn data, when turn data exists, so it
     * cannot carry over into the new status.
     */
    @Override
    protected void handleGameStatusChanged(GameStatusChangedData gameStatusChangedData) {
        TableData tableData = pokerData.getTableData(gameStatusChangedData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.getTableInformation().setStatus(gameStatusChangedData.getGameStatus().getValue());

        if (tableData.getPlayerTurnChangeData() != null) {
            tableData.getPlayerTurnChangeData().setPreActionStatus(PlayerTurnChangeData.PreActionStatus.NOT_SET);
            tableData.getPlayerTurnChangeData().setPreActionMoneyBalance(0);
        }

        // Only the last getCardsList().size() positions of the full board are flagged for
        // animation. Example: 4 cards in all with 1 in getCardsList() marks index 3 only.
        // getCardsList() must be non-null whenever the full list is.
        if (gameStatusChangedData.getAllCardsList() != null) {
            for (int i = 0; i < gameStatusChangedData.getAllCardsList().size(); i++) {
                if (i >= gameStatusChangedData.getAllCardsList().size() - gameStatusChangedData.getCardsList().size()) {
                    gameStatusChangedData.getAllCardsList().get(i).setAlreadyAnimated(false);
                }
            }
            tableData.getTableInformation().setPublicCards(gameStatusChangedData.getAllCardsList());
        }
    }

    @Override
    protected void handleHandStart(HandStartData handStartData) {
        TableData tableData = pokerData.getTableData(handStartData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.parseHandStartData(handStartData);
    }

    @Override
    protected void handleSettings(SettingsData settingsData) {
        pokerData.setSettings(settingsData);
    }

    /**
     * Currency is brought in line with the club flag before tables are requested, then the live
     * lobby subscription starts; handleLogout cancels it again.
     */
    @Override
    protected void handleAppReadyToUse() {
        switchCurrencyIfNeeded();

        MessageHandlerProvider.getMessageHandler().sendMessage(GetTablesRequest.create());
        MessageHandlerProvider.getMessageHandler().sendMessage(LiveLobbyRequest.subscribe());
    }

    @Override
    protected void handleConnectResponse(int isSuccess) {

    }

    /**
     * Restores the saved default currency, -1 meaning none saved, in which case the first currency
     * matches at once. When a saved id is missing from the list, the first currency is used and
     * its id saved instead. Example: saved 7 with ids 3 and 5 gives 3, and 3 is written back.
     */
    @Override
    protected void handleCurrenciesInfo(ArrayList<CurrencyData> currencyDataList) {
        int savedCurrency = PreferenceManager.getDefaultSharedPreferences(context).getInt(SAVED_CURRENCY_ID_KEY, -1);

        pokerData.setCurrencies(currencyDataList);
        for (CurrencyData currencyData : currencyDataList) {
            if (currencyData.getId() == savedCurrency || savedCurrency == -1) {
                pokerData.setDefaultCurrency(currencyData);

                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putInt(SAVED_CURRENCY_ID_KEY, currencyData.getId())
                        .apply();
                return;
            }
        }

        CurrencyData currencyData = currencyDataList.get(0);
        pokerData.setDefaultCurrency(currencyData);
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(SAVED_CURRENCY_ID_KEY, currencyData.getId())
                .apply();
    }

    @Override
    protected void handleTicketsResponse(ArrayList<Ticket> ticketArrayList) {
        pokerData.setTickets(ticketArrayList);
    }

    /**
     * Reacts only when the local member is the assigned player. If the tournament summary is
     * known, the table entry is created or fetched, the tournament view refreshed, the table
     * joined, the member marked READY and a notification raised with the tournament's name;
     * otherwise only a debug log is written.
     */
    @Override
    protected void handleMTTTableAssignedData(MTTTableAssignedData mttTableAssignedData) {
        long playerId = mttTableAssignedData.getIdPlayer();
        long myId = pokerData.getMemberProfile().getId();

        if (playerId == myId) {
            TableSummariesData tableSummariesData = pokerData.getAnyTournamentSummaries(mttTableAssignedData.getIdTournament());
            if (tableSummariesData != null) {
                pokerData.getTableDataForce(mttTableAssignedData.getIdTable(), tableSummariesData);
                MessageHandlerProvider.getMessageHandler().sendMessage(MTTViewRequest.create(mttTableAssignedData.getIdTournament(), 1));
                MessageHandlerProvider.getMessageHandler().sendMessage(JoinTableRequest.create(mttTableAssignedData.getIdTable()));
                MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(mttTableAssignedData.getIdTable(), PlayerStatus.READY.getValue()));
                NotificationController
                        .getInstance(context)
                        .createPlayerTurnChangeNotification(context, mttTableAssignedData.getIdTable(), tableSummariesData.getName());
            } else {
                Log.d("handleMTTTableAssigned", "tableSummariesData is null tourney id: " + mttTableAssignedData.getIdTournament());
            }
            // The old table, when its id is positive, is left whether or not the tournament
            // summary was found.
            if (mttTableAssignedData.getIdTableOld() > 0) {
                pokerData.leaveTable(mttTableAssignedData.getIdTableOld());
            }
        }
    }

    @Override
    protected void handlePlayerOnline(StatsPlayerOnlineData playerOnlineData) {
        pokerData.setStatsPlayerOnlineData(playerOnlineData);
    }

    @Override
    protected void handlePotDonation(PotDonationData potDonationData) {
        rockSubController.handlePotDonation(potDonationData);
    }

    @Override
    protected void handleRockPlayer(RockPlayerData rockPlayerData) {
        rockSubController.handleRockPlayer(rockPlayerData);
    }

    /**
     * Stores the summaries and, when no play-now filters are set yet and the first summary has the
     * PLAY_NOW type, derives default filters from the list. The chosen table has the lowest
     * variant, with ties broken by the lowest default buy-in, measured against the values GameType
     * and BuyIn hold when built. Its buy-in, blinds, player count, variant, hi-lo flag and seat
     * count become the defaults.
     */
    @Override
    protected void handleTableSummaries(ArrayList<TableSummariesData> tableSummariesDataList) {
        pokerData.setTableSummaries(tableSummariesDataList);

        if (!pokerData.getPlayNowFilters().isSet() && !tableSummariesDataList.isEmpty() && tableSummariesDataList.get(0).getType() == TableType.PLAY_NOW.getValue()) {
            BuyIn buyIn = new BuyIn(pokerData.getDefaultCurrency());
            GameType gameType = new GameType();
            NumberOfPlayer numberOfPlayer = new NumberOfPlayer();

            for (TableSummariesData tableSummariesData : tableSummariesDataList) {
                try {
                    RingSummariesData ringSummariesData = (RingSummariesData) tableSummariesData;
                    long defaultBuyin = ringSummariesData.calculateDefaultBuyIn();
                    // Skips a candidate unless its variant is lower, or equal with a lower default
                    // buy-in. Example: current variant 2 at 500; a variant 2 table at 300 is
                    // taken, a variant 3 table is skipped, and a variant 1 table is taken whatever
                    // its buy-in.
                    if (gameType.getVariant() <= ringSummariesData.getVariant() &&
                            (gameType.getVariant() != ringSummariesData.getVariant() || buyIn.getBuyIn() <= defaultBuyin)) {
                        continue;
                    }
                    buyIn.setBuyIn(defaultBuyin);
                    buyIn.setBlindLow(ringSummariesData.getBlind());
                    buyIn.setBlindHigh(ringSummariesData.calculateBigBlind());
                    buyIn.setPlayers(ringSummariesData.getPlayerCount());

                    gameType.setVariant(ringSummariesData.getVariant());
                    gameType.setHiLo(ringSummariesData.isHiLo());
                    numberOfPlayer.setNumberOfPlayer(ringSummariesData.getMaxPlayers());

                } catch (ClassCastException e) {
                    // A summary that is not a RingSummariesData makes the cast throw; the whole
                    // list is reported as JSON and the loop goes on with the next entry. A JSON
                    // failure while reporting is swallowed.
                    try {
                        FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Something went wrong with table summaries: " + JsonUtil.toJson(tableSummariesDataList)));
                    } catch (JsonProcessingException jsonProcessingException) {
                    }
                }
            }

            PlayNowFilters playNowFilters = new PlayNowFilters();
            playNowFilters.setGameType(gameType);
            playNowFilters.setBuyIn(buyIn);
            playNowFilters.setNumberOfPlayer(numberOfPlayer);

            pokerData.setPlayNowFilters(playNowFilters);
        }
    }

    @Override
    protected void handleTournamentSummaryUpdated(TournamentSummaries tournamentSummaries) {
        pokerData.updateTournamentSummary(tournamentSummaries);
    }

    /**
     * The tournament id also serves as the table id for the forced table entry, after which the
     * tournament view is requested.
     */
    @Override
    protected void handleTournamentOpen(TournamentSummaries tournamentSummaries) {
        pokerData.getTableDataForce(tournamentSummaries.getId(), tournamentSummaries);
        MessageHandlerProvider.getMessageHandler().sendMessage(MTTViewRequest.create(tournamentSummaries.getId(), 1));
    }

    /**
     * Registers the tournament summary when it is not yet known, then forces a table entry keyed
     * by the actual table id and requests the tournament view.
     */
    @Override
    protected void handleTournamentTableOpen(TournamentDetailsTableData tournamentSummaries) {
        if (pokerData.getAnyTournamentSummaries(tournamentSummaries.getTournamentSummaries().getId()) == null) {
            ArrayList<TableSummariesData> tableSummariesDataList = new ArrayList<>();
            tableSummariesDataList.add(tournamentSummaries.getTournamentSummaries());
            pokerData.setTableSummaries(tableSummariesDataList);
        }
        pokerData.getTableDataForce(tournamentSummaries.getTableId(), tournamentSummaries.getTournamentSummaries());
        MessageHandlerProvider.getMessageHandler().sendMessage(MTTViewRequest.create(tournamentSummaries.getTournamentSummaries().getId(), 1));
    }

    /**
     * Registers an unknown summary, creates or fetches its TableData, then branches on type: a
     * PLAY_NOW table becomes the active table and the poker table screen opens, while any other
     * type is added through addTable without navigation.
     */
    @Override
    protected void handleTableOpen(TableSummariesData tableSummariesData) {
        TableType tableType = TableType.getByValue(tableSummariesData.getType());
        if (pokerData.getTableSummariesData(tableType, tableSummariesData.getId()) == null) {
            ArrayList<TableSummariesData> tableSummariesDataList = new ArrayList<>();
            tableSummariesDataList.add(tableSummariesData);
            pokerData.setTableSummaries(tableSummariesDataList);
        }
        TableData tableData = pokerData.getTableDataForce(tableSummariesData.getId(), tableSummariesData);
        if (tableSummariesData.getType() == TableType.PLAY_NOW.getValue()) {
            pokerData.setActiveTableId(tableSummariesData.getId());
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        } else {
            pokerData.addTable(tableSummariesData.getId(), tableData);
        }
    }

    /**
     * Requires the table's turn data to be set; the flag is placed on it.
     */
    @Override
    protected void handleAskShowCard(AskShowCardData askShowCardData) {
        TableData tableData = pokerData.getTableData(askShowCardData.getTableId());
        if (tableData == null) {
            return;
        }
        tableData.getPlayerTurnChangeData().setShowCard(true);
    }

    /**
     * Refreshes the tournament summary's counts and the member's registration flag, merges the
     * player list into the stored information, then walks every open table of the tournament to
     * rejoin the member's table and copy bounties onto seated players. The flag is set to false
     * first and back to true only if the member's id is in the player list, so a list without the
     * member clears it. When getPlayerDatas() is null the method returns after the summary update.
     */
    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(tournamentInformationData.getIdTournament());
        if (tournamentSummaries != null) {
            tournamentSummaries.setNbPlayerRegistered(tournamentInformationData.getNbPlayerRegistered());
            tournamentSummaries.setNbRebuyUsed(tournamentInformationData.getNbRebuyUsed());
            tournamentSummaries.setNbAddonUsed(tournamentInformationData.getNbAddonUsed());
            tournamentSummaries.setImRegistered(false);
            // The first information received is stored whole. Later, a player list whose size
            // equals the registered count replaces the old list, a list of another size is merged
            // entry by entry, and the remaining fields are copied in either case.
            if (tournamentSummaries.getTournamentInformationData() == null) {
                tournamentSummaries.setTournamentInformationData(tournamentInformationData);
            } else {
                if (tournamentInformationData.getPlayerDatas() != null && tournamentInformationData.getPlayerDatas().size() == tournamentSummaries.getNbPlayerRegistered()) {
                    tournamentSummaries.getTournamentInformationData().setPlayerDatas(tournamentInformationData.getPlayerDatas());
                } else if (tournamentInformationData.getPlayerDatas() != null) {
                    updateTournamentPlayers(tournamentSummaries, tournamentInformationData);
                }
                updateOtherTournamentInformation(tournamentSummaries, tournamentInformationData);
            }
        }
        List<TableData> tables = pokerData.getTablesByTournamentId(tournamentInformationData.getIdTournament());
        List<TournamentInformationData.Players> playerDatas = tournamentInformationData.getPlayerDatas();

        if (tournamentInformationData.getPlayerDatas() == null) {
            return;
        }

        for (TournamentInformationData.Players playerData : playerDatas) {
            if (playerData.getIdPlayer() == pokerData.getMemberProfile().getId() && tournamentSummaries != null) {
                tournamentSummaries.setImRegistered(true);
            }
        }

        // For each open table the summary is re-linked, then every player entry is visited: the
        // member's entry with a positive table id forces that table's data and sends join and
        // READY requests, once per open table of the tournament. Players seated on a locally open
        // table get bounty and earned bounty copied.
        for (TableData table : tables) {
            table.setTableSummariesData(tournamentSummaries);
            for (TournamentInformationData.Players playerData : playerDatas) {
                if (playerData.getIdPlayer() == pokerData.getMemberProfile().getId() && tournamentSummaries != null && playerData.getIdTable() > 0) {
                    pokerData.getTableDataForce(playerData.getIdTable(), table.getTableSummariesData());
                    MessageHandlerProvider.getMessageHandler().sendMessage(JoinTableRequest.create(playerData.getIdTable()));
                    MessageHandlerProvider.getMessageHandler().sendMessage(ChangePlayerStatusRequest.create(playerData.getIdTable(), PlayerStatus.READY.getValue()));
                }
                TableData playerTable = pokerData.getTableData(playerData.getIdTable());
                if (playerTable != null) {
                    PlayerData playerWithdata = playerTable.getPlayer(playerData.getIdPlayer());
                    if (playerWithdata != null) {
                        playerWithdata.setBounty(playerData.getBounty());
                        playerWithdata.setBountyEarned(playerData.getBountyEarned());
                    }
                }
            }
        }
        pokerData.removeTable(tournamentInformationData.getIdTournament());
    }

    /**
     * Level status for other players is ignored; the member's own status is saved under the
     * currency id it came with.
     */
    @Override
    protected void handlePlayerLevelStatus(PlayerLevelStatusData playerLevelStatusData) {
        if (playerLevelStatusData.getPlayerId() == pokerData.getMemberProfile().getId()) {
            pokerData.savePlayerLevelStatusForCurrency(playerLevelStatusData.getCurrencyId(), playerLevelStatusData);
        }
    }

    /**
     * Copies counts, prize pool and id onto the stored information; the prize list is replaced
     * only when the new one is non-empty, so an update without prizes keeps the previous list.
     * Does nothing when no information is stored.
     */
    private void updateOtherTournamentInformation(TournamentSummaries tournamentTableInfo, TournamentInformationData tournamentInformationData) {
        TournamentInformationData tournamentInfoData = tournamentTableInfo.getTournamentInformationData();
        if (tournamentInfoData == null) {
            return;
        }
        tournamentInfoData.setNbAddonUsed(tournamentInformationData.getNbAddonUsed());
        tournamentInfoData.setNbPlayerRegistered(tournamentInformationData.getNbPlayerRegistered());
        tournamentInfoData.setTotalPrizePool(tournamentInformationData.getTotalPrizePool());
        tournamentInfoData.setIdTournament(tournamentInformationData.getIdTournament());
        if (tournamentInformationData.getPrizesDatas() != null && !tournamentInformationData.getPrizesDatas().isEmpty()) {
            tournamentInfoData.setPrizesDatas(tournamentInformationData.getPrizesDatas());
        }
    }

    /**
     * Merges by player id: a matching stored entry gets chips, ending price, ending position,
     * table, id and name overwritten, and entries with no match are appended. New entries are
     * gathered in a separate list and added after the loops, so the stored list isn't changed
     * while being iterated, which would throw ConcurrentModificationException. Two new entries
     * sharing an unmatched id are both appended.
     */
    private void updateTournamentPlayers(TournamentSummaries tournamentTableInfo, TournamentInformationData tournamentInformationData) {
        TournamentInformationData tournamentInfoData = tournamentTableInfo.getTournamentInformationData();
        if (tournamentInfoData == null) {
            return;
        }
        List<TournamentInformationData.Players> newPlayers = new ArrayList<>();
        for (TournamentInformationData.Players newPlayerData : tournamentInformationData.getPlayerDatas()) {
            boolean playerExist = false;
            for (TournamentInformationData.Players oldPlayerData : tournamentInfoData.getPlayerDatas()) {
                if (oldPlayerData.getIdPlayer() == newPlayerData.getIdPlayer()) {
                    oldPlayerData.setNbChips(newPlayerData.getNbChips());
                    oldPlayerData.setEndingPrice(newPlayerData.getEndingPrice());
                    oldPlayerData.setPositionEnded(newPlayerData.getPositionEnded());
                    oldPlayerData.setIdTable(newPlayerData.getIdTable());
                    oldPlayerData.setIdPlayer(newPlayerData.getIdPlayer());
                    oldPlayerData.setName(newPlayerData.getName());
                    playerExist = true;
                }
            }
            if (!playerExist) {
                newPlayers.add(newPlayerData);
            }
        }
        tournamentInfoData.getPlayerDatas().addAll(newPlayers);
    }

    /**
     * Handles three kinds of ring lobby update: a removed table drops its RING summary and stops,
     * a new table registers the summary carried in the message, and any other update modifies the
     * stored summary. The live stats are then copied on, and an open TableData for the id is
     * re-linked to that summary.
     */
    @Override
    protected void handleLiveLobbyRing(LiveLobbyRingData liveLobbyRingData) {
        if (liveLobbyRingData.isRemoved()) {
            pokerData.removeTableSummary(liveLobbyRingData.getIdTable(), TableType.RING);
            return;
        }

        RingSummariesData tableSummariesData;

        if (liveLobbyRingData.isNewTable()) {
            tableSummariesData = liveLobbyRingData.getRingSummariesData();
            ArrayList<TableSummariesData> tableSummariesDataList = new ArrayList<>();
            tableSummariesDataList.add(tableSummariesData);
            pokerData.setTableSummaries(tableSummariesDataList);
        } else {
            tableSummariesData = pokerData.getRingSummaries(liveLobbyRingData.getIdTable());
        }

        // Reached when an update names a table with no stored summary; default currency, table id,
        // username and all ring tables are reported to Crashlytics as a non-fatal exception and
        // the update is dropped.
        if (tableSummariesData == null) {
            String currencyId;
            currencyId = pokerData.getDefaultCurrency() != null ? "" + pokerData.getDefaultCurrency().getId() : "UNKNOWN";
            String errorMessage = "Default CurrencyId: " + currencyId + ", Table id: " + liveLobbyRingData.getIdTable() + ", username:" + pokerData.getMemberProfile().getUsername() + "all ring tables: " + pokerData.getRingTablesJson();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(errorMessage));
            return;
        }

        tableSummariesData.setPlayerCount(liveLobbyRingData.getNumberOfPlayers());
        tableSummariesData.setAveragePot(liveLobbyRingData.getAveragePot());
        tableSummariesData.setPlayerFlop(liveLobbyRingData.getPlayerFlop());
        tableSummariesData.setHandPerHour(liveLobbyRingData.getHandPerHour());
        tableSummariesData.setWaitingList(liveLobbyRingData.getNumberOfPlayersInWaitingList());

        TableData tableData = pokerData.getTableData(liveLobbyRingData.getIdTable());
        if (tableData != null) {
            tableData.setTableSummariesData(tableSummariesData);
        }
    }

    /**
     * Only the local member's own name is kept in sync: added once when waiting starts, removed
     * when it ends, and a null list is replaced by a new one. Waiting changes of other players
     * leave the list alone, but the summary is still re-linked to an open table.
     */
    @Override
    protected void handlePlayerWaitingData(PlayerWaitingData playerWaitingData) {
        RingSummariesData tableSummariesData = pokerData.getRingSummaries(playerWaitingData.getTableId());
        if (tableSummariesData == null) {
            return;
        }

        boolean amIWaiting = playerWaitingData.getPlayerId() == pokerData.getMemberProfile().getId();
        if (amIWaiting) {
            List<String> myWaitingNames = tableSummariesData.getWaitingListName();
            if (myWaitingNames == null) {
                myWaitingNames = new ArrayList<>();
            }
            // contains() prevents a duplicate entry when the same waiting message arrives twice.
            boolean addToList = playerWaitingData.isPlayerWaiting() && !myWaitingNames.contains(pokerData.getMemberProfile().getUsername());
            boolean removeFromList = !playerWaitingData.isPlayerWaiting();
            if (addToList) {
                myWaitingNames.add(pokerData.getMemberProfile().getUsername());
            } else if (removeFromList) {
                myWaitingNames.remove(pokerData.getMemberProfile().getUsername());
            }
            tableSummariesData.setWaitingListName(myWaitingNames);
        }

        TableData tableData = pokerData.getTableData(playerWaitingData.getTableId());
        if (tableData != null) {
            tableData.setTableSummariesData(tableSummariesData);
        }
    }

    @Override
    protected void handleGiftsData(ArrayList<GiftData> giftDataArrayList) {
        pokerData.setGifts(giftDataArrayList);
    }

    /**
     * Replaces the whole waiting-list name list with the server's; an unknown table id is reported
     * as in handleLiveLobbyRing and ignored.
     */
    @Override
    protected void handleLiveLobbySelected(LiveLobbySelectedData liveLobbySelectedData) {
        RingSummariesData tableSummariesData = pokerData.getRingSummaries(liveLobbySelectedData.getIdTable());
        if (tableSummariesData == null) {
            String currencyId;
            currencyId = pokerData.getDefaultCurrency() != null ? "" + pokerData.getDefaultCurrency().getId() : "UNKNOWN";
            String errorMessage = "Default CurrencyId: " + currencyId + ", Table id: " + liveLobbySelectedData.getIdTable() + ", username:" + pokerData.getMemberProfile().getUsername() + "all ring tables: " + pokerData.getRingTablesJson();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(errorMessage));
            return;
        }

        tableSummariesData.setWaitingListName(liveLobbySelectedData.getWaitingListName());
    }

    /**
     * Same new-or-existing lookup and error report as handleLiveLobbyRing, for tournament
     * summaries. Relative countdowns become absolute timestamps, blind values and counters are
     * copied, and every open table of the tournament is re-linked to the summary.
     */
    @Override
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData liveLobbyTournamentData) {
        TournamentSummaries tournamentSummaries;
        if (liveLobbyTournamentData.isNewTournament()) {
            tournamentSummaries = liveLobbyTournamentData.getTournamentSummaries();
            ArrayList<TableSummariesData> tableSummariesDataList = new ArrayList<>();
            tableSummariesDataList.add(tournamentSummaries);
            pokerData.setTableSummaries(tableSummariesDataList);
        } else {
            tournamentSummaries = pokerData.getAnyTournamentSummaries(liveLobbyTournamentData.getIdTournament());
        }

        if (tournamentSummaries == null) {
            String currencyId;
            currencyId = pokerData.getDefaultCurrency() != null ? "" + pokerData.getDefaultCurrency().getId() : "UNKNOWN";
            String errorMessage = "Default CurrencyId: " + currencyId + ", Tournament id: " + liveLobbyTournamentData.getIdTournament() + ", username:" + pokerData.getMemberProfile().getUsername() + "all tournaments: " + pokerData.getTournamentsJson();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(errorMessage));
            return;
        }

        // System.currentTimeMillis() is read once so all derived timestamps share one base.
        setTimeSensitiveFields(tournamentSummaries, liveLobbyTournamentData, System.currentTimeMillis());

        // The stored BlindLevelData is edited in place and must already exist; getBlind() feeds
        // both the blind level and the small blind amount.
        BlindLevelData blindLevelData = tournamentSummaries.getBlindLevelData();
        blindLevelData.setBlindLevel(liveLobbyTournamentData.getBlind());
        blindLevelData.setAnteAmount(liveLobbyTournamentData.getAnte());
        blindLevelData.setSmallBlindAmount(liveLobbyTournamentData.getBlind());
        tournamentSummaries.setBlindLevelData(blindLevelData);

        tournamentSummaries.setStatus2(liveLobbyTournamentData.getStatus());
        tournamentSummaries.setNbPlayerRegistered(liveLobbyTournamentData.getNbPlayersRegistered());
        tournamentSummaries.setNbPlayersActive(liveLobbyTournamentData.getNbPlayersActive());
        tournamentSummaries.setNextAnte(liveLobbyTournamentData.getNextAnte());
        tournamentSummaries.setNextBlind(liveLobbyTournamentData.getNextBlind());
        tournamentSummaries.setStartIn(liveLobbyTournamentData.getStartIn());
        tournamentSummaries.setRegistrationsStartIn(liveLobbyTournamentData.getRegistrationsStartIn());
        tournamentSummaries.setRegistrationEndIn(liveLobbyTournamentData.getRegistrationEndIn());
        tournamentSummaries.setBlindIncreaseIn(liveLobbyTournamentData.getBlindIncreaseIn());
        tournamentSummaries.setBreakIn(liveLobbyTournamentData.getBreakIn());
        tournamentSummaries.setBreakEndIn(liveLobbyTournamentData.getBreakEndIn());
        tournamentSummaries.setEndedSince(liveLobbyTournamentData.getEndedSince());
        tournamentSummaries.setReBuyEndIn(liveLobbyTournamentData.getRebuyEndIn());

        List<TableData> tournamentTables = pokerData.getTablesByTournamentId(liveLobbyTournamentData.getIdTournament());
        for (TableData tournamentTable : tournamentTables) {
            tournamentTable.setTableSummariesData(tournamentSummaries);
        }
    }

    /**
     * Turns second-based countdowns into absolute epoch milliseconds from currentTimestamp.
     * Example: startIn 120 at base T gives T + 120000, stored as the start timestamp and,
     * formatted, as the starting date. Ended since lies in the past, so it is subtracted: 60 gives
     * T - 60000.
     */
    private void setTimeSensitiveFields(TournamentSummaries summaries, LiveLobbyTournamentData data, long currentTimestamp) {
        summaries.setDateStarting(TournamentUtil.dateToString(new Date(data.getStartIn() * MILLISECONDS_IN_SECOND + currentTimestamp)));
        summaries.setStartTimestamp(data.getStartIn() * MILLISECONDS_IN_SECOND + currentTimestamp);
        summaries.setRegistrationsStartTimestamp(data.getRegistrationsStartIn() * MILLISECONDS_IN_SECOND + currentTimestamp);
        summaries.setRegistrationEndTimestamp(data.getRegistrationEndIn() * MILLISECONDS_IN_SECOND + currentTimestamp);
        summaries.setBlindIncreaseTimestamp(data.getBlindIncreaseIn() * MILLISECONDS_IN_SECOND + currentTimestamp);
        summaries.setBreakTimestamp(data.getBreakIn() * MILLISECONDS_IN_SECOND + currentTimestamp);
        summaries.setBreakEndTimestamp(data.getBreakEndIn() * MILLISECONDS_IN_SECOND + currentTimestamp);
        summaries.setEndedTimestamp(currentTimestamp - data.getEndedSince() * MILLISECONDS_IN_SECOND);
        summaries.setReBuyEndTimestamp(currentTimestamp + data.getRebuyEndIn() * MILLISECONDS_IN_SECOND);
    }

    @Override
    protected void handleGameStart(GameStartData gameStartData) {
        TournamentSummaries tournamentSummaries = pokerData.getAnyTournamentSummaries(gameStartData.getTournamentId());
        if (tournamentSummaries == null) {
            return;
        }
        tournamentSummaries.setGameStartTimestamp(gameStartData.getGameStartTimestamp());
    }

    @Override
    protected void handleHandReplayData(HandReplayData handReplayData) {
        pokerData.setHandReplayData(handReplayData);
    }

    /**
     * Works only on the table stored under id -11, and only when that table's summary id equals
     * the message's table id. The player is placed at the index of its rank, and the seated flag
     * is set when the player is the local member.
     */
    @Override
    protected void handleInfoPlayer(InfoPlayerData infoPlayerData) {
        TableData tableData = pokerData.getTableData(-11);
        PlayerData playerData = infoPlayerData.getPlayerData();
        if (tableData == null || playerData == null || tableData.getTableSummariesData() == null) {
            return;
        }

        if (infoPlayerData.getTableId() != tableData.getTableSummariesData().getId()) {
            return;
        }

        List<PlayerData> players = tableData.getTableInformation().getPlayers();
        boolean amIThePlayer = playerData.getId() == pokerData.getMemberProfile().getId();
        if (players != null) {
            players.set(playerData.getRank(), playerData);
            if (amIThePlayer) {
                tableData.getTableSummariesData().setImSitOnTheTable(true);
            }
        }
    }

    /**
     * DISCONNECTED_BY_SERVER drops all local data before returning to the launcher; a connection
     * from another device or a missing skin name go through a local logout request instead. Any
     * other error type is ignored here.
     */
    @Override
    protected void handleError(ErrorData errorData) {
        ErrorType errorType = ErrorType.getByValue(errorData.getErrorCode());

        switch (errorType) {
            case DISCONNECTED_BY_SERVER:
                pokerData.dropData();
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.LAUNCHER_ACTIVITY));
                break;
            case CONNECTION_FROM_ANOTHER_DEVICE:
            case LOGIN_SKIN_NAME_REQUIRED:
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalLogoutRequest.create());
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleAppUpdate(AppUpdateData appUpdateData) {
        pokerData.setAppUpdateData(appUpdateData);
    }

    @Override
    protected void handleThemes(ArrayList<PokerTheme> themes) {
        pokerData.setThemes(themes);
    }

    /**
     * Wraps the force flag and URL in an AppUpdateData with the fixed version 2001527, so a
     * reinstall demand is stored in the same place as an app update.
     */
    @Override
    protected void handleReinstall(ReinstallData reinstallData) {
        AppUpdateData appUpdateData = new AppUpdateData();
        appUpdateData.setAppVersion(2001527);
        appUpdateData.setForce(reinstallData.isForce());
        appUpdateData.setUrl(reinstallData.getUrl());

        pokerData.setAppUpdateData(appUpdateData);
    }

    @Override
    protected void handleDealerTipStatus(DealerTipStatusData dealerTipStatusData) {
        TableData tableData = pokerData.getTableData(dealerTipStatusData.getIdTable());
        if (tableData == null) {
            return;
        }
        tableData.setDealerTipStatusData(dealerTipStatusData);
    }

    @Override
    protected void handleTipUpgrade(TipResponseData tipResponseData) {
        PlayerData playerData = pokerData.getPlayer(tipResponseData.getIdTable(), tipResponseData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(tipResponseData.getPlayerBalance());
    }

    @Override
    protected void handleTipChange(TipResponseData tipResponseData) {
        PlayerData playerData = pokerData.getPlayer(tipResponseData.getIdTable(), tipResponseData.getIdPlayer());
        if (playerData == null) {
            return;
        }
        playerData.setMoney(tipResponseData.getPlayerBalance());
    }

    @Override
    protected void handleSkinSettings(SkinSettingsData skinSettingsData) {
        pokerData.setSkinSettingsData(skinSettingsData);
    }

    /**
     * Keeps only logs whose version name, parsed as a decimal integer, is at most 2001526.
     * Example: 2001526 is kept, 2001527 is dropped.
     */
    @Override
    protected void handleVersionLogs(ArrayList<VersionLog> logList) {
        ArrayList<VersionLog> filteredLogList = new ArrayList<>();
        for (VersionLog log : logList) {
            int logVersion = Integer.parseInt(log.getVersionName());
            if (logVersion <= 2001526) {
                filteredLogList.add(log);
            }
        }
        pokerData.setVersionLogsData(filteredLogList);
    }

    /**
     * In a club while the world currency is the default, switches to a club currency; outside a
     * club, requests the world currency even when it is already the default. In a club with no
     * default or a non-world default, nothing is sent.
     */
    private void switchCurrencyIfNeeded() {
        if (pokerData.getDefaultCurrency() != null && pokerData.getDefaultCurrency().getId() == pokerData.getWorldCurrencyId() && pokerData.isUserInClub()) {
            changeCurrencyToClub();
        } else if (!pokerData.isUserInClub()) {
            changeCurrencyToWorld();
        }
    }

    /**
     * Takes the first currency whose id differs from the world id; with only the world currency
     * known, nothing is sent.
     */
    private void changeCurrencyToClub() {
        for (CurrencyData currencyData : pokerData.getCurrencies()) {
            if (currencyData.getId() != pokerData.getWorldCurrencyId()) {
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalDefaultCurrencyRequest.create(currencyData.getId()));
                break;
            }
        }
    }

    /**
     * Sends the world id only when a currency with that id is in the list.
     */
    private void changeCurrencyToWorld() {
        for (CurrencyData currencyData : pokerData.getCurrencies()) {
            if (currencyData.getId() == pokerData.getWorldCurrencyId()) {
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalDefaultCurrencyRequest.create(pokerData.getWorldCurrencyId()));
                break;
            }
        }
    }
}

/*
 * Declares the client-side store that GameService exposes to screens: balances and currencies,
 * gifts, tickets and player levels, payment gateways, app update and version data, casino info and
 * themes, tournament and ring summaries, open tables with their seats, the active table, lobby
 * filters, notes, settings and lobby chat. Its declarations fix only the shapes and keys of this
 * data; how it is filled is left to the implementer.
 */
package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PokerData {

	List<CurrencyBalanceData> getCurrencyBalanceList();

	/**
	 * Balances are supplied per AccountType, while getCurrencyBalanceList returns them as one
	 * list.
	 */
	void addBalance(AccountType balanceType, PlayerBalanceData balanceData);

	CurrencyData getDefaultCurrency();

	List<CurrencyData> getCurrencies();

	/**
	 * The list form returns every gift for a currency id; getGiftForCurrency returns a single
	 * GiftData for the same key.
	 */
	List<GiftData> getGiftsForCurrency(int currencyId);

	GiftData getGiftForCurrency(int currencyId);

	PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId);

	/**
	 * Writes the value that getPlayerLevelStatusForCurrency reads back for the same currency id.
	 */
	void savePlayerLevelStatusForCurrency(int currencyId, PlayerLevelStatusData playerLevelStatusData);

	List<Ticket> getTickets();

	void setTickets(List<Ticket> tickets);

	/**
	 * Keyed by the CurrencyData object rather than by an int id, unlike the other per-currency
	 * lookups.
	 */
	List<Ticket> getTicketsForCurrency(CurrencyData currency);

	/**
	 * Tournament and ring table lists are exposed as raw JSON strings, not as parsed objects.
	 */
	String getTournamentsJson();

	String getRingTablesJson();

	MemberProfileMessageData getMemberProfile();

	/**
	 * A Set, so each open table id appears once.
	 */
	Set<Integer> getTableIds();

	/**
	 * Differs from getTableData by also receiving the TableSummariesData for the table id.
	 */
	TableData getTableDataForce(int tableId, TableSummariesData tableSummariesData);

	TableData getTableData(int tableId);

	/**
	 * Reads the seat stored by saveSeatIdForTable for the same table id.
	 */
	int getSeatIdForTable(int tableId);

	CurrencyData getCurrencyForId(int currencyId);

	/**
	 * A player is found by seat player id together with the table id, since the same seat id can
	 * occur at different tables.
	 */
	PlayerData getPlayer(int seatPlayerId, int withTableId);

	void addTable(int tableId, TableData tableData);

	void removeTable(int tableId);

	/**
	 * Unlike removeTable, this reports a boolean result to the caller.
	 */
	boolean leaveTable(int tableId);

	void saveSeatIdForTable(int tableId, int seatId);

	int getWorldCurrencyId();

	void setWithdrawGateways(List<PaymentGatewayData> gateways);

	void setDepositGateways(List<PaymentGatewayData> gateways);

	List<PaymentGatewayData> getWithdrawGateways();

	List<PaymentGatewayData> getDepositGateways();

	AppUpdateData getAppUpdateData();

	void setAppUpdateData(AppUpdateData appUpdateData);

	List<VersionLog> getVersionLogs();

	void setVersionLogsData(List<VersionLog> versionLogs);

	List<CasinoInfoData> getCasinosInfo();

	void setCasinosInfoData(ArrayList<CasinoInfoData> casinosInfo);

	void setThemes(List<PokerTheme> themes);

	StatsPlayerOnlineData getPlayerOnline();

	void setStatsPlayerOnlineData(StatsPlayerOnlineData statsPlayerOnlineData);

	/**
	 * The active table id is paired with getActiveTable, which returns its TableData, and with
	 * getActiveTableSize.
	 */
	int getActiveTableId();

	void setActiveTableId(int activeTableId);

	int getActiveTableSize();

	void setSkinSettingsData(SkinSettingsData skinSettingsData);

	/**
	 * Four lookups by int id all return TournamentSummaries: one without a kind and three named
	 * for sit-and-go, spin-and-go and tournament.
	 */
	TournamentSummaries getAnyTournamentSummaries(int id);

	TournamentSummaries getSitNGoSummaries(int id);

	TournamentSummaries getSpinNGoSummaries(int id);

	TournamentSummaries getTournamentSummaries(int id);

	void setMemberProfilePreferences(MemberProfilePreferencesMessageData memberProfilePreferences);

	void setMemberProfile(MemberProfileMessageData memberProfile);

	MemberProfilePreferencesMessageData getMemberProfilePreferences();

	void setActiveTableDetailsSummariesId(int summariesId);

	int getActiveTableDetailsSummariesId();

	List<TableData> getTablesByTournamentId(int tournamentId);

	void setGifts(ArrayList<GiftData> gifts);

	HandReplayData getHandReplayData();

	void setHandReplayData(HandReplayData handReplayData);

	LinkedHashMap<Integer, String> getNotes();

	CurrencyBalanceData getCashCurrencyBalance(CurrencyData currencyData);

	void setSettings(SettingsData settings);

	SettingsData getSettings();

	/**
	 * Takes a whole TournamentSummaries object rather than an id and fields.
	 */
	void updateTournamentSummary(TournamentSummaries updatedSummary);

	void setCurrencies(List<CurrencyData> currencies);

	void setDefaultCurrency(CurrencyData defaultCurrency);

	/**
	 * Club membership is tracked both as a flag (setUserIsInClub and isUserInClub) and through
	 * this leave event.
	 */
	void onLeaveFromClub();

	void setUserIsInClub(boolean userIsInClub);

	boolean isUserInClub();

	CurrencyBalanceData getWorldCurrencyBalance();

	CurrencyBalanceData getPointsCurrencyBalance(CurrencyData currencyData);

	/**
	 * Clears the stored data; callers should not rely on earlier references staying current after
	 * this.
	 */
	void dropData();

	/**
	 * Filters are stored per TableType, yet getFilters() exposes them as a map with Integer keys.
	 */
	void setFilters(Filters filters, TableType ringGame);

	Filters getFilters(TableType ringGame);

	Map<Integer, Filters> getFilters();

	List<RecentTablesDto> getRecentTablesList();

	void setPlayNowFilters(PlayNowFilters filters);

	PlayNowFilters getPlayNowFilters();

	<T extends TableSummariesData> ArrayList<T> getTableSummariesDataList(TableType tableType);

	/**
	 * Looks up one summary by table type and ring size; removeTableSummary takes the same two keys
	 * in the opposite order.
	 */
	TableSummariesData getTableSummariesData(TableType tableType, int ringSize);

	void removeTableSummary(int ringSize, TableType tableType);

	<T extends TableSummariesData> void setTableSummaries(ArrayList<T> tableSummaries);

	/**
	 * Ring summaries are keyed by a tag id, not by table id.
	 */
	RingSummariesData getRingSummaries(int tagId);

	TableData getActiveTable();

	List<ChatData> getLobbyChatMessages();

	/**
	 * Appends one message to the list returned by getLobbyChatMessages.
	 */
	void addLobbyChatMessage(ChatData chatData);
}

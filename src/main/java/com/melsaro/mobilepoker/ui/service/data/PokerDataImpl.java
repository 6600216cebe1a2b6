/*
 * Holds the client's in-memory lobby and table state: profile, settings, currencies and balances,
 * table summaries per game type, open tables, filters, tickets, gifts and payment gateways.
 * Setters replace or merge incoming data, and getters filter, sort and join it, so lobby lists
 * depend on the default currency and the ALL filter. A few methods also send requests through
 * MessageHandlerProvider: live-lobby subscribe or unsubscribe, table details, and leave table.
 * Call setSettings before setCurrencies, because currency flags are copied from the settings
 * present at that moment.
 */
package com.melsaro.mobilepoker.ui.service.data;

import android.os.Handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyStakesInfo;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SitNGoSummariesComparator;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TableSummariesComparator;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummariesComparator;
import com.melsaro.mobilepoker.communication.server.messages.data.VersionLog;
import com.melsaro.mobilepoker.communication.server.messages.requests.LeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.model.PokerCurrencyBalanceDataSetComparator;
import com.melsaro.mobilepoker.model.PokerDataSet;
import com.melsaro.mobilepoker.model.PokerTableSummariesDataSetComparator;
import com.melsaro.mobilepoker.model.TableSummariesDataSet;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.lobby.PlayNowFilters;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesDto;
import com.melsaro.mobilepoker.ui.service.UpdatePlayerTimeController;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PokerDataImpl implements PokerData {

    public static final int ALL_CURRENCIES = -1;
    /**
     * Key in tableDataHashMap that getRecentTablesList treats as the hand-replay table, giving it
     * a fixed name and no cards.
     */
    public static final int HAND_REPLAY_TABLE = -11;

    /**
     * Sentinel for activeTable and tableDetailsSummariesId, and the starting value of lastTableId
     * in leaveTable.
     */
    private static final int NO_ACTIVE_TABLE = -1;
    /**
     * Fixed id returned by getWorldCurrencyId and matched by getWorldCurrencyBalance.
     */
    private static final int WORLD_CURRENCY = 6;
    /**
     * The same -1 marks two things: defaultCurrency being unset, and a payment gateway that is not
     * bound to one currency. It also equals the not-found result of List.indexOf, so
     * setDefaultCurrency with an unknown currency leaves the default unset.
     */
    private static final int NO_DEFAULT_CURRENCY = -1;

    /**
     * Handed to every UpdatePlayerTimeController created in getTableDataForce.
     */
    private final Handler handler;
    private MemberProfileMessageData memberProfile = new MemberProfileMessageData();
    private StatsPlayerOnlineData statsPlayerOnlineData = new StatsPlayerOnlineData();

    /**
     * One Filters per TableType value, filled by double-brace initialisation. The filter getters,
     * setFilters and isSummaryRespectingFilters read and write only the ALL entry. The other
     * entries are touched only by dropData's reset loop.
     */
    private final Map<Integer, Filters> filters = new HashMap<Integer, Filters>() {{
        put(TableType.ALL.getValue(), new Filters(TableType.ALL));
        put(TableType.RING.getValue(), new Filters(TableType.RING));
        put(TableType.SIT_N_GO.getValue(), new Filters(TableType.SIT_N_GO));
        put(TableType.TOURNAMENT.getValue(), new Filters(TableType.TOURNAMENT));
        put(TableType.PLAY_NOW.getValue(), new Filters(TableType.PLAY_NOW));
        put(TableType.SPIN_N_GO.getValue(), new Filters(TableType.SPIN_N_GO));
    }};

    /**
     * Stored and returned as is; dropData swaps in a fresh instance.
     */
    private PlayNowFilters playNowFilters = new PlayNowFilters();

    private SettingsData settingsData = new SettingsData();
    private AppUpdateData appUpdateData = new AppUpdateData();
    /**
     * Currencies from the last non-empty setCurrencies call. defaultCurrency is a position in this
     * list, and getCurrencyForId scans it.
     */
    private final List<CurrencyData> currenciesInfoDataList = new ArrayList<>();
    /**
     * Codes split from SettingsData.getCurrencies(). getCurrencies returns only currencies whose
     * code appears here.
     */
    private List<String> settingsCurrencies = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<GiftData> gifts = new ArrayList<>();
    private final List<PaymentGatewayData> depositGateways = new ArrayList<>();
    private final List<PaymentGatewayData> withdrawGateways = new ArrayList<>();
    private boolean userIsInClub = false;

    /**
     * Open tables keyed by table id. Because this is a HashMap, leaveTable and getRecentTablesList
     * visit tables in no defined order.
     */
    private final Map<Integer, TableData> tableDataHashMap = new HashMap<>();
    /**
     * Seat ids kept until getSeatIdForTable reads them once, since that read also removes the
     * entry.
     */
    private final Map<Integer, Integer> tableSeatId = new HashMap<>();
    /**
     * Level status keyed by currency id. dropData does not clear it.
     */
    private final Map<Integer, PlayerLevelStatusData> playerStatusLevelData = new HashMap<>();

    /**
     * Id of the table currently shown, or NO_ACTIVE_TABLE. It is changed through setActiveTableId
     * so the live-lobby subscription follows it.
     */
    private int activeTable = NO_ACTIVE_TABLE;
    /**
     * Index into currenciesInfoDataList, not a currency id. For example, if CurrencyData with id 3
     * sits at position 0, this holds 0.
     */
    private int defaultCurrency = NO_DEFAULT_CURRENCY;
    private HandReplayData handReplayData = null;
    /**
     * Summary id of the table whose details are open, kept only for the getter and reset by
     * dropData.
     */
    private int tableDetailsSummariesId = NO_ACTIVE_TABLE;

    /**
     * datasets
     */
    private final PokerDataSet<RingSummariesData> ringSummariesDataSet =
            new TableSummariesDataSet<>(new PokerTableSummariesDataSetComparator());
    /**
     * Play-now summaries, kept apart from ring summaries. getRingSummaries and setActiveTableId
     * never look here.
     */
    private final PokerDataSet<RingSummariesData> playNowSummariesDataSet =
            new TableSummariesDataSet<>(new PokerTableSummariesDataSetComparator());

    /**
     * Tournament summaries. updateTournamentSummary tries this set before the sit-n-go set.
     */
    private final PokerDataSet<TournamentSummaries> tournamentSummariesDataSet =
            new TableSummariesDataSet<>(new PokerTableSummariesDataSetComparator());
    /**
     * Sit-n-go summaries, listed with SitNGoSummariesComparator.
     */
    private final PokerDataSet<TournamentSummaries> sitNGoSummariesDataSet =
            new TableSummariesDataSet<>(new PokerTableSummariesDataSetComparator());
    /**
     * Spin-n-go summaries, also listed with SitNGoSummariesComparator. updateTournamentSummary
     * does not reach this set.
     */
    private final PokerDataSet<TournamentSummaries> spinNGoSummariesDataSet =
            new TableSummariesDataSet<>(new PokerTableSummariesDataSetComparator());

    /**
     * Balances per currency and account type, filled by addBalance.
     */
    private final PokerDataSet<CurrencyBalanceData> currencyBalanceDataSet =
            new PokerDataSet<>(new PokerCurrencyBalanceDataSetComparator());

    /**
     * Kept outside settingsData because setSettings replaces that object. getSettings reattaches
     * this value on every call.
     */
    private SkinSettingsData skinSettingsData = new SkinSettingsData();
    /**
     * Themes copied by setThemes and reattached to settingsData by getSettings.
     */
    private final List<PokerTheme> pokerThemes = new ArrayList<>();

    private final List<VersionLog> versionLogList = new ArrayList<>();
    /**
     * Appended to by addLobbyChatMessage and emptied only by dropData. The getter returns this
     * live list.
     */
    private final List<ChatData> lobbyChatMessages = new ArrayList<>();

    private final List<CasinoInfoData> casinosInfoResponse = new ArrayList<>();

    /**
     * Only the Handler is injected; every other field starts with an empty or default value.
     */
    public PokerDataImpl(Handler handler) {
        this.handler = handler;
    }

    /**
     * Resets session data: active table, open tables, every summary set, tickets, currencies,
     * chat, settings, hand replay, online stats, profile, balances, default currency and play-now
     * filters. Gifts, gateways, seat ids, level status, themes, skin settings, app-update data,
     * club flag, version logs, casino info and settingsCurrencies are kept.
     */
    @Override
    public void dropData() {
        activeTable = NO_ACTIVE_TABLE;
        tableDataHashMap.clear();

        ringSummariesDataSet.clear();
        playNowSummariesDataSet.clear();
        tournamentSummariesDataSet.clear();
        sitNGoSummariesDataSet.clear();
        spinNGoSummariesDataSet.clear();

        tickets.clear();
        currenciesInfoDataList.clear();
        lobbyChatMessages.clear();
        settingsData = new SettingsData();
        handReplayData = null;
        statsPlayerOnlineData = new StatsPlayerOnlineData();
        memberProfile = new MemberProfileMessageData();
        currencyBalanceDataSet.clear();
        tableDetailsSummariesId = NO_ACTIVE_TABLE;
        defaultCurrency = NO_DEFAULT_CURRENCY;
        playNowFilters = new PlayNowFilters();
        // Each Filters is reset in place, so the map keeps its entries and callers holding a
        // Filters reference see the reset. The local variable shadows the field, which is why the
        // map is read through this.filters.
        for (int keyValue : filters.keySet()) {
            Filters filters = this.filters.get(keyValue);
            if (filters != null) {
                filters.resetFilter();
            }
        }
    }

    /**
     * Converts a raw balance into CurrencyBalanceData with its resolved CurrencyData. A balance
     * whose currency is not in currenciesInfoDataList is dropped silently, so balances arriving
     * before setCurrencies are lost.
     */
    @Override
    public void addBalance(final AccountType type, final PlayerBalanceData balanceData) {
        CurrencyData currencyData = getCurrencyForId(balanceData.getCurrency());
        if (currencyData == null) {
            return;
        }

        CurrencyBalanceData balance = new CurrencyBalanceData(currencyData, type, balanceData.getValue());

        currencyBalanceDataSet.addOrUpdate(balance);
    }

    /**
     * Clears only table state: the active table, open tables and all five summary sets. Profile,
     * settings, currencies and balances stay as they are.
     */
    @Override
    public void onLeaveFromClub() {
        activeTable = NO_ACTIVE_TABLE;
        tableDataHashMap.clear();

        ringSummariesDataSet.clear();
        playNowSummariesDataSet.clear();
        tournamentSummariesDataSet.clear();
        sitNGoSummariesDataSet.clear();
        spinNGoSummariesDataSet.clear();
    }


    /**
     * Copies the given tickets into the owned list, so later changes to the caller's list do not
     * show here.
     */
    @Override
    public void setTickets(final List<Ticket> tickets) {
        this.tickets.clear();
        this.tickets.addAll(tickets);
    }

    /**
     * Returns the live list, which the next setTickets or dropData will empty.
     */
    @Override
    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Builds a new list of tickets whose currency id equals the given currency's id. The result is
     * empty when nothing matches.
     */
    @Override
    public List<Ticket> getTicketsForCurrency(CurrencyData currencyData) {
        final List<Ticket> newTickets = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.getCurrencyId() == currencyData.getId()) {
                newTickets.add(ticket);
            }
        }
        return newTickets;
    }

    /**
     * Returns a snapshot copy in the data set's iteration order, so callers can change it without
     * touching the set.
     */
    @Override
    public List<CurrencyBalanceData> getCurrencyBalanceList() {
        return new ArrayList<>(currencyBalanceDataSet);
    }

    /**
     * Linear scan that returns the first CASH balance for the currency, or null if none exists.
     */
    @Override
    public CurrencyBalanceData getCashCurrencyBalance(final CurrencyData source) {
        for (CurrencyBalanceData balance : currencyBalanceDataSet) {
            if (AccountType.CASH == balance.getType() &&
                    (source.getId() == balance.getCurrencyId())) {
                return balance;
            }
        }
        return null;
    }

    /**
     * Works like getCashCurrencyBalance but for the POINTS account type.
     */
    @Override
    public CurrencyBalanceData getPointsCurrencyBalance(CurrencyData source) {
        for (CurrencyBalanceData balance : currencyBalanceDataSet) {
            if (AccountType.POINTS == balance.getType() &&
                    (source.getId() == balance.getCurrencyId())) {
                return balance;
            }
        }
        return null;
    }

    /**
     * Matches only on currency id, so whichever account type comes first in the set's iteration
     * order is returned.
     */
    @Override
    public CurrencyBalanceData getWorldCurrencyBalance() {
        for (CurrencyBalanceData balance : currencyBalanceDataSet) {
            if (getWorldCurrencyId() == balance.getCurrencyId()) {
                return balance;
            }
        }
        return null;
    }

    @Override
    public int getActiveTableId() {
        return activeTable;
    }

    /**
     * Drops only the table data. Unlike leaveTable, it leaves activeTable unchanged and sends no
     * message.
     */
    @Override
    public void removeTable(int key) {
        tableDataHashMap.remove(key);
    }

    @Override
    public void setMemberProfile(final MemberProfileMessageData memberProfile) {
        this.memberProfile = memberProfile;
    }

    /**
     * Mutates the current profile object, so a later setMemberProfile discards these preferences
     * along with the old profile.
     */
    @Override
    public void setMemberProfilePreferences(final MemberProfilePreferencesMessageData memberProfilePreferencesMessageData) {
        memberProfile.setPreferencesMessageData(memberProfilePreferencesMessageData);
    }

    @Override
    public MemberProfilePreferencesMessageData getMemberProfilePreferences() {
        return memberProfile.getPreferencesMessageData();
    }

    @Override
    public MemberProfileMessageData getMemberProfile() {
        return memberProfile;
    }

    /**
     * Serialises the whole ring set, ignoring currency and filters. On a JsonProcessingException
     * the stack trace is printed and the initial empty string is returned.
     */
    @Override
    public String getRingTablesJson() {
        String json = "";
        try {
            json = JsonUtil.toJson(ringSummariesDataSet);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same pattern as getRingTablesJson, applied to the tournament set.
     */
    @Override
    public String getTournamentsJson() {
        String json = "";
        try {
            json = JsonUtil.toJson(tournamentSummariesDataSet);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Only ring summaries are checked. If the id changes and a ring summary exists, a subscribe
     * request is sent. If no ring summary exists, an unsubscribe is sent even when the id is
     * unchanged. If the id is unchanged and a summary exists, nothing is sent. Example: active 5,
     * call 7 with ring 7 → subscribe(7); call 9 for a tournament table → unsubscribe. activeTable
     * is updated in every case.
     */
    @Override
    public void setActiveTableId(int activeTableId) {
        RingSummariesData ringSummary = getRingSummaries(activeTableId);
        if (activeTable != activeTableId && ringSummary != null) {
            MessageHandlerProvider.getMessageHandler().sendMessage(LiveLobbySelectedRequest.subscribe(activeTableId));
        } else if (ringSummary == null) {
            MessageHandlerProvider.getMessageHandler().sendMessage(LiveLobbySelectedRequest.unsubscribe());
        }

        activeTable = activeTableId;
    }

    @Override
    public void setStatsPlayerOnlineData(final StatsPlayerOnlineData statsPlayerOnlineData) {
        this.statsPlayerOnlineData = statsPlayerOnlineData;
    }

    /**
     * Returns null both when no table is active and when the active id has no entry in
     * tableDataHashMap.
     */
    @Override
    public TableData getActiveTable() {
        if (activeTable == NO_ACTIVE_TABLE) {
            return null;
        }
        return getTableData(activeTable);
    }

    @Override
    public void addTable(final int id, final TableData table) {
        tableDataHashMap.put(id, table);
    }

    /**
     * Creates a TableData only when none exists for the id. At creation it copies the run-it-twice
     * preference into the passed summary, and sets currency and pot-with-rake from the current
     * settings. The existing table is returned unchanged otherwise. The passed summary is not
     * applied to a table that already exists.
     */
    @Override
    public TableData getTableDataForce(final int id, TableSummariesData data) {
        TableData tableData = tableDataHashMap.get(id);
        if (tableData == null) {
            data.setRun2Times(memberProfile.getPreferencesMessageData() != null
                    && memberProfile.getPreferencesMessageData().isRunItTwice());

            tableData = new TableData(
                    new UpdatePlayerTimeController(handler, settingsData), memberProfile.getId());
            tableData.setTableSummariesData(data);
            tableData.setCurrencyData(getCurrencyForId(data.getCurrency()));
            tableData.setShowPotWithRakeAmount(settingsData.isShowPotWithRakeAmount());
            tableDataHashMap.put(id, tableData);
        }
        // Table details are requested on every call, including when the table already existed. The
        // only exception is a summary typed as hand replay.
        if (data.getType() != TableType.HAND_REPLAY.getValue()) {
            MessageHandlerProvider.getMessageHandler().sendMessage(TableDetailsRequest.create(id));
        }
        return tableData;
    }

    @Override
    public CurrencyData getCurrencyForId(final int id) {
        for (CurrencyData cd : currenciesInfoDataList) {
            if (cd.getId() == id) {
                return cd;
            }
        }
        return null;
    }

    /**
     * RING and PLAY_NOW both look in the ring set, so play-now summaries are never found here.
     * HAND_REPLAY yields null, and any other type, such as ALL, throws.
     */
    @Override
    public TableSummariesData getTableSummariesData(TableType tableType, int itemId) {
        switch (tableType) {
            case RING:
            case PLAY_NOW:
                return getRingSummaries(itemId);
            case SIT_N_GO:
                return getSitNGoSummaries(itemId);
            case TOURNAMENT:
                return getTournamentSummaries(itemId);
            case SPIN_N_GO:
                return getSpinNGoSummaries(itemId);
            case HAND_REPLAY:
                return null;
            default:
                throw new IllegalArgumentException("Not Implemented!");
        }
    }

    /**
     * Needs a default currency. Without one, an empty list is returned for every type, including
     * ALL and HAND_REPLAY, before the switch is reached. HAND_REPLAY otherwise gives null, and ALL
     * throws.
     */
    @Override
    public ArrayList<?> getTableSummariesDataList(TableType tableType) {
        CurrencyData currencyData = getDefaultCurrency();
        if (currencyData == null) {
            return new ArrayList<>();
        }
        int currency = currencyData.getId();

        switch (tableType) {
            case RING:
                return getRingTablesList(currency);
            case PLAY_NOW:
                return getPlayNowTablesList(currency);
            case SIT_N_GO:
                return getSitNGoTableList(currency);
            case TOURNAMENT:
                return getTournamentTablesList(currency);
            case SPIN_N_GO:
                return getSpinNGoTablesList(currency);
            case HAND_REPLAY:
                return null;
            default:
                throw new IllegalArgumentException("Not Implemented!");
        }
    }

    /**
     * Keeps ring tables in the given currency that pass the shared ALL filter, then sorts them.
     */
    private ArrayList<RingSummariesData> getRingTablesList(int currency) {
        ArrayList<RingSummariesData> ringSummariesDataList = new ArrayList<>();
        for (RingSummariesData next : ringSummariesDataSet) {
            boolean condition = next.getCurrency() == currency;
            boolean limitCondition = isSummaryRespectingFilters(next);
            if (condition && limitCondition) {
                ringSummariesDataList.add(next);
            }
        }

        // The comparator is built from the current setting, so changing the setting takes effect
        // on the next call.
        Collections.sort(ringSummariesDataList,
                new TableSummariesComparator(settingsData.areAccessLimitedTablesAtTop()));

        return ringSummariesDataList;
    }

    /**
     * Unlike the other lists, play-now tables are filtered only by currency; lobby filters are not
     * applied.
     */
    private ArrayList<RingSummariesData> getPlayNowTablesList(int currency) {
        ArrayList<RingSummariesData> ringSummariesDataList = new ArrayList<>();
        for (RingSummariesData next : playNowSummariesDataSet) {
            boolean condition = next.getCurrency() == currency;
            if (condition) {
                ringSummariesDataList.add(next);
            }
        }

        Collections.sort(ringSummariesDataList,
                new TableSummariesComparator(settingsData.areAccessLimitedTablesAtTop()));

        return ringSummariesDataList;
    }

    /**
     * Same currency and filter rule as the ring list, but ordered by SitNGoSummariesComparator.
     */
    private ArrayList<TournamentSummaries> getSitNGoTableList(int currency) {
        ArrayList<TournamentSummaries> sitNGoSummariesDataList = new ArrayList<>();
        for (TournamentSummaries next : sitNGoSummariesDataSet) {
            boolean condition = next.getCurrency() == currency;
            boolean limitCondition = isSummaryRespectingFilters(next);
            if (condition && limitCondition) {
                sitNGoSummariesDataList.add(next);
            }
        }

        Collections.sort(sitNGoSummariesDataList, new SitNGoSummariesComparator());

        return sitNGoSummariesDataList;
    }

    /**
     * Currency and filter rule as above, ordered by TournamentSummariesComparator.
     */
    private ArrayList<TournamentSummaries> getTournamentTablesList(int currency) {
        ArrayList<TournamentSummaries> summariesDataList = new ArrayList<>();
        for (TournamentSummaries next : tournamentSummariesDataSet) {
            boolean condition = next.getCurrency() == currency;
            boolean limitCondition = isSummaryRespectingFilters(next);
            if (condition && limitCondition) {
                summariesDataList.add(next);
            }
        }

        Collections.sort(summariesDataList, new TournamentSummariesComparator());

        return summariesDataList;
    }

    /**
     * Same as the sit-n-go list but reading the spin-n-go set, with the same comparator.
     */
    private ArrayList<TournamentSummaries> getSpinNGoTablesList(int currency) {
        ArrayList<TournamentSummaries> summariesDataList = new ArrayList<>();
        for (TournamentSummaries next : spinNGoSummariesDataSet) {
            boolean condition = next.getCurrency() == currency;
            boolean limitCondition = isSummaryRespectingFilters(next);
            if (condition && limitCondition) {
                summariesDataList.add(next);
            }
        }

        Collections.sort(summariesDataList, new SitNGoSummariesComparator());

        return summariesDataList;
    }

    /**
     * Searches tournaments, then sit-n-go, then spin-n-go. The first summary with the id wins, so
     * an id present in two sets resolves to the earlier set.
     */
    @Override
    public TournamentSummaries getAnyTournamentSummaries(int id) {
        TournamentSummaries summaries = getTournamentSummaries(id);
        if (summaries == null) {
            summaries = getSitNGoSummaries(id);
        }
        if (summaries == null) {
            summaries = getSpinNGoSummaries(id);
        }
        return summaries;
    }

    /**
     * Linear search by summary id, returning null when absent. The three methods below follow the
     * same pattern.
     */
    @Override
    public TournamentSummaries getTournamentSummaries(int id) {
        for (TournamentSummaries next : tournamentSummariesDataSet) {
            if (next.getId() == id) {
                return next;
            }
        }
        return null;
    }

    @Override
    public TournamentSummaries getSitNGoSummaries(int id) {
        for (TournamentSummaries next : sitNGoSummariesDataSet) {
            if (next.getId() == id) {
                return next;
            }
        }
        return null;
    }

    @Override
    public TournamentSummaries getSpinNGoSummaries(int id) {
        for (TournamentSummaries next : spinNGoSummariesDataSet) {
            if (next.getId() == id) {
                return next;
            }
        }
        return null;
    }

    @Override
    public RingSummariesData getRingSummaries(int id) {
        for (RingSummariesData next : ringSummariesDataSet) {
            if (next.getId() == id) {
                return next;
            }
        }
        return null;
    }

    @Override
    public StatsPlayerOnlineData getPlayerOnline() {
        return statsPlayerOnlineData;
    }

    @Override
    public TableData getTableData(final int id) {
        return tableDataHashMap.get(id);
    }

    /**
     * Collects open tables that are tournaments and whose summary id equals the given id. Tables
     * with no summary are skipped.
     */
    @Override
    public List<TableData> getTablesByTournamentId(int id) {
        final List<TableData> newTables = new ArrayList<>();
        for (int tableId : tableDataHashMap.keySet()) {
            final TableData table = tableDataHashMap.get(tableId);
            if (table != null && table.getTableSummariesData() != null
                    && table.isTournament()
                    && table.getTableSummariesData().getId() == id) {
                newTables.add(table);
            }
        }
        return newTables;
    }

    /**
     * Builds one RecentTablesDto per open table. Each DTO flags whether the table is active,
     * whether it is the member's turn, and the member's fold and sit-out state, plus the table
     * name and cards. Entries whose value is null are skipped.
     */
    @Override
    public List<RecentTablesDto> getRecentTablesList() {
        final List<RecentTablesDto> recentTablesDtoList = new ArrayList<>();
        for (int tableId : tableDataHashMap.keySet()) {
            TableData tableData = getTableData(tableId);
            if (tableData == null) {
                continue;
            }
            // Found through the table information's player list and used only for cards. Fold and
            // sit-out come from tableData.getPlayer instead.
            PlayerData mePlayer = getPlayer(tableId, memberProfile.getId());

            RecentTablesDto recentTablesDto = new RecentTablesDto();
            if (tableId == getActiveTableId()) {
                recentTablesDto.setActive(true);
            }

            // Compares the current turn's player id with the member's id. This assumes
            // getPlayerTurnChangeData is non-null for every stored table.
            if (tableData.getPlayerTurnChangeData().getIdPlayer() == memberProfile.getId()) {
                recentTablesDto.setMyTurn(true);
            }
            PlayerData player = tableData.getPlayer(memberProfile.getId());
            if (player != null) {
                recentTablesDto.setFold(player.isHasFold());
            }

            if (player != null) {
                recentTablesDto.setSitOut(player.isSitOut());
            }

            recentTablesDto.setTableId(tableId);
            // The hand-replay entry gets a fixed name and no cards. Every other table reads its
            // name from its summary.
            if (tableId == HAND_REPLAY_TABLE) {
                recentTablesDto.setTableName("Hand-Replay ");
            } else {
                recentTablesDto.setTableName(tableData.getTableSummariesData().getName());
                if (mePlayer != null) {
                    recentTablesDto.setCardDatas(mePlayer.getCardDatas());
                }
            }

            recentTablesDtoList.add(recentTablesDto);
        }

        return recentTablesDtoList;
    }

    /**
     * Returns null when the table is missing, when its player list is null, or when no player has
     * the id. Null slots in the list are skipped.
     */
    @Override
    public PlayerData getPlayer(final int tableId, final int playerId) {
        TableData tableData = getTableData(tableId);
        if (tableData == null) {
            return null;
        }
        List<PlayerData> playerDataList = tableData.getTableInformation().getPlayers();
        if (playerDataList != null) {
            for (PlayerData playerData : playerDataList) {
                if (playerData != null && playerData.getId() == playerId) {
                    return playerData;
                }
            }
        }
        return null;
    }

    /**
     * Tries the tournament set first and the sit-n-go set only if that update reports false.
     */
    @Override
    public void updateTournamentSummary(TournamentSummaries summaries) {
        boolean isUpdated = tournamentSummariesDataSet.update(summaries);
        if (!isUpdated) {
            sitNGoSummariesDataSet.update(summaries);
        }
    }

    /**
     * Every table type is checked against the ALL filter entry. A summary must pass limit, speed,
     * private flag, stake and variant, in that order, and the first failing check returns false.
     */
    private boolean isSummaryRespectingFilters(TableSummariesData summaries) {
        Filters filter = filters.get(TableType.ALL.getValue());
        if (filter == null) {
            throw new IllegalArgumentException("Filters for given table type do not exist!");
        }
        boolean condition = filter.isLimit(summaries.getLimit());
        if (!condition) {
            return false;
        }
        condition = filter.isSpeed(summaries.getSpeed());
        if (!condition) {
            return false;
        }
        // This is an equality check, not "allow private". With showPrivate false only tables
        // without a password pass, and with true only password tables pass.
        condition = filter.isShowPrivate() == summaries.hasPassword();
        if (!condition) {
            return false;
        }
        // The stake bands are skipped when any stake is allowed.
        condition = filter.isAnyStake() || isSummaryRespectingStakes(summaries, filter.getStake());
        if (!condition) {
            return false;
        }
        return filter.isVariant(summaries.getVariant());
    }

    /**
     * Maps stake 1 to 4 onto blind bands from the currency's stake info. Example with low 10,
     * medium 50, high 200: a blind of 30 passes only stake 2, a blind of 200 only stake 4, and a
     * blind of 5 only stake 1. A currency without stake info, or any other stake value, fails.
     */
    private boolean isSummaryRespectingStakes(TableSummariesData summaries, int stake) {
        CurrencyStakesInfo currencyStakesInfo = getCurrencyStakesInfoForCurrency(summaries.getCurrency());

        if (currencyStakesInfo == null) {
            return false;
        }

        switch (stake) {
            case 1:
                return summaries.getBlind() < currencyStakesInfo.getLow();
            case 2:
                return summaries.getBlind() >= currencyStakesInfo.getLow()
                        && summaries.getBlind() < currencyStakesInfo.getMedium();
            case 3:
                return summaries.getBlind() >= currencyStakesInfo.getMedium()
                        && summaries.getBlind() < currencyStakesInfo.getHigh();
            case 4:
                return summaries.getBlind() >= currencyStakesInfo.getHigh();

            default:
                return false;
        }
    }

    /**
     * Returns the first stake entry for the currency id, or null when settings hold none for it.
     */
    private CurrencyStakesInfo getCurrencyStakesInfoForCurrency(int currency) {
        for (CurrencyStakesInfo stakesInfo : settingsData.getCurrencyStakeInfo()) {
            if (stakesInfo.getCurrencyId() == currency) {
                return stakesInfo;
            }
        }
        return null;
    }

    /**
     * The whole batch is routed by the type of its first element, so every element is expected to
     * share that type. An empty batch, or a type matching none of the five sets (such as hand
     * replay), changes nothing.
     */
    @Override
    public <T extends TableSummariesData> void setTableSummaries(final ArrayList<T> summaries) {
        if (summaries.size() <= 0) {
            return;
        }
        // The unchecked casts below rely on this type agreeing with the element class, for example
        // TournamentSummaries for tournament types.
        int tableType = summaries.get(0).getType();

        if (tableType == TableType.TOURNAMENT.getValue()) {
            tournamentSummariesDataSet.addOrUpdateAll((Collection<TournamentSummaries>) summaries);
        } else if (tableType == TableType.SIT_N_GO.getValue()) {
            sitNGoSummariesDataSet.addOrUpdateAll((Collection<TournamentSummaries>) summaries);
        } else if (tableType == TableType.RING.getValue()) {
            ringSummariesDataSet.addOrUpdateAll((Collection<RingSummariesData>) summaries);
        } else if (tableType == TableType.PLAY_NOW.getValue()) {
            playNowSummariesDataSet.addOrUpdateAll((Collection<RingSummariesData>) summaries);
        } else if (tableType == TableType.SPIN_N_GO.getValue()) {
            spinNGoSummariesDataSet.addOrUpdateAll((Collection<TournamentSummaries>) summaries);
        }
    }

    @Override
    public void setHandReplayData(HandReplayData handReplayData) {
        this.handReplayData = handReplayData;
    }

    /**
     * Removes the table first, so the re-selection below cannot pick the table being left. Returns
     * true when another table became active.
     */
    @Override
    public boolean leaveTable(final int id) {
        TableData tableData = getTableData(id);

        tableDataHashMap.remove(id);

        if (tableData != null && tableData.isRingOrPlayNow()) {
            // The leave request names the table being left, whichever table is active.
            MessageHandlerProvider.getMessageHandler().sendMessage(LeaveTableRequest.create(id));
        }

        // Cleared before re-selection so setActiveTableId compares against no table and sends a
        // subscribe for any ring table it picks.
        activeTable = NO_ACTIVE_TABLE;

        // Prefers the first table, in map order, where it is the member's turn. Otherwise it falls
        // back to the last non-null table visited. The id used is the table information's id, not
        // the map key.
        if (getActiveTableSize() > 0) {
            int lastTableId = NO_ACTIVE_TABLE;
            for (int tableId : getTableIds()) {
                TableData table = getTableData(tableId);
                if (table != null) {
                    if (table.getPlayerTurnChangeData().getIdPlayer() == getMemberProfile().getId()) {
                        setActiveTableId(table.getTableInformation().getId());
                        return true;
                    }
                    lastTableId = table.getTableInformation().getId();
                }
            }

            // If every remaining entry was null, lastTableId is still NO_ACTIVE_TABLE and the
            // check below sees no active table.
            setActiveTableId(lastTableId);
        }

        // With no table left, setActiveTableId(NO_ACTIVE_TABLE) is called so any live-lobby
        // subscription is dropped, unless a ring summary exists with that id.
        boolean hasActivTable = activeTable != NO_ACTIVE_TABLE;
        if (!hasActivTable) {
            setActiveTableId(NO_ACTIVE_TABLE);
        }

        return hasActivTable;
    }

    /**
     * Returns the map's live key set, so it changes as tables are added or removed. Removing
     * through it also removes tables.
     */
    @Override
    public Set<Integer> getTableIds() {
        return tableDataHashMap.keySet();
    }

    @Override
    public int getActiveTableSize() {
        return tableDataHashMap.size();
    }

    /**
     * Reads the notes straight from the current profile's preferences, so preferences must have
     * been set before this call.
     */
    @Override
    public LinkedHashMap<Integer, String> getNotes() {
        return memberProfile.getPreferencesMessageData().getPlayerNotes();
    }

    @Override
    public HandReplayData getHandReplayData() {
        return handReplayData;
    }

    /**
     * The currencies string is split on commas without trimming. For example, "USD,EUR" becomes
     * two codes, while "USD, EUR" yields " EUR", which no code matches in getCurrencies.
     */
    @Override
    public void setSettings(final SettingsData settingsData) {
        this.settingsData = settingsData;
        this.settingsCurrencies = Arrays.asList(this.settingsData.getCurrencies().split(","));
        // The stake filter's thresholds arrive as the JSON list of CurrencyStakesInfo in StakeFilterSetting.
        CurrencyStakesInfo[] stakes = settingsData.getStakeFilterSetting() == null ? null
                : JsonUtil.fromJson(settingsData.getStakeFilterSetting(), CurrencyStakesInfo[].class);
        // When the stake setting is absent, or parses to null, the stake info already in the new
        // SettingsData is kept as received.
        if (stakes != null) {
            settingsData.setStakesInfo(Arrays.asList(stakes));
        }
    }

    /**
     * Reattaches skin settings and themes on every call, because setSettings may have swapped in a
     * SettingsData that lacks them.
     */
    @Override
    public SettingsData getSettings() {
        settingsData.setSkinSettings(skinSettingsData);
        settingsData.setThemes(pokerThemes);
        return settingsData;
    }

    /**
     * An empty list is ignored, keeping the previous currencies. A non-empty list replaces them
     * but leaves defaultCurrency as an old index, which may now point at another currency.
     */
    @Override
    public void setCurrencies(List<CurrencyData> currencies) {
        if(currencies.size() == 0) {
            return;
        }

        currenciesInfoDataList.clear();

        for (CurrencyData currency : currencies) {
            // The symbol is hidden only when the setting asks for it and exactly one currency is
            // supplied. With two currencies, every symbol stays visible.
            boolean hideSymbol = settingsData.shouldHideCurrencySymbol() && currencies.size() == 1;
            currency.setShouldHideRealCurrency(hideSymbol);

            currency.setGlobalShortenNumberEnabled(settingsData.shouldShortenNumbers());
        }

        currenciesInfoDataList.addAll(currencies);
    }

    /**
     * Returns only currencies whose code appears in settingsCurrencies, so before setSettings has
     * run this list is empty.
     */
    @Override
    public List<CurrencyData> getCurrencies() {
        List<CurrencyData> currencies = new ArrayList<>();
        for (CurrencyData currency : currenciesInfoDataList) {
            if (settingsCurrencies.contains(currency.getCode())) {
                currencies.add(currency);
            }
        }
        return currencies;
    }

    /**
     * Stores the position found by indexOf, which relies on CurrencyData equality. A currency not
     * in the list gives -1, the same as having no default.
     */
    @Override
    public void setDefaultCurrency(CurrencyData currencyData) {
        defaultCurrency = currenciesInfoDataList.indexOf(currencyData);
    }

    /**
     * Reads by position, so the result is whatever currency sits at that index in the current
     * list.
     */
    @Override
    public CurrencyData getDefaultCurrency() {
        if (defaultCurrency == NO_DEFAULT_CURRENCY) {
            return null;
        }

        return currenciesInfoDataList.get(defaultCurrency);
    }

    /**
     * The type argument is ignored; the filter always replaces the shared ALL entry.
     */
    @Override
    public void setFilters(final Filters filter, TableType type) {
        filters.put(TableType.ALL.getValue(), filter);
    }

    /**
     * Also ignores the type and returns the ALL entry, matching what isSummaryRespectingFilters
     * uses.
     */
    @Override
    public Filters getFilters(TableType type) {
        return filters.get(TableType.ALL.getValue());
    }

    @Override
    public Map<Integer, Filters> getFilters() {
        return filters;
    }

    @Override
    public void setPlayNowFilters(PlayNowFilters filters) {
        this.playNowFilters = filters;
    }

    @Override
    public PlayNowFilters getPlayNowFilters() {
        return playNowFilters;
    }

    /**
     * Returns every gift for the currency, while getGiftForCurrency below returns only the first.
     */
    @Override
    public List<GiftData> getGiftsForCurrency(final int currency) {
        final List<GiftData> gifts = new ArrayList<>();
        for (GiftData gift : this.gifts) {
            if (gift.getCurrency() == currency) {
                gifts.add(gift);
            }
        }
        return gifts;
    }

    @Override
    public void setGifts(final ArrayList<GiftData> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    @Override
    public void setUserIsInClub(final boolean isInClub) {
        userIsInClub = isInClub;
    }

    @Override
    public boolean isUserInClub() {
        return userIsInClub;
    }

    @Override
    public GiftData getGiftForCurrency(int currency) {
        for (GiftData gift : gifts) {
            if (gift.getCurrency() == currency) {
                return gift;
            }
        }
        return null;
    }

    @Override
    public void setActiveTableDetailsSummariesId(int id) {
        tableDetailsSummariesId = id;
    }

    @Override
    public int getActiveTableDetailsSummariesId() {
        return tableDetailsSummariesId;
    }

    /**
     * Paired with getSeatIdForTable; a second save for the same table overwrites the first.
     */
    @Override
    public void saveSeatIdForTable(int id, int seatId) {
        tableSeatId.put(id, seatId);
    }

    /**
     * Reading removes the entry, so a second call for the same table returns -1.
     */
    @Override
    public int getSeatIdForTable(int id) {
        final Integer value = tableSeatId.remove(id);
        return value == null ? -1 : value;
    }

    /**
     * Both getters run the stored list through the trust, currency and verification checks on each
     * call.
     */
    @Override
    public List<PaymentGatewayData> getDepositGateways() {
        return getGatewaysForTrustLevelAndCurrency(depositGateways);
    }

    @Override
    public List<PaymentGatewayData> getWithdrawGateways() {
        return getGatewaysForTrustLevelAndCurrency(withdrawGateways);
    }

    @Override
    public void setDepositGateways(List<PaymentGatewayData> depositGateways) {
        this.depositGateways.clear();
        this.depositGateways.addAll(depositGateways);
    }

    @Override
    public void setWithdrawGateways(List<PaymentGatewayData> withdrawGateways) {
        this.withdrawGateways.clear();
        this.withdrawGateways.addAll(withdrawGateways);
    }

    @Override
    public void savePlayerLevelStatusForCurrency(int id, PlayerLevelStatusData data) {
        playerStatusLevelData.put(id, data);
    }

    @Override
    public PlayerLevelStatusData getPlayerLevelStatusForCurrency(int currencyId) {
        return playerStatusLevelData.get(currencyId);
    }

    /**
     * Accepted gateways are mutated in place. A gateway with no currency gets the default
     * currency, which may be null; others get their own. Every accepted gateway is stamped with
     * the member's username.
     */
    private List<PaymentGatewayData> getGatewaysForTrustLevelAndCurrency(List<PaymentGatewayData> gateways) {
        List<PaymentGatewayData> resultList = new ArrayList<>();
        for (PaymentGatewayData gateway : gateways) {
            // The checks run left to right with short-circuiting. currencySatisfied can already
            // remove an earlier result entry before verifiedSatisfied is evaluated.
            if (trustLevelSatisfied(gateway.getTrustLevel())
                    && currencySatisfied(gateway, resultList)
                    && verifiedSatisfied(gateway.getOnlyVerified())) {
                if (gateway.getCurrencyId() == NO_DEFAULT_CURRENCY) {
                    gateway.setCurrencyData(getDefaultCurrency());
                } else {
                    gateway.setCurrencyData(getCurrencyForId(gateway.getCurrencyId()));
                }
                gateway.setUsername(memberProfile.getUsername());
                resultList.add(gateway);
            }
        }
        return resultList;
    }

    /**
     * Gateways marked only-verified pass only for a verified member.
     */
    private boolean verifiedSatisfied(boolean onlyVerified) {
        return !onlyVerified || memberProfile.isVerified();
    }

    /**
     * Passes when the gateway's required level is at most the user's level from settings. For
     * example, a gateway needing level 2 passes for a user at level 2 or 3.
     */
    private boolean trustLevelSatisfied(final int trustLevel) {
        final int userTrustLevel = settingsData.getTrustLevel().getValue();
        return trustLevel <= userTrustLevel;
    }

    /**
     * A currency-bound gateway passes only if its currency is known and is the default. A gateway
     * with no currency always reaches the name check. When names collide, a bound entry already in
     * the result blocks the newcomer, while an unbound entry is removed so the newcomer takes its
     * place.
     */
    private boolean currencySatisfied(final PaymentGatewayData gateway, final List<PaymentGatewayData> resultList) {
        // Iterating over a copy lets the loop remove matches from resultList without changing the
        // list being looped over.
        final List<PaymentGatewayData> gatewaysForDuplicationCheck = new ArrayList<>(resultList);

        final boolean isMultiCurrency = gateway.getCurrencyId() != NO_DEFAULT_CURRENCY;
        final boolean hasUnknownCurrency = isMultiCurrency && getCurrencyForId(gateway.getCurrencyId()) == null;
        // getDefaultCurrency() is only reached for a known concrete currency. With no default
        // currency set, no concrete currency counts as the default.
        final boolean notDefaultCurrency = isMultiCurrency && !hasUnknownCurrency
                && (getDefaultCurrency() == null || gateway.getCurrencyId() != getDefaultCurrency().getId());

        if (hasUnknownCurrency || notDefaultCurrency) {
            return false;
        }

        boolean resultCurrencySatisfied = true;

        // Example with default currency 3. If X unbound comes first, it is accepted; X with
        // currency 3 then removes it and is accepted. If X with currency 3 comes first, it is
        // accepted and the unbound X is rejected. Either way the result holds only X with currency
        // 3.
        for (PaymentGatewayData gatewayForDuplicationCheck : gatewaysForDuplicationCheck) {
            if (gatewayForDuplicationCheck.getName().equals(gateway.getName())) {
                if (gatewayForDuplicationCheck.getCurrencyId() != NO_DEFAULT_CURRENCY) {
                    resultCurrencySatisfied = false;
                } else {
                    resultList.remove(gatewayForDuplicationCheck);
                }
            }
        }

        return resultCurrencySatisfied;
    }

    /**
     * Also pushed into the current settings immediately; getSettings reattaches it if settings are
     * replaced later.
     */
    @Override
    public void setSkinSettingsData(SkinSettingsData skinSettingsData) {
        this.skinSettingsData = skinSettingsData;
        this.settingsData.setSkinSettings(skinSettingsData);
    }

    @Override
    public void setAppUpdateData(AppUpdateData appUpdateData) {
        this.appUpdateData = appUpdateData;
    }

    /**
     * The copy is kept for later getSettings calls, while the current settings receive the
     * caller's list directly.
     */
    @Override
    public void setThemes(final List<PokerTheme> pokerThemes) {
        this.pokerThemes.clear();
        this.pokerThemes.addAll(pokerThemes);
        settingsData.setThemes(pokerThemes);
    }

    @Override
    public AppUpdateData getAppUpdateData() {
        return appUpdateData;
    }

    /**
     * Only RING is handled; other types leave their sets untouched. At most the first summary with
     * the id is removed.
     */
    @Override
    public void removeTableSummary(int id, TableType type) {
        if (type == TableType.RING) {
            Iterator<RingSummariesData> iterator = ringSummariesDataSet.iterator();
            while (iterator.hasNext()) {
                RingSummariesData next = iterator.next();
                if (next.getId() == id) {
                    // The loop stops right after removing, so iteration does not continue over the
                    // set that remove(next) has just changed.
                    ringSummariesDataSet.remove(next);
                    break;
                }
            }
        }
    }

    @Override
    public void setVersionLogsData(List<VersionLog> versionLogs) {
        versionLogList.clear();
        versionLogList.addAll(versionLogs);
    }

    @Override
    public List<VersionLog> getVersionLogs() {
        return versionLogList;
    }

    /**
     * Messages accumulate in arrival order until dropData clears them.
     */
    @Override
    public void addLobbyChatMessage(final ChatData chatData) {
        lobbyChatMessages.add(chatData);
    }

    @Override
    public List<ChatData> getLobbyChatMessages() {
        return lobbyChatMessages;
    }

    @Override
    public void setCasinosInfoData(ArrayList<CasinoInfoData> casinosInfoData) {
        casinosInfoResponse.clear();
        casinosInfoResponse.addAll(casinosInfoData);
    }

    @Override
    public List<CasinoInfoData> getCasinosInfo() {
        return casinosInfoResponse;
    }

    /**
     * Constant id, independent of the currencies received from the server.
     */
    @Override
    public int getWorldCurrencyId() {
        return WORLD_CURRENCY;
    }
}

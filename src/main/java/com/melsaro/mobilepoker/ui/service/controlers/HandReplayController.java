/*
 * Plays back a recorded hand on a dedicated table id by feeding its stored events into the normal
 * server-message path. A replay begins when HandReplayData arrives. The currency is found in the
 * events, a replay table is created and made active, and the UI is told to navigate there. After
 * that, play/pause, next and stop drive the event cursor held in PokerData's HandReplayData.
 * Auto-play reposts a Runnable on the Android Handler every 750 ms, and isPlaying is shared
 * between the controls, the Runnable and the skip rule in sendNextEvent.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

import java.util.ArrayList;
import java.util.List;

public class HandReplayController extends DefaultController<HandReplayCallback> {

    // Table id reserved for the replayed hand
    private static final int ID_TABLE_HAND_REPLAY = -11;

    /**
     * Schedules auto-play. The same runnable is posted and removed so that only this controller's
     * steps are cancelled.
     */
    private final Handler handler;

    /**
     * Message types in this list are still sent, but in manual mode they do not count as a step.
     */
    private final List<Integer> ignoreMessages = new ArrayList<>();
    private final PokerData pokerData;
    /**
     * Template of ten null seats; each replay table gets its own new list built from it.
     */
    private final List<PlayerData> defaultPlayerList = new ArrayList<>();

    /**
     * Flipped by play/pause, cleared by next, stop and the end of events.
     */
    private boolean isPlaying = false;

    public HandReplayController(PokerData pokerData, Handler handler) {

        this.pokerData = pokerData;
        this.handler = handler;

        // Message types that are skipped over when stepping through the replay manually
        ignoreMessages.add(22);
        ignoreMessages.add(42);
        ignoreMessages.add(59);
        ignoreMessages.add(46);
        ignoreMessages.add(44);
        ignoreMessages.add(9900);
        ignoreMessages.add(9903);
        ignoreMessages.add(3);
        ignoreMessages.add(81);
        ignoreMessages.add(4);
        ignoreMessages.add(5);
        ignoreMessages.add(6);

        // Ten entries, so a replay table starts with ten empty seat slots.
        int DEFAULT_PLAYERS_SUPPORTED = 10;
        for (int i = 0; i < DEFAULT_PLAYERS_SUPPORTED; i++) {
            defaultPlayerList.add(null);
        }
    }

    /**
     * Acts only when no positive table id is active. It cancels pending auto-play steps and
     * rewinds the replay events; isPlaying is left as it is.
     */
    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
        if (pokerData.getActiveTableId() <= 0) {
            handler.removeCallbacks(runnable);
            resetEventsPosition();
        }
    }

    /**
     * A non-zero error does nothing. Otherwise the currency id comes from the events, and
     * getCurrencyIdFromEvents throws if no currency event exists. An id that PokerData does not
     * know is reported as a HAND_REPLAY_START_ERROR broadcast instead of starting the replay.
     */
    @Override
    protected void handleHandReplayData(HandReplayData handReplayData) {
        if (handReplayData.getError() == 0) {
            int currencyId = getCurrencyIdFromEvents(handReplayData);
            if (pokerData.getCurrencyForId(currencyId) != null) {
                startHandReplay(currencyId);
            } else {
                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.HAND_REPLAY_START_ERROR.getValue());
                ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
            }
        }
    }

    /**
     * Applies only to positive tournament ids while the replay table is active. The id is stored
     * on the table, and the currency is marked as a tournament currency if the table is a
     * tournament or a replay of one.
     */
    @Override
    protected void handleInfoTournament(InfoTournamentData infoTournamentData) {
        if (infoTournamentData.getTournamentId() > 0) {
            TableData tableData = pokerData.getActiveTable();
            if (tableData.getTableInformation().getId() == ID_TABLE_HAND_REPLAY) {
                tableData.getTableInformation().setIdTournament(infoTournamentData.getTournamentId());
                tableData.getCurrencyData().setTournament(tableData.isTournament() || tableData.isHandReplayOfTournament());
            }
        }
    }

    /**
     * The state is toggled before notifying, so callbacks see the new state. Example: paused, then
     * a press sets isPlaying to true, posts the runnable and calls onHandReplayPlay.
     */
    @Override
    protected void handleHandReplayPlayPause() {
        onPlayPause();
        HandReplayCallback callback;
        while ((callback = super.iterate()) != null) {
            if (!isPlaying) {
                callback.onHandReplayPaused();
            } else {
                callback.onHandReplayPlay();
            }
        }
    }

    /**
     * Stepping always leaves auto-play, which also turns on the skipping of ignored types for this
     * step.
     */
    @Override
    protected void handleHandReplaySkipNext() {
        onNext();
        HandReplayCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onHandReplayNext();
        }
    }

    /**
     * Callbacks are notified after playback is stopped and the table is reset.
     */
    @Override
    protected void handleHandReplayStop() {
        onStop();
        HandReplayCallback callback;
        while ((callback = super.iterate()) != null) {
            callback.onHandReplayStopped();
        }
    }


    /**
     * The table is stored under the replay id and made active before the navigate and switch-table
     * requests go out on the local message handler.
     */
    private void createActiveHandReplayTable(int currencyId) {
        TableData tableData = createTableForHandReplay(currencyId);
        pokerData.addTable(ID_TABLE_HAND_REPLAY, tableData);
        pokerData.setActiveTableId(ID_TABLE_HAND_REPLAY);

        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSwitchTableRequest.create(ID_TABLE_HAND_REPLAY));
    }

    /**
     * Returns the currency id of the first event of type 9903, parsed as InfoCurrencyData. An
     * event list with no such event throws IllegalStateException, which names the hand number.
     */
    private int getCurrencyIdFromEvents(HandReplayData handReplayData) {
        for (ServerMessageData data : handReplayData.getEvents()) {
            if (data.getMsgType() == 9903) {
                InfoCurrencyData infoCurrencyData = InfoCurrencyData.getInstance(data);
                return infoCurrencyData.getCurrencyData().getId();
            }
        }
        throw new IllegalStateException("No currency in hand replay events! handId = " + handReplayData.getHandNumber());
    }

    /**
     * The summaries carry only the currency. getTableDataForce is given them for the replay id,
     * and the seats and id are then reset on the table it returns.
     */
    private TableData createTableForHandReplay(int currencyId) {
        TableSummariesData summariesData = new HandReplaySummariesData();
        ((HandReplaySummariesData) summariesData).setCurrency(currencyId);
        TableData tableData = pokerData.getTableDataForce(ID_TABLE_HAND_REPLAY, summariesData);

        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(ID_TABLE_HAND_REPLAY);

        return tableData;
    }

    /**
     * Clears seats back to the ten-null template and restores the id on the existing replay table;
     * it does not create one.
     */
    private void resetTable() {
        TableData tableData = pokerData.getTableData(ID_TABLE_HAND_REPLAY);
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(ID_TABLE_HAND_REPLAY);
    }


    /**
     * Rewinds first, so a new replay starts from the first event.
     */
    private void startHandReplay(int currencyId) {
        resetEventsPosition();
        createActiveHandReplayTable(currencyId);
    }

    private void onNext() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
        sendNextEvent();
    }

    private void onPlayPause() {
        isPlaying = !isPlaying;
        if (isPlaying) {
            handler.post(runnable);
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    private void onStop() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
        resetEventsPosition();
        resetTable();
    }

    /**
     * Wraps one event in a single-item ServerMessageResponse and passes it to the server message
     * handler as SERVER_MESSAGE, so it is handled like live server traffic.
     */
    private void sendServerMessage(ServerMessageData data) {
        ServerMessageResponse smr = new ServerMessageResponse();

        List<ServerMessageData> list = new ArrayList<>();
        list.add(data);

        smr.setData(list);

        MessageHandlerProvider.getMessageHandler().handleMessage(smr, ResponseType.SERVER_MESSAGE);
    }

    /**
     * Returns false when there is no replay data or no event left. Each event is rebuilt as a new
     * ServerMessageData with its table id set to the replay table before it is sent. While
     * playing, exactly one event is sent per call. While paused, an ignored type is sent and the
     * call recurses. Example: next events of type 22 then 1000 (not ignored) are both sent, and
     * true is returned.
     */
    private boolean sendNextEvent() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            ServerMessageData messageToSend = handReplayData.getNextEvent();

            if (messageToSend != null) {
                ServerMessageData data = new ServerMessageData(messageToSend);
                // The type is checked before the table id is changed; the stored event itself
                // never has setIdTable called on it.
                boolean ignoreMessage = ignoreMessages.contains(data.getMsgType());
                data.setIdTable(ID_TABLE_HAND_REPLAY);
                sendServerMessage(data);

                if (ignoreMessage && !isPlaying) {
                    return sendNextEvent();
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    private void resetEventsPosition() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            handReplayData.resetEventsPosition();
        }
    }

    /**
     * Sends one event per run and reposts itself after 750 ms. When sendNextEvent returns false,
     * isPlaying is cleared and nothing more is posted.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sendNextEvent()) {
                handler.postDelayed(runnable, 750);
            } else {
                isPlaying = false;
            }
        }
    };
}

/*
 * Registers a recording ActionController behind a ServiceActionReceiver on the local broadcast
 * manager, feeds ServerMsg frames through the app's message handler, and runs the main looper so
 * the broadcasts are delivered; each test then checks which actions arrived and with what data.
 */
package com.melsaro.mobilepoker.communication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MoveToPotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.WinnerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;
import com.melsaro.mobilepoker.util.JsonUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ServerMsg frame goes the way MessageHandlerService sends it (MessageHandlerImpl, then
 * ServerMessageHandlerImpl) into the broadcasts a ServiceActionReceiver hands its controllers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerMessageBroadcastTest {

    /**
     * Keyed by action name, so a later broadcast of the same action replaces an earlier one;
     * insertion order is kept for the key-set check.
     */
    private final Map<String, Serializable> received = new LinkedHashMap<>();
    private ServiceActionReceiver receiver;

    @Before
    public void registerReceiver() {
        ActionController recorder = new ActionController() {
            @Override
            public void handleAction(String action, Serializable data) {
                received.put(action, data);
            }

            // Local actions are ignored here; only service actions are recorded.
            @Override
            public void handleLocalAction(String action, Serializable data) {
            }
        };
        receiver = new ServiceActionReceiver(Collections.singletonList(recorder));
        // Registered with the receiver's own intent filter, so it gets exactly the actions that
        // filter lists.
        LocalBroadcastManager.getInstance(PokerApplication.getContext()).registerReceiver(
                receiver, ServiceActionReceiver.createServiceReceiverIntentFilter());
    }

    @After
    public void unregisterReceiver() {
        // Unregistered after each test so no receiver outlives its test and collects another
        // test's broadcasts.
        LocalBroadcastManager.getInstance(PokerApplication.getContext()).unregisterReceiver(receiver);
    }

    private void receive(String items) {
        // Wraps the item objects in a ServerMsg envelope; single quotes become double quotes so
        // the items can be written without escapes.
        String frame = "{\"Response\":\"ServerMsg\",\"ServerMsg\":[" + items.replace('\'', '"') + "]}";
        MessageResponse response = JsonUtil.fromJson(frame, MessageResponse.class);
        // The handler gets both the parsed response and the type taken from the raw frame, the
        // pair it dispatches on.
        MessageHandlerProvider.getMessageHandler().handleMessage(response, response.getMessageType(frame));
        // Local broadcasts are posted to the paused main looper, so nothing reaches the receiver
        // until idle() runs the queued work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bidPotAndWinnerReachTheTableActions() {
        // Four items in one frame; the asserts below show that each reaches its own action with
        // table 101 and player 7.
        receive("{'MsgType':16,'IdTable':101,'IdPlayer':7,'Value':50,'Value2':950},"
                + "{'MsgType':27,'IdTable':101,'Pots':[{'Amount':100}]},"
                + "{'MsgType':30,'IdTable':101,'Pot':{'IndexPot':0,'Winners':[{'IdPlayer':7,'MoneyWin':100}]}},"
                + "{'MsgType':32,'IdTable':101,'IdPlayer':7,'Value':100,'Value2':1050}");

        PlayerBidActionData call = (PlayerBidActionData) received.get(ServiceActionReceiver.BID_CALL_ACTION);
        assertEquals(101, call.getTableId());
        assertEquals(7, call.getPlayerId());
        assertEquals(50, call.getMoneyBet());
        assertEquals(950, call.getPlayerBalance());

        MoveToPotData moved = (MoveToPotData) received.get(ServiceActionReceiver.MOVE_TO_POT_ACTION);
        assertEquals(101, moved.getIdTable());
        assertEquals(100, moved.getPots().get(0).getAmount());

        PotData pot = (PotData) received.get(ServiceActionReceiver.POT_RESULT_ACTION);
        assertEquals(101, pot.getTableId());
        assertEquals(100, pot.getWinnersResult().get(0).getMoneyWin());

        WinnerData winner = (WinnerData) received.get(ServiceActionReceiver.WINNER_BY_STRONGEST_HAND_ACTION);
        assertEquals(7, winner.getIdPlayer());
        assertEquals(100, winner.getMoneyWin());
        assertEquals(1050, winner.getBalance());
    }

    @Test
    public void errorItemWithKnownCodeReachesErrorAction() {
        int code = ErrorType.LOGIN_WRONG_PASSWORD.getValue();
        // The code is taken from the ErrorType enum rather than written out, so the test follows
        // that enum's value.
        receive("{'MsgType':1300,'Value':" + code + ",'Text':'Wrong password'}");
        ErrorData error = (ErrorData) received.get(ServiceActionReceiver.ERROR_ACTION);
        assertEquals(code, error.getErrorCode());
        assertEquals("Wrong password", error.getErrorText());

        // a failed login (connect response with a known code) is reported as the error alone
        received.clear();
        receive("{'MsgType':2001,'Value':" + code + ",'IdPlayer':0}");
        // Comparing key sets proves that no action other than ERROR_ACTION was broadcast for this
        // item.
        assertEquals(Collections.singleton(ServiceActionReceiver.ERROR_ACTION), received.keySet());
    }
}

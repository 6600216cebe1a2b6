/*
 * Checks that a logged-in user gets the session back, unaided, after a dropped socket and after a
 * return to the login screen. Both tests log in through LobbyJobTest.logIn, then break or leave
 * the session and wait for it to come back. The shared host is stopped after each one.
 */
package com.melsaro.mobilepoker.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.host.AppHost;
import com.melsaro.mobilepoker.ui.LobbyActivity;
import com.melsaro.mobilepoker.ui.LoginActivity;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lost connection with the automatic login again, and a kept session. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

    private final AppHost host = new AppHost();

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void reconnectsAndLogsInAgain() throws Exception {
        LobbyJobTest.logIn(host);
        // Kept so the later wait can tell a new socket from the one about to be closed.
        WebSocket lost = WebSocketClient.getInstance();
        String connecting = host.current().getString(R.string.connecting_to_server);
        // Closing the underlying socket drops the link without a logout, so only the reconnect
        // path can bring it back.
        lost.getSocket().close();
        assertTrue(host.waitUntil(() -> host.texts().contains(connecting), 10));
        // Passes only when the connecting text is gone and a different socket is open; on failure,
        // the host's description becomes the message.
        assertTrue(host.describe(), host.waitUntil(() -> !host.texts().contains(connecting)
                && WebSocketClient.getInstance() != lost && WebSocketClient.getInstance().getState() == WebSocketState.OPEN, 20));
        // A chat line sent and shown again proves the new socket is logged in, not only open.
        host.clickView(R.id.lobbyChatIcon);
        host.typeText(R.id.messageEditText, "back again");
        host.clickView(R.id.sendButton);
        assertTrue(host.waitUntil(() -> host.texts().contains("back again"), 10));
    }

    @Test
    public void loginScreenResumesTheSession() throws Exception {
        LobbyActivity lobby = LobbyJobTest.logIn(host);
        lobby.startActivity(new Intent(lobby, LoginActivity.class));
        // The lobby must be a new one, not the old instance.
        assertTrue(host.waitUntil(() -> host.current() instanceof LobbyActivity && host.current() != lobby, 10));
    }
}

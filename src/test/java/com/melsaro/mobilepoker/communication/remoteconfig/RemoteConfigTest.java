/*
 * Tests how GameService and RemoteConfig choose the server to connect to. One test starts the real
 * service against the local stub server and waits for the socket to open. The other replaces
 * FirebaseRemoteConfig with a Robolectric shadow whose fetch and activate succeed at once, and
 * whose release config string is edited for each call.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.stubserver.StubPokerServer;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.function.UnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * The started service loads local_config and opens its socket on that URI and port, where the
     * stand-in server (started here unless a test before started it) accepts the upgrade.
     */
    @Test
    public void serviceConnectsToTheBundledServer() throws Exception {
        // Connecting to 8787 succeeds only when a server already listens there; a refused
        // connection starts one from the stub data file, and a server that is already running is
        // reused.
        try (Socket probe = new Socket("localhost", 8787)) {
            probe.getPort();
        } catch (IOException none) {
            StubPokerServer.launch(8787, new File("stubs/poker-server/data.json"));
        }
        ServiceController<GameService> service = Robolectric.buildService(GameService.class).create();
        // The socket opens on another thread, while the service's main-looper work runs only when
        // the looper is idled, so the loop alternates idling with 20 ms sleeps for up to ten
        // seconds.
        for (long end = System.currentTimeMillis() + 10_000; !isOpen() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(isOpen());
        assertEquals("ws://localhost:8787/", WebSocketClient.getInstance().getURI().toString());
        service.destroy();
    }

    private static boolean isOpen() {
        WebSocket socket = WebSocketClient.getInstance();
        // getInstance may be null before the service has made the client, so null counts as not
        // open.
        return socket != null && socket.getState() == WebSocketState.OPEN;
    }

    /**
     * A fetched config is used when complete; one without a server URI gives way to the bundled
     * one, port included.
     */
    @Test
    @Config(instrumentedPackages = "com.google.firebase.remoteconfig", shadows = RemoteConfigTest.ServedConfig.class)
    public void fetchedConfigWithoutServerUriFallsBackToTheBundledOne() {
        // In the first call the served config keeps its server URI with only the host changed, so
        // the fetched values are used. In the second call the serverURI entry is removed and the
        // port is changed to 9999, yet the result keeps the bundled URI and port 8787, so the
        // fetched port is not used either.
        assertEquals("ws://remote:8787", serverAfterFetch(json -> json.replace("ws://localhost", "ws://remote")));
        assertEquals("ws://localhost:8787", serverAfterFetch(json ->
                json.replace("\"serverURI\":\"ws://localhost\",", "").replace("8787", "9999")));
    }

    private static String serverAfterFetch(UnaryOperator<String> served) {
        ServedConfig.served = served;
        boolean[] fetched = {false};
        // The constructor's callback sets the flag, which has to be set once the main looper has
        // been idled and the completion listeners of the tasks have run.
        RemoteConfig config = new RemoteConfig(() -> fetched[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fetched[0]);
        return config.getServerUri() + ":" + config.getServerPort();
    }

    /**
     * Stands in for a reachable remote config server: fetch succeeds and, once activated,
     * remoteConfig_release is the bundled value as edited by {@code served}.
     */
    @Implements(FirebaseRemoteConfig.class)
    public static class ServedConfig {
        /**
         * Static because Robolectric creates the shadow instance itself; serverAfterFetch sets the
         * edit before it builds RemoteConfig.
         */
        static UnaryOperator<String> served;
        @RealObject private FirebaseRemoteConfig real;
        private boolean activated;

        @Implementation
        protected Task<Void> reset() {
            activated = false;
            // A @Direct reflector call runs the real FirebaseRemoteConfig method instead of this
            // shadow, so the bundled defaults still load.
            return reflector(Bundled.class, real).reset();
        }

        @Implementation
        protected Task<Void> fetch(long seconds) {
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Boolean> activate() {
            activated = true;
            return Tasks.forResult(true);
        }

        @Implementation
        protected String getString(String key) {
            String value = reflector(Bundled.class, real).getString(key);
            // The value is edited only after activate and only for remoteConfig_release; before
            // activation every key returns the bundled value.
            return activated && key.equals("remoteConfig_release") ? served.apply(value) : value;
        }
    }

    @ForType(FirebaseRemoteConfig.class)
    interface Bundled {
        @Direct
        Task<Void> reset();

        @Direct
        String getString(String key);
    }
}

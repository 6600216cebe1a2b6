/*
 * Keeps one process-wide WebSocket to the poker server, built lazily from the RemoteConfig passed
 * to connect(). It turns the socket's lifecycle into ErrorData broadcasts on the gameservice
 * ERROR_ACTION. connect() must run before anything that needs the config: it stores the config,
 * drops a closed or closing socket, and starts an asynchronous connect with a fresh listener.
 * Incoming text goes to MessageHandlerService, and a successful connect sends a check-in request.
 * On disconnect the listener clears the shared socket, so the next connect() builds a new one from
 * the latest config.
 */
package com.melsaro.mobilepoker.communication.server.websocket;

import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.melsaro.mobilepoker.PokerApplication;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckinRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.services.MessageHandlerService;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.util.LoggingUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Hold instance of {@link WebSocket}. Handle opening connection to server. Can be connected to server using {@link #connect(RemoteConfig)} method.
 * Listen to some events like {@link WebSocket#addListener(WebSocketListener)}
 */

public class WebSocketClient {

    private static final String TAG = WebSocketClient.class.getSimpleName();

    /**
     * Volatile so that the unsynchronized first read in getInstance sees a fully built socket. The
     * field is null before first use and again after clearInstance.
     */
    private static volatile WebSocket INSTANCE;
    /**
     * Read only when a socket is created, so a new config takes effect only after the current
     * socket has been cleared.
     */
    private static volatile RemoteConfig remoteConfig;

    /**
     * Double-checked locking on the class monitor, the same lock onDisconnected takes before
     * clearing. Returns null when create() fails, and the next call tries again.
     */
    public static WebSocket getInstance() {
        if (INSTANCE == null) {
            synchronized (WebSocketClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = create();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Its opening connection with webSocket
     *
     * @param config
     */
    public static void connect(RemoteConfig config) {
        try {
            // Stored before the first getInstance call below, because create() reads it.
            remoteConfig = config;
            // A closed or closing socket is detached and dropped, so the getInstance calls that
            // follow create a new socket for the connect below.
            if (getInstance().getState() == WebSocketState.CLOSED || getInstance().getState() == WebSocketState.CLOSING) {
                getInstance().clearListeners();
                clearInstance();

                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.CONNECTION_LOST.getValue());
                ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
            }

            // A brand-new socket is in neither state, so CONNECTION_LOST is broadcast before every
            // fresh connect, including the first. An OPEN or CONNECTING socket is left untouched,
            // so repeated calls while connected do nothing.
            if (getInstance().getState() != WebSocketState.OPEN && getInstance().getState() != WebSocketState.CONNECTING) {
                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.CONNECTION_LOST.getValue());
                ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
                // Clearing first leaves exactly one WebSocketListener attached.
                getInstance().clearListeners();
                getInstance().addListener(new WebSocketListener());
                // Returns at once; the outcome is reported to the listener callbacks.
                getInstance().connectAsynchronously();
            }
        } catch (Exception e) {
            // Any failure here, including a null socket from create(), is only logged; no error
            // broadcast is sent.
            Log.e(TAG, "Cannot connect web socket", e);
        }
    }

    private static WebSocket create() {
        try {
            // A null remoteConfig throws NullPointerException here, which is caught below and
            // makes create() return null.
            String uri = remoteConfig.getServerUri()
                    + ":"
                    + remoteConfig.getServerPort();
            final long pingInterval = remoteConfig.getServerPingInterval();
            WebSocket client = new WebSocketFactory().createSocket(uri).setPingInterval(pingInterval);

            return client;
        } catch (IOException | NullPointerException ioe) {
            Log.e(TAG, "Failed to getInstance web socket client!", ioe);
            return null;
        }
    }

    /**
     * Unless the socket is OPEN, the text is dropped without notice and nothing is queued.
     */
    public static void sendText(String text) {
        if (getInstance() != null && getInstance().getState() == WebSocketState.OPEN) {
            getInstance().sendText(text);
        }
    }

    public static void disconnect() {
        if (getInstance() != null) {
            getInstance().disconnect();
        }
    }

    /**
     * This getter and the two below require connect() to have stored a config; otherwise they
     * throw NullPointerException.
     */
    public static String getServerHttp() {
        return remoteConfig.getServerHttp();
    }

    public static String getThemeAssetsServer() {
        return remoteConfig.getThemesAssetsServer();
    }

    public static String getCasinoAssetsServer() {
        return remoteConfig.getCasinoAssetsServer();
    }

    private static void clearInstance() {
        INSTANCE = null;
    }


    private static class WebSocketListener extends WebSocketAdapter {

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            // Every connection, first or later, begins with a check-in, sent before the
            // RECONNECTED broadcast.
            MessageHandlerProvider.getMessageHandler().sendMessage(CheckinRequest.create(PokerApplication.getContext(),
                    remoteConfig.getPlatformVersion(), remoteConfig.getSkinName()));
            ErrorData errorData = new ErrorData();
            errorData.setErrorCode(ErrorType.RECONNECTED.getValue());
            ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            try {
                LoggingUtil.log(TAG, text);
                // Parsing and handling run in MessageHandlerService, off the socket's thread. If
                // the service cannot be started, the failure is logged and the message is lost.
                MessageHandlerService.startMessageHandlerService(PokerApplication.getContext(), text);
            } catch (Exception e) {
                Log.e(TAG, "Cannot handle received message!", e);
            }
        }

        @Override
        public void onError(WebSocket websocket, WebSocketException cause) {
            // Reported as SOCKET_EXCEPTION. The shared socket is not cleared here; that happens in
            // onDisconnected.
            Log.e(TAG, "WebSocket exception occurred! code: " + cause.getError(), cause);

            ErrorData errorData = new ErrorData();
            errorData.setErrorCode(ErrorType.SOCKET_EXCEPTION.getValue());

            ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            // Clears the shared instance so the next connect() builds a new socket. The field is
            // only cleared while it still points at this socket.
            websocket.clearListeners();
            // Uses the same monitor as getInstance, so the check and clear cannot interleave with
            // the creation of a replacement socket.
            synchronized (WebSocketClient.class) {
                if (INSTANCE == websocket) {
                    clearInstance();
                }
            }

            ErrorData errorData = new ErrorData();
            // A close started by the server becomes DISCONNECTED_BY_SERVER. Anything else,
            // including a local disconnect(), becomes CONNECTION_LOST.
            if (closedByServer) {
                Log.d(TAG, "Closed by server");
                errorData.setErrorCode(ErrorType.DISCONNECTED_BY_SERVER.getValue());
                ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
            } else {
                errorData.setErrorCode(ErrorType.CONNECTION_LOST.getValue());
                ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
            }
        }

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);
        }

        @Override
        public void onUnexpectedError(WebSocket websocket, WebSocketException cause) {
            // Only logged; no broadcast is sent and the shared socket is kept.
            Log.d(TAG, "Unexpected error occurred!");
        }
    }
}

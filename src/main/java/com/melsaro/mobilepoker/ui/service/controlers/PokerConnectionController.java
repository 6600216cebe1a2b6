/*
 * Drives the connection lifecycle: it stores login credentials and reacts to error codes by
 * marking the connection lost, retrying, logging in again or failing the login. It also broadcasts
 * UI error codes on one fixed action string. A reconnect goes through RemoteConfig:
 * fetchFromRemote() is called, and when the fetch completes, onFetchComplete() opens the WebSocket
 * with that config. The retry counter and the one-shot socket-error flag are state shared by the
 * CONNECTION_LOST, RECONNECTED and SOCKET_EXCEPTION branches.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;
import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLoginData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLoginRequest;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfigFetchListener;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class PokerConnectionController extends DefaultController<Callback> implements RemoteConfigFetchListener {
    /**
     * Cap on reconnect attempts; CONNECTION_LOST retries while currentRetry <= 5, so six fetches
     * (counts 0 through 5) can start before RECONNECTED resets the count.
     */
    private static final int RETRY_NUMBER = 5;
    private final PokerConnection pokerConnection;
    private final RemoteConfig remoteConfig;
    private final Context context;

    /**
     * Counts reconnect attempts since the last RECONNECTED error; only that branch sets it back to
     * 0.
     */
    private int currentRetry = 0;
    /**
     * Once set it stays true, so socketException() broadcasts at most once for the life of this
     * controller.
     */
    private boolean retryErrorHandled = false;


    public PokerConnectionController(Context context, PokerConnection pokerConnection) {
        this.pokerConnection = pokerConnection;
        // The controller registers itself as the fetch listener, which is how onFetchComplete()
        // gets called after a fetch.
        this.remoteConfig = new RemoteConfig(this);
        this.context = context;
    }

    @Override
    protected void handleLogin(LocalLoginData localMessage) {
        pokerConnection.setCredentials(localMessage.getUsername(), localMessage.getPassword(), localMessage.getLoginType());
        pokerConnection.loginStarted();
    }

    @Override
    protected void handleAppReadyToUse() {
        // An empty or null stored username means nobody is logged in; either way the connection is
        // then reported as retrieved.
        boolean userIsLoggedIn = !TextUtils.isEmpty(pokerConnection.getCredentials().getUsername());
        pokerConnection.setUserIsLoggedIn(userIsLoggedIn);
        connectionRetrieved();
    }

    @Override
    protected void handleLogout() {
        // Only broadcasts the UI code; credentials and login state are cleared in the
        // DISCONNECTED_BY_SERVER branch of handleError, not here.
        disconnectedByServer();
    }

    @Override
    public void onFetchComplete() {
        WebSocketClient.connect(remoteConfig);
    }

    @Override
    protected void handleError(ErrorData errorData) {
        ErrorType errorType = ErrorType.getByValue(errorData.getErrorCode());
        switch (errorType) {
            case DISCONNECTED_BY_SERVER:
                pokerConnection.setUserIsLoggedIn(false);
                // After clearing credentials, control falls through, so a server disconnect also
                // runs the connection-lost and retry steps below.
                pokerConnection.setCredentials(null, null, null);
                // intentional fallthrough
            case CONNECTION_LOST:
                // The lost broadcast runs only while the connection is marked alive; before it, a
                // first login still in progress (not a re-login) is marked failed.
                if (pokerConnection.isConnectionAlive()) {
                    if (pokerConnection.getLoginStatus() == PokerConnectionImpl.LoginStatus.LOGIN_STATUS_IN_PROGRESS) {
                        if (!pokerConnection.isReLogin()) {
                            pokerConnection.loginFailed();
                        }
                    }
                    connectionLost();
                }
                if (AndroidUtil.isNetworkAvailable(context)) {
                    // With no network nothing is retried. Example: with currentRetry at 5 the
                    // check passes, a sixth fetch starts and the count becomes 6; later losses
                    // start no fetch until RECONNECTED.
                    if (currentRetry <= RETRY_NUMBER) {
                        pokerConnection.reconnecting();
                        remoteConfig.fetchFromRemote();
                        currentRetry++;
                    }
                }
                break;
            case NETWORK_AVAILABLE:
                // A network-available event starts a fetch only when the connection is not alive,
                // and it neither checks nor raises the retry counter.
                if (!pokerConnection.isConnectionAlive()) {
                    pokerConnection.reconnecting();
                    remoteConfig.fetchFromRemote();
                }
                break;
            case RECONNECTED:
                // Resetting here restores the full retry budget for the next loss;
                // retryErrorHandled is not reset.
                currentRetry = 0;
                if (pokerConnection.isReconnecting()) {
                    // A logged-in user is logged in again through a local login request built from
                    // the stored credentials; otherwise the UI is told the connection is back.
                    if (pokerConnection.isUserLoggedIn()) {
                        // auto login
                        MessageHandlerProvider.getLocalMessageHandler()
                                .sendMessage(LocalLoginRequest.create(pokerConnection.getCredentials().getUsername(),
                                                                      pokerConnection.getCredentials().getPassword(),
                                                                      pokerConnection.getCredentials().getLoginType()));
                    } else {
                        connectionRetrieved();
                    }
                }
                break;
            case SOCKET_EXCEPTION:
                // The socket error reaches the UI only once the retries are used up (currentRetry
                // at least 5), and only the first time.
                if (currentRetry >= RETRY_NUMBER) {
                    if (!retryErrorHandled) {
                        retryErrorHandled = true;
                        socketException();
                    }
                }
                break;
            case ACCOUNT_NOT_VERIFIED:
            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
            case LOGIN_BLACK_LIST:
            case LOGIN_USER_NOT_FOUND:
            case LOGIN_WRONG_PASSWORD:
            case LOGIN_EMAIL_NOT_CONFIRMED:
            case LOGIN_ACCOUNT_LOCKED:
            case LOGIN_RESTRICTED_ACCOUNT:
            case LOGIN_SELF_EXCLUSION:
            case CONNECTION_FROM_ANOTHER_DEVICE:
                // Each of these login rejections marks the login as failed; LOGIN_SELF_EXCLUSION
                // is handled here too.
                pokerConnection.loginFailed();
                break;
            default:
                break;
        }
    }

    /**
     * The four broadcast helpers each send an ErrorData that carries only a UI error code, on the
     * same action string.
     */
    private void disconnectedByServer() {
        ErrorData data = new ErrorData();
        data.setErrorCode(ErrorType.DISCONNECTED_BY_SERVER_UI.getValue());
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    /**
     * Updates the connection state before the UI is told.
     */
    private void connectionLost() {
        pokerConnection.connectionLost();
        ErrorData data = new ErrorData();
        data.setErrorCode(ErrorType.CONNECTION_LOST_UI.getValue());
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    private void connectionRetrieved() {
        pokerConnection.connectionRetrieved();
        ErrorData data = new ErrorData();
        data.setErrorCode(ErrorType.CONNECTION_RETRIEVED_UI.getValue());
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }

    private void socketException() {
        ErrorData data = new ErrorData();
        data.setErrorCode(ErrorType.SOCKET_EXCEPTION_UI.getValue());
        ServiceActionReceiver.sendBroadcast(data, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
    }
}

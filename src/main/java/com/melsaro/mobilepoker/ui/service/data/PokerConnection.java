/*
 * Declares the connection and login state that GameService hands to screens: socket status
 * changes, stored credentials, login progress and a re-login flag, with getters whose types are
 * nested in PokerConnectionImpl.
 */
package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

public interface PokerConnection {
	void connectionLost();

	void connectionRetrieved();

	void reconnecting();

	boolean isConnectionAlive();

	boolean isReconnecting();

	void setCredentials(String login, String password, LoginMessageData.LoginType type);

	PokerConnectionImpl.Credentials getCredentials();

	boolean isUserLoggedIn();

	boolean isUserLoggingIn();

	void setUserIsLoggedIn(boolean isUserLoggedIn);

	void loginStarted();

	void loginFailed();

	PokerConnectionImpl.LoginStatus getLoginStatus();

	boolean isReLogin();
}

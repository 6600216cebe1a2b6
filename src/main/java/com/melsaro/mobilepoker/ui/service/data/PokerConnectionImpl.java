/*
 * Keeps connection state and login state as two independent enum fields, plus one Credentials
 * object. Each transition method overwrites its field, and each boolean query compares that field
 * with one value. A successful login marks the stored credentials as confirmed. isReLogin reports
 * that flag, and no method here clears it.
 */
package com.melsaro.mobilepoker.ui.service.data;

import com.melsaro.mobilepoker.communication.server.messages.data.LoginMessageData;

public class PokerConnectionImpl implements PokerConnection {
	/**
	 * A new instance starts disconnected and logged out; only connectionRetrieved makes
	 * isConnectionAlive true.
	 */
	private ConnectionStatus connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
	private LoginStatus loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
	/**
	 * The same object lives as long as this one: setCredentials overwrites its fields in place and
	 * getCredentials returns this reference, so holders see later changes.
	 */
	private final Credentials credentials = new Credentials();

	@Override
	public void connectionLost() {
		connectionStatus = ConnectionStatus.CONNECTION_STATUS_DISCONNECTED;
	}

	@Override
	public void connectionRetrieved() {
		connectionStatus = ConnectionStatus.CONNECTION_STATUS_CONNECTED;
	}

	@Override
	public void reconnecting() { connectionStatus = ConnectionStatus.CONNECTION_STATUS_RECONNECTING; }

	@Override
	public boolean isConnectionAlive() {
		return connectionStatus == ConnectionStatus.CONNECTION_STATUS_CONNECTED;
	}

	@Override
	public boolean isReconnecting() { return connectionStatus == ConnectionStatus.CONNECTION_STATUS_RECONNECTING; }

	@Override
	public void setCredentials(String username, String password, LoginMessageData.LoginType loginType) {
		credentials.password = password;
		credentials.username = username;
		credentials.loginType = loginType;
	}

	@Override
	public Credentials getCredentials() {
		return credentials;
	}

	@Override
	public boolean isUserLoggedIn() {
		return loginStatus == LoginStatus.LOGIN_STATUS_LOGGED_IN;
	}

	@Override
	public boolean isUserLoggingIn() {
		return loginStatus == LoginStatus.LOGIN_STATUS_IN_PROGRESS;
	}

	@Override
	public void setUserIsLoggedIn(boolean isUserLoggedIn) {
		// Only the true branch confirms credentials; logging out keeps the confirmation, which is
		// why isReLogin can be true while logged out.
		if (isUserLoggedIn){
			credentials.credentialsConfirmed = true;
			loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_IN;
		}else{
			loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
		}
	}

	@Override
	public void loginStarted() {
		loginStatus = LoginStatus.LOGIN_STATUS_IN_PROGRESS;
	}

	@Override
	public void loginFailed() {
		// Same resulting state as setUserIsLoggedIn(false), but reached from the in-progress
		// state.
		loginStatus = LoginStatus.LOGIN_STATUS_LOGGED_OUT;
	}

	@Override
	public LoginStatus getLoginStatus() {
		return loginStatus;
	}

	@Override
	public boolean isReLogin() { return credentials.credentialsConfirmed; }

	/**
	 * Private, so callers see connection state only through isConnectionAlive and isReconnecting.
	 */
	private enum ConnectionStatus {
		CONNECTION_STATUS_CONNECTED,
		CONNECTION_STATUS_DISCONNECTED,
		CONNECTION_STATUS_RECONNECTING
	}

	public enum LoginStatus {
		LOGIN_STATUS_IN_PROGRESS,
		LOGIN_STATUS_LOGGED_IN,
		LOGIN_STATUS_LOGGED_OUT
	}

	public static final class Credentials {
		private String username;
		private String password;
		private LoginMessageData.LoginType loginType;
		/**
		 * Set only by setUserIsLoggedIn(true), and nothing here resets it.
		 */
		private boolean credentialsConfirmed = false;

		public String getUsername() {
			return username;
		}

		public String getPassword() {
			return password;
		}

		public LoginMessageData.LoginType getLoginType() {
			return loginType;
		}
	}
}

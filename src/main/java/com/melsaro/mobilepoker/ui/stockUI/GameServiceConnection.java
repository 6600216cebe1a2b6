/*
 * Binds an activity to the local GameService and passes the bound service's PokerData and
 * PokerConnection to one listener. startConnection stores the listener, clears the stop flag and
 * binds with BIND_AUTO_CREATE. When the binder arrives, the service receives this object's
 * Callback and the listener is notified. stopConnection sets forceStop, unregisters the callback,
 * notifies and drops the listener, and unbinds. Each stopConnection needs an earlier
 * startConnection, because Android throws when a ServiceConnection that was never bound is
 * unbound.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

class GameServiceConnection {
	private static final String TAG = GameServiceConnection.class.getSimpleName();
	private final Callback callback;
	/**
	 * Set by stopConnection so that a bind result arriving after stop is ignored; startConnection
	 * resets it for the next bind.
	 */
	private boolean forceStop = false;

	private GameServiceConnectionListener gameServiceConnectionListener;
	private GameService gameService;
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			// onServiceConnected is delivered asynchronously, so it can arrive after
			// stopConnection ran; the flag keeps a stopped owner from being registered and
			// notified.
			if (!forceStop) {
				// The cast holds only when GameService runs in this process and returns its
				// LocalBinder.
				GameService.LocalBinder binder = (GameService.LocalBinder) iBinder;
				gameService = binder.getService();
				// The callback is registered before the listener is told, so the service can
				// already report to it when the listener reacts.
				gameService.setCallback(callback);
				gameServiceConnectionListener.onGameServiceConnected(gameService.getPokerData(), gameService.getPokerConnection());
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Log.e(TAG, "Service connection crashed");
			gameService = null;
			// The listener is cleared after notification, so a service crash without a following
			// startConnection leaves no listener.
			gameServiceConnectionListener.onGameServiceDisconnected();
			gameServiceConnectionListener = null;
		}
	};

	GameServiceConnection(Callback callback) {
		this.callback = callback;
	}

	void startConnection(Context context, GameServiceConnectionListener listener) {
		forceStop = false;
		gameServiceConnectionListener = listener;
		Intent intent = new Intent(context, GameService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; the result comes later
		// through the connection above, not from this call.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	void stopConnection(Context context) {
		forceStop = true;
		// gameService is null when the bind has not completed or the service already crashed; in
		// both cases there is no callback to remove.
		if (gameService != null) {
			gameService.removeCallback(callback);
			gameService = null;
		}
		// The listener may already be cleared by a crash disconnect, so it is only notified if set.
		if (gameServiceConnectionListener != null) {
			gameServiceConnectionListener.onGameServiceDisconnected();
		}
		gameServiceConnectionListener = null;
		// Unbinding comes last, after the callback is removed and the listener is notified.
		context.unbindService(connection);
	}

	interface GameServiceConnectionListener {
		void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection);

		void onGameServiceDisconnected();
	}
}

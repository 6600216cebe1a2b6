/*
 * Listens for connectivity-change broadcasts. Whenever the network is reported available, it
 * forwards an ErrorData carrying the network-available code to the game service's error action, so
 * the reconnect logic can react to regained connectivity.
 */
package com.melsaro.mobilepoker.reconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.ServiceActionReceiver;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String TAG = "NetworkChangeReceiver";

    public static void registerReceiver(Context appContext, NetworkChangeReceiver networkChangeReceiver) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        appContext.registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts that arrive while no network is available are ignored. Each broadcast
        // received while connected sends the message again, so repeated changes produce repeated
        // messages.
        if (AndroidUtil.isNetworkAvailable(context)) {
            final ErrorData errorData = new ErrorData();
            errorData.setErrorCode(ErrorType.NETWORK_AVAILABLE.getValue());
            ServiceActionReceiver.sendBroadcast(errorData, "com.melsaro.mobilepoker.gameservice.ERROR_ACTION");
        }
    }
}

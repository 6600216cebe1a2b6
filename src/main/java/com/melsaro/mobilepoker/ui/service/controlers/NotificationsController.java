/*
 * Turns local player-turn messages into system notifications through
 * NotificationController.getInstance, using the Context given at construction. The typed listeners
 * are not used; the handler acts directly.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.notification.NotificationController;

public class NotificationsController extends DefaultController<Callback> {

    private final Context context;

    public NotificationsController(Context context) {
        this.context = context;
    }

    @Override
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData playerTurnChangeData) {
        // The same Context is used to obtain the instance and to build the notification, along
        // with the table id and name from the message.
        NotificationController.getInstance(context).createPlayerTurnChangeNotification(context,
                playerTurnChangeData.getTableId(), playerTurnChangeData.getTableName());
    }
}

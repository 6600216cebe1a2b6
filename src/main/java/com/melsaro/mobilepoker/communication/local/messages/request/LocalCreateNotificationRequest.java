/*
 * Builds a LOCAL_NOTIFICATION_PLAYER_TURN local message carrying a table id and a player id in
 * LocalNotificationPlayerTurnChangeData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalCreateNotificationRequest extends LocalMessageRequest {

    /**
     * Private and tied to LocalNotificationPlayerTurnChangeData, so playerTurnChange is the only
     * entry point from outside; only the response type is a parameter.
     */
    private LocalCreateNotificationRequest(ResponseType responseType, int tableId, String pokerPlayerId) {
        super(responseType, new LocalNotificationPlayerTurnChangeData(tableId, pokerPlayerId));
    }

    public static LocalCreateNotificationRequest playerTurnChange(int tableId, String pokerPlayerId) {
        return new LocalCreateNotificationRequest(ResponseType.LOCAL_NOTIFICATION_PLAYER_TURN, tableId, pokerPlayerId);
    }

}

/*
 * Builds a LOCAL_PLAYER_INFO_MESSAGE local message bundling an authorization flag, player data, a
 * license-accept string and currency data into LocalPlayerInfoData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalPlayerInfoRequest extends LocalMessageRequest {

    /**
     * Private; it takes the message type as a parameter even though create always supplies
     * LOCAL_PLAYER_INFO_MESSAGE.
     */
    private LocalPlayerInfoRequest(ResponseType localMessageType, boolean isAuthorized, PlayerData player,
                                   String licenseAccept, CurrencyData currency) {
        super(localMessageType, new LocalPlayerInfoData(isAuthorized, player, licenseAccept, currency));
    }

    /**
     * Returns BaseObject; the four values go into the payload unchanged and in the given order,
     * with no null checks on player, licenseAccept or currency.
     */
    public static BaseObject create(boolean isAuthorized, PlayerData player,
                                    String licenseAccept, CurrencyData currency) {
        return new LocalPlayerInfoRequest(ResponseType.LOCAL_PLAYER_INFO_MESSAGE, isAuthorized,
                player, licenseAccept, currency);
    }
}

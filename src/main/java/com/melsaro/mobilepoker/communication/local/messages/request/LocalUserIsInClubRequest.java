/*
 * Reports that the user joined or left a club as a local message of kind
 * LOCAL_USER_JOINED_LEFT_CLUB, with true or false held in LocalUserIsInClubData.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserIsInClubData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUserIsInClubRequest extends LocalMessageRequest {
    private LocalUserIsInClubRequest(ResponseType responseType, boolean isInClub) {
        super(responseType, new LocalUserIsInClubData(isInClub));
    }

    /**
     * Returns BaseObject, so a caller must cast the result to reach LocalMessageRequest members.
     */
    public static BaseObject create(boolean isInClub) {
        return new LocalUserIsInClubRequest(ResponseType.LOCAL_USER_JOINED_LEFT_CLUB, isInClub);
    }
}

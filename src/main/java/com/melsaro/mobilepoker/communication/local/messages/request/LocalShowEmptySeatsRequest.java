/*
 * Carries one on/off flag for showing empty seats as a local message of kind
 * LOCAL_SHOW_EMPTY_SEATS_MESSAGE, built only through create because the constructor is private.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShowEmptySeatsData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalShowEmptySeatsRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(boolean showEmptySeats) {
        return new LocalShowEmptySeatsRequest(ResponseType.LOCAL_SHOW_EMPTY_SEATS_MESSAGE, showEmptySeats);
    }

    private LocalShowEmptySeatsRequest(ResponseType responseType, boolean showEmptySeats) {
        // The boolean is boxed in a LocalShowEmptySeatsData so it can travel as the message
        // payload.
        super(responseType, new LocalShowEmptySeatsData(showEmptySeats));
    }
}

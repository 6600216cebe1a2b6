/*
 * Builds local user-interaction messages through four factories. Create sends
 * LOCAL_USER_INTERACTION with no payload. The two navigate overloads send
 * LOCAL_USER_NAVIGATE_ACTION with a navigation item type and, in the second form, an Android
 * Bundle of extra arguments. Perform sends LOCAL_USER_PERFORM_ACTION with an action type.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

public class LocalUserInteractionRequest extends LocalMessageRequest {
    /**
     * Private, so a kind can be paired with a payload only through the factories below.
     */
    private LocalUserInteractionRequest(ResponseType responseType, BaseObject data) {
        super(responseType, data);
    }

    public static BaseObject create() {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_INTERACTION, null);
    }

    /**
     * This overload returns the concrete type, while the other factories return BaseObject and
     * need a cast to reach request members.
     */
    public static LocalUserInteractionRequest navigate(LocalUserInteractionNavigationData.NavigationItemType ordinal) {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_NAVIGATE_ACTION, new LocalUserInteractionNavigationData(ordinal));
    }

    /**
     * The Bundle is handed to LocalUserInteractionNavigationData as given, together with the item
     * type.
     */
    public static BaseObject navigate(LocalUserInteractionNavigationData.NavigationItemType ordinal, Bundle bundle) {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_NAVIGATE_ACTION, new LocalUserInteractionNavigationData(ordinal, bundle));
    }

    public static BaseObject perform(LocalUserInteractionPerformActionData.PerformActionType name) {
        return new LocalUserInteractionRequest(ResponseType.LOCAL_USER_PERFORM_ACTION, new LocalUserInteractionPerformActionData(name));
    }
}

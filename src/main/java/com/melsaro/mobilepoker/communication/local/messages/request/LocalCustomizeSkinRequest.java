/*
 * Builds a LOCAL_CUSTOMIZE_SKIN_MESSAGE local message naming a skin and its category.
 */
package com.melsaro.mobilepoker.communication.local.messages.request;

import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;

public class LocalCustomizeSkinRequest extends LocalMessageRequest {

    /**
     * The declared return type is the concrete class, and both values pass through unchecked.
     */
    public static LocalCustomizeSkinRequest create(LocalCustomizeSkinData.CustomizeSkinCategory category, String skinName) {
        return new LocalCustomizeSkinRequest(ResponseType.LOCAL_CUSTOMIZE_SKIN_MESSAGE, category, skinName);
    }

    /**
     * The argument order flips here: the factory takes category then skinName, but
     * LocalCustomizeSkinData receives skinName first, then category.
     */
    private LocalCustomizeSkinRequest(ResponseType responseType, LocalCustomizeSkinData.CustomizeSkinCategory category, String skinName) {
        super(responseType, new LocalCustomizeSkinData(skinName, category));
    }
}

/*
 * Tells each callback whether self-exclusion worked: an error code of 0 calls onSelfExclude(), and
 * any other code is mapped to an ErrorType and passed to error() with null as the second argument.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SelfExcludeData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public class SelfExclusionController extends DefaultController<SelfExclusionCallback> {

    @Override
    protected void handleSelfExclude(SelfExcludeData data) {
        SelfExclusionCallback callback;
        while ((callback = iterate()) != null) {
            if (data.getError() == 0) {
                callback.onSelfExclude();
            } else {
                callback.error(ErrorType.getByValue(data.getError()), null);
            }
        }
    }
}

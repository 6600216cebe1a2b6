/*
 * Receives error notifications as a typed error and its server text.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;

public interface ErrorCallback extends Callback {

    void error(ErrorType errorType, String errorText);

}

package com.melsaro.mobilepoker.communication.server.messages.response;

import com.melsaro.mobilepoker.communication.server.MessageResponse;

/**
 * Marks a "DepositCompleted" frame; the client only logs it, so its payload is not read.
 */
public class DepositCompletedResponse extends MessageResponse {
}

package com.melsaro.mobilepoker.communication;

import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.model.BaseObject;

/** Interface for Message Handlers. */
public interface MessageHandler {

  /**
   * Handles Messages.
   *
   * @param requestMessage message to handle.
   * @param responseType response type.
   */
  void handleMessage(BaseObject requestMessage, ResponseType responseType);

  /**
   * Sends Message.
   *
   * @param message to send.
   */
  void sendMessage(BaseObject message);
}

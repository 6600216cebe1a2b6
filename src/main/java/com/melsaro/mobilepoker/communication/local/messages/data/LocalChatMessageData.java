/*
 * Holds one chat text as a serializable local message payload; getChatMessage returns the stored
 * string unchanged, null included.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalChatMessageData extends BaseObject implements Serializable {

  private String message;

  public LocalChatMessageData(String message) {
    this.message = message;
  }

  public String getChatMessage() {
    return message;
  }
}

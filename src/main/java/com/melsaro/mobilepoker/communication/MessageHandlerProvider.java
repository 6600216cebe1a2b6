/*
 * Hands out two shared message handlers, one from the server package and one local, each kept in
 * its own nested holder class. A holder is initialized only on its getter's first call, so each
 * handler is built lazily and only once.
 */
package com.melsaro.mobilepoker.communication;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.MessageHandlerImpl;

/** Message Handler Provider. */
public class MessageHandlerProvider {

  public static MessageHandler getMessageHandler() {
    return MessageHandlerHolder.INSTANCE;
  }

  public static MessageHandler getLocalMessageHandler() {
    return LocalMessageHandlerHolder.INSTANCE;
  }

  private static class MessageHandlerHolder {

    static MessageHandler INSTANCE = new MessageHandlerImpl();

    private MessageHandlerHolder() {}
  }

  private static class LocalMessageHandlerHolder {

    static MessageHandler INSTANCE = new LocalMessageHandlerImpl();

    private LocalMessageHandlerHolder() {}
  }
}

/*
 * Collects lobby chat. Messages with table id 0 are appended to PokerData's lobby chat list, and
 * each callback then gets the whole list. Messages for any other table id are ignored here.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class GlobalChatController extends DefaultController<GlobalChatCallback> {

    private final PokerData pokerData;

    public GlobalChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * The message is stored before the callbacks run, so the list they receive already includes
     * it.
     */
    @Override
    protected void handleChat(ChatData chatData) {
        if (chatData.getTableId() == 0) {
            pokerData.addLobbyChatMessage(chatData);
            GlobalChatCallback callback;
            while ((callback = super.iterate()) != null) {
                callback.onChatMessage(pokerData.getLobbyChatMessages());
            }
        }
    }
}

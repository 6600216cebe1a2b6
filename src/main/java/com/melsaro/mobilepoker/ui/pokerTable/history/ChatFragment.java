/*
 * Hosts the table chat screen and forwards game events to a ChatController. The controller starts
 * as a ChatController.Null placeholder, is replaced in createControllers and is bound to the
 * fragment's view in initControllers, so any event that arrives before then goes to the
 * placeholder. Table state changes such as hand start and end, all-in, a player leaving or
 * changing status, and table information all re-evaluate whether chat is enabled. Chat history is
 * restored when the service connects and again when table information arrives, and single messages
 * are passed on as they come in.
 */
package com.melsaro.mobilepoker.ui.pokerTable.history;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.controllers.ChatController;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.controlers.ChatCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class ChatFragment extends StockFragment implements ChatCallback {

    /**
     * Gives the callbacks a target before createControllers runs; it is replaced, not wrapped, by
     * the real controller.
     */
    private ChatController chatController = new ChatController.Null();

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // History is restored only when there is an active table, but the member profile is passed
        // on either way.
        if (pokerData.getActiveTable() != null) {
            chatController.restoreMessages(pokerData.getActiveTable().getChatHistory());
        }
        chatController.onMemberProfile(pokerData.getMemberProfile());
    }

    @Override
    public void createControllers(ScreenOrientation orientation, SettingsData settingsData) {
        super.createControllers(orientation, settingsData);
        chatController = new ChatController();
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData) {
        super.initControllers(orientation, pokerData);
        chatController.init(getView(), getContext(), getStockActivity());
    }

    @Override
    public void handStart(TableData tableData, int serial) {
        // Hand start, all-in and hand end check chat against the user's own player data, while
        // leave, status and table information pass the player the event is about.
        chatController.setChatEnabled(tableData, tableData.getMyData());
    }

    @Override
    public void bidAllIn(TableData tableData, PlayerBidActionData playerBidActionData) {
        chatController.setChatEnabled(tableData, tableData.getMyData());
    }

    @Override
    public void playerLeave(TableData tableData, PlayerData playerData) {
        chatController.setChatEnabled(tableData, playerData);
    }

    @Override
    public void playerStatus(TableData tableData, PlayerData playerData) {
        chatController.setChatEnabled(tableData, playerData);
    }

    @Override
    public void tableInformation(TableData tableData, PlayerData playerData) {
        chatController.setChatEnabled(tableData, playerData);
        // Chat enable state is set before the table's chat history is restored.
        chatController.restoreMessages(tableData.getChatHistory());
    }

    @Override
    public void updateMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        chatController.onMemberProfile(memberProfileMessageData);
    }

    @Override
    public void handEnd(TableData tableData) {
        chatController.setChatEnabled(tableData, tableData.getMyData());
    }

    @Override
    public void chatMessage(ChatData chatData, boolean historyMessage) {
        // The historyMessage flag is not passed on: every message, from history or live, goes
        // through messageArrived.
        chatController.messageArrived(chatData);
    }


    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_chat;
    }
}

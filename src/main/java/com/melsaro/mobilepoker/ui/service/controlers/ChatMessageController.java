package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalChatMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

/**
 * Filters table events so the chat dialog hears only about known tables, and mostly only the
 * active one.
 */
public class ChatMessageController extends DefaultController<ChatCallback> {

  private PokerData pokerData;

  /**
   * Instantiates a new chat message controller with the instance of PokerData it needs to have
   * access to the data of the tables. It also already defines all the ChatCallback methods
   */
  public ChatMessageController(PokerData pokerData) {
    this.pokerData = pokerData;
  }

  /**
   * Used to send the typed message to the server side
   */
  @Override
  protected void handleSendChatMessage(LocalChatMessageData m) {
    // The message goes to the active table, not to a table named in the local data.
    MessageHandlerProvider.getMessageHandler()
        .sendMessage(ChatRequest.create(m.getChatMessage(), pokerData.getActiveTableId()));
  }

  private boolean isTableActive(int tableId) {
    return tableId == pokerData.getActiveTableId();
  }

  /**
   * Used to update the ChatDialogFragment when a new hand starts on a table
   */
  @Override
  protected void handleHandStart(HandStartData m) {
    final TableData tableData = pokerData.getTableData(m.getIdTable());

    if (tableData == null) {
      return; //return if not on table we left
    }

    // The chat button is shown on every known table, before the active-table check, so inactive
    // tables get it too.
    tableData.showChatButton();

    if (!isTableActive(tableData.getTableInformation().getId())) {
      return; //we only need to show updates for active tables
    }

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.handStart(tableData, m.getIdHand());
    }
  }

  /**
   * Is used to update the ChatDialogFragment in order to show that a player went all in on a
   * table
   */
  @Override
  protected void handleBidAllIn(PlayerBidActionData m) {
    TableData tableData = pokerData.getTableData(m.getTableId());

    if (tableData == null) {
      return; //return if not on table we left
    }

    if (!isTableActive(m.getTableId())) {
      return;//we only need to show updates for active tables
    }

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.bidAllIn(tableData, m);
    }
  }

  /**
   * Used to update the ChatDialogFragment when a player leaves a table
   */
  @Override
  protected void handlePlayerLeave(PlayerLeaveData m) {
    TableData tableData = pokerData.getTableData(m.getIdTable());

    if (tableData == null) {
      return; //return if not on table we left
    }

    if (!isTableActive(m.getIdTable())) {
      return; //we only need to show updates for active tables
    }

    // Passes the local member's own player entry, not the leaving player; it may be null if the
    // member is not seated.
    PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.playerLeave(tableData, player);
    }
  }

  /**
   * Is used to update the ChatDialogFragment when the player changes his state to leave, come back
   * or sit out
   */
  @Override
  protected void handlePlayerStatus(PlayerStatusData m) {
    TableData tableData = pokerData.getTableData(m.getIdTable());

    if (tableData == null) {
      return; //return if not on table we left
    }

    if (!isTableActive(m.getIdTable())) {
      return; //we only need to show updates for active tables
    }

    // Status changes are reported through tableInformation with the local member's player entry.
    PlayerData data = tableData.getPlayer(pokerData.getMemberProfile().getId());

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.tableInformation(tableData, data);
    }
  }

  /**
   * Updates the ChatDialogFragment about all the nuances of the table it is based on, something
   * that happens when the player is seated to a new table
   */
  @Override
  protected void handleTableInfo(TableInformationData m) {
    TableData tableData = pokerData.getTableData(m.getId());

    // Falls back to the tournament id as table key when no table is stored under the table id.
    if (tableData == null) {
      tableData = pokerData.getTableData(m.getIdTournament());
      if (tableData == null)
        return; //return if table not created, error or other
    }

    // No active-table check here, so info about any known table reaches the callbacks.
    PlayerData playerData = tableData.getPlayer(pokerData.getMemberProfile().getId());

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.tableInformation(tableData, playerData);
    }
  }

  /**
   * Used to update the ChatDialogFragment when the table swipes
   */
  @Override
  public void handleSwitchTable(int m) {
    // m is the table id being switched to; an unknown id notifies nobody.
    TableData tableData = pokerData.getTableData(m);

    if (tableData != null) {
      PlayerData playerData = tableData.getPlayer(pokerData.getMemberProfile().getId());

      ChatCallback chatCallback;
      while ((chatCallback = iterate()) != null) {
        chatCallback.tableInformation(tableData, playerData);
      }
    }
  }

  /**
   * Used to update the ChatDialogFragment when the Main Member player changed something about his
   * profile
   */
  @Override
  protected void handleMemberProfile(MemberProfileMessageData m) {
    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.updateMemberProfile(m);
    }
  }

  /**
   * Is used to update the ChatDialogFragment when the hand ends on a table
   */
  @Override
  protected void handleEndOfHand(EndOfHandData m) {
    // Hand end is sent for any known table, active or not.
    TableData tableData = pokerData.getTableData(m.getIdTable());

    if (tableData == null) {
      return;// return if not on table we left
    }

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      chatCallback.handEnd(tableData);
    }
  }

  /**
   * Used to display the receiving chat messages on the chat log localized to the table from which
   * the player is receiving them
   */
  @Override
  protected void handleChat(ChatData chatData) {
    final TableData tableData = pokerData.getTableData(chatData.getTableId());

    if (tableData == null) {
      return; //return if not on table we left
    }

    if (!pokerData.getSettings().isChatEnabled()) {
      return; //chat is disabled in the settings, ignore the message
    }

    // Messages without sender data are dropped before being stored in history.
    if (chatData.getSenderData() == null) {
      return;
    }

    PlayerData player = tableData.getPlayer(chatData.getPlayerId());

    // A sender not seated at the table gets rank -1.
    if (player == null) {
      //if no player data the chat sender gets rank -1
      chatData.getSenderData().setRank(-1);
    } else {
      chatData.getSenderData().setRank(player.getRank());
    }

    // History is kept for inactive tables too, so the log is complete when the user switches to
    // one.
    tableData.addChatToHistory(chatData);

    if (!isTableActive(chatData.getTableId())) { //don't show chat data for tables that are not active
      return;
    }

    ChatCallback chatCallback;
    while ((chatCallback = iterate()) != null) {
      // The flag marks messages sent by the local member.
      chatCallback.chatMessage(chatData, pokerData.getMemberProfile().getId() == chatData.getPlayerId());
    }
  }
}

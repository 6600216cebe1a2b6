package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;

/**
 * Chat dialog updates; most methods receive only events for the active table, while handEnd and
 * tableInformation may come for any table.
 */
public interface ChatCallback extends Callback {
  /**
   * Method will be called when member profile changed
   */
  public void updateMemberProfile(MemberProfileMessageData profileData);

  /**
   * Method will be called when the table information needs to be set on the table
   */
  public void tableInformation(TableData tableData, PlayerData playerData);

  /**
   * Method will be called when all in info needs to be set on the table
   */
  public void bidAllIn(final TableData tableData, PlayerBidActionData actionData);

  /**
   * Method will be called when the hand starts
   */
  public void handStart(TableData tableData, int handId);

  /**
   * Method will be called when hand ends
   */
  public void handEnd(TableData tableData);

  /**
   * Method will be called when a new chat message is at the server
   */
  public void chatMessage(ChatData data, boolean chatMessageIsMine);

  /**
   * Method will be called on the table, when a player status changes
   */
  public void playerStatus(TableData tableData, PlayerData playerData);

  /**
   * The player leaves
   */
  public void playerLeave(TableData tableData, PlayerData playerData);
}

/*
 * Runs the chat panel at a poker table. init binds a RecyclerView to a ChatAdapter and sets up an
 * EditText that sends its text through the local message handler, either on the keyboard's send
 * action or on a tap on its right-hand drawable, then clears the field. Incoming messages and
 * restored history go through the adapter, and each is followed by a scroll to the newest item.
 * onMemberProfile and setChatEnabled both go through enableChat, which changes the hint and turns
 * input on or off. init must run first, because the other methods use the views and adapter it
 * assigns.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSendChatMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableData;
import com.melsaro.mobilepoker.ui.pokerTable.history.ChatAdapter;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;

/**
 * ChatController displays the chat window on the player's screen during a game.
 */
public class ChatController {
  /**
   * Assigned only in init, so it is null until init has run; restoreMessages, onOpenChat and
   * enableChat rely on that.
   */
  private RecyclerView chatRecyclerView;

  private ChatAdapter chatAdapter;

  private EditText writeMessage;

  /**
   * Initializes the chat controller.
   *
   * @param tableLayout Main table layout.
   * @param context Game context.
   * @param activity Game activity.
   */
  public void init (View tableLayout, Context context, StockActivity activity) {
    chatRecyclerView = tableLayout.findViewById(R.id.chat_recycler_view);
    chatRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    chatAdapter = new ChatAdapter();
    chatRecyclerView.setAdapter(chatAdapter);

    writeMessage = tableLayout.findViewById(R.id.write_message);
    // Only IME_ACTION_SEND is handled; returning false for other actions leaves them to the
    // default editor handling.
    writeMessage.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        sendMessage(v.getText().toString(), activity);
        v.setText("");
        return true;
      }
      return false;
    });

    // A tap on the right-hand compound drawable sends the message
    writeMessage.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        // Index 2 of getCompoundDrawables is the right drawable. For example, with a right edge at
        // 500 and a 48-wide drawable, a release at raw X 452 or more counts as a send tap.
        if (event.getRawX() >= (writeMessage.getRight() - writeMessage.getCompoundDrawables()[2].getBounds().width())) {
          EditText et = (EditText) v;
          sendMessage(et.getText().toString(), activity);
          et.setText("");
          return true;
        }
      }
      return false;
    });
    // Opens on the newest message; with an empty adapter the target position is -1.
    onOpenChat();
  }

  /**
   * Sends a chat message and hides the soft keyboard.
   *
   * @param message Message to send.
   * @param activity Activity whose keyboard is hidden.
   */
  private void sendMessage (String message, Activity activity) {
    // The text goes to the local message handler, not straight to the server.
    MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalSendChatMessageRequest.create(message));
    AndroidUtil.hideSoftKeyboard(activity);
  }

  /**
   * Displays a message under the chat's tab.
   *
   * @param data Message.
   */
  public void messageArrived (ChatData data) {
    int activeTableId = data.getTableId();
    int associatedTableId = data.getTableId();
    // Messages that arrive before init has created the adapter are dropped here.
    if (activeTableId == associatedTableId && chatAdapter != null) {
      chatAdapter.updateData(data);
      chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }
  }

  /**
   * Passes the whole history to the adapter in one call and then scrolls to the last item; needs
   * init to have run first.
   */
  public void restoreMessages (ArrayList<ChatData> messageHistory) {
    chatAdapter.updateData(messageHistory);
    chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
  }

  /**
   * Displays an information if the user is muted or not.
   *
   * @param profileMessageData Server message containing user information.
   */
  public void onMemberProfile (MemberProfileMessageData profileMessageData) {
    // A null profile is treated like a player who is not banned, so the chat is enabled.
    if (profileMessageData != null && profileMessageData.isChatBan()) {
      enableChat(R.string.banned_from_chat, false);
    } else {
      enableChat(R.string.type_here, true);
    }
  }

  /**
   * Disabling also clears any draft text; enabling keeps whatever was typed.
   */
  private void enableChat (int hintTextId, boolean isEnabled) {
    writeMessage.setHint(hintTextId);
    writeMessage.setEnabled(isEnabled);
    if (!isEnabled) {
      writeMessage.setText("");
    }
  }

  public void onOpenChat () {
    chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
  }

  public void setChatEnabled (TableData selectedTable, PlayerData selectedPlayer) {
    // The chat is disabled whenever the table hides its chat button, and it shows the all-in hint.
    if (!selectedTable.isChatButtonHidden()) {
      enableChat(R.string.type_here, true);
    } else {
      enableChat(R.string.chat_disabled_while_all_in, false);
    }
  }

  /**
   * Do-nothing variant: all six public methods are overridden empty, so it never touches views and
   * needs no init.
   */
  public static class Null extends ChatController {

    @Override
    public void init (View tableLayout, Context context, StockActivity activity) {
    }

    @Override
    public void messageArrived (ChatData data) {
    }

    @Override
    public void onMemberProfile (MemberProfileMessageData profileMessageData) {
    }

    @Override
    public void onOpenChat () {
    }

    @Override
    public void setChatEnabled (TableData selectedTable, PlayerData selectedPlayer) {
    }

    @Override
    public void restoreMessages (ArrayList<ChatData> messageHistory) {

    }
  }
}

/*
 * Shows the newest lobby chat messages in a small strip and opens the full chat when its icon is
 * tapped. init finds the views, builds the binder and adapter, and wires the icon, so it must run
 * before displayMessages. displayMessages cuts the list down to its last entries and gives a copy
 * to the adapter, which binds rows through onBindChatItem. The Null subclass turns both public
 * methods into no-ops for callers that have no preview.
 */
package com.melsaro.mobilepoker.ui.lobby.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

public class GlobalChatPreviewViewController {

    /**
     * Lists longer than this are cut down to their newest entries before display.
     */
    public static final int MESSAGES_TO_SHOW_MAX = 2;

    private ViewGroup lobbyChatContainer;
    private RecyclerView chatPreviewRecyclerView;

    private ImageView lobbyChatIcon;

    RecyclerViewBinder<ChatData> viewBinder;
    ListRecyclerAdapter<ChatData> chatAdapter;

    public void init(final StockActivity activity, boolean adminOnly) {
        lobbyChatContainer = (ViewGroup) activity.findViewById(R.id.lobbyChatContainer);
        lobbyChatContainer.setVisibility(adminOnly ? View.VISIBLE : View.GONE);
        chatPreviewRecyclerView = activity.findViewById(R.id.chatPreviewRecyclerView);

        lobbyChatIcon = activity.findViewById(R.id.lobbyChatIcon);

        // The tap sends a local navigation request for LOBBY_CHAT through the local message
        // handler, instead of starting an activity itself.
        lobbyChatIcon.setOnClickListener(view -> openChat());

        viewBinder = new AbstractRecyclerViewBinder<ChatData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, ChatData data, int pos) {
                // Only message rows are bound; the empty-state holder falls through and stays as
                // inflated.
                if (viewHolder instanceof GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder) {
                    onBindChatItem((GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder) viewHolder, data);
                }
            }
        };
        chatAdapter = new ListRecyclerAdapter<>(new GlobalChatPreviewItemFactory(), viewBinder, false);
        chatPreviewRecyclerView.setAdapter(chatAdapter);
    }

    private void openChat() {
        MessageHandlerProvider.getLocalMessageHandler().
                sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.LOBBY_CHAT));
    }

    private void onBindChatItem(GlobalChatPreviewItemFactory.LobbyChatPreviewItemViewHolder holder, ChatData data) {
        String senderName;
        int senderNameTextColor;
        int messageTextColor;
        Context context = holder.messageTextView.getContext();

        // A message with no sender data is treated as from the administrator: the name comes from
        // a string resource, and the name and text both use the admin colour. Other messages show
        // the sender's name in the sender colour and the text in white.
        if (data.getSenderData() == null) {
            senderName = context.getString(R.string.administrator);
            senderNameTextColor = context.getResources().getColor(R.color.chat_admin_color);
            messageTextColor = context.getResources().getColor(R.color.chat_admin_color);
        } else {
            senderName = data.getSenderData().getName();
            messageTextColor = context.getResources().getColor(android.R.color.white);
            senderNameTextColor = context.getResources().getColor(R.color.message_sender_color);
        }

        holder.senderNameTextView.setText(senderName);
        holder.senderNameTextView.setTextColor(senderNameTextColor);
        holder.messageTextView.setText(data.getMessageText());
        holder.messageTextView.setTextColor(messageTextColor);
    }

    public void displayMessages(List<ChatData> messages) {
        // A fresh ArrayList goes to the adapter, so it never holds the caller's list or the list
        // returned unchanged by filterItemsToShow.
        chatAdapter.notify(new ArrayList<>(filterItemsToShow(messages)));
    }

    private List<ChatData> filterItemsToShow(List<ChatData> items) {
        List<ChatData> filteredItems = new ArrayList<>();
        // Example: with 5 messages the loop runs i = 3 and 4, so it keeps the two newest in their
        // original order. With 0 to 2 messages the input list is returned as is.
        if (items.size() > MESSAGES_TO_SHOW_MAX) {
            for (int i = items.size() - 2; i < items.size(); i++) {
                filteredItems.add(items.get(i));
            }
            return filteredItems;
        } else {
            return items;
        }
    }

    /**
     * A no-op variant: both public methods do nothing, so callers can hold it before a real
     * controller exists.
     */
    public static class Null extends GlobalChatPreviewViewController {
        @Override
        public void init(StockActivity activity, boolean adminOnly) {
            //doNothing
        }

        @Override
        public void displayMessages(List<ChatData> messages) {
            //doNothing
        }
    }
}

/*
 * Runs the full lobby chat screen: a vertical message list with avatar, name and time, an input
 * field with a send button, and a button that scrolls to the bottom. init binds the views, builds
 * the adapter, and attaches the scroll listener and click handlers, so it must come before
 * displayMessages. displayMessages replaces the whole list. It then jumps to the bottom on the
 * first fill, and smooth-scrolls on later updates only when the user was already at the end.
 * sendMessage sends the trimmed text as a ChatRequest to the server and does not add it to the
 * list itself. The scroll button's visibility is worked out again after each scroll and each
 * update.
 */
package com.melsaro.mobilepoker.ui.lobby.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GlobalChatViewController {

    /**
     * The scroll button shows while the last visible item is more than this many positions above
     * the end. Example: with 20 items, last visible 14 is below 15, so the button shows; at 15 it
     * hides.
     */
    private static final int SCROLL_TO_BOTTOM_THRESHOLD = 5;

    private RecyclerView messagesRecyclerView;
    private EditText messageEditText;
    private ImageView sendButton;
    private ImageView scrollToBottomImageView;

    RecyclerViewBinder<ChatData> viewBinder;
    ListRecyclerAdapter<ChatData> chatAdapter;

    public void init(final StockActivity activity, boolean adminOnly) {
        messagesRecyclerView = activity.findViewById(R.id.messagesRecyclerView);
        sendButton = activity.findViewById(R.id.sendButton);
        messageEditText = activity.findViewById(R.id.messageEditText);
        scrollToBottomImageView = activity.findViewById(R.id.scrollToBottomImageView);

        // The lambda keeps the activity so sendMessage can hide the soft keyboard after sending.
        sendButton.setOnClickListener(view -> sendMessage(activity));

        viewBinder = new AbstractRecyclerViewBinder<ChatData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, ChatData data, int pos) {
                if (viewHolder instanceof GlobalChatItemFactory.GlobalChatItemViewHolder) {
                    onBindChatItem((GlobalChatItemFactory.GlobalChatItemViewHolder) viewHolder, data);
                }
            }
        };
        // Checks the button's visibility on every scroll, so it appears once the user scrolls away
        // from the newest messages.
        messagesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                displayScrollButton(recyclerView);
            }
        });
        chatAdapter = new ListRecyclerAdapter<>(new GlobalChatItemFactory(), viewBinder, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        messagesRecyclerView.setLayoutManager(layoutManager);
        messagesRecyclerView.setAdapter(chatAdapter);
        // The divider takes the layout manager's orientation, so it separates rows in the
        // direction the list scrolls.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        messagesRecyclerView.addItemDecoration(dividerItemDecoration);
        scrollToBottomImageView.setOnClickListener(v -> messagesRecyclerView.smoothScrollToPosition(chatAdapter.size() - 1));

        // In admin-only mode the field and button are disabled, any typed text is cleared, and the
        // hint changes to the admin-only string.
        enableCommands(adminOnly);
    }

    private void enableCommands(boolean adminOnly) {
        sendButton.setEnabled(!adminOnly);
        messageEditText.setEnabled(!adminOnly);

        if (adminOnly) {
            messageEditText.setText("");
            messageEditText.setHint(R.string.admin_only);
        } else {
            messageEditText.setHint(R.string.type_here);
        }
    }

    private void onBindChatItem(GlobalChatItemFactory.GlobalChatItemViewHolder holder, ChatData data) {
        String senderName;
        int senderNameTextColor;
        int messageTextColor;
        Context context = holder.messageTextView.getContext();
        holder.messageTextView.setText(data.getMessageText());

        Drawable defaultAvatar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.avatar_default, context.getTheme());

        // Administrator messages have no sender data, so they get the admin colours, no avatar
        // URL, and web links turned clickable.
        if (data.getSenderData() == null) {
            senderName = context.getString(R.string.administrator);
            senderNameTextColor = context.getResources().getColor(R.color.chat_admin_color);
            messageTextColor = context.getResources().getColor(R.color.chat_admin_color);
            ImageUtil.setAvatarImage(null, holder.userAvatarImageView, defaultAvatar, false);
            Linkify.addLinks(holder.messageTextView, Linkify.WEB_URLS);
            // Linkify only marks the URLs; LinkMovementMethod is what makes a tap on a link open
            // it.
            holder.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.messageTextView.setLinksClickable(true);

        } else {
            senderName = data.getSenderData().getName();
            senderNameTextColor = context.getResources().getColor(R.color.message_sender_color);
            messageTextColor = context.getResources().getColor(android.R.color.white);
            ImageUtil.setAvatarImage(data.getSenderData().getAvatar(), holder.userAvatarImageView, defaultAvatar, false);
        }

        holder.senderNameTextView.setText(senderName);
        holder.senderNameTextView.setTextColor(senderNameTextColor);
        holder.messageTextView.setTextColor(messageTextColor);

        // The server date string is parsed by TournamentUtil and shown as 24-hour hours and
        // minutes only, for example 14:05.
        Date messageDate = TournamentUtil.parseDate(data.getDate());
        String parsedDate = formatTimeAndDate(messageDate);
        holder.messageTimeTextView.setText(parsedDate);
    }

    private String formatTimeAndDate(Date date) {
        // A new formatter per call means no SimpleDateFormat instance is shared; the class is not
        // thread-safe.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(date);
    }

    private void sendMessage(StockActivity activity) {
        // Empty input is not sent. An empty error marks the field and focus moves to it.
        if (TextUtils.isEmpty(messageEditText.getText())) {
            messageEditText.setError("");
            messageEditText.requestFocus();
        } else {
            // The text is trimmed before sending. The keyboard is hidden and the field cleared
            // only after the request is handed to the message handler.
            MessageHandlerProvider.getMessageHandler().sendMessage(ChatRequest.create(messageEditText.getText().toString().trim()));
            AndroidUtil.hideSoftKeyboard(activity);
            messageEditText.setText("");
        }
    }

    public void displayMessages(List<ChatData> messages) {
        // This must be read before notify, which replaces the adapter's list.
        boolean wasEmptyList = (chatAdapter.getList() == null || chatAdapter.getList().isEmpty());
        chatAdapter.notify(new ArrayList<>(messages));
        displayScrollButton(messagesRecyclerView);
        // The first fill jumps straight to the newest message with no animation. Later updates
        // follow new messages only if the user was already at the bottom, so a user reading older
        // messages is not pulled down.
        if (wasEmptyList) {
            messagesRecyclerView.scrollToPosition(chatAdapter.getList().size() - 1);
        } else if (shouldScrollToBottom()) {
                messagesRecyclerView.smoothScrollToPosition(chatAdapter.getList().size() - 1);
            }
        }

    /**
     * The adapter size already counts the new message. Example: with 10 items, a last visible
     * position of 8 or 9 means the user was at the old last item, so it returns true.
     */
    private boolean shouldScrollToBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) messagesRecyclerView.getLayoutManager();
        return layoutManager != null
                && layoutManager.findLastVisibleItemPosition() >= chatAdapter.size() - 2
                && chatAdapter.size() > 0;
    }

    private void displayScrollButton(RecyclerView recyclerView) {
        // Skips the check until an adapter and a LinearLayoutManager are attached, because the
        // cast below needs one and the count needs the other.
        if (recyclerView.getAdapter() == null
                || recyclerView.getLayoutManager() == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() < (recyclerView.getAdapter().getItemCount() - SCROLL_TO_BOTTOM_THRESHOLD)) {
            AndroidUtil.showView(scrollToBottomImageView);
        } else {
            AndroidUtil.hideView(scrollToBottomImageView);
        }

    }

    /**
     * A no-op variant: init and displayMessages do nothing, so the activity can call them before a
     * real controller is created.
     */
    public static class Null extends GlobalChatViewController {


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

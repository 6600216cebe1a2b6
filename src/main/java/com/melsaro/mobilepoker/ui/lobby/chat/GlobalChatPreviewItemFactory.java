/*
 * Creates view holders for the compact lobby chat preview, on the same type scheme as the full
 * chat: 1 is a message row and 3 is the empty state. Preview rows hold only the sender name and
 * message text, with no time or avatar. Any other type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.lobby.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class GlobalChatPreviewItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        // 1: chat message item, 3: empty state
        switch (type) {
            case 1:
                viewHolder = new LobbyChatPreviewItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.global_chat_preview_item_layout, parent, false));
                break;
            case 3:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false));
                break;
            default:
                // An unknown type fails at once here, so no null holder ever reaches RecyclerView.
                throw new IllegalArgumentException("View type is not supported, type:" + type);
        }
        return viewHolder;
    }

    /**
     * Caches the two text views of global_chat_preview_item_layout that the preview binder fills
     * in.
     */
    public static class LobbyChatPreviewItemViewHolder extends RecyclerView.ViewHolder {
        TextView messageTextView;
        TextView senderNameTextView;

        public LobbyChatPreviewItemViewHolder(View itemView) {
            super(itemView);
            senderNameTextView = itemView.findViewById(R.id.senderNameTextView);
            messageTextView = itemView.findViewById(R.id.messageTextView);
        }
    }

    /**
     * Has no fields because the empty state needs no binding.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Builds the view holders for the full chat list. View type 1 inflates a message row that has a
 * name, text, time and avatar. View type 3 inflates the lobby empty-state layout. Any other type
 * throws, so the adapter may only ask for these two.
 */
package com.melsaro.mobilepoker.ui.lobby.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class GlobalChatItemFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        // 1: chat message item, 3: empty state
        switch (type) {
            case 1:
                viewHolder = new GlobalChatItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.global_chat_item_layout, parent, false));
                break;
            case 3:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false));
                break;
            default:
                // Failing here brings an unsupported type to light at once, instead of returning a
                // null holder to RecyclerView.
                throw new IllegalArgumentException("View type is not supported, type:" + type);
        }
        return viewHolder;
    }

    /**
     * Looks up the four child views once per inflated row, so binding a recycled row does not
     * search the view tree again. The ids must exist in global_chat_item_layout, or the fields
     * stay null.
     */
    public static class GlobalChatItemViewHolder extends RecyclerView.ViewHolder {
        TextView messageTextView;
        TextView senderNameTextView;
        TextView messageTimeTextView;
        ImageView userAvatarImageView;

        public GlobalChatItemViewHolder(View itemView) {
            super(itemView);
            messageTextView = (TextView) itemView.findViewById(R.id.messageTextView);
            senderNameTextView = (TextView) itemView.findViewById(R.id.senderNameTextView);
            messageTimeTextView = (TextView) itemView.findViewById(R.id.messageTimeTextView);
            userAvatarImageView = itemView.findViewById(R.id.userAvatarImageView);
        }
    }

    /**
     * Holds no views; the empty layout is shown as inflated and never bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Creates the view holders for the avatar list. Tapping an avatar image takes its bitmap and sends
 * it in an AvatarUploadRequest through the server message handler.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class AvatarItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // Only view type 1 is supported; any other value from the adapter throws
        // IllegalArgumentException naming the type.
        switch (viewType) {
            case 1: {
                // Inflated with attachToRoot false because the RecyclerView attaches item views
                // itself.
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_avatar_layout, parent, false);
                return new ItemViewHolder(itemView);
            }
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectionItemImage;

        /**
         * Private, so holders are created only through the factory method above.
         */
        private ItemViewHolder(final View itemView) {
            super(itemView);
            selectionItemImage = itemView.findViewById(R.id.imageView);
            selectionItemImage.setOnClickListener((v) -> selectImage());
        }

        private void selectImage() {
            // The cast requires the image to hold a BitmapDrawable; any other drawable type fails
            // with ClassCastException.
            Bitmap bitmap = ((BitmapDrawable) selectionItemImage.getDrawable()).getBitmap();
            MessageHandlerProvider.getMessageHandler().sendMessage(AvatarUploadRequest.create(bitmap));
        }
    }
}

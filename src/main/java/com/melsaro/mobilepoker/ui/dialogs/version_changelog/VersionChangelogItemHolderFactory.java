/*
 * Builds view holders for the changelog list by view type: type 1 inflates the version row into an
 * ItemViewHolder that exposes its name and changes text views, and type 3 inflates the empty
 * layout into an EmptyViewHolder. Any other type throws IllegalArgumentException.
 */
package com.melsaro.mobilepoker.ui.dialogs.version_changelog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public class VersionChangelogItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // while leaving the attaching to the RecyclerView.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.version_item_layout, parent, false);
                return new VersionChangelogItemHolderFactory.ItemViewHolder(itemView);
            case 3:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lobby_empty, parent, false);
                return new VersionChangelogItemHolderFactory.EmptyViewHolder(emptyView);
        }
        // Reached for every type other than 1 and 3, for example 2, and the message carries the
        // rejected number.
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    /**
     * Its fields are package-private so that VersionChangelogDialog.bindItem can set their text
     * directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView versionNameTextView;
        TextView changesTextView;

        public ItemViewHolder(View view) {
            super(view);
            versionNameTextView = view.findViewById(R.id.versionNameTextView);
            changesTextView = view.findViewById(R.id.changesTextView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.fragment_tables_empty_title);
        }
    }
}

/*
 * Creates holders for the recent-tables bar by view type: 1 is a table preview, 2 a header and 3
 * an empty state, while any other type throws IllegalArgumentException. The class is abstract but
 * declares no abstract methods, so it is used through a subclass, and getRecentBarHeaderLayout is
 * the hook for changing the header. Each holder looks up its views once and sets its fixed
 * drawables in the constructor, so binding only has to change the per-table state.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.CardView;

public abstract class RecentTableHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // item
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recent_table_item, parent, false);
                return new ItemViewHolder(view);
            case 3: // empty
                final View emptyView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(emptyView);
            case 2: // header
                final View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(getRecentBarHeaderLayout(), parent, false);
                return new HeaderViewHolder(headerView);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Subclasses can override this to use another header layout; the default is recent_bar_header.
     */
    protected int getRecentBarHeaderLayout() {
        return R.layout.recent_bar_header;
    }

    /**
     * Holds the preview's container, background, notification dot, fold overlay, table name, card
     * container and seven card slots for the binder to update.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final ImageView backgroundImage;
        public final ImageView notification;
        public final CardView card1;
        public final CardView card2;
        public final CardView card3;
        public final CardView card4;
        public final CardView card5;
        public final CardView card6;
        public final CardView card7;
        public final TextView tableName;
        public final ImageView foldOverlay;
        public final View cardContainer;

        public ItemViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.recent_table_container);
            backgroundImage = view.findViewById(R.id.recent_table_background);
            notification = view.findViewById(R.id.recent_table_notification);
            card1 = view.findViewById(R.id.recent_table_card1);
            card2 = view.findViewById(R.id.recent_table_card2);
            card3 = view.findViewById(R.id.recent_table_card3);
            card4 = view.findViewById(R.id.recent_table_card4);
            card5 = view.findViewById(R.id.recent_table_card5);
            card6 = view.findViewById(R.id.recent_table_card6);
            card7 = view.findViewById(R.id.recent_table_card7);
            cardContainer = view.findViewById(R.id.recent_table_card_container);
            tableName = view.findViewById(R.id.recent_table_name);
            foldOverlay = view.findViewById(R.id.recent_table_fold);

            Resources resources = view.getContext().getResources();
            Resources.Theme theme = view.getContext().getTheme();

            // The notification and fold overlay images are set once here using the view's theme,
            // so the binder only toggles their visibility.
            notification.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_table_notification, theme));
            foldOverlay.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.top_bar_item_overlay, theme));
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public EmptyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.fragment_tables_empty_title);
        }
    }

    /**
     * The header's icon gets its add drawable once, when the holder is created.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public HeaderViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.headerIcon);
            icon.setBackground(ResourcesCompat.getDrawable(
                    view.getContext().getResources(), R.drawable.top_bar_add, view.getContext().getTheme())
            );
        }
    }

}

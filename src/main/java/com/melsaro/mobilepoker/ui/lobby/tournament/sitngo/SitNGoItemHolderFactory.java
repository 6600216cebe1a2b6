/*
 * Base factory for SitNGo list holders; subclasses only choose the row layout through
 * getItemLayout. createItemViewHolder turns view type 1 into a full tournament row, 3 into the
 * empty-list message and 4 into a blank layout for hidden tournaments. Any other type throws
 * IllegalArgumentException. The holders look up their child views once by id so
 * SitNGoFragmentUIController can bind rows without searching again. Their fields are
 * package-private, so only classes in this package can reach them.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.sitngo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public abstract class SitNGoItemHolderFactory implements ItemHolderFactory {

    /**
     * The landscape and portrait subclasses return their own row layouts here, and only view type
     * 1 uses it.
     */
    protected abstract int getItemLayout();

    /**
     * Every field is resolved from the row layout the subclass supplies, so each layout must
     * contain all of these ids for binding to work.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View itemContainer;
        final TextView tableName;
        final TextView playerNumber;
        final TextView buyIn;
        final TextView limit;
        final TextView variant;
        final TextView status;
        final AppCompatImageButton registerButton;

        ItemViewHolder(final View view) {
            super(view);
            registerButton = view.findViewById(R.id.register_icon);
            status = view.findViewById(R.id.status);
            itemContainer = view.findViewById(R.id.sitngo_lobby_item_container);
            tableName = view.findViewById(R.id.game_name);
            playerNumber = view.findViewById(R.id.player_number);
            buyIn = view.findViewById(R.id.buy_in);
            limit = view.findViewById(R.id.limit);
            variant = view.findViewById(R.id.game_type);
        }
    }

    /**
     * Holds no views; hidden tournaments get this holder, and the controller's binder skips it.
     */
    public static class EmptyItemViewHolder extends RecyclerView.ViewHolder {
        EmptyItemViewHolder (final View view){
            super(view);
        }
    }

    /**
     * Its title is set to the "no tables" text by the controller's onBindEmptyView.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        EmptyViewHolder(final View view) {
            super(view);
            this.title = view.findViewById(R.id.fragment_tables_empty_title);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            // tournament row
            case 1: {
                // getItemLayout is called for each new row holder, so the layout follows the
                // subclass in use.
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(getItemLayout(), parent, false);
                return new ItemViewHolder(view);
            }
            // empty list
            case 3:{
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty, parent, false);
                return new EmptyViewHolder(view);
            }
            // hidden tournament
            case 4:{
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_layout, parent, false);
                return new EmptyItemViewHolder(view);
            }
            default: {
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
            }
        }
    }
}

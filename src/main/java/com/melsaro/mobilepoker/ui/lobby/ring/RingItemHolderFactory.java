/*
 * Base factory and holder types for rows of the ring-table lobby list. createItemViewHolder
 * inflates the non-table rows by view type: type 3 the empty-list layout, type 4 a blank layout
 * and type 8 a banner row, and it throws IllegalArgumentException for any other type. Each holder
 * looks up its child views once in its constructor. CommonItemViewHolder gathers the views both
 * table-row layouts share, and the portrait and landscape holders add their own. The controller's
 * binders decide what to fill by testing the holder's class.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.pokerTable.customViews.RoundedSectionProgressBar;

abstract class RingItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent,
                                                        final int viewType) {
        switch (viewType) {
            case 3:
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View emptyItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lobby_empty,
                                parent,
                                false);

                return new EmptyViewHolder(emptyItemView);
            // Type 4 yields a holder with no child views, which neither binder in the controller
            // matches, so nothing is bound into it.
            case 4:
                return new EmptyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false));
            case 8:
                return new AdvertisementViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ring_advertisement_item,
                                parent,
                                false));
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    protected abstract int getItemLayout();

    /**
     * Views shared by portrait and landscape table rows and filled by setCommonFields;
     * findViewById leaves a field null if the inflated layout lacks that id.
     */
    protected static class CommonItemViewHolder extends RecyclerView.ViewHolder {


        /**
         * Receives the row's click and long-click listeners on each bind.
         */
        final View itemContainer;

        final AppCompatImageButton playersButton;

        final TextView gameName;

        final TextView playerNumber;

        final TextView gameStakes;

        final TextView avgPot;

        /**
         * Sectioned bar that is given the seated, maximum and waiting counts when bound.
         */
        final RoundedSectionProgressBar playerProgressBar;

        final TextView playersWaitingIndicator;

        final ImageView playIconSitting;

        public CommonItemViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.ring_lobby_item_container);
            playersButton = itemView.findViewById(R.id.play_icon);
            gameName = itemView.findViewById(R.id.game_name);
            playerNumber = itemView.findViewById(R.id.player_number);
            gameStakes = itemView.findViewById(R.id.game_stakes);
            avgPot = itemView.findViewById(R.id.avg_pot);
            playerProgressBar = itemView.findViewById(R.id.player_progress_bar);
            playersWaitingIndicator = itemView.findViewById(R.id.players_waiting_indicator);
            playIconSitting = itemView.findViewById(R.id.play_icon_sitting);
        }
    }

    /**
     * Adds the combined variant-and-limit text, the buy-in range and the icon container whose
     * children setupIcons toggles.
     */
    protected static class PortraitItemViewHolder extends CommonItemViewHolder {

        final TextView gameVariantAndLimit;

        final TextView buyInRange;

        final ViewGroup gameIconsContainer;

        PortraitItemViewHolder(View itemView) {
            super(itemView);

            gameVariantAndLimit = itemView.findViewById(R.id.game_variant_limit);
            buyInRange = itemView.findViewById(R.id.buy_in_range);
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
        }
    }

    /**
     * Adds the speed, limit and game type texts, plus a waiting-count field that the binder fills
     * only when the layout has it.
     */
    protected static class LandscapeItemViewHolder extends CommonItemViewHolder {

        final TextView gameSpeed;

        final TextView playersWaitingNumber;

        final TextView gameLimit;

        final TextView gameType;

        LandscapeItemViewHolder(View itemView) {
            super(itemView);

            gameSpeed = itemView.findViewById(R.id.game_speed);
            playersWaitingNumber = itemView.findViewById(R.id.players_waiting_number);
            gameLimit = itemView.findViewById(R.id.game_limit);
            gameType = itemView.findViewById(R.id.game_type);
        }
    }

    /**
     * Holder for the empty-list layout; its title receives the no-tables message.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        EmptyViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.fragment_tables_empty_title);
        }
    }

    /**
     * Blank holder that looks up no views.
     */
    public static class EmptyItemViewHolder extends RecyclerView.ViewHolder {
        EmptyItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Banner row; the controller's secondary binder loads an image URL into advertisementImage
     * with Picasso.
     */
    static class AdvertisementViewHolder extends RecyclerView.ViewHolder {

        final View cardView;

        final ImageView advertisementImage;

        AdvertisementViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            advertisementImage = itemView.findViewById(R.id.advertisementImage);
        }
    }
}

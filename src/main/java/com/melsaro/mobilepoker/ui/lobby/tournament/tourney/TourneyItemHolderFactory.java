/*
 * Creates the RecyclerView holders for the tournament lobby. View type 1 inflates the subclass's
 * item layout into an ItemViewHolder. Type 3 inflates the empty-lobby message into an
 * EmptyViewHolder, and type 4 inflates a blank layout for hidden tournaments. Subclasses supply
 * only the item layout, so portrait and landscape rows share the holder classes and the view ids
 * they look up.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;

public abstract class TourneyItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView adds the inflated row to the parent
                // itself.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
            case 3:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lobby_empty, parent, false));
            case 4:
                return new EmptyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false));
            default:
                // Any other type throws, so each new type returned by the binder's getItemType
                // needs a case here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    protected abstract int getItemLayout();

    /**
     * Holds a blank row with no views to bind; hidden tournaments use it.
     */
    public static class EmptyItemViewHolder extends RecyclerView.ViewHolder {

        EmptyItemViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View itemContainer;
        final TextView tableName;
        final TextView playerNumber;
        final TextView buyIn;
        /**
         * May be null when the item layout lacks the id; onBindItem checks before writing.
         */
        final TextView guaranteed;
        final TextView limit;
        /**
         * May also be null for the same reason and is checked the same way.
         */
        final TextView date;
        final ImageView ticketOrRegisteredImageView;
        final TextView timer;
        final TextView variant;
        /**
         * Mutable per holder: onBindItem cancels the previous timer and may start a new one on
         * each bind.
         */
        CountDownTimer countDownTimer;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.tournament_lobby_item_container);
            tableName = itemView.findViewById(R.id.game_name);
            ticketOrRegisteredImageView = itemView.findViewById(R.id.ticket_or_registered);
            playerNumber = itemView.findViewById(R.id.player_number);
            buyIn = itemView.findViewById(R.id.buy_in);
            guaranteed = itemView.findViewById(R.id.guaranteed);
            limit = itemView.findViewById(R.id.limit);
            date = itemView.findViewById(R.id.date);
            timer = itemView.findViewById(R.id.timer);
            variant = itemView.findViewById(R.id.game_type);
            // The checkmark is only the starting image; onBindItem hides the view or swaps in the
            // ticket drawable on every bind.
            ticketOrRegisteredImageView.setImageResource(R.drawable.checkmark);
        }

    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public EmptyViewHolder(final View itemView) {
            super(itemView);
            // Receives the no-tables-available text when a type 3 holder is bound.
            title = itemView.findViewById(R.id.fragment_tables_empty_title);
        }
    }
}

/*
 * Shared base for the lobby's ring-table list: it builds the RecyclerView with a two-list adapter,
 * binds table rows and banner rows, and turns table and banner updates into adapter calls.
 * Subclasses supply the holder factory and the orientation-specific part of binding a row, and
 * they call setCommonFields and setupIcons for the parts both layouts share. init must run before
 * any update or state restore, since it creates the adapter and layout manager, and setCurrency
 * must run before rows are bound.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.TwoListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.pokerTable.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

abstract class RingGameFragmentUIController {

    /**
     * Created in init and null until then.
     */
    private TwoListRecyclerAdapter<RingSummariesData, String> recyclerAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Read by setCommonFields and by subclasses to format stakes, pots and buy-ins; after
     * setCurrency replaces it, later binds use the new value.
     */
    protected CurrencyData currencyData;

    /**
     * Binds the primary list: table rows go to the subclass's onBindItem, empty-state holders get
     * the no-tables text, and any other holder type is left untouched.
     */
    private final AbstractRecyclerViewBinder<RingSummariesData> viewBinder =
            new AbstractRecyclerViewBinder<RingSummariesData>() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, RingSummariesData item) {
                    if (holder instanceof RingItemHolderFactory.CommonItemViewHolder) {
                        onBindItem((RingItemHolderFactory.CommonItemViewHolder) holder, item);
                    } else if (holder instanceof RingItemHolderFactory.EmptyViewHolder) {
                        RingItemHolderFactory.EmptyViewHolder viewHolder = (RingItemHolderFactory.EmptyViewHolder) holder;
                        onBindEmptyView(viewHolder);
                    }
                }
            };

    /**
     * Binds the secondary list of banner image URLs; only AdvertisementViewHolder rows are loaded,
     * and other holders are ignored.
     */
    private final AbstractRecyclerViewBinder<String> secondaryViewBinder =
            new AbstractRecyclerViewBinder<String>() {

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, String url) {
                    if (holder instanceof RingItemHolderFactory.AdvertisementViewHolder) {
                        RingItemHolderFactory.AdvertisementViewHolder advertisementViewHolder = (RingItemHolderFactory.AdvertisementViewHolder) holder;
                        ImageView ivBanner = advertisementViewHolder.advertisementImage;
                        // Picasso's fit() waits until the ImageView has been measured and scales
                        // the image to that size.
                        Picasso.get().load(url).fit().into(ivBanner);
                    }
                }
            };

    public void init(Context context, View fragmentView, int refreshIntervalSeconds){
        // The adapter receives the subclass's holder factory, both binders and the refresh
        // interval in seconds.
        recyclerAdapter = new TwoListRecyclerAdapter<>(getItemHolderFactory(), viewBinder, secondaryViewBinder, refreshIntervalSeconds);
        RecyclerView recyclerView = fragmentView.findViewById(R.id.table_item_list_recycler_view);
        setupRecyclerView(recyclerView, recyclerAdapter, context);
    }

    protected abstract ItemHolderFactory getItemHolderFactory();

    protected abstract void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingSummariesData tableSummariesData);

    /**
     * Each icon is switched to VISIBLE or GONE on every bind, so a recycled row never keeps icons
     * from the table it showed before. The max and ante icons appear for any value above zero, and
     * the rock icon follows PokerUtil.isAnyRockGame for the variant.
     */
    protected void setupIcons(RingSummariesData tableSummariesData, ViewGroup iconsContainer) {

        iconsContainer.findViewById(R.id.lobby_icon_anonymous).setVisibility(tableSummariesData.isAnonymous() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_max).setVisibility(tableSummariesData.getCap() > 0 ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_hilo).setVisibility(tableSummariesData.isHiLo() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_fast).setVisibility(tableSummariesData.isFast() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_straddle).setVisibility(tableSummariesData.isStraddle() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_rock).setVisibility(PokerUtil.isAnyRockGame(tableSummariesData.getVariant()) ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_straddle).setVisibility(tableSummariesData.isStraddle() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_dealer_bounty).setVisibility(tableSummariesData.hasRingBounty() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_ante).setVisibility(tableSummariesData.getAnte() > 0 ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_private).setVisibility(tableSummariesData.isPrivate() ? View.VISIBLE : View.GONE);
        iconsContainer.findViewById(R.id.lobby_icon_rabbit_hunting).setVisibility(tableSummariesData.isRabbitHunting() ? View.VISIBLE : View.GONE);
    }

    protected void setCommonFields(RingItemHolderFactory.CommonItemViewHolder holder, final RingSummariesData tableSummariesData) {

        // Tapping the row sends a local join request for this table as a ring table; the lambda
        // captures this bind's summary, and the listener is set again on each bind, so a recycled
        // row joins the right table.
        holder.itemContainer.setOnClickListener(v -> MessageHandlerProvider.getLocalMessageHandler()
                .sendMessage(LocalJoinTableRequest.create(tableSummariesData.getId(), TableType.RING)));

        // A long press opens the lobby legend; returning true consumes the event, so no click
        // follows.
        holder.itemContainer.setOnLongClickListener(v -> {
            LocalUserInteractionRequest interactionRequest = LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.LOBBY_LEGEND);
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(interactionRequest);
            return true;
        });

        // Shows seated players over the maximum, for example 5 of 9 as 5/9, with digits in the
        // default locale.
        holder.playerNumber.setText(String.format(Locale.getDefault(),
                "%d/%d",
                tableSummariesData.getPlayerCount(),
                tableSummariesData.getMaxPlayers()));

        holder.gameName.setText(tableSummariesData.getName());

        // Both branches set the drawable and the click listener because holders are reused;
        // without the else branch a row could keep another table's info icon and open that table's
        // details.
        if(PokerUtil.shouldDisplayInfoInLobby(tableSummariesData)){
            holder.gameName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lobby_club_info_icon, 0);
            holder.gameName.setOnClickListener(v -> {
                // The details screen receives the table id and show_buttons set to true.
                Bundle bundle = new Bundle(2);
                bundle.putInt("table_id", tableSummariesData.getId());
                bundle.putBoolean("show_buttons", true);
                MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.MIX_TABLE_DETAILS, bundle));
            });
        }else{
            holder.gameName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            holder.gameName.setOnClickListener(null);
        }

        // The table's colour value is mapped to a colour resource, then resolved to a colour value
        // for the name text.
        int resColor = PokerUtil.getLobbyColorId(tableSummariesData.getColor(),
                holder.gameName.getContext());

        int color = holder.gameName.getContext().getResources().getColor(resColor);

        holder.gameName.setTextColor(color);

        holder.gameStakes.setText(currencyData.getStakeTitle(tableSummariesData.getBlind()));

        holder.avgPot.setText(currencyData.getUserFriendlyValue(tableSummariesData.getAveragePot()));

        holder.playIconSitting.setVisibility(tableSummariesData.isImSitOnTheTable() ? View.VISIBLE : View.GONE);

        // The progress bar is given the seated, maximum and waiting counts to split into sections.
        holder.playerProgressBar.setNumberOfSections(tableSummariesData.getPlayerCount(),
                tableSummariesData.getMaxPlayers(),
                tableSummariesData.getWaitingList());

        // A waiting list of 3 shows "+3"; at zero the indicator is hidden, so recycled rows do not
        // show a stale count.
        if(tableSummariesData.getWaitingList() > 0) {
            holder.playersWaitingIndicator.setText("+" + tableSummariesData.getWaitingList());
            AndroidUtil.showView(holder.playersWaitingIndicator);
        } else {
            AndroidUtil.hideView(holder.playersWaitingIndicator);
        }
    }


    /**
     * Fills the empty-state title with the no-tables message.
     */
    private void onBindEmptyView(RingItemHolderFactory.EmptyViewHolder viewHolder) {
        viewHolder.title.setText(R.string.no_tables_available);
    }
    private void setupRecyclerView(RecyclerView recyclerView,
                                   TwoListRecyclerAdapter<RingSummariesData, String> adapter,
                                   Context context) {

        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
                layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // resizing itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null banner list keeps the secondary list unchanged; the tables are always handed to
     * notifyWithDelay.
     */
    void updateData(List<RingSummariesData> tables, List<String> banners) {
        if (banners != null) {
            recyclerAdapter.setSecondaryList(banners);
        }
        recyclerAdapter.notifyWithDelay(tables, true);
    }

    void updateBannersAndData(List<String> bannersMobiles, int bannersEvery, List<RingSummariesData> data) {
        // Banners are used only when a list is present and the interval is positive; with
        // bannersEvery 0 or a null list, the secondary adapter is switched off and the stored
        // banner list is left as it was.
        if (bannersMobiles != null && bannersEvery > 0) {
            recyclerAdapter.setEnableSecondaryAdapter(true);
            recyclerAdapter.setRepeatSecondaryItem(bannersEvery);
            updateData(data, bannersMobiles);
        } else {
            recyclerAdapter.setEnableSecondaryAdapter(false);
            updateData(data, null);
        }
    }

    public void setCurrency(CurrencyData currencyData) {
        this.currencyData = currencyData;
    }

    /**
     * Before init the layout manager is null, so the empty state is returned instead.
     */
    public Parcelable saveRecyclerViewState() {
        return layoutManager != null ? layoutManager.onSaveInstanceState() : RecyclerView.SavedState.EMPTY_STATE;
    }

    /**
     * Requires init to have run, because the layout manager is created there.
     */
    public void restoreRecyclerViewState(Parcelable parcelable) {
        layoutManager.onRestoreInstanceState(parcelable);
    }

    /**
     * No-op controller whose init, update, currency and state methods do nothing, so its adapter
     * and layout manager stay null and saveRecyclerViewState returns null rather than the empty
     * state.
     */
    public static class Null extends RingGameFragmentUIController {
        @Override
        protected ItemHolderFactory getItemHolderFactory() {
            return null;
        }

        @Override
        public void init(Context context, View fragmentView, int refreshIntervalSeconds) {

        }

        @Override
        protected void onBindItem(RingItemHolderFactory.CommonItemViewHolder holder, RingSummariesData tableSummariesData) {

        }

        @Override
        void updateBannersAndData(List<String> bannersMobiles, int bannersEvery, List<RingSummariesData> data) {

        }

        @Override
        void updateData(List<RingSummariesData> tables, List<String> banners) {

        }

        @Override
        public void setCurrency(CurrencyData currencyData) {

        }

        @Override
        public Parcelable saveRecyclerViewState() {
            return null;
        }

        @Override
        public void restoreRecyclerViewState(Parcelable parcelable) {
        }
    }
}

/*
 * Owns the three play-now filter popups, for table size, buy-in and game type. Each popup is a
 * focusable PopupWindow around a RecyclerView that is backed by its own list adapter. The
 * controller pushes option lists and current selections in through the set...Data methods and
 * opens a popup with one of the show... methods. Picking an item, or pressing the close button,
 * dismisses all three popups. A dismissal fires onDismiss, which sends the current selection of
 * all three adapters as one LocalPlayNowFiltersUpdateRequest to the local message handler.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalPlayNowFiltersUpdateRequest;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.OnItemClickListener;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.BuyInListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.GameTypeListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.NumberOfPlayersListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;

import java.util.List;

public class PlayNowFilterDetails implements PopupWindow.OnDismissListener, OnItemClickListener {

    private PopupWindow buyInPopupWindow;
    private PopupWindow playersPopupWindow;
    private PopupWindow gameTypePopupWindow;

    private NumberOfPlayersListAdapter playersAdapter;
    private GameTypeListAdapter gameTypeAdapter;
    private BuyInListAdapter buyInAdapter;

    /**
     * These offsets are applied to both drop-down and end-aligned placement.
     */
    private int xOffset;
    private int yOffset;

    /**
     * Each create step builds its adapter before its popup, because setUpViews attaches the
     * adapter to the inflated list. The offsets are only read when a popup is shown, so assigning
     * them last is fine.
     */
    public PlayNowFilterDetails(Context context, int width, int height, int xOffset, int yOffset) {
        LayoutInflater inflater = LayoutInflater.from(context);
        createNumberOfPlayers(inflater, width, height);
        createBuyIn(inflater, width, height);
        createGameType(inflater, width, height);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /**
     * The second argument is the model item to mark as selected, and it is passed to the adapter
     * along with the list.
     */
    public void setPlayersData(List<NumberOfPlayer> data, NumberOfPlayer selectedPosition) {
        playersAdapter.setData(data, selectedPosition);
    }

    public void setBuyInData(List<BuyIn> data, BuyIn selectedPosition) {
        buyInAdapter.setData(data, selectedPosition);
    }

    public void setGameTypeData(List<GameType> data, GameType selectedPosition) {
        gameTypeAdapter.setData(data, selectedPosition);
    }

    /**
     * This is registered on all three popups, so closing any of them, including by an outside
     * touch, sends a request. It reads every adapter's selection, so the request always carries a
     * full filter set.
     */
    @Override
    public void onDismiss() {
        MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                LocalPlayNowFiltersUpdateRequest.create(buyInAdapter.getSelectedItem(),
                        gameTypeAdapter.getSelectedItem(),
                        playersAdapter.getSelectedItem()));
    }

    public void showPossibleNumberOfPlayers(View anchorView, boolean dropDown) {
        showPopup(playersPopupWindow, anchorView, dropDown);
    }

    public void showBuyInValues(View anchorView, boolean dropDown) {
        showPopup(buyInPopupWindow, anchorView, dropDown);
    }

    public void showGameTypeValues(View anchorView, boolean dropDown) {
        showPopup(gameTypePopupWindow, anchorView, dropDown);
    }

    /**
     * With dropDown true, the popup appears below the anchor at its construction size. Otherwise
     * it takes the anchor's width and full height and is placed at the end edge of the anchor's
     * window. setWidth and setHeight change the PopupWindow itself, so later shows keep that size.
     */
    private void showPopup(PopupWindow popup, View anchorView, boolean dropDown) {
        if (dropDown) {
            popup.showAsDropDown(anchorView, xOffset, yOffset);
        } else {
            popup.setWidth(anchorView.getWidth());
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.showAtLocation(anchorView, Gravity.END, xOffset, yOffset);
        }
    }

    private void createNumberOfPlayers(LayoutInflater inflater, int width, int height) {
        createNumberOfPlayersAdapter();
        createNumberOfPlayersPopup(setUpViews(inflater, playersAdapter), width, height);
    }

    private void createBuyIn(LayoutInflater inflater, int width, int height) {
        createBuyInAdapter();
        createBuyInPopup(setUpViews(inflater, buyInAdapter), width, height);
    }

    private void createGameType(LayoutInflater inflater, int width, int height) {
        createGameTypeAdapter();
        createGameTypePopup(setUpViews(inflater, gameTypeAdapter), width, height);
    }

    private View setUpViews(LayoutInflater inflater, ListRecyclerAdapter adapter) {
        // Inflating with a null root ignores the layout's root params, so the popup's size comes
        // only from the PopupWindow constructor and showPopup.
        View view = inflater.inflate(R.layout.play_now_popup, null);

        // The first popup's close button is wired before the other two PopupWindow fields exist.
        // This works because the listener only runs on a click, after the constructor has assigned
        // all three.
        view.findViewById(R.id.close_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyInPopupWindow.dismiss();
                playersPopupWindow.dismiss();
                gameTypePopupWindow.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.popup_recyclerview);
        // Each popup gets its own inflated copy of the layout, so the three RecyclerViews and
        // adapters stay independent.
        recyclerView.setAdapter(adapter);

        return view;
    }

    private void createNumberOfPlayersPopup(View view, int width, int height) {
        // Passing focusable as true, together with outside-touchable, lets a tap outside close the
        // popup, which triggers onDismiss.
        playersPopupWindow = new PopupWindow(view, width, height, true);
        playersPopupWindow.setOutsideTouchable(true);
        playersPopupWindow.setBackgroundDrawable(null);
        playersPopupWindow.setOnDismissListener(this);
    }

    private void createBuyInPopup(View view, int width, int height) {
        buyInPopupWindow = new PopupWindow(view, width, height, true);
        buyInPopupWindow.setOutsideTouchable(true);
        buyInPopupWindow.setBackgroundDrawable(null);
        buyInPopupWindow.setOnDismissListener(this);
    }

    private void createGameTypePopup(View view, int width, int height) {
        gameTypePopupWindow = new PopupWindow(view, width, height, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setBackgroundDrawable(null);
        gameTypePopupWindow.setOnDismissListener(this);
    }

    private void createNumberOfPlayersAdapter() {
        NumberOfPlayersItemHolderFactory numberOfPlayersElementFactory = new NumberOfPlayersItemHolderFactory();

        // The binder casts the holder to the factory's holder type, which matches because that
        // factory only produces that type. It refers to playersAdapter, which is assigned just
        // below; binding only happens after the adapter exists.
        AbstractRecyclerViewBinder<NumberOfPlayer> numberOfPlayersListViewBinder = new AbstractRecyclerViewBinder<NumberOfPlayer>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, NumberOfPlayer element, int position) {
                NumberOfPlayersItemHolderFactory.ItemViewHolder holder = (NumberOfPlayersItemHolderFactory.ItemViewHolder) baseHolder;
                playersAdapter.onBindNumberOfPlayersItem(holder, element, position);
            }
        };

        playersAdapter = new NumberOfPlayersListAdapter(numberOfPlayersElementFactory, numberOfPlayersListViewBinder);
        // Item clicks come back to onClick below, which closes the popups.
        playersAdapter.setOnClickListener(this);
    }

    private void createBuyInAdapter() {
        BuyInItemHolderFactory buyInElementFactory = new BuyInItemHolderFactory();

        AbstractRecyclerViewBinder<BuyIn> buyInListViewBinder = new AbstractRecyclerViewBinder<BuyIn>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, BuyIn element, int position) {
                BuyInItemHolderFactory.ItemViewHolder holder = (BuyInItemHolderFactory.ItemViewHolder) baseHolder;
                buyInAdapter.onBindBuyInItem(holder, element, position);
            }
        };

        // This follows the same pattern as the players adapter: the binder casts to the buy-in
        // holder and delegates back to the adapter stored in this field.
        buyInAdapter = new BuyInListAdapter(buyInElementFactory, buyInListViewBinder);
        buyInAdapter.setOnClickListener(this);
    }

    private void createGameTypeAdapter() {
        GameTypeItemHolderFactory gameTypeElementFactory = new GameTypeItemHolderFactory();

        AbstractRecyclerViewBinder<GameType> gameTypeListViewBinder = new AbstractRecyclerViewBinder<GameType>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, GameType element, int position) {
                GameTypeItemHolderFactory.ItemViewHolder holder = (GameTypeItemHolderFactory.ItemViewHolder) baseHolder;
                gameTypeAdapter.onBindGameTypeItem(holder, element, position);
            }
        };

        // This follows the same pattern: the binder delegates to the game-type adapter that is
        // assigned here.
        gameTypeAdapter = new GameTypeListAdapter(gameTypeElementFactory, gameTypeListViewBinder);
        gameTypeAdapter.setOnClickListener(this);
    }

    /**
     * Picking an item in any list closes all three popups. The dismiss listener then reports the
     * new selection, so this method sends nothing itself.
     */
    @Override
    public void onClick() {
        buyInPopupWindow.dismiss();
        playersPopupWindow.dismiss();
        gameTypePopupWindow.dismiss();
    }
}

/*
 * Drives the lobby toolbar: a filter button, plus a currency picker shown either as a text label
 * or as an icon. initMenu must run before any other call: it looks up the views, builds one popup
 * menu anchored to each currency view, and wires clicks. The filter button sends a local
 * navigation message to open the filters, and each currency view opens its own popup. updateMenu
 * refills both popups with the same currency list and checks the entry that matches the given id.
 * Picking an entry sends a local default-currency request. The nested Null subclass replaces every
 * public method with an empty body.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalDefaultCurrencyRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.lobby.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class LobbyMenuController {
    /**
     * Set once by initMenu; enablePlayNow hides the filter button only when both this flag and its
     * argument are true.
     */
    private boolean isPlayNow;
    /**
     * When true, and the theme has a drawable for the selected currency, the icon view is shown in
     * place of the text label.
     */
    private boolean showCurrencyIcon;
    private ImageView filterItem;
    private AppCompatTextView currencyTextView;
    private AppCompatImageView currencyImageView;

    /**
     * One popup per currency view, both holding identical items, so whichever view is currently
     * visible opens the same list.
     */
    private PopupMenu textViewCurrenciesPopupMenu;
    private PopupMenu imageViewCurrenciesPopupMenu;

    public void initMenu(StockActivity activity, boolean isPlayNow, boolean showCurrencyIcon) {
        this.isPlayNow = isPlayNow;
        this.showCurrencyIcon = showCurrencyIcon;

        filterItem = (ImageView) activity.findViewById(R.id.filter_menu_item);
        currencyTextView = (AppCompatTextView) activity.findViewById(R.id.currency_menu_item);
        currencyTextView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.lobby_all_button));
        currencyImageView = (AppCompatImageView) activity.findViewById(R.id.currency_image_menu_item);

        textViewCurrenciesPopupMenu = new PopupMenu(activity, currencyTextView, Gravity.END);
        imageViewCurrenciesPopupMenu = new PopupMenu(activity, currencyImageView, Gravity.END);

        filterItem.setOnClickListener(view -> MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.OPEN_FILTERS)));
        currencyTextView.setOnClickListener(view -> showCurrencies(view));
        currencyImageView.setOnClickListener(view -> showCurrencies(view));
    }

    /**
     * The popup is chosen by the clicked view's id; a view with any other id opens nothing.
     */
    private void showCurrencies(View view) {
        if (view.getId() == R.id.currency_menu_item) {
            textViewCurrenciesPopupMenu.show();
        } else if (view.getId() == R.id.currency_image_menu_item) {
            imageViewCurrenciesPopupMenu.show();
        }
    }

    /**
     * showIsoCurrencyId is the id that gets checked and shown in the toolbar; the play-now state
     * is applied after the currencies.
     */
    public void updateMenu(Context context, List<CurrencyData> currencies, int showIsoCurrencyId, int showCurrencyDrawableId, boolean isPlayNow) {
        updateCurrencies(context, currencies, showIsoCurrencyId);
        enablePlayNow(isPlayNow);
    }

    public void enablePlayNow(boolean isPlayNow) {
        // The filter is hidden only when both flags are true. If the controller was initialised
        // with isPlayNow false, every call shows the filter, whatever the argument.
        if (isPlayNow && this.isPlayNow) {
            AndroidUtil.hideView(filterItem);
        } else {
            AndroidUtil.showView(filterItem);
        }
    }

    private void updateCurrencies(Context context, List<CurrencyData> currencies, int id) {
        Menu textViewMenu = textViewCurrenciesPopupMenu.getMenu();
        Menu imageViewMenu = imageViewCurrenciesPopupMenu.getMenu();

        // Clearing first makes repeated updates replace the items instead of appending a second
        // copy of each currency.
        textViewMenu.clear();
        imageViewMenu.clear();

        // With zero or one currency there is nothing to pick, so both currency views are hidden.
        // Only updateCurrencyView makes one visible again, and it is reached solely from the
        // branch below.
        if (currencies.size() > 1) {
            for (CurrencyData currencyData : currencies) {
                addPopupMenuItem(context, textViewMenu, currencyData, id);
                addPopupMenuItem(context, imageViewMenu, currencyData, id);
            }
            // The exclusive flag makes the group act like radio buttons: checking one item
            // unchecks the others in the same menu.
            textViewMenu.setGroupCheckable(R.id.currencyGroup, true, true);
            imageViewMenu.setGroupCheckable(R.id.currencyGroup, true, true);
        } else {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.GONE);
        }
    }

    private void addPopupMenuItem(Context context, Menu menu, CurrencyData currencyData, int id) {
        // The item id is the currency id, which the click listener reads back through getItemId.
        // Every item gets order 0, so items appear in the order they are added.
        MenuItem currencyMenuItem = menu.add(R.id.currencyGroup, currencyData.getId(), 0, currencyData.getName());
        currencyMenuItem.setChecked(currencyData.getId() == id);

        // For the matching currency this runs twice, once per menu, setting the same views both
        // times. If no currency matches the id, the toolbar views keep their earlier state.
        if (currencyData.getId() == id) {
            updateCurrencyView(context, currencyData);
        }

        // Returning true marks the click as handled. Only the menu check mark changes here; the
        // toolbar label and icon change on a later updateMenu call.
        currencyMenuItem.setOnMenuItemClickListener(menuItem -> {
            menuItem.setChecked(true);
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(LocalDefaultCurrencyRequest.create(menuItem.getItemId()));
            return true;
        });
    }

    private void updateCurrencyView(Context context, CurrencyData currencyData) {
        // The cast requires the context's Resources to be a ThemeManager, or it throws
        // ClassCastException. The drawable is looked up by name, so currency id 3 becomes
        // "currency_3".
        ThemeManager resources = (ThemeManager) context.getResources();
        Drawable drawable = resources.getDrawable("currency_" + currencyData.getId());

        // A missing drawable falls back to the text label even when icons are enabled.
        if (showCurrencyIcon && drawable != null) {
            currencyTextView.setVisibility(View.GONE);
            currencyImageView.setVisibility(View.VISIBLE);
        } else {
            currencyImageView.setVisibility(View.GONE);
            currencyTextView.setVisibility(View.VISIBLE);
        }
        // Both views receive their content whichever one is visible, so they are always filled for
        // the same currency.
        currencyTextView.setText(currencyData.getIso());
        currencyImageView.setImageDrawable(drawable);
    }

    public void onFilterChanged(Filters filters) {
        // Only the icon changes; the active and inactive states share the same click behaviour.
        if (filters.isAnyFilterActive()) {
            filterItem.setImageDrawable(ResourcesCompat.getDrawable(filterItem.getContext().getResources(), R.drawable.filter_active, null));
        } else {
            filterItem.setImageDrawable(ResourcesCompat.getDrawable(filterItem.getContext().getResources(), R.drawable.filter, null));
        }
    }

    /**
     * No-op variant for screens without this toolbar.
     */
    public static class Null extends LobbyMenuController {

        @Override
        public void initMenu(StockActivity activity, boolean isPlayNow, boolean showCurrencyIcon) {

        }

        @Override
        public void updateMenu(Context context, List<CurrencyData> currencies, int showIsoCurrencyId, int showCurrencyDrawableId, boolean isPlayNow) {

        }

        @Override
        public void enablePlayNow(boolean isPlayNow) {

        }

        @Override
        public void onFilterChanged(Filters filters) {

        }
    }
}

/*
 * Drives the skin customization picker: six RecyclerViews, one each for card back, card front,
 * table, table background, player card size and table card size, each with its own adapter and
 * binder. init looks up the lists and builds the adapters around one shared
 * SelectionItemHolderFactory, while subclasses choose the layout manager. The update methods then
 * feed item lists into the adapters. Tapping an unselected item sends a LocalCustomizeSkinRequest
 * for its category, saves the choice through ThemeManager, moves the selected flag to that item
 * and rebinds the whole list.
 */
package com.melsaro.mobilepoker.ui.customizeSkin;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCustomizeSkinRequest;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public abstract class CustomizeSkinSelectionController {

    /**
     * These adapters are created in init and stay null until then, so the update methods and click
     * handlers need init to have run with a non-null view.
     */
    ListRecyclerAdapter<CustomizeSkinSelectionItem> cardBackAdapter;
    ListRecyclerAdapter<CustomizeSkinSelectionItem> cardFrontAdapter;
    ListRecyclerAdapter<CustomizeSkinSelectionItem> tableAdapter;
    ListRecyclerAdapter<CustomizeSkinSelectionItem> tableBackgroundAdapter;
    ListRecyclerAdapter<CustomizeSkinSelectionItem> playerCardSizeAdapter;
    ListRecyclerAdapter<CustomizeSkinSelectionItem> tableCardSizeAdapter;
    /**
     * Used both to draw items (drawables, string ids) and to save each chosen option.
     */
    private final ThemeManager themeManager;
    /**
     * Each binder handles only SelectionItemViewHolder and leaves a holder of any other type
     * unbound; the same shape repeats for all six categories and differs only in the bind method
     * it calls.
     */
    private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> cardBackViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final CustomizeSkinSelectionItem item, int position) {
            if (holder instanceof SelectionItemHolderFactory.SelectionItemViewHolder) {
                onBindCardBackItem((SelectionItemHolderFactory.SelectionItemViewHolder) holder, item);
            }
        }
    };

    /**
     * Card backs are drawn from the item's name with applyDrawableId true, so older SDKs take the
     * resource-id path.
     */
    private void onBindCardBackItem(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, true);
        holder.selectionItemImage.setOnClickListener(v -> {
            // Tapping the item that is already selected does nothing, so no repeated request or
            // save is made.
            if (item.isSelected()) {
                return;
            }
            // The request carries the item's non-null name, which the preview uses directly as the
            // card back image.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalCustomizeSkinRequest.create(LocalCustomizeSkinData.CustomizeSkinCategory.CARD_BACK, item.getNonNullName()));
            // Card back, card front, table and table background are saved by item id, whereas the
            // two size categories below save the name.
            themeManager.saveCardBackId(item.getId());
            deselectAllButThis(cardBackAdapter.getList(), item);
            // A full rebind is needed because two items change at once: the old selection loses
            // its highlighted background and the new one gains it.
            cardBackAdapter.notifyDataSetChanged();
        });
    }

    private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> cardFrontViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final CustomizeSkinSelectionItem item, int position) {
            if (holder instanceof SelectionItemHolderFactory.SelectionItemViewHolder) {
                onBindCardFrontItem((SelectionItemHolderFactory.SelectionItemViewHolder) holder, item);
            }
        }
    };

    private void onBindCardFrontItem(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, true);
        holder.selectionItemImage.setOnClickListener(v -> {
            if (item.isSelected()) {
                return;
            }
            // Card fronts send the asset name instead of the non-null name that the other image
            // categories send.
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalCustomizeSkinRequest.create(LocalCustomizeSkinData.CustomizeSkinCategory.CARD_FRONT, item.getAssetName()));
            themeManager.saveCardFront(item.getId());
            deselectAllButThis(cardFrontAdapter.getList(), item);
            cardFrontAdapter.notifyDataSetChanged();
        });
    }

    private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> tableViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final CustomizeSkinSelectionItem item, int position) {
            if (holder instanceof SelectionItemHolderFactory.SelectionItemViewHolder) {
                onBindTableItem((SelectionItemHolderFactory.SelectionItemViewHolder) holder, item);
            }
        }
    };

    private void onBindTableItem(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        // Tables pass false, so their images always come from the Drawable lookup whatever the SDK
        // level.
        setImageAndBackground(holder, item, false);
        holder.selectionItemImage.setOnClickListener(v -> {
            if (item.isSelected()) {
                return;
            }
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalCustomizeSkinRequest.create(LocalCustomizeSkinData.CustomizeSkinCategory.TABLE, item.getNonNullName()));
            themeManager.saveTable(item.getId());
            deselectAllButThis(tableAdapter.getList(), item);
            tableAdapter.notifyDataSetChanged();
        });
    }

    private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> tableBackgroundViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final CustomizeSkinSelectionItem item, int position) {
            if (holder instanceof SelectionItemHolderFactory.SelectionItemViewHolder) {
                onBindTableBackgroundItem((SelectionItemHolderFactory.SelectionItemViewHolder) holder, item);
            }
        }
    };

    private void onBindTableBackgroundItem(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setImageAndBackground(holder, item, false);
        holder.selectionItemImage.setOnClickListener(v -> {
            if (item.isSelected()) {
                return;
            }
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalCustomizeSkinRequest.create(LocalCustomizeSkinData.CustomizeSkinCategory.TABLE_BACKGROUND, item.getNonNullName()));
            themeManager.saveTableBackground(item.getId());
            deselectAllButThis(tableBackgroundAdapter.getList(), item);
            tableBackgroundAdapter.notifyDataSetChanged();
        });
    }

    private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> playerCardSizeViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final CustomizeSkinSelectionItem item, int position) {
            if (holder instanceof SelectionItemHolderFactory.SelectionItemViewHolder) {
                onBindPlayerCardSizeItem((SelectionItemHolderFactory.SelectionItemViewHolder) holder, item);
            }
        }
    };

    private void onBindPlayerCardSizeItem(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        // Size options have no picture: resource id 0 clears the image, the background alone marks
        // selection, and the name text shows the option.
        setItemBackground(holder.selectionItemImage, item);
        holder.selectionItemImage.setImageResource(0);
        AndroidUtil.showView(holder.nameTextView);
        // The item's name is resolved to a string resource id, so the label comes from the theme's
        // strings.
        holder.nameTextView.setText(themeManager.getStringIdByName(item.getNonNullName()));
        holder.selectionItemImage.setOnClickListener(v -> {
            if (item.isSelected()) {
                return;
            }
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalCustomizeSkinRequest.create(LocalCustomizeSkinData.CustomizeSkinCategory.PLAYER_CARD_SIZE, item.getNonNullName()));
            // Player card size is saved by name, the same value the request carries.
            themeManager.savePlayerCardSize(item.getNonNullName());
            deselectAllButThis(playerCardSizeAdapter.getList(), item);
            playerCardSizeAdapter.notifyDataSetChanged();
        });
    }

    private final AbstractRecyclerViewBinder<CustomizeSkinSelectionItem> tableCardSizeViewBinder = new AbstractRecyclerViewBinder<CustomizeSkinSelectionItem>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final CustomizeSkinSelectionItem item, int position) {
            if (holder instanceof SelectionItemHolderFactory.SelectionItemViewHolder) {
                onBindTableCardSizeItem((SelectionItemHolderFactory.SelectionItemViewHolder) holder, item);
            }
        }
    };

    private void onBindTableCardSizeItem(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item) {
        setItemBackground(holder.selectionItemImage, item);
        holder.selectionItemImage.setImageResource(0);
        AndroidUtil.showView(holder.nameTextView);
        holder.nameTextView.setText(themeManager.getStringIdByName(item.getNonNullName()));
        holder.selectionItemImage.setOnClickListener(v -> {
            if (item.isSelected()) {
                return;
            }
            MessageHandlerProvider.getLocalMessageHandler().sendMessage(
                    LocalCustomizeSkinRequest.create(LocalCustomizeSkinData.CustomizeSkinCategory.TABLE_CARD_SIZE, item.getNonNullName()));
            // Table card size is also saved by name; the preview's TABLE_CARD_SIZE case turns that
            // name into card dimensions.
            themeManager.saveTableCardSize(item.getNonNullName());
            deselectAllButThis(tableCardSizeAdapter.getList(), item);
            tableCardSizeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Called once per RecyclerView from setupRecyclerView and must return a new instance each
     * time, because a layout manager can be attached to only one RecyclerView.
     */
    protected abstract RecyclerView.LayoutManager getLayoutManager(Context context);

    private void setItemBackground(ImageView imageView, CustomizeSkinSelectionItem item) {
        // Selected items get the selected background and all others the not-selected one; this
        // background is the only visual sign of selection.
        int drawable = item.isSelected() ? R.drawable.selection_item_selected_background : R.drawable.selection_item_not_selected_background;
        imageView.setBackground(themeManager.getDrawable(drawable));
    }

    private void setImageAndBackground(SelectionItemHolderFactory.SelectionItemViewHolder holder, CustomizeSkinSelectionItem item, boolean applyDrawableId) {
        setItemBackground(holder.selectionItemImage, item);
        // With applyDrawableId true and SDK_INT at most 23, the image is set from a resource id;
        // for example a card back uses the id on API 23 but the Drawable from themeManager on API
        // 24, and tables always take the Drawable branch.
        if (applyDrawableId && (Build.VERSION.SDK_INT <= 23)) {
            int drawableId = themeManager.getDrawableId(item.getNonNullName());
            holder.selectionItemImage.setImageResource(drawableId);
        } else {
            holder.selectionItemImage.setImageDrawable(themeManager.getDrawable(item.getNonNullName()));
        }
    }

    /**
     * Clears every item, then re-selects only the entry that is the same object as item (reference
     * equality, not equals). With list [A, B, C] and item B, A and C end unselected and B
     * selected; if item is not in the list, every entry ends unselected.
     */
    void deselectAllButThis(List<CustomizeSkinSelectionItem> list, CustomizeSkinSelectionItem item) {
        for (CustomizeSkinSelectionItem selectedItem: list) {
            selectedItem.setSelected(false);
            if (item == selectedItem) {
                item.setSelected(true);
            }
        }
    }

    protected CustomizeSkinSelectionController(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    void init(Context context, View view) {
        // A null view returns before any adapter is created, leaving all six adapter fields null.
        if (view == null) {
            return;
        }
        RecyclerView cardFrontRecyclerView = view.findViewById(R.id.selection_card_front_recycler_view);
        RecyclerView cardBackRecyclerView = view.findViewById(R.id.selection_card_back_recycler_view);
        RecyclerView tableRecyclerView = view.findViewById(R.id.selection_table_recycler_view);
        RecyclerView tableBackgroundRecyclerView = view.findViewById(R.id.selection_table_background_recycler_view);
        RecyclerView playerCardSizeRecyclerView = view.findViewById(R.id.selection_player_card_size_recycler_view);
        RecyclerView tableCardSizeRecyclerView = view.findViewById(R.id.selection_table_card_size_recycler_view);
        // One holder factory serves all six adapters, so every list gets the
        // SelectionItemViewHolder type that the binders check for.
        SelectionItemHolderFactory adapter = new SelectionItemHolderFactory();

        cardFrontAdapter = new ListRecyclerAdapter<>(adapter, cardFrontViewBinder);
        cardBackAdapter = new ListRecyclerAdapter<>(adapter, cardBackViewBinder);
        tableAdapter = new ListRecyclerAdapter<>(adapter, tableViewBinder);
        tableBackgroundAdapter = new ListRecyclerAdapter<>(adapter, tableBackgroundViewBinder);
        playerCardSizeAdapter = new ListRecyclerAdapter<>(adapter, playerCardSizeViewBinder);
        tableCardSizeAdapter = new ListRecyclerAdapter<>(adapter, tableCardSizeViewBinder);
        // Each call asks the subclass for a separate layout manager, one per list.
        setupRecyclerView(cardFrontRecyclerView, cardFrontAdapter, context);
        setupRecyclerView(cardBackRecyclerView, cardBackAdapter, context);
        setupRecyclerView(tableRecyclerView, tableAdapter, context);
        setupRecyclerView(tableBackgroundRecyclerView, tableBackgroundAdapter, context);
        setupRecyclerView(playerCardSizeRecyclerView, playerCardSizeAdapter, context);
        setupRecyclerView(tableCardSizeRecyclerView, tableCardSizeAdapter, context);
    }

    void setupRecyclerView(RecyclerView recyclerView, ListRecyclerAdapter<CustomizeSkinSelectionItem> adapter, Context context) {
        recyclerView.setLayoutManager(getLayoutManager(context));
        // Declares that adapter changes don't change the RecyclerView's own size, so it can skip
        // re-measuring itself on updates such as notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each update method gives one adapter its item list; the click handlers later move the
     * selection within that adapter's list through getList.
     */
    public void updateCardFrontList(List<CustomizeSkinSelectionItem> list) {
        this.cardFrontAdapter.notify(list);
    }

    public void updateCardBackList(List<CustomizeSkinSelectionItem> list) {
        this.cardBackAdapter.notify(list);
    }

    public void updateCardTableList(List<CustomizeSkinSelectionItem> list) {
        this.tableAdapter.notify(list);
    }

    public void updateCardTableBackgroundList(List<CustomizeSkinSelectionItem> list) {
        this.tableBackgroundAdapter.notify(list);
    }

    public void updatePlayerCardSizeList(List<CustomizeSkinSelectionItem> list) {
        this.playerCardSizeAdapter.notify(list);
    }

    public void updateTableCardSizeList(List<CustomizeSkinSelectionItem> tableCardSizes) {
        this.tableCardSizeAdapter.notify(tableCardSizes);
    }
}

/*
 * Shows avatar images in a RecyclerView. The adapter is built once in the constructor, with a
 * binder that has a single item type and loads each avatar image by name. init attaches the
 * adapter to the view using the layout manager a subclass supplies, and updateData hands the
 * adapter a new list. The Null variant does nothing.
 */
package com.melsaro.mobilepoker.ui.controllers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.AvatarImage;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.pick_avatar.AvatarItemHolderFactory;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public abstract class PickServerAvatarViewController {

    RecyclerView avatarsRecyclerView;
    ListRecyclerAdapter<AvatarImage> avatarsAdapter;

    /**
     * getItemType always returns 1, so every row uses the same holder type from
     * AvatarItemHolderFactory, and the cast below relies on that.
     */
    private RecyclerViewBinder<AvatarImage> viewBinder = new RecyclerViewBinder<AvatarImage>() {
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, AvatarImage item, int position) {
            AvatarItemHolderFactory.ItemViewHolder holder = (AvatarItemHolderFactory.ItemViewHolder) genericHolder;
            onBindItem(holder, item);
        }
        @Override
        public int getItemType(int position) {
            return 1;
        }
    };

    public PickServerAvatarViewController() {
        avatarsAdapter = new ListRecyclerAdapter<>(new AvatarItemHolderFactory(), viewBinder, false);
    }

    private void onBindItem(AvatarItemHolderFactory.ItemViewHolder holder, AvatarImage item) {
        ImageUtil.setAvatarImage(item.getName(), holder.selectionItemImage);
    }

    /**
     * Until init runs, nothing is displayed; data passed to updateData earlier still reaches the
     * adapter and appears once it is attached.
     */
    public void init(StockActivity activity) {
        avatarsRecyclerView = (RecyclerView) activity.findViewById(R.id.avatarsRecyclerView);
        avatarsRecyclerView.setLayoutManager(getLayoutManager(activity));
        avatarsRecyclerView.setAdapter(avatarsAdapter);
    }

    /**
     * Subclasses choose the arrangement; a GridLayoutManager is accepted because it is a
     * LinearLayoutManager.
     */
    protected abstract LinearLayoutManager getLayoutManager(Context context);

    public void updateData(List<AvatarImage> items) {
        avatarsAdapter.notify(items);
    }

    /**
     * getLayoutManager returns null and init and updateData do nothing, though the base
     * constructor still builds the adapter.
     */
    public static class Null extends PickServerAvatarViewController {
        @Override
        protected LinearLayoutManager getLayoutManager(Context context) {
            return null;
        }

        @Override
        public void init(StockActivity activity) {
            // nop
        }

        @Override
        public void updateData(List<AvatarImage> items) {
            // nop
        }

    }

}

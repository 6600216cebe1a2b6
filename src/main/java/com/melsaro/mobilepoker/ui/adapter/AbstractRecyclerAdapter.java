/*
 * Base RecyclerView adapter that keeps its own list of rows and hands view creation to an
 * ItemHolderFactory and binding and per-row types to a RecyclerViewBinder, while subclasses supply
 * getItem, isEmpty and size. When the header is on, adapter positions are one ahead of data
 * indexes. An empty adapter shows a single EMPTY row. Callers push new data through the notify
 * methods, which replace the whole list before firing the matching RecyclerView notification, and
 * notifyWithDelay throttles those updates by time.
 */
package com.melsaro.mobilepoker.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Closeable {

    /**
     * The adapter's own list: updateData clears it and refills it with references from the
     * caller's list, so later changes to the caller's list object are not seen here.
     */
    protected final List<T> list = new ArrayList<>();
    protected ItemHolderFactory itemHolderFactory;
    protected final RecyclerViewBinder<T> viewBinder;

    /**
     * Time of the last update let through by notifyWithDelay; starting at 0 means the first call
     * passes the time test.
     */
    private long lastUpdateMillis = 0;
    private final int refreshMillis;

    protected boolean enableHeader;

    public AbstractRecyclerAdapter(
            final ItemHolderFactory itemHolderFactory,
            final RecyclerViewBinder<T> viewBinder,
            final boolean enableHeader,
            final int refreshSeconds) {
        this.itemHolderFactory = itemHolderFactory;
        this.viewBinder = viewBinder;
        this.enableHeader = enableHeader;
        // Stored in milliseconds, e.g. 5 seconds becomes 5000.
        this.refreshMillis = refreshSeconds*1000;
    }

    public abstract T getItem(int position);

    public abstract boolean isEmpty();

    public abstract int size();

    public abstract void close();

    /**
     * Replaces all contents; a null list leaves the adapter with no rows.
     */
    private void updateData(final List<T> newData) {
        this.list.clear();
        if (newData != null){
            this.list.addAll(newData);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return itemHolderFactory.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // single view binding
        final int type = getItemViewType(position);
        // EMPTY and HEADER rows have no data item, so the binder receives null for them.
        if (RecyclerItemType.EMPTY == type || RecyclerItemType.HEADER == type) {
            viewBinder.onBindViewHolder(holder, null, position);
        } else {
            // The header offset maps adapter position to data index, e.g. with a header, position
            // 3 binds item 2.
            viewBinder.onBindViewHolder(holder, getItem(position - (enableHeader ? 1 : 0)), position);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Checked before the header, so an empty adapter shows only its placeholder even with a
        // header enabled, which matches getItemCount returning 1.
        if (position == 0 && isEmpty()) {
            return RecyclerItemType.EMPTY;
        }
        final int headerOffset = enableHeader ? 1 : 0;
        if (headerOffset > 0 && position == 0) {
            return RecyclerItemType.HEADER;
        }
        // The binder is asked with the data index, not the adapter position.
        return viewBinder.getItemType(position - headerOffset);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        // E.g. 10 items with a header give 11 rows.
        return size() + (enableHeader ? 1 : 0);
    }

    public void notifyWithDelay(final List<T> newData, final boolean keepScroll) {
        // Passes if refreshMillis has elapsed or the item count changed. E.g. with 5 seconds, a
        // same-size call 3 seconds after the last update is dropped, and its data is not kept for
        // later.
        if (System.currentTimeMillis() > (lastUpdateMillis + refreshMillis) || newData.size() != size()) {
            // Allow updating either when is time to refresh
            // Or when size of list changes
            notify(newData, keepScroll);
            lastUpdateMillis = System.currentTimeMillis();
        }
    }

    public void notify(final List<T> newData, final boolean keepScroll) {
        // Measured before updateData replaces the list, so it compares old and new sizes.
        boolean sameSize = newData.size() == list.size();
        updateData(newData);
        // Same size with keepScroll reports every row as changed in place instead of resetting the
        // whole data set.
        if (keepScroll && sameSize) {
            notifyItemRangeChanged(0, getItemCount());
        } else {
            notifyDataSetChanged();
        }
    }

    public void notify(final List<T> newData) {
        notify(newData, false);
    }

    /**
     * The positions must describe the new list, which has already replaced the old one when
     * RecyclerView is told.
     */
    public void notifyItemRangeInserted(final List<T> newData, final int positionStart, final int itemCount) {
        updateData(newData);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(final List<T> newData, final int positionStart, final int itemCount) {
        updateData(newData);
        notifyItemRangeRemoved(positionStart, itemCount);
    }
}

/*
 * Flat list in which EXPANDABLE_ITEM rows act as parents and the rows after each, up to the next
 * parent, are its children. Expanding and collapsing only flip the children's visible flags, and
 * hidden rows report HIDDEN_ITEM as their view type so a holder can be made for them; no rows are
 * added or removed. In accordion mode, expanding one parent collapses every other expanded parent.
 * There is no header and no empty placeholder.
 */
package com.melsaro.mobilepoker.ui.adapter;

import android.view.View;

public class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem> extends AbstractRecyclerAdapter<T> {

    /**
     * Passed by collapseAll so no position is exempt.
     */
    public static final int NO_PARENT = -1;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;

    /**
     * Milliseconds for the arrow rotation animation.
     */
    private static final int ARROW_ROTATION_DURATION = 150;

    private int mode = MODE_NORMAL;

    public ExpandableRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder, int refreshSeconds) {
        super(itemHolderFactory, viewBinder, false, refreshSeconds);
    }

    /**
     * Returns the new state: true when the parent is now expanded.
     */
    public boolean toggleItems(int parentPos, boolean notify) {
        // Checks only the first row after the parent; a parent in the last row counts as collapsed,
        // though expanding it still needs a row after it.
        boolean isExpanded = isExpanded(parentPos);
        if (isExpanded) {
            collapseItems(parentPos);
        } else {
            expandItems(parentPos);
            if (mode == MODE_ACCORDION){
                // Each other expanded parent is collapsed through toggleItems, which also notifies
                // that parent's row.
                collapseAllExcept(parentPos);
            }
        }
        if (notify) {
            notifyItemChanged(parentPos);
        }
        return !isExpanded;
    }

    public void collapseItems(int parentPos) {
        // E.g. a parent at 2 with children at 3 and 4 and the next parent at 5: rows 3 and 4 are
        // hidden and the walk stops with next = 5. If row parentPos + 1 is itself a parent,
        // nothing changes.
        int topChildPos = parentPos + 1;
        T item = list.get(topChildPos);
        int next = topChildPos;
        while (item.ItemType != RecyclerItemType.EXPANDABLE_ITEM) {
            item.visible = false;
            next++;
            if (list.size() > next) {
                item = list.get(next);
            } else {
                break;
            }
        }
        // next - parentPos counts the parent plus its children, 3 in the example above; it is
        // passed as the payload of a change on the first child row.
        notifyItemChanged(topChildPos, next - parentPos);
    }

    /**
     * Same walk as collapseItems, setting the children visible instead.
     */
    public void expandItems(int parentPos) {
        int topChildPos = parentPos + 1;
        T item = list.get(topChildPos);
        int next = topChildPos;
        while (item.ItemType != RecyclerItemType.EXPANDABLE_ITEM) {
            item.visible = true;
            next++;
            if (list.size() > next) {
                item = list.get(next);
            } else {
                break;
            }
        }
        notifyItemChanged(topChildPos, next - parentPos);
    }

    protected boolean isExpanded(int parentPos) {
        // The bounds check makes a parent in the last row count as collapsed instead of throwing.
        return parentPos + 1 < list.size() && list.get(parentPos + 1).visible;
    }

    @Override
    public T getItem(int pos) {
        // Out-of-range positions give null rather than an exception.
        if (pos >= 0 && pos < list.size()) {
            return list.get(pos);
        } else {
            return null;
        }
    }

    public T getParentItem(int id) {
        for (T item : list) {
            if (item.ItemType == RecyclerItemType.EXPANDABLE_ITEM && item.ItemId == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches on id and parent id, not on object identity; returns the first match or -1.
     */
    public int getPositionForItem(T item) {
        int i = 0;
        for (T noticeItem : list) {
            if (item.ItemId == noticeItem.ItemId && item.ItemParentId == noticeItem.ItemParentId) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        // Never empty, so the inherited code never shows the EMPTY placeholder; with the header
        // off, the inherited onBindViewHolder passes getItem(position) straight through.
        return false;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void close() {
        // ignored
    }

    @Override
    public int getItemViewType(final int pos) {
        // The type comes from the item itself, not from the binder; hidden rows report HIDDEN_ITEM
        // whatever their own type.
        T item = list.get(pos);
        return item.visible ? item.ItemType : RecyclerItemType.HIDDEN_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, including hidden ones.
        return size();
    }

    public void updateItem(int pos, T item){
        // The new item's visible flag is used as it is.
        list.set(pos, item);
        notifyItemChanged(pos);
    }

    public void collapseAll() {
        collapseAllExcept (NO_PARENT);
    }

    public void collapseAllExcept(int except) {
        for (int pos = list.size() - 1; pos >= 0; pos--) {
            // Hidden parents report HIDDEN_ITEM and are skipped.
            if(pos != except && getItemViewType(pos) == RecyclerItemType.EXPANDABLE_ITEM && isExpanded(pos)) {
                toggleItems(pos, true);
            }
        }
    }

    public void expandAll(){
        for (int pos = list.size() - 1; pos >= 0; pos--) {
            if (getItemViewType(pos) == RecyclerItemType.EXPANDABLE_ITEM && !isExpanded(pos)){
                // Calls expandItems directly, so the parent rows are not notified and accordion
                // mode is not applied.
                expandItems(pos);
            }
        }
    }

    public static void openArrow(View view) {
        // Rotates to an absolute 180 degrees, so a repeated call leaves the arrow where it is.
        view.animate()
                .setDuration(ARROW_ROTATION_DURATION)
                .rotation(180);
    }

    public static void closeArrow(View view) {
        view.animate()
                .setDuration(ARROW_ROTATION_DURATION)
                .rotation(0);
    }

    public static class ListItem {

        public final int ItemType;
        public final int ItemId;
        public final int ItemParentId;
        public boolean visible;

        public ListItem(final int type, final int id, final int parentId) {
            ItemType = type;
            ItemId = id;
            ItemParentId = parentId;
            // Parents start visible and children hidden, so a new list starts fully collapsed.
            visible = ItemType == RecyclerItemType.EXPANDABLE_ITEM;
        }
    }

    public void setMode(final int mode) {
        // Only MODE_ACCORDION is checked; any other value behaves as MODE_NORMAL.
        this.mode = mode;
    }
}

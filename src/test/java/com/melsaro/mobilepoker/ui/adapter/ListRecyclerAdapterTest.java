/*
 * Drives ListRecyclerAdapter by hand, outside any RecyclerView: it feeds lists through notify and
 * reads back the text each position binds, so the header, item and empty rows can be compared as
 * plain strings.
 */
package com.melsaro.mobilepoker.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListRecyclerAdapterTest {

    /**
     * Rows are bound in order after the header; an empty list shows only the EMPTY row.
     */
    @Test
    public void bindsHeaderThenItemsAndAnEmptyRowForNoItems() {
        // Every view type gets a bare TextView, through an anonymous subclass because
        // RecyclerView.ViewHolder is abstract; the binder writes the view type when it gets no
        // item, so header and empty rows read as "type " plus their type.
        ListRecyclerAdapter<String> adapter = new ListRecyclerAdapter<>(
                (parent, type) -> new RecyclerView.ViewHolder(new TextView(parent.getContext())) {},
                new AbstractRecyclerViewBinder<String>() {
                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
                        ((TextView) holder.itemView).setText(item == null ? "type " + holder.getItemViewType() : item);
                    }
                }, true);

        adapter.notify(List.of("ace", "king"));
        // With two items the adapter counts three positions: the header at 0, then ace and king.
        assertEquals(List.of("type " + RecyclerItemType.HEADER, "ace", "king"), bindAll(adapter));
        adapter.notify(List.of());
        // An empty list drops the header as well, leaving a single position.
        assertEquals(List.of("type " + RecyclerItemType.EMPTY), bindAll(adapter));
    }

    private static List<String> bindAll(ListRecyclerAdapter<String> adapter) {
        // Only lends a Context to the new views; it is never laid out or attached.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Does per position what RecyclerView would: createViewHolder records the view type on
            // the holder, which the binder then reads back, and bindViewHolder runs the adapter's
            // binding for that position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            rows.add(((TextView) holder.itemView).getText().toString());
        }
        return rows;
    }
}

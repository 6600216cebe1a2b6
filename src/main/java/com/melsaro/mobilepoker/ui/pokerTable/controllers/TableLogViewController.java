/*
 * Shows a scrolling list of log events in a RecyclerView, with a scroll-to-bottom button that
 * appears once the user is more than a few rows away from the newest entry. init must run first:
 * it builds the adapter, finds both views and wires the scroll listener and the button.
 * addLogEvent and restoreLogEvents then fill the adapter's list. The scroll listener and
 * addLogEvent both call displayScrollButton, so the button's visibility follows the list position.
 * The nested Null subclass overrides the three public methods with empty bodies, so callers can
 * hold a controller that does nothing.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.LogEvent;
import com.melsaro.mobilepoker.ui.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.pokerTable.history.TableHistoryItemFactory;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class TableLogViewController {

    private RecyclerView tableHistoryRecyclerView;
    private ImageView scrollToBottomImageView;
    private final ItemHolderFactory itemHolderFactory = new TableHistoryItemFactory();

    private ListRecyclerAdapter<LogEvent> recyclerAdapter;
    /**
     * Row distance from the end that decides the button: it shows while the last visible position
     * is below itemCount minus this value.
     */
    private final static int SCROLL_TO_BOTTOM_THRESHOLD = 5;

    /**
     * Binds each row by setting the holder's text view to the event's text, resolved with that
     * view's context; holders of any other type are left unchanged.
     */
    private final AbstractRecyclerViewBinder<LogEvent> viewBinder = new AbstractRecyclerViewBinder<LogEvent>() {

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final LogEvent logEvent, int position) {
            if (holder instanceof TableHistoryItemFactory.ItemViewHolder) {
                TableHistoryItemFactory.ItemViewHolder itemHolder = (TableHistoryItemFactory.ItemViewHolder) holder;
                itemHolder.textView.setText(logEvent.getTextRepresentation(itemHolder.textView.getContext()));
            }
        }
    };

    public void init(View view) {
        recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);
        tableHistoryRecyclerView = view.findViewById(R.id.tableHistoryRecyclerView);
        scrollToBottomImageView = view.findViewById(R.id.scrollToBottomImageView);
        tableHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        tableHistoryRecyclerView.setAdapter(recyclerAdapter);
        tableHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                displayScrollButton(recyclerView);
            }
        });

        scrollToBottomImageView.setOnClickListener((v) -> {
            // Smooth-scrolls to the last index of the adapter's list, which is the newest event.
            tableHistoryRecyclerView.smoothScrollToPosition(recyclerAdapter.size() - 1);
        });
    }

    /**
     * Does nothing unless an adapter is set and the layout manager is a LinearLayoutManager.
     * Example with 20 items: a last visible position of 14 is below 15, so the button shows; a
     * position of 15 hides it.
     */
    private void displayScrollButton(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != null
                && recyclerView.getLayoutManager() != null
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisiblePosition = manager.findLastVisibleItemPosition();
            if (lastVisiblePosition < recyclerView.getAdapter().getItemCount() - SCROLL_TO_BOTTOM_THRESHOLD) {
                AndroidUtil.showView(scrollToBottomImageView);
            } else {
                AndroidUtil.hideView(scrollToBottomImageView);
            }
        }
    }

    public void addLogEvent(final LogEvent logEvent) {
        recyclerAdapter.getList().add(logEvent);
        // The first item triggers a full refresh, and each later one a single insertion at the new
        // last index.
        if (recyclerAdapter.size() > 1) {
            recyclerAdapter.notifyItemInserted(recyclerAdapter.size() - 1);
        } else {
            recyclerAdapter.notifyDataSetChanged();
        }

        // scroll down only when it is on the way, otherwise do nothing
        LinearLayoutManager manager = (LinearLayoutManager) tableHistoryRecyclerView.getLayoutManager();
        // The view auto-follows only when the user was already at or next to the end. With 10
        // items after the add, it scrolls when the last visible position is 8 or 9; if the user
        // has scrolled further up, the position stays put.
        if (manager != null) {
            int lastVisiblePosition = manager.findLastVisibleItemPosition();
            if (lastVisiblePosition >= recyclerAdapter.size() - 2
                    && recyclerAdapter.size() > 0) {
                tableHistoryRecyclerView.smoothScrollToPosition(recyclerAdapter.size() - 1);
            }
        }

        // The item count has changed, so the button's visibility is recomputed even when no scroll
        // took place.
        displayScrollButton(tableHistoryRecyclerView);
    }

    public void restoreLogEvents(List<LogEvent> eventList) {
        // Hands the adapter a fresh ArrayList copy, so the caller's list object is not the one the
        // adapter receives. It then jumps to the newest entry without animation, but only when
        // there is something to show.
        recyclerAdapter.notify(new ArrayList<>(eventList));
        if (eventList.size() > 0) {
            tableHistoryRecyclerView.scrollToPosition(recyclerAdapter.size() - 1);
        }
    }

    /**
     * No-op variant whose methods ignore every call and touch no views.
     */
    public static class Null extends TableLogViewController {
        @Override
        public void init(View view) {
        }

        @Override
        public void addLogEvent(final LogEvent logEvent) {
        }

        @Override
        public void restoreLogEvents(List<LogEvent> eventList) {
        }
    }
}

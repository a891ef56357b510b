/*
 * Scroll listener that calls onLoadMore when the last adapter item is on screen and the list
 * cannot scroll any further down. Subclasses supply the page load.
 */
package com.evdanor.itb.business.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A base implementation of OnScrollListener for managing the pagination loading.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int totalItemCount = layoutManager.getItemCount();
        boolean lastItemVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastItemVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
        } else {
            // GridLayoutManager is a LinearLayoutManager, so both branches ask the same question.
            // Any other layout manager fails this cast.
            lastItemVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == totalItemCount - 1;
        }
        // Example: with 20 items and position 19 visible at the bottom, a load starts. With 0
        // items the target is -1, which equals the -1 returned when nothing is visible, so the
        // check also passes.
        if (lastItemVisible && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }

    protected abstract void onLoadMore();
}

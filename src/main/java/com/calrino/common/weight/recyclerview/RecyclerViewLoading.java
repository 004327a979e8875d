/*
 * Scroll listener that calls onLoadingMore when scrolling comes to rest with the last item fully
 * visible. It only fires if the latest scroll moved toward the end of the list, which means a
 * positive dy.
 */
package com.calrino.common.weight.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上拉加载更多
 */
public abstract class RecyclerViewLoading extends RecyclerView.OnScrollListener {
    //上滑加载
    private boolean isScrollUp;

    public abstract void onLoadingMore();

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This cast assumes a LinearLayoutManager or a subclass of it; any other manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 20 items the last fully visible index must be 19, which is 20 - 1, and the
        // last scroll must have moved down.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isScrollUp) {
            onLoadingMore();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only the latest delta counts, so a final upward nudge clears the flag.
        isScrollUp = dy > 0;
        super.onScrolled(recyclerView, dx, dy);
    }
}

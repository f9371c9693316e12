/*
 * On every scroll state change, makes a staggered grid discard its cached column assignments, so
 * the next layout pass can place items in different columns.
 */
package com.app.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    public StaggeredScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        layoutManager = staggeredGridLayoutManager;
    }
    
    @Override
    public void onScrollStateChanged( @NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        layoutManager.invalidateSpanAssignments();
    }
    public final StaggeredGridLayoutManager layoutManager;
}

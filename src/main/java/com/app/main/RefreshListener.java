/*
 * Adapts one object to three callback interfaces. A ListenerSet event runs the PendingTask it
 * receives, an adapter item click forwards to SearchActivity, and a pull-to-refresh reloads a
 * list. Only onRefresh reads the selector. Item clicks always cast host to SearchActivity and
 * binding to SwitchListAdapter, so an instance built for refresh cannot serve item clicks.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.adapter.SwitchListAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.fragment.AppListFragment;
import com.app.movie.fragment.MovieFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import com.google.android.exoplayer2.util.ListenerSet;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import task.PendingTask;

public final class RefreshListener implements BaseAdapter.ItemClickListener, OnRefreshListener, ListenerSet.Event {
    /**
     * 1 picks AppListFragment; every other value, including 0, picks MovieFragment.
     */
    public final int selector;
    public final Object host;
    /**
     * Holds a view binding for refresh use, but a SwitchListAdapter for item clicks.
     */
    public final Object binding;

    public RefreshListener(int selector, Object host, Object binding) {
        this.selector = selector;
        this.host = host;
        this.binding = binding;
    }

    /**
     * The event object must be a PendingTask; it is executed at once inside the event call.
     */
    @Override
    public final void invoke(Object obj) {
        ((PendingTask) obj).execute();
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // The position goes after the data here, reversing the order in which this callback
        // receives them.
        SearchActivity.onSwitchItemSelected((SearchActivity) this.host, (SwitchListAdapter) this.binding, view, (HashMap) data, position);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.selector) {
            case 1:
                AppListFragment.runRefreshList((AppListFragment) this.host, (FragmentAppListBinding) this.binding, refreshLayout);
                return;
            default:
                MovieFragment.refreshList((MovieFragment) this.host, (FragmentMovieBinding) this.binding, refreshLayout);
                return;
        }
    }
}

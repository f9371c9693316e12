package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.movie.fragment.MovieSearchFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import analytics.AnalyticsCallback;
import analytics.AnalyticsCollector;
import player.PlayerCore;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import util.ItemHolder;
import util.ListenerList;

/**
 * The meaning of owner and data depends on the callback. It is BrowserActivity with String[],
 * AnalyticsCollector with PlayerCore, or MovieSearchFragment with FragmentMovieBinding.
 */
public final class BrowserItemListener implements BaseAdapter.ItemClickListener, OnRefreshListener, ListenerList.IterationCallback, ListenerList.SelectionCallback {
    public final Object owner,data;
    public BrowserItemListener(Object owner, Object data){
        this.owner = owner;
        this.data = data;
    }
    @Override
    public final void onItemClick(View v, int position, Object data) {
        // The field this.data is the String[]. The parameter data is the clicked item's map, and
        // both are passed.
        BrowserActivity.dispatchSwitchItemClick((BrowserActivity) owner, (String[]) this.data,v,(HashMap<String, Object>) data,position);
    }
    @Override
    public final void invoke(Object o) {
        ((AnalyticsCallback) o).onPlayerReleased();
    }

    @Override
    public final void bind(Object item, ItemHolder holder) {
        AnalyticsCollector collector = (AnalyticsCollector) owner;
        PlayerCore player = ((PlayerCore) data);
        (((AnalyticsCallback)item)).onEvents(player,new AnalyticsCallback.Events(holder, collector.eventTimes));
    }
    @Override
    public final void onRefresh(RefreshLayout it) {
        MovieSearchFragment.refreshList((MovieSearchFragment) owner, (FragmentMovieBinding) data, it);
    }
}

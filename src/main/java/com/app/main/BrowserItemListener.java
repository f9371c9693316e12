/*
 * One object fills four listener roles: an adapter item click, a pull-to-refresh, and two forms of
 * ListenerSet event. Each casts owner and data to the types its role expects, then hands off to a
 * static method or to the listener it was given. The interface method that gets called decides
 * which casts run, so an instance must be built with the owner and data pairing that its
 * registered role needs.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.movie.fragment.MovieSearchFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import analytics.AnalyticsCallback;
import analytics.AnalyticsCollector;
import com.google.android.exoplayer2.Player;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The meaning of owner and data depends on the callback. It is BrowserActivity with String[],
 * AnalyticsCollector with Player, or MovieSearchFragment with FragmentMovieBinding.
 */
public final class BrowserItemListener implements BaseAdapter.ItemClickListener, OnRefreshListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event {
    public final Object owner,data;
    public BrowserItemListener(Object owner, Object data){
        this.owner = owner;
        this.data = data;
    }
    @Override
    public final void onItemClick(View v, int position, Object data) {
        // The data parameter (the clicked row map) shadows the field, so this.data is needed to
        // pass the String[] along.
        BrowserActivity.dispatchSwitchItemClick((BrowserActivity) owner, (String[]) this.data,v,(HashMap<String, Object>) data,position);
    }
    @Override
    public final void invoke(Object o) {
        ((AnalyticsCallback) o).onPlayerReleased();
    }

    @Override
    public final void invoke(Object item, FlagSet holder) {
        // The Events wrapper pairs the listener's flag set with the collector's eventTimes.
        AnalyticsCollector collector = (AnalyticsCollector) owner;
        Player player = ((Player) data);
        (((AnalyticsCallback)item)).onEvents(player,new AnalyticsCallback.Events(holder, collector.eventTimes));
    }
    @Override
    public final void onRefresh(RefreshLayout it) {
        MovieSearchFragment.refreshList((MovieSearchFragment) owner, (FragmentMovieBinding) data, it);
    }
}

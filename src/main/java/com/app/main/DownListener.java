/*
 * One class stands in for four callback interfaces: a switch-list item click, a load-more request,
 * player analytics events chosen by kind, and a factory that builds text track info for a track
 * group. Each method reads the shared owner and extra fields under its own types, so an instance
 * only works in the role it was built for. Kind matters only inside invoke.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentVxatAppBinding;
import com.app.fragment.VxatAppFragment;

import java.util.HashMap;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import analytics.AnalyticsListener;

public final class DownListener implements BaseAdapter.ItemClickListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
        com.google.android.exoplayer2.util.ListenerSet.Event, tracks.TrackSelector.TrackInfo.Factory {
    public final int kind;
    public final Object owner;
    public final Object extra;
    @Override
    public final void onItemClick(View view, int position, Object item) {
        // Extra is passed as a String array together with the clicked item, cast to a map, and its
        // position.
        DownActivity.onSwitchItemClick((DownActivity) this.owner,
                (String[]) this.extra, view, (HashMap<String, Object>) item, position);
    }
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout loadMoreCallback) {
        VxatAppFragment.onLoadMore((VxatAppFragment) this.owner, (FragmentVxatAppBinding) this.extra,
                loadMoreCallback);
    }
    @Override
    public final void invoke(Object start) {
        // Kind 2 sends a reset, kind 3 a format change using the stored event time and format, and
        // every other kind a release, to the listener passed in as start.
        switch (this.kind) {
            case 2:
                ((AnalyticsListener)start).onReset();
                return;
            case 3:
                ((AnalyticsListener)start).onFormatChanged(
                        (AnalyticsListener.EventTime) this.owner,
                        (com.google.android.exoplayer2.Format) this.extra);
                return;
            default:
                ((AnalyticsListener)start).onRelease();
        }
    }
    @Override
    public final ImmutableList create(int i, com.google.android.exoplayer2.source.TrackGroup list, int[] iArr) {
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters = (com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters) this.owner;
        String language = (String) this.extra;
        Ordering<Integer> ordering = tracks.TrackSelector.VALUE_ORDERING;
        ImmutableList<Object> empty = ImmutableList.of();
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        // one text track entry per track of the group
        for (int index = 0; index < list.length; index++) {
            builder.add(new tracks.TrackSelector.TextTrackInfo(i,
                    list, index, parameters, iArr[index], language));
        }
        return builder.build();
    }
    public DownListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}

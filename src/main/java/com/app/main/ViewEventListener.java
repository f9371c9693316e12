/*
 * One object that implements three callbacks. A list item click forwards the stored String[] and
 * the clicked map to BrowserDownActivity. An ExoPlayer ListenerSet event forwards event info and a
 * PlayerUpdate to each PlaybackListener. A refresh picks one of two fragments by kind. owner and
 * data mean different things in each role, so an instance works only in the role whose casts match
 * what it holds.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.fragment.HlxSqAppFragment;
import com.app.fragment.StickerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import analytics.PlaybackListener;
import com.google.android.exoplayer2.util.ListenerSet;
import player.PlayerUpdate;

public final class ViewEventListener implements BaseAdapter.ItemClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, ListenerSet.Event {
    public final Object owner;
    public final Object data;
    public final int kind;

    public ViewEventListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // this.data is the String[] fixed at construction, while the parameter data is the clicked
        // row's map.
        BrowserDownActivity.dispatchSwitchItemClick((BrowserDownActivity) owner, (String[]) this.data, view, (HashMap) data, position);
    }

    @Override
    public final void invoke(Object playerView) {
        PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) owner;
        PlayerUpdate update = (PlayerUpdate) this.data;
        ((PlaybackListener) playerView).onPlayerUpdate(eventInfo, update);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Only kind 1 goes to HlxSqAppFragment. Kind 0 and every other value go to
        // StickerFragment.
        switch (kind) {
            case 1:
                HlxSqAppFragment fragment = (HlxSqAppFragment) owner;
                FragmentMusicTwoBinding binding = (FragmentMusicTwoBinding) data;
                HlxSqAppFragment.onRefresh(fragment, binding, refreshLayout);
                break;
            default:
                StickerFragment.refresh((StickerFragment) owner, (FragmentWallBinding) data, refreshLayout);
                break;
        }
    }
}

/*
 * One class serves eight callback interfaces for unrelated screens, and each method casts target
 * to the type its caller needs. kind matters only in invoke and onRefresh. For kind 6, invoke
 * sends a playback state change, and for any other kind it sends an analytics message. For kind 0,
 * onRefresh refreshes a folder, and for any other kind it reloads a HcWallFragment page. A
 * mismatched target fails with ClassCastException when the callback fires, not when the object is
 * built.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.HcWallFragment;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicOneFragment.PlayInfoCallback;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.music.adapter.MusicBangListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;

import analytics.AnalyticsCallback;
import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import player.PlayerImpl;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import seek.SeekHelper;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import util.AppUtils;

public final class MultiCallbackListener implements OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, LabelFormatter,
        BaseAdapter.ItemClickListener, MusicBangListAdapter.ItemClickListener, ListenerSet.Event,
        SeekHelper.PositionMapper, AccessibilityViewCommand {
    public final int kind;
    public final Object target;

    public MultiCallbackListener(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 6:
                PlaybackInfo event = (PlaybackInfo)target;
                Player.Listener listener6 = (Player.Listener) o;
                int stateEvent = PlayerImpl.initMarker;
                // Only the playbackState field of the PlaybackInfo reaches the listener.
                listener6.onPlaybackStateChanged(event.playbackState);
                break;
            default:
                AnalyticsCallback.Message cb = (AnalyticsCallback.Message) target;
                AnalyticsCallback listener = (AnalyticsCallback) o;
                listener.onMessage(cb);
                break;
        }

    }

    @Override
    public final void onItemClick(View v, int position, Object data) {
        // Here target is a search callback, and its outer fragment supplies the context and starts
        // the activity.
        MovieSearchFragment.SearchCallback callback = (MovieSearchFragment.SearchCallback)target;
        HashMap<String,Object> map = (HashMap<String,Object>)data;
        Intent intent = new Intent(callback.outer.requireContext(), MovieDetailsActivity.class);
        // Each extra is String.valueOf of a map entry, so a missing key is passed as the text
        // "null" rather than as a null extra.
        intent.putExtra("name", String.valueOf(map.get("vod_name")));
        intent.putExtra("content", String.valueOf(map.get("vod_content")));
        intent.putExtra("image", String.valueOf(map.get("vod_pic")));
        intent.putExtra("remarks", String.valueOf(map.get("vod_remarks")));
        intent.putExtra("pubdate", String.valueOf(map.get("type_name")));
        // The play URL is the raw vod_play_url text narrowed by AppUtils.between with "$$$" and an
        // empty string as its bounds.
        intent.putExtra("playurl",AppUtils.between(String.valueOf(map.get("vod_play_url")),"$$$",""));
        callback.outer.startActivity(intent);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The drag handle's static helper does the work, and its boolean result tells the
        // accessibility framework whether the command was handled.
        return BottomSheetDragHandleView.performAccessibilityClick((BottomSheetDragHandleView) target,view,arguments);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchActivity.setTabTitleOne((SearchActivity) target,tab,position);
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        switch (kind) {
            case 0:
                LanzouFolderActivity.refreshFolder((LanzouFolderActivity) target,smartRefreshLayout);
                break;
            default:
                // Any kind other than 0 is treated as a HcWallFragment.
                HcWallFragment.reloadPage((HcWallFragment) target,smartRefreshLayout);
        }
    }

    @Override
    public final String getFormattedValue(float value) {
        MusicOneFragment.PlayInfoCallback callback = (MusicOneFragment.PlayInfoCallback) target;
        MusicOneFragment fragment = callback.outer;
        // The slider value is truncated toward zero before formatting, so 12.9 is formatted as 12.
        int position = (int)value;
        return MusicOneFragment.getFormattedTime(fragment,position);
    }

    @Override
    public final long timeUsToTargetTime(long position) {
        // The incoming position is in microseconds, which is why the product is divided by 1000000
        // to give a sample index.
        FlacStreamMetadata scaling = (FlacStreamMetadata)target;
        // Multiplying before dividing keeps precision, so position*sampleRate must fit in a long.
        // Example: position 2500000, sampleRate 2, totalSamples 10 gives 5, and 9000000 gives 18, clamped to
        // 9.
        return Util.constrainValue(position * scaling.sampleRate / 1000000L,0L,scaling.totalSamples - 1L);
    }
}

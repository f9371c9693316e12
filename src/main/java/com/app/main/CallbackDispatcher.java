/*
 * Lets one object serve as a player listener event, a music-loaded callback, a tab-title strategy
 * and an item-click listener. kind only affects invoke. The other three callbacks ignore kind and
 * cast target to the type they need, so an instance works only through the interface that matches
 * the target it was built with.
 */
package com.app.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.TwoFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MusicAdapter;
import com.app.music.fragment.MusicListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import util.AppUtils;

public final class CallbackDispatcher implements MusicAdapter.OnMusicLoadedListener, BaseAdapter.ItemClickListener, TabLayoutMediator.TabConfigurationStrategy, com.google.android.exoplayer2.util.ListenerSet.Event {
  // Selects the listener call made in invoke: 3 = tracks changed, otherwise video size changed
  public final int kind;
  public final Object target;

  public CallbackDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void invoke(Object value) {
    // For kind 3 target must be a PlaybackInfo. Every other kind expects a VideoSize.
    switch (kind) {
      case 3: {
        player.PlaybackInfo state = (player.PlaybackInfo) target;
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) value;
        int unusedMarker = playback.PlaybackCore.initMarker;
        // The tracks come from the track selector result in the captured playback state, not from
        // the listener argument.
        listener.onTracksChanged(state.trackSelectorResult.tracks);
        return;
      }
      default: {
        com.google.android.exoplayer2.video.VideoSize event = (com.google.android.exoplayer2.video.VideoSize) target;
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) value;
        listener.onVideoSizeChanged(event);
        return;
      }
    }
  }

  @Override
  public final void onMusicLoaded(HashMap map) {
    // Here target must be a MusicListFragment.SearchCallback.
    MusicListFragment.SearchCallback listener = (MusicListFragment.SearchCallback) this.target;
    MusicListFragment owner = listener.outer;
    FragmentActivity context = owner.context;
    Object rawRid = map.get("MUSICRID");
    // String.valueOf turns a missing MUSICRID entry into the text "null", which is then passed on
    // like any other rid.
    String stringRid = String.valueOf(rawRid);
    // The rid is the text after "MUSIC_"; it is then shown over the root view.
    String cleanRid = AppUtils.between(stringRid, "MUSIC_", "");
    // requireActivity throws if the fragment is not attached, and the cast assumes the host is a
    // MusicActivity, whose binding root anchors the message.
    MusicActivity musicActivity = (MusicActivity) owner.requireActivity();
    View rootView = musicActivity.getBinding().getRoot();
    AppUtils.showMessage(context, cleanRid, rootView);
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    // Tab titles are chosen by TwoFragment from the tab's position.
    TwoFragment.setTabTitle((TwoFragment) this.target, tab, position);
  }

  @Override
  public final void onItemClick(View view, int position, Object item) {
    // The clicked item must be a HashMap, which is passed on together with its position.
    GameSearchActivity.onResultItemClick((GameSearchActivity) this.target, view, (HashMap) item, position);
  }
}

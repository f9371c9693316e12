/*
 * Serves three roles, chosen by method and kind: labelling tabs for the folder screen, starting
 * playback from a song list, and delivering player or analytics events. The item click builds a
 * fresh media queue from the fragment's song maps. It publishes that queue on the shared PlayQueue
 * singleton and on the activity's static playList, sets the index, and only then requests play
 * through the shared player's transport controls. The queue and index must therefore be in place
 * before play is called.
 */
package com.app.main;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsListener;
import player.MusicPlayerHolder;
import player.PlayQueue;

public final class MusicListCallback implements TabLayoutMediator.TabConfigurationStrategy,
        BaseAdapter.ItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final Object owner;
    public final int kind;
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LanzouActivity.configureTab((LanzouActivity) this.owner, tab, position);
    }
    @Override
    public final void onItemClick(View view, int position, Object item) {
        MusicListFragment.SongListCallback callback = (MusicListFragment.SongListCallback) this.owner;
        ArrayList<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
        MusicListFragment fragment = callback.outer;
        // turn every song of the list into a playable media item
        for (HashMap song : (ArrayList<HashMap>) MusicListFragment.getMusicList(fragment)) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(song.get("name")));
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE",
                    String.valueOf(song.get("artist")));
            builder.putString("android.media.metadata.MEDIA_ID", String.valueOf(song.get("id")));
            MediaMetadataCompat metadata = builder.build();
            // Flag 2 is MediaItem's playable flag, which marks each entry as playable rather than
            // browsable.
            list.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), 2));
        }
        PlayQueue.getInstance().list = list;
        MusicActivity.playList = MusicListFragment.getMusicList(fragment);
        // The tapped position becomes the queue index, so it must match the order of getMusicList;
        // a position past the end of the list is not checked here.
        PlayQueue.getInstance().index = position;
        MusicPlayerHolder.getInstance().controller.getTransportControls().play();
    }
    @Override
    public final void invoke(Object start) {
        // Kind 2 forwards the stored playback info's play-when-ready flag and state to a player
        // listener; every other kind passes the stored event time to an analytics listener.
        switch (this.kind) {
            case 2: {
                player.PlaybackInfo event = (player.PlaybackInfo) this.owner;
                com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) start;
                int marker = player.PlayerImpl.initMarker;
                listener.onPlayerStateChanged(event.playWhenReady, event.playbackState);
                return;
            }
            default:
                ((AnalyticsListener) start).onEvent((AnalyticsListener.EventTime) this.owner);
        }
    }
    public MusicListCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

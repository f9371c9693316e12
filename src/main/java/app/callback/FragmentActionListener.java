/*
 * One callback class implements slider label formatting, adapter item clicks and player
 * listener-set events, with kind choosing the behavior inside each interface and owner the object
 * it casts to. Label formatting ignores kind and goes to the audio-sniffing fragment. In invoke,
 * kind 3 reports the stored playback error, and other kinds fire the DRM keys event on the object
 * passed in. In onItemClick, kind 1 goes to the tool screen and other kinds rebuild the play queue
 * from search results and start playback at the clicked song.
 */
package app.callback;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.SniffAudioFragment;
import com.app.fragment.ToolFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;

import java.util.ArrayList;
import java.util.HashMap;

import player.MusicPlayerHolder;
import player.PlayQueue;

import player.ClassInitMarker;
import com.google.android.exoplayer2.Player;
import player.PlaybackInfo;

import events.DrmEventDispatcher;

public final class FragmentActionListener implements com.google.android.material.slider.LabelFormatter, BaseAdapter.ItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Values with their own branch: 1 for tool item clicks and 3 for player-error events; others
     * take the default branch of whichever interface is called.
     */
    public final int kind;
    public final Object owner;

    public FragmentActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String getFormattedValue(float value) {
        // Whenever this is a label formatter, owner must be the SniffAudioFragment.
        return SniffAudioFragment.formatLabel((SniffAudioFragment) this.owner, value);
    }

    @Override
    public final void invoke(Object e) {
        Object o = this.owner;
        switch (this.kind) {
            case 3: {
                PlaybackInfo playbackInfo = (PlaybackInfo) o;
                Player.Listener listener = (Player.Listener) e;
                int eventCode = ClassInitMarker.value;
                // Sends the error held in the playback info to each listener passed by the
                // listener set.
                listener.onPlayerError(playbackInfo.playbackError);
                return;
            }
            // Here the event argument is itself the DRM dispatcher, and owner is not used.
            default:
                ((DrmEventDispatcher) e).keysEvent();
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 1:
                // Arguments are reordered to match the tool screen's handler: owner, view, row,
                // position.
                ToolFragment.dispatchItemClick((ToolFragment) this.owner, view, (HashMap) item, position);
                return;
            default:
                MusicListFragment.SearchCallback callback = (MusicListFragment.SearchCallback) this.owner;
                HashMap row = (HashMap) item;
                callback.getClass();
                ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
                MusicListFragment fragment = callback.outer;
                // Rebuild the play queue from the whole list and start at the clicked song
                for (HashMap song : (ArrayList<HashMap>) MusicListFragment.getMusicList(fragment)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    // Search result rows use the upper-case keys SONGNAME, ARTIST and MUSICRID,
                    // not the chart list's keys.
                    builder.putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(song.get("SONGNAME")));
                    builder.putString("android.media.metadata.DISPLAY_SUBTITLE", String.valueOf(song.get("ARTIST")));
                    // The media id is cut out of MUSICRID by AppUtils.between with the marker
                    // "MUSIC_" and an empty end marker.
                    builder.putString("android.media.metadata.MEDIA_ID", util.AppUtils.between(String.valueOf(song.get("MUSICRID")), "MUSIC_", ""));
                    MediaMetadataCompat metadata = builder.build();
                    queue.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                // Queue and play list share one source list and order, so position indexes the
                // clicked song in both before play() is called.
                PlayQueue.getInstance().list = queue;
                MusicActivity.playList = MusicListFragment.getMusicList(fragment);
                PlayQueue.getInstance().index = position;
                MusicPlayerHolder.getInstance().controller.getTransportControls().play();
                return;
        }
    }
}

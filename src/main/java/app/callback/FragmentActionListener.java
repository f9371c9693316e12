package app.callback;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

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

/**
 * Label formatting always goes to SniffAudioFragment. invoke splits only on kind 3, and
 * onItemClick only on kind 1.
 */
public final class FragmentActionListener implements com.google.android.material.slider.LabelFormatter, BaseAdapter.ItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object owner;

    public FragmentActionListener(int t, Object o) {
        this.kind = t;
        this.owner = o;
    }

    @Override
    public final String getFormattedValue(float value) {
        return SniffAudioFragment.formatLabel((SniffAudioFragment) this.owner, value);
    }

    @Override
    public final void invoke(Object e) {
        int i = this.kind;
        Object o = this.owner;
        // Kind 3 expects the owner to hold playback info and reports its error to the observer.
        // Any other kind calls the observer and ignores the owner.
        switch (i) {
            case 3: {
                PlaybackInfo playbackInfo = (PlaybackInfo) o;
                Player.Listener listener = (Player.Listener) e;
                int eventCode = ClassInitMarker.value;
                listener.onPlayerError(playbackInfo.playbackError);
                return;
            }
            default:
                ((DrmEventDispatcher) e).keysEvent();
                return;
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        int i = this.kind;
        Object o = this.owner;
        switch (i) {
            case 1:
                ToolFragment.dispatchItemClick((ToolFragment) o, view, (HashMap) item, position);
                return;
            default:
                MusicListFragment.SearchCallback r7 = (MusicListFragment.SearchCallback) o;
                HashMap hashMap = (HashMap) item;
                r7.getClass();
                ArrayList<MediaBrowserCompat.MediaItem> arrayList = new ArrayList<>();
                MusicListFragment fragment = r7.outer;
                // Rebuild the play queue from the whole list and start at the clicked song
                for (HashMap hashMap2 : (ArrayList<HashMap>) MusicListFragment.getMusicList(fragment)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    // These rows use the uppercase keys SONGNAME, ARTIST and MUSICRID, unlike the
                    // lowercase keys read by AdapterActionListener.
                    builder.putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(hashMap2.get("SONGNAME")));
                    builder.putString("android.media.metadata.DISPLAY_SUBTITLE", String.valueOf(hashMap2.get("ARTIST")));
                    FragmentActivity activity = fragment.context;
                    // The raw id passes through a helper together with "MUSIC_" and an empty
                    // string before it becomes MEDIA_ID.
                    builder.putString("android.media.metadata.MEDIA_ID", util.AppUtils.between(String.valueOf(hashMap2.get("MUSICRID")), "MUSIC_", ""));
                    MediaMetadataCompat mediaMetadataCompat = builder.build();
                    // Flag 2 marks each queue item as playable.
                    arrayList.add(new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), 2));
                }
                PlayQueue.getInstance().list = arrayList;
                MusicActivity.playList = MusicListFragment.getMusicList(fragment);
                // Position indexes the newly set list directly, so adapter rows must follow
                // getMusicList order.
                PlayQueue.getInstance().index = position;
                MusicPlayerHolder.getInstance().controller.getTransportControls().play();
                return;
        }
    }
}

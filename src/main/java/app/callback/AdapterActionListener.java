package app.callback;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.app.main.GameBrowserActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.GameFragment;
import com.app.fragment.GameFragment.FirstPageCallback;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.fragment.MovieFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;

import java.util.ArrayList;
import java.util.HashMap;

import player.MusicPlayerHolder;
import player.PlayQueue;

import player.ClassInitMarker;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

/**
 * Each method casts owner to its own type, so an instance only works through the interface its
 * owner matches. Only onItemClick looks at kind.
 */
public final class AdapterActionListener implements BaseAdapter.ItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final int kind;
    public final Object owner;

    public AdapterActionListener(int t, Object o) {
        this.kind = t;
        this.owner = o;
    }

    @Override
    public final void invoke(Object observer) {
        // Ignores kind. The owner must be the metadata object handed to the observer.
        MediaMetadata metadata = (MediaMetadata) this.owner;
        Player.Listener listener = (Player.Listener) observer;
        int eventCode = ClassInitMarker.value;
        listener.onMediaMetadataChanged(metadata);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // Acts only when the holder's first field is set and its input type is exactly 0.
        u630ufee1u62bufe8f.ufeafu643u639u636_2 holder = (u630ufee1u62bufe8f.ufeafu643u639u636_2) this.owner;
        if (holder.ثيغه != null) {
            boolean shouldNotExclude = !(holder.ثيغه.getInputType() != 0);
            // With touch exploration on, the view is marked not important for accessibility (2).
            // With it off, the view is marked important (1).
            int i = z ? 2 : 1;
            if (shouldNotExclude) {
                ViewCompat.setImportantForAccessibility(holder.ﺵﺱﻭع, i);
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        int i = this.kind;
        Object o = this.owner;
        switch (i) {
            case 0: {
                GameFragment.FirstPageCallback r2 = (GameFragment.FirstPageCallback) o;
                HashMap hashMap = (HashMap) item;
                r2.getClass();
                Intent intent = new Intent();
                String key = GameFragment.FirstPageCallback.decode("6c677e");
                String prefix = GameFragment.FirstPageCallback.decode("717c606463297560386060393770626623206b71");
                GameFragment fragment = r2.outer;
                // The row is read again from the fragment's game list by position, and the item
                // argument goes unused. The same decoded key names both the extra and the map
                // entry.
                intent.putExtra(key, prefix + ((HashMap) GameFragment.getListmap(fragment).get(position)).get(GameFragment.FirstPageCallback.decode("6c677e")));
                intent.setClass(fragment.context, GameBrowserActivity.class);
                fragment.startActivity(intent);
                return;
            }
            case 1:
                MovieSearchActivity.handleItemClick((MovieSearchActivity) o, view, (HashMap) item, position);
                return;
            case 2: {
                MovieFragment.ListCallback r2 = (MovieFragment.ListCallback) o;
                HashMap hashMap = (HashMap) item;
                MovieFragment fragment = r2.outer;
                // A missing title becomes the text "null" through String.valueOf rather than
                // failing.
                fragment.context.startActivity(new Intent(fragment.context, MovieSearchActivity.class).putExtra("name", String.valueOf(hashMap.get("title"))));
                return;
            }
            default:
                MusicListFragment.BangCallback r7 = (MusicListFragment.BangCallback) o;
                HashMap hashMap = (HashMap) item;
                r7.getClass();
                ArrayList<MediaBrowserCompat.MediaItem> arrayList = new ArrayList<>();
                MusicListFragment fragment = r7.outer;
                // Rebuild the play queue from the whole list and start at the clicked song
                for (HashMap hashMap2 : (ArrayList<HashMap>) MusicListFragment.getMusicList(fragment)) {
                    MediaMetadataCompat.Builder builder2 = new MediaMetadataCompat.Builder();
                    // Missing fields become the text "null" here too.
                    builder2.putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(hashMap2.get("name")));
                    builder2.putString("android.media.metadata.DISPLAY_SUBTITLE", String.valueOf(hashMap2.get("artist")));
                    builder2.putString("android.media.metadata.MEDIA_ID", String.valueOf(hashMap2.get("rid")));
                    MediaMetadataCompat mediaMetadataCompat = builder2.build();
                    // Flag 2 marks each queue item as playable.
                    arrayList.add(new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), 2));
                }
                PlayQueue.getInstance().list = arrayList;
                MusicActivity.playList = MusicListFragment.getMusicList(fragment);
                // The list is replaced before the index is set, and position is used unchanged.
                // The adapter rows must therefore follow getMusicList order.
                PlayQueue.getInstance().index = position;
                // Playback starts only after both queue and index are in place.
                MusicPlayerHolder.getInstance().controller.getTransportControls().play();
                return;
        }
    }
}

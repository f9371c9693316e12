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
import com.app.fragment.GameFragment$2;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.MovieFragment$2;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.MusicListFragment$1;

import java.util.ArrayList;
import java.util.HashMap;

import player.MusicPlayerHolder;
import player.PlayQueue;

import u647u637u643u641.u635u631u641u62c_2;
import u647u637u643u641.u644ufeb1u643ufed5_2;
import u647u637u643u641.u647u637u643u641_2;

/**
 * Each method casts owner to its own type, so an instance only works through the interface its
 * owner matches. Only onItemClick looks at kind.
 */
public final class AdapterActionListener implements BaseAdapter.ItemClickListener, u62eufea5ufeafufeb1.ufecdu628ufeafufeab_2.ufeddu628u640u642_2, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final int kind;
    public final Object owner;

    public AdapterActionListener(int t, Object o) {
        this.kind = t;
        this.owner = o;
    }

    @Override
    public final void invoke(Object observer) {
        // Ignores kind. The owner must be the metadata object handed to the observer.
        u644ufeb1u643ufed5_2 metadata = (u644ufeb1u643ufed5_2) this.owner;
        u647u637u643u641_2.u628ufe99u630u646_2 listener = (u647u637u643u641_2.u628ufe99u630u646_2) observer;
        int eventCode = u635u631u641u62c_2.شتﺡـ;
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
                GameFragment$2 r2 = (GameFragment$2) o;
                HashMap hashMap = (HashMap) item;
                r2.getClass();
                Intent intent = new Intent();
                String key = GameFragment$2.decode("6c677e");
                String prefix = GameFragment$2.decode("717c606463297560386060393770626623206b71");
                GameFragment fragment = r2.outer;
                // The row is read again from the fragment's game list by position, and the item
                // argument goes unused. The same decoded key names both the extra and the map
                // entry.
                intent.putExtra(key, prefix + ((HashMap) GameFragment.getGameList(fragment).get(position)).get(GameFragment$2.decode("6c677e")));
                intent.setClass(fragment.context, GameBrowserActivity.class);
                fragment.startActivity(intent);
                return;
            }
            case 1:
                MovieSearchActivity.handleItemClick((MovieSearchActivity) o, view, (HashMap) item, position);
                return;
            case 2: {
                MovieFragment$2 r2 = (MovieFragment$2) o;
                HashMap hashMap = (HashMap) item;
                MovieFragment fragment = r2.outer;
                // A missing title becomes the text "null" through String.valueOf rather than
                // failing.
                fragment.context.startActivity(new Intent(fragment.context, MovieSearchActivity.class).putExtra("name", String.valueOf(hashMap.get("title"))));
                return;
            }
            default:
                MusicListFragment$1 r7 = (MusicListFragment$1) o;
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
                    MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat(builder2.mBundle);
                    // Flag 2 marks each queue item as playable.
                    arrayList.add(new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), 2));
                }
                PlayQueue.getInstance().list = arrayList;
                MusicActivity.playList = MusicListFragment.getMusicList(fragment);
                // The list is replaced before the index is set, and position is used unchanged.
                // The adapter rows must therefore follow getMusicList order.
                PlayQueue.getInstance().index = position;
                // Playback starts only after both queue and index are in place.
                MusicPlayerHolder.getInstance().controller.بﺙذن().ﻝبـق();
                return;
        }
    }
}

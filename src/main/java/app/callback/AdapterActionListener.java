/*
 * One callback object serves three listener interfaces: adapter item clicks, player listener-set
 * events and touch-exploration changes. The kind fixed at construction picks which screen's click
 * behavior runs, and owner holds the object that behavior casts to and acts on, so the two must be
 * paired or a ClassCastException follows. invoke and onTouchExplorationStateChanged ignore kind
 * and cast owner directly, to MediaMetadata and to the dropdown end-icon delegate. Every
 * song-click path rebuilds the shared play queue and index before asking the player to play.
 */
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

public final class AdapterActionListener implements BaseAdapter.ItemClickListener, com.google.android.exoplayer2.util.ListenerSet.Event, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    /**
     * Click behavior: 0 opens the game browser, 1 hands off to the movie search screen, 2 searches
     * movies by title, and any other value plays from the chart song list.
     */
    public final int kind;
    /**
     * Its type depends on kind and on which interface this instance is registered for, and it is
     * cast on every callback.
     */
    public final Object owner;

    public AdapterActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object observer) {
        // owner must be the MediaMetadata to broadcast; each listener the set passes in receives
        // the same object.
        MediaMetadata metadata = (MediaMetadata) this.owner;
        Player.Listener listener = (Player.Listener) observer;
        int eventCode = ClassInitMarker.value;
        listener.onMediaMetadataChanged(metadata);
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        textfield.DropdownMenuEndIconDelegate holder = (textfield.DropdownMenuEndIconDelegate) this.owner;
        // Does nothing while no text view is attached to the delegate.
        if (holder.autoCompleteTextView != null) {
            // The double negation makes this true only when the input type is 0, so only fields
            // that take no typed text get their end icon's accessibility changed.
            boolean shouldNotExclude = !(holder.autoCompleteTextView.getInputType() != 0);
            // With touch exploration on, the view is marked not important for accessibility.
            // With it off, the view is marked important.
            int i = enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES;
            if (shouldNotExclude) {
                ViewCompat.setImportantForAccessibility(holder.endIconView, i);
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 0: {
                GameFragment.FirstPageCallback callback = (GameFragment.FirstPageCallback) this.owner;
                HashMap row = (HashMap) item;
                callback.getClass();
                Intent intent = new Intent();
                String key = GameFragment.FirstPageCallback.decode("6c677e");
                String prefix = GameFragment.FirstPageCallback.decode("717c606463297560386060393770626623206b71");
                GameFragment fragment = callback.outer;
                // The value is the decoded prefix plus a field read from the fragment's own list
                // at position, not from the clicked item, so that list must be in the same order
                // as the adapter's rows.
                intent.putExtra(key, prefix + ((HashMap) GameFragment.getListmap(fragment).get(position)).get(GameFragment.FirstPageCallback.decode("6c677e")));
                intent.setClass(fragment.context, GameBrowserActivity.class);
                fragment.startActivity(intent);
                return;
            }
            case 1:
                // Arguments are reordered to match the screen's handler: owner, view, row,
                // position.
                MovieSearchActivity.handleItemClick((MovieSearchActivity) this.owner, view, (HashMap) item, position);
                return;
            case 2: {
                MovieFragment.ListCallback callback = (MovieFragment.ListCallback) this.owner;
                HashMap row = (HashMap) item;
                MovieFragment fragment = callback.outer;
                // String.valueOf turns a missing title into the text "null", which is then sent as
                // the search name.
                fragment.context.startActivity(new Intent(fragment.context, MovieSearchActivity.class).putExtra("name", String.valueOf(row.get("title"))));
                return;
            }
            default:
                MusicListFragment.ChartSongsCallback callback = (MusicListFragment.ChartSongsCallback) this.owner;
                HashMap row = (HashMap) item;
                callback.getClass();
                ArrayList<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
                MusicListFragment fragment = callback.outer;
                // Rebuild the play queue from the whole list and start at the clicked song
                for (HashMap song : (ArrayList<HashMap>) MusicListFragment.getMusicList(fragment)) {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    // Chart rows use the keys name, artist and rid; a missing key becomes the text
                    // "null" rather than failing.
                    builder.putString("android.media.metadata.DISPLAY_TITLE", String.valueOf(song.get("name")));
                    builder.putString("android.media.metadata.DISPLAY_SUBTITLE", String.valueOf(song.get("artist")));
                    builder.putString("android.media.metadata.MEDIA_ID", String.valueOf(song.get("rid")));
                    MediaMetadataCompat metadata = builder.build();
                    // Each item is flagged playable and carries the title, subtitle and media id
                    // through its description.
                    queue.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                // The queue and the activity's play list come from the same list in the same
                // order, so position picks the clicked song in both; clicking the third row sets
                // index 2.
                PlayQueue.getInstance().list = queue;
                MusicActivity.playList = MusicListFragment.getMusicList(fragment);
                PlayQueue.getInstance().index = position;
                // play() is called only after the new queue and index are stored.
                MusicPlayerHolder.getInstance().controller.getTransportControls().play();
                return;
        }
    }
}

package player;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * The songs MediaService plays, as media items whose media id is the song's id, and the index of
 * the one to play.
 */
public class PlayQueue {
    private static PlayQueue instance;

    public ArrayList<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
    /**
     * Indexes list. Nothing here keeps it in range when list is replaced or shrinks.
     */
    public int index;

    /**
     * Lazy and unsynchronised, like MusicPlayerHolder.getInstance.
     */
    public static PlayQueue getInstance() {
        if (instance == null) {
            instance = new PlayQueue();
        }
        return instance;
    }
}

package player;

import android.support.v4.media.session.MediaControllerCompat;

/**
 * Holds the controller of MediaService's session once MusicActivity has connected to the service.
 * Screens start and pause the music through it.
 */
public class MusicPlayerHolder {
    private static MusicPlayerHolder instance;

    /**
     * Null until MusicActivity connects to the service; check it before use.
     */
    public MediaControllerCompat controller;

    /**
     * Lazy and unsynchronised: two threads calling it first could each create an instance.
     */
    public static MusicPlayerHolder getInstance() {
        if (instance == null) {
            instance = new MusicPlayerHolder();
        }
        return instance;
    }
}

// Stand-in for an ExoPlayer class whose constant com.app.main.CallbackDispatcher reads only to load the class.
package playback;

public final class PlaybackCore {
    public static int initMarker;

    private PlaybackCore() {
    }
}

// Stand-in for an ExoPlayer renderer event listener (onError) and its EventDispatcher (Callback), which holds the listener.
package download;

public interface Downloader {
    default void onError(Exception error) {
    }

    class Callback {
        public Downloader listener;
    }
}

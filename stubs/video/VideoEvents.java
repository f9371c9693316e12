// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (Dispatcher), open to reading the real listener it calls (the library keeps it private).
package video;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEvents {
    private VideoEvents() {
    }

    public static class Dispatcher {
        public VideoRendererEventListener listener;
    }
}

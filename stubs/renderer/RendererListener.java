// Stand-in for an ExoPlayer renderer event listener (onEnabled with the decoder counters) and its EventDispatcher (Dispatcher), which holds the listener.
package renderer;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface RendererListener {
    default void onEnabled(DecoderCounters counters) {
    }

    class Dispatcher {
        public RendererListener listener;
    }
}

// Stand-in for an ExoPlayer renderer event listener (enabled and disabled with the decoder counters, an error) and its EventDispatcher (Dispatcher), which holds the listener.
package renderer;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface RendererListener {
    default void onEnabled(DecoderCounters counters) {
    }

    default void onDisabled(DecoderCounters counters) {
    }

    default void onError(Exception error) {
    }

    class Dispatcher {
        public RendererListener listener;
    }
}

// Stand-in for an ExoPlayer renderer event listener (onEnabled with the decoder counters) and its EventDispatcher (Dispatcher), which holds the listener.
package renderer;

import stats.Counters;

public interface RendererListener {
    default void onEnabled(Counters counters) {
    }

    class Dispatcher {
        public RendererListener listener;
    }
}

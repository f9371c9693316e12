// Stand-in for an ExoPlayer renderer event listener (dispatch with the decoder counters) and its EventDispatcher (Job), which holds the listener.
package work;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface Worker {
    default void dispatch(DecoderCounters counters) {
    }

    class Job {
        public Worker worker;
    }
}

// Stand-in for an ExoPlayer renderer event listener (dispatch with the decoder counters) and its EventDispatcher (Job), which holds the listener.
package work;

import sync.Lock;

public interface Worker {
    default void dispatch(Lock counters) {
    }

    class Job {
        public Worker worker;
    }
}

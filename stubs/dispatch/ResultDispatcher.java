// Stand-in for an ExoPlayer event listener (onResult) and its EventDispatcher (Delivery), which holds the listener.
package dispatch;

import result.Result;

public interface ResultDispatcher {
    default void onResult(Result result) {
    }

    class Delivery {
        public ResultDispatcher listener;
    }
}

// Stand-in for ExoPlayer's DrmSessionEventListener as com.app.main's runnables call it, and the window index / media period id pair (ErrorListener) its EventDispatcher passes.
package callback;

import source.PeriodId;

public interface CallbackHolder {
    default void onSuccess(int key, PeriodId value) {
    }

    default void onFailure(int key, PeriodId value, Exception error) {
    }

    class ErrorListener {
        public int key;
        public PeriodId value;
    }
}

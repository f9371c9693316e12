// Stand-in for ExoPlayer's DrmSessionEventListener and its EventDispatcher (window index as context, media period id as message).
package task;

import source.PeriodId;

public interface CallbackHolder {
    void notifyError(int context, PeriodId message);

    class Dispatcher {
        public int context;
        public PeriodId message;
    }
}

package task;

import android.os.Handler;
import android.os.Looper;

/** Time limits of one parse, run on the main thread. */
public class ParseTimer {
    /**
     * Tied to the main looper, so scheduled tasks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void cancel() {
        // A null token removes every pending task and message on this handler, not just one task.
        handler.removeCallbacksAndMessages(null);
    }
}

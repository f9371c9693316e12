// Stand-in for a cancellable library task (com.app.main.CacheClearRunnable cancels it).
package progress;

public interface ProgressTarget {
    void cancel();
}

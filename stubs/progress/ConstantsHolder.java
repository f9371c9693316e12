// Stand-in for a library holder whose Callback type a cancellable task is cast through (com.app.main.CacheClearRunnable).
package progress;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }

    public interface Callback {
    }
}

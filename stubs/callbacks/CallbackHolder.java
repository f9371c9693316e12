// Stand-in for ExoPlayer's DrmSessionEventListener as com.app.main.ClickDispatcher3 calls it: the error listener.
package callbacks;

public final class CallbackHolder {
    private CallbackHolder() {
    }

    public interface ErrorListener {
        void onError(Exception error);
    }
}

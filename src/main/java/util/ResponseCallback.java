package util;

/**
 * The one callback of the app's requests. kind is fixed when the callback is made: 1 asks for the
 * body as a String, 0 for a String[]{Content-Type, Content-Length}. Both methods run on the main
 * thread.
 */
public abstract class ResponseCallback {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    /**
     * kind matches the kind this callback was made with. Cast result to String for 1, or to
     * String[] for 0.
     */
    public abstract void onSuccess(int kind, Object result);

    public abstract void onError(Exception e);
}

// Stand-in for the request a library loader hands to its owner with the result (com.app.main.ResultRunnable).
package request;

public final class RequestHolder {
    private RequestHolder() {
    }

    public static class Request {
    }
}

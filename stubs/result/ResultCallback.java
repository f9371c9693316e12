// Stand-in for a library loader's callback side: its Listener gives the loaded result.
package result;

public final class ResultCallback {
    private ResultCallback() {
    }

    public interface Listener {
        ResultData getResult();
    }
}

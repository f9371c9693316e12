// Stand-in for ExoPlayer's ExoTimeoutException: a timeout of the given operation.
package player;

public class PlayerFailure extends RuntimeException {
    public final int timeoutOperation;

    public PlayerFailure(int timeoutOperation) {
        this.timeoutOperation = timeoutOperation;
    }
}

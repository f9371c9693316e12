// Stand-in for a library loader task whose owner (outer) handles a loaded result with its request.
package update;

import request.RequestHolder;
import result.ResultData;

public class Updater {
    public Updater outer;

    public void handle(ResultData result, RequestHolder.Request request) {
    }
}

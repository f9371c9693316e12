package helper;

import util.AppUtils;

/** Runs on the host's UI thread when background work ends; kind 0 closes the loading dialog. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ActivityHolder host;

    public TaskRunnable(int kind, ActivityHolder host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        // Every other kind does nothing.
        if (kind == 0) {
            AppUtils.hideLoading();
        }
    }
}

// Stand-in for ExoPlayer's NetworkTypeObserver: the current network type (getState) and its listener (OnRefreshCallback).
package util;

public class RefreshHost {
    private int state;

    public int getState() {
        return state;
    }

    public interface OnRefreshCallback {
        void onRefresh(int state);
    }
}

// Stand-in for ExoPlayer's TrackGroup as com.app.main.DownListener reads it: its track count.
package mediasource;

public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}

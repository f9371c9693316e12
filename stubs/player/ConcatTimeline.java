// Stand-in for ExoPlayer's PlaylistTimeline: a timeline made of one child timeline per playlist item.
package player;

public class ConcatTimeline extends MediaTimeline {
    public final MediaTimeline[] children;

    public ConcatTimeline(MediaTimeline... children) {
        this.children = children;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline child : children) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}

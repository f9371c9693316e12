// Stand-in for ExoPlayer's FLAC seek helper: the interface that maps a time position to a frame position (PositionMapper).
package seek;

public final class SeekHelper {
    private SeekHelper() {
    }

    public interface PositionMapper {
        long clampPosition(long position);
    }
}

// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter (protected in the library), which the FLAC seeker uses to map a time position to a sample number (PositionMapper).
package seek;

public final class SeekHelper {
    private SeekHelper() {
    }

    public interface PositionMapper {
        long timeUsToTargetTime(long timeUs);
    }
}

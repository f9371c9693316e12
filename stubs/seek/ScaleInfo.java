// Stand-in for ExoPlayer's FlacStreamMetadata as the seeker reads it: sample rate (scale) and total samples (count).
package seek;

public class ScaleInfo {
    public long scale;
    public long count;
}

// Stand-in for ExoPlayer's VideoFrameReleaseHelper: the vsync timing fields a display listener updates.
package video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public long vsyncDurationNanos = -9223372036854775807L;
    public long vsyncOffsetNanos = -9223372036854775807L;

    public static final class DisplayHelper {
        public interface Listener {
            void updateFrameReleaseTime(Display display);
        }
    }
}

// Stand-in for ExoPlayer's VideoFrameReleaseHelper: the vsync timing fields a display listener updates.
package video;

import android.view.Display;

import com.google.android.exoplayer2.C;

public class VideoFrameReleaseHelper {
    public long vsyncDurationNanos = C.TIME_UNSET;
    public long vsyncOffsetNanos = C.TIME_UNSET;

    public static final class DisplayHelper {
        public interface Listener {
            void updateFrameReleaseTime(Display display);
        }
    }
}

// Stand-in for ExoPlayer's DefaultDrmSessionManager: the preparation count, playback looper, session acquisition and its PreacquiredSessionReference (Reference). It holds no DRM session of its own, so acquire gives none.
package task;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public int prepareCount;
    public Looper looper;
    public final List<Reference> references = new ArrayList<>();

    /**
     * Always null; the library returns a session for DRM-protected formats.
     */
    public Object acquire(Looper playbackLooper, DrmSessionEventListener.EventDispatcher dispatcher, Format format,
            boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return null;
    }

    public static final class Reference {
        public TaskQueue this$0;
        public DrmSessionEventListener.EventDispatcher dispatcher;
        public Object session;
        public boolean released;
    }
}

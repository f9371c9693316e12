// Stand-in for ExoPlayer's DrmSessionEventListener as com.app.main.RunnableTask calls it: one of its events without an error (onDrmKeysLoaded/Restored/Removed or onDrmSessionReleased, which one is unknown).
package callback;

import com.google.android.exoplayer2.source.MediaSource;

public interface CallbackHolder {
    default void onSuccess(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }
}

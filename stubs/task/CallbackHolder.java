// Stand-in for ExoPlayer's DrmSessionEventListener as app.callback.FragmentTask calls it: one of its events without an error (which one is unknown).
package task;

import com.google.android.exoplayer2.source.MediaSource;

public interface CallbackHolder {
    void notifyError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);
}

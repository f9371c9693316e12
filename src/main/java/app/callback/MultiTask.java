/*
 * Runs one of four unrelated actions, picked by kind: it enqueues an HTTP request for a sniffed
 * URL, folds a playback-info update into a PlayerImpl, acquires a session for a prefetch
 * reference, or sets a label on an LrcView and redraws it. Target and payload are cast per branch,
 * so each kind must be built with its matching pair. The player branch accumulates state on
 * PlayerImpl across calls: pending acks, the discontinuity flag and reason, and the
 * play-when-ready reason. The update is applied only when the ack count reaches zero.
 */
package app.callback;

import android.os.Looper;

import com.app.fragment.SniffWebViewClient;
import com.app.fragment.SniffResourceCallback;

import java.util.Arrays;
import java.util.List;

import me.wcy.lrcview.LrcView;

import task.TaskQueue;

import player.ConcatTimeline;
import player.MediaTimeline;
import player.PlaybackInfo;
import player.PlayerImpl;
import player.PlayerInternal;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import http.HttpPostRequest;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.util.Assertions;

/**
 * 多用途任务：按 kind 执行不同的操作。
 */
public final class MultiTask implements Runnable {

    /** 任务种类标识 */
    public final int kind;
    /** 任务所需的主要状态/控件持有者 */
    public final Object target;
    /** 附加参数 */
    public final Object payload;

    public MultiTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: { // 嗅探页：按地址发起请求并回调
                SniffWebViewClient self = (SniffWebViewClient) target;
                String url = (String) payload;
                HttpPostRequest request = new HttpPostRequest();
                request.url = url;
                // The URL is passed to SniffResourceCallback together with the client, so the
                // response handler receives both.
                request.build().enqueue(new SniffResourceCallback(self, url));
                break;
            }
            case 1: { // 播放器：处理播放信息更新
                PlayerImpl player = (PlayerImpl) target;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) payload;
                // Subtracts this update's acks from the outstanding count and keeps the result;
                // e.g. 3 pending minus 2 acknowledged leaves 1, so this update is recorded but not
                // applied.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                boolean positionDiscontinuity = true;
                // Reasons are stored even when the update is not applied yet, so the latest one
                // survives until the count reaches zero.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    MediaTimeline newTimeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset to -1 and 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatTimeline) newTimeline).children);
                        // The concatenated timeline must have exactly one child per holder
                        // snapshot; checkState throws before any snapshot is modified.
                        Assertions.checkState(timelines.size() == player.holderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerImpl.HolderSnapshot) player.holderSnapshots.get(i)).timeline = (MediaTimeline) timelines.get(i);
                        }
                    }
                    boolean pendingDiscontinuity = player.pendingDiscontinuity;
                    long windowStartPositionUs = C.TIME_UNSET;
                    if (pendingDiscontinuity) {
                        // A pending discontinuity in the same period that starts exactly at the
                        // current position is not reported as a position discontinuity.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                && update.playbackInfo.discontinuityStartPositionUs
                                == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty()
                                    && !update.playbackInfo.periodId.isAd()) {
                                PlaybackInfo state = update.playbackInfo;
                                MediaSource.MediaPeriodId periodId = state.periodId;
                                long startPositionUs = state.discontinuityStartPositionUs;
                                Object uid = periodId.periodUid;
                                MediaTimeline.Period period = player.period;
                                newTimeline.getPeriodByUid(uid, period);
                                // Converts the period-relative start into a window position: a
                                // start of 5,000,000 µs in a period offset 2,000,000 µs into its
                                // window gives 7,000,000 µs. getPeriodByUid fills the player's
                                // reused period object.
                                windowStartPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                // For an ad period or an empty timeline, the start position is
                                // used unchanged.
                                windowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        windowStartPositionUs = C.TIME_UNSET;
                        positionDiscontinuity = false;
                    }
                    // The flag is cleared only here, when a batch is applied, so discontinuities
                    // from unapplied updates carry over to the next one.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1,
                            player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity,
                            player.pendingDiscontinuityReason, windowStartPositionUs, -1);
                }
                break;
            }
            case 2: { // 预取引用：在播放线程上获取会话
                TaskQueue.Reference reference = (TaskQueue.Reference) target;
                Format format = (Format) payload;
                TaskQueue queue = reference.this$0;
                // Skips the acquire when the queue is no longer prepared or the reference was
                // released before this task ran; in that case nothing is added to references.
                if (queue.prepareCount != 0 && !reference.released) {
                    Looper looper = queue.looper;
                    reference.session = queue.acquire(looper,
                            reference.dispatcher, format, false);
                    queue.references.add(reference);
                }
                break;
            }
            default: { // 歌词视图：设置默认标签并重绘
                LrcView view = (LrcView) target;
                // The payload must be a String; invalidate() schedules a redraw so the new label
                // appears.
                view.setLabel((String) payload);
                view.invalidate();
                break;
            }
        }
    }
}

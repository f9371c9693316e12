/*
 * Handles two click kinds. Kind 0 toggles a MediaPlayer between playing and paused, and keeps the
 * activity's update task and play button icon in step with it. Every other kind forwards to a
 * music menu handler, passing the bottom sheet stored in extra.
 */
package com.app.main;

import android.media.MediaPlayer;
import android.view.View;

import com.app.music.activity.MusicActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MusicPlayClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public MusicPlayClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // 播放器播放/暂停
            case 0: {
                MusicKgLoadCallback outer = (MusicKgLoadCallback) target;
                MediaPlayer mp = (MediaPlayer) extra;
                // Removing the update task on pause and posting it on start tie the scheduled
                // updates to playback, so none are posted while paused.
                if (mp.isPlaying()) {
                    mp.pause();
                    MusicKgActivity.getHandler(outer.outer.outer).removeCallbacks(MusicKgActivity.getUpdateTask(outer.outer.outer));
                    // The icon shows what the next click will do: play after pausing, pause after
                    // starting.
                    outer.outer.outer.binding.play.setImageResource(R.drawable.play);
                } else {
                    mp.start();
                    MusicKgActivity.getHandler(outer.outer.outer).post(MusicKgActivity.getUpdateTask(outer.outer.outer));
                    outer.outer.outer.binding.play.setImageResource(R.drawable.pause);
                }
                // Both branches act on the same activity through outer.outer.outer, so target
                // must be a MusicKgLoadCallback.
                break;
            }
            default:
                // Here extra must be the BottomSheetDialog and target the MusicActivity.
                MusicActivity.onMenuItemClick((MusicActivity) target, (BottomSheetDialog) extra, v);
                break;
        }
    }
}

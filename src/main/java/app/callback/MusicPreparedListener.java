/*
 * When a MediaPlayer finishes preparing, starts playback and ties the MusicTwoFragment seek slider
 * to it. The slider's range becomes the track length, its value resets to zero, and a label
 * formatter and a touch listener are attached; then the fragment's progress runnable is posted on
 * its handler. Every step reaches the fragment through host.parentListener.outer.
 */
package app.callback;

import android.media.MediaPlayer;

import com.app.main.TabCallback;
import com.app.fragment.MusicPlayDialogCallback;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.MusicTwoSeekListener;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayDialogCallback host;

    public MusicPreparedListener(MusicPlayDialogCallback host) {
        this.host = host;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MusicPlayDialogCallback h = this.host;
        h.getClass();
        // Duration is read only after prepare has completed.
        mp.start();
        // Reset the seek bar to the new track's length and start the progress updates
        MusicTwoFragment.getSeekBar(h.parentListener.outer).setValueTo(mp.getDuration());
        // Reset after the upper bound changes, so the value lies inside the new range.
        MusicTwoFragment.getSeekBar(h.parentListener.outer).setValue(0.0f);
        MusicTwoFragment.getSeekBar(h.parentListener.outer).setLabelFormatter(new TabCallback(3, h));
        MusicTwoFragment.getSeekBar(h.parentListener.outer).addOnSliderTouchListener(new MusicTwoSeekListener(h, mp));
        // Posting the runnable last means the slider is already set up when progress updates
        // begin.
        MusicTwoFragment.getHandler(h.parentListener.outer).post(MusicTwoFragment.getRunnable(h.parentListener.outer));
    }
}

/*
 * Starts playback once the MediaPlayer is prepared and wires the fragment's seek bar to it. The
 * bar's range is set to the track length and its value reset to zero. It then gets a label
 * formatter and a touch listener bound to this player, and finally the fragment's progress
 * runnable is posted to its handler.
 */
package app.callback;

import android.media.MediaPlayer;

import com.app.main.MultiCallbackListener;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicOneFragment.PlayInfoCallback;
import com.app.fragment.MusicOneSeekListener;

/**
 * 歌曲准备完成后启动播放与进度的回调
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicOneFragment.PlayInfoCallback owner;

    public PreparedListener(MusicOneFragment.PlayInfoCallback host) {
        this.owner = host;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        MusicOneFragment.PlayInfoCallback callback = owner;
        mp.start();
        MusicOneFragment fragment = callback.outer;
        // getDuration returns milliseconds, so the bar runs from 0 to the track length in ms.
        MusicOneFragment.getSeekBar(fragment).setValueTo(mp.getDuration());
        MusicOneFragment.getSeekBar(fragment).setValue(0.0f);
        MusicOneFragment.getSeekBar(fragment).setLabelFormatter(new MultiCallbackListener(3, callback));
        MusicOneFragment.getSeekBar(fragment).addOnSliderTouchListener(new MusicOneSeekListener(callback, mp));
        // The progress runnable is posted after start(), so its first run sees a playing player.
        MusicOneFragment.getHandler(fragment).post(MusicOneFragment.getRunnable(fragment));
    }
}

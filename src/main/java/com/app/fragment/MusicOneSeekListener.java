/*
 * Connects a Slider to a MediaPlayer for MusicOneFragment. The fragment's progress flag is off
 * while the thumb is held, and on release the player seeks to the slider value before the flag is
 * restored.
 */
package com.app.fragment;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class MusicOneSeekListener implements Slider.OnSliderTouchListener {
    public MusicOneSeekListener(MusicOneFragment.PlayInfoCallback callback, MediaPlayer mediaPlayer) {
        owner = callback;
        player = mediaPlayer;
    }
    
    @Override
    public void onStopTrackingTouch( @NonNull Slider slider) {
        // The cast truncates to whole milliseconds, so 12345.9 becomes 12345.
        int value =  (int) slider.getValue();
        player.seekTo(value);
        MusicOneFragment.setProgressEnabled(owner.outer, true);
    }
    
    @Override
    public void onStartTrackingTouch( @NonNull Slider slider) {
        MusicOneFragment.setProgressEnabled(owner.outer, false);
    }
    public final MusicOneFragment.PlayInfoCallback owner;
    public final MediaPlayer player;
}

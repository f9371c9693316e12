/*
 * Connects a Slider to a MediaPlayer for MusicTwoFragment, which it reaches through the dialog
 * callback's parentListener. The tracking flag is cleared while the thumb is held and set again
 * after seeking to the released value.
 */
package com.app.fragment;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class MusicTwoSeekListener implements Slider.OnSliderTouchListener {
    public MusicTwoSeekListener(MusicPlayDialogCallback callback, MediaPlayer mediaPlayer) {
        owner = callback;
        player = mediaPlayer;
    }
    
    @Override
    public void onStopTrackingTouch( @NonNull Slider slider) {
        // The cast truncates to whole milliseconds for seekTo, so 900.7 becomes 900.
        int value =  (int) slider.getValue();
        player.seekTo(value);
        MusicTwoFragment.setTracking(owner.parentListener.outer, true);
    }
    
    @Override
    public void onStartTrackingTouch( @NonNull Slider slider) {
        MusicTwoFragment.setTracking(owner.parentListener.outer, false);
    }
    public final MusicPlayDialogCallback owner;
    public final MediaPlayer player;
}

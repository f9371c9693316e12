package com.app.fragment;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * One callback seeks and enables progress on the fragment; the other disables it.
 */
public final class MusicOneSeekListener implements ufee9u627u62bufea1.ufeafufeb5u62aufedd_2 {
    public MusicOneSeekListener(MusicOneFragment$3 callback, MediaPlayer mediaPlayer) {
        owner = callback;
        player = mediaPlayer;
    }
    
    @Override
    public void ﺯﺵتﻝ( @NonNull Object obj) {
        Slider slider = (Slider)  obj;
        // The slider value is truncated to whole milliseconds before seekTo, so 999.7 becomes 999.
        int value =  (int) slider.getValue();
        player.seekTo(value);
        MusicOneFragment.setProgressEnabled(owner.this$0, true);
    }
    
    @Override
    public void ﻝبـق( @NonNull Object obj) {
        Slider slider = (Slider)  obj;
        MusicOneFragment.setProgressEnabled(owner.this$0, false);
    }
    public final MusicOneFragment$3 owner;
    public final MediaPlayer player;
}

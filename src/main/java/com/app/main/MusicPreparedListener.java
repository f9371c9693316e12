/*
 * Runs once the MediaPlayer has prepared a song. It closes the loading dialog, starts playback,
 * sizes the progress bar to the track, slides the bottom player bar into view, posts the
 * activity's update task and wires the play card to a click handler that holds this player. The
 * activity is reached through two outer links, from the load callback to the song listener and
 * then to MusicKgActivity.
 */
package com.app.main;

import android.media.MediaPlayer;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import util.AppUtils;


public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener{
    public final MusicKgLoadCallback owner;
    public MusicPreparedListener(MusicKgLoadCallback owner) {this.owner = owner;}
    @Override
    public final void onPrepared(MediaPlayer mp) {
        AppUtils.loadingDialog.dismiss();
        MusicKgActivity.SongClickListener songListener = owner.outer;
        TransitionManager.beginDelayedTransition(songListener.outer.binding.bottom,new AutoTransition());
        songListener.outer.binding.play.setImageResource(R.drawable.pause);
        mp.start();
        // getDuration is in milliseconds, so the bar's range is the track length in that unit, and
        // progress restarts at zero.
        songListener.outer.binding.progressBar.setMax(mp.getDuration());
        songListener.outer.binding.progressBar.setProgress(0);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) songListener.outer.binding.bottom.getLayoutParams();
        HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) layoutParams.getBehavior();
        behavior.slideUp(songListener.outer.binding.bottom);

        MusicKgActivity.getHandler(songListener.outer).post(MusicKgActivity.getUpdateTask(songListener.outer));

        // Each new prepared player replaces the play card's listener, so clicks always go to the
        // latest player.
        songListener.outer.binding.playCard.setOnClickListener(new MusicPlayClickListener(0,owner,mp));
    }
}

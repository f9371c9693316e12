/*
 * When a song finishes, resets the play button icon and progress bar, stops the scheduled progress
 * updates, and closes the sheet dialog if a player is still set.
 */
package com.app.main;

import android.media.MediaPlayer;


public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final MusicKgLoadCallback holder;

  public PlaybackCompletionListener(MusicKgLoadCallback holder) {
    this.holder = holder;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    MusicKgActivity.SongClickListener owner = holder.outer;
    owner.outer.binding.play.setImageResource(R.drawable.play);
    MusicKgActivity activity = owner.outer;
    activity.binding.progressBar.setProgress(0);
    // Removing the update task stops it from moving the bar away from the zero just set.
    MusicKgActivity.getHandler(activity).removeCallbacks(MusicKgActivity.getUpdateTask(activity));
    // The sheet dialog is dismissed only while the activity still has a player.
    if (MusicKgActivity.getPlayer(activity) == null) return;
    MusicKgActivity.getSheetDialog(activity).dismiss();
  }

}

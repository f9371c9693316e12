package com.app.main;

import android.view.View;

import java.util.HashMap;

/**
 * Each listener keeps its own params map, so a click shows the player sheet for the song bound when the row was built.
 */
public final class PlayerSheetClickListener implements View.OnClickListener {
  /**
   * holder.outer is the SongClickListener and its outer is the activity. That chain is how the
   * click reaches the sheet.
   */
  public final MusicKgLoadCallback holder;
  public final HashMap params;

  public PlayerSheetClickListener(MusicKgLoadCallback holder, HashMap params) {
    this.holder = holder;
    this.params = params;
  }

  @Override
  public final void onClick(View view) {
    // params is passed unchanged. Which song the sheet shows depends only on the map given at
    // construction.
    MusicKgActivity.showPlayerSheet(holder.outer.outer, params);
  }

}

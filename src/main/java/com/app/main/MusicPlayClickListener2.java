package com.app.main;

import android.view.View;

import java.util.HashMap;

/**
 * Each listener keeps its own params map, so a click plays the song bound when the row was built.
 */
public final class MusicPlayClickListener2 implements View.OnClickListener {
  public final MusicKgLoadCallback holder;
  public final HashMap params;

  public MusicPlayClickListener2(MusicKgLoadCallback holder, HashMap params) {
    this.holder = holder;
    this.params = params;
  }

  @Override
  public final void onClick(View view) {
    // params is passed unchanged. Which song plays depends only on the map given at
    // construction.
    MusicKgActivity.playSong(holder.outer.outer, params);
  }

}

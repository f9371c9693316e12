/*
 * Handles back, dismiss and navigation clicks for several screens in one listener. The target's
 * type depends on action: case 2 takes a BottomSheetDialog, case 3 a DownloadResponseCallback, and
 * the others activities. Any value above 5 goes to MovieSearchActivity.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.movie.activity.MovieSearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SwitchLayoutClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                AaaActivity.onBackClick((AaaActivity) target, v);
                break;
            case 1:
                BrowserActivity.dispatchBackClick((BrowserActivity) target, v);
                break;
            case 2:
                // Here target is the dialog itself rather than an activity.
                MainActivity.onDismissClick((BottomSheetDialog) target, v);
                break;
            case 3:
                // Case 3 reaches the MusicKgActivity.SongClickListener held by the DownloadResponseCallback and
                // opens DownActivity from its activity.
                MusicKgActivity.SongClickListener listener =
                        ((DownloadResponseCallback) target).songListener;
                listener.outer.startActivity(
                    new Intent(listener.outer.context, DownActivity.class));
                break;
            case 4:
                SearchActivity.hideSwitchPanel((SearchActivity) target, v);
                break;
            case 5:
                ShortVideoActivity.onBackClick((ShortVideoActivity) target, v);
                break;
            default:
                // Negative action values also land here, since only 0 to 5 have their own cases.
                MovieSearchActivity.handleClick((MovieSearchActivity) target, v);
                break;
        }
    }

    public SwitchLayoutClickListener2(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.movie.activity.MovieSearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** SwitchLayoutClickListener2 - 按动作分派的点击 (7 场景) */
public final class SwitchLayoutClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public void onClick(View v) {
        int act = action;
        Object t = target;
        // Each action fixes the runtime type of target, and a mismatch throws ClassCastException.
        // Negative values and values above 5 all fall to MovieSearchActivity.
        switch (act) {
            case 0:
                AaaActivity.onBackClick((AaaActivity) t, v);
                break;
            case 1:
                BrowserActivity.dispatchBackClick((BrowserActivity) t, v);
                break;
            case 2:
                MainActivity.onDismissClick((BottomSheetDialog) t, v);
                break;
            case 3:
                // Case 3 reaches the MusicKgActivity.SongClickListener held by the DownloadResponseCallback and
                // opens DownActivity from its activity.
                MusicKgActivity.SongClickListener listener =
                        ((DownloadResponseCallback) t).songListener;
                listener.outer.startActivity(
                    new Intent(listener.outer.context, DownActivity.class));
                break;
            case 4:
                SearchActivity.hideSwitchPanel((SearchActivity) t, v);
                break;
            case 5:
                ShortVideoActivity.onBackClick((ShortVideoActivity) t, v);
                break;
            default:
                MovieSearchActivity.handleClick((MovieSearchActivity) t, v);
                break;
        }
    }

    public SwitchLayoutClickListener2(int id, Object t) {
        this.action = id;
        this.target = t;
    }
}

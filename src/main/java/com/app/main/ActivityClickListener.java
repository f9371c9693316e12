/*
 * Routes a click to one of three static activity handlers chosen by kind, passing the held
 * activity cast to the matching type and the clicked view.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
}


    @Override
    public final void onClick(View view) {
        // Kind 0 needs a DownActivity and kind 1 a VideoParseActivity; any other value casts to
        // VideoParseBrowserActivity, so a mismatched pairing throws ClassCastException only when
        // clicked.
        switch (kind) {
            case 0:
                DownActivity.hideSwitchPanel((DownActivity) activity, view);
                break;
            case 1:
                VideoParseActivity.openSpeedPopup((VideoParseActivity) activity, view);
                break;
            default:
                VideoParseBrowserActivity.handleViewClick((VideoParseBrowserActivity) activity, view);
                break;
        }

    }
}

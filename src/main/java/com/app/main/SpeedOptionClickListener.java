/*
 * A click listener for five speed options in a drawer popup. On a click it forwards the drawer,
 * all five TextViews and the clicked view to a static handler. kind selects whether the
 * VideoParseActivity popup or the PlayerActivity popup handles it. The TextViews are passed in
 * constructor order and unchanged, so the handler receives them in the same positions as they were
 * given here.
 */
package com.app.main;

import com.app.movie.activity.PlayerActivity;

public final class SpeedOptionClickListener implements android.view.View.OnClickListener {
    /**
     * Typed as the general DrawerPopupView so that one field can hold either popup class, and each
     * branch downcasts it.
     */
    public final com.lxj.xpopup.core.DrawerPopupView drawerView;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;
    public final android.widget.TextView thirdTextView;
    public final android.widget.TextView fourthTextView;
    public final android.widget.TextView fifthTextView;
    public final int kind; // 0: VideoParseActivity, otherwise: PlayerActivity

    public SpeedOptionClickListener(com.lxj.xpopup.core.DrawerPopupView drawerView,
                                     android.widget.TextView firstTextView,
                                     android.widget.TextView secondTextView,
                                     android.widget.TextView thirdTextView,
                                     android.widget.TextView fourthTextView,
                                     android.widget.TextView fifthTextView, int kind) {
        this.kind = kind;
        this.drawerView = drawerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0: // VideoParseActivity
                // With kind 0, drawerView must be a VideoParseActivity.SpeedPopupView, or
                // the cast throws ClassCastException.
                VideoParseActivity.SpeedPopupView.onSpeed125Click(
                        (VideoParseActivity.SpeedPopupView) drawerView,
                        firstTextView, secondTextView, thirdTextView,
                        fourthTextView, fifthTextView, v);
                break;

            default: // PlayerActivity
                // Every nonzero kind lands here, so drawerView must then be a
                // PlayerActivity.SpeedPopupView.
                PlayerActivity.SpeedPopupView.onSpeedOptionClick(
                        (PlayerActivity.SpeedPopupView) drawerView,
                        firstTextView, secondTextView, thirdTextView,
                        fourthTextView, fifthTextView, v);
                break;
        }
    }
}

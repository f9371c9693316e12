/*
 * Forwards a tap to the onSpeed125Click handler of a speed popup on one of two screens. Selector 0
 * targets VideoParseActivity.SpeedPopupView and any other value targets
 * PlayerActivity.SpeedPopupView, so the drawer's runtime type must match the selector. The five
 * option views reach the handler unchanged and in order, together with the clicked view.
 */
package com.app.main;

import android.view.View;
import android.widget.TextView;

import com.app.movie.activity.PlayerActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class Speed125ClickListener implements View.OnClickListener {
    public final int selector;
    public final DrawerPopupView drawer;
    public final TextView optionView1;
    public final TextView optionView2;
    public final TextView optionView3;
    public final TextView optionView4;
    public final TextView optionView5;

    /**
     * As in Speed075ClickListener, the selector is the last constructor argument but the first
     * field assigned.
     */
    public Speed125ClickListener(DrawerPopupView drawer, TextView optionView1, TextView optionView2, TextView optionView3, TextView optionView4, TextView optionView5, int selector) {
        this.selector = selector;
        this.drawer = drawer;
        this.optionView1 = optionView1;
        this.optionView2 = optionView2;
        this.optionView3 = optionView3;
        this.optionView4 = optionView4;
        this.optionView5 = optionView5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                VideoParseActivity.SpeedPopupView.onSpeed125Click((VideoParseActivity.SpeedPopupView) this.drawer, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, view);
                return;
            default:
                PlayerActivity.SpeedPopupView.onSpeed125Click((PlayerActivity.SpeedPopupView) this.drawer, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, view);
                return;
        }
    }
}

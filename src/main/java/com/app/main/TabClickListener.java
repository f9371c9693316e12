/*
 * Dispatches a click by selector to a handler on a screen or fragment, casting target to the type
 * that handler takes. The fallback case does its own work instead of calling a handler. It reaches
 * MusicActivity through the callback's outer reference and moves its sheet pager to index 1, the
 * second page.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.databinding.ActivityMusicBinding;
import com.app.fragment.FourFragment;
import com.app.music.activity.MusicActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public TabClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 4 go to screen handlers. Any other value expects a MusicActivity.ControllerCallback.
        switch (this.selector) {
            case 0:
                AtlasActivity.onBackClick((AtlasActivity) this.target, view);
                return;
            case 1:
                MusicKgActivity.onHeaderClick((MusicKgActivity) this.target, view);
                return;
            case 2:
                QqBindingActivity.onBindClick((QqBindingActivity) this.target, view);
                return;
            case 3:
                SearchAppActivity.onBackClicked((SearchAppActivity) this.target, view);
                return;
            case 4:
                FourFragment.onShareClick((FourFragment) this.target, view);
                return;
            default:
                // The binding is read at click time through outer, so it reflects whatever binding
                // the activity holds then.
                ActivityMusicBinding activityMusicBinding = ((MusicActivity.ControllerCallback) this.target).outer.binding;
                activityMusicBinding.sheetViewpager.setCurrentItem(1);
                return;
        }
    }
}

/*
 * Routes a click to one of several screen handlers, chosen by the selector number given at
 * construction, so one listener class serves many buttons. The target is cast to the type the
 * chosen case expects. A selector paired with the wrong target type therefore fails with a
 * ClassCastException only when the view is clicked. Selector 2 does its own work and starts
 * DownActivity with a shared-element transition from the clicked view.
 */
package com.app.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.fragment.SniffAudioFragment;
import com.app.movie.activity.PlayerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Values 0 to 5 pick a named case; any other value falls through to the PlayerActivity speed
     * handler.
     */
    public final int selector;
    public final Object target;

    public ClickDispatchListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AppDetailsActivity.showOptionsDialog((AppDetailsActivity) target, view);
                return;
            case 1:
                BrowserActivity.dispatchShowSwitchList((BrowserActivity) target, view);
                return;
            case 2: {
                // Selector 2 expects a ShortVideoTitleCallback and follows outer.owner to the
                // ShortVideoActivity that supplies both the context and the startActivity call.
                VideoResultCallback outer = ((ShortVideoTitleCallback) target).outer;
                // The clicked view becomes the shared element, paired with a transition name from
                // decodeHexXor; the animation only links views whose transition names match.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) outer.owner.context, view,
                        ShortVideoTitleCallback.decodeHexXor("4b67726e7c7b7c7c6760"));
                ShortVideoActivity activity = outer.owner;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownActivity.class), options.toBundle());
                return;
            }
            case 3:
                VideoParseActivity.onBackClick((VideoParseActivity) target, view);
                return;
            case 4:
                VideoParseBrowserActivity.onViewClick((VideoParseBrowserActivity) target, view);
                return;
            case 5:
                SniffAudioFragment.dismissDialog((BottomSheetDialog) target, view);
                return;
            default:
                PlayerActivity.onSpeedClick((PlayerActivity) target, view);
                return;
        }
    }
}

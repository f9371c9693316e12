/*
 * Glide target that, when a non-null bitmap arrives, starts an AutoTransition on the welfare
 * screen's root layout and posts a kind-0 UiTaskRunnable that sets the bitmap on that screen's
 * image.
 */
package com.app.main;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;


import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class WelfareImageTarget extends BitmapImageViewTarget {

    public final BuyerWelfareActivity.ImageCallback owner;

    public WelfareImageTarget(BuyerWelfareActivity.ImageCallback owner, AppCompatImageView imageView) {
        super(imageView);
        this.owner = owner;
    }

    @Override
    public final void setResource(Bitmap resource) {
        // A null bitmap is ignored, so only a real bitmap triggers the transition and the image
        // update.
        if (resource != null) {
            TransitionManager.beginDelayedTransition(owner.outer.binding.getRoot(), new AutoTransition());
            owner.outer.runOnUiThread(new UiTaskRunnable(0, this, resource));
        }
    }
}

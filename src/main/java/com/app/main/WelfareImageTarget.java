package com.app.main;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.databinding.ActivityBuyerWeifareBinding;

import image.BitmapTarget;

public final class WelfareImageTarget extends BitmapTarget {

    public final BuyerWelfareActivity$1 owner;

    public WelfareImageTarget(BuyerWelfareActivity$1 loadImage, AppCompatImageView imageView) {
        super(imageView);
        this.owner = loadImage;
    }

    @Override
    public final void onBitmapLoaded(Bitmap resource) {
        // A null bitmap is ignored, leaving the current image unchanged.
        if (resource != null) {
            BuyerWelfareActivity$1 loadImage = owner;
            // The transition starts before the image changes, so it captures the old layout and
            // animates the update.
            TransitionManager.beginDelayedTransition(((ActivityBuyerWeifareBinding) loadImage.this$0.binding).getRoot(), new AutoTransition());
            // The bitmap is set through UiTaskRunnable kind 0 on the UI thread.
            loadImage.this$0.runOnUiThread(new UiTaskRunnable(0, this, resource));
        }
    }
}

/*
 * Robolectric tests of BuyerWelfareActivity, each started from the Intent the tool grid builds.
 * They follow AppUtils.loadingDialog, the shared loading dialog. It shows when reload (button1) or
 * save (button2) is clicked and must hide again within 5 s, whether the image load fails, an image
 * is saved, or no image is shown. Saving an image also creates the gallery folder under the
 * storage path, and the toolbar's navigation button finishes the screen.
 */
package com.app.main;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import util.AppUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J16 buyer welfare. Its image address is a hidden literal (blank): every load takes the error path. */
@RunWith(RobolectricTestRunner.class)
public class BuyerWelfareActivityTest {

    /**
     * fill("") gives every config entry a blank value before the screen starts.
     */
    private static BuyerWelfareActivity start() {
        ConfigFixture.fill("");
        return Robolectric.buildActivity(BuyerWelfareActivity.class, ConfigFixture.toolIntent(BuyerWelfareActivity.class)).setup().get();
    }

    @Test
    public void aFailedImageLoadEndsAndReloadLoadsAgain() {
        BuyerWelfareActivity activity = start();
        // the request to the blank address failed while the screen started: its loading has ended
        assertSame(AppUtils.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(AppUtils.loadingDialog.isShowing());
        activity.binding.button1.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        ConfigFixture.clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingTheShownImageMakesTheGalleryFolderAndEnds() {
        BuyerWelfareActivity activity = start();
        // An 8 by 8 ARGB bitmap gives the save button an image to write.
        activity.binding.img.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        activity.binding.button2.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        // The folder checked is the storage path followed by the R.string.interest text.
        assertTrue(new File(AppUtils.getStoragePath() + activity.getString(R.string.interest)).isDirectory());
    }

    @Test
    public void savingWithNoImageShownEndsTheLoading() {
        BuyerWelfareActivity activity = start();
        activity.binding.button2.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
    }
}

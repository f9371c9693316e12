/*
 * Tests the random video screen's options menu. Item 0 reloads the video, and item 1 opens a
 * dialog titled with the first config item. Its positive button leads to a storage permission
 * request, and its negative button opens the link. start() fills the config before building the
 * activity so the dialog has its title.
 */
package com.app.main;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 random beauties. Its video address is a hidden literal (blank): every load takes the error path. */
@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {

    private static RandomBeautiesActivity start() {
        // This text becomes the title of the menu's dialog, as checked in the second test.
        ConfigFixture.fill(ConfigFixture.item("About the videos"));
        return Robolectric.buildActivity(RandomBeautiesActivity.class, ConfigFixture.toolIntent(RandomBeautiesActivity.class)).setup().get();
    }

    @Test
    public void aFailedVideoLoadEndsAndRefreshLoadsAgain() {
        RandomBeautiesActivity activity = start();
        // the request to the blank address failed while the screen started: its loading has ended
        assertSame(AppUtils.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(AppUtils.loadingDialog.isShowing());
        // Menu item 0 reloads: the loading shows at once and closes within 5 s when the request
        // fails again.
        shadowOf(activity).clickMenuItem(0);
        assertTrue(AppUtils.loadingDialog.isShowing());
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        // The toolbar's navigation button finishes the activity.
        ConfigFixture.clickNavigation(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadFromTheMoreDialogAsksForStorage() {
        RandomBeautiesActivity activity = start();
        shadowOf(activity).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("About the videos", shadowOf(more).getTitle().toString());
        // The positive button closes the dialog and opens a separate explanation dialog. Accepting
        // that one requests permissions, with write storage second in the array, at index 1.
        more.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(more.isShowing());
        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(more, permission);
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    }

    @Test
    public void openingTheLinkBeforeAVideoLoadedOpensNothing() {
        RandomBeautiesActivity activity = start();
        shadowOf(activity).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button would open the current video's link. None has loaded, so no activity
        // starts.
        more.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(more.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

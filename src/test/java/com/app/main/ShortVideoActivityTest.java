/*
 * Runs ShortVideoActivity with a blank config and a chosen FirstActivity.shortvideo_api list, then
 * drives pasting a link, parsing it, choosing an API, opening downloads and pressing back in full
 * screen. start sets this static state and only then builds the activity, so the screen starts
 * with it. A blank API makes every request fail, which lets the tests check that the loading
 * dialog still ends.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 short video, and issue 12: back in full screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

    /** The API entry's address, GET/POST marker, headers and params share one hidden key: "" is the blank GET+POST API. */
    private static ShortVideoActivity start(Object... apis) {
        // Filled before the API list is set and before the activity is built, so the activity
        // starts with both in place.
        ConfigFixture.fill("");
        // Each argument becomes one API entry, so start("", "{}") gives a chooser with two rows.
        FirstActivity.shortvideo_api = ConfigFixture.list(apis);
        return Robolectric.buildActivity(ShortVideoActivity.class, ConfigFixture.toolIntent(ShortVideoActivity.class)).setup().get();
    }

    @Test
    public void pastedTextIsParsedByTheApiAndTheLoadingEnds() {
        ShortVideoActivity activity = start("");
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "a shared video"));
        // The end icon pastes from the clipboard, as the assertion on the field's text that
        // follows shows.
        activity.binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("a shared video", activity.binding.textInputEditText.getText().toString());
        activity.binding.fab.performClick();
        // The dialog shows at once on the tap, before any response has come back.
        assertTrue(AppUtils.loadingDialog.isShowing());
        // the GET and the POST request both go to the blank address and fail: the loading ends
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyLinkShowsTheFieldErrorUntilTyping() {
        ShortVideoActivity activity = start("");
        activity.binding.fab.performClick();
        // An empty field turns the layout's error on and opens no dialog.
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        assertNull(ShadowDialog.getLatestDialog());
        activity.binding.textInputEditText.setText("x");
        // Typing turns the error off again.
        assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
    }

    @Test
    public void theChosenApiIsKeptAndDownloadsOpen() {
        ShortVideoActivity activity = start("", "{}");
        // Menu item 0 opens the API chooser as a single-choice list.
        shadowOf(activity).clickMenuItem(0);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        // The first API is checked when nothing has been chosen yet.
        assertEquals(0, chooser.getListView().getCheckedItemPosition());
        chooser.getListView().setItemChecked(1, true);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Awaited because the dialog is not counted as closed right after the click.
        assertTrue(ConfigFixture.await(() -> !chooser.isShowing(), 2000));
        shadowOf(activity).clickMenuItem(0);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reopening the chooser shows the earlier choice at position 1 kept.
        assertEquals(1, again.getListView().getCheckedItemPosition());
        // Menu item 1 starts the downloads screen.
        shadowOf(activity).clickMenuItem(1);
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backInFullScreenLeavesFullScreenAndStays() {
        ShortVideoActivity activity = start("");
        activity.binding.videoview.startFullScreen();
        // The first back only leaves full screen and restores portrait. The second back, with no
        // full screen left, finishes the screen.
        activity.onBackPressed();
        assertFalse(activity.binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

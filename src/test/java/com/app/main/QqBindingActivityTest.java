/*
 * Tests the number lookup screen. button1 looks up the typed number, button2 copies the content
 * text, and back finishes the activity. The lookup cannot succeed here, so its checks stop at the
 * loading dialog and the error toast.
 */
package com.app.main;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 QQ lookup: the number in the field is looked up at an address that is a hidden literal (blank) plus the number,
 * so a lookup fails here and its error path runs.
 */
@RunWith(RobolectricTestRunner.class)
public class QqBindingActivityTest {
    private QqBindingActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(QqBindingActivity.class, ConfigFixture.toolIntent(QqBindingActivity.class)).setup().get();
    }

    @Test
    public void aLookupShowsTheLoadingUntilItFails() {
        activity.binding.textInputEditText.setText("10001");
        activity.binding.button1.performClick();
        // The loading dialog shows as soon as the button is clicked. Then await allows 5 s for it
        // to close and a toast to appear.
        assertTrue(AppUtils.loadingDialog.isShowing());
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing() && ShadowToast.getLatestToast() != null, 5000));
    }

    @Test
    public void anEmptyNumberIsNotLookedUp() {
        // Clearing the shared dialog shows whether the click created one. An empty field must
        // return before showing loading, and the 300 ms wait gives any late toast time to appear.
        AppUtils.loadingDialog = null;
        activity.binding.button1.performClick();
        assertNull(AppUtils.loadingDialog);
        ConfigFixture.await(() -> false, 300);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void copyPutsTheResultOnTheClipboardAndBackLeaves() {
        // The content text is set by hand, as a finished lookup would leave it.
        activity.binding.content.setText("bound to 123");
        activity.binding.button2.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bound to 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}

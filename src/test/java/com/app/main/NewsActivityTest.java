/*
 * Tests the news screen's web page, reached through mAgentWeb. download() fires the WebView's
 * download listener and returns the dialog it opens. The positive button opens the link in a
 * browser and the negative button copies it. The icon card opens DownActivity, and back first
 * walks the page history before finishing.
 */
package com.app.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 news: a web page (its address is a hidden literal, blank here) whose downloads are offered to a browser or the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * One link serves as the download address, the expected intent data and the expected clipboard
     * text.
     */
    private static final String LINK = "http://127.0.0.1/app.apk";
    private NewsActivity activity;
    private WebView web;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NewsActivity.class, ConfigFixture.toolIntent(NewsActivity.class)).setup().get();
        // The WebView comes from mAgentWeb so its shadow holds the listeners and history the
        // activity set up.
        web = activity.mAgentWeb.getWebCreator().getWebView();
    }

    /** The page asks for a download: the link dialog shows. */
    private AlertDialog download() {
        // The arguments are the URL, user agent, content disposition, MIME type and content
        // length. Idling lets the posted dialog appear, so getLatestDialog returns it.
        shadowOf(web).getDownloadListener().onDownloadStart(LINK, "", "", "application/vnd.android.package-archive", 1);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDownloadThePageAsksForOpensInABrowser() {
        AlertDialog dialog = download();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns the oldest intent the activity started that has not been
        // read yet.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(LINK), view.getData());
    }

    @Test
    public void aDownloadLinkCanBeCopied() {
        AlertDialog dialog = download();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theIconOpensDownloadsAndBackGoesBackInThePageThenLeaves() {
        activity.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the page went on to a second one: back returns to the first, then leaves
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/one");
        // With two entries there is a page to go back to. The first press calls goBack once and
        // the activity stays; the second press, with no earlier page left, finishes it.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/two");
        activity.binding.back.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}

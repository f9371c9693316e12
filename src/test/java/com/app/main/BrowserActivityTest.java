/*
 * Robolectric tests of BrowserActivity, each started on a page of its own local FileServer. A
 * download is simulated by calling the web view's download listener directly. That raises an
 * AlertDialog whose buttons are then driven: download (into DownActivity and Aria), open the link
 * outside, or copy it. Other tests cover back navigation through the web view's history, the
 * switch panel behind the icon card, and a percent-escaped file name. setUp fills the config with
 * "notice" and tearDown closes the server.
 */
package com.app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: a page in the web view, back, the download prompt, the switch panel. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private FileServer files;
    private BrowserActivity activity;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        ConfigFixture.fill("notice");
        files = new FileServer();
        // the Intent OneFragment, FourFragment, InformFragment and BannerAdapter build: title, then address,
        // both under the hidden key, so the address is the extra
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        intent.putExtra("", "title");
        intent.putExtra("", files.url("/page"));
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The prompts and history below act on the web view AgentWeb created, through its
        // Robolectric shadow.
        web = activity.mAgentWeb.getWebCreator().getWebView();
    }

    @After
    public void tearDown() throws Exception {
        files.close();
    }

    private AlertDialog prompt(String url) {
        // The content length passed is FileServer.SIZE, the 30000 bytes the server sends. The
        // dialog the listener raises is taken as the latest one shown.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "agent", null, "application/octet-stream", FileServer.SIZE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // its buttons are bound when the show message is handled
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aPageDownloadConfirmedGoesToDownActivity() {
        // Only one extra survives the two puts, so both the loaded page and the title text equal
        // the address.
        assertEquals(files.url("/page"), shadowOf(web).getLastLoadedUrl());
        assertEquals(files.url("/page"), activity.binding.title.getText().toString());
        String url = files.url("/files/app.bin");
        AlertDialog dialog = prompt(url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
        DownActivity down = Robolectric.buildActivity(DownActivity.class, next).setup().get();
        // Waits up to 10 s, running the main looper, until Aria holds a task for the address and
        // DownActivity's row for its file name shows the complete-state string.
        assertTrue(ConfigFixture.await(() -> FileServer.task(url) != null && FileServer.done(down, FileServer.task(url).getFileName()), 10000));
        assertEquals(FileServer.SIZE, FileServer.length(FileServer.task(url)));
        // saved under the name guessed from the address
        assertTrue(FileServer.task(url).getFilePath().endsWith("app.bin"));
    }

    @Test
    public void backGoesBackInTheWebViewBeforeLeaving() {
        ShadowWebView shadow = shadowOf(web);
        // With /page and then /next pushed into the shadow's history, the first back click steps
        // back to /page. Only the second click finishes the activity.
        shadow.pushEntryToHistory(files.url("/page"));
        // a link on the page stays in the web view
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, files.url("/next")));
        web.loadUrl(files.url("/next"));
        shadow.pushEntryToHistory(files.url("/next"));
        activity.binding.back.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(files.url("/page"), web.getUrl());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePromptOpensTheLinkOutsideOrCopiesIt() {
        String url = files.url("/files/open.bin");
        AlertDialog open = prompt(url);
        open.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(open.isShowing());
        // The negative button starts an activity whose data is the link itself, and no Aria task
        // is created for it.
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(FileServer.task(url));

        AlertDialog copy = prompt(url);
        // the clipboard's service name is a hidden literal: getSystemService("") gives no clipboard
        assertThrows(NullPointerException.class, () -> copy.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
        // Even though the click throws, the dialog is no longer showing and no activity was
        // started.
        assertFalse(copy.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSwitchPanelOpensFromTheIconAndClosesOnAnItemOrOutside() {
        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.switchCard.getVisibility());
        // Waits up to 2 s for the panel's three rows. Clicking the third (position 2) hides the
        // layout as INVISIBLE and leaves the icon card visible.
        assertTrue(ConfigFixture.await(() -> activity.binding.switchRv.getChildCount() == 3, 2000));
        activity.binding.switchRv.getChildAt(2).performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.iconCard.getVisibility());
        activity.binding.iconCard.performClick();
        // Once reopened, the panel is closed by clicking its outer layout. That also hides the
        // card as GONE, without finishing the activity.
        activity.binding.switchLayout.performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.switchCard.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNameWithALiteralPercentIsDownloadedUnderThatName() {
        // %25 is the percent escape of '%', so "/files/100%25.bin" is saved under the decoded name
        // "100%.bin", not "100%25.bin".
        String url = files.url("/files/100%25.bin");
        prompt(url).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FileServer.task(url).getFilePath().endsWith("100%.bin"));
    }
}

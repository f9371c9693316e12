package com.app.main;

import android.content.Intent;

import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the page's download starts at once and opens DownActivity. */
@RunWith(RobolectricTestRunner.class)
public class BrowserDownActivityTest {
    private FileServer files;

    @Before
    public void setUp() throws Exception {
        ConfigFixture.fill("notice");
        files = new FileServer();
    }

    @After
    public void tearDown() throws Exception {
        files.close();
    }

    /**
     * AppDetailsActivity's download option copies its extras under the hidden key, so the one extra is both
     * the page to load and the name the file is saved under (after the storage path and the app name).
     */
    private DownActivity download(String extra, String url) {
        // The one extra goes under the blank key that the screen reads for both the page and the
        // file name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserDownActivity.class).putExtra("", extra);
        BrowserDownActivity activity = Robolectric.buildActivity(BrowserDownActivity.class, intent).setup().get();
        assertEquals(extra, shadowOf(activity.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
        shadowOf(activity.mAgentWeb.getWebCreator().getWebView()).getDownloadListener()
                .onDownloadStart(url, "agent", null, "application/vnd.android.package-archive", FileServer.SIZE);
        // Unlike BrowserActivity, no prompt is shown; the download goes straight to DownActivity.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
        // The started Intent is built into a real DownActivity so its rows can be watched.
        return Robolectric.buildActivity(DownActivity.class, next).setup().get();
    }

    @Test
    public void aDownloadStartsAtOnceAndOpensDownActivity() {
        String url = files.url("/files/app.apk");
        // "app.apk" is both the loaded page and the save name, so the saved path ends in it.
        DownActivity down = download("app.apk", url);
        assertTrue(ConfigFixture.await(() -> FileServer.task(url) != null
                && FileServer.done(down, FileServer.task(url).getFileName()), 10000));
        DownloadEntity task = FileServer.task(url);
        assertEquals(FileServer.SIZE, FileServer.length(task));
        assertTrue(task.getFilePath().endsWith("app.apk"));
    }

    @Test
    public void aPageAddressAsTheExtraLeavesAriaNoFolderToSaveIn() {
        // storage + "" + app name + "" + "http://host/share/app": that folder does not exist, and Aria refuses the task
        String url = files.url("/files/app.apk");
        download(files.url("/share/app"), url);
        // Aria never records a task for the address.
        assertNull(FileServer.task(url));
    }
}

/*
 * Robolectric tests of DownActivity's list of Aria download tasks, each with a fresh FileServer
 * and a config whose values are all "notice". downloaded() finishes a task before the screen
 * opens. The live test instead holds the server, so the row appears before data flows and its
 * progress is sampled as it rises. Remove-all is tested through the panel's first row and, with
 * distinct labels, through both its keep and delete branches. Each is run after settle() so Aria
 * does not drop the command.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: the download tasks with live progress; remove all. */
@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {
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

    private static DownActivity start() {
        // as FourFragment's and TwoFragment's downloads cards start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownActivity.class);
        return Robolectric.buildActivity(DownActivity.class, intent).setup().get();
    }

    /** Downloads the file to the end; returns its address. */
    private String downloaded(String name) {
        // Files are saved directly under external storage by name. Done means Aria marks the task
        // complete and the file holds all 30000 bytes.
        String url = files.url("/" + name);
        FileServer.download(url, FileServer.storage(name));
        assertTrue(ConfigFixture.await(() -> FileServer.task(url) != null && FileServer.task(url).isComplete()
                && FileServer.length(FileServer.task(url)) == FileServer.SIZE, 10000));
        return url;
    }

    @Test
    public void aRunningDownloadShowsItsProgressLiveUntilDone() {
        String path = FileServer.storage("live.bin");
        // While held, the data request waits for release(). It then arrives in 10000-byte pieces
        // (SIZE / 3) every 800 ms, about 2.4 s in all, so progress between 0 and 100 can be seen.
        files.hold();
        FileServer.download(files.url("/live.bin"), path);
        DownActivity activity = start();
        files.release();
        List<Integer> seen = new ArrayList<>();
        assertTrue(ConfigFixture.await(() -> {
            View row = FileServer.row(activity, "live.bin");
            int progress = row == null ? -1 : ((ProgressBar) row.findViewById(R.id.progress)).getProgress();
            // A value is recorded only when it differs from the last one sampled, and -1 (no row
            // yet) is skipped. So seen holds the distinct progress steps in order.
            if (progress >= 0 && (seen.isEmpty() || seen.get(seen.size() - 1) != progress)) {
                seen.add(progress);
            }
            return FileServer.done(activity, "live.bin");
        }, 15000));
        assertTrue(seen.toString(), seen.stream().anyMatch(p -> p > 0 && p < 100));
        assertEquals(100, (int) seen.get(seen.size() - 1));
        // The file on disk must hold all SIZE bytes, and the notice bar shows the "notice" value
        // fill gave the config.
        assertEquals(FileServer.SIZE, new File(path).length());
        assertEquals("notice", activity.binding.gdtz.getText().toString());
    }

    @Test
    public void removeAllFromThePanelEmptiesTheListAndAria() {
        String url = downloaded("one.bin");
        DownActivity activity = start();
        assertTrue(ConfigFixture.await(() -> FileServer.done(activity, "one.bin"), 3000));
        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        // The panel has two rows, and position 0 is remove-all. It is clicked only after settle(),
        // so it falls outside Aria's 500 ms window.
        assertTrue(ConfigFixture.await(() -> activity.binding.switchRv.getChildCount() == 2, 2000));
        FileServer.settle();
        activity.binding.switchRv.getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        // The adapter empties at once, while Aria's own removal of the task is awaited for up to
        // 10 s.
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        assertTrue(ConfigFixture.await(() -> FileServer.task(url) == null, 10000));
    }

    @Test
    public void removeAllKeepsOrDeletesTheFiles() {
        DownActivity activity = start();
        // the panel's two labels are hidden (both ""); labels that differ reach each branch on its own
        String[] titles = {"keep", "delete"};
        String kept = downloaded("kept.bin");
        FileServer.settle();
        // Position 0 with label "keep" removes the task but leaves kept.bin on disk.
        DownActivity.onSwitchItemClick(activity, titles, activity.binding.switchRv, ConfigFixture.item("keep"), 0);
        assertTrue(ConfigFixture.await(() -> FileServer.task(kept) == null, 10000));
        assertTrue(new File(FileServer.storage("kept.bin")).exists());
        String gone = downloaded("gone.bin");
        FileServer.settle();
        // Position 1 with label "delete" removes both the task and gone.bin. The file kept earlier
        // is left untouched.
        DownActivity.onSwitchItemClick(activity, titles, activity.binding.switchRv, ConfigFixture.item("delete"), 1);
        assertTrue(ConfigFixture.await(() -> FileServer.task(gone) == null
                && !new File(FileServer.storage("gone.bin")).exists(), 10000));
        assertTrue(new File(FileServer.storage("kept.bin")).exists());
    }

    @Test
    public void backCloses() {
        DownActivity activity = start();
        // The back view finishes the activity.
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}

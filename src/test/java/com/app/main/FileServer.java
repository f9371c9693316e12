package com.app.main;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A local file server for Aria downloads. Every address gets the same bytes, sent as a 206 part with
 * its Content-Range and Content-Type, as a file server answers Aria's first request ("Range: bytes=0-");
 * Aria leaves a 200 without Content-Type hanging and fails a 200 it cannot resume. hold() keeps the data
 * request waiting until release() and then sends it slowly, so Aria reports progress on the way.
 * Aria's file checks run in the real file system under the Robolectric temp folders.
 */
final class FileServer {
    static final int SIZE = 30000;
    private final MockWebServer server = new MockWebServer();
    /**
     * Counted down once by release(); after that every held request goes through at once, and no
     * second hold() can close it again.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    /**
     * Volatile: the dispatcher reads it on MockWebServer's threads while the test thread sets it.
     */
    private volatile boolean held;

    FileServer() throws Exception {
        // Aria checks the free space with StatFs, which reports none under Robolectric unless given some
        ShadowStatFs.registerStats("/", 1000, 1000, 1000);
        // Aria is one per JVM: drop the tasks earlier tests left, so none holds a download slot
        List<AbsEntity> left = Aria.download(RuntimeEnvironment.getApplication()).getTotalTaskList();
        if (left != null && !left.isEmpty()) {
            // Wait first, so this remove-all is not dropped for coming within 500 ms of an earlier
            // command.
            settle();
            Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(false);
            // Wait up to 5 s for the task list to be empty; the result is not checked.
            ConfigFixture.await(() -> {
                List<AbsEntity> tasks = Aria.download(RuntimeEnvironment.getApplication()).getTotalTaskList();
                return tasks == null || tasks.isEmpty();
            }, 5000);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The body is SIZE zero bytes, and its Content-Range reads "bytes 0-29999/30000".
                MockResponse response = new MockResponse().setResponseCode(206)
                        .setHeader("Content-Type", "application/octet-stream")
                        .setHeader("Content-Range", "bytes 0-" + (SIZE - 1) + "/" + SIZE)
                        .setBody(new okio.Buffer().write(new byte[SIZE]));
                // Only requests other than Aria's first "bytes=0-" one wait, so the task is
                // created before the data is held.
                if (held && !"bytes=0-".equals(request.getHeader("Range"))) {
                    // The result of await is ignored: if release() never comes, the request goes
                    // on after 20 s instead of blocking the server for good.
                    gate.await(20, TimeUnit.SECONDS);
                    // 30000 / 3 = 10000 bytes every 800 ms, so the body takes about 2.4 s in three
                    // steps and Aria can report progress in between.
                    response.throttleBody(SIZE / 3, 800, TimeUnit.MILLISECONDS);
                }
                return response;
            }
        });
        server.start();
    }

    String url(String path) {
        return server.url(path).toString();
    }

    void hold() {
        held = true;
    }

    void release() {
        gate.countDown();
    }

    void close() throws Exception {
        // Release first, so a dispatcher thread still held does not sit out its 20 s during
        // shutdown.
        release();
        server.shutdown();
    }

    /** Aria drops a remove-all (and some other commands) that comes within 500 ms of its last one. */
    static void settle() {
        // The condition is never true, so this always waits the full 600 ms, more than Aria's 500
        // ms window.
        ConfigFixture.await(() -> false, 600);
    }

    static String storage(String name) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name;
    }

    static void download(String url, String path) {
        Aria.download(RuntimeEnvironment.getApplication()).load(url).ignoreCheckPermissions()
                .ignoreFilePathOccupy().setFilePath(path).create();
    }

    /** Aria's record of the task for this address, or null. */
    static DownloadEntity task(String url) {
        List<AbsEntity> tasks = Aria.download(RuntimeEnvironment.getApplication()).getTotalTaskList();
        if (tasks != null) {
            for (AbsEntity task : tasks) {
                // Aria keys a download task by its address.
                if (url.equals(task.getKey())) {
                    return (DownloadEntity) task;
                }
            }
        }
        return null;
    }

    /** DownActivity's row showing this file name, or null. */
    static View row(DownActivity activity, String name) {
        RecyclerView list = activity.binding.rv;
        // Only the rows currently laid out are searched, so a row that is not on screen gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static String state(View row) {
        // A missing row reads as an empty state.
        return row == null ? "" : ((TextView) row.findViewById(R.id.state)).getText().toString();
    }

    static boolean done(DownActivity activity, String name) {
        return activity.getString(R.string.down_state_complete).equals(state(row(activity, name)));
    }

    static long length(DownloadEntity task) {
        // File.length() gives 0 when the file does not exist yet.
        return new File(task.getFilePath()).length();
    }
}

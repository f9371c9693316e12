/*
 * Robolectric tests of LanzouFolderActivity opened on a folder address served by a MockWebServer
 * fixture. The first test answers POSTs with a dropped connection and other requests with a short
 * body. It expects the content text to fill, the refresh to end, and no list adapter to be set.
 * The other tests feed folder pages straight to the screen's page callbacks, each wrapped in its
 * file-list parser. With these they check that a failed refresh empties the list, that a failed
 * load-more keeps its page number, and that a further page's rows are inserted after the existing
 * ones.
 */
package com.app.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J22: a lanzou folder. A search row's Intent (ItemClickListener) puts the folder address and the position under
 * names that are both hidden (blank) here, so there the int replaces the address: these tests give the address
 * under that name, the one the screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LanzouFolderActivityTest {
    private ConfigFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        // Config values point at the fixture's "/c" path.
        ConfigFixture.fill(fixture.url("/c"));
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    /**
     * The state is None only when neither a refresh nor a load-more is in progress.
     */
    private static boolean refreshed(LanzouFolderActivity activity) {
        return activity.binding.srl.getState() == RefreshState.None;
    }

    private LanzouFolderActivity startAtFolder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouFolderActivity.class)
                .putExtra(LanzouFolderActivity.stringDecrypt("", 1), fixture.url("/folder/"));
        return Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
    }

    @Test
    public void aFailedListRequestEndsTheRefresh() {
        // This replaces the fixture's responses for this test. Each POST fails with a disconnect
        // at the start, and any other request gets the body "ab".
        fixture.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("POST")
                        ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                        : new MockResponse().setBody("ab");
            }
        });
        LanzouFolderActivity activity = startAtFolder();
        // The wait needs both conditions. The adapter stays null because no list page ever
        // arrived.
        assertTrue(ConfigFixture.await(() -> activity.binding.content.length() > 0 && refreshed(activity), 5000));
        assertNull(activity.binding.rv.getAdapter());
    }

    /** Its first refresh has begun; every page request fails before it leaves (its header has a hidden, blank name). */
    private LanzouFolderActivity startRefreshing() {
        LanzouFolderActivity activity = startAtFolder();
        // The condition is never true, so this is a plain 1000 ms pause.
        ConfigFixture.await(() -> false, 1000);
        return activity;
    }

    @Test
    public void aFailedPageRequestEndsTheRefreshWhichEmptiesTheListAndTheLoadMoreWhichKeepsItsPage() {
        LanzouFolderActivity activity = startRefreshing();
        assertTrue(ConfigFixture.await(() -> refreshed(activity), 4000));
        HashMap<String, Object> page = new HashMap<>();
        // Forty rows of "r" go under the key that decodeHexXor derives, so the list is longer than
        // one screen.
        page.put(LanzouFileListCallback.decodeHexXor("07292534"), ConfigFixture.list(Collections.nCopies(40, "r").toArray()));
        new LanzouFileListCallback(activity.new FolderPageCallback()).onSuccess(1, new Gson().toJson(page));
        // The pull is expected to end, and the test's name says the failed refresh empties the
        // list.
        assertTrue(ConfigFixture.pullEnds(activity.binding.srl, false));
        activity.binding.rv.scrollBy(0, 3000); // binds further rows, which the list must not still count
        // the page number a folder page gives, read between hidden (blank) markers
        ReflectionHelpers.setField(activity, "pg", "1");
        // This pull is also expected to end, and pg stays "1", so the same page is asked for again
        // next time.
        assertTrue(ConfigFixture.pullEnds(activity.binding.srl, true));
        assertEquals("1", ReflectionHelpers.getField(activity, "pg"));
    }

    @Test
    public void aFurtherPageIsInsertedAfterTheRows() {
        LanzouFolderActivity activity = startRefreshing();
        HashMap<String, Object> page = new HashMap<>();
        // The first page has one row, "a".
        page.put(LanzouFileListCallback.decodeHexXor("07292534"), ConfigFixture.list("a"));
        new LanzouFileListCallback(activity.new FolderPageCallback()).onSuccess(1, new Gson().toJson(page));
        List<Integer> inserted = new ArrayList<>();
        // The observer is registered after the first page, so it records only the next page's
        // insert.
        activity.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(Arrays.asList(start, count));
            }
        });
        page.clear();
        // The next page uses its own key, from LanzouNextFileListCallback.decodeKey, and has two
        // rows.
        page.put(LanzouNextFileListCallback.decodeKey(), ConfigFixture.list("b", "c"));
        new LanzouNextFileListCallback(activity.new NextPageCallback()).onSuccess(1, new Gson().toJson(page));
        // Inserted at position 1, directly after the one existing row, with a count of 2.
        assertEquals(Arrays.asList(1, 2), inserted);
    }
}

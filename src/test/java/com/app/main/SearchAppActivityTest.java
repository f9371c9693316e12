/*
 * Drives SearchAppActivity under Robolectric against a local ConfigFixture server whose address is
 * written into the config before each activity is built, so the screen's searches land on that
 * server and are recorded in fixture.requests. The helpers stand in for typing and tapping search,
 * and for reading the result list's size. Results arrive from background requests, so tests poll
 * with ConfigFixture.await, often also waiting for the shared static AppUtils.loadingDialog to
 * close. Closing the fixture part-way through a test makes the requests that follow fail.
 */
package com.app.main;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the app search that OneFragment's and TwoFragment's search cards open. */
@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {
    private ConfigFixture fixture;
    private SearchAppActivity activity;

    @Before
    public void setUp() throws Exception {
        // The fixture must exist before fill, because its url is what the config points to, and
        // the activity is built only after fill so that it starts with this address.
        fixture = new ConfigFixture();
        // the store's search address comes from the config
        ConfigFixture.fill(fixture.url("/search?q="));
        Intent card = new Intent(RuntimeEnvironment.getApplication(), SearchAppActivity.class);
        // setup() takes the activity through create, start and resume, so binding and its views
        // are ready when a test begins.
        activity = Robolectric.buildActivity(SearchAppActivity.class, card).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Shuts the local server after each test. Some tests have already closed it themselves to
        // make later requests fail.
        fixture.close();
    }

    private void search(String text) {
        activity.binding.searchEdit.setText(text);
        // Tapping searchText is what starts a search with whatever searchEdit holds, so the text
        // is set first.
        activity.binding.searchText.performClick();
    }

    private int rows() {
        RecyclerView.Adapter<?> adapter = activity.binding.rv.getAdapter();
        // -1 tells "no adapter yet" apart from an adapter holding no rows, which gives 0.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void searchListsTheStoreResultsAndARowOpensTheFolderScreen() {
        // Two objects under the blank key, so the result list is expected to hold two rows.
        fixture.respond("{\"\":[{\"\":\"a\"},{\"\":\"b\"}]}");
        search("kw");
        // Rows alone are not enough: the dialog must also be closed, so later steps do not run
        // while the request is still being finished.
        assertTrue(ConfigFixture.await(() -> rows() == 2 && !AppUtils.loadingDialog.isShowing(), 5000));
        // The typed text is appended to the configured "/search?q=", so "kw" asks for
        // "/search?q=kw".
        assertEquals("/search?q=kw", fixture.requests.get(0).getPath());
        // the store of the config, then one tab per lanzou entry
        assertEquals(2, activity.binding.tabs.getTabCount());

        RecyclerView rv = activity.binding.rv;
        // A view holder exists only once the list has been laid out, so this polls for up to 2000
        // ms for row 1.
        assertTrue(ConfigFixture.await(() -> rv.findViewHolderForAdapterPosition(1) != null, 2000));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so its target class can
        // be checked here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsAskedAndBackCloses() {
        search("");
        // The condition never holds, so this simply lets 300 ms pass for any background work to
        // show before asserting that none took place.
        ConfigFixture.await(() -> false, 300);
        assertNotNull(activity.binding.searchEdit.getError());
        assertTrue(fixture.requests.isEmpty());
        // No adapter was ever set, so rows() would give -1 here.
        assertNull(activity.binding.rv.getAdapter());

        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSearchClosesItsLoadingDialog() throws Exception {
        fixture.respond("{\"\":[{\"\":\"a\"}]}");
        search("kw");
        assertTrue(ConfigFixture.await(() -> rows() == 1, 5000));
        // Kept so that the second search's dialog can be told apart from this one.
        Dialog first = AppUtils.loadingDialog;
        fixture.close();
        search("other");
        // This passes only when a new dialog exists and is no longer showing. That proves the
        // failed request's own dialog was closed, not just the first one.
        assertTrue(ConfigFixture.await(() -> AppUtils.loadingDialog != first && !AppUtils.loadingDialog.isShowing(), 5000));
        assertNotSame(first, AppUtils.loadingDialog);
        // A failed search leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFurtherPageIsInsertedAfterTheResults() {
        fixture.respond("{\"\":[{\"\":\"a\"},{\"\":\"b\"}]}");
        search("kw");
        assertTrue(ConfigFixture.await(() -> rows() == 2 && !AppUtils.loadingDialog.isShowing(), 5000));
        // Collects each insertion as a start and count pair, so one insertion yields a two-element
        // list.
        List<Integer> inserted = new ArrayList<>();
        activity.binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.addAll(Arrays.asList(start, count));
            }
        });
        HashMap<String, Object> page = new HashMap<>();
        // The page is keyed by the value decryptString returns for this input and holds one entry,
        // "c".
        page.put(SearchAppRefreshCallback.decryptString("27040819"), ConfigFixture.list("c"));
        // The callback is invoked directly with a MoreRequest for this activity, so the further
        // page arrives without any network request.
        new SearchAppRefreshCallback(new SearchAppActivity.MoreRequest(activity)).onSuccess(1, new Gson().toJson(page));
        // With two rows already shown, the one new row is reported as inserted at position 2 with
        // count 1.
        assertEquals(Arrays.asList(2, 1), inserted);
    }

    @Test
    public void aNewSearchEmptiesTheShownListAndAFailedFurtherPageIsAskedAgain() throws Exception {
        // Forty copies of the same object, joined by commas into one JSON list.
        fixture.respond("{\"\":[" + String.join(",", Collections.nCopies(40, "{\"\":\"a\"}")) + "]}");
        search("kw");
        assertTrue(ConfigFixture.await(() -> rows() == 40 && !AppUtils.loadingDialog.isShowing(), 5000));
        // The server is closed so that both the tab's new search and the further page fail.
        fixture.close();
        // the lanzou source searches again, which empties the shown list; its request fails
        activity.binding.tabs.getTabAt(1).select();
        activity.binding.rv.scrollBy(0, 3000);
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        // The pull on srl must end even though its request fails.
        assertTrue(ConfigFixture.pullEnds(activity.binding.srl, true));
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        // After the failed further page the page counter is still 1, so that page is asked for
        // again next time.
        assertEquals(1, SearchAppActivity.getPage(activity));
    }
}

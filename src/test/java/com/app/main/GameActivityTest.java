package com.app.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18 games: one GameFragment tab per game list of the config. A list's page address is its config link with the
 * page number put in place of a hidden (blank) marker, which leaves no usable address here: the loads fail, and a
 * page arrives as the reply its callback would get. The page's hidden markers are blank too, so the parse makes a
 * game of each character of the page.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ConfigFixture fixture;
    private GameActivity activity;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        ConfigFixture.fill("");
        // Two game lists make two tabs, each titled with its link.
        FirstActivity.config = ConfigFixture.item(ConfigFixture.list(fixture.url("/games/"), fixture.url("/more/")));
        activity = Robolectric.buildActivity(GameActivity.class, ConfigFixture.toolIntent(GameActivity.class)).setup().get();
        // Run the posted work so the tab fragments are attached before a test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    private GameFragment tab() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) {
                return (GameFragment) fragment;
            }
        }
        throw new AssertionError("no game tab");
    }

    private static View row(RecyclerView rv, int position) {
        // Measure and lay out the list at a phone-sized 1080x1920 so it binds its rows; a position
        // that is not bound has no holder, and this throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first page of the tab, as its refresh's callback gets it. */
    private RecyclerView firstPage(GameFragment tab, String page) {
        // Each call gets its own executor for the parse, so the rows come in off the main thread.
        tab.new FirstPageCallback(tab.binding, Executors.newSingleThreadExecutor()).onSuccess(1, page);
        // One game per character, so "ab" gives 2 rows; wait up to 5 s for the parse to finish.
        assertTrue(ConfigFixture.await(() -> tab.binding.rv.getAdapter() != null && tab.binding.rv.getAdapter().getItemCount() == page.length(), 5000));
        return tab.binding.rv;
    }

    @Test
    public void aGameOfTheListOpensItsPage() {
        assertEquals(2, activity.binding.tabs.getTabCount());
        assertEquals(fixture.url("/games/"), activity.binding.tabs.getTabAt(0).getText().toString());
        GameFragment tab = tab();
        // Row 1 is the game made from "b".
        row(firstPage(tab, "ab"), 1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), open.getComponent().getClassName());
        // The page address is kept under a hidden (blank) key of the row's map.
        Object link = ((HashMap) GameFragment.getListmap(tab).get(1)).get("");
        assertEquals(link, open.getStringExtra(""));
        GameBrowserActivity browser = Robolectric.buildActivity(GameBrowserActivity.class, open).setup().get();
        browser.binding.back.performClick();
        assertTrue(browser.isFinishing());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadEndsThePull() {
        GameFragment tab = tab();
        // The first refresh fails at once, since no usable address is left.
        assertTrue(ConfigFixture.pullEnds(tab.binding.srl, false));
        firstPage(tab, "ab");
        // The load-more after the first page fails as well and keeps the 2 rows.
        assertTrue(ConfigFixture.pullEnds(tab.binding.srl, true));
        assertEquals(2, tab.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void theNextPageIsAppended() {
        GameFragment tab = tab();
        RecyclerView rows = firstPage(tab, "ab");
        // "cde" adds 3 games to the 2 from "ab": 5 rows.
        tab.new NextPageCallback(tab.binding).onSuccess(1, "cde");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rows.getAdapter().getItemCount());
        // an appended game shows and opens its own page
        row(rows, 4).performClick();
        assertEquals(((HashMap) GameFragment.getListmap(tab).get(4)).get(""), shadowOf(activity).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void aNewFirstPageReachesTheShownListOnlyOnTheMainThread() throws Exception {
        GameFragment tab = tab();
        RecyclerView rows = firstPage(tab, "ab");
        ExecutorService background = Executors.newSingleThreadExecutor();
        // The parse runs on its own executor; waiting for that executor to end means the parse is
        // done.
        tab.new FirstPageCallback(tab.binding, background).onSuccess(1, "cde");
        background.shutdown();
        assertTrue(background.awaitTermination(5, TimeUnit.SECONDS));
        // the parse is done, but the list the shown rows read is changed only on the main thread
        assertEquals(2, GameFragment.getListmap(tab).size());
        shadowOf(Looper.getMainLooper()).idle();
        // The new first page replaces the list, so there are 3 rows, not 5.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        GameFragment tab = tab();
        assertTrue(ConfigFixture.pullEnds(tab.binding.srl, true));
        // The page number stays at 1, so the failed page is asked for again.
        assertEquals(1, SearchActivityTest.field(tab, "page"));
    }

    @Test
    public void theTabsComeBackWhenTheScreenIsRecreated() {
        // recreate() destroys the screen and builds it again; the tab must come back attached.
        activity = Robolectric.buildActivity(GameActivity.class, ConfigFixture.toolIntent(GameActivity.class)).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab().getView().isAttachedToWindow());
    }
}

/*
 * Robolectric tests of MainActivity's home tab, OneFragment. The first test fills every config
 * value with one URL. It checks that the title and notice show that URL, that the banner page and
 * the first tool row open it as outside links, that the share card wraps it in a chooser, and that
 * the search card opens SearchAppActivity. The second test sets the banner and tool entries to the
 * blank type, and those entries then open BrowserActivity. MainTabs.started is called before the
 * clicks to drain Intents from start-up, so each list it returns later holds only what the clicks
 * started.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.fragment.OneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J4: the home tab (OneFragment): banner, tools grid, notice marquee, share, search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The wait's result is ignored. If no page with media_view appears within 2000 ms, this
     * returns null and the caller's click throws.
     */
    private static View bannerPage(OneFragment home) {
        ConfigFixture.await(() -> home.binding.banner.findViewById(R.id.media_view) != null, 2000);
        return home.binding.banner.findViewById(R.id.media_view);
    }

    @Test
    public void bannerAndToolsOpenTheirLinksOutsideTheNoticeRunsShareAndSearch() {
        // With every config value the same URL, the title, the notice text and each link can all
        // be checked against this one string.
        MainTabs.fill("https://example.org/x");
        MainActivity activity = MainTabs.start();
        OneFragment home = MainTabs.fragment(activity, OneFragment.class);
        assertEquals("https://example.org/x", home.binding.title.getText().toString());
        assertEquals("https://example.org/x", home.binding.gdtz.getText().toString());
        MainTabs.started(activity);

        bannerPage(home).performClick();
        MainTabs.clickRow(home.binding.rv, 0);
        List<Intent> opened = MainTabs.started(activity);
        // Two Intents: one from the banner page and one from the tool row.
        assertEquals(2, opened.size());
        for (Intent link : opened) {
            // a link whose type is not the in-app one goes to an outside viewer
            assertNull(MainTabs.target(link));
            assertEquals("https://example.org/x", link.getDataString());
        }

        home.binding.iconCard.performClick();
        Intent chooser = MainTabs.started(activity).get(0);
        // Share goes through the system chooser. The share Intent itself is the EXTRA_INTENT
        // inside it, and it carries the URL under a blank extra name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.org/x", share.getStringExtra(""));

        home.binding.searchCard.performClick();
        // This drains what the search card started. The first entry is the earliest, and its
        // component must be SearchAppActivity.
        assertEquals(SearchAppActivity.class.getName(), MainTabs.target(MainTabs.started(activity).get(0)));
    }

    @Test
    public void bannerAndToolEntriesOfTheInAppTypeOpenTheBrowser() {
        MainTabs.fill("x");
        // the in-app type is a hidden literal (blank): entries holding it open BrowserActivity
        FirstActivity.banner = ConfigFixture.list("");
        // Two tool entries, so that a row at position 1 exists for the click below.
        FirstActivity.homeTools = ConfigFixture.list("", "");
        MainActivity activity = MainTabs.start();
        OneFragment home = MainTabs.fragment(activity, OneFragment.class);
        MainTabs.started(activity);
        bannerPage(home).performClick();
        MainTabs.clickRow(home.binding.rv, 1);
        List<Intent> opened = MainTabs.started(activity);
        assertEquals(2, opened.size());
        for (Intent page : opened) {
            assertEquals(BrowserActivity.class.getName(), MainTabs.target(page));
            // Each BrowserActivity Intent must carry an extra under the blank name.
            assertTrue(page.hasExtra(""));
        }
    }
}

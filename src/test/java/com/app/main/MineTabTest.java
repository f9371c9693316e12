/*
 * Tests the mine tab inside MainActivity under Robolectric. Each test builds the fragment through
 * mine(), clicks its binding views, and checks the intents the activity started. MainTabs.started
 * returns the intents started since its previous call and then clears them, so calling it and
 * discarding the result gives the next assertion a clean list.
 */
package com.app.main;

import android.content.Intent;

import com.app.fragment.FourFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8: the mine tab (FourFragment). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Fills the shared config with "x", which becomes the name text and the shared text. The links
     * go to FirstActivity.fourItem in order, so itemOne gets link 1 and itemFour gets link 4. Both
     * are set before MainTabs.start builds the screen.
     */
    private static FourFragment mine(String... links) {
        MainTabs.fill("x");
        FirstActivity.fourItem = ConfigFixture.list((Object[]) links);
        return MainTabs.fragment(MainTabs.start(), FourFragment.class);
    }

    @Test
    public void configTextsDownloadsShareAndFourLinkRowsEachOpeningItsOwnLink() {
        FourFragment mine = mine("https://example.org/1", "https://example.org/2", "https://example.org/3", "https://example.org/4");
        MainActivity activity = (MainActivity) mine.requireActivity();
        assertEquals("x", mine.binding.name.getText().toString());
        assertEquals("https://example.org/3", mine.binding.threeName.getText().toString());
        // Drops whatever the screen started while coming up, so the get(0) below can only be the
        // download row's intent.
        MainTabs.started(activity);

        mine.binding.one.performClick();
        assertEquals(DownActivity.class.getName(), MainTabs.target(MainTabs.started(activity).get(0)));
        mine.binding.two.performClick();
        mine.binding.iconCard.performClick();
        for (Intent chooser : MainTabs.started(activity)) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("x", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(""));
        }

        mine.binding.itemOne.performClick();
        mine.binding.itemTwo.performClick();
        mine.binding.itemThree.performClick();
        mine.binding.itemFour.performClick();
        List<Intent> opened = MainTabs.started(activity);
        assertEquals(4, opened.size());
        for (int i = 0; i < 4; i++) {
            assertNull(MainTabs.target(opened.get(i)));
            assertEquals("https://example.org/" + (i + 1), opened.get(i).getDataString());
        }
    }

    @Test
    public void aLinkRowOfTheInAppTypeOpensTheBrowser() {
        // the in-app type is a hidden literal (blank)
        FourFragment mine = mine("", "", "", "");
        MainActivity activity = (MainActivity) mine.requireActivity();
        MainTabs.started(activity);
        mine.binding.itemFour.performClick();
        Intent page = MainTabs.started(activity).get(0);
        // Instead of an implicit view intent, the in-app row names BrowserActivity and passes the
        // link as an extra.
        assertEquals(BrowserActivity.class.getName(), MainTabs.target(page));
        assertTrue(page.hasExtra(""));
    }

    @Test
    public void clearCacheEmptiesTheCacheBehindTheLoadingDialog() throws Exception {
        FourFragment mine = mine("a", "b", "c", "d");
        // The file proves the clear really ran. Clicking three shows AppUtils.loadingDialog at
        // once, and await polls for up to 5000 ms for it to close; only then must the file be
        // gone.
        File cached = new File(mine.requireContext().getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        mine.binding.three.performClick();
        assertTrue(AppUtils.loadingDialog.isShowing());
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        assertFalse(cached.exists());
    }
}

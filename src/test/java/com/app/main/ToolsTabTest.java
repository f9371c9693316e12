/*
 * Builds MainActivity through MainTabs with a filled config and checks ThreeFragment: the number
 * of tabs, the ToolFragment grid, what InformFragment rows start, the search card and sharing the
 * APK. MainTabs.started is called and its result dropped before the actions whose started intents
 * are read afterwards. tools() waits until the notice tabs exist before a test touches them.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.app.fragment.InformFragment;
import com.app.fragment.ThreeFragment;
import com.app.fragment.ToolFragment;
import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J7: the tools tab (ThreeFragment): the tool grid (ToolFragment), the notice tabs (InformFragment), sharing the APK. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    private static ThreeFragment tools(MainActivity activity) {
        // The tab count must reach one fixed tab plus one per notice. With the two notices of the
        // first test, that is 3.
        ThreeFragment tools = MainTabs.fragment(activity, ThreeFragment.class);
        // the notice tabs are added from a background task
        assertTrue(ConfigFixture.await(() -> tools.binding.tabs.getTabCount() == 1 + FirstActivity.inform.size(), 3000));
        return tools;
    }

    @Test
    public void toolGridNoticeTabsWhoseRowsOpenTheBrowserOrAViewerAndSearch() {
        MainTabs.fill("x");
        // Two notices, one list holding a blank entry and a link and one holding only a blank
        // entry.
        FirstActivity.inform = ConfigFixture.list(ConfigFixture.list("", "https://example.org/n"), ConfigFixture.list(""));
        MainActivity activity = MainTabs.start();
        ThreeFragment tools = tools(activity);
        assertEquals(3, tools.binding.tabs.getTabCount());
        // The grid holds ten tools, the same ten screens that theToolTitlesOpenTheirTenScreens
        // lists.
        assertEquals(10, MainTabs.fragment(activity, ToolFragment.class).binding.rv.getAdapter().getItemCount());
        MainTabs.started(activity);

        InformFragment notices = MainTabs.fragment(activity, InformFragment.class);
        MainTabs.clickRow(notices.binding.rv, 0);
        MainTabs.clickRow(notices.binding.rv, 1);
        List<Intent> opened = MainTabs.started(activity);
        // a row whose type is the in-app one (a blank literal) opens the browser, any other an outside viewer
        assertEquals(BrowserActivity.class.getName(), MainTabs.target(opened.get(0)));
        // No target component means an implicit intent, handled by an outside app, which receives
        // the link as its data.
        assertNull(MainTabs.target(opened.get(1)));
        assertEquals("https://example.org/n", opened.get(1).getDataString());

        tools.binding.searchCard.performClick();
        assertEquals(SearchActivity.class.getName(), MainTabs.target(MainTabs.started(activity).get(0)));
    }

    @Test
    public void theToolTitlesOpenTheirTenScreens() {
        MainTabs.fill("x");
        MainActivity activity = MainTabs.start();
        ToolFragment grid = MainTabs.fragment(activity, ToolFragment.class);
        MainTabs.started(activity);
        // every tool title is a hidden literal (blank), so one blank title matches each of the ten
        ToolFragment.dispatchItemClick(grid, grid.binding.rv, ConfigFixture.item(""), 0);
        List<String> screens = new ArrayList<>();
        for (Intent intent : MainTabs.started(activity)) {
            screens.add(MainTabs.target(intent));
        }
        assertEquals(Arrays.asList(MusicActivity.class.getName(), MusicKgActivity.class.getName(), MovieActivity.class.getName(),
                VideoParseActivity.class.getName(), ShortVideoActivity.class.getName(), NewsActivity.class.getName(),
                BuyerWelfareActivity.class.getName(), RandomBeautiesActivity.class.getName(), QqBindingActivity.class.getName(),
                GameActivity.class.getName()), screens);
    }

    @Test
    public void shareCopiesTheInstalledApkToTheExternalCache() {
        MainTabs.fill("x");
        MainActivity activity = MainTabs.start();
        // sourceDir is the installed APK's path. The copy is expected in the external cache under
        // the app's name.
        File apk = new File(activity.getApplicationInfo().sourceDir);
        File copy = new File(activity.getExternalCacheDir(), activity.getString(R.string.app_name));
        tools(activity).binding.iconCard.performClick();
        // The sizes must match and be non-zero, so a copy that is still being written or is empty
        // does not pass.
        assertTrue(ConfigFixture.await(() -> copy.length() == apk.length() && copy.length() > 0, 5000));
    }

    @Test
    public void onApi24TheShareGivesAContentUri() {
        MainTabs.fill("x");
        MainActivity activity = MainTabs.start();
        MainTabs.started(activity);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 24 so that ApkShareRunnable takes its API 24 path. finally puts back
        // the real level even if run throws, so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            // run() is called directly on the test thread, so its intent is recorded before the
            // next line.
            new ApkShareRunnable(activity, 1).run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The first started intent is a chooser, and the share intent it wraps sits in
        // EXTRA_INTENT.
        Intent share = MainTabs.started(activity).get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        // The file is handed over under the blank extra key and must be a content URI.
        assertEquals("content", share.<Uri>getParcelableExtra("").getScheme());
    }
}

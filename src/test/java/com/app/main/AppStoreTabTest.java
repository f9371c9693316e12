/*
 * Robolectric tests of the store tab (TwoFragment) inside MainActivity. The first test fills the
 * config through MainTabs and gives FirstActivity.lanzou two entries. It then checks that the
 * title, the two tabs and the notices of the child AppList1Fragment lists follow those entries,
 * and that the downloads and search cards start DownActivity and SearchAppActivity. The second
 * test recreates the activity and checks that the store tab again holds exactly one list fragment
 * with its notice.
 */
package com.app.main;

import com.app.fragment.AppList1Fragment;
import com.app.fragment.TwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.Fragment;

import static org.junit.Assert.assertEquals;

/** J5: the app store tab (TwoFragment). */
@RunWith(RobolectricTestRunner.class)
public class AppStoreTabTest {

    @Test
    public void oneListTabPerLanzouEntryThenDownloadsAndSearch() {
        MainTabs.fill("x");
        // The second entry's value is a two-element list of nulls, so text built from it reads
        // "[null, null]". The second tab's label and the second list's notice are both checked
        // against that text.
        FirstActivity.lanzou = ConfigFixture.list(MainTabs.mirrorsAndPinned(), new ArrayList<>(Arrays.asList(null, null)));
        MainActivity activity = MainTabs.start();
        TwoFragment store = MainTabs.fragment(activity, TwoFragment.class);
        assertEquals("x", store.binding.title.getText().toString());
        assertEquals(2, store.binding.tabs.getTabCount());
        assertEquals("[null, null]", store.binding.tabs.getTabAt(1).getText().toString());
        List<String> notices = new ArrayList<>();
        for (Fragment fragment : store.getChildFragmentManager().getFragments()) {
            if (fragment instanceof AppList1Fragment) {
                notices.add(((AppList1Fragment) fragment).binding.gdtz.getText().toString());
            }
        }
        // each tab's list shows its own lanzou entry
        assertEquals(Arrays.asList("[null]", "[null, null]"), notices);
        MainTabs.started(activity);

        store.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), MainTabs.target(MainTabs.started(activity).get(0)));
        store.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), MainTabs.target(MainTabs.started(activity).get(0)));
    }

    @Test
    public void theStoreTabAndItsListComeBackWhenTheScreenIsRecreated() {
        MainTabs.fill("x");
        // setup() then recreate() destroys and rebuilds the activity. The always-false condition
        // below only runs the main looper for its full 300 ms before the child fragments are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ConfigFixture.await(() -> false, 300);
        List<Fragment> lists = MainTabs.fragment(activity, TwoFragment.class).getChildFragmentManager().getFragments();
        assertEquals(1, lists.size());
        assertEquals("[null]", ((AppList1Fragment) lists.get(0)).binding.gdtz.getText().toString());
    }
}

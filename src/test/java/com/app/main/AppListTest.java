/*
 * Exercises the two lanzou folder-list fragments under Robolectric: AppListFragment inside
 * LanzouActivity's tabs, and AppList1Fragment added to MainActivity as the store tab builds it.
 * The real loads fail before they leave, so each test first waits for the error layout with the
 * refresh finished. It then feeds JSON pages straight into the first-page, next-page and refresh
 * callbacks. The checks cover row counts, visibility, refresh state, adapter insert notices and
 * the target of each row click. Other tests cover the mirror chooser's checked position, retry, a
 * failed load-more keeping its page number, and the fields each fragment keeps when it is
 * recreated.
 */
package com.app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.AppList1Fragment;
import com.app.fragment.AppList1LoadCallback;
import com.app.fragment.AppList1PageCallback;
import com.app.fragment.AppListFragment;
import com.app.fragment.AppListPageCallback;
import com.app.fragment.AppListRefreshCallback;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.UnaryOperator;

import static com.app.fragment.AppList1LoadCallback.xorHexToString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J6: a lanzou folder list (AppList1Fragment in the store tab, AppListFragment in LanzouActivity's tabs).
 * Each list's load sends its user-agent header under a hidden name, blank here, which the request refuses
 * before it leaves; so a load ends in the error path, and the pages a server gives are handed to the
 * callbacks the load reaches. Page and row keys are the literals these callbacks decode themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private ConfigFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        MainTabs.fill("x");
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    /**
     * Expects an even number of arguments, read as key, value, key, value.
     */
    private static HashMap<String, Object> row(String... pairs) {
        HashMap<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** Outside link, folder and app rows, keyed as the list's row click reads them. */
    private static List<HashMap<String, Object>> rows(UnaryOperator<String> key, String flag, String flagValue, String kind,
                                                      String folderMark, String link, String id) {
        // Row one carries the flag set to the flag value plus an https link. Row two has a kind
        // made of "a" followed by the folder mark, and id folder7. Row three has flag "no", kind
        // "app" and id app9. Keys, the flag value and the folder mark go through key, so each
        // fragment's own decoder yields the strings it compares against.
        return Arrays.asList(
                row(key.apply(flag), key.apply(flagValue), key.apply(link), "https://example.org/out"),
                row(key.apply(kind), "a" + key.apply(folderMark), key.apply(id), "folder7"),
                row(key.apply(flag), "no", key.apply(kind), "app", key.apply(id), "app9"));
    }

    /**
     * Puts rows under listKey in one JSON object, the shape the page callbacks parse.
     */
    private static String page(String listKey, List<HashMap<String, Object>> rows) {
        HashMap<String, Object> page = new HashMap<>();
        page.put(listKey, rows);
        return new Gson().toJson(page);
    }

    /**
     * Row keys for AppList1Fragment, made with its own xorHexToString. The folder-list tests reuse
     * these rows only where they check counts, not row contents.
     */
    private static List<HashMap<String, Object>> list1Rows() {
        return rows(AppList1LoadCallback::xorHexToString, "6a39303c", "77383a23", "6d3e272b", "ff5332407c2e70623e", "6c243d", "702e");
    }

    /** Clicks the three rows after the pinned one and checks where each went. */
    private static void assertRowsRoute(Activity activity, RecyclerView rv, String linkKey) {
        // The first call's result is dropped; the second must then hold exactly the three intents
        // from these clicks.
        MainTabs.started(activity);
        // Position 0 is the pinned row, so the three test rows sit at 1 to 3.
        for (int position = 1; position <= 3; position++) {
            MainTabs.clickRow(rv, position);
        }
        List<Intent> opened = MainTabs.started(activity);
        assertEquals(3, opened.size());
        // The outside-link row starts an intent with no target class, only the https address as
        // its data.
        assertNull(MainTabs.target(opened.get(0)));
        assertEquals("https://example.org/out", opened.get(0).getDataString());
        assertEquals(LanzouFolderActivity.class.getName(), MainTabs.target(opened.get(1)));
        // The folder and app intents carry the id at the end of the link extra; endsWith allows
        // anything before it.
        assertTrue(opened.get(1).getStringExtra(linkKey).endsWith("folder7"));
        assertEquals(AppDetailsActivity.class.getName(), MainTabs.target(opened.get(2)));
        assertTrue(opened.get(2).getStringExtra(linkKey).endsWith("app9"));
    }

    // ---- AppListFragment, LanzouActivity's tabs

    private LanzouActivity startLanzou() {
        // Two folder addresses give two tabs, each titled with its address. app_top supplies the
        // single pinned row.
        FirstActivity.lanzou = ConfigFixture.list(fixture.url("/folder/a"), fixture.url("/folder/b"));
        FirstActivity.app_top = new ArrayList<>(Arrays.asList(row("", "pinned")));
        return Robolectric.buildActivity(LanzouActivity.class).setup().get();
    }

    /**
     * Waits up to 5 s for the first found list to show its error layout with the refresh state
     * back at None.
     */
    private static AppListFragment awaitError(LanzouActivity activity) {
        AppListFragment list = MainTabs.fragment(activity, AppListFragment.class);
        assertTrue(ConfigFixture.await(() -> list.binding.layout.getVisibility() == View.VISIBLE
                && list.binding.srl.getState() == RefreshState.None, 5000));
        return list;
    }

    @Test
    public void lanzouTabsLoadTheirFolderAFailedLoadShowsTheErrorLayoutAndRetryLoadsAgain() {
        LanzouActivity activity = startLanzou();
        assertEquals(2, activity.binding.tabs.getTabCount());
        assertEquals(fixture.url("/folder/b"), activity.binding.tabs.getTabAt(1).getText().toString());
        AppListFragment list = awaitError(activity);
        // On error the rows are INVISIBLE. Tapping sx hides the layout at once and starts another
        // load, which fails the same way.
        assertEquals(View.INVISIBLE, list.binding.rv.getVisibility());
        list.binding.sx.performClick();
        assertEquals(View.GONE, list.binding.layout.getVisibility());
        awaitError(activity);
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFolderPageShowsThePinnedAppsThenItsRowsWhichOpenTheirTargets() {
        LanzouActivity host = startLanzou();
        AppListFragment list = awaitError(host);
        // The callback is bound to the live binding, so the page lands in the list on screen.
        AppListFragment.FirstPageCallback load = list.new FirstPageCallback(list.binding);
        UnaryOperator<String> key = AppListRefreshCallback::decode;
        List<HashMap<String, Object>> rows = rows(key, "1c1b121e", "011a1801", "1b1c0509", "897110625e0c52401c", "1a061f", "060c");
        // The kind is 1 because the body is a String, as ResponseCallback describes; the refresh
        // callback parses the page and passes it to load.
        new AppListRefreshCallback(load).onSuccess(1, page(key.apply("1b101c0d"), rows));
        assertEquals(View.GONE, list.binding.layout.getVisibility());
        assertEquals(View.VISIBLE, list.binding.rv.getVisibility());
        // The pinned row plus three page rows gives 4.
        assertEquals(4, list.binding.rv.getAdapter().getItemCount());
        assertRowsRoute(host, list.binding.rv, key.apply("1a061f"));
    }

    @Test
    public void aFolderListPagesOnLoadMore() {
        AppListFragment list = awaitError(startLanzou());
        UnaryOperator<String> key = AppListRefreshCallback::decode;
        new AppListRefreshCallback(list.new FirstPageCallback(list.binding)).onSuccess(1, page(key.apply("1b101c0d"), list1Rows()));
        // autoLoadMore starts a footer load. Waiting for Loading makes the next-page callback
        // arrive during that load, so the finish it triggers can bring the state back to None.
        list.binding.srl.autoLoadMore();
        ConfigFixture.await(() -> list.binding.srl.getState() == RefreshState.Loading, 2000);
        new AppListPageCallback(list.new NextPageCallback(list.binding))
                .onSuccess(1, page(AppListPageCallback.decodeConstantString(), Arrays.asList(row("", "more"), row("", "more"))));
        // Four rows plus a two-row next page gives 6.
        assertEquals(6, list.binding.rv.getAdapter().getItemCount());
        assertTrue(ConfigFixture.await(() -> list.binding.srl.getState() == RefreshState.None, 3000));
    }

    // ---- AppList1Fragment, the store tab's lists

    private MainActivity activity;

    /** An AppList1Fragment as TwoFragment builds it (mirror list, position, pinned apps), in MainActivity. */
    private AppList1Fragment storeList(String... mirrors) {
        // Kept in a field so that assertRowsRoute can read the intents this MainActivity started.
        activity = MainTabs.start();
        AppList1Fragment list = new AppList1Fragment(new ArrayList<>(Arrays.asList(mirrors)), 0,
                new ArrayList<>(Arrays.asList(row("", "pinned"))));
        // commitNow attaches the fragment at once, so its binding exists before the wait below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // its first load is refused before it leaves: the refresh ends on the error layout
        assertTrue(ConfigFixture.await(() -> list.binding.layout.getVisibility() == View.VISIBLE
                && list.binding.srl.getState() == RefreshState.None, 3000));
        return list;
    }

    private static void deliver(AppList1Fragment list, List<HashMap<String, Object>> rows) {
        // Hands rows to the store list's first-page callback as a String body, under the page key
        // its decoder yields.
        new AppList1LoadCallback(list.new FirstPageCallback()).onSuccess(1, page(xorHexToString("6d323e2f"), rows));
    }

    private static AlertDialog chooser(AppList1Fragment list) {
        // Tapping sx opens the mirror chooser, which is then the newest dialog.
        list.binding.sx.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aStorePageShowsThePinnedAppsThenItsRowsAndTheRefreshEnds() {
        AppList1Fragment list = storeList(fixture.url("/store/a"));
        deliver(list, list1Rows());
        // A good store page leaves the error layout INVISIBLE, whereas the folder list's good page
        // sets it to GONE.
        assertEquals(View.INVISIBLE, list.binding.layout.getVisibility());
        assertEquals(View.VISIBLE, list.binding.rv.getVisibility());
        assertEquals(4, list.binding.rv.getAdapter().getItemCount());
        assertTrue(ConfigFixture.await(() -> list.binding.srl.getState() == RefreshState.None, 3000));
        assertRowsRoute(activity, list.binding.rv, xorHexToString("6c243d"));
    }

    @Test
    public void aFailedStorePageShowsTheErrorLayoutAndTheChooserStandsOnTheNextMirrorWrappingAfterTheLast() {
        AppList1Fragment list = storeList(fixture.url("/store/a"), fixture.url("/store/b"));
        AppList1Fragment.FirstPageCallback load = list.new FirstPageCallback();
        // An IOException on the load's error path shows the error layout and moves the chooser to
        // the next mirror.
        new AppList1LoadCallback(load).onError(new java.io.IOException());
        assertEquals(View.VISIBLE, list.binding.layout.getVisibility());
        assertEquals(View.INVISIBLE, list.binding.rv.getVisibility());
        AlertDialog mirrors = chooser(list);
        assertEquals(2, mirrors.getListView().getCount());
        // With two mirrors and start position 0, one failure leaves the chooser on 1.
        assertEquals(1, mirrors.getListView().getCheckedItemPosition());
        // The negative button closes the chooser, and the wait lets the dismissal finish before
        // the next failure.
        mirrors.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ConfigFixture.await(() -> !mirrors.isShowing(), 1000);
        new AppList1LoadCallback(load).onError(new java.io.IOException());
        // A second failure steps from 1 past the last mirror back to 0, that is (1 + 1) mod 2.
        assertEquals(0, chooser(list).getListView().getCheckedItemPosition());
    }

    @Test
    public void okOnTheMirrorChooserHidesTheErrorLayoutAndKeepsTheChosenMirror() {
        AppList1Fragment list = storeList(fixture.url("/store/a"), fixture.url("/store/b"));
        new AppList1LoadCallback(list.new FirstPageCallback()).onError(new java.io.IOException());
        AlertDialog mirrors = chooser(list);
        // Mirror 0 is checked here, different from the 1 the failure moved to, so the later check
        // shows the choice was kept.
        mirrors.getListView().setItemChecked(0, true);
        // the reload it starts would fail here and show the error layout again: hold it
        list.binding.srl.setOnRefreshListener(layout -> { });
        mirrors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK hides the error layout within a second; the chooser then opens on the picked mirror
        // 0.
        assertTrue(ConfigFixture.await(() -> list.binding.layout.getVisibility() == View.GONE, 1000));
        assertEquals(0, chooser(list).getListView().getCheckedItemPosition());
    }

    @Test
    public void loadMoreAppendsTheNextStorePageAndABadPageKeepsTheList() {
        AppList1Fragment list = storeList(fixture.url("/store/a"));
        deliver(list, list1Rows());
        list.binding.srl.autoLoadMore();
        ConfigFixture.await(() -> list.binding.srl.getState() == RefreshState.Loading, 2000);
        AppList1Fragment.NextPageCallback more = list.new NextPageCallback(list.binding);
        new AppList1PageCallback(more).onSuccess(1, page(AppList1PageCallback.decodeConstantString(), Arrays.asList(row("", "more"))));
        // One new row after the pinned row and three page rows makes 5.
        assertEquals(5, list.binding.rv.getAdapter().getItemCount());
        assertTrue(ConfigFixture.await(() -> list.binding.srl.getState() == RefreshState.None, 3000));
        // A body that is not JSON leaves the adapter at 5 rows.
        new AppList1PageCallback(more).onSuccess(1, "not a page");
        assertEquals(5, list.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedFirstStoreRequestEndsTheRefreshOnTheErrorLayout() {
        // The first request fails on its own, and the rows stay INVISIBLE.
        assertEquals(View.INVISIBLE, storeList(fixture.url("/store/a")).binding.rv.getVisibility());
    }

    @Test
    public void aFailedLoadMoreEndsAndAsksForTheSamePageAgain() {
        AppList1Fragment list = storeList(fixture.url("/store/a"));
        // Each pullEnds must report that the pull ended. After setPg sets "1", a failed load-more
        // leaves it at "1", so the same page is asked for again.
        assertTrue(ConfigFixture.pullEnds(list.binding.srl, true)); // no page number yet
        AppList1Fragment.setPg(list, "1");
        assertTrue(ConfigFixture.pullEnds(list.binding.srl, true));
        assertEquals("1", AppList1Fragment.getPg(list));
        // The folder list goes through the same steps as the store list.
        AppListFragment folder = awaitError(startLanzou());
        assertTrue(ConfigFixture.pullEnds(folder.binding.srl, true));
        AppListFragment.setPg(folder, "1");
        assertTrue(ConfigFixture.pullEnds(folder.binding.srl, true));
        assertEquals("1", AppListFragment.getPg(folder));
    }

    /**
     * Records each later insert notice as "start+count". Registering after the first page keeps
     * that page's inserts out of the record.
     */
    private static List<String> inserts(RecyclerView rv) {
        List<String> seen = new ArrayList<>();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add(start + "+" + count);
            }
        });
        return seen;
    }

    @Test
    public void aLoadMorePageIsAnnouncedAsRowsInsertedAtTheEnd() {
        AppList1Fragment list = storeList(fixture.url("/store/a"));
        deliver(list, list1Rows());
        List<String> store = inserts(list.binding.rv);
        new AppList1PageCallback(list.new NextPageCallback(list.binding)).onSuccess(1, page(AppList1PageCallback.decodeConstantString(), Arrays.asList(row("", "more"))));
        // The pinned row plus three rows already fill positions 0 to 3, so one new row is
        // announced as "4+1" and two rows as "4+2".
        assertEquals(Arrays.asList("4+1"), store);
        AppListFragment folder = awaitError(startLanzou());
        new AppListRefreshCallback(folder.new FirstPageCallback(folder.binding)).onSuccess(1, page(AppListRefreshCallback.decode("1b101c0d"), list1Rows()));
        List<String> lanzou = inserts(folder.binding.rv);
        new AppListPageCallback(folder.new NextPageCallback(folder.binding))
                .onSuccess(1, page(AppListPageCallback.decodeConstantString(), Arrays.asList(row("", "more"), row("", "more"))));
        assertEquals(Arrays.asList("4+2"), lanzou);
    }

    /** The list as a screen without a pager gets it back when it is recreated. */
    private static Fragment recreated(Fragment list) {
        // Hosts the fragment in AaaActivity under the tag "list", recreates the activity, and
        // looks the tag up again, so the fragment returned is the one found after recreation.
        ActivityController<AaaActivity> host = Robolectric.buildActivity(AaaActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list, "list").commitNow();
        return host.recreate().get().getSupportFragmentManager().findFragmentByTag("list");
    }

    @Test
    public void recreatedListsKeepTheirMirrorsAndFolder() {
        ArrayList<String> mirrors = new ArrayList<>(Arrays.asList(fixture.url("/store/a")));
        Fragment list = recreated(new AppList1Fragment(mirrors, 0, new ArrayList<>()));
        // The restored store list still has its mirror list, and the folder list keeps its address
        // and the 1 passed as its second constructor argument.
        assertEquals(mirrors, AppList1Fragment.getUrls((AppList1Fragment) list));
        Fragment folder = recreated(new AppListFragment(fixture.url("/folder/b"), 1, new ArrayList<>()));
        assertEquals(fixture.url("/folder/b"), AppListFragment.getUrl((AppListFragment) folder));
        assertEquals(1, AppListFragment.getExtraData((AppListFragment) folder));
    }
}

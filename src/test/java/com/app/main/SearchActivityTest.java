/*
 * Tests the search screen and its thirteen tab fragments against ConfigFixture's mock web server.
 * setUp points the config at the server and makes the keyword the server's /s?k= address. Any tab
 * that builds its query from the keyword therefore reaches the server and is recorded, while tabs
 * using their own addresses fail and end their refresh. choose() picks a category and showTab()
 * pages the ViewPager so a tab starts loading. The reflection helpers reach private fields and
 * anonymous callbacks, so replies can be fed in directly and inserted rows logged.
 */
package com.app.main;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.HcWallFragment;
import com.app.fragment.HlxSqAppFragment;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.SniffAudioFragment;
import com.app.fragment.StickerFragment;
import com.app.fragment.VxatAppFragment;
import com.app.fragment.WallFragment;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import util.ResponseCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: the search that ThreeFragment's search card opens. The four categories share a hidden (blank) name here,
 * so choosing one builds the tabs of all four: sniffer 0-3, music 4-5, wallpapers 6-9, apps 10-12.
 * The keyword is the server's address: the tabs whose hidden base address comes first ask it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Owns the mock server, which tearDown closes after each test.
     */
    private ConfigFixture fixture;
    /**
     * Volatile because the dispatcher reads it on the server's thread, while tests set it on the
     * test thread before choose().
     */
    private volatile String body = "";
    private SearchActivity activity;
    /**
     * Ends in "k=", so a tab that appends a page number asks paths like /s?k=0 or /s?k=1, as
     * asserted below.
     */
    private String keyword;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        fixture.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded, and every reply is image/png with the current body,
                // whatever the path.
                fixture.requests.add(request);
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(body);
            }
        });
        // The config must be filled before the activity is built below.
        ConfigFixture.fill(fixture.url("/c"));
        keyword = fixture.url("/s?k=");
        Intent card = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        activity = Robolectric.buildActivity(SearchActivity.class, card).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    /** Types the keyword and picks the first category of the panel. */
    static void choose(SearchActivity activity, String keyword) {
        activity.binding.searchEdit.setText(keyword);
        // the category button hides the keyboard first, whose service name is hidden (blank): no service here.
        // The panel is shown as that button leaves it.
        activity.binding.switchLayout.setVisibility(View.VISIBLE);
        activity.binding.switchButton.setVisibility(View.GONE);
        activity.binding.switchCard.setVisibility(View.VISIBLE);
        RecyclerView panel = activity.binding.switchRv;
        // The panel's first row has to be bound before it can be clicked, hence the wait of up to
        // 2 s.
        assertTrue(ConfigFixture.await(() -> panel.findViewHolderForAdapterPosition(0) != null, 2000));
        panel.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The choice counts as done once hlxSqAppFragment has created its view.
        assertTrue(ConfigFixture.await(() -> activity.hlxSqAppFragment.binding != null, 5000));
    }

    static void showTab(SearchActivity activity, int tab) {
        // Switches without smooth scrolling, then waits 200 ms on a condition that is never true,
        // as a plain pause so the page's fragment can start loading.
        activity.binding.viewpager.setCurrentItem(tab, false);
        ConfigFixture.await(() -> false, 200);
    }

    static int rows(RecyclerView rv) {
        // Returns -1 when there is no adapter yet, which tells a list that was never filled from
        // an empty one.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static boolean ended(SmartRefreshLayout srl) {
        // None means the layout is neither refreshing nor loading more.
        return srl.getState() == RefreshState.None;
    }

    @Test
    public void aCategoryFromThePanelBuildsItsTabsAndClosesThePanel() {
        choose(activity, "kw");
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.switchCard.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.switchButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.viewpager.getVisibility());
        assertEquals(13, activity.binding.tabs.getTabCount());

        // Clearing the keyword hides the tabs and pager again.
        activity.binding.searchEdit.setText("");
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());
    }

    @Test
    public void sniffedResourcesAreCountedUnderImagesUntilTheNextPage() {
        choose(activity, keyword);
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Page start, then two resource loads: each resource is fetched from the server and
        // counted. Tab 1's title becomes "2" and the image list holds two rows.
        client.onPageStarted(web, keyword, null);
        client.onLoadResource(web, fixture.url("/a.png"));
        client.onLoadResource(web, fixture.url("/b.png"));
        // every content type holds the blank image marker here
        assertTrue(ConfigFixture.await(() -> "2".equals(String.valueOf(activity.binding.tabs.getTabAt(1).getText())), 5000));
        assertEquals(2, rows(activity.sniffImageFragment.binding.rv));

        // A new page start clears the list to 0 rows and blanks tab 1's title.
        client.onPageStarted(web, keyword, null);
        assertEquals(0, rows(activity.sniffImageFragment.binding.rv));
        assertEquals("", String.valueOf(activity.binding.tabs.getTabAt(1).getText()));
    }

    @Test
    public void anAudioRowPlaysInTheSheetUntilItIsClosed() {
        // a sniffed row keeps one value under the blank name: the last one put, the content length. The sheet
        // plays that value (no content type reaches the audio branch here: see above, so the row is added as it would be).
        String length = "4096";
        // The source "4096" gets a 5000 ms duration, which the sheet's slider must reach as its
        // maximum once the player has prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(length), new ShadowMediaPlayer.MediaInfo(5000, 0));
        choose(activity, keyword);
        activity.sniffAudioFragment.addItem(ConfigFixture.item(length));
        // Tab 3 is the audio list.
        showTab(activity, 3);
        RecyclerView rv = activity.sniffAudioFragment.binding.rv;
        assertTrue(ConfigFixture.await(() -> rv.findViewHolderForAdapterPosition(0) != null, 2000));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Slider seek = sheet.findViewById(R.id.seekbar);
        assertTrue(ConfigFixture.await(() -> seek.getValueTo() == 5000f, 2000));

        // button1 closes the sheet.
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void musicListsEndTheirRefreshOnTheirHiddenAddressesAndASongRowAsksForTheSong() {
        // Tabs 4 and 5 load from their own addresses, not the keyword. So both refreshes end
        // without an adapter, and the server receives nothing.
        choose(activity, keyword);
        showTab(activity, 4);
        showTab(activity, 5);
        assertTrue(ConfigFixture.await(() -> ended(activity.musicOneFragment.binding.srl) && ended(activity.musicTwoFragment.binding.srl), 5000));
        assertNull(activity.musicOneFragment.binding.rv.getAdapter());
        assertTrue(fixture.requests.isEmpty());

        // the song list as its (hidden) address would answer it
        String song = fixture.url("/song/1");
        // SongListCallback is an inner class of the fragment, built with one.new. The single song
        // address it receives is what the row requests when clicked, which makes /song/1 the first
        // and only request recorded.
        activity.musicOneFragment.new SongListCallback(activity.musicOneFragment.binding)
                .onSuccess(1, "{\"\":[{\"\":\"" + song + "\"}]}");
        RecyclerView rv = activity.musicOneFragment.binding.rv;
        assertTrue(ConfigFixture.await(() -> rv.findViewHolderForAdapterPosition(0) != null, 2000));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ConfigFixture.await(() -> fixture.requests.size() == 1, 5000));
        assertEquals("/song/1", fixture.requests.get(0).getPath());
    }

    @Test
    public void wallpaperTabsListTheirPagesAndStickersEndTheirRefresh() {
        // The body nests a list of two entries, so each wall tab lists two rows.
        body = "{\"\":{\"\":[{\"\":\"w1\"},{\"\":\"w2\"}]}}";
        choose(activity, keyword);
        showTab(activity, 6);
        showTab(activity, 7);
        showTab(activity, 8);
        RecyclerView one = activity.wallFragment1.binding.rv;
        RecyclerView two = activity.wallFragment2.binding.rv;
        // Tab 8, the sticker tab, only ends its refresh, since its request never reaches the
        // server.
        assertTrue(ConfigFixture.await(() -> rows(one) == 2 && rows(two) == 2 && ended(activity.stickerFragment.binding.srl), 5000));
        // The first wall tab uses three columns and the second uses two.
        assertEquals(3, ((GridLayoutManager) one.getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) two.getLayoutManager()).getSpanCount());
        // Only two requests arrive, and the first is the keyword plus page 0.
        assertEquals("/s?k=0", fixture.requests.get(0).getPath());
        assertEquals(2, fixture.requests.size());
        assertNull(activity.stickerFragment.binding.rv.getAdapter());
    }

    @Test
    public void appTabsListTheirPages() {
        // A two-entry array: both of the other app tabs show two rows each.
        body = "{\"\":[{\"\":1},{\"\":2}]}";
        choose(activity, keyword);
        showTab(activity, 10);
        showTab(activity, 11);
        showTab(activity, 12);
        assertTrue(ConfigFixture.await(() -> rows(activity.vxatAppFragment.binding.rv) > 0
                && rows(activity.hlxAppFragment.binding.rv) == 2 && rows(activity.hlxSqAppFragment.binding.rv) == 2, 5000));
        // the app page's markers are hidden (blank): each character is an entry
        assertEquals(body.length(), rows(activity.vxatAppFragment.binding.rv));
        // Two requests carry the keyword plus page 1, and the third carries the keyword alone.
        assertEquals("/s?k=1", fixture.requests.get(0).getPath());
        assertEquals("/s?k=1", fixture.requests.get(1).getPath());
        assertEquals("/s?k=", fixture.requests.get(2).getPath());
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so the field must be declared
        // there, or NoSuchFieldException is thrown.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The load-more's own callback (the anonymous class `suffix` of the fragment), as its request would reach it. */
    static ResponseCallback loadMoreCallback(Object fragment, Object binding, String suffix) throws Exception {
        // Loads the class whose binary name is the fragment's name plus suffix. Its first declared
        // constructor must take the fragment, the int and the binding in this order, or
        // newInstance throws.
        Constructor<?> constructor = Class.forName(fragment.getClass().getName() + suffix).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (ResponseCallback) constructor.newInstance(fragment, 1, binding);
    }

    /** Records "start+count" of each insertion the list's adapter announces. */
    static List<String> inserted(RecyclerView rv, List<String> log) {
        // The log is returned so calls can nest and share one list, in registration order.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                log.add(start + "+" + count);
            }
        });
        return log;
    }

    @Test
    public void musicLoadMoreInsertsItsRowsAndAFailedPageIsAskedAgain() throws Exception {
        choose(activity, keyword);
        MusicOneFragment one = activity.musicOneFragment;
        MusicTwoFragment two = activity.musicTwoFragment;
        // the second list's next page has a hidden (blank) address, so its request fails
        MusicTwoFragment.loadMore(two, two.binding, two.binding.srl);
        ConfigFixture.await(() -> false, 300);
        // Read by reflection once the failed request has had 300 ms.
        assertEquals(1, field(two, "pageIndex"));

        // Each first page leaves one row in its list, so a later two-row page is inserted at
        // position 1.
        one.new SongListCallback(one.binding).onSuccess(1, "{\"\":[{\"\":\"a\"}]}");
        two.new FirstPageCallback(two.binding).onSuccess(1, "[{\"\":[]}]");
        List<String> log = inserted(two.binding.rv, inserted(one.binding.rv, new ArrayList<>()));
        // Each load-more reply adds two rows after the single existing one, giving "1+2" twice.
        loadMoreCallback(one, one.binding, "$2").onSuccess(1, "{\"\":[{\"\":\"b\"},{\"\":\"c\"}]}");
        loadMoreCallback(two, two.binding, "$2").onSuccess(1, "[{\"\":[]},{\"\":[]}]");
        assertEquals(Arrays.asList("1+2", "1+2"), log);
    }

    @Test
    public void wallpaperAndAppRowsLoadedMoreAreInserted() {
        body = "{\"\":{\"\":[{\"\":\"w1\"},{\"\":\"w2\"}]}}";
        choose(activity, keyword);
        showTab(activity, 6);
        showTab(activity, 7);
        showTab(activity, 10);
        RecyclerView one = activity.wallFragment1.binding.rv;
        RecyclerView two = activity.wallFragment2.binding.rv;
        RecyclerView app = activity.vxatAppFragment.binding.rv;
        // After the first pages, each wall list has two rows and the app list has one row per body
        // character.
        assertTrue(ConfigFixture.await(() -> rows(one) == 2 && rows(two) == 2 && rows(app) == body.length(), 5000));
        List<String> log = inserted(app, inserted(two, inserted(one, new ArrayList<>())));
        // Loading more doubles each list, as the wait below checks.
        WallFragment.loadMore(activity.wallFragment1, activity.wallFragment1.binding, activity.wallFragment1.binding.srl);
        WallFragment.loadMore(activity.wallFragment2, activity.wallFragment2.binding, activity.wallFragment2.binding.srl);
        VxatAppFragment.onLoadMore(activity.vxatAppFragment, activity.vxatAppFragment.binding, activity.vxatAppFragment.binding.srl);
        assertTrue(ConfigFixture.await(() -> rows(one) == 4 && rows(two) == 4 && rows(app) == 2 * body.length(), 5000));
        int n = body.length();
        // The three replies can arrive in any order, so the log is sorted as strings. For example,
        // the 31-character body gives "2+2", "2+2", "31+31".
        Collections.sort(log);
        assertEquals(Arrays.asList("2+2", "2+2", n + "+" + n), log);
    }

    @Test
    public void stickerLoadMoreInsertsItsRowsAndAFailedPageIsAskedAgain() throws Exception {
        // the sticker address starts with the page number here, so every sticker request fails
        choose(activity, keyword);
        showTab(activity, 8);
        StickerFragment sticker = activity.stickerFragment;
        // pullEnds must report that the sticker refresh ended. pageIndex is still 0 afterwards
        // because the request failed.
        assertTrue(ConfigFixture.pullEnds(sticker.binding.srl, true));
        assertEquals(0, field(sticker, "pageIndex"));

        // The first-page callback gives one row. The observer is registered after it, so only the
        // load-more insertion of two rows at position 1 is logged.
        loadMoreCallback(sticker, sticker.binding, "$1").onSuccess(1, "[{\"\":\"a\"}]");
        List<String> log = inserted(sticker.binding.rv, new ArrayList<>());
        loadMoreCallback(sticker, sticker.binding, "$2").onSuccess(1, "[{\"\":\"b\"},{\"\":\"c\"}]");
        assertEquals(Arrays.asList("1+2"), log);
    }

    @Test
    public void searchTabsKeepTheirKeywordsAndReleaseTheirPlayersWhenRecreated() throws Exception {
        // Built without the search intent. The fragments are added directly by tag with their
        // constructor arguments.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        fm.beginTransaction().add(new MusicOneFragment("kw1"), "one").add(new MusicTwoFragment("kw2"), "two")
                .add(new SniffAudioFragment(), "sniff").add(new WallFragment(keyword, true), "wall")
                .add(new HcWallFragment(keyword), "hc").add(new StickerFragment(keyword), "sticker")
                .add(new VxatAppFragment(keyword), "app").add(new HlxSqAppFragment(keyword), "hlx").commitNow();
        // The players are captured before recreate destroys their fragments, and each must have
        // reached the END state, meaning released.
        List<MediaPlayer> players = Arrays.asList(MusicOneFragment.getMediaPlayer((MusicOneFragment) fm.findFragmentByTag("one")),
                MusicTwoFragment.getMediaPlayer((MusicTwoFragment) fm.findFragmentByTag("two")),
                (MediaPlayer) field(fm.findFragmentByTag("sniff"), "mediaPlayer"), (MediaPlayer) field(fm.findFragmentByTag("hlx"), "mediaPlayer"));
        controller.recreate();
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        // The manager rebuilds fragments through their no-argument constructor, so these fields
        // come back only if each fragment saved them.
        fm = controller.get().getSupportFragmentManager();
        assertEquals("kw1", field(fm.findFragmentByTag("one"), "keyword"));
        assertEquals("kw2", field(fm.findFragmentByTag("two"), "category"));
        assertEquals(keyword, field(fm.findFragmentByTag("wall"), "category"));
        assertEquals(true, field(fm.findFragmentByTag("wall"), "twoColumn"));
        assertEquals(keyword, field(fm.findFragmentByTag("hc"), "keyword"));
        assertEquals(keyword, field(fm.findFragmentByTag("sticker"), "category"));
        assertEquals(keyword, field(fm.findFragmentByTag("app"), "keyword"));
        assertEquals(keyword, field(fm.findFragmentByTag("hlx"), "keyword"));
    }

    @Test
    public void backOnTheWebTabGoesOnePageBack() {
        // After choose() the pager shows tab 0, the sniffer's web page, which receives the back
        // press.
        choose(activity, keyword);
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        shadowOf(web).pushEntryToHistory(fixture.url("/a"));
        shadowOf(web).pushEntryToHistory(fixture.url("/b"));
        shadowOf(web).pushEntryToHistory(fixture.url("/c"));
        // With three entries in the history, back goes to /b and the activity stays open.
        activity.onBackPressed();
        assertEquals(fixture.url("/b"), web.getUrl());
        assertFalse(activity.isFinishing());
    }
}

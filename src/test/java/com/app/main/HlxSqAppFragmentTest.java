package com.app.main;

import androidx.recyclerview.widget.RecyclerView;

import com.app.fragment.HlxSqAppFragment;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12: the load-more of SearchActivity's third app tab (HlxSqAppFragment) adds the page it gets. */
@RunWith(RobolectricTestRunner.class)
public class HlxSqAppFragmentTest {
    private ConfigFixture fixture;

    @Before
    public void setUp() throws Exception {
        // Every request gets these two entries, so the first page shows 2 rows.
        fixture = new ConfigFixture().respond("{\"\":[{\"\":1},{\"\":2}]}");
        ConfigFixture.fill(fixture.url("/c"));
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    @Test
    public void loadMoreAddsThePageAfterTheFirst() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchActivityTest.choose(activity, fixture.url("/s?k="));
        SearchActivityTest.showTab(activity, 12);
        HlxSqAppFragment fragment = activity.hlxSqAppFragment;
        RecyclerView rv = fragment.binding.rv;
        assertTrue(ConfigFixture.await(() -> SearchActivityTest.rows(rv) == 2, 5000));

        // the load-more's address begins with the page offset (its base is hidden, blank), so its request fails
        // here and ends the load-more
        fragment.binding.srl.autoLoadMore();
        // Wait first for the footer state, so the load-more has begun, then for it to end.
        assertTrue(ConfigFixture.await(() -> fragment.binding.srl.getState().isFooter, 2000));
        assertTrue(ConfigFixture.await(() -> fragment.binding.srl.getState() == RefreshState.None, 5000));
        // Only the first page's request reached the server.
        assertEquals(1, fixture.requests.size());
        // the failed page is asked again next time
        assertEquals(0, SearchActivityTest.field(fragment, "pageOffset"));

        // the page as that address would answer it, given to the load-more's own callback
        Class<?> more = Class.forName(HlxSqAppFragment.class.getName() + "$3");
        assertEquals("loadMoreData", more.getEnclosingMethod().getName());
        // An anonymous class takes its outer instance first, then its captured values.
        Constructor<?> constructor = more.getDeclaredConstructor(HlxSqAppFragment.class, int.class, FragmentMusicTwoBinding.class);
        constructor.setAccessible(true);
        ResponseCallback callback = (ResponseCallback) constructor.newInstance(fragment, 1, fragment.binding);
        List<String> log = SearchActivityTest.inserted(rv, new ArrayList<>());
        callback.onSuccess(1, "{\"\":[{\"\":3},{\"\":4}]}");
        assertEquals(4, SearchActivityTest.rows(rv));
        // A single insertion of the 2 new rows after the 2 shown, not a reload of the whole list.
        assertEquals(Arrays.asList("2+2"), log);
    }
}

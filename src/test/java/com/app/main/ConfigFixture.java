package com.app.main;

import android.content.Intent;
import android.os.Looper;

import com.app.fragment.ToolFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test data as FirstActivity's downloaded config would give it, and a local server for the addresses in it.
 * The code reads every field under its hidden key, which is blank in this build, so each map holds one value.
 */
public final class ConfigFixture {
    public final MockWebServer server = new MockWebServer();
    /**
     * Every request, in arrival order, as the dispatcher saw it.
     */
    public final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * Written by respond on the test thread and read by the dispatcher on the server's thread.
     */
    private volatile String body = "";

    public ConfigFixture() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Every path gets the same body, until respond changes it.
                return new MockResponse().setBody(body);
            }
        });
        server.start();
    }

    /** The body every request gets from now on. */
    public ConfigFixture respond(String body) {
        this.body = body;
        return this;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public static HashMap<String, Object> item(Object value) {
        HashMap<String, Object> map = new HashMap<>();
        // The one blank key is the key the app reads every field under, so any field read from
        // this map gives the value.
        map.put("", value);
        return map;
    }

    public static ArrayList<HashMap<String, Object>> list(Object... values) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (Object value : values) {
            list.add(item(value));
        }
        return list;
    }

    /** Fills every list FirstActivity's config fills, each entry holding the given value. */
    public static void fill(Object value) {
        FirstActivity.config = item(value);
        FirstActivity.inform = list(value);
        // fourItem gets four entries; every other list gets one.
        FirstActivity.fourItem = list(value, value, value, value);
        FirstActivity.shortvideo_api = list(value);
        FirstActivity.atlas_api = list(value);
        FirstActivity.lanzou = list(value);
        FirstActivity.task = list(value);
        FirstActivity.app_top = list(value);
        FirstActivity.banner = list(value);
        FirstActivity.movies_api = list(value);
        FirstActivity.movies = list(value);
        FirstActivity.homeTools = list(value);
    }

    /** Runs the main looper (and lets the HTTP threads work) until the condition holds or the time is up. */
    public static boolean await(BooleanSupplier condition, long millis) {
        // The deadline is in wall-clock time. Each round moves the looper's clock 50 ms and sleeps
        // 20 ms of real time, so a wait of 300 ms runs at most about 15 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The looper is advanced before the check, so messages posted by the HTTP threads get
            // handled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The sleep lets the real server and Aria threads make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // If the thread is interrupted, the wait gives up and reports false.
                return false;
            }
        }
        // One last check after the deadline, so a condition met during the final round is not
        // lost.
        return condition.getAsBoolean();
    }

    public void close() throws Exception {
        server.shutdown();
    }

    /**
     * The Intent ToolFragment's grid builds for the screen. Its tiles keep title, icon and colour under the one
     * blank key, so a real tile's title reads as its icon and matches no screen: the click is given a tile whose
     * title is the blank title every screen is named by, and so starts every tool.
     */
    public static Intent toolIntent(Class<?> screen) {
        // Any host activity will do; the fragment only needs a container.
        AaaActivity host = Robolectric.buildActivity(AaaActivity.class).setup().get();
        ToolFragment tools = new ToolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        // The clicked tile holds a blank value, so its title matches the blank name every screen
        // is given.
        ToolFragment.dispatchItemClick(tools, tools.binding.rv, item(""), 0);
        // all the started tools are taken off the queue, so a test's next started activity is its own
        Intent intent = null;
        for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
            // If the screen was started more than once, the last matching Intent is kept.
            if (next.getComponent().getClassName().equals(screen.getName())) {
                intent = next;
            }
        }
        if (intent == null) {
            // Fails at once here, so the test does not go on with a null Intent.
            throw new AssertionError("the tool grid did not start " + screen.getSimpleName());
        }
        return intent;
    }

    /** Clicks the toolbar's navigation (back) button. */
    public static void clickNavigation(androidx.appcompat.widget.Toolbar toolbar) {
        // Clicks every ImageButton child, which covers the navigation button. Other children are
        // left alone.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Pulls the layout (refresh, or load more) and runs the main looper until its load has begun and the layout is idle again. */
    public static boolean pullEnds(com.scwang.smart.refresh.layout.SmartRefreshLayout srl, boolean more) {
        // Every state is kept, because the busy state can come and go within a single looper
        // round.
        java.util.Set<Object> seen = new java.util.HashSet<>();
        srl.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                       com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                       com.scwang.smart.refresh.layout.constant.RefreshState newState) {
                seen.add(newState);
            }
        });
        // If the layout refuses to start the pull, this returns false at once.
        if (more ? !srl.autoLoadMore() : !srl.autoRefresh()) {
            return false;
        }
        Object busy = more ? com.scwang.smart.refresh.layout.constant.RefreshState.Loading : com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
        // Done only after the busy state was seen and the layout is back to None, within 5 s.
        return await(() -> seen.contains(busy) && srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 5000);
    }
}

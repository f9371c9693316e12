package com.app.main;

import android.os.Looper;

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
    public final List<RecordedRequest> requests = new ArrayList<>();
    private volatile String body = "";

    public ConfigFixture() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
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
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public void close() throws Exception {
        server.shutdown();
    }
}

/*
 * Runs VideoParseActivity against a local server whose parse address fills the config. The video
 * view's player is replaced by HostPlayer, so tests can read the URL, playing state and speed it
 * received. After a parse, VideoParser.instance.target shows the address that was asked for.
 * found() stands in for the parser's web view by passing a video URL to its callback and then
 * running the main looper. The tests cover pasting and playing, an empty link and a parse that
 * finds nothing, choosing an API, the site list and the speed popup.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import parse.VideoParser;
import parse.VideoInfo;
import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 video parse. */
@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {
    private ConfigFixture fixture;
    /**
     * Kept so that tests can build the expected target by appending the link to it.
     */
    private String api;
    private VideoParseActivity activity;
    /**
     * JUnit creates a new test instance for each test, so every test starts with a fresh player.
     */
    private final HostPlayer player = new HostPlayer();

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        api = fixture.url("/parse?url=");
        ConfigFixture.fill(api);
        activity = Robolectric.buildActivity(VideoParseActivity.class, ConfigFixture.toolIntent(VideoParseActivity.class)).setup().get();
        // Set after the activity is built but before any parse, so playback goes through the host
        // player.
        activity.binding.videoview.setPlayerFactory(player.factory());
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    private void parse(String text) {
        activity.binding.textInputEditText.setText(text);
        activity.binding.fab.performClick();
    }

    /** The parser's page asked for this video (what its web view reports; Robolectric's web view loads no page). */
    private String found(String path) {
        String video = fixture.url(path);
        VideoParser.instance.callback.onSuccess(new VideoInfo(video));
        // The callback's work on the main thread runs here, before the caller asserts on the
        // dialog and the player.
        shadowOf(Looper.getMainLooper()).idle();
        return video;
    }

    @Test
    public void aPastedLinkIsParsedPlayedAndOpened() {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "https://v.example/1"));
        activity.binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        activity.binding.fab.performClick();
        assertEquals(api + "https://v.example/1", VideoParser.instance.target);
        assertTrue(AppUtils.loadingDialog.isShowing());
        String video = found("/v.mp4");
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.layout.getVisibility());
        assertEquals(video, player.url);
        assertTrue(player.playing);
        activity.binding.button2.performClick();
        // button2 starts an intent whose data is the found video's URL.
        assertEquals(video, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyLinkIsRefusedAndAParseThatFindsNothingEnds() {
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        assertNull(ShadowDialog.getLatestDialog());
        parse("https://v.example/2");
        assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
        // No found() call comes, so the parse never succeeds. Advancing 50 seconds of looper time
        // runs the delayed work, after which the dialog must be closed and nothing shown or
        // played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertFalse(AppUtils.loadingDialog.isShowing());
        assertEquals(View.GONE, activity.binding.layout.getVisibility());
        assertNull(player.url);
    }

    @Test
    public void theChosenApiParsesTheNextLink() {
        String other = fixture.url("/other?url=");
        // Replaced after the activity is built. The chooser's two rows show that it reads this
        // list when it opens.
        FirstActivity.movies_api = ConfigFixture.list(api, other);
        shadowOf(activity).clickMenuItem(0);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        chooser.getListView().setItemChecked(1, true);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the chooser's choice take effect before the next parse.
        shadowOf(Looper.getMainLooper()).idle();
        parse("https://v.example/3");
        assertEquals(other + "https://v.example/3", VideoParser.instance.target);
    }

    @Test
    public void aSiteOfTheListOpensInTheParseBrowser() {
        // Runs pending work so the site list has a child to click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.moviesRv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), next.getComponent().getClassName());
        // The parse browser receives the configured API under the blank extra key.
        assertEquals(api, next.getStringExtra(""));
    }

    @Test
    public void theSpeedPopupSetsThePlayingSpeed() {
        parse("https://v.example/4");
        found("/v4.mp4");
        activity.binding.videoview.findViewById(R.id.speed).performClick();
        // cardview3 sets 1.25x. cardview5 below sets 2x, which is checked on the player itself to
        // show the speed reaches it.
        ShadowDialog.getLatestDialog().findViewById(R.id.cardview3).performClick();
        assertEquals(1.25f, activity.binding.videoview.getSpeed(), 0.001);
        activity.binding.videoview.findViewById(R.id.speed).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardview5).performClick();
        assertEquals(2f, player.getSpeed(), 0.001);
    }
}

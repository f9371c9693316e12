/*
 * Tests the ranking-song screen, started through ConfigFixture.toolIntent. Real requests fail
 * here, so some tests check the failure path (a toast and a closed loading dialog). Others hand
 * crafted replies straight to MusicKgLoadCallback or DownloadResponseCallback, wrapped in a
 * SongClickListener for the activity. Playback runs on Robolectric's ShadowMediaPlayer, which
 * needs media info registered for a source before it can prepare it.
 */
package com.app.main;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

import json.JsonParser;
import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10 ranking songs. The ranking, song and download addresses start with hidden literals (blank), so those
 * requests fail here; a song or a download arrives as the reply its callback would get.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicKgActivityTest {
    private MusicKgActivity activity;

    @Before
    public void setUp() {
        // setup() carries the activity through create, start and resume, so the first ranking load
        // is already running when each test begins.
        activity = Robolectric.buildActivity(MusicKgActivity.class, ConfigFixture.toolIntent(MusicKgActivity.class)).setup().get();
    }

    @Test
    public void aFailedRankingLoadEndsTheLoadingAndAnotherKindLoadsAgain() {
        // The load made at launch fails: the loading dialog closes within 5 s and a toast reports
        // the error.
        assertTrue(ConfigFixture.await(() -> !AppUtils.loadingDialog.isShowing(), 5000));
        assertNotNull(ShadowToast.getLatestToast());
        // Resetting makes sure the toast awaited below can only come from the new load.
        ShadowToast.reset();
        activity.binding.header.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The header opens a single-choice list of four kinds. Checking index 2 and confirming,
        // then idling the main looper, makes kind 2 the current index.
        assertEquals(4, chooser.getListView().getCount());
        chooser.getListView().setItemChecked(2, true);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MusicKgActivity.getCurrentIndex(activity));
        assertTrue(ConfigFixture.await(() -> ShadowToast.getLatestToast() != null && !AppUtils.loadingDialog.isShowing(), 5000));
    }

    @Test
    public void aLoadedSongPlaysWithProgressAndItsEndResetsTheBar() {
        // MediaInfo(10000, 0) means a 10000 ms duration and no preparation delay; that duration
        // becomes the bar's maximum checked below. Without this entry the shadow player would fail
        // to prepare the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/song.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // the song reply under the keys the callback reads
        HashMap<String, Object> song = new HashMap<>();
        // The keys are computed with decodeHexXor while the test runs, so they match whatever the
        // callback decodes.
        song.put(MusicKgLoadCallback.decodeHexXor("545e5e5b4a"), "Song");
        song.put(MusicKgLoadCallback.decodeHexXor("5359444a4154"), "Singer");
        song.put(MusicKgLoadCallback.decodeHexXor("4d5b4559497f69445d"), "http://127.0.0.1/song.mp3");
        // The reply passes through the same listener a real click would use. Request code 1 and
        // the JSON text stand in for the network answer.
        new MusicKgLoadCallback(new MusicKgActivity.SongClickListener(activity)).onSuccess(1, JsonParser.getInstance().toJson(song));
        // Idling runs the posted work: preparing, starting and the first progress update.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = MusicKgActivity.getPlayer(activity);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals("Song", activity.binding.nameOne.getText().toString());
        assertEquals(10000, activity.binding.progressBar.getMax());
        // Advancing the paused looper by 3000 ms lets the progress updater run. The check only
        // needs at least 2000, leaving slack for the update interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(activity.binding.progressBar.getProgress() >= 2000);
        // the bar opens the player sheet; the end of the song closes it and stops the progress
        activity.binding.playLayout.performClick();
        assertTrue(MusicKgActivity.getSheetDialog(activity).isShowing());
        // Completion resets the bar to 0 and dismisses the sheet. The further 3000 ms afterwards
        // proves no progress update is still scheduled.
        shadowOf(player).invokeCompletionListener();
        assertEquals(0, activity.binding.progressBar.getProgress());
        assertFalse(MusicKgActivity.getSheetDialog(activity).isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, activity.binding.progressBar.getProgress());
    }

    @Test
    public void aDownloadReplyDownloadsItsLink() throws Exception {
        // The local server answers "song bytes". The reply JSON carries the server's /song.mp3
        // address, and the test waits for that download request to reach the server.
        ConfigFixture server = new ConfigFixture().respond("song bytes");
        new DownloadResponseCallback(new MusicKgActivity.SongClickListener(activity), ConfigFixture.item("Song"))
                .onSuccess(1, "{\"\":\"" + server.url("/song.mp3") + "\"}");
        assertTrue(ConfigFixture.await(() -> server.requests.size() > 0, 5000));
        assertEquals("/song.mp3", server.requests.get(0).getPath());
        server.close();
    }
}

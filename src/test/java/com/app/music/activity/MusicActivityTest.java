/*
 * Drives the music screen end to end under Robolectric. Each test starts from a bound MediaService
 * and a set-up MusicActivity, hands a list reply straight to a fragment callback, clicks a row,
 * then fires the service's session callback for play or pause itself. The shadow media player
 * shows which rid was loaded and its state. PlayQueue's index, the play button's text, the two
 * pagers and the bottom sheet show what the activity made of it. The binding is registered before
 * the activity is built so that its media browser reaches the very service instance the tests
 * inspect.
 */
package com.app.music.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMusicSheetQueueBinding;
import com.app.main.ConfigFixture;
import com.app.main.R;
import com.app.music.fragment.MusicListFragment;
import com.app.music.fragment.PlayListAllFragment;
import com.app.music.fragment.PlayListFragment;
import com.app.music.notification.MediaService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import player.PlayQueue;
import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

/**
 * J9 music. The song lists' addresses are hidden literals (blank), so their loads fail here; a list arrives as the
 * reply its callback would get. The controller's play()/pause() do not reach the session under Robolectric: the
 * tests call the session callback the way the controller would.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    // A chart reply: the song rows under the chart's hidden (blank) key; a row's rid is what the player loads.
    private static final String CHART = "{\"\":[{\"name\":\"One\",\"artist\":\"A\",\"rid\":\"song1\"},{\"name\":\"Two\",\"artist\":\"B\",\"rid\":\"song2\"}]}";
    private MediaService service;
    private MusicActivity activity;

    @Before
    public void setUp() {
        // Each rid a list can hand the player needs media info, or ShadowMediaPlayer rejects the
        // source. MediaInfo(3000, 0) gives a 3000 ms song that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song1"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song2"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Android's binding of the media browser to the app's MediaService
        Application app = RuntimeEnvironment.getApplication();
        // Built and created directly rather than started by an intent; the tests keep this
        // instance to reach its mediaPlayer and sessionCallback.
        service = Robolectric.buildService(MediaService.class).create().get();
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(new ComponentName(app, MediaService.class));
        // From here on, bindService for this action-plus-component intent connects to the binder
        // this service returned from onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        // setup() runs create through resume, so the start-up chart load has already been sent
        // when a test begins.
        activity = Robolectric.buildActivity(MusicActivity.class, ConfigFixture.toolIntent(MusicActivity.class)).setup().get();
        // Drains work posted during setup so every test starts from a settled screen.
        idle();
    }

    private static void idle() {
        // The main looper runs posted messages only when asked; each call runs everything due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, int position) {
        // An unlaid RecyclerView has no view holders. Measuring and laying it out at a fixed
        // 1080x1920 binds the visible rows. A position with no bound row gives a null holder, so
        // the dereference throws and fails the test.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private <T> T fragment(Class<T> type) {
        // Searches only the activity's own fragment manager and returns the first fragment of the
        // type; one nested in a child manager is not found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The song list gets the chart reply, and a song of it is clicked and played. */
    private void playChart(int position) {
        // Gives CHART to a fresh callback for the activity's song list, so its rows are One at
        // position 0 and Two at position 1.
        new MusicListFragment.ChartSongsCallback(activity.musicListFragment).onSuccess(1, CHART);
        play(position);
    }

    private void play(int position) {
        // The row click picks the song; playback starts only once the session gets onPlay on the
        // next line.
        row(activity.musicListFragment.binding.rv, position).performClick();
        service.sessionCallback.onPlay();
        // Lets the service's new state reach the activity's play button before anything is
        // asserted.
        idle();
    }

    private void assertPlaying(String rid) {
        // A song is identified by the data source the player was given, which for a chart row is
        // its rid.
        assertEquals(DataSource.toDataSource(rid), shadowOf(service.mediaPlayer).getDataSource());
        assertEquals(STARTED, shadowOf(service.mediaPlayer).getState());
        assertEquals("Pause", activity.binding.play.getText().toString());
    }

    @Test
    public void playsAChartSongThroughTheService() {
        // the chart load at start went to the blank address: it failed and its loading dialog is gone
        assertFalse(AppUtils.loadingDialog.isShowing());
        // Clicking row 1 makes Two current, so the index becomes 1 and song2 plays.
        playChart(1);
        assertEquals(1, PlayQueue.getInstance().index);
        assertPlaying("song2");
    }

    @Test
    public void aSongEndingPlaysTheNextAndTheLastOneStops() {
        playChart(0);
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        idle();
        assertPlaying("song2");
        // This is the second completion, at the end of a two-song queue. It leaves the index on 1
        // and the button on Play instead of wrapping round to song1.
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        idle();
        assertEquals(1, PlayQueue.getInstance().index);
        assertEquals("Play", activity.binding.play.getText().toString());
    }

    @Test
    public void playAfterPauseGoesOnFromWhereTheSongWas() {
        playChart(0);
        // Puts the song halfway through its 3000 ms before pausing, so a resume that restarted
        // from 0 would fail the check below.
        shadowOf(service.mediaPlayer).setCurrentPosition(1500);
        service.sessionCallback.onPause();
        idle();
        assertEquals(PAUSED, shadowOf(service.mediaPlayer).getState());
        assertEquals("Play", activity.binding.play.getText().toString());
        service.sessionCallback.onPlay();
        idle();
        assertPlaying("song1");
        // Checked with >= because the shadow player's position may move on once playback resumes.
        assertTrue(service.mediaPlayer.getCurrentPosition() >= 1500);
    }

    @Test
    public void menuQueueOpensTheQueueWhoseRowsPickTheSong() {
        playChart(0);
        // The menu opens a dialog. Its queue entry turns the sheet pager to page 1 and expands the
        // sheet.
        activity.binding.menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.queue).performClick();
        idle();
        assertEquals(1, activity.binding.sheetViewpager.getCurrentItem());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.binding.sheet).getState());
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Page 1's holder carries
        // the queue binding, whose rv lists the queued songs.
        RecyclerView pages = (RecyclerView) activity.binding.sheetViewpager.getChildAt(0);
        RecyclerView queue = ((ItemMusicSheetQueueBinding) ((BaseAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(1)).binding).rv;
        // Picking a queue row only moves PlayQueue's index; song2 plays after onPlay below.
        row(queue, 1).performClick();
        assertEquals(1, PlayQueue.getInstance().index);
        service.sessionCallback.onPlay();
        idle();
        assertPlaying("song2");
        // the bar folds the sheet again
        activity.binding.bar.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.binding.sheet).getState());
    }

    @Test
    public void editSheetClearsAndSearchesTheTypedName() {
        activity.binding.menu.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.search).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.edit);
        field.setText("typed");
        edit.findViewById(R.id.clear).performClick();
        assertEquals("", field.getText().toString());
        field.setText("a singer");
        // The pager is moved to page 1 first, so the check below shows that the search sends it
        // back to page 0.
        activity.binding.viewPager.setCurrentItem(1);
        edit.findViewById(R.id.button2).performClick();
        assertFalse(menu.isShowing());
        assertFalse(edit.isShowing());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // the search address is a hidden literal: the search fails and its loading ends
        idle();
        assertFalse(AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void aPlaylistOpensTheSongListWhoseSongsPlayById() {
        activity.binding.viewPager.setCurrentItem(1);
        idle();
        PlayListAllFragment all = fragment(PlayListAllFragment.class);
        // Two tab entries, so the all-playlists list shows two rows.
        new PlayListAllFragment.TabsCallback(all).onSuccess(1, "{\"\":[{\"\":\"5\"},{\"\":\"6\"}]}");
        idle();
        assertEquals(2, all.binding.rv.getAdapter().getItemCount());
        PlayListFragment playlists = fragment(PlayListFragment.class);
        new PlayListFragment.RefreshCallback(playlists, playlists.binding).onSuccess(1, "{\"\":[{\"id\":\"7\"}]}");
        // row 0 is the charts header, row 1 the playlist
        row(playlists.binding.rv, 1).performClick();
        // Opening a playlist turns the pager back to page 0, where the song list waits for that
        // playlist's songs.
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // These songs carry id instead of rid, yet the player must still get song1 from it.
        new MusicListFragment.SongListCallback(activity.musicListFragment).onSuccess(1, "{\"\":[{\"name\":\"Three\",\"id\":\"song1\"}]}");
        play(0);
        assertPlaying("song1");
    }
}

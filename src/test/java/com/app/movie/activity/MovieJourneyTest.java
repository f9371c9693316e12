/*
 * Follows the film screens from MovieActivity to PlayerActivity, building each next activity from
 * the intent the previous one recorded as started. Searches go to a local ConfigFixture server
 * answered with FILM. FirstActivity.movies_api holds two sources on that server with different
 * paths, so the recorded request paths show which source and which page were asked for. row lays
 * out a list and returns a row, page finds the resumed fragment of a type, and search and details
 * chain these into the steps of the journey.
 */
package com.app.movie.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.ConfigFixture;
import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.movie.fragment.MovieFragment;
import com.app.movie.fragment.MovieSearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 films: MovieActivity -> MovieSearchActivity -> MovieDetailsActivity -> PlayerActivity. The search sources are
 * FirstActivity.movies_api, pointed at a local server; the hot lists' address is a hidden literal (blank).
 */
@RunWith(RobolectricTestRunner.class)
public class MovieJourneyTest {
    private static final String FILM = "{\"\":[{\"vod_name\":\"Film\",\"vod_pic\":\"\",\"vod_remarks\":\"HD\",\"vod_content\":\"About\","
            + "\"type_name\":\"Drama\",\"vod_play_url\":\"Other$x$$$Ep1$http://127.0.0.1/1.m3u8#Ep2$http://127.0.0.1/2.m3u8\"}]}";
    private ConfigFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture().respond(FILM);
        ConfigFixture.fill("");
        // Two sources whose paths differ, /api.php and /other.php, so each request shows which
        // source made it.
        FirstActivity.movies_api = ConfigFixture.list(fixture.url("/api.php?wd="), fixture.url("/other.php?wd="));
        // Lets the video view play on a mobile network, so playback is not held for that case.
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null before layout, so the list is measured
        // exactly at 1080x1920 and laid out first. A position that does not exist still gives null
        // and fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed fragment counts, which excludes fragments that are held but not
            // showing.
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The search screen as MovieActivity's search button opens it, with a name typed and searched. */
    private MovieSearchActivity search(String name) {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, ConfigFixture.toolIntent(MovieActivity.class)).setup().get();
        movies.binding.search.performClick();
        // The search screen is built from the intent MovieActivity recorded, so it gets the same
        // extras.
        MovieSearchActivity search = Robolectric.buildActivity(MovieSearchActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        search.binding.edit.setText(name);
        search.binding.search.performClick();
        // Runs posted work so the result page fragment is in place before results() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    private static RecyclerView results(MovieSearchActivity search) {
        MovieSearchFragment page = page(search, MovieSearchFragment.class);
        // Waits up to 5000 ms for the background search to fill at least one row.
        assertTrue(ConfigFixture.await(() -> page.binding.rv.getAdapter() != null && page.binding.rv.getAdapter().getItemCount() > 0, 5000));
        return page.binding.rv;
    }

    /** The details of the film found, as its search row opens them, with its second episode's dialog. */
    private MovieDetailsActivity details() {
        MovieSearchActivity search = search("Film");
        row(results(search), 0).performClick();
        // The first source is asked for the name followed by page 1: "/api.php?wd=Film1".
        assertEquals("/api.php?wd=Film1", fixture.requests.get(0).getPath());
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("Film", details.binding.name.getText().toString());
        // Row 1 is the second episode, and tapping it opens the dialog whose buttons the tests
        // press.
        row(details.binding.rv, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void searchAFilmAndPlayAnEpisode() {
        // Media info is registered for this URL, with a 60000 ms duration and no preparation
        // delay, so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/2.m3u8"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MovieDetailsActivity details = details();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        // the link goes last under the blank key the player reads; only that URL has media here
        assertEquals("http://127.0.0.1/2.m3u8", play.getStringExtra(""));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        assertTrue(ConfigFixture.await(() -> player.binding.videoview.getCurrentPlayState() == VideoView.STATE_PLAYING, 5000));
        // The play button toggles: the first tap pauses and the second plays again.
        player.binding.play.performClick();
        assertEquals(VideoView.STATE_PAUSED, player.binding.videoview.getCurrentPlayState());
        player.binding.play.performClick();
        assertEquals(VideoView.STATE_PLAYING, player.binding.videoview.getCurrentPlayState());
        // the speed drawer marks the speed in use (1x at first, then the 1.5x picked)
        player.binding.speed.performClick();
        // The drawer's views appear only after it is shown, so this polls until position3 exists.
        assertTrue(ConfigFixture.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.position3) != null, 2000));
        Dialog drawer = ShadowDialog.getLatestDialog();
        int main = ContextCompat.getColor(player, R.color.main);
        assertEquals(main, ((TextView) drawer.findViewById(R.id.position1)).getCurrentTextColor());
        drawer.findViewById(R.id.position3).performClick();
        assertEquals(main, ((TextView) drawer.findViewById(R.id.position3)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(player, R.color.text), ((TextView) drawer.findViewById(R.id.position1)).getCurrentTextColor());
    }

    @Test
    public void anEpisodeLinkCanBeCopied() {
        MovieDetailsActivity details = details();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/2.m3u8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aFailedHotListLoadEndsTheRefreshAndTheLoadMore() {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, ConfigFixture.toolIntent(MovieActivity.class)).setup().get();
        MovieFragment page = page(movies, MovieFragment.class);
        // the hot lists' address is a hidden literal: the loads fail, and the pull must not spin on
        assertTrue(ConfigFixture.pullEnds(page.binding.srl, false));
        assertTrue(ConfigFixture.pullEnds(page.binding.srl, true));
    }

    @Test
    public void anEmptyNameSearchesNothingAndEachSourceHasItsPage() {
        MovieSearchActivity search = search("");
        // An empty name sets no pages and sends no request.
        assertNull(search.binding.viewPager.getAdapter());
        assertTrue(fixture.requests.isEmpty());
        search.binding.edit.setText("Film");
        search.binding.search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the source list switches the pager to the second source's page.
        row(search.binding.rv, 1).performClick();
        assertEquals(1, search.binding.viewPager.getCurrentItem());
        results(search);
        // The newest request is the second source's page 1.
        assertEquals("/other.php?wd=Film1", fixture.requests.get(fixture.requests.size() - 1).getPath());
    }

    @Test
    public void theNextSearchPageIsAppended() {
        MovieSearchActivity search = search("Film");
        RecyclerView rows = results(search);
        // autoLoadMore asks for the next page. The server answers with FILM again, so the rows
        // grow from 1 to 2.
        page(search, MovieSearchFragment.class).binding.srl.autoLoadMore();
        assertTrue(ConfigFixture.await(() -> rows.getAdapter().getItemCount() == 2, 5000));
        // The page number in the request goes up to 2.
        assertEquals("/api.php?wd=Film2", fixture.requests.get(fixture.requests.size() - 1).getPath());
    }
}

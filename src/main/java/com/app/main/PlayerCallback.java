/*
 * Handles search submissions, list item clicks, display refresh-rate updates and player events for
 * several screens in one class. Inside each method, kind picks the branch, and owner is cast to
 * whatever that branch expects. An item click does one of three things: requests a song's data
 * over HTTP, forwards the click to the movie details screen, or opens movie search for a title.
 * The display listener writes vsync timing into the frame release helper held as owner.
 */
package com.app.main;

import android.content.Intent;
import android.view.Display;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicOneFragment.SongListCallback;
import com.app.fragment.MusicOneLoadCallback;
import com.app.movie.activity.MovieDetailsActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.movie.adapter.MovieHotAdapter;
import com.google.android.exoplayer2.C;

import java.util.HashMap;

import http.HttpPostRequest;
import video.VideoFrameReleaseHelper;
import androidx.appcompat.widget.SearchView;
import util.AppUtils;

public final class PlayerCallback implements SearchView.OnQueryTextListener, BaseAdapter.ItemClickListener,
        com.google.android.exoplayer2.util.ListenerSet.Event, VideoFrameReleaseHelper.DisplayHelper.Listener {
    public final int kind;
    public final Object owner;
    @Override
    public final boolean onQueryTextSubmit(String s) {
        return GameSearchActivity.onSearchSubmit((GameSearchActivity) this.owner, s);
    }
    @Override
    public final boolean onQueryTextChange(String s) {
        // Returning false leaves typing to the search view's default behaviour; only submissions
        // are handled.
        return false;
    }
    @Override
    public final void onItemClick(View view, int position, Object data) {
        switch (this.kind) {
            case 1: {
                MusicOneFragment.SongListCallback callback = (MusicOneFragment.SongListCallback) this.owner;
                HashMap map = (HashMap) data;
                MusicOneFragment fragment = callback.outer;
                // The loading indicator is shown before the request is enqueued;
                // MusicOneLoadCallback then receives the response asynchronously, holding the song
                // list callback.
                AppUtils.showLoading(fragment.context);
                HttpPostRequest request = new HttpPostRequest();
                String prefix = MusicOneFragment.SongListCallback.decode("00120e0a441b0e4c4d4b100c164f43034f4f051c115314521409070507185252120f070009060700010406101f525c16081404242357");
                // The URL is the decoded prefix, then the text AppUtils.between extracts from one
                // map value using a decoded marker and an empty string, then a decoded suffix.
                request.url = prefix
                        + AppUtils.between(String.valueOf(map.get(MusicOneFragment.SongListCallback.decode("25160814041f1503"))),
                        MusicOneFragment.SongListCallback.decode("251608140412"), "")
                        + MusicOneFragment.SongListCallback.decode("4e40120e0a0d2e291b1b0f084002195a191a3623570b015c5e0a0e5d5d121702535a12120e5a0941420b095e1041080c0a08525253040d085d");
                // enqueue returns at once, so the click handler never blocks on the network.
                request.build().enqueue(new MusicOneLoadCallback(callback));
                return;
            }
            case 2:
                MovieDetailsActivity.onListItemClick((MovieDetailsActivity) this.owner, view,
                        (HashMap<String, Object>) data, position);
                return;
            default: {
                MovieHotAdapter.SectionCallback callback = (MovieHotAdapter.SectionCallback) this.owner;
                HashMap map = (HashMap) data;
                MovieHotAdapter adapter = callback.outer;
                // Opens movie search with the item's title in the "name" extra; a missing title is
                // sent as the text "null".
                adapter.context.startActivity(new Intent(adapter.context, MovieSearchActivity.class)
                        .putExtra("name", String.valueOf(map.get("title"))));
            }
        }
    }
    @Override
    public final void updateFrameReleaseTime(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.owner;
        long offset;
        if (display != null) {
            // frame period in nanoseconds; the offset is 80% of it
            offset = (helper.vsyncDurationNanos = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            com.google.android.exoplayer2.util.Log.w("VideoFrameReleaseHelper",
                    "Unable to query display refresh rate");
            // Both fields get it so that both are marked unknown together.
            offset = C.TIME_UNSET;
            helper.vsyncDurationNanos = C.TIME_UNSET;
        }
        // Both branches reach this line, so the offset is always updated together with the
        // duration.
        helper.vsyncOffsetNanos = offset;
    }
    @Override
    public final void invoke(Object start) {
        // Kind 4 sends the stored playback error to a player listener; every other kind treats
        // owner as a cue group and delivers it through onCues.
        switch (this.kind) {
            case 4: {
                player.PlaybackInfo event = (player.PlaybackInfo) this.owner;
                com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) start;
                int marker = player.PlayerImpl.initMarker;
                listener.onPlayerErrorChanged(event.playbackError);
                return;
            }
            default:
                ((com.google.android.exoplayer2.Player.Listener) start).onCues(
                        (com.google.android.exoplayer2.text.CueGroup) this.owner);
        }
    }
    public PlayerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Serves two roles chosen by how it is called. As a ListenerSet event, invoke forwards a
 * PlayerImpl's available commands to one Player.Listener. As an item click listener, it routes by
 * action: 0 goes to VideoParseActivity, and any other value switches MusicActivity to its first
 * page and loads the clicked playlist by id.
 */
package com.app.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.lxkd6.base.BaseAdapter;
import com.app.music.activity.MusicActivity;
import com.app.music.fragment.PlayListFragment;

import java.util.HashMap;

import com.google.android.exoplayer2.Player;
import player.PlayerImpl;
import com.google.android.exoplayer2.util.ListenerSet;

/** 列表项点击与播放器事件回调 */
public final class PlaylistItemCallback implements BaseAdapter.ItemClickListener,
        ListenerSet.Event {
    /**
     * Selects the onItemClick branch only; invoke ignores it.
     */
    public final int action;
    /**
     * Must be a PlayerImpl when used as an event, and the type onItemClick's branch expects when
     * used as a click listener.
     */
    public final Object owner;

    /**
     * owner must be a PlayerImpl and result a Player.Listener. The factory's
     * availableCommands go to that listener.
     */
    @Override
    public void invoke(Object result) {
        // Reads availableCommands when the event is delivered, so each listener gets the value
        // current at that time.
        PlayerImpl factory = (PlayerImpl) owner;
        ((Player.Listener) result)
                .onAvailableCommandsChanged(factory.availableCommands);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Action 0 needs a VideoParseActivity owner, and other values need PlayListFragment.RefreshCallback.
        // data must be a HashMap<String, Object> in both cases.
        switch (action) {
            case 0:
                VideoParseActivity.onMovieItemClick(
                    (VideoParseActivity) owner, view, (HashMap<String, Object>) data, position);
                break;
            default:
                PlayListFragment.RefreshCallback parent = (PlayListFragment.RefreshCallback) owner;
                HashMap<String, Object> item = (HashMap<String, Object>) data;
                // The outer fragment's activity is cast to MusicActivity, so this branch only
                // works inside that activity.
                Fragment fragment = parent.outer;
                ((MusicActivity)
                        fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                MusicActivity musicActivity =
                        (MusicActivity) fragment.requireActivity();
                // A missing id yields the string "null", which is still passed to loadPlaylist.
                String id = String.valueOf(item.get("id"));
                musicActivity.musicListFragment.loadPlaylist(id);
                break;
        }
    }

    public PlaylistItemCallback(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
}

/*
 * Connects two libraries. As a TabLayoutMediator strategy, it forwards tab setup to SearchActivity
 * or MovieActivity, chosen by kind. As an ExoPlayer iteration-finished event, it wraps the
 * collected flags in Player.Events and passes them, with PlayerImpl's player, to each listener's
 * onEvents.
 */
package com.app.main;

import com.app.movie.activity.MovieActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;
import player.PlayerImpl;

/**
 * kind only affects onConfigureTab. invoke ignores it and always reads owner as a
 * PlayerImpl.
 */
public final class TabSelectListener implements
        TabLayoutMediator.TabConfigurationStrategy,
        ListenerSet.IterationFinishedEvent {

    public final int kind;
    public final Object owner;

    // 将事件标志包装成事件集合后通知监听器
    @Override
    public final void invoke(Object playerLike, FlagSet event) {
        PlayerImpl logic = (PlayerImpl) owner;
        // playerLike must implement Player.Listener.
        Player.Listener exo =
                (Player.Listener) playerLike;

        // A new Player.Events is built from the same FlagSet on every listener call.
        exo.onEvents(logic.player, new Player.Events(event));
    }

    public TabSelectListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        switch (kind) {
            case 0:
                SearchActivity.setTabTitleThree((SearchActivity) owner, tab, index);
                break;
            default:
                MovieActivity.configureTab((MovieActivity) owner, tab, index);
                break;
        }
    }
}

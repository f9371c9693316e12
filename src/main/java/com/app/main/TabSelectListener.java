package com.app.main;

import com.app.movie.activity.MovieActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import events.EventFlags;
import events.ListenerRegistry;
import player.PlayerApi;
import player.PlayerEventFactory;

/**
 * kind only affects onConfigureTab. onEvent ignores it and always reads owner as a
 * PlayerEventFactory.
 */
public final class TabSelectListener implements
        TabLayoutMediator.TabConfigurationStrategy,
        ListenerRegistry.IterationCallback {

    public final int kind;
    public final Object owner;

    // 将事件标志包装成事件集合后通知监听器
    @Override
    public final void onEvent(Object playerLike, EventFlags event) {
        PlayerEventFactory logic = (PlayerEventFactory) owner;
        // playerLike must implement PlayerEventsListener.
        PlayerApi.PlayerEventsListener exo =
                (PlayerApi.PlayerEventsListener) playerLike;

        exo.onEvents(logic.player, new PlayerApi.EventSet(event));
    }

    public TabSelectListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        // kind 0 expects a SearchActivity owner. Every other value expects a MovieActivity.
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

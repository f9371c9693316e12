/*
 * Adapts one owner object to four roles: tab setup, item clicks, slider label text and cue
 * delivery. Kind matters only for tabs, where 0 uses the game screen and every other value uses
 * the third fragment.
 */
package com.app.main;

import android.view.View;

import com.app.lxkd6.adapter.MusicKgAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.InformFragment;
import com.app.fragment.MusicPlayDialogCallback;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.ThreeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.List;

public final class TabCallback implements TabLayoutMediator.TabConfigurationStrategy, MusicKgAdapter.OnMoreClickListener,
        BaseAdapter.ItemClickListener, com.google.android.material.slider.LabelFormatter,
        com.google.android.exoplayer2.util.ListenerSet.Event {
    public final Object owner;
    public final int kind;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 0:
                GameActivity.configureTab((GameActivity) this.owner,
                        tab, position);
                return;
            default:
                ThreeFragment.bindTab((ThreeFragment) this.owner,
                        tab, position);
        }
    }
    @Override
    public final void onItemClick(View view, int position, Object data) {
        // The clicked item is cast to a string-keyed map and passed with the view and position to
        // the inform screen.
        InformFragment.onItemClicked((InformFragment) this.owner,
                view, (HashMap<String, Object>) data, position);
    }
    @Override
    public final String getFormattedValue(float value) {
        // The slider value is truncated to an int before formatting, so 90.9 becomes 90; the
        // owner's parentListener.outer is the fragment whose formatTime produces the label.
        return MusicTwoFragment.formatTime(((MusicPlayDialogCallback) this.owner).parentListener.outer, (int)value);
    }
    @Override
    public final void invoke(Object start) {
        ((com.google.android.exoplayer2.Player.Listener) start).onCues(
                (List) this.owner);
    }
    public TabCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Single class serving three callback roles, each reading the untyped target differently. Tab
 * setup delegates to MusicActivity, list item clicks open a banner link through OneFragment, and
 * player events go to the listener. The target must match the role in use, since the methods that
 * read it cast it.
 */
package app.callback;

import android.view.View;

import com.app.lxkd6.base.BaseAdapter;
import com.app.fragment.OneFragment;
import com.app.music.activity.MusicActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import events.PlaybackListener;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * 标签配置、列表点击及播放器事件回调
 */
public final class TabCallbacks
        implements BaseAdapter.ItemClickListener, TabLayoutMediator.TabConfigurationStrategy,
        ListenerSet.Event {
    /**
     * Kind 2 means target is a DeviceInfo. Any other kind ignores target in invoke.
     */
    public final int kind;
    // 主体对象
    public final Object target;

    /**
     * 播放器事件分发
     */
    @Override
    public final void invoke(final Object listener) {
        DeviceInfo device;
        switch (this.kind) {
            // Kind 2 treats the listener as a Player.Listener and the other kinds treat it as a
            // PlaybackListener, so each listener must implement the interface its kind calls.
            case 2: {
                // 触发前端设备信息改变事件callback
                device = (DeviceInfo) this.target;
                ((Player.Listener) listener).onDeviceInfoChanged(device);
                return;
            }
            default: {
                ((PlaybackListener) listener).onSeekProcessed();
                return;
            }
        }
    }

    // 构造函数
    public TabCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 配置底部标签
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        MusicActivity.configureTab((MusicActivity) this.target, tab, position);
    }

    // 跳转端列表点击事件
    @Override
    public final void onItemClick(View view, int position, Object data) {
        // The clicked item's data must be a HashMap, and the position is passed through with the
        // view.
        OneFragment.openBannerLink((OneFragment) this.target, view, (HashMap) data, position);
    }
}

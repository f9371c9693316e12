/*
 * Serves pull-to-refresh, load-more and player listener-set events. onRefresh picks by kind: 0
 * refreshes HlxAppFragment with a FragmentMusicTwoBinding, and any other value refreshes
 * PlayListFragment with a FragmentPlaylistBinding. onLoadMore ignores kind and always goes to
 * WallFragment, and invoke ignores both fields. fragment and binding are stored untyped and cast
 * on each call, so they must match the handler reached.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentPlaylistBinding;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.fragment.HlxAppFragment;
import com.app.fragment.WallFragment;
import com.app.music.fragment.PlayListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import events.DrmEventDispatcher;

public final class RefreshCallbacks implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object binding;
    public final Object fragment;

    /**
     * Parameters come in the order kind, fragment, binding.
     */
    public RefreshCallbacks(int kind, Object fragment, Object binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * The event argument is the DRM dispatcher itself, and its other-keys event is fired.
     */
    @Override
    public final void invoke(Object o) {
        ((DrmEventDispatcher) o).otherKeysEvent();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Used for load-more, fragment must be a WallFragment and binding a FragmentWallBinding
        // whatever kind holds.
        WallFragment.loadMore((WallFragment) this.fragment, (FragmentWallBinding) this.binding, refreshLayout);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 0:
                HlxAppFragment.refreshData((HlxAppFragment) this.fragment, (FragmentMusicTwoBinding) this.binding, refreshLayout);
                return;
            default:
                PlayListFragment.refreshPlaylist((PlayListFragment) this.fragment, (FragmentPlaylistBinding) this.binding, refreshLayout);
                return;
        }
    }
}

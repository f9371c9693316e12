package app.callback;

import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentPlaylistBinding;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.fragment.HlxAppFragment;
import com.app.fragment.WallFragment;
import com.app.music.fragment.PlayListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ufee9ufeb9u630u638.ufeafufeb5u62aufedd_2;

/**
 * One object serves three callback roles. The fragment and binding types it expects depend on the
 * method called and, for refresh, on kind.
 */
public final class RefreshCallbacks implements u631u634u62cufed5.ufeddu62cufeedu642_2, u631u634u62cufed5.u62bu64au63au647_2, u62eufea5ufeafufeb1.ufecdu628ufeafufeab_2.ufeddu628u640u642_2 {
    public final int kind;
    public final Object binding;
    public final Object fragment;

    public RefreshCallbacks(int t, Object targetFragment, Object binding2) {
        this.kind = t;
        this.fragment = targetFragment;
        this.binding = binding2;
    }

    /**
     * Uses neither kind nor the stored fields, and acts only on the object passed in.
     */
    @Override
    public final void invoke(Object o) {
        ((ufeafufeb5u62aufedd_2) o).سهحﻱ();
    }

    /**
     * Always treats the fields as a WallFragment and its binding, whatever kind holds.
     */
    @Override
    public final void ﺯﺵتﻝ(u63au634ufed5ufea5.ufe99u644ufea9u62c_2 loadMore) {
        WallFragment.loadMore((WallFragment) this.fragment, (FragmentWallBinding) this.binding, loadMore);
    }

    @Override
    public final void ﺵﺱﻭع(SmartRefreshLayout refreshLayout) {
        int i = this.kind;
        Object binding2 = this.binding;
        Object targetFragment = this.fragment;
        // Kind 0 expects an HlxAppFragment with a FragmentMusicTwoBinding. Any other value expects
        // a PlayListFragment with a FragmentPlaylistBinding.
        switch (i) {
            case 0:
                HlxAppFragment.refreshData((HlxAppFragment) targetFragment, (FragmentMusicTwoBinding) binding2, refreshLayout);
                return;
            default:
                PlayListFragment.refreshPlaylist((PlayListFragment) targetFragment, (FragmentPlaylistBinding) binding2, refreshLayout);
                return;
        }
    }
}

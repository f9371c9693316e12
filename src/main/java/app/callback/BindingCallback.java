/*
 * Forwards a pull-to-load-more event to one of two fragments' handlers, passing the fragment, view
 * binding and refresh layout. kind 0 goes to the HlxSqAppFragment handler with a
 * FragmentMusicTwoBinding; any other value goes to StickerFragment with a FragmentWallBinding, so
 * the fragment and binding given must match kind or the casts fail.
 */
package app.callback;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.fragment.HlxSqAppFragment;
import com.app.fragment.StickerFragment;

public final class BindingCallback implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final int kind;
    public final ViewBinding binding;
    public final BaseFragment fragment;

    /**
     * Parameters come in the order fragment, binding, kind, unlike the field order.
     */
    public BindingCallback(BaseFragment fragment, ViewBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        switch (this.kind) {
            case 0:
                HlxSqAppFragment.onLoadMore((HlxSqAppFragment) this.fragment, (FragmentMusicTwoBinding) this.binding, layout);
                return;
            default:
                StickerFragment.loadMore((StickerFragment) this.fragment, (FragmentWallBinding) this.binding, layout);
                return;
        }
    }
}

/*
 * Routes a refresh layout's load-more event to one of two fragments' static load-more handlers,
 * chosen by the kind given at construction. The fragment and binding are stored untyped and cast
 * only when the event fires, so each must fit the handler for its kind or the cast throws
 * ClassCastException.
 */
package app.callback;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.fragment.AppListFragment;
import com.app.movie.fragment.MovieFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class FragmentBindingAction implements OnLoadMoreListener {
    public final int kind;
    public final ViewBinding binding;
    public final BaseFragment fragment;

    public FragmentBindingAction(BaseFragment fragment, ViewBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        // Kind 0 goes to AppListFragment; any other value, not just 1, goes to MovieFragment.
        switch (this.kind) {
            case 0:
                AppListFragment.runLoadMore((AppListFragment) this.fragment,
                        (FragmentAppListBinding) this.binding,
                        layout);
                break;
            default:
                MovieFragment.loadMore((MovieFragment) this.fragment,
                        (FragmentMovieBinding) this.binding,
                        layout);
                break;
        }

    }
}

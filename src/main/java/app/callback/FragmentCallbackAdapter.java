/*
 * One class fills three callback roles: a load-more listener for MovieSearchFragment, a refresh
 * listener for VxatAppFragment, and an ExoPlayer ListenerSet.Event that forwards metadata or a
 * video-size change to an AnalyticsCallback. target and binding are plain Objects fixed at
 * construction and cast on each call, so which method may be invoked depends on what was passed
 * in. kind matters only to invoke.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.lxkd6.databinding.FragmentVxatAppBinding;
import com.app.fragment.VxatAppFragment;
import com.app.movie.fragment.MovieSearchFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.google.android.exoplayer2.metadata.Metadata;

import analytics.AnalyticsCallback;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class FragmentCallbackAdapter implements OnRefreshListener,
        OnLoadMoreListener,
        ListenerSet.Event {
    /**
     * Read only by invoke, where 2 selects the metadata branch.
     */
    public final int kind;
    /**
     * For invoke this must be an AnalyticsCallback.EventInfo, for onLoadMore a
     * MovieSearchFragment, and for onRefresh a VxatAppFragment.
     */
    public final Object target;
    /**
     * For invoke this holds a Metadata when kind is 2 and a VideoSize otherwise; for the two
     * refresh-layout callbacks it holds a FragmentMovieBinding or a FragmentVxatAppBinding.
     */
    public final Object binding;

    @Override
    public final void invoke(Object callback) {
        // kind 2 forwards metadata. Any other kind needs binding to be a VideoSize and calls
        // onVideoSizeChanged before notifyChanged.
        switch (kind) {
            case 2:
                ((AnalyticsCallback) callback).onMetadata(
                        (AnalyticsCallback.EventInfo)
                                target,
                        (Metadata) binding);
                break;
            default:
                AnalyticsCallback.EventInfo helper =
                        (AnalyticsCallback.EventInfo) target;
                VideoSize context =
                        (VideoSize)
                                binding;

                AnalyticsCallback adapter =
                        (AnalyticsCallback) callback;
                adapter.onVideoSizeChanged(helper, context);

                int width = context.width;
                adapter.notifyChanged();

                break;
        }

    }

    public FragmentCallbackAdapter(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        MovieSearchFragment.loadMore(
                (MovieSearchFragment) this.target,
                (FragmentMovieBinding) this.binding, layout);
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        VxatAppFragment.onRefresh((VxatAppFragment) this.target,
                (FragmentVxatAppBinding) this.binding,
                layout);
    }
}

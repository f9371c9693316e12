/*
 * Callback holder whose kind, fixed at construction with two untyped objects, selects what each
 * interface method does. As a ListenerSet event it either notifies a playback update or forwards a
 * source event with its media load data. As a load-more listener it passes the refresh layout to
 * one of two fragments' loadMore helpers. Both methods read the same kind value, so the objects
 * must match the kind for whichever method is called.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentPlaylistBinding;
import com.app.fragment.HlxAppFragment;
import com.app.music.fragment.PlayListFragment;

import events.PlaybackListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FragmentActions
        implements OnLoadMoreListener, ListenerSet.Event {

    public final int kind;

    public final Object target;

    public final Object extra;

    /**
     * ListenerSet calls invoke once per registered listener, so every listener gets the same
     * details and event objects.
     */
    @Override
    public final void invoke(final Object listener) {
        // Kind 2 ignores target and extra. Any other kind needs target to be a Details and extra
        // to be a MediaLoadData.
        switch (this.kind) {
            case 2:
                ((PlaybackListener) listener).onPlaybackUpdate();
                return;
            default: {
                PlaybackListener.Details details = (PlaybackListener.Details) this.target;
                MediaLoadData event = (MediaLoadData) this.extra;
                ((PlaybackListener) listener).onSourceEvent(details, event);
                return;
            }
        }
    }

    public FragmentActions(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onLoadMore(RefreshLayout host) {
        switch (this.kind) {
            // Kind 0 pages the HlxAppFragment list and every other kind pages PlayListFragment,
            // with host passed through unchanged.
            case 0:
                HlxAppFragment fragment = (HlxAppFragment) this.target;
                FragmentMusicTwoBinding binding = (FragmentMusicTwoBinding) this.extra;
                HlxAppFragment.loadMore(fragment, binding, host);
                break;
            default:
                PlayListFragment listFragment = (PlayListFragment) this.target;
                FragmentPlaylistBinding listBinding = (FragmentPlaylistBinding) this.extra;
                PlayListFragment.loadMore(listFragment, listBinding, host);
        }
    }
}

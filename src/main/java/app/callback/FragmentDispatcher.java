/*
 * Callback holder used either as a ListenerSet event or as a load-more listener. The event path
 * ignores kind and both objects and always notifies a playback refresh. The load-more path uses
 * kind to choose between the game list and the music list fragment, casting target and extra to
 * that fragment and its binding.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.lxkd6.databinding.FragmentMusicOneBinding;
import com.app.fragment.GameFragment;
import com.app.fragment.MusicOneFragment;

import events.PlaybackListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FragmentDispatcher implements OnLoadMoreListener, ListenerSet.Event {

    public final int kind;

    public final Object target;

    public final Object extra;

    @Override
    public final void invoke(final Object listener) {
        ((PlaybackListener) listener).onPlaybackRefresh();
    }

    public FragmentDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onLoadMore(RefreshLayout host) {
        switch (this.kind) {
            // Kind 0 loads more games, and every other kind, including negative values, loads more
            // of the music list.
            case 0:
                GameFragment fragment = (GameFragment) this.target;
                FragmentMovieBinding binding = (FragmentMovieBinding) this.extra;
                GameFragment.loadMore(fragment, binding, host);
                break;
            default:
                MusicOneFragment musicFragment = (MusicOneFragment) this.target;
                FragmentMusicOneBinding musicBinding = (FragmentMusicOneBinding) this.extra;
                MusicOneFragment.loadMoreList(musicFragment, musicBinding, host);
        }
    }
}

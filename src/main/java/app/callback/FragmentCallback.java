/*
 * Adapts one object to two listener interfaces. As a pull-to-refresh listener, it forwards the
 * refresh to a fragment's static refresh helper, chosen by kind. As a listener-set event, it hands
 * a page listener and a page state to the web view it receives. What target and payload must be
 * depends on which interface is called, and the casts throw ClassCastException when the stored
 * pair does not match that role.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.lxkd6.databinding.FragmentMusicOneBinding;
import com.app.fragment.GameFragment;
import com.app.fragment.MusicOneFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import source.PageState;

import com.google.android.exoplayer2.util.ListenerSet;

import web.AppWebView;

/**
 * 刷新回调与选择回调的通用实现。
 * <ul>
 *   <li>onRefresh → kind 0: GameFragment；其它：MusicOneFragment</li>
 *   <li>invoke → 把 target 与 payload 交给 AppWebView.loadPage</li>
 * </ul>
 */
public final class FragmentCallback implements OnRefreshListener, ListenerSet.Event {

    /** 片段标识码 */
    public final int kind;
    /**
     * Cast according to the role: a GameFragment or MusicOneFragment in onRefresh, an
     * AppWebView.PageListener in invoke.
     */
    public final Object target;
    /** 附加参数 */
    public final Object payload;

    public FragmentCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Only 0 selects GameFragment; any other value, negatives included, takes the
        // MusicOneFragment path.
        switch (kind) {
            case 0: { // GameFragment 刷新
                GameFragment fragment = (GameFragment) target;
                FragmentMovieBinding binding = (FragmentMovieBinding) payload;
                GameFragment.restartRefresh(fragment, binding, layout);
                break;
            }
            default: { // MusicOneFragment 刷新列表
                MusicOneFragment fragment = (MusicOneFragment) target;
                FragmentMusicOneBinding binding = (FragmentMusicOneBinding) payload;
                MusicOneFragment.refreshList(fragment, binding, layout);
                break;
            }
        }
    }

    @Override
    public void invoke(Object view) {
        // invoke ignores kind; the argument is the element ListenerSet passes in, and here it must
        // be an AppWebView.
        AppWebView.PageListener pageListener = (AppWebView.PageListener) target;
        PageState state = (PageState) payload;
        AppWebView webView = (AppWebView) view;
        webView.loadPage(pageListener, state);
    }
}

/*
 * Binds a target and a binding into one instance usable as a page listener, a refresh listener, or
 * a listener-set event. onRefresh forwards to MusicTwoFragment.initRefresh. test hands the
 * received HTML to HcWallFragment.processHtml and returns its result. invoke registers the target
 * as a page listener on the given web view and then loads it. Each method casts the two fields to
 * the types its role needs, so calling one whose role does not match the stored types throws
 * ClassCastException.
 */
package app.callback;

import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.app.fragment.HcWallFragment;
import com.app.fragment.MusicTwoFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import com.google.android.exoplayer2.util.ListenerSet;

import web.AppWebView;

/**
 * 共用型回调：持有 target 与 binding，
 * 同时实现输入监听、刷新回调、选择回调三个函数接口。
 */
public final class WallCallback
        implements AppWebView.PageListener, OnRefreshListener, ListenerSet.Event {

    public final Object target;
    public final Object binding;

    public WallCallback(Object target, Object binding) {
        this.target = target;
        this.binding = binding;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        MusicTwoFragment fragment = (MusicTwoFragment) target;
        FragmentMusicTwoBinding bindingRef = (FragmentMusicTwoBinding) binding;
        MusicTwoFragment.initRefresh(fragment, bindingRef, layout);
    }

    @Override
    public boolean test(String html) {
        HcWallFragment fragment = (HcWallFragment) target;
        FragmentWallBinding bindingRef = (FragmentWallBinding) binding;
        // The boolean comes straight from processHtml.
        return HcWallFragment.processHtml(fragment, bindingRef, html);
    }

    @Override
    public void invoke(Object view) {
        AppWebView.PageListener pageListener = (AppWebView.PageListener) target;
        AppWebView webView = (AppWebView) view;
        // The listener is added before load(), so it is already registered when loading begins.
        webView.addPageListener(pageListener);
        webView.load();
    }
}

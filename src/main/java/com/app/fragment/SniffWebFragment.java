/*
 * Hosts the page to be scanned in an AgentWeb view that loads the URL given to the constructor. It
 * wires in SniffWebChromeClient and a SniffWebViewClient bound to this fragment, so page and
 * resource events reach it. The image, video and audio lists live here and are reached through
 * static getters, and the web view client clears them at each page start.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentActivity;

import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import util.AppUtils;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    private String url;
    /**
     * Public so other classes can reach the web view and its controls.
     */
    public com.just.agentweb.AgentWeb mAgentWeb;
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    @Override
    public void lazyLoad() {
    }

    public SniffWebFragment(String url) {
        this.url = url;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        // Links stay inside this view, because opening other pages is disallowed and unknown URL
        // schemes are intercepted. Loading starts with go(url).
        mAgentWeb = AgentWeb
                .with(context)
                .setAgentWebParent(
                        binding.getRoot(),
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(AppUtils.resolveColor(context, R.attr.colorPrimary, R.color.colorPrimary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        // Turns off the overscroll glow and stretch.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        
    }
    
    /**
     * Field initialisers run during construction, so both clients exist before onInitView reads
     * them.
     */
    private final WebChromeClient mWebChromeClient = new SniffWebChromeClient();
    private final WebViewClient mWebViewClient = new SniffWebViewClient(this);
    
    /**
     * Returns the fragment's own list rather than a copy, so clearing it empties this fragment's
     * data.
     */
    public static ArrayList getVideoList(SniffWebFragment instance) {
        return instance.videoList;
    }

    public static ArrayList getImageList(SniffWebFragment instance) {
        return instance.imageList;
    }

    public static ArrayList getAudioList(SniffWebFragment instance) {
        return instance.audioList;
    }

}

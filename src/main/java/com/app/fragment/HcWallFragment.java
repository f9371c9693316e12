/*
 * Shows a keyword search as a two-column staggered grid that is built from HTML loaded by an
 * off-screen WebView. A refresh resets the page to 1 and loads a URL made from the keyword and
 * page number; the WebView's HTML callback passes the page source to processHtml, which splits it
 * into entries and rebuilds the adapter. A new WebView is created each time the view is created
 * and destroyed with the view, and the keyword is carried in the arguments so a recreated fragment
 * gets it back.
 */
package com.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.MultiCallbackListener;
import com.app.lxkd6.adapter.HcWallAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.WallCallback;
import web.AppWebView;
import json.DataException;
import util.AppUtils;

/**
 * 使用WebView加载，然后提取源码中便于转为List的信息
 * 数据存放在ArrayList里，存放HashMap数据
 * 从ArrayList里面提取数据，适配RecyclerView
 */

@SuppressWarnings("ALL")
public class HcWallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Created in onInitView and destroyed in onDestroyView, so it lives exactly as long as the
     * fragment's view.
     */
    private AppWebView webView;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String keyword;
    private int page=1;
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Saves the keyword in the arguments under "string" as well as in the field, because a
     * fragment recreated through the no-argument constructor gets it back only in onCreate.
     */
    public HcWallFragment(String keyword){
        this.keyword=keyword;
        Bundle bundle = new Bundle();
        bundle.putString("string", keyword);
        setArguments(bundle);
    }

    public HcWallFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keyword again from the arguments, which the no-argument constructor does not
        // set.
        keyword = getArguments().getString("string");
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh listener registered in onInitView, so the first load waits until the
        // fragment becomes visible.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity context) {
        webView=new AppWebView(this.context);
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new MultiCallbackListener(2, this));
        // Sends the HTML the WebView loads on to this fragment together with the current binding.
        webView.setHtmlCallback(new WallCallback(this,binding));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
    }

    private void reloadFirst(RefreshLayout refreshLayout) {
        page=1;
        // The URL is three decoded pieces with the keyword and the page number between them.
        webView.loadUrl(stringDecrypt("",46)+ this.keyword +stringDecrypt("",46)+page+stringDecrypt("",46));
    }

    //解码混淆过的字符串
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int value = (("".indexOf(chars[pos]) << 4) | ("".indexOf(chars[pos + 1])));
                bytes[i] = (byte) value;
            }
            byte key = (byte) (seed ^ 0xe);
            bytes[0] = (byte) (bytes[0] ^ 0x22);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public static void onItemClick(View _view, HashMap item, int position) {
    }
    public static void reloadPage(HcWallFragment instance, RefreshLayout refreshLayout){
        instance.reloadFirst(refreshLayout);
    }
    public static boolean processHtml(HcWallFragment instance, FragmentWallBinding binding, String html){
        return instance.processHtmlResult(binding, html);
    }

    /**
     * Null or empty HTML ends the refresh as failed and nothing else happens. Otherwise listmap is
     * rebuilt from scratch, and each entry gives a map with three fields cut out between markers.
     * The method returns true in every case.
     */
    private boolean processHtmlResult(FragmentWallBinding binding, String html) {
        if (TextUtils.isEmpty(html)) {
            binding.srl.finishRefresh(false);
        } else {
            binding.srl.finishRefresh(true);
            try {
                listmap.clear();
                String entries[] = AppUtils.between(html, stringDecrypt("",46), "").split(stringDecrypt("",46));

                if (entries.length != 0) {
                    for (String list : entries) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(stringDecrypt("",46), AppUtils.between(list, stringDecrypt("",46), stringDecrypt("",46)));
                        map.put(stringDecrypt("",46), AppUtils.between(list, stringDecrypt("",46), stringDecrypt("",46)));
                        map.put(stringDecrypt("",46), AppUtils.between(list, stringDecrypt("",46), stringDecrypt("",46)));
                        listmap.add(map);
                    }
                }
                // Animates the grid's change of content, because the adapter and layout manager
                // are replaced on every load rather than updated.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                BaseAdapter adapter = new HcWallAdapter(listmap);

                adapter.setOnItemClickListener((view, position, data) -> onItemClick(view, (HashMap) data, position));
                StaggeredGridLayoutManager rvLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // With GAP_HANDLING_NONE the grid does not move items between its two columns to
                // close gaps.
                rvLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                binding.rv.setLayoutManager(rvLayoutManager);
                binding.rv.setItemAnimator(new DefaultItemAnimator());
                binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
                // A parse error reports the refresh as failed and leaves the previous adapter in
                // place.
                binding.srl.finishRefresh(false);
            }
        }
        return true;
    }
}

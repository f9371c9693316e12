/*
 * Shows a paged list of entries fetched over HTTP inside a pull-to-refresh list. A pull-down
 * resets the page counter to 1 and requests the first page, whose HTML is handed to a background
 * task; a pull-up increments the counter, requests that page and parses it here into maps appended
 * to the accumulated list. Both requests build their URL by putting the page number into the url
 * argument and adding two fixed query parameters. Static bridge methods give listener and task
 * classes, which receive the fragment explicitly, access to the private loaders and lists, and
 * three decoders turn encoded literals into the URL pieces, markers and map keys.
 */
package com.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.main.DataLoadTask;
import com.app.main.UiTaskRunnable;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.FragmentCallback;
import app.callback.FragmentDispatcher;
import app.callback.LoadListTask;
import app.callback.PlayerControlClickListener;
import http.HttpGetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import static util.AppUtils.between;
import util.ResponseCallback;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {


    /**
     * URL template read from the fragment arguments; a placeholder in it is replaced by the
     * current page number on every request.
     */
    private String url;

    /**
     * One-based number of the page last requested; restart sets it back to 1, and a failed
     * load-more rolls it back.
     */
    private int page = 1;

    /**
     * Every row loaded so far; each load-more appends to it rather than replacing it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Rows parsed from the most recent load-more page only; it is cleared at the start of each
     * parse before being appended to listmap.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity context) {
        // Keeps up to 9999 off-screen item views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            url = getArguments().getString(GameFragment.stringDecrypt("", 72));
        }
        //设置下拉刷新
        binding.srl.setOnRefreshListener(new FragmentCallback(0, this, binding));
        //设置上拉加载
        binding.srl.setOnLoadMoreListener(new FragmentDispatcher(0, this, binding));

        // With a zero delay the refresh starts at once and fires the refresh listener registered
        // above, so the first page loads without a user gesture.
        binding.srl.autoRefresh(0);
    }

    /**
     * Resets paging and starts a DataLoadTask on a new single-thread executor, passing that
     * executor along with mode 1.
     */
    private void restart(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        page = 1;
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new DataLoadTask(this, binding, executor, 1));

    }

    private void loadNextPage(FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        // The counter is raised before the request so the URL holds the next page; onError lowers
        // it again so a retry asks for the same page.
        page++;
        //请求网络获取数据

        HttpGetRequest req = new HttpGetRequest();
        req.url = url.replace(GameFragment.stringDecrypt("", 72), String.valueOf(page));
        req.addParam(GameFragment.stringDecrypt("", 72), GameFragment.stringDecrypt("", 72));
        req.addParam(GameFragment.stringDecrypt("", 72), GameFragment.stringDecrypt("", 72));
        req.build().enqueue(new NextPageCallback(binding));
    }

    public class NextPageCallback extends ResponseCallback {
        public final GameFragment outer = GameFragment.this;
        public final FragmentMovieBinding binding;

        public NextPageCallback(FragmentMovieBinding binding) {
            super(1);
            this.binding = binding;
        }

            /**
             * Runs when the page response arrives: it parses the HTML into rows, appends them to
             * listmap and posts UiTaskRunnable mode 1 to the UI thread to show them.
             */
            @Override
            public void onSuccess(int code, Object o) {
                String html = (String) o;

                // The load-more indicator is closed as successful before parsing, so a parse
                // failure is reported only through the Snackbar below.
                binding.getRoot().finishLoadMore(true);
                try {
                    morelistmap.clear();
                    String data_title="";

                    // Narrows the HTML in two steps, first to the main block and then to the list
                    // inside it, before splitting it into one string per entry.
                    String data_main=between(html,GameFragment.decodeText(""),GameFragment.decodeText(""));
                    String data_list=between(data_main,GameFragment.decodeText(""),GameFragment.decodeText(""));

                    String[] data_array=data_list.split(GameFragment.decodeText(""));

                    for (String list:data_array){
                        HashMap<String,Object> map=new HashMap<>();
                        // Each entry gives a map with three keys: one taken straight from the
                        // entry, and two taken from its title fragment, one of them with a text
                        // replacement applied.
                        map.put(GameFragment.decodeText(""),between(list,GameFragment.decodeText(""),GameFragment.decodeText("")));
                        data_title=between(list,GameFragment.decodeText(""),GameFragment.decodeText(""));
                        map.put(GameFragment.decodeText(""),between(data_title,GameFragment.decodeText(""),GameFragment.decodeText("")).replace(GameFragment.decodeText(""),GameFragment.decodeText("")));
                        map.put(GameFragment.decodeText(""),between(data_title,GameFragment.decodeText(""),GameFragment.decodeText("")));

                        morelistmap.add(map);
                    }
                    listmap.addAll(morelistmap);
                    // The lists are filled on this callback's thread, and only the view update is
                    // handed to the UI thread.
                    context.runOnUiThread(new UiTaskRunnable(1, this, binding));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse error shows a long Snackbar whose action is a
                    // PlayerControlClickListener with mode 0.
                    Snackbar skbar = Snackbar.make(binding.getRoot(), GameFragment.decodeText(""), Snackbar.LENGTH_LONG);
                    skbar.setAction(GameFragment.decodeText(""), new PlayerControlClickListener(0));
                    skbar.show();
                }
            }

            @Override
            public void onError(Exception e) {
                page--;
                binding.getRoot().finishLoadMore(false);
            }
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
            byte key = (byte) (seed ^ 2);
            bytes[0] = (byte) (bytes[0] ^ 7);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Static bridges that run the private loaders for a caller holding only the fragment instance.
     */
    public static void loadMore(GameFragment instance, FragmentMovieBinding binding, RefreshLayout callback) {
        instance.loadNextPage(binding, callback);
    }


    public static void refreshList(GameFragment instance, FragmentMovieBinding binding, ExecutorService executor) {
        instance.loadFirstPage(binding, executor);
    }

    public static void restartRefresh(GameFragment instance, FragmentMovieBinding binding, RefreshLayout refreshLayout) {
        instance.restart(binding, refreshLayout);
    }

    /**
     * Sends the request for the current page; the executor is passed through so that the response
     * can be parsed off the callback thread.
     */
    private void loadFirstPage(FragmentMovieBinding binding, ExecutorService executor) {
        //请求网络获取数据

        HttpGetRequest req = new HttpGetRequest();
        req.url = url.replace(GameFragment.stringDecrypt("", 72), String.valueOf(page));
        req.addParam(GameFragment.stringDecrypt("", 72), GameFragment.stringDecrypt("", 72));
        req.addParam(GameFragment.stringDecrypt("", 72), GameFragment.stringDecrypt("", 72));
        req.build().enqueue(new FirstPageCallback(binding, executor));
    }

    public class FirstPageCallback extends ResponseCallback {
        public final GameFragment outer = GameFragment.this;
        public final FragmentMovieBinding binding;
        public final ExecutorService executor;

        public FirstPageCallback(FragmentMovieBinding binding, ExecutorService executor) {
            super(1);
            this.binding = binding;
            this.executor = executor;
        }

        /**
         * Both static helpers forward to decodeRefreshText, so they give the same result for the
         * same input.
         */
        public static String decodeText(String encoded) { return decodeRefreshText(encoded); }

        public static String decode(String encoded) { return decodeRefreshText(encoded); }

            @Override
            public void onSuccess(int code, Object o) {
                String html = (String) o;

                // Closes the refresh indicator, then runs LoadListTask on the supplied executor
                // with the raw HTML and the binding.
                binding.srl.finishRefresh(true);
                Runnable dataLoadTask = new LoadListTask(this, html, binding);
                executor.execute(dataLoadTask);
            }

            @Override
            public void onError(Exception e) {
                // Only the indicator is updated on failure; page and the lists are left as they
                // are.
                binding.srl.finishRefresh(false);
            }
    }


    /**
     * Return the fragment's live lists, so changes made by the caller show up in the fragment.
     */
    public static ArrayList getListmap(GameFragment instance) {
        return instance.listmap;
    }

    public static ArrayList getMoreListmap(GameFragment instance) {
        return instance.morelistmap;
    }

    //解码加载更多时用到的混淆字符串
    public static String decodeText(String encoded){
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int value = (("".indexOf(chars[pos]) << 4) | ("".indexOf(chars[pos + 1])));
                bytes[i] = (byte) value;
            }
            byte key = (byte) 47;
            bytes[0] = (byte) (bytes[0] ^ 0x6f);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //解码首页请求回调的混淆字符串
    private static String decodeRefreshText(String encoded){
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int value = (("".indexOf(chars[pos]) << 4) | ("".indexOf(chars[pos + 1])));
                bytes[i] = (byte) value;
            }
            byte key = (byte) 96;
            bytes[0] = (byte) (bytes[0] ^ 0x19);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}

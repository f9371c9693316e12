/*
 * Loads a paged list from a web page into shared fields. A load clears the lists, seeds listmap
 * with the app_top entries, fetches the page at url and scrapes eight form values and an optional
 * block of folder entries from its text. Those values are then posted to a URL built from the host
 * in url and a path found in the page, and AppListRefreshCallback handles the reply. Load-more
 * advances the page counter pg, fetches the same page again and reposts the stored values, rolling
 * pg back if that fails. Both callbacks work on the fragment's fields, and static accessors expose
 * those fields to other classes.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.main.RefreshListener;
import com.app.main.DialogClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import http.HttpPostRequest;
import http.HttpGetRequest;
import util.AppUtils;
import util.ResponseCallback;

/**
 * Binds to FragmentAppListBinding through BaseFragment. lazyLoad does nothing, so the first load
 * comes from the automatic refresh started in onInitView.
 */
public class AppListFragment extends BaseFragment<com.app.lxkd6.databinding.FragmentAppListBinding> {
    
    @Override public void lazyLoad() {}

    /**
     * Page fetched by both load paths, and the source of the host part of every POST URL.
     */
    private String url;
    /**
     * Stored and restored with the arguments, but only read back through getPosition and
     * getExtraData.
     */
    private int position;
    /**
     * Entries placed at the head of listmap on every load, before any scraped folder entries.
     */
    private ArrayList<HashMap<String, Object>> app_top;
    
    /**
     * Copies the arguments into a Bundle. When the system recreates the fragment through the
     * no-argument constructor, onCreate can then restore url, position and app_top, because that
     * constructor sets nothing itself.
     */
    public AppListFragment(String url, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.url = url;
        this.position = position;
        this.app_top = app_top;
        Bundle bundle = new Bundle();
        bundle.putString("str", url);
        bundle.putInt("position", position);
        bundle.putSerializable("app_top", app_top);
        setArguments(bundle);
    }
    
    public AppListFragment() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the arguments, so the Bundle values win over those set in the
        // constructor. The cast of the serializable list is unchecked.
        url = getArguments().getString("str");
        position = getArguments().getInt("position");
        app_top = (ArrayList<HashMap<String, Object>>) getArguments().getSerializable("app_top");
    }
    
    /**
     * Form values scraped from the first page and sent as POST parameters on every page request.
     * pg holds the page number as decimal text, which loadMore parses and increments.
     */
    private String lx, fid, uid, pg, rep, t, k, up;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * listmap is the combined list: app_top entries followed by folder entries. folder collects
     * the entries parsed from the page. list is cleared on each load and otherwise only reached
     * through accessors.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), folder = new ArrayList<>(), list = new ArrayList<>();
    
    /**
     * Only reached through the static accessors in this class.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    
    // Decodes an obfuscated string constant
    public static String stringDecrypt(String encryptedString, int baseKey) {
        try {
            // Each pair of input characters becomes one byte, built from the positions of the two
            // characters in the lookup string as the high and low nibble. byteCount rounds down,
            // so an odd trailing character is ignored.
            char[] chars = encryptedString.toCharArray();
            int byteCount = encryptedString.length() / 2;
            byte previous, current, key = (byte)( baseKey ^ 0x43 );
            byte[] byteArray = new byte[byteCount];
            
            for (int i = 0; i < byteCount; i++) {
                byteArray[i] = (byte)(("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            
            // Only the first byte is XORed with a fixed constant. Each later byte is XORed with
            // the previously decoded byte and with the key derived from baseKey, so the bytes must
            // be decoded strictly left to right.
            previous = (byte)( byteArray[0] ^ 0x57 );
            byteArray[0] = previous;
            
            for (int i = 1; i < byteCount; i++) {
                current = byteArray[i];
                previous = (byte)(previous ^ current ^ key);
                byteArray[i] = previous;
            }
            
            return new String(byteArray, "");
        } catch (Exception throwable) {
            throwable.printStackTrace();
            return "";
        }
    }
    
    @Override 
    public void onInitView(Bundle bundle, com.app.lxkd6.databinding.FragmentAppListBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(9999);
        
        // Refresh and load-more are wired to helper listeners that receive this fragment and the
        // binding, and the sx view gets a dialog click handler.
        binding.srl.setOnRefreshListener(new RefreshListener(1, AppListFragment.this, binding));
        binding.srl.setOnLoadMoreListener(new app.callback.FragmentBindingAction(this, binding, 0));
        binding.sx.setOnClickListener(new DialogClickListener(4, binding));
        // A zero delay starts a refresh as soon as the view is set up, so the first load needs no
        // gesture from the user.
        binding.srl.autoRefresh(0);
        
    }
    
    private void loadData(com.app.lxkd6.databinding.FragmentAppListBinding binding) {
        // Clearing all three lists first makes a reload replace earlier results instead of
        // appending to them. app_top is added first so its entries always lead listmap.
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(app_top);
        HttpGetRequest request = new HttpGetRequest();
        request.url = url;
        // Sends the WebView's default user agent as a header value. requireContext throws if the
        // fragment is no longer attached.
        request.addHeader(stringDecrypt("", 73), WebSettings.getDefaultUserAgent(requireContext()));
        request.build()
            .enqueue(new FirstPageCallback(binding));
    }

    /**
     * Handles the first-page reply: it scrapes the form state into the fragment and chains the
     * POST that fetches the list. It keeps the binding so that both failure paths can update the
     * views.
     */
    public class FirstPageCallback extends ResponseCallback {
        public final AppListFragment outer = AppListFragment.this;
        public final FragmentAppListBinding binding;

        public FirstPageCallback(FragmentAppListBinding binding) {
            super(1);
            this.binding = binding;
        }

                @Override
                public final void onSuccess(int i, Object resp) {
                    String formData = (String) resp;
                    AppListFragment fragment = AppListFragment.this;
                    try {
                        fragment.requireContext();
                        // Most values are searched only inside this section of the page, which
                        // limits the markers to a single region.
                        String section = AppUtils.between(formData, decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.lx = AppUtils.between(section, decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.fid = AppUtils.between(section, decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.uid = AppUtils.between(section, decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.requireContext();
                        // pg, t and k are found in two steps. A name read from the section, plus a
                        // suffix, becomes the start marker searched in the whole page, so the
                        // value is found wherever the page assigns that name.
                        fragment.pg = AppUtils.between(formData, AppUtils.between(section, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.rep = AppUtils.between(section, decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.requireContext();
                        fragment.t = AppUtils.between(formData, AppUtils.between(section, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.requireContext();
                        fragment.k = AppUtils.between(formData, AppUtils.between(section, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                        fragment.requireContext();
                        fragment.up = AppUtils.between(section, decodeString(""), decodeString(""));
                        // Folder parsing has its own try block. A malformed folder block only
                        // loses the folder entries, and the POST below is still sent.
                        try {
                            if (formData.contains(decodeString(""))) {
                                String substring = AppUtils.between(formData, decodeString(""), "");
                                // Everything after the marker is split into one chunk per folder
                                // entry. The result has length zero only when that text holds
                                // nothing but separators.
                                String[] split = substring.split(decodeString(""));
                                if (split.length != 0) {
                                    for (String title : split) {
                                        HashMap<String, Object> item = new HashMap<>();
                                        // Each entry gets three values cut from its chunk, plus a
                                        // fourth key whose value is the same fixed text for every
                                        // folder entry.
                                        item.put(decodeString(""), AppUtils.between(title, decodeString(""), decodeString("")));
                                        item.put(decodeString(""), AppUtils.between(title, decodeString(""), decodeString("")));
                                        item.put(decodeString(""), AppUtils.between(title, decodeString(""), decodeString("")));
                                        item.put(decodeString(""), decodeString(""));
                                        fragment.folder.add(item);
                                    }
                                    // The folder entries are appended once after the loop, so they
                                    // follow the app_top entries in page order.
                                    fragment.listmap.addAll(fragment.folder);
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        HttpPostRequest request = new HttpPostRequest();
                        fragment.requireContext();
                        // POST URL = fixed prefix + host part cut from url + separator + path read
                        // from the page section.
                        request.url = decodeString("") + 
                                           AppUtils.between(fragment.url, decodeString(""), decodeString("")) + decodeString("") +
                                           AppUtils.between(section, decodeString(""), decodeString(""));
                        request.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(fragment.context));
                        // The eight values go out in the fixed order lx, fid, uid, pg, rep, t, k,
                        // up. NextPageCallback sends the same set, so values changed through the
                        // setters reach later page requests.
                        request.addParam(decodeString(""), fragment.lx);
                        request.addParam(decodeString(""), fragment.fid);
                        request.addParam(decodeString(""), fragment.uid);
                        request.addParam(decodeString(""), fragment.pg);
                        request.addParam(decodeString(""), fragment.rep);
                        request.addParam(decodeString(""), fragment.t);
                        request.addParam(decodeString(""), fragment.k);
                        request.addParam(decodeString(""), fragment.up);
                        request.build().enqueue(new AppListRefreshCallback(this));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Any failure while scraping or building the request shows the load-error
                        // state. The runnable is posted to the UI thread because view changes must
                        // run there.
                        AppListFragment.this.context.runOnUiThread(new com.app.main.LoadErrorRunnable(1, binding));
                    }
                }
    
                /**
                 * Uses the same pair-to-byte and chained-XOR scheme as stringDecrypt, but with its
                 * own fixed constants for the first byte and the chain. Any exception returns an
                 * empty string.
                 */
                public static String decodeString(String encodedString) {
                    try {
                        int byteLength = encodedString.length() / 2;
                        char[] chars = encodedString.toCharArray();
                        byte[] byteArray = new byte[byteLength];
                        byte currentByte;
                        for (int i = 0; i < byteLength; i++) {
                            byteArray[i] = (byte)((("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1])));
                        }
                        byte secondXorKey = (byte)( 0x6d ^ (byteArray[0] & 0xFF) );
                        byteArray[0] = secondXorKey;
                        for (int i = 1; i < byteLength; i++) {
                            currentByte = byteArray[i];
                            secondXorKey = (byte)(secondXorKey ^ currentByte ^ 57);
                            byteArray[i] = secondXorKey;
                        }
                        return new String(byteArray, "");
                    } catch (Exception throwable) {
                        throwable.printStackTrace();
                        return "";
                    }
                }
    
                @Override
                public final void onError(Exception exception) {
                    // A network failure shows the same error state as a parsing failure.
                    AppListFragment.this.context.runOnUiThread(new com.app.main.LoadErrorRunnable(1, binding));
                }
    }
    
    private void loadMore(com.app.lxkd6.databinding.FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // pg is advanced before the request, so NextPageCallback posts the next number: "1"
            // becomes "2". If pg is null or not numeric, parseInt throws, no request is made, and
            // load-more finishes as failed.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            HttpGetRequest request = new HttpGetRequest();
            // The page is fetched again because the POST path comes from its section. The other
            // form values are not scraped again.
            request.url = url;
            request.addHeader(stringDecrypt("", 73), WebSettings.getDefaultUserAgent(requireContext()));
            request.build()
                .enqueue(new NextPageCallback(binding));
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    /**
     * Handles a load-more reply: it rebuilds the POST URL from the refetched page and requests the
     * page number now held in pg.
     */
    public class NextPageCallback extends ResponseCallback {
        public final AppListFragment outer = AppListFragment.this;
        public final FragmentAppListBinding binding;

        public NextPageCallback(FragmentAppListBinding binding) {
            super(1);
            this.binding = binding;
        }

                    @Override
                    @SuppressLint("NewApi")
                    public final void onSuccess(int i, Object resp) {
                        String formData = (String) resp;
                        AppListFragment fragment = AppListFragment.this;
                        try {
                            fragment.requireContext();
                            // Only the section is parsed here, to get the path. All eight
                            // parameters come from the fields set by the first page or by the
                            // setters.
                            String section = AppUtils.between(formData, decodeString(""), decodeString(""));
                            HttpPostRequest request = new HttpPostRequest();
                            String host = AppUtils.between(fragment.url, decodeString(""), decodeString(""));
                            request.url = decodeString("") + host + decodeString("") +
                                           AppUtils.between(section, decodeString(""), decodeString(""));
                            request.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(fragment.context));
                            request.addParam(decodeString(""), fragment.lx);
                            request.addParam(decodeString(""), fragment.fid);
                            request.addParam(decodeString(""), fragment.uid);
                            request.addParam(decodeString(""), fragment.pg);
                            request.addParam(decodeString(""), fragment.rep);
                            request.addParam(decodeString(""), fragment.t);
                            request.addParam(decodeString(""), fragment.k);
                            request.addParam(decodeString(""), fragment.up);
                            // AppListPageCallback handles the reply, unlike the first page, which
                            // uses AppListRefreshCallback.
                            request.build().enqueue(new AppListPageCallback(this));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // On failure pg is rolled back, for example from "2" to "1", so the
                            // next load-more asks for the same page again.
                            fragment.pg = String.valueOf(Integer.parseInt(fragment.pg) - 1);
                            binding.srl.finishLoadMore(false);
                        }
                    }
        
                    /**
                     * Same decoding scheme as in FirstPageCallback but with different constants,
                     * so strings encoded for one callback do not decode in the other.
                     */
                    public static String decodeString(String encodedString) {
                        try {
                            int byteLength = encodedString.length() / 2;
                            char[] chars = encodedString.toCharArray();
                            byte[] byteArray = new byte[byteLength];
                            byte currentByte;
                            for (int i = 0; i < byteLength; i++) {
                                byteArray[i] = (byte)((("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1])));
                            }
                            byte secondXorKey = (byte)( 0x57 ^ (byteArray[0] & 0xFF) );
                            byteArray[0] = secondXorKey;
                            for (int i = 1; i < byteLength; i++) {
                                currentByte = byteArray[i];
                                secondXorKey = (byte)(secondXorKey ^ currentByte ^ 103);
                                byteArray[i] = secondXorKey;
                            }
                            return new String(byteArray, "");
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                            return "";
                        }
                    }
                    
                    @Override
                    public final void onError(Exception exception) {
                        // The network-error path applies the same pg rollback as a failed parse
                        // and marks the load-more as failed.
                        outer.pg = String.valueOf(Integer.parseInt(outer.pg) - 1);
                        binding.srl.finishLoadMore(false);
                    }
                    
    }
    
    private void refreshList(com.app.lxkd6.databinding.FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        // Runs loadData off the caller's thread on a new single-thread executor. Calling shutdown
        // right after execute still lets the queued task finish, and the thread then ends. Each
        // refresh creates its own executor.
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        executor
            .execute(() -> runLoadData(this, binding));
        executor.shutdown();
    }
    
    private static void hideLayout(com.app.lxkd6.databinding.FragmentAppListBinding binding, View view) {
        // Hides the layout, then starts a refresh with the library's default delay, which reloads
        // the list.
        binding.layout.setVisibility(View.GONE);
        binding.srl.autoRefresh();
    }
    
    // Static entry points used by the listener and callback classes
    public static void runLoadData(AppListFragment fragment, FragmentAppListBinding binding) {
        fragment.loadData(binding);
    }
    
    public static void runRefreshList(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout layout) {
        fragment.refreshList(binding, layout);
    }
    
    public static void runLoadMore(AppListFragment fragment, FragmentAppListBinding binding,
            RefreshLayout refreshLayout) {
        fragment.loadMore(binding, refreshLayout);
    }
    
    public static void runHideLayout(FragmentAppListBinding binding, View view) {
        hideLayout(binding, view);
    }
    
    /**
     * The getters return the live field objects, so a list from getListmap or getFolder is the
     * same one that loadData clears.
     */
    public static String getFid(AppListFragment fragment) {
        return fragment.fid;
    }
    
    public static String getUp(AppListFragment fragment) {
        return fragment.up;
    }
    
    public static void setT(AppListFragment fragment, String t) {
        fragment.t = t;
    }
    
    public static void setUid(AppListFragment fragment, String uid) {
        fragment.uid = uid;
    }
    
    /**
     * Setters replace the field reference, so later loads and callbacks work on the object passed
     * in.
     */
    public static void setMap1(AppListFragment fragment, HashMap map1) {
        fragment.map1 = map1;
    }
    
    public static String getUid(AppListFragment fragment) {
        return fragment.uid;
    }
    
    public static ArrayList getListmap1(AppListFragment fragment) {
        return fragment.listmap1;
    }
    
    public static ArrayList getList(AppListFragment fragment) {
        return fragment.list;
    }
    
    public static HashMap getMap1(AppListFragment fragment) {
        return fragment.map1;
    }
    
    public static void setUp(AppListFragment fragment, String up) {
        fragment.up = up;
    }
    
    public static void setK(AppListFragment fragment, String k) {
        fragment.k = k;
    }
    
    public static void setRep(AppListFragment fragment, String rep) {
        fragment.rep = rep;
    }
    
    public static ArrayList getFolder(AppListFragment fragment) {
        return fragment.folder;
    }
    
    public static HashMap getMap(AppListFragment fragment) {
        return fragment.map;
    }
    
    /**
     * After setList, loadData clears the list passed in here, not the previous one.
     */
    public static void setList(AppListFragment fragment, ArrayList list) {
        fragment.list = list;
    }
    
    public static void setListmap1(AppListFragment fragment, ArrayList listmap1) {
        fragment.listmap1 = listmap1;
    }
    
    public static String getPg(AppListFragment fragment) {
        return fragment.pg;
    }
    
    public static String getRep(AppListFragment fragment) {
        return fragment.rep;
    }
    
    /**
     * pg must parse as an integer, or the next loadMore fails at once.
     */
    public static void setPg(AppListFragment fragment, String pg) {
        fragment.pg = pg;
    }
    
    public static String getLx(AppListFragment fragment) {
        return fragment.lx;
    }
    
    public static void setMap(AppListFragment fragment, HashMap map) {
        fragment.map = map;
    }
    
    public static String getUrl(AppListFragment fragment) {
        return fragment.url;
    }

    /**
     * Returns the same field as getUrl.
     */
    public static String getSource(AppListFragment fragment) { return fragment.url; }

    /**
     * Returns the same field as getPosition.
     */
    public static int getExtraData(AppListFragment fragment) { return fragment.position; }

    /**
     * Returns the same list as getList.
     */
    public static ArrayList getItemData(AppListFragment fragment) { return fragment.list; }
    
    public static void setFid(AppListFragment fragment, String fid) {
        fragment.fid = fid;
    }
    
    public static String getT(AppListFragment fragment) {
        return fragment.t;
    }
    
    public static void setLx(AppListFragment fragment, String lx) {
        fragment.lx = lx;
    }
    
    public static String getK(AppListFragment fragment) {
        return fragment.k;
    }
    
    public static int getPosition(AppListFragment fragment) {
        return fragment.position;
    }
    
    public static ArrayList getListmap(AppListFragment fragment) {
        return fragment.listmap;
    }
    
}

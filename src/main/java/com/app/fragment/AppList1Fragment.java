/*
 * Shows one paged list for a source chosen from urls. A refresh GETs the source page, scrapes form
 * values and folder rows from it, then POSTs those values to a URL built from the source address
 * and the page. Load-more advances pg, fetches the same page again and repeats the POST for the
 * next page. Both callback classes and the static accessors share the scraped values held in
 * fields, so a refresh must succeed before load-more, which parses pg and reuses the stored
 * values. A failed first load moves strposition to the next source, wrapping to zero, and a dialog
 * lets the user pick the source by hand.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentAppListBinding;
import com.app.main.MultiActionListener;
import com.app.main.SwitchClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import http.HttpPostRequest;
import http.HttpGetRequest;
import util.ResponseCallback;
import util.AppUtils;

/**
 * Takes its source URLs, a position and leading rows through the argument constructor, which
 * copies them into the arguments bundle so onCreate can restore them when the system recreates the
 * fragment with the empty constructor.
 */
public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Form values that FirstPageCallback scrapes from the first page and both callbacks send as
     * POST parameters; each stays null until a first load extracts it.
     */
    private String lx;
    private String fid;
    private String uid;
    /**
     * Page number kept as a decimal string: load-more parses and increments it before requesting,
     * and a failed request decrements it again, so a retry asks for the same page.
     */
    private String pg;
    private String rep;
    private String t;
    private String k;
    private String up;
    /**
     * Index into urls of the source in use; a failed first load advances it and wraps it to zero,
     * and the choice dialog sets it directly.
     */
    private int strposition=0;
    private HashMap<String, Object> map=new HashMap();
    /**
     * Rows for the list: cleared on each refresh, then refilled with app_top first and parsed
     * folder rows after them.
     */
    private ArrayList<HashMap<String, Object>> listmap=new ArrayList<>();
    /**
     * Folder rows parsed from the current first page, also appended to listmap.
     */
    private ArrayList<HashMap<String, Object>> folder=new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list=new ArrayList<>();
    private ArrayList<HashMap<String, Object>> app_top=new ArrayList<>();
    private HashMap<String, Object> map1=new HashMap();
    private ArrayList<HashMap<String, Object>> listmap1=new ArrayList<>();
    /**
     * Candidate source URLs, restored from the arguments in onCreate.
     */
    private ArrayList<String> urls;

    /**
     * Index of this fragment's entry in FirstActivity.lanzou, used in onInitView for the gdtz
     * text.
     */
    private int position;


    /**
     * Load-more step: moves pg forward and re-fetches the current source page, because
     * NextPageCallback needs its parsed section to build the POST URL. For example, pg "1" becomes
     * "2" before the request. If pg was never set or is not a number, parseInt throws
     * NumberFormatException, and the load-more ends as failed with pg unchanged.
     */
    private void refreshOnBinding(FragmentAppListBinding binding, RefreshLayout callback) {
        try {
            pg=String.valueOf(Integer.parseInt(pg)+1);

            HttpGetRequest request = new HttpGetRequest();
            request.url = urls.get(strposition);
            // Sends the device's default WebView user agent string as a request header.
            request.addHeader(stringDecrypt("",'~'), WebSettings.getDefaultUserAgent(requireContext()));
            request.build().enqueue(new NextPageCallback(binding));
        }catch (NumberFormatException e){
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    /**
     * Handles the re-fetched source page for load-more. It reuses the values stored by the last
     * first load, except pg, which refreshOnBinding has already advanced.
     */
    public class NextPageCallback extends ResponseCallback {
        public final AppList1Fragment outer = AppList1Fragment.this;
        public final FragmentAppListBinding binding;

        public NextPageCallback(FragmentAppListBinding binding) {
            super(1);
            this.binding = binding;
        }

                @SuppressLint("NewApi")
                @Override
                public final void onSuccess(int type, Object data) {
                    String page = (String) data;

                    try {
                        // fails fast when the fragment is detached
                        requireContext();
                        // The section is the part of the page between two markers; the POST path
                        // below is cut from inside it.
                        String section =
                                AppUtils.between(page, decodeText(""),
                                        decodeText(""));

                        HttpPostRequest request =
                                new HttpPostRequest();
                        // The POST URL joins, in this order, a constant prefix, a piece cut from
                        // the current source URL, a constant separator, and a path cut from the
                        // section.
                        request.url = decodeText("")
                                +
                                AppUtils.between(urls.get(strposition), decodeText(""),
                                        decodeText(""))
                                +
                                decodeText("")+
                                AppUtils.between(section, decodeText(""),
                                        decodeText(""));

                        request.addHeader(decodeText(""),
                                WebSettings.getDefaultUserAgent(context)
                        );
                        // Parameters are added in a fixed order from the fields the first load
                        // filled; pg carries the page number already incremented for this
                        // load-more.
                        request.addParam(decodeText(""),
                                getLx(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getFid(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getUid(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getPg(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getRep(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getT(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getK(AppList1Fragment.this));
                        request.addParam(decodeText(""),
                                getUp(AppList1Fragment.this));
                        // AppList1PageCallback receives this callback, which gives it the binding
                        // and the fragment through its public fields.
                        request.build().enqueue(new AppList1PageCallback(this));

                    } catch (Exception e) {
                        // Any failure here, including a detached fragment, rolls pg back by one so
                        // the next load-more retries the same page.
                        e.printStackTrace();
                        pg=String.valueOf(Integer.parseInt(pg)-1);
                        binding.srl.finishLoadMore(false);
                    }
                }

                // Decodes a hex-encoded, XOR-chained string.
                public static String decodeText(String str) {
                    String value = "";

                    try {
                        // Each pair of characters gives one byte: the high nibble is the first
                        // character's index in the alphabet string and the low nibble is the
                        // second's. An odd trailing character is dropped because len is length /
                        // 2; for example, an 8-character input yields 4 bytes.
                        int len = str.length() / 2;
                        char[] chs = str.toCharArray();
                        byte[] bts = new byte[len];
                        for (int i = 0; i < len; i++) {
                            bts[i] = (byte) ("".indexOf(chs[i * 2]) << 4 | "".indexOf(
                                    chs[i * 2 + 1]));
                        }

                        // The first byte is unmasked with its own constant. Each later byte is
                        // XORed with the already decoded byte before it and with the chaining key,
                        // so decoding must run left to right.
                        bts[0] = (byte) (bts[0] ^ 0x0f);
                        byte xorKey = (byte) 69;
                        for (int j = 1; j < bts.length; j++) {
                            bts[j] = (byte) (bts[j] ^ bts[j - 1] ^ xorKey);
                        }

                        value = new String(bts, "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returns the empty initial value when decoding throws, so callers never see
                    // an exception from here.
                    return value;
                }

                @Override
                public final void onError(Exception e) {
                    // Undoes the increment made in refreshOnBinding, keeping pg at the last page
                    // requested successfully.
                    pg=String.valueOf(Integer.parseInt(pg)-1);
                    binding.srl.finishLoadMore(false);
                }
    }

    /**
     * Starts a refresh: resets the row lists and seeds listmap with app_top so those rows stay
     * first, then GETs the page at strposition. The request address comes from
     * urls.get(strposition).
     */
    public void makeHttpRequest(String url) {
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(app_top);

        try {
                HttpGetRequest request = new HttpGetRequest();
                request.url = urls.get(strposition);
                request.addHeader(stringDecrypt("",'~'), WebSettings.getDefaultUserAgent(requireContext()));
                request.build().enqueue(new FirstPageCallback());
        }catch (Exception e){
            // If the request cannot even start, the refresh ends as failed, the layout view
            // replaces the list, and the next refresh tries the next source; with three URLs,
            // index 2 wraps to 0.
            e.printStackTrace();
            binding.srl.finishRefresh(false);
            binding.layout.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.INVISIBLE);
            if(++strposition>=urls.size()){
                strposition=0;
            }
        }
    }

    /**
     * Handles the first page of a refresh: extracts every form value the POST needs, parses any
     * folder rows, then issues the POST for the list.
     */
    public class FirstPageCallback extends ResponseCallback {
        public final AppList1Fragment outer = AppList1Fragment.this;

        public FirstPageCallback() {
            super(1);
        }

                    @Override
                    public final void onSuccess(int type, Object data) {
                        String page = (String) data;

                        try {
                            // each step fails fast when the fragment is detached
                            requireContext();
                            String section =
                                    AppUtils.between(page, decodeText(""),
                                            decodeText(""));
                            requireContext();
                            setLx(AppList1Fragment.this, AppUtils.between(section, decodeText(""),
                                    decodeText("")));
                            requireContext();
                            setFid(AppList1Fragment.this, AppUtils.between(section, decodeText(""),
                                    decodeText("")));
                            requireContext();
                            setUid(AppList1Fragment.this, AppUtils.between(section, decodeText(""),
                                    decodeText("")));
                            requireContext();
                            requireContext();
                            // pg, t and k take two steps. A name is cut from the section and a
                            // constant suffix is appended to it; the value is the text of the
                            // whole page that follows that name plus suffix, up to an end marker.
                            setPg(AppList1Fragment.this, AppUtils.between(page,
                                    AppUtils.between(section, decodeText(""),
                                            decodeText("")) +
                                            decodeText(""), decodeText("")));
                            requireContext();
                            setRep(AppList1Fragment.this, AppUtils.between(section, decodeText(""),
                                    decodeText("")));
                            requireContext();
                            requireContext();
                            setT(AppList1Fragment.this, AppUtils.between(page,
                                    AppUtils.between(section, decodeText(""),
                                            decodeText("")) +
                                            decodeText(""), decodeText("")));
                            requireContext();
                            requireContext();
                            setK(AppList1Fragment.this, AppUtils.between(page,
                                    AppUtils.between(section, decodeText(""),
                                            decodeText("")) +
                                            decodeText(""), decodeText("")));
                            requireContext();
                            setUp(AppList1Fragment.this, AppUtils.between(section, decodeText(""),
                                    decodeText("")));
                            // Folder parsing has its own try, so a malformed folder block is
                            // printed and skipped while the POST below still runs.
                            try{
                                if(page.contains(decodeText(""))){
                                    String folderText =
                                            AppUtils.between(page, decodeText(""),
                                                    "");
                                    // split treats the separator as a regular expression; each
                                    // piece becomes one folder row.
                                    String[] dcs=folderText.split(decodeText(""));
                                    if(dcs.length!=0){
                                        for (String s : dcs) {
                                            HashMap<String, Object> map = new HashMap<>();
                                            // Each folder row gets three values cut from its piece
                                            // and a fourth key holding a constant that is the same
                                            // for every folder row.
                                            map.put(decodeText(""),
                                                    AppUtils.between(s, decodeText(""),
                                                            decodeText("")));
                                            map.put(decodeText(""),
                                                    AppUtils.between(s, decodeText(""),
                                                            decodeText("")));
                                            map.put(decodeText(""),
                                                    AppUtils.between(s, decodeText(""),
                                                            decodeText("")));
                                            map.put(decodeText(""),
                                                    decodeText(""));
                                            folder.add(map);
                                        }
                                        // Folders go into listmap after the app_top rows added by
                                        // makeHttpRequest.
                                        listmap.addAll(folder);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            HttpPostRequest request =
                                    new HttpPostRequest();
                            // Builds the URL the same way as NextPageCallback, but here pg is the
                            // value just scraped from the page, not an incremented one.
                            request.url = decodeText("")
                                    +
                                    AppUtils.between(urls.get(strposition), decodeText(""),
                                            decodeText(""))
                                    +
                                    decodeText("")+
                                    AppUtils.between(section, decodeText(""),
                                            decodeText(""));

                            request.addHeader(decodeText(""),
                                    WebSettings.getDefaultUserAgent(context));
                            request.addParam(decodeText(""),
                                    getLx(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getFid(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getUid(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getPg(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getRep(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getT(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getK(AppList1Fragment.this));
                            request.addParam(decodeText(""),
                                    getUp(AppList1Fragment.this));
                            // AppList1LoadCallback receives this callback and handles the POST
                            // response.
                            request.build().enqueue(new AppList1LoadCallback(this));

                        } catch (Exception e) {
                            // A parsing or setup failure is handled like a request that could not
                            // start, including the move to the next source.
                            e.printStackTrace();
                            binding.srl.finishRefresh(false);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.INVISIBLE);
                            if(++strposition>=urls.size()){
                                strposition=0;
                            }
                        }
                    }

                    // Decodes a hex-encoded, XOR-chained string.
                    public static String decodeText(String str) {
                        String value = "";

                        try {
                            int len = str.length() / 2;
                            char[] chs = str.toCharArray();
                            byte[] bts = new byte[len];
                            for (int i = 0; i < len; i++) {
                                bts[i] = (byte) ("".indexOf(chs[i * 2]) << 4 | "".indexOf(
                                        chs[i * 2 + 1]));
                            }

                            bts[0] = (byte) (bts[0] ^ 0x4a);
                            byte xorKey = (byte) 82;
                            for (int j = 1; j < bts.length; j++) {
                                bts[j] = (byte) (bts[j] ^ bts[j - 1] ^ xorKey);
                            }

                            value = new String(bts, "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return value;
                    }

                    @Override
                    public final void onError(Exception e) {
                        // A network error ends the refresh as failed and shows the layout view,
                        // but keeps strposition on the same source.
                        binding.srl.finishRefresh(false);
                        binding.layout.setVisibility(View.VISIBLE);
                        binding.rv.setVisibility(View.INVISIBLE);
                    }
    }

    /**
     * Builds the fragment with its data and copies the same values into the arguments bundle.
     * putSerializable needs app_top to be serializable, which ArrayList and HashMap are as long as
     * their contents are.
     */
    public AppList1Fragment(ArrayList<String> urls, int position,
                            ArrayList<HashMap<String, Object>> app_top) {
        this.urls = urls;
        this.position=position;
        this.app_top=app_top;
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("urls", urls);
        bundle.putInt("position", position);
        bundle.putSerializable("app_top", app_top);
        setArguments(bundle);
    }

    /**
     * Empty constructor used when the system recreates the fragment; the state then comes from the
     * arguments in onCreate.
     */
    public AppList1Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for a fragment built with the empty constructor and never
        // given arguments, so this needs the argument constructor or an equivalent setArguments
        // call.
        urls=getArguments().getStringArrayList("urls");
        position=getArguments().getInt("position");
        app_top=(ArrayList<HashMap<String, Object>>) getArguments().getSerializable("app_top");
    }

    /**
     * Refresh entry, reached through refreshData.
     */
    private void requestList(RefreshLayout callback) {
        makeHttpRequest(urls.get(strposition));
    }

    /**
     * Opens the source picker with the current source preselected.
     */
    private void handleChooseClick(View view) {
        showChoiceDialog(strposition);
    }

    private static void autoRefreshBinding(FragmentAppListBinding binding, View view) {
        // Triggers the refresh with zero delay.
        binding.srl.autoRefresh(0);
    }

    @Override
    public void lazyLoad() {
        // Triggers the refresh layout, which shows its header and fires the refresh listener set
        // in onInitView.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views alive instead of recycling them on scroll.
        binding.rv.setItemViewCacheSize(9999);
        // Refresh, load-more and the two buttons are routed through listener objects that receive
        // this fragment or the binding; the public static methods at the end of the class are what
        // such objects can call.
        binding.srl.setOnRefreshListener(new MultiActionListener(1, this));
        binding.srl.setOnLoadMoreListener(  new AppList1LoadMoreListener(0, this, binding));
        binding.sx.setOnClickListener(new app.callback.ClickDispatcher(0,
                    this

            ));
        binding.fab.setOnClickListener(new SwitchClickListener(
                1, binding

        ));
        // position must be a valid index into FirstActivity.lanzou, or get throws
        // IndexOutOfBoundsException.
        binding.gdtz.setContent(String.valueOf(FirstActivity.lanzou.get(position).get(stringDecrypt("",'~'))));
    }
    /**
     * Lists one entry per source, each labelled with a constant prefix and a number starting at 1,
     * so indexes 0, 1 and 2 show as 1, 2 and 3.
     */
    private void showChoiceDialog(int checkedPosition) {
        String [] urls_listMAP =new String[urls.size()];
        String [] urls_listMAP1 =new String[urls.size()];
        for(int a = 0; a < urls.size(); a++){
            // The second plus is unary, so a+1 is computed as a number first and then appended to
            // the prefix.
            urls_listMAP[a]=stringDecrypt("",'~')+ +(a+1);
            urls_listMAP1[a]=urls.get(a);
        }
        AlertDialog materialDialog=new MaterialAlertDialogBuilder(context)
                .setPositiveButton(
                        stringDecrypt("",'~'),
                        (dialogInterface, which) -> {
                            int checkedItemPosition =
                                    ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                            // -1 means nothing is checked; the dialog then closes with no change.
                            if (checkedItemPosition != -1) {
                                binding.layout.setVisibility(View.GONE);
                                binding.srl.autoRefresh();
                                // strposition is set before the zero-delay refresh so the reload
                                // requests the chosen source.
                                strposition=checkedItemPosition;
                                binding.srl.autoRefresh(0);
                            }
                        }
                )
                .setNegativeButton(
                        stringDecrypt("",'~'),
                        (dialogInterface, which) -> dialogInterface.dismiss()
                )
                .setSingleChoiceItems(urls_listMAP, checkedPosition, null)
                .setCancelable(false)
                .create();
        materialDialog.setTitle(stringDecrypt("",'~'));
        materialDialog.show();
        Window window=materialDialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attributes=window.getAttributes();

        // Integer division runs first: a 1080-pixel screen gives 1080 / 10 * 9 = 972 pixels, and
        // 1085 gives 108 * 9 = 972 as well.
        attributes.width=context.getResources().getDisplayMetrics().widthPixels/10*9;

        materialDialog.getWindow().setAttributes(attributes);

        materialDialog
                .getWindow()
                .setWindowAnimations(R.style.windowScaleAnim);
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String str, int key) {
        String value = "";

        try {
            int len = str.length() / 2;
            char[] chs = str.toCharArray();
            byte[] bts = new byte[len];
            for (int i = 0; i < len; i++) {
                bts[i] = (byte) ("".indexOf(chs[i * 2]) << 4 | "".indexOf(
                        chs[i * 2 + 1]));
            }

            bts[0] = (byte) (bts[0] ^ 6);
            // Uses the same scheme as decodeText, but the first byte is XORed with 6 and the
            // chaining key is key ^ 100. Every call here passes '~' (126), which gives a chaining
            // key of 126 ^ 100 = 26.
            byte xorKey = (byte) (key ^ 100);
            for (int j = 1; j < bts.length; j++) {
                bts[j] = (byte) (bts[j] ^ bts[j - 1] ^ xorKey);
            }

            value = new String(bts, "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        return value;
    }

    /**
     * These forwarders expose private methods so listener classes outside this one can trigger
     * load-more, the source picker and a refresh.
     */
    public static void runRequestTask(AppList1Fragment fragment, FragmentAppListBinding binding, RefreshLayout layout) {
        fragment.refreshOnBinding(binding, layout);
    }

    public static void onChooseClick(AppList1Fragment fragment, View view) {
        fragment.handleChooseClick(view);
    }

    public static void onRefreshClick(FragmentAppListBinding binding, View view) {
        autoRefreshBinding(binding,view);
    }
    /**
     * Static accessors over the private fields. Setters replace the stored reference, and getters
     * return the live lists and maps, so changes made through them show up in this fragment.
     */
    public static void setUp(AppList1Fragment fragment, String up) {
        fragment.up=up;
    }

    public static int getStrposition(AppList1Fragment fragment) {
        return fragment.strposition;
    }

    public static void setMap1(AppList1Fragment fragment, HashMap map1) {
        fragment.map1=map1;
    }

    /**
     * Stores the raw scraped text; load-more later needs it to parse as an integer.
     */
    public static void setPg(AppList1Fragment fragment, String pg) {
        fragment.pg=pg;
    }

    public static void setListmap1(AppList1Fragment fragment, ArrayList listmap1) {
        fragment.listmap1=listmap1;
    }

    public static ArrayList<String> getUrls(AppList1Fragment fragment) {
        return fragment.urls;
    }

    public static ArrayList getList(AppList1Fragment fragment) {
        return fragment.list;
    }

    /**
     * The value must be a valid index into urls, because the next refresh reads
     * urls.get(strposition).
     */
    public static void setStrposition(AppList1Fragment fragment, int strposition) {
        fragment.strposition=strposition;
    }

    public static ArrayList getFolder(AppList1Fragment fragment) {
        return fragment.folder;
    }

    public static String getLx(AppList1Fragment fragment) {
        return fragment.lx;
    }

    public static void setUid(AppList1Fragment fragment, String uid) {
        fragment.uid=uid;
    }

    public static void setRep(AppList1Fragment fragment, String rep) {
        fragment.rep=rep;
    }

    public static String getUid(AppList1Fragment fragment) {
        return fragment.uid;
    }

    public static void setMap(AppList1Fragment fragment, HashMap map) {
        fragment.map=map;
    }

    public static ArrayList getListmap1(AppList1Fragment fragment) {
        return fragment.listmap1;
    }

    public static void setT(AppList1Fragment fragment, String t) {
        fragment.t=t;
    }

    public static String getUp(AppList1Fragment fragment) {
        return fragment.up;
    }

    public static void setFid(AppList1Fragment fragment, String fid) {
        fragment.fid=fid;
    }

    public static HashMap getMap(AppList1Fragment fragment) {
        return fragment.map;
    }

    public  static void refreshData(AppList1Fragment fragment, RefreshLayout layout) {
        fragment.requestList(layout);
    }

    public static String getPg(AppList1Fragment fragment) {
        return fragment.pg;
    }

    public static void setLx(AppList1Fragment fragment, String lx) {
        fragment.lx=lx;
    }

    /**
     * Returns the live list that makeHttpRequest clears and refills.
     */
    public static ArrayList<HashMap<String, Object>> getListmap(AppList1Fragment fragment) {
        return fragment.listmap;
    }

    public static void setList(AppList1Fragment fragment, ArrayList list) {
        fragment.list=list;
    }

    public static void setK(AppList1Fragment fragment, String k) {
        fragment.k=k;
    }

    /**
     * position is fixed at construction and restored in onCreate.
     */
    public static int getPosition(AppList1Fragment fragment) {
        return fragment.position;
    }

    public static String getT(AppList1Fragment fragment) {
        return fragment.t;
    }

    public static String getRep(AppList1Fragment fragment) {
        return  fragment.rep;
    }

    public static String getFid(AppList1Fragment fragment) {
        return fragment.fid;
    }

    public static HashMap getMap1(AppList1Fragment fragment) {
        return fragment.map1;
    }

    public static String getK(AppList1Fragment fragment) {
        return fragment.k;
    }
}

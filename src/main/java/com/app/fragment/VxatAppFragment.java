/*
 * Loads a paged list of items for a search keyword over HTTP and shows it in a pull-to-refresh
 * RecyclerView. The refresh and load-more listeners call refreshList and loadMoreList. Each builds
 * a URL from decoded text, the keyword and the page counter ye, then cuts the text response into
 * records with AppUtils.between and split, turning each record into a four-entry map. Refresh
 * rebuilds listmap and installs a new adapter, while load more appends to listmap and notifies the
 * existing adapter, so a refresh must have set an adapter first. The keyword travels through
 * fragment arguments so that onCreate can restore it.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.VxatAppAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentVxatAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpGetRequest;
import json.DataException;
import util.AppUtils;
import util.ResponseCallback;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    /**
     * Holds every row shown; refresh clears it and each load more appends its page to it.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the page just fetched by load more, so its size gives the inserted range.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * The page number sent in the URL: refresh resets it to 1 and load more advances it.
     */
    private int ye = 1;
    private String keyword;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity context) {
        // A large cache size keeps item views alive instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            refreshList(binding, refreshLayout);

        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            loadMoreList(binding, refreshLayout);


        });
    }

    @Override
    public void lazyLoad() {
        // autoRefresh starts the layout's refresh, which fires the listener set in onInitView and
        // so runs refreshList when the fragment is first loaded.
        binding.srl.autoRefresh();

    }

    /**
     * Static entry points let other code drive the private refresh and load-more paths of a given
     * fragment instance.
     */
    public static void onRefresh(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout layout) { fragment.refreshList(binding, layout); }
    public static void onLoadMore(VxatAppFragment fragment, FragmentVxatAppBinding binding, RefreshLayout layout) { fragment.loadMoreList(binding, layout); }

    private void refreshList(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        ye = 1;
        HttpGetRequest request = new HttpGetRequest();
        // The URL is built as decoded prefix, keyword, decoded separator and page number; with ye
        // just reset, the first page is requested.
        request.url = stringDecrypt("", 24) + keyword + stringDecrypt("", 24) + ye;
        request.build().enqueue(new ResponseCallback(1) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(int statusCode, Object result) {
                String data = (String) result;
                // The refresh indicator is closed as successful before parsing; if parsing throws,
                // the catch closes it again as failed.
                binding.srl.finishRefresh(true);
                try {
                    listmap.clear();
                    // The response is first narrowed to the part between two markers, and then the
                    // list part is split into one string per record.
                    var section = AppUtils.between(data, decodeRefreshText(""), decodeRefreshText(""));

                    String[] list = AppUtils.between(section, decodeRefreshText(""), "").split(decodeRefreshText(""));
                    // When no record is found, the earlier adapter is kept as it is.
                    if (!(list.length == 0)) {
                        for (String s : list) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(decodeRefreshText(""), AppUtils.between(s, decodeRefreshText(""), decodeRefreshText("")));
                            map.put(decodeRefreshText(""), AppUtils.between(s, decodeRefreshText(""), decodeRefreshText("")));
                            map.put(decodeRefreshText(""), AppUtils.between(s, decodeRefreshText(""), decodeRefreshText("")));
                            // The fourth entry joins two pieces cut from the same record, with a
                            // decoded separator between them.
                            map.put(decodeRefreshText(""), AppUtils.between(s, decodeRefreshText(""), decodeRefreshText(""))
                                    + decodeRefreshText("") + AppUtils.between(s, decodeRefreshText(""), decodeRefreshText("")));
                            listmap.add(map);
                        }

                        // Animates the RecyclerView layout change caused by the adapter swap
                        // below.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        // A fresh adapter over listmap replaces any earlier one, and it is this
                        // adapter that load more later notifies.
                        BaseAdapter adapter = new VxatAppAdapter(listmap);
                        adapter.setOnItemClickListener(new app.callback.StatelessCallbacks());
                        binding.rv.setAdapter(adapter);


                    }
                } catch (DataException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);
                    // Redraws existing rows because listmap may already be cleared or only partly
                    // filled when parsing failed.
                    if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
                }
            }

            // Decodes an obfuscated string constant used by this callback.
            public static String decodeRefreshText(String Str) {
                String StrEnc = "";
                try {
                    // Each two input characters form one byte: the first gives the high four bits
                    // and the second the low four, through their positions in a lookup string.
                    byte[] tmpEnc = new byte[Str.length() / 2];
                    char[] ch = Str.toCharArray();

                    for (int i = 0; i < tmpEnc.length; i++) {
                        tmpEnc[i] = (byte) ((16 * "".indexOf(ch[2 * i]))
                                | ("".indexOf(ch[2 * i + 1])));
                    }
                    // The first byte is unmasked with 0x63, and each later byte with the byte just
                    // decoded and 37, so bytes must be processed left to right; for a previous
                    // byte 0x41 and masked byte 0x10 the result is 0x10 ^ 0x41 ^ 0x25 = 0x74.
                    tmpEnc[0] = (byte) (tmpEnc[0] ^ 0x63);
                    for (int i = 1; i < tmpEnc.length; i++) {
                        tmpEnc[i] = (byte) (tmpEnc[i] ^ tmpEnc[i - 1] ^ (byte) 37);
                    }
                    StrEnc = new String(tmpEnc, "");
                } catch (Exception e) {
                    // Any exception, such as from input too short to fill the first byte, is
                    // printed and the empty initial value is returned.
                    e.printStackTrace();
                }
                return StrEnc;
            }

            @Override
            public final void onError(Exception error) {

                // Only the indicator is closed on error; listmap and the page number keep their
                // values.
                binding.srl.finishRefresh(false);
            }
        });

    }

    private void loadMoreList(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        // The page number advances before the request so that the URL asks for the next page.
        ye++;
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 24) + keyword + stringDecrypt("", 24) + ye;

        request.build().enqueue(new ResponseCallback(1) {

            @SuppressLint("SimpleDateFormat")
            @Override
            public final void onSuccess(int statusCode, Object result) {
                String data = (String) result;
                // Closed as successful before parsing; the catch below does not reopen it.
                binding.srl.finishLoadMore(true);
                try {
                    morelistmap.clear();
                    var section = AppUtils.between(data, decodeLoadMoreText(""), decodeLoadMoreText(""));

                    String[] list = AppUtils.between(section, decodeLoadMoreText(""), "").split(decodeLoadMoreText(""));
                    if (!(list.length == 0)) {
                        for (String s : list) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(decodeLoadMoreText(""), AppUtils.between(s, decodeLoadMoreText(""), decodeLoadMoreText("")));
                            map.put(decodeLoadMoreText(""), AppUtils.between(s, decodeLoadMoreText(""), decodeLoadMoreText("")));
                            map.put(decodeLoadMoreText(""), AppUtils.between(s, decodeLoadMoreText(""), decodeLoadMoreText("")));
                            map.put(decodeLoadMoreText(""), AppUtils.between(s, decodeLoadMoreText(""), decodeLoadMoreText(""))
                                    + decodeLoadMoreText("") + AppUtils.between(s, decodeLoadMoreText(""), decodeLoadMoreText("")));
                            morelistmap.add(map);
                        }


                        // Rows are appended, then the cache is sized to the whole list so that
                        // every row stays cached.
                        listmap.addAll(morelistmap);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // The inserted range starts at the old size: 20 rows plus 10 new gives 30
                        // in listmap and a range of 20 to 29. If no refresh has set an adapter
                        // yet, requireNonNull throws NullPointerException, which the catch below
                        // handles.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());


                    }
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();


                }
            }

            // Decodes an obfuscated string constant used by this callback.
            public static String decodeLoadMoreText(String Str) {
                String StrEnc = "";
                try {
                    byte[] tmpEnc = new byte[Str.length() / 2];
                    char[] ch = Str.toCharArray();

                    for (int i = 0; i < tmpEnc.length; i++) {
                        tmpEnc[i] = (byte) ((16 * "".indexOf(ch[2 * i]))
                                | ("".indexOf(ch[2 * i + 1])));
                    }
                    // Same decoding as decodeRefreshText, but with first-byte mask 0x31 and chain
                    // constant 85.
                    tmpEnc[0] = (byte) (tmpEnc[0] ^ 0x31);
                    for (int i = 1; i < tmpEnc.length; i++) {
                        tmpEnc[i] = (byte) (tmpEnc[i] ^ tmpEnc[i - 1] ^ (byte) 85);
                    }
                    StrEnc = new String(tmpEnc, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return StrEnc;
            }

            @Override
            public final void onError(Exception error) {
                // Rolling the page number back lets the next load more ask for the same page
                // again.
                ye--;

                binding.srl.finishLoadMore(false);
            }

        });

    }



    /**
     * The keyword is also stored in the arguments under "string" so that a recreated fragment can
     * read it back in onCreate.
     */
    public VxatAppFragment(String keyword) {
        this.keyword = keyword;
        Bundle bundle = new Bundle();
        bundle.putString("string", keyword);
        setArguments(bundle);
    }

    /**
     * The platform uses the no-argument constructor when it recreates the fragment; the keyword
     * then comes from the arguments.
     */
    public VxatAppFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must exist, as the keyword constructor sets them; otherwise getArguments
        // returns null and this line throws.
        keyword = getArguments().getString("string");
    }

    // Decodes an obfuscated string constant with the given key.
    public static String stringDecrypt(String Str, int key) {
        String StrEnc = "";
        try {
            byte[] tmpEnc = new byte[Str.length() / 2];
            char[] ch = Str.toCharArray();

            for (int i = 0; i < tmpEnc.length; i++) {
                tmpEnc[i] = (byte) ((16 * "".indexOf(ch[2 * i]))
                        | ("".indexOf(ch[2 * i + 1])));
            }
            // Same character pairing as the callback decoders; the first byte is unmasked with
            // 0x3a and later bytes with the previous decoded byte and key ^ '['. With key 24, as
            // both requests pass, that chain constant is 24 ^ 91 = 67.
            tmpEnc[0] = (byte) (tmpEnc[0] ^ 0x3a);
            for (int i = 1; i < tmpEnc.length; i++) {
                tmpEnc[i] = (byte) (tmpEnc[i] ^ tmpEnc[i - 1] ^ (byte) (key ^ '['));
            }
            StrEnc = new String(tmpEnc, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the empty initial value whenever decoding throws.
        return StrEnc;

    }


}

/*
 * Builds the list of tool entries shown in this fragment's RecyclerView and opens a matching
 * activity when one is tapped. onInitView fills one HashMap per tool, keyed by a decoded string
 * with an icon drawable as the value, and hands the list to a ToolAdapter. The adapter's click
 * listener calls dispatchItemClick, which reads a title from the tapped map and compares it
 * against decoded strings to choose the activity. Every literal text passes through stringDecrypt
 * at run time, so both the map keys and the titles matched on click depend on it.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.BuyerWelfareActivity;
import com.app.main.GameActivity;
import com.app.main.MusicKgActivity;
import com.app.main.NewsActivity;
import com.app.main.QqBindingActivity;
import com.app.main.RandomBeautiesActivity;
import com.app.main.ShortVideoActivity;
import com.app.main.R;
import com.app.main.VideoParseActivity;
import com.app.lxkd6.adapter.ToolAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentToolBinding;
import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    public AgentWeb mAgentWeb;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity activity) {
        // The order of adds to this list fixes each tool's adapter position, from toolMap1 through
        // toolMap19, nine entries in all.
        final ArrayList<HashMap<String, Object>> toolMapList = new ArrayList<>();
                    final HashMap<String, Object> toolMap1 = new HashMap<>();
                    // The key is built by three nested MapFiller.putAndDecodeNext calls that each
                    // also receive this map, seeded with a stringDecrypt result; the value is the
                    // tool's icon drawable, loaded from the fragment's context.
                    toolMap1.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap1,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap1,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap1,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_d_music));
                    toolMapList.add(toolMap1);

                    final HashMap<String, Object> toolMap3 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap3.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap3,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap3,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap3,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_c_kugou));
                    toolMapList.add(toolMap3);

                    final HashMap<String, Object> toolMap5 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap5.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap5,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap5,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap5,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_f_movie));
                    toolMapList.add(toolMap5);

                    final HashMap<String, Object> toolMap7 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap7.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap7,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap7,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap7,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_i_parse));
                    toolMapList.add(toolMap7);

                    final HashMap<String, Object> toolMap9 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap9.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap9,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap9,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap9,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_j_shortvideo));
                    toolMapList.add(toolMap9);

                    final HashMap<String, Object> toolMap11 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap11.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap11,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap11,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap11,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_g_news));
                    toolMapList.add(toolMap11);

                    final HashMap<String, Object> toolMap13 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap13.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap13,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap13,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap13,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_b_welfare));
                    toolMapList.add(toolMap13);

                    final HashMap<String, Object> toolMap15 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap15.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap15,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap15,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap15,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_h_beauty));
                    toolMapList.add(toolMap15);

                    final HashMap<String, Object> toolMap17 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap17.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap17,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap17,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap17,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_a_qq));
                    toolMapList.add(toolMap17);

                    final HashMap<String, Object> toolMap19 = new HashMap<>();
                    // Same construction as the first entry, differing only in the icon resource.
                    toolMap19.put(androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap19,
                            androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap19,
                                    androidx.fragment.app.MapFiller.putAndDecodeNext("", 61, toolMap19,
                                            stringDecrypt("", 61), "", 61), "", 61), "", 61),
                            ContextCompat.getDrawable(context, R.drawable.ic_tool_e_game));
                    toolMapList.add(toolMap19);

                    //初始化适配器
        BaseAdapter adapter = new ToolAdapter(toolMapList);
        // The adapter hands back the item as an Object; it is cast to a raw HashMap, so any other
        // item type would throw ClassCastException here.
        adapter.setOnItemClickListener((view, position, item) -> dispatchItemClick(view, (HashMap) item, position));
        // A cache size of 999 far exceeds the nine items, so views that scroll off screen are kept
        // instead of being rebound.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);

    }
    /**
     * Turns a hex-like string into text: every two characters form one byte, using each
     * character's index in a lookup string as a 4-bit half. The first byte is XORed with 0x75, and
     * each later byte with the already-decoded previous byte and with keyValue ^ 0xa (for 61, 0x3D
     * ^ 0x0A = 0x37). Because decoding chains on the previous result, one wrong byte corrupts
     * everything after it. Any exception is logged and an empty string is returned.
     */
    public static String stringDecrypt(String encryptedHex, int keyValue) {
        try {
            // 每两个字符转换为一个字节
            int len = encryptedHex.length() / 2;
            // A trailing odd character is dropped, since len rounds down, for example five
            // characters give two bytes.
            char[] chars = encryptedHex.toCharArray();
            byte[] byteArray = new byte[len];
            
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }
            
            // 解密过程：先转换密钥为字节，再逆向异或
            byte keyByte = (byte)(keyValue ^ 0xa);
            
            // 第一个字节解密
            byteArray[0] = (byte)(byteArray[0] ^ 0x75);
            
            // 遍历剩余字节，从第二个字节开始异或
            for (int i = 1; i < len; i++) {
                // byteArray[i-1] already holds its decoded value at this point, so the chain runs
                // left to right and cannot be reordered.
                byteArray[i] = (byte)(byteArray[i] ^ byteArray[i-1] ^ keyByte);
            }
            
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static bridge to the private handler; it needs a non-null fragment, otherwise a
     * NullPointerException is thrown.
     */
    public static void dispatchItemClick(ToolFragment fragment, View view, HashMap item, int position) { fragment.dispatchItemClick(view, item, position); }

    // 列表项点击：按标题打开对应页面
    private void dispatchItemClick(View view, HashMap item, int position) {
        // String.valueOf turns a missing key into the text "null", which then matches no branch,
        // so the tap does nothing.
        final String title = String.valueOf(item.get(stringDecrypt("", 61)));
        // These are separate ifs rather than else-ifs, so every branch whose decoded string equals
        // the title starts its activity, all from the fragment's context.
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, MusicActivity.class));

        }if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, MusicKgActivity.class));

        }if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, MovieActivity.class));

        }
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, VideoParseActivity.class));}
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, ShortVideoActivity.class));
        }
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, NewsActivity.class));
        }
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, BuyerWelfareActivity.class));
        }
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, RandomBeautiesActivity.class));
        }
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, QqBindingActivity.class));
        }
        if ((title.equals(stringDecrypt("", 61)))){
            startActivity(new Intent(context, GameActivity.class));
        }


    }

    /**
     * Empty, so this fragment does all of its setup in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

}

/*
 * Builds a tabbed page list from the shared FirstActivity data, with one AppList1Fragment per
 * entry of FirstActivity.lanzou, and sets header texts from FirstActivity.config. Pages and tab
 * titles are kept in two parallel lists, and the tab mediator reads titles by page position.
 * Selecting a page calls that page's lazyLoad. Two cards open the download and search activities.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import reflect.TypeToken;
import json.JsonParser;
import util.AppUtils;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {
        // Both texts come from the static FirstActivity.config map; a missing key shows as "null".
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 72))));

        AppUtils.setCardStyle(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);

        try {
            // Each entry of FirstActivity.lanzou becomes one page, and u is both the page index
            // and the tab position.
            for (int u = 0; u < FirstActivity.lanzou.size(); u++) {
                ArrayList<String> dataList = (ArrayList<String>) new JsonParser().fromJson(new JsonParser().toJson(FirstActivity.lanzou.get(u).get(stringDecrypt("", 72))), new TypeToken<ArrayList<String>>() {
                }.type);
                ArrayList<HashMap<String, Object>> dataMapList = (ArrayList<HashMap<String, Object>>) new JsonParser().fromJson(new JsonParser().toJson(FirstActivity.lanzou.get(u).get(stringDecrypt("", 72))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.type);
                mFragments.add(new AppList1Fragment(dataList, u,dataMapList));
                // Added in step with mFragments, so titles.get(i) always labels mFragments.get(i);
                // setTabTitle depends on this.
                titles.add(String.valueOf(FirstActivity.lanzou.get(u).get(stringDecrypt("", 72))));
            }
            mAdapter = new ViewPager2Adapter(this, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            // Keeps every page alive off screen. With an empty lanzou this passes 0, which
            // ViewPager2 rejects with IllegalArgumentException, caught below, leaving no tabs
            // attached.
            binding.viewpager.setOffscreenPageLimit(mFragments.size());
            TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> setTabTitle(tab, position));
            // attach() must come after setAdapter; the mediator throws IllegalStateException if
            // the pager has no adapter yet.
            mediator.attach();
            binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public final void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The cast holds because the loop adds only AppList1Fragment pages. lazyLoad
                    // runs on every selection, including a return to a page seen before.
                    AppList1Fragment appListFragment = (AppList1Fragment) mFragments.get(position);
                    appListFragment.lazyLoad();
                }
            });
        } catch (NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Set outside the try, so both cards stay clickable even when building the pages fails.
        binding.iconCard.setOnClickListener(view -> openDownloads(view));
        binding.searchCard.setOnClickListener(view -> openSearch(view));
    }

    private void setTabTitle(final TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void openDownloads(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    private void openSearch(View view) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    /**
     * Static bridges to the private instance methods; onViewClicked forwards to openSearch.
     */
    public static void setTabTitle(TwoFragment fragment, TabLayout.Tab tab, int position) { fragment.setTabTitle(tab, position); }
    public static void openDownloads(TwoFragment fragment, View view) { fragment.openDownloads(view); }
    public static void onViewClicked(TwoFragment fragment, View view) { fragment.openSearch(view); }

    @Override
    public void lazyLoad() {
    }
    /**
     * Same hex-pair and chained-XOR scheme as ToolFragment's version, but with other constants:
     * the first byte is XORed with 2 and the key byte is keyValue ^ 0x38 (for 72, 0x48 ^ 0x38 =
     * 0x70). Failures are logged and yield an empty string.
     */
    public static String stringDecrypt(String encryptedHex, int keyValue) {
        try {
            // 每两个字符转换为一个字节
            int len = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] byteArray = new byte[len];
            
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }
            
            // 解密过程：先转换密钥为字节，再逆向异或
            byte keyByte = (byte)(keyValue ^ 0x38);
            
            // 第一个字节解密
            byteArray[0] = (byte)(byteArray[0] ^ 2);
            
            // 遍历剩余字节，从第二个字节开始异或
            for (int i = 1; i < len; i++) {
                byteArray[i] = (byte)(byteArray[i] ^ byteArray[i-1] ^ keyByte);
            }
            
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}

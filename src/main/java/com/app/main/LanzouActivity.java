/*
 * Shows app folders from FirstActivity.lanzou as tabs. initActivity styles the system bars and
 * cards, wires back through ClickHandler and calls initData. initData builds one AppListFragment
 * per lanzou entry, passing the entry's value, its index and FirstActivity.app_top, and collects
 * the tab titles in the same order. A TabLayoutMediator then ties the tabs to the pager. Static
 * methods forward to the private handlers so the listener classes can call them.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.fragment.AppListFragment;
import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityLanzouBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    /**
     * fragments and titles are appended together, so a tab position points at the matching entry
     * in both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new ClickHandler(1, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
        // One AppListFragment tab per lanzou folder of the config, each topped with the config's pinned apps
        try {
            // A null lanzou list throws NullPointerException on size and is logged by the catch
            // below, leaving the pager empty.
            for (int u = 0; u < FirstActivity.lanzou.size(); u++) {
                // Each fragment gets its index u in addition to the entry's value, and the same
                // value becomes the tab title below.
                fragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(u).get(stringDecrypt("", 91))), u, FirstActivity.app_top));
                titles.add(String.valueOf(FirstActivity.lanzou.get(u).get(stringDecrypt("", 91))));
            }
            binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
            // The limit keeps every folder page created. An empty lanzou list gives 0, which
            // ViewPager2 rejects with IllegalArgumentException, caught below before the mediator
            // attaches.
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            new TabLayoutMediator(binding.tabs, binding.viewpager, new MusicListCallback(0, this)).attach();
        } catch (NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Static forwarders for callers outside this class that need the private tab and back
     * handlers.
     */
    public static void configureTab(LanzouActivity activity, TabLayout.Tab tab, int position) {
        activity.configureTab(tab, position);
    }

    public static void onBackClick(LanzouActivity activity, View view) {
        activity.onBackClick(view);
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
    public static String stringDecrypt(String encryptedHex, int keyValue) {
        try {
            int len = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }
            byte keyByte = (byte) (keyValue ^ 0x44);
            byteArray[0] = (byte) (byteArray[0] ^ 0x19);
            for (int i = 1; i < len; i++) {
                byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ keyByte);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than two characters has no first byte, so it and any other failure
            // return an empty string.
            return "";
        }
    }
}

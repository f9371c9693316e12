/*
 * Shows game categories from FirstActivity.config as swipeable tabs. initActivity styles the
 * system bars and cards, wires the back button through ViewClickListener and calls initData.
 * initData turns the config entry into a list of maps and builds one GameFragment per entry,
 * passing a value from that entry as an argument and collecting the tab titles. The tabs are then
 * tied to the pager by a TabLayoutMediator. The public static methods forward to the private
 * handlers so the listener classes can reach them.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.fragment.GameFragment;
import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityGameBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import json.JsonParser;
import util.AppUtils;

public class GameActivity extends BaseActivity<ActivityGameBinding> {

    /**
     * fragments and titles grow together in the same order, so a tab position indexes both lists
     * alike.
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
        binding.back.setOnClickListener(new ViewClickListener(2, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
        // One GameFragment tab per game category of the config; the fragment reads its page address from the arguments
        try {
            ArrayList<HashMap<String, Object>> games = JsonParser.getInstance().fromJson(
                    JsonParser.getInstance().toJson(FirstActivity.config.get(stringDecrypt("", 82))), new MapListTypeToken().type);
            // Each entry yields one fragment with its own Bundle; a missing value becomes the text
            // "null" through String.valueOf.
            for (int i = 0; i < games.size(); i++) {
                Bundle arguments = new Bundle();
                arguments.putString(GameFragment.stringDecrypt("", 72), String.valueOf(games.get(i).get(stringDecrypt("", 82))));
                Fragment fragment = new GameFragment();
                fragment.setArguments(arguments);
                fragments.add(fragment);
                titles.add(String.valueOf(games.get(i).get(stringDecrypt("", 82))));
            }
            binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
            // The limit equals the tab count so every tab page stays created. With no categories
            // the count is 0, ViewPager2 rejects it with IllegalArgumentException, and the catch
            // below logs it before the mediator is attached.
            binding.viewpager.setOffscreenPageLimit(fragments.size());
            new TabLayoutMediator(binding.tabs, binding.viewpager, new TabCallback(0, this)).attach();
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
     * Static entry point forwarding to the private configureTab for callers outside this class.
     */
    public static void configureTab(GameActivity activity, TabLayout.Tab tab, int position) {
        activity.configureTab(tab, position);
    }

    public static void onBackClick(GameActivity activity, View view) {
        activity.onBackClick(view);
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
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
            byte key = (byte) (seed ^ 0x15);
            bytes[0] = (byte) (bytes[0] ^ 0x2b);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than two characters has no first byte to index, so it and any other
            // failure end here with an empty string.
            return "";
        }
    }
}

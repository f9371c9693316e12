/*
 * Builds the movie screen: immersive bars, back and search buttons, and a ViewPager2 with one
 * MovieFragment per entry of types. TabLayoutMediator attaches the tabs, and configureTab names
 * each one from titles. The two arrays are matched by index, so they must stay the same length. A
 * page built from types[i] is labelled titles[i], and a longer types array would make configureTab
 * index past titles.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityMovieBinding;
import com.app.main.MainClickListener;
import com.app.main.R;
import com.app.main.TabSelectListener;
import com.app.main.ViewClickHandler;
import com.app.movie.fragment.MovieFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * Movies: one tab of hot lists per kind of film, and a search button.
 */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    /**
     * Tab labels; index i labels the page built from types[i].
     */
    private final String[] titles = {"Movies", "TV series"};
    /**
     * Decoded when the activity object is constructed, then handed to MovieFragment one per page.
     */
    private final String[] types = {stringDecrypt("", 27), stringDecrypt("", 27)};

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // For example, key 27 (0x1b) gives 0x1b ^ 0x35 = 0x2e, which is XORed into every byte
            // after the first along with the previous decoded byte.
            byte mask = (byte) (key ^ 0x35);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x18);
            bytes[0] = lastDecrypted;
            // Each byte depends on the one decoded before it, so decoding must run front to back.
            for (int i = 1; i < length; i++) {
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been printed.
        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        // Status and navigation icons are always dark here, unlike the screens that check uiMode.
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        binding.back.setOnClickListener(new ViewClickHandler(5, this));
        binding.search.setOnClickListener(new MainClickListener(3, this));
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Pages follow the order of types, which is also the tab order.
        for (String type : types) {
            fragments.add(new MovieFragment(type));
        }
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // attach builds a tab per page and keeps tab and page selection in step.
        new TabLayoutMediator(binding.tabs, binding.viewPager, new TabSelectListener(1, this)).attach();
    }

    public static void configureTab(MovieActivity activity, TabLayout.Tab tab, int position) {
        // position is the page index given by the mediator.
        tab.setText(activity.titles[position]);
    }

    /** The search button: the search screen, with no name yet. */
    public static void onSearchClick(MovieActivity activity, View view) {
        activity.startActivity(new Intent(activity.context, MovieSearchActivity.class).putExtra("name", ""));
    }

    /** Back. */
    public static void onBackClick(MovieActivity activity, View view) {
        activity.onBackPressed();
    }
}

/*
 * Searches for a film name at every source in FirstActivity.movies_api. initActivity fills the
 * search box from the "name" extra and calls search, which builds one MovieSearchFragment per
 * source, in list order, into a ViewPager2 with swiping turned off. The source button row is built
 * over the same list, so a button's position is also its page index; handleClick runs search again
 * with the text the user typed.
 */
package com.app.movie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityMovieSearchBinding;
import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.main.SwitchLayoutClickListener2;
import com.app.movie.fragment.MovieSearchFragment;
import com.app.music.adapter.MovieButtonAdapter;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.AdapterActionListener;

import java.util.ArrayList;
import java.util.HashMap;

import util.AppUtils;

/**
 * Searches a film name at every source of FirstActivity.movies_api: a row of source buttons over
 * one result page per source.
 */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    /**
     * A row of buttons over FirstActivity.movies_api; position i selects page i.
     */
    private MovieButtonAdapter sourceAdapter;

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
            // For example, key 9 gives 0x09 ^ 0x62 = 0x6b.
            byte mask = (byte) (key ^ 0x62);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x27);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        binding.back.setOnClickListener(new SwitchLayoutClickListener2(6, this));
        binding.search.setOnClickListener(new SwitchLayoutClickListener2(6, this));
        // The buttons turn the pages; each page is its own list.
        binding.viewPager.setUserInputEnabled(false);
        // The labels come from the same decoded key that search uses to read each source's
        // address.
        sourceAdapter = new MovieButtonAdapter(FirstActivity.movies_api, stringDecrypt("", 9));
        sourceAdapter.setOnItemClickListener(new AdapterActionListener(1, this));
        binding.rv.setAdapter(sourceAdapter);
        String name = getIntent().getStringExtra("name");
        binding.edit.setText(name);
        search(name);
    }

    // One result page per source for this name.
    private void search(String name) {
        // A null or empty name leaves the current pages as they are; when launched without the
        // extra, the pager has no adapter until the first search.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Each search builds new fragments, and replacing the adapter drops the earlier result
        // pages.
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (HashMap<String, Object> source : FirstActivity.movies_api) {
            fragments.add(new MovieSearchFragment(String.valueOf(source.get(stringDecrypt("", 9))), name));
        }
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // Highlights the first source so the button row matches the first page.
        sourceAdapter.setSelection(0);
    }

    /** Back, or search the name typed in. */
    public static void handleClick(MovieSearchActivity activity, View view) {
        if (view.getId() == R.id.back) {
            activity.onBackPressed();
            return;
        }
        // The keyboard is hidden before the new pages load.
        AppUtils.hideKeyboard(activity.context);
        // String.valueOf also turns a null Editable into text instead of throwing.
        activity.search(String.valueOf(activity.binding.edit.getText()));
    }

    /** A source button: its page. */
    public static void handleItemClick(MovieSearchActivity activity, View view, HashMap item, int position) {
        activity.sourceAdapter.setSelection(position);
        // This relies on pages and buttons sharing the order of movies_api.
        activity.binding.viewPager.setCurrentItem(position);
    }
}

/*
 * Builds a page with a header, two styled cards and a tabbed ViewPager2 whose pages live in two
 * parallel lists. The titles and fragments lists must stay aligned index by index, because each
 * tab's label is read from titles at the page's position. A tool page is added first, then a
 * background task is started, and loadInformTabs appends one InformFragment per entry of
 * FirstActivity.inform before posting a runnable to the main thread. The static forwarders let
 * helper listener, task and runnable objects reach the private steps.
 */
package com.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.ApkShareRunnable;
import com.app.main.FirstActivity;
import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentThreeBinding;
import com.app.main.MainMenuClickListener;
import com.app.main.SearchActivity;
import com.app.main.TabCallback;
import com.app.main.UiTaskRunnable2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import json.JsonParser;
import util.AppUtils;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    public AgentWeb mAgentWeb;

    /**
     * Pages for the pager, in tab order; index i pairs with titles index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void onIconClick(View view) {
        // The share work runs on a new thread instead of the click handler's thread.
        new Thread(new ApkShareRunnable(context, 1)).start();
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // Position is the pager page index, so titles must hold an entry for every page in
        // fragments.
        tab.setText(titles.get(position));
    }

    private void setupViewPager(FragmentThreeBinding binding) {
        ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        binding.viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // on swipe.
        binding.viewpager.setOffscreenPageLimit(3);
        // The mediator creates one tab per adapter page and asks the TabCallback to configure each
        // one.
        new TabLayoutMediator(binding.tabs, binding.viewpager, new TabCallback(4,this)).attach();
    }

    private void loadInformTabs(FragmentThreeBinding binding) {
        // Each inform entry yields exactly one argument bundle, one fragment and one title, which
        // keeps the two lists aligned.
        for (int i = 0; i < FirstActivity.inform.size(); i++) {
            Bundle data = new Bundle();
            // The value is serialized back to JSON, so InformFragment receives a string rather
            // than the object.
            data.putString(stringDecrypt("", 111), (new JsonParser().toJson(FirstActivity.inform.get(i).get(stringDecrypt("", 111)))));
            Fragment fragment = new InformFragment();
            fragment.setArguments(data);
            fragments.add(fragment);
            // String.valueOf turns a missing value into the text "null" rather than throwing.
            titles.add(String.valueOf(FirstActivity.inform.get(i).get(stringDecrypt("", 111))));
        }
        // Both lists are filled before the runnable is posted, and runOnUiThread runs it on the
        // main thread, where view changes must happen.
        context.runOnUiThread(new UiTaskRunnable2(1,this,binding));
    }

    // Decodes an encoded string constant; returns "" when decoding fails.
    public static String stringDecrypt(String data, int seed) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same decoding scheme as in StickerFragment, with a different key constant and
            // first-byte mask.
            byte key = (byte) (seed ^ 0x64);
            byte last = (byte) (bytes[0] ^ 0x39);
            bytes[0] = last;
            for (int j = 1; j < length; j++) {
                last = (byte) (last ^ bytes[j] ^ key);
                bytes[j] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points for the listeners and tasks created in onInitView.
    public static void iconClick(ThreeFragment fragment, View view) {
        fragment.onIconClick(view);
    }

    public static void loadInform(ThreeFragment fragment, FragmentThreeBinding binding) {
        fragment.loadInformTabs(binding);
    }

    public static void setupPager(ThreeFragment fragment, FragmentThreeBinding binding) {
        fragment.setupViewPager(binding);
    }

    public static void bindTab(ThreeFragment fragment, TabLayout.Tab tab, int position) {
        fragment.bindTabTitle(tab, position);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        // String.valueOf shows "null" when the config lacks the key.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 111))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 111))));
        // 应用统一卡片样式
        AppUtils.setCardStyle(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);

        // The tool tab is added before the background task starts, so it stays at index 0 in both
        // lists.
        titles.add(stringDecrypt("", 111));
        fragments.add(new ToolFragment());
        // The task runs on a newly created single-thread executor, keeping its work off the main
        // thread.
        Executors.newSingleThreadExecutor().execute(new app.callback.FragmentTask(0,this, binding));

        binding.iconCard.setOnClickListener(new MainMenuClickListener(5,this));
        // The search card opens SearchActivity directly rather than through a listener class.
        binding.searchCard.setOnClickListener(v -> startActivity(new Intent(context, SearchActivity.class)));
    }
}

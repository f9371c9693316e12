/*
 * Runs a search screen: a text field, a category switch panel filled from a list adapter, and a
 * tab strip over a ViewPager2 whose pages depend on the chosen category. Typing only relabels the
 * searchText button, and clearing the field collapses the tabs; the keyboard search action or the
 * searchText button calls switchTab, which rebuilds the titles and fragments lists and attaches a
 * new TabLayoutMediator. Picking a panel item changes the category and rebuilds the pages at once.
 * Back presses go through onBackPressed, which can let the first web page step back through its
 * own history before the activity finishes.
 */
package com.app.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.SwitchListAdapter;
import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivitySearchBinding;
import com.app.fragment.HcWallFragment;
import com.app.fragment.HlxAppFragment;
import com.app.fragment.HlxSqAppFragment;
import com.app.fragment.MusicOneFragment;
import com.app.fragment.MusicTwoFragment;
import com.app.fragment.SniffAudioFragment;
import com.app.fragment.SniffImageFragment;
import com.app.fragment.SniffVideoFragment;
import com.app.fragment.SniffWebFragment;
import com.app.fragment.StickerFragment;
import com.app.fragment.VxatAppFragment;
import com.app.fragment.WallFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import util.AppUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Cleared and refilled together by switchTab; entry n of titles labels page n of fragments,
     * because the tab setters read titles.get(position).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Kept in fields so onBackPressed and onDestroy can reach the current web page; switchTab
     * reassigns them but never sets them back to null.
     */
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;

    public WallFragment wallFragment1;
    public WallFragment wallFragment2;
    public StickerFragment stickerFragment;

    public VxatAppFragment vxatAppFragment;
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;

    /**
     * Order matters: styling and listeners are set up first, then switchTab runs once with the
     * preset category and text, and initData comes last.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Status bar and navigation bar styling
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.app_window_background);
        immersionBar.autoDarkModeEnable(true);
        // Dark status bar font and dark navigation icons are used whenever uiMode is anything
        // other than exactly 33, so any extra bits in uiMode also select dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            // Decodes the label strings used by this watcher
            public static String decryptText(String str) {
                try {
                    // Each pair of characters becomes one byte: the first character's index in the
                    // alphabet string is the high nibble and the second's is the low nibble; an
                    // odd trailing character is dropped by the integer division.
                    int n = str.length() / 2;
                    char[] e = str.toCharArray();
                    byte[] b = new byte[n];
                    for (int j = 0; j < n; j++) {
                        int d = 2 * j;
                        b[j] = (byte) ("".indexOf(e[d]) << 4 | "".indexOf(e[d + 1]));
                    }
                    byte k = (byte) 71;
                    // The first byte is XORed with 21; each later byte is XORed with the previous
                    // decoded byte and with 71, so every output byte depends on all earlier ones.
                    // Example: bytes 0x30, 0x10 give 0x30^0x15 = 0x25, then 0x25^0x10^0x47 = 0x72.
                    byte f = (byte) (b[0] ^ 21);
                    b[0] = f;
                    for (int o = 1; o < n; o++) {
                        f = (byte) (f ^ b[o] ^ k);
                        b[o] = f;
                    }
                    return new String(b, "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The searchText label changes on every edit, but a non-empty field does not show
                // the tabs here; only the search action or the searchText button does that.
                if (TextUtils.isEmpty(charSequence)) {
                    binding.searchText.setText(decryptText(""));
                    //隐藏tab
                    TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
                    binding.tabs.setVisibility(View.GONE);
                    binding.viewpager.setVisibility(View.GONE);
                } else {
                    binding.searchText.setText(decryptText(""));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Three parallel six-entry arrays; entry i of each goes into map i under three fixed keys,
        // and onSwitchItemSelected reads the same keys back.
        String[] desc = {stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120)};
        String[] name = {stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120)};
        String[] alpha = {stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120), stringDecrypt("", 120)};
        ArrayList<HashMap<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < desc.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 120), desc[i]);
            map.put(stringDecrypt("", 120), name[i]);
            map.put(stringDecrypt("", 120), alpha[i]);
            data.add(map);
        }

        // Clicks on a row are forwarded with the row's map and index to onSwitchItemSelected.
        SwitchListAdapter adapter = new SwitchListAdapter(data);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SwitchListAdapter>() {
            @Override
            public void onItemClick(SwitchListAdapter adapter, View view, HashMap item, int position) {
                onSwitchItemSelected(adapter, view, item, position);
            }
        });
        binding.switchRv.setAdapter(adapter);
        // Tapping the surrounding switchLayout closes the panel, switchButton opens it, and
        // searchText runs the search-or-back logic in onSearchButtonClick.
        binding.switchLayout.setOnClickListener(this::hideSwitchPanel);
        binding.switchButton.setOnClickListener(this::showSwitchPanel);
        binding.searchText.setOnClickListener(this::onSearchButtonClick);
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The guard tests the searchText label, not the typed text; switchTab hides the
                // tabs again if the typed keyword turns out empty.
                if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                    // The service name comes from stringDecrypt and the result is cast to
                    // InputMethodManager; the keyboard is hidden only if isActive reports it
                    // active.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 120));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    binding.tabs.setVisibility(View.VISIBLE);
                    switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
                }
                // The search action is consumed even when the guard skips the search; any other
                // editor action returns false so default handling still runs.
                return true;
            }
            return false;
        });
        // Builds the pages for whatever category label and text the views start with; with an
        // empty field this just hides the tabs and pager.
        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
        initData();
    }
    private void initData() {

    }
    /**
     * Closes the panel, copies two of the row's fields into the switch button text and the field
     * hint, marks the row selected and rebuilds the tabs using a value read straight from the map
     * rather than the button text.
     */
    private void onSwitchItemSelected(SwitchListAdapter adapter, View view, HashMap map, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        // The two view arguments are passed in the opposite order from showSwitchPanel.
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.switchButton);
        binding.switchButton.setText(String.valueOf(map.get(stringDecrypt("", 120))));
        binding.searchEdit.setHint(String.valueOf(map.get(stringDecrypt("", 120))));
        adapter.setSelection(position);
        switchTab(String.valueOf(map.get(stringDecrypt("", 120))), String.valueOf(binding.searchEdit.getText()));
    }

    private void hideSwitchPanel(View v) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchCard, binding.switchButton);
    }

    private void showSwitchPanel(View view) {
        // Dismisses the keyboard before the panel becomes visible.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 120));
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        binding.switchLayout.setVisibility(View.VISIBLE);
        AppUtils.animateSwitch(binding.getRoot(), binding.switchButton, binding.switchCard);
    }

    private void onSearchButtonClick(View view) {
        // The button searches only when its label equals one fixed decoded string; with any other
        // label a tap behaves like the back key.
        if (binding.searchText.getText().equals(stringDecrypt("", 120))) {
            if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 120));
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                binding.tabs.setVisibility(View.VISIBLE);
                switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * The four setters are identical; each is bound by a different switchTab branch and only works
     * when titles is filled before attach runs.
     */
    private void setTabTitleOne(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
    private void setTabTitleTwo(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
    private void setTabTitleThree(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
    private void setTabTitleFour(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
    /**
     * Same scheme as the watcher's decoder but with the masks taken from arguments: the first byte
     * is XORed with 112 and each later byte with the previous decoded byte and with key ^ 99. For
     * the key 120 used throughout, 0x78 ^ 0x63 gives a mask of 0x1B (27).
     */
    public static String stringDecrypt(String str, int key) {
        try {
            String h = "";
            String i = "";
            int n = str.length() / 2;
            char[] e = str.toCharArray();
            byte[] b = new byte[n];
            for (int j = 0; j < n; j++) {
                int d = 2 * j;
                b[j] = (byte) (h.indexOf(e[d]) << 4 | i.indexOf(e[d + 1]));
            }
            // Only the low byte of key ^ 99 is kept by the cast.
            byte k = (byte) (key ^ 99);
            byte f = (byte) (b[0] ^ 112);
            b[0] = f;
            for (int o = 1; o < n; o++) {
                f = (byte) (f ^ b[o] ^ k);
                b[o] = f;
            }
            return new String(b, "");
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }
    /**
     * Static forwarders that let code holding a SearchActivity reach these private methods;
     * onViewClicked forwards to onSearchButtonClick.
     */
    public static void onSwitchItemSelected(SearchActivity activity, SwitchListAdapter adapter, View view, HashMap map, int position) { activity.onSwitchItemSelected(adapter, view, map, position); }
    public static void hideSwitchPanel(SearchActivity activity, View view) { activity.hideSwitchPanel(view); }
    public static void showSwitchPanel(SearchActivity activity, View view) { activity.showSwitchPanel(view); }
    public static void onViewClicked(SearchActivity activity, View view) { activity.onSearchButtonClick(view); }
    public static void setTabTitleOne(SearchActivity activity, TabLayout.Tab tab, int position) { activity.setTabTitleOne(tab, position); }
    public static void setTabTitleTwo(SearchActivity activity, TabLayout.Tab tab, int position) { activity.setTabTitleTwo(tab, position); }
    public static void setTabTitleThree(SearchActivity activity, TabLayout.Tab tab, int position) { activity.setTabTitleThree(tab, position); }
    public static void setTabTitleFour(SearchActivity activity, TabLayout.Tab tab, int position) { activity.setTabTitleFour(tab, position); }

    /**
     * Both lists are cleared before any branch runs, so old titles and pages never mix with the
     * new ones.
     */
    private void switchTab(String category, String keyword) {
        titles.clear();
        fragments.clear();
        // An empty keyword only hides the tab strip and pager; no adapter is replaced.
        if (TextUtils.isEmpty(keyword)) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
        } else {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewpager.setVisibility(View.VISIBLE);

            // The four category checks are separate ifs, each comparing against a decoded name; if
            // none matches, tabs and pager become visible but no new adapter or mediator is set.
            if (category.equals(stringDecrypt("", 120))) {
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                sniffWebFragment = new SniffWebFragment(keyword);
                sniffImageFragment = new SniffImageFragment();
                sniffVideoFragment = new SniffVideoFragment();
                sniffAudioFragment = new SniffAudioFragment();
                fragments.add(sniffWebFragment);
                fragments.add(sniffImageFragment);
                fragments.add(sniffVideoFragment);
                fragments.add(sniffAudioFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                // The offscreen limit equals the page count, so every page of the category stays
                // created while the user moves between tabs.
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                // Swiping is turned off for this category only, so its pages change only through
                // tab taps; the other categories allow swiping.
                binding.viewpager.setUserInputEnabled(false);
                new TabLayoutMediator(binding.tabs, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        setTabTitleOne(tab, position);
                    }
                }).attach();
            }

            if (category.equals(stringDecrypt("", 120))) {
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                // Both pages receive the keyword in their constructors.
                musicOneFragment = new MusicOneFragment(keyword);
                musicTwoFragment = new MusicTwoFragment(keyword);
                fragments.add(musicOneFragment);
                fragments.add(musicTwoFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setUserInputEnabled(true);
                new TabLayoutMediator(binding.tabs, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        setTabTitleTwo(tab, position);
                    }
                }).attach();
            }

            if (category.equals(stringDecrypt("", 120))) {
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                // Two WallFragment pages that differ only in the boolean argument; the fourth
                // page, HcWallFragment, is not kept in a field.
                wallFragment1 = new WallFragment(keyword, false);
                wallFragment2 = new WallFragment(keyword, true);
                stickerFragment = new StickerFragment(keyword);
                fragments.add(wallFragment1);
                fragments.add(wallFragment2);
                fragments.add(stickerFragment);
                fragments.add(new HcWallFragment(keyword));
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setUserInputEnabled(true);
                new TabLayoutMediator(binding.tabs, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        setTabTitleThree(tab, position);
                    }
                }).attach();
            }

            if (category.equals(stringDecrypt("", 120))) {
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                titles.add(stringDecrypt("", 120));
                // Three pages, each built with the keyword and stored in the matching field.
                vxatAppFragment = new VxatAppFragment(keyword);
                hlxAppFragment = new HlxAppFragment(keyword);
                hlxSqAppFragment = new HlxSqAppFragment(keyword);
                fragments.add(vxatAppFragment);
                fragments.add(hlxAppFragment);
                fragments.add(hlxSqAppFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setUserInputEnabled(true);
                new TabLayoutMediator(binding.tabs, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        setTabTitleFour(tab, position);
                    }
                }).attach();
            }
        }
    }
    /**
     * Public access to the view binding for code that holds this activity.
     */
    public ActivitySearchBinding getBinding() {
        return binding;
    }
    @Override
    public void onBackPressed() {
        // Web history is consulted only when the switch button label names one fixed category;
        // every other case finishes the activity directly without calling super.
        if (binding.switchButton.getText().equals(stringDecrypt("", 120))) {
            // sniffWebFragment is set only when switchTab built that category with a non-empty
            // keyword, so it can be null here; the history is used only while the first page is
            // showing.
            if (sniffWebFragment != null && binding.viewpager.getCurrentItem() == 0) {
                if (sniffWebFragment.mAgentWeb.back()) {
                    // back() has already gone one page back
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView of the most recently created web page before the normal teardown,
        // even if another category is now showing, because the field is never cleared.
        if (sniffWebFragment!=null) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }
}

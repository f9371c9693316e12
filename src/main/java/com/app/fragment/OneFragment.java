/*
 * Home tab: onInitView fills header texts from FirstActivity.config, styles two cards and wires
 * the icon card to sharing and the search card to SearchAppActivity. lazyLoad builds banner items
 * and a tools grid from FirstActivity's static banner, homeTools and config data, and prints any
 * exception instead of failing. A tool click goes through openBannerLink, which opens the item
 * either in BrowserActivity or through a URI intent depending on one field. Map keys and intent
 * strings come from stringDecrypt.
 */
package com.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.lxkd6.adapter.BannerAdapter;
import com.app.lxkd6.adapter.HomeToolsAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentOneBinding;

import model.BannerItem;

import java.util.ArrayList;
import java.util.HashMap;
import util.AppUtils;

public class OneFragment extends BaseFragment<FragmentOneBinding> {

    @Override
    public void lazyLoad() {
        try {
            ArrayList<BannerItem> list = new ArrayList<>();
            // Each banner map becomes a BannerItem with four fields read by key and converted with
            // String.valueOf, so a missing key yields the text "null".
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem item = new BannerItem();
                item.imageUrl = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 66)));
                item.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 66)));
                item.url = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 66)));
                item.type = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 66)));
                list.add(item);
                // The banner is rebuilt with the growing list on each pass, so after the loop it
                // shows all items; with no banner entries it is never set up.
                binding.banner.setAdapter(new BannerAdapter())
                        .setLifecycleRegistry(getLifecycle()).create(list);
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter adapter = new HomeToolsAdapter(FirstActivity.homeTools);
            // The raw HashMap cast lets the adapter's map be passed to openBannerLink.
            adapter.setOnItemClickListener((view, position, map) -> openBannerLink(view, (HashMap) map, position));
            binding.rv.setAdapter(adapter);
            // The scrolling notice text comes from config.
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 66))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity activity) {
        // 基础文本
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 66))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 66))));
        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 66))));

        // 应用卡片背景样式
        AppUtils.setCardStyle(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);

        // 事件绑定
        binding.iconCard.setOnClickListener(v -> OneFragment.this.shareApp(v));
        binding.searchCard.setOnClickListener(v -> OneFragment.this.openSearch(v));
    }

    private void shareApp(View view) {
        Intent i = new Intent();
        // Builds a share intent with an action, one text extra taken from config and a type, then
        // shows the system chooser.
        i.setAction(stringDecrypt("", 66));
        i.putExtra(stringDecrypt("", 66), String.valueOf(FirstActivity.config.get(stringDecrypt("", 66))));
        i.setType(stringDecrypt("", 66));
        startActivity(Intent.createChooser(i, stringDecrypt("", 66)));
    }

    private void openBannerLink(View view, HashMap<String, Object> _item, int _position) {
        // If one field equals a fixed value, the item opens in BrowserActivity with two fields as
        // extras; otherwise another field is parsed as a URI and sent with an action intent.
        if (String.valueOf(_item.get(stringDecrypt("", 66))).equals(stringDecrypt("", 66))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 66), String.valueOf(_item.get(stringDecrypt("", 66))));
            intent.putExtra(stringDecrypt("", 66), String.valueOf(_item.get(stringDecrypt("", 66))));
            startActivity(intent);
        } else {
            try {
                // A missing field becomes the text "null", which is parsed as a URI like any other
                // string.
                Uri uri = Uri.parse(String.valueOf(_item.get(stringDecrypt("", 66))));
                Intent browserIntent = new Intent();
                browserIntent.setAction(stringDecrypt("", 66));
                browserIntent.setData(uri);
                startActivity(browserIntent);
            } catch (Exception e) {
                // An exception such as ActivityNotFoundException when no app handles the intent is
                // printed rather than crashing.
                e.printStackTrace();
            }
        }
    }

    private void openSearch(View view) {
        Intent intent = new Intent(context, SearchAppActivity.class);
        startActivity(intent);
    }

    /**
     * Static wrappers let other classes call this fragment's private handlers.
     */
    public static void openBannerLink(OneFragment fragment, View view, HashMap<String, Object> item, int position) { fragment.openBannerLink(view, item, position); }
    public static void openSearch(OneFragment fragment, View view) { fragment.openSearch(view); }
    public static void shareApp(OneFragment fragment, View view) { fragment.shareApp(view); }

    // Decodes a string constant; yields an empty string when decoding fails
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Key and first-byte constants differ from MusicTwoFragment's, so a string encoded for
            // one class does not decode the same way in the other.
            byte key = (byte) (seed ^ 0x27);
            byte current = (byte) (bytes[0] ^ 0x69);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

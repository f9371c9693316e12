/*
 * Fills a screen from two static collections in FirstActivity, the config map and the fourItem
 * list, and wires its clicks to a downloads screen, a text share through the system chooser, a
 * cache clear on a background thread, and up to four link rows. Each map key, extra name, intent
 * action and MIME type is produced at call time by stringDecrypt with key 55, so none of them is
 * readable in the source. Both static collections must be filled before onInitView runs, because
 * every label and link is read from them directly.
 */
package com.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.main.BrowserActivity;
import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.main.CacheClearRunnable;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentFourBinding;

import helper.ActivityHolder;
import util.AppUtils;

public class FourFragment extends BaseFragment<FragmentFourBinding> {

    /**
     * Assigned from AppUtils.getStoragePath at the start of each cache clear, before the loading
     * indicator appears.
     */
    private String storagePath;

    private void clearCache(View view) {
        try {
            // A failure here is rethrown unchecked, so the click crashes before the loading
            // indicator is shown or the worker thread starts.
            storagePath = AppUtils.getStoragePath();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AppUtils.showLoading(context);
        // The clearing runs off the main thread; the runnable receives only the mode value 1 and a
        // CacheHost wrapping the fragment's activity.
        new Thread(new CacheClearRunnable(1, new CacheHost(context))).start();
    }

    /**
     * Inner holder whose public outer field points back at this fragment, so code that receives
     * only an ActivityHolder can still reach the fragment that started the clear.
     */
    public class CacheHost extends ActivityHolder {
        public final FourFragment outer = FourFragment.this;

        public CacheHost(FragmentActivity context) {
            super(context);
        }
    }

    private void openDownloads(View view) {
        Intent intent = new Intent(context, DownActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a share intent from a configured text value and shows it through a chooser, so the
     * user picks the target app; shareContent builds the same intent.
     */
    private void onShareClick(View view) {
        Intent share = new Intent();
        share.setAction(stringDecrypt("", 55));
        share.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        share.setType(stringDecrypt("", 55));
        startActivity(Intent.createChooser(share, stringDecrypt("", 55)));
    }

    /**
     * Reads entry 0 of fourItem. If one of its fields equals a marker value, it opens the in-app
     * BrowserActivity with two string extras; otherwise it parses a field as a Uri and launches an
     * implicit intent. Only the second branch is guarded, so a missing entry 0 throws before
     * either branch runs.
     */
    private void openLinkOne(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 55))).equals(stringDecrypt("", 55))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 55))));
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 55))));
            startActivity(intent);
        } else {
            try {
                Uri webpage = Uri.parse(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 55))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 55));
                intent.setData(webpage);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same routing as openLinkOne, applied to entry 1 of fourItem.
     */
    private void openLinkTwo(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 55))).equals(stringDecrypt("", 55))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 55))));
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 55))));
            startActivity(intent);
        } else {
            try {
                Uri webpage = Uri.parse(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 55))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 55));
                intent.setData(webpage);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same routing as openLinkOne, applied to entry 2 of fourItem.
     */
    private void openLinkThree(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 55))).equals(stringDecrypt("", 55))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 55))));
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 55))));
            startActivity(intent);
        } else {
            try {
                Uri webpage = Uri.parse(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 55))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 55));
                intent.setData(webpage);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same routing as openLinkOne, applied to entry 3 of fourItem.
     */
    private void openLinkFour(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 55))).equals(stringDecrypt("", 55))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 55))));
            intent.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 55))));
            startActivity(intent);
        } else {
            try {
                Uri webpage = Uri.parse(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 55))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 55));
                intent.setData(webpage);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same chooser share as onShareClick; it is attached to the icon card.
     */
    private void shareContent(View view) {
        Intent share = new Intent();
        share.setAction(stringDecrypt("", 55));
        share.putExtra(stringDecrypt("", 55), String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        share.setType(stringDecrypt("", 55));
        startActivity(Intent.createChooser(share, stringDecrypt("", 55)));
    }

    /**
     * Static forwarders that take the fragment explicitly and call its private handler with the
     * clicked view.
     */
    public static void openDownloads(FourFragment fragment, View view) { fragment.openDownloads(view); }
    public static void onShareClick(FourFragment fragment, View view) { fragment.onShareClick(view); }
    public static void openLinkTwo(FourFragment fragment, View view) { fragment.openLinkTwo(view); }
    public static void openLinkOne(FourFragment fragment, View view) { fragment.openLinkOne(view); }
    public static void openLinkThree(FourFragment fragment, View view) { fragment.openLinkThree(view); }
    public static void shareContent(FourFragment fragment, View view) { fragment.shareContent(view); }
    /**
     * shareApp and shareContent both forward to the same instance method, so the two are
     * interchangeable.
     */
    public static void shareApp(FourFragment fragment, View view) { fragment.shareContent(view); }
    public static void clearCache(FourFragment fragment, View view) { fragment.clearCache(view); }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable string. For example,
     * "#FF0000" and "#0000FF" give a red-to-blue fade running from the top-left corner to the
     * bottom-right corner.
     */
    private void setGradientDrawable(View view, String colorTop, String colorBottom) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(colorTop), Color.parseColor(colorBottom)});
        view.setBackground(gradientDrawable);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding viewDataBinding, FragmentActivity activity) {
        // String.valueOf turns a missing map value into the text "null" rather than throwing, so
        // an absent config key shows up as literal text.
        viewDataBinding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        viewDataBinding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        viewDataBinding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        viewDataBinding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        viewDataBinding.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 55))));
        // The two cards are styled by the same helper with different numeric arguments.
        AppUtils.setCardStyle(context, viewDataBinding.cardOne, 12, 12, 0, 0);
        AppUtils.setCardStyle(context, viewDataBinding.cardTwo, 24, 24, 24, 24);

        viewDataBinding.one.setOnClickListener(this::openDownloads);

        viewDataBinding.two.setOnClickListener(this::onShareClick);

        viewDataBinding.three.setOnClickListener(this::clearCache);

        // The rows are filled in order, so a short list still fills the rows before the failing
        // index. For example, with two entries, rows one and two get their text and listeners,
        // get(2) throws and is caught, and rows three and four keep their layout text with no
        // click listener.
        try {
            viewDataBinding.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 55))));
            viewDataBinding.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 55))));
            viewDataBinding.itemOne.setOnClickListener(this::openLinkOne);

            viewDataBinding.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 55))));
            viewDataBinding.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 55))));
            viewDataBinding.itemTwo.setOnClickListener(this::openLinkTwo);

            viewDataBinding.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 55))));
            viewDataBinding.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 55))));
            viewDataBinding.itemThree.setOnClickListener(this::openLinkThree);

            viewDataBinding.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 55))));
            viewDataBinding.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 55))));
            viewDataBinding.itemFour.setOnClickListener(this::openLinkFour);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        // Set after the try block so the icon card stays clickable even when the link rows fail.
        viewDataBinding.iconCard.setOnClickListener(this::shareContent);
    }

    @Override
    public void lazyLoad() {

    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String str, int key) {
        try {
            char[] chars = str.toCharArray();
            // Two input characters make one output byte, so the result has half as many bytes as
            // the input has characters.
            byte[] bytes2 = new byte[str.length() / 2];
            for (int i = 0; i < bytes2.length; i++) {
                // The first character's position in the lookup alphabet gives the high four bits
                // and the second's gives the low four. For example, positions 3 and 10 give 3 << 4
                // | 10 = 58.
                bytes2[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
            }
            // With the key 55 used throughout this class, key2 is 55 ^ 1 = 54 (0x36).
            byte key2 = (byte) (key ^ 1);
            // Only the first byte is XORed with the constant 0x13 instead of the key.
            byte ret = (byte) (bytes2[0] ^ 0x13);
            bytes2[0] = ret;
            for (int k = 1; k < bytes2.length; k++) {
                // Each later byte is XORed with the previously decoded byte and key2, so decoding
                // must run front to back. For example, the input bytes 0x20 and 0x40 decode to
                // 0x33, then 0x40 ^ 0x33 ^ 0x36 = 0x45.
                ret = (byte) (bytes2[k] ^ ret ^ key2);
                bytes2[k] = ret;
            }
            return new String(bytes2, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

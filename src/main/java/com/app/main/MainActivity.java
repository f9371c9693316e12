/*
 * Main screen with four fixed tab fragments in a ViewPager2 that only changes page through its
 * tabs. After the tabs are built, initData checks FirstActivity.config: a version that differs
 * from this app's opens an update sheet, an enabled notice opens a notice sheet, and missing
 * storage write permission opens a permission dialog. The checks are independent, so more than one
 * of these can open. Both sheets use DialogNoticeBinding. Their buttons get listener objects that
 * call back through the public static methods, which dismiss the dialog, open a link with
 * ACTION_VIEW or copy text. stringDecrypt decodes the encoded config keys and texts.
 */
package com.app.main;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.app.fragment.FourFragment;
import com.app.fragment.OneFragment;
import com.app.fragment.ThreeFragment;
import com.app.fragment.TwoFragment;
import com.app.lxkd6.adapter.ViewPager2Adapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityMainBinding;
import com.app.lxkd6.databinding.DialogNoticeBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by tab position in setTabTitle, so the main_tabs array needs at least four entries,
     * one per fragment, or that lookup throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        // The four tabs: home, app store, tools and notices, mine
        titles = getResources().getStringArray(R.array.main_tabs);
        fragments.add(new OneFragment());
        fragments.add(new TwoFragment());
        fragments.add(new ThreeFragment());
        fragments.add(new FourFragment());
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        // With swiping off, pages change only when a tab is picked.
        binding.viewpager.setUserInputEnabled(false);
        // The mediator calls setTabTitle once for each page position when it attaches.
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> setTabTitle(tab, position)).attach();
        initData();
    }

    private void initData() {
        // The config names the current version: another one than this app's opens the update sheet
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))).equals(getVersionName())) {
            showUpdateSheet();
        }
        // The notice sheet shows while the config's notice switch is on
        if (String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))).equals(stringDecrypt("", 44))) {
            showNoticeSheet();
        }
        // Only asks when write access is not granted; the dialog itself starts the request.
        if (!AppUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getPermission(context);
        }
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    /**
     * Falls back to an empty string if the app's own package cannot be found.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Update sheet: a forced update can only be opened or copied, an optional one also dismissed
    private void showUpdateSheet() {
        DialogNoticeBinding sheet = DialogNoticeBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(sheet.getRoot());
        sheet.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
        sheet.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
        sheet.copy.setOnClickListener(new BrowserClickListener(2, this));
        // When this branch is taken, the sheet cannot be cancelled and the close button is hidden,
        // so the open and copy buttons are the only ways to act on it.
        if (String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))).equals(stringDecrypt("", 44))) {
            dialog.setCancelable(false);
            sheet.close.setVisibility(View.GONE);
            sheet.open.setOnClickListener(new CopyClickListener(0, this, dialog));
        } else {
            // Otherwise both open and close are wired, and the sheet stays cancellable.
            sheet.open.setOnClickListener(new DialogClickListener2(this, dialog, 0));
            sheet.close.setOnClickListener(new SwitchLayoutClickListener2(2, dialog));
        }
        dialog.show();
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        AppUtils.setCardStyle(context, sheet.getRoot(), 24, 24, 0, 0);
    }

    // Notice sheet: with a link it can be opened, without one it is only read
    private void showNoticeSheet() {
        DialogNoticeBinding sheet = DialogNoticeBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(sheet.getRoot());
        sheet.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
        sheet.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
        sheet.copy.setVisibility(View.GONE);
        // With an empty link value, the open button is hidden and only close remains.
        if (String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))).isEmpty()) {
            sheet.open.setVisibility(View.GONE);
            sheet.close.setOnClickListener(new ClickDispatcher(1, dialog));
        } else {
            sheet.open.setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
            sheet.close.setOnClickListener(new MainMenuClickListener(1, dialog));
        }
        dialog.show();
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        AppUtils.setCardStyle(context, sheet.getRoot(), 24, 24, 0, 0);
    }

    /**
     * Exceptions such as having no app to handle the link are only logged, so a bad or unsupported
     * link does nothing visible.
     */
    private void openLink(String link) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other two link handlers, this one leaves the dialog showing when it opens the
     * link.
     */
    private void onUpdateLinkClick(BottomSheetDialog dialog, View view) {
        openLink(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
    }

    private void onDismissableLinkClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        openLink(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
    }

    private void onOpenLinkClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        openLink(String.valueOf(FirstActivity.config.get(stringDecrypt("", 44))));
    }

    private void onCopyClick(View view) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the config text on the clipboard and confirms with a short toast.
        manager.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 44), String.valueOf(FirstActivity.config.get(stringDecrypt("", 44)))));
        Toast.makeText(context, stringDecrypt("", 44), Toast.LENGTH_SHORT).show();
    }

    // Storage-permission dialog; its buttons reach onPermissionConfirm and onDialogCloseClick
    public static void getPermission(Context context) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 44), null)
                .setNegativeButton(stringDecrypt("", 44), null)
                .create();
        dialog.setTitle(stringDecrypt("", 44));
        dialog.setMessage(stringDecrypt("", 44));
        // Not cancelable, so the dialog goes away only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickHandler2(1, context, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new MenuClickListener(2, dialog));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer division comes first: a 1080 px wide screen gives 108 * 9 = 972 px, and a 1085
        // px one also gives 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public static void onPermissionConfirm(Context context, AlertDialog dialog, View view) {
        dialog.dismiss();
        // The cast requires that the context passed to getPermission is an Activity; the request
        // asks for both read and write storage under request code 1.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public static void onDialogCloseClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCopyClick(MainActivity activity, View view) {
        activity.onCopyClick(view);
    }

    /**
     * onBottomSheetClick, onSheetClick and onDismissClick are identical and only dismiss the given
     * sheet.
     */
    public static void onBottomSheetClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSheetClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onDismissClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Static forwarders that let listener objects outside this class reach the private link
     * handlers with their dialog.
     */
    public static void onUpdateLinkClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        activity.onUpdateLinkClick(dialog, view);
    }

    public static void onOpenLinkClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        activity.onOpenLinkClick(dialog, view);
    }

    public static void onDismissableLinkClick(MainActivity activity, BottomSheetDialog dialog, View view) {
        activity.onDismissableLinkClick(dialog, view);
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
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
            byte key = (byte) (seed ^ 0x31);
            byte current = (byte) (bytes[0] ^ 0x4c);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than two characters has no first byte, so it and any other failure
            // return an empty string.
            return "";
        }
    }
}

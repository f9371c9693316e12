/*
 * Lists the config's tasks and lets the user mark them done. A tapped row opens its link in
 * another app through ACTION_VIEW. onTaskClick creates an empty file under the app's files
 * directory, named from a config value, then shows a toast and closes the screen. The static
 * methods let the listener classes call the private handlers.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.lxkd6.adapter.TaskAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityTaskBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import util.AppUtils;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        // Text on the gray status bar is always light here, whatever the theme.
        immersionBar.statusBarDarkFont(false);
        // uiMode 33 is night mode with the normal UI type; any other value gets dark navigation
        // icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(new ClickHandler(4, this));
        AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
        initData();
    }

    private void initData() {
        // The tasks of the config, each opening its link
        BaseAdapter adapter = new TaskAdapter(FirstActivity.task);
        // Each item is passed on as a raw HashMap of the row's fields.
        adapter.setOnItemClickListener((view, position, item) -> onTaskItemClick(view, (HashMap) item, position));
        binding.rv.setAdapter(adapter);
        binding.iconCard.setOnClickListener(new DialogClickListener(3, this));
        binding.button.setOnClickListener(new ClickDispatcher(2, this));
    }

    private void onTaskItemClick(View view, HashMap<String, Object> item, int position) {
        // Errors such as no app being able to open the link are only printed, and the screen stays
        // open.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(item.get(stringDecrypt("", 90)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The tasks are done: the marker file that AppDetailsActivity looks for is written, and the download opens again
    private void onTaskClick(View view) {
        // The name depends only on config, so each confirmation points at the same file.
        File file = new File(context.getFilesDir() + stringDecrypt("", 90) + FirstActivity.config.get(stringDecrypt("", 90)));
        try {
            // createNewFile returns false without throwing when the file already exists, so a
            // repeat confirmation leaves the existing file in place.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(context, stringDecrypt("", 90), Toast.LENGTH_SHORT).show();
        // Closes even when the file could not be created, because the IOException is only printed.
        finish();
    }

    private void onViewClicked(View view) {
        onBackPressed();
    }

    /**
     * Static bridges for the listener classes, which cannot call the private handlers directly.
     */
    public static void onTaskClick(TaskActivity activity, View view) {
        activity.onTaskClick(view);
    }

    public static void onViewClicked(TaskActivity activity, View view) {
        activity.onViewClicked(view);
    }

    // Decodes a hex string, each byte chained by XOR with the previous one and the given key
    public static String stringDecrypt(String s, int i) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For example, i = 90 (0x5a) gives 0x5a ^ 0x2e = 0x74 as the chain key.
            byte key = (byte) (i ^ 0x2e);
            byte last = (byte) (bytes[0] ^ 0x5a);
            bytes[0] = last;
            for (int index = 1; index < length; index++) {
                last = (byte) (last ^ bytes[index] ^ key);
                bytes[index] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

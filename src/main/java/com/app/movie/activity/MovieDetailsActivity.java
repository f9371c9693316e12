/*
 * Shows one film's details from the Intent extras and turns its play list into a grid of episode
 * buttons. initActivity fills the views, splits the play list into name and url maps kept in
 * episodes, and builds the adapter over that list. The static handlers take the activity as their
 * first argument and read its binding and fields directly. Picking an episode highlights it and
 * opens a three-button dialog; the button listeners are attached only after the dialog is shown,
 * and onDialogButtonClick then either starts PlayerActivity or copies the link.
 */
package com.app.movie.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityMovieDetailsBinding;
import com.app.main.DialogClickListener4;
import com.app.main.PlayerCallback;
import com.app.main.R;
import com.app.main.SwitchClickListener;
import com.app.music.adapter.MovieButtonAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.DialogShowListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A film's details from the search row (name, content, image, remarks, pubdate, playurl extras)
 * and its episodes; an episode can be played or its link copied.
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    /**
     * Maps with "name" and "url" keys, filled once in initActivity; the adapter is built over this
     * same list, so its order is the button order.
     */
    private final ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();
    /**
     * Kept so onListItemClick can move the selection highlight.
     */
    private MovieButtonAdapter adapter;
    /**
     * The film title, used as the first part of the player's title.
     */
    private String name;

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        try {
            // Two characters make one byte, so an odd trailing character is dropped; for example,
            // 7 characters give 3 bytes.
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // The mask depends only on the key; for example, key 33 gives 0x21 ^ 0x13 = 0x32.
            byte mask = (byte) (key ^ 0x13);
            // The first byte is undone with a fixed constant rather than the mask, and it seeds
            // the chain.
            byte lastDecrypted = (byte) (bytes[0] ^ 0x5d);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the byte decoded just before it, so decoding has to run
                // front to back.
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is only logged, and the method falls through to an empty string instead
            // of throwing.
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
        // Both views use the same kind of listener; onDetailClick tells them apart by view id.
        binding.back.setOnClickListener(new SwitchClickListener(2, this));
        binding.content.setOnClickListener(new SwitchClickListener(2, this));
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        binding.name.setText(name);
        binding.content.setText(intent.getStringExtra("content"));
        binding.remarks.setText(intent.getStringExtra("remarks"));
        binding.pubdate.setText(intent.getStringExtra("pubdate"));
        Glide.with(this).load(intent.getStringExtra("image")).into(binding.image);
        // The play list is "episode$link" entries joined by '#'.
        for (String entry : String.valueOf(intent.getStringExtra("playurl")).split("#")) {
            // The '$' has to be escaped because split takes a regex; for example, "EP1$u1" gives
            // ["EP1", "u1"].
            String[] parts = entry.split("\\$");
            HashMap<String, Object> episode = new HashMap<>();
            episode.put("name", parts[0]);
            // An entry with no '$' uses its whole text as both the name and the link; for example,
            // "EP1" gives name "EP1" and url "EP1".
            episode.put("url", parts.length > 1 ? parts[1] : parts[0]);
            episodes.add(episode);
        }
        // The button labels are read from the "name" key of each map.
        adapter = new MovieButtonAdapter(episodes, "name");
        adapter.setOnItemClickListener(new PlayerCallback(2, this));
        binding.rv.setAdapter(adapter);
    }

    /** Back, or the content text opened out or folded. */
    public static void onDetailClick(MovieDetailsActivity activity, View view) {
        if (view.getId() == R.id.back) {
            activity.onBackPressed();
            return;
        }
        // This toggles between 4 lines and unlimited lines; any limit other than 4 folds back to
        // 4.
        activity.binding.content.setMaxLines(activity.binding.content.getMaxLines() == 4 ? Integer.MAX_VALUE : 4);
    }

    /** An episode: a dialog to play it or copy its link. */
    public static void onListItemClick(MovieDetailsActivity activity, View view, HashMap<String, Object> item, int position) {
        // The highlight moves before the dialog opens, so it stays on the episode even after
        // Cancel.
        activity.adapter.setSelection(position);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setPositiveButton("Play", null)
                .setNegativeButton("Copy link", null)
                .setNeutralButton("Cancel", null)
                .create();
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        dialog.setTitle(String.valueOf(item.get("name")));
        dialog.setMessage(String.valueOf(item.get("url")));
        // AlertDialog only creates its buttons when shown, so the button listeners are attached in
        // the show callback.
        dialog.setOnShowListener(new DialogShowListener(activity, dialog, item, 1));
        dialog.show();
    }

    /**
     * All three buttons get the same kind of listener. Setting a button's listener directly
     * replaces the dialog's own handler, which is why onDialogButtonClick dismisses the dialog
     * itself.
     */
    public static void onDialogShow(MovieDetailsActivity activity, AlertDialog dialog, HashMap item, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener4(activity, dialog, item, 1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickListener4(activity, dialog, item, 1));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DialogClickListener4(activity, dialog, item, 1));
    }

    /** Play opens PlayerActivity with the episode's link; copy puts the link on the clipboard. */
    public static void onDialogButtonClick(MovieDetailsActivity activity, AlertDialog dialog, HashMap<String, Object> item, View view) {
        // Dismissing first for every button means Cancel needs no branch of its own.
        dialog.dismiss();
        String url = String.valueOf(item.get("url"));
        if (view == dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
            Intent intent = new Intent(activity.context, PlayerActivity.class);
            // The same keys as VideoParseBrowserActivity's play dialog: link, title and a live
            // flag; the link is put last.
            intent.putExtra(stringDecrypt("", 33), false);
            intent.putExtra(stringDecrypt("", 33), activity.name + " " + item.get("name"));
            // The title joins the film name and the episode name with a space; for example, "Film"
            // and "EP1" give "Film EP1".
            intent.putExtra(stringDecrypt("", 33), url);
            activity.startActivity(intent);
        } else if (view == dialog.getButton(DialogInterface.BUTTON_NEGATIVE)) {
            // The plain-text clip is labelled "url"; the toast confirms the copy.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
            Toast.makeText(activity.context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}

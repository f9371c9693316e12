/*
 * Shows a bottom-sheet player once a track's details arrive. It dismisses the loading dialog,
 * parses the response, then builds and shows a dialog whose title and tag line come from the map
 * given at construction. It points the fragment's shared MediaPlayer at a value taken from the
 * response. Preparation is asynchronous, and the prepared, completion, dismiss and show listeners
 * are handed this callback or the dialog. Parse errors are printed, and an IOException from the
 * player closes the dialog.
 */
package com.app.fragment;

import android.view.LayoutInflater;

import com.app.main.DialogShowListener;
import com.app.main.R;
import com.app.main.ViewClickListener;
import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.app.main.MapTypeToken;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

public final class MusicPlayDialogCallback extends ResponseCallback {
    public final MusicTwoFragment.FirstPageCallback parentListener;
    public final HashMap data;
    public MusicPlayDialogCallback(MusicTwoFragment.FirstPageCallback listener, HashMap map){
        super(1);
        this.parentListener = listener;
        this.data = map;
    }

    @Override
    public final void onSuccess(int code, Object object) {
        String json = (String) object;
        MusicTwoFragment.FirstPageCallback listener = this.parentListener;


        // The loading dialog is dismissed before parsing, so the spinner closes even if the body
        // is malformed.
        AppUtils.loadingDialog.dismiss();
        // The map from the constructor supplies the text fields, while the parsed response only
        // supplies the player source.
        HashMap map = this.data;
        try {
            HashMap<String, Object> map1 = new JsonParser().fromJson(json, new MapTypeToken().type);

            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(listener.outer.context));
            BottomSheetDialog dialog = new BottomSheetDialog(listener.outer.context, R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(binding.getRoot());
            dialog.setOnShowListener(new DialogShowListener(this, dialog, binding, 2));
            dialog.setOnDismissListener(new app.callback.MusicDismissListener(this));
            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            AppUtils.setCardStyle(listener.outer.context, binding.getRoot(), 24, 24, 0, 0);
            // String.valueOf on a missing key yields the text "null" rather than throwing.
            binding.title.setText(String.valueOf(map.get(decodeString("45333034"))));
            // The tag list is parsed again into an ArrayList and printed with Arrays.toString, so
            // the tags a and b show as "[a, b]".
            binding.subTitle.setText(Arrays.toString(((ArrayList<String>) new JsonParser()
                    .fromJson(new JsonParser().toJson(map.get(decodeString("4a2f3a21263b"))), new TagNameTypeToken().type)).toArray(new String[0])));
            MusicTwoFragment.setSeekBar(listener.outer, binding.seekbar);
            try {
                // reset returns the shared player to its idle state, so a new data source can be
                // set even if a previous track was loaded.
                MusicTwoFragment.getMediaPlayer(listener.outer).reset();
                MusicTwoFragment.getMediaPlayer(listener.outer).setDataSource(String.valueOf(map1.get(decodeString("46243a2636"))));
                // prepareAsync returns at once, and readiness is reported through the prepared
                // listener set on the next line.
                MusicTwoFragment.getMediaPlayer(listener.outer).prepareAsync();
                MusicTwoFragment.getMediaPlayer(listener.outer).setOnPreparedListener(new app.callback.MusicPreparedListener(this));
                MusicTwoFragment.getMediaPlayer(listener.outer).setOnCompletionListener(new app.callback.CompletionDispatcher(0, dialog));
            } catch (IOException e) {
                e.printStackTrace();
                // Without a data source nothing can play, so the dialog is closed.
                dialog.dismiss();
            }
            binding.button1.setOnClickListener(new ViewClickListener(4, dialog));

        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception ex) {
        AppUtils.loadingDialog.dismiss();
    }

    // Decodes a hex string whose bytes are chained with XOR.
    public static String decodeString(String input) {
        try {
            int length = input.length() / 2;
            byte[] data = new byte[length];
            char[] chars = input.toCharArray();
            for (int i = 0; i < length; i++) {
                int highNibble = "0123456789abcdef".indexOf(chars[i * 2]);
                int lowNibble = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) ((highNibble << 4) | lowNibble);
            }
            // The key and first-byte mask differ between classes, so a string encoded for one
            // class decodes differently with another class's copy.
            int key = 0x3c;
            data[0] ^= 0x2b;
            for (int i = 1; i < length; i++) {
                data[i] ^= (data[i - 1] ^ key);
            }
            return new String(data, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}

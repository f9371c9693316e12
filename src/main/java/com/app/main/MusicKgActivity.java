package com.app.main;

import android.net.Uri;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.MusicKgAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityMusicKgBinding;
import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

/**
 * The ranking screen. The header picks the kind and the toolbar menu picks the download format. A
 * tap plays a song, and a row's "more" button downloads it.
 */
public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {

    // The ranking kinds, as the request names them and as the header shows them
    private String[] kinds = {stringDecrypt("", 54), stringDecrypt("", 54), stringDecrypt("", 54), stringDecrypt("", 54)};
    private String[] kindTitles = {stringDecrypt("", 54), stringDecrypt("", 54), stringDecrypt("", 54), stringDecrypt("", 54)};
    /**
     * Indexes both kinds and kindTitles, so the two arrays must keep the same length and order.
     */
    private int currentIndex = 0;
    // The file formats a download can be saved as
    private String[] formats = {stringDecrypt("", 54), stringDecrypt("", 54), stringDecrypt("", 54)};
    /**
     * Indexes formats. It changes only when the format dialog is confirmed.
     */
    private int formatIndex = 0;

    /**
     * Each load replaces this list rather than changing it, and a new adapter is built on the new
     * list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * One player serves the whole life of the activity. It is released only in onDestroy.
     */
    private MediaPlayer player = new MediaPlayer();
    private Handler handler = new Handler(Looper.getMainLooper());
    // The player sheet (showPlayerSheet); PlaybackCompletionListener closes it when the song ends
    private BottomSheetDialog sheetDialog;
    private DialogMusicPlayBinding sheet;
    /**
     * One instance is shared by every adapter loadList builds, both for the item click and for the
     * "more" button.
     */
    private SongClickListener songClickListener = new SongClickListener(this);

    // Moves the progress bar (and the player sheet's slider) once a second while a song plays
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // The bar only moves while playing, but the task reposts itself every time. Once
            // posted, it keeps running until onDestroy removes it.
            if (player.isPlaying()) {
                binding.progressBar.setProgress(player.getCurrentPosition());
                // This dereferences sheetDialog and sheet, so initActivity must build them before
                // this task can run.
                if (sheetDialog.isShowing()) {
                    // The clamp keeps the slider value at or below valueTo. The position can go
                    // past the duration that was read when the sheet opened.
                    sheet.seekbar.setValue(Math.min(player.getCurrentPosition(), sheet.seekbar.getValueTo()));
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Click on a song of the ranking: asks for the song and plays it (MusicKgLoadCallback). The
     * adapter's "more" button reaches it through TabCallback and downloads the song
     * (DownloadResponseCallback).
     */
    public static class SongClickListener implements BaseAdapter.ItemClickListener {
        public final MusicKgActivity outer;

        public SongClickListener(MusicKgActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onItemClick(View view, int position, Object data) {
            MusicKgActivity activity = outer;
            AppUtils.hideKeyboard(activity.context);
            AppUtils.showLoading(activity.context);
            ((MusicKgAdapter) activity.binding.rv.getAdapter()).setSelection(position);
            HttpGetRequest request = new HttpGetRequest();
            // Rank numbers sent to the server start at 1, so row position 0 asks for rank 1. The
            // field text is percent-encoded, so "a b" is sent as "a%20b".
            request.url = stringDecrypt("")
                    + activity.kinds[activity.currentIndex]
                    + stringDecrypt("")
                    + (position + 1)
                    + stringDecrypt("")
                    + Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText()));
            // The callback is given this listener, and it reaches the activity through outer.
            request.build().enqueue(new MusicKgLoadCallback(this));
        }

        // Decodes an obfuscated string constant
        public static String stringDecrypt(String encoded) {
            try {
                // Each pair of characters gives one byte, and a trailing odd character is ignored.
                byte[] bytes = new byte[encoded.length() / 2];
                char[] chars = encoded.toCharArray();
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                }
                // The first byte is unmasked on its own.
                bytes[0] = (byte) (0x3b ^ bytes[0]);
                // Each later byte is unmasked with the byte before it, which is already decoded.
                // The loop must therefore run front to back.
                for (int i = 1; i < bytes.length; i++) {
                    bytes[i] = (byte) (0x21 ^ bytes[i] ^ bytes[i - 1]);
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.statusbar_gray);
        immersionBar.autoDarkModeEnable(true);
        // This compares the whole uiMode value rather than a masked part, so any extra flag bits
        // make it differ from 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.header.setOnClickListener(new TabClickListener(1, this));
        binding.search.setOnClickListener(new ViewClickHandler(1, this));
        binding.kind.setText(kindTitles[currentIndex]);
        binding.rv.setItemViewCacheSize(9999);
        // The sheet and its dialog are built once and reused for every song.
        sheet = DialogMusicPlayBinding.inflate(getLayoutInflater());
        sheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        sheetDialog.setContentView(sheet.getRoot());
        sheet.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            // Only drags by the user seek. The updateTask calls setValue every second, and without
            // this check each of those calls would seek too.
            if (fromUser) {
                player.seekTo((int) value);
            }
        });
        sheet.button1.setOnClickListener(new BrowserClickListener(3, sheetDialog));
        // This runs after the sheet exists, because the adapter's listeners can open it.
        loadList();
    }

    // The ranking of the current kind, narrowed by the text of the field
    private void loadList() {
        AppUtils.hideKeyboard(context);
        AppUtils.showLoading(context);
        HttpGetRequest request = new HttpGetRequest();
        request.url = SongClickListener.stringDecrypt("")
                + kinds[currentIndex]
                + SongClickListener.stringDecrypt("")
                + Uri.encode(String.valueOf(binding.textInputEditText1.getText()));
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int kind, Object result) {
                // The loading dialog is dismissed before parsing, so it closes on every path.
                AppUtils.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new MapTypeToken().type);
                    listmap = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 54))),
                            new MapListTypeToken().type);
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                    // A bad response or a missing key gives an empty list. The old rows are still
                    // replaced rather than left showing.
                    listmap = new ArrayList<>();
                }
                // The transition is started before the adapter is swapped, so the change is
                // animated.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                MusicKgAdapter adapter = new MusicKgAdapter(listmap);
                adapter.setOnItemClickListener(songClickListener);
                // Both listeners are attached before setAdapter, so no row is shown without them.
                adapter.setOnMoreClickListener(new TabCallback(2, songClickListener));
                binding.rv.setAdapter(adapter);
            }

            @Override
            public void onError(Exception e) {
                AppUtils.loadingDialog.dismiss();
                Toast.makeText(context, stringDecrypt("", 54), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // The header picks the ranking kind
    private void onHeaderClick(View view) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 54), (dialogInterface, which) -> {
                    int selected = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    // The list is preselected with currentIndex, but the check still guards
                    // against nothing being checked. Cancel leaves both the index and the list as
                    // they were.
                    if (selected != AdapterView.INVALID_POSITION) {
                        currentIndex = selected;
                        // The header title is set before the reload, so it matches the kind being
                        // fetched.
                        binding.kind.setText(kindTitles[currentIndex]);
                        loadList();
                    }
                })
                .setNegativeButton(stringDecrypt("", 54), null)
                .setSingleChoiceItems(kindTitles, currentIndex, null)
                .create();
        dialog.setTitle(stringDecrypt("", 54));
        dialog.show();
    }

    private void onMusicClick(View view) {
        loadList();
    }

    // Shows the player sheet for the song in the bottom bar: its slider follows and seeks the song
    private void showPlayerSheet(HashMap<String, Object> data) {
        // The two lookups use separate keys. A missing key shows the text "null".
        sheet.title.setText(String.valueOf(data.get(stringDecrypt("", 54))));
        sheet.subTitle.setText(String.valueOf(data.get(stringDecrypt("", 54))));
        // The slider needs valueTo above its start of 0, while getDuration can be 0 or negative
        // before a song is ready. For example, -1 becomes 1.
        sheet.seekbar.setValueTo(Math.max(player.getDuration(), 1));
        sheet.seekbar.setValue(Math.min(player.getCurrentPosition(), sheet.seekbar.getValueTo()));
        sheetDialog.show();
        // The window animation is set right after show.
        sheetDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        AppUtils.setCardStyle(context, sheet.getRoot(), 24, 24, 0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected matches to open the format dialog.
        menu.add(0, 0, 0, stringDecrypt("", 54)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    // The menu picks the format downloads are saved as
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 54), (dialogInterface, which) -> {
                        int selected = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                        if (selected != AdapterView.INVALID_POSITION) {
                            formatIndex = selected;
                        }
                    })
                    .setNegativeButton(stringDecrypt("", 54), null)
                    .setSingleChoiceItems(formats, formatIndex, null)
                    .create();
            dialog.setTitle(stringDecrypt("", 54));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The task is removed before the release because it calls isPlaying on the player. A
        // released player would throw on that call.
        handler.removeCallbacks(updateTask);
        player.release();
        super.onDestroy();
    }

    /**
     * These static forwards let listener classes in this package reach the private state and
     * methods.
     */
    public static String[] getKinds(MusicKgActivity activity) {
        return activity.kinds;
    }

    public static int getCurrentIndex(MusicKgActivity activity) {
        return activity.currentIndex;
    }

    public static String[] getFormats(MusicKgActivity activity) {
        return activity.formats;
    }

    public static int getFormatIndex(MusicKgActivity activity) {
        return activity.formatIndex;
    }

    public static Handler getHandler(MusicKgActivity activity) {
        return activity.handler;
    }

    public static MediaPlayer getPlayer(MusicKgActivity activity) {
        return activity.player;
    }

    public static BottomSheetDialog getSheetDialog(MusicKgActivity activity) {
        return activity.sheetDialog;
    }

    public static Runnable getUpdateTask(MusicKgActivity activity) {
        return activity.updateTask;
    }

    public static void showPlayerSheet(MusicKgActivity activity, HashMap data) {
        activity.showPlayerSheet(data);
    }

    public static void onHeaderClick(MusicKgActivity activity, View view) {
        activity.onHeaderClick(view);
    }

    public static void onMusicClick(MusicKgActivity activity, View view) {
        activity.onMusicClick(view);
    }

    // Decodes an obfuscated string constant; yields "" when decoding fails
    public static String stringDecrypt(String _base, int _key) {
        try {
            byte[] _byte = new byte[_base.length() / 2];
            char[] _chars = _base.toCharArray();
            for (int i = 0; i < _byte.length; i++) {
                _byte[i] = (byte) (("".indexOf(_chars[i * 2]) << 4) | "".indexOf(_chars[i * 2 + 1]));
            }
            // With key 54 the mask is 54 ^ 37 = 19.
            byte _mask = (byte) (_key ^ 37);
            _byte[0] = (byte) (85 ^ _byte[0]);
            for (int i = 1; i < _byte.length; i++) {
                // Each byte depends on the one before it, which is already decoded, so the order
                // of the loop matters.
                _byte[i] = (byte) (_mask ^ _byte[i] ^ _byte[i - 1]);
            }
            return new String(_byte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

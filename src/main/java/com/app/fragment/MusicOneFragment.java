/*
 * Shows a paged list of songs for a search keyword and plays a chosen song in a bottom sheet.
 * Pull-to-refresh requests page 0 through refreshList, and SongListCallback then builds a fresh
 * adapter; load-more requests the next page and appends it to the same listmap. Item clicks go to
 * PlayerCallback. playMusic, reachable through startPlayback, asks for play details, and
 * PlayInfoCallback opens the dialog, points the shared MediaPlayer at the returned source and
 * hands the dialog's slider to a once-per-second ticker. URL parts, headers and JSON keys are
 * produced at run time by hex-and-XOR decoders.
 */
package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserClickListener;
import com.app.main.PlayerCallback;
import com.app.main.R;
import com.app.lxkd6.adapter.MusicOneAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.app.lxkd6.databinding.FragmentMusicOneBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.callback.CompletionDispatcher;
import app.callback.DialogShowListener;
import app.callback.DismissListener;
import app.callback.PreparedListener;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.AppUtils;
import util.ResponseCallback;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {

    /**
     * Rows of the current result list, one map per song; replaced on refresh and grown on
     * load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Holds only the most recent page from load-more, so its size gives the count of rows just
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * Zero-based page number put into the request URL; reset to 0 by refreshList and raised by one
     * per load-more.
     */
    private int pageIndex = 0;
    /**
     * Cleared through setProgressEnabled so the ticker stops writing to the slider, and set again
     * to resume.
     */
    private boolean progressEnabled = true;
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Progress ticker: once posted, it reposts itself every 1000 ms until onDestroyView removes
     * it. It moves the slider only while the player is playing and progressEnabled is true, so a
     * paused song leaves the slider where it is.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (progressEnabled) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    private String keyword;

    public MusicOneFragment() {
    }

    /**
     * Puts the keyword in the argument bundle as well as the field, because the framework keeps
     * arguments when it recreates the fragment, while the field is lost.
     */
    public MusicOneFragment(String keyword) {
        this.keyword = keyword;
        Bundle bundle = new Bundle();
        bundle.putString("string", keyword);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the keyword from the arguments, so a recreated instance gets the same value the
        // constructor or refresh stored.
        keyword = getArguments().getString("string");
    }

    @Override
    public void lazyLoad() {
        // Starting the refresh animation fires the listener set in onInitView, so the first load
        // runs through refreshList.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicOneBinding binding, FragmentActivity activity) {
        // A large cache keeps built item views instead of recycling them; load-more later sets it
        // to the list size.
        binding.rv.setItemViewCacheSize(9999);
        // One player per view, reused for every song and released in onDestroyView.
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> refreshList(binding,refreshLayout));
        binding.srl.setOnLoadMoreListener(loadMoreHost -> loadMoreList(binding,loadMoreHost));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticker before releasing the player, since the ticker calls isPlaying on it
        // each second.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    private void refreshList(FragmentMusicOneBinding binding, RefreshLayout loadMoreCallback) {
        // A refresh always starts again from the first page, whatever load-more reached.
        pageIndex = 0;
        HttpGetRequest request = new HttpGetRequest();
        // The URL is made of three decoded fixed pieces with the page number and keyword between
        // them.
        request.url = stringDecrypt("", 70) + pageIndex + stringDecrypt("", 70) + keyword + stringDecrypt("", 70);
        request.build().enqueue(new SongListCallback(binding));
    }

    /**
     * Handles the first-page response: ends the refresh animation, then swaps in a new list and
     * adapter.
     */
    public class SongListCallback extends ResponseCallback {
        public final MusicOneFragment outer = MusicOneFragment.this;
        public final FragmentMusicOneBinding binding;

        public SongListCallback(FragmentMusicOneBinding binding) {
            super(1);
            this.binding = binding;
        }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishRefresh(false);
            }

            @Override
            public void onSuccess(int responseCode, Object result) {
                String responseString = (String) result;
                // The animation ends with success before parsing, so a body that fails to parse
                // still reports success.
                binding.getRoot().finishRefresh(true);
                try {
                    HashMap<String,Object> map = (HashMap<String, Object>) new JsonParser().fromJson(responseString,new MapTypeToken().type);
                    String data = decode("");
                    // The song array is read from the top-level map under a decoded key and passed
                    // through toJson and fromJson to get typed row maps. If parsing throws, the
                    // old list and adapter stay.
                    listmap = (ArrayList<HashMap<String, Object>>) new JsonParser().fromJson(new JsonParser().toJson(map.get(data)),new MapListTypeToken().type);
                    // Animates the change of content when the new adapter is attached.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new MusicOneAdapter(listmap);
                    adapter.setOnItemClickListener(new PlayerCallback(1, this));
                    binding.rv.setAdapter(adapter);
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            /**
             * Each pair of characters becomes one byte: the first character's position in an
             * alphabet string is the high nibble and the second's is the low nibble, so positions
             * 10 and 3 give (10<<4)|3 = 163. The first byte is XORed with 'h'. Each later byte is
             * XORed with key 14 and with the byte before it, which has already been decoded. Any
             * exception is printed and gives an empty result.
             */
            public static String decode(String encodedText) {
                try {
                    // An odd trailing character is dropped by the integer division.
                    int len = encodedText.length() / 2;
                    char[] dataChars = encodedText.toCharArray();
                    byte[] data = new byte[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (byte) (("".indexOf(dataChars[i * 2]) << 4) | "".indexOf(dataChars[i * 2 + 1]));
                    }

                    byte key = (byte) 14;
                    data[0] = (byte) ((byte) data[0] ^ (byte) 'h');

                    for (int i = 1; i < len; i++) {
                        data[i] = (byte) (data[i] ^ (byte) data[i - 1] ^ key);
                    }

                    return new String(data, "");

                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

    }

    private void loadMoreList(FragmentMusicOneBinding binding, RefreshLayout loadMoreCallback) {
        // The page is raised before the request so the URL asks for the next page.
        pageIndex += 1;
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 70) + pageIndex + stringDecrypt("", 70) + keyword + stringDecrypt("", 70);
        request.build().enqueue(new ResponseCallback(1) {

            @Override
            public void onError(Exception e) {
                // Undoes the increment, so the next load-more asks for the same page again.
                pageIndex -= 1;
                binding.getRoot().finishLoadMore(false);
            }

            @Override
            public void onSuccess(int responseCode, Object result) {
                String responseString = (String) result;
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String,Object> map = (HashMap<String, Object>) new JsonParser().fromJson(responseString,new MapTypeToken().type);
                    // The key for the song array is decoded with its own key 30 and first-byte
                    // mask 'Z'.
                    String data = decodeKey();
                    morelistmap = (ArrayList<HashMap<String, Object>>) new JsonParser().fromJson(new JsonParser().toJson(map.get(data)),new MapListTypeToken().type);
                    listmap.addAll(morelistmap);
                    // Keeps the view cache as large as the grown list.
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Insertion starts right after the old rows: with 20 rows already shown and 10
                    // new ones, the size becomes 30, so rows are inserted from position 20 with a
                    // count of 10.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(),morelistmap.size());
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            // Same pair-to-byte and chained XOR scheme as decode, but it works on its own literal
            // and does not take a parameter.
            private String decodeKey() {
                try {
                    int len = "".length() / 2;
                    char[] dataChars = "".toCharArray();
                    byte[] data = new byte[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (byte) (("".indexOf(dataChars[i * 2]) << 4) | "".indexOf(dataChars[i * 2 + 1]));
                    }

                    byte key = (byte) 30;
                    data[0] = (byte) ((byte) data[0] ^ (byte) 'Z');

                    for (int i = 1; i < len; i++) {
                        data[i] = (byte) (data[i] ^ (byte) data[i - 1] ^ key);
                    }

                    return new String(data, "");

                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

        });
    }

    private void playMusic(HashMap<String, Object> map) {
        HttpGetRequest request = new HttpGetRequest();
        // The song field that goes into the URL is read from the tapped row under a decoded key.
        request.url = stringDecrypt("", 70) + map.get(stringDecrypt("", 70)) + stringDecrypt("", 70);
        // The request sends the WebView default user agent and a second header that ends with the
        // search keyword.
        request.addHeader(stringDecrypt("", 70), WebSettings.getDefaultUserAgent(context));
        request.addHeader(stringDecrypt("", 70), stringDecrypt("", 70)+ keyword);
        request.build().enqueue(new PlayInfoCallback(map));
    }

    /**
     * Handles the play-details response for one tapped row. map is that row and supplies the title
     * and subtitle, while the response supplies the media source.
     */
    public class PlayInfoCallback extends ResponseCallback {
        public final MusicOneFragment outer = MusicOneFragment.this;
        public final HashMap<String, Object> map;

        public PlayInfoCallback(HashMap<String, Object> map) {
            super(1);
            this.map = map;
        }

            @Override
            public void onError(Exception e) {
                // The shared loading dialog is closed whether the request fails or succeeds.
                AppUtils.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int responseCode, Object result) {
                String responseString = (String) result;

                AppUtils.loadingDialog.dismiss();
                try {
                    HashMap<String,Object> map2 = (HashMap<String, Object>) new JsonParser().fromJson(responseString, new MapTypeToken().type);
                    DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(MusicOneFragment.this.context));
                    // A new bottom sheet is built for each song; its show and dismiss listeners
                    // get this callback.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MusicOneFragment.this.context,R.style.AppBottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(binding.getRoot());
                    bottomSheetDialog.setOnShowListener(new DialogShowListener(this,bottomSheetDialog,binding, 0));
                    bottomSheetDialog.setOnDismissListener(new DismissListener(this));
                    bottomSheetDialog.show();
                    // The window animation is set after show, once the dialog has its window.
                    bottomSheetDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                    AppUtils.setCardStyle(MusicOneFragment.this.context,binding.getRoot(),24, 24,
                            0, 0);
                    binding.title.setText(String.valueOf(map.get(decodeText(""))));
                    binding.subTitle.setText(String.valueOf(map.get(decodeText(""))));
                    // From here on the ticker drives this dialog's slider.
                    seekBar = binding.seekbar;
                    try {
                        // reset puts the player back in its idle state from any earlier song, and
                        // setDataSource is only valid in that state.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(String.valueOf(map2.get(decodeText(""))));
                        // Preparing runs asynchronously; PreparedListener receives the ready
                        // player.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                        mediaPlayer.setOnCompletionListener(new CompletionDispatcher(0, bottomSheetDialog));
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        // If the source cannot be set, the sheet is closed instead of being left
                        // open without audio.
                        bottomSheetDialog.dismiss();
                    }
                    binding.button1.setOnClickListener(new BrowserClickListener(3, bottomSheetDialog));
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }

            }


            /**
             * Decodes field names with key 113 and first-byte mask '(' using the same scheme as
             * decode.
             */
            private String decodeText(String encodedText) {
                try {
                    int len = encodedText.length() / 2;
                    char[] dataChars = encodedText.toCharArray();
                    byte[] data = new byte[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (byte) (("".indexOf(dataChars[i * 2]) << 4) | "".indexOf(dataChars[i * 2 + 1]));
                    }

                    byte key = (byte) 113;
                    data[0] = (byte) ((byte) data[0] ^ (byte) '(');

                    for (int i = 1; i < len; i++) {
                        data[i] =(byte) (data[i] ^ (byte) data[i - 1] ^ key);
                    }

                    return new String(data, "");

                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

    }

    /**
     * Treats the millisecond count as an instant since the epoch and formats it with a decoded
     * pattern. Outside classes reach it through getFormattedTime.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        return new SimpleDateFormat(stringDecrypt("", 70)).format(date);
    }

    /**
     * Changes the search term in both the field and the arguments, then starts a refresh that
     * reloads from page 0.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        getArguments().putString("string", keyword);
        binding.srl.autoRefresh();
    }

    /**
     * Static bridges let outside listener classes reach this fragment's private methods and state.
     */
    public static void refreshList(MusicOneFragment fragment, FragmentMusicOneBinding binding, RefreshLayout layout) { fragment.refreshList(binding, layout); }
    public static void loadMoreList(MusicOneFragment fragment, FragmentMusicOneBinding binding, RefreshLayout layout) { fragment.loadMoreList(binding, layout); }
    public static void startPlayback(MusicOneFragment fragment, HashMap<String, Object> map) { fragment.playMusic(map); }
    public static MediaPlayer getMediaPlayer(MusicOneFragment fragment) { return fragment.mediaPlayer; }
    public static Handler getHandler(MusicOneFragment fragment) { return fragment.handler; }
    public static Runnable getRunnable(MusicOneFragment fragment) { return fragment.runnable; }
    public static Slider getSeekBar(MusicOneFragment fragment) { return fragment.seekBar; }
    public static void setProgressEnabled(MusicOneFragment fragment, boolean enabled) { fragment.progressEnabled = enabled; }
    public static String getFormattedTime(MusicOneFragment fragment, int milliseconds) { return fragment.formatTime(milliseconds); }

    /**
     * Same decoding scheme with first-byte mask 'y'. The chaining key is offset XOR ',', so offset
     * 70 gives 70 ^ 44 = 106, the key used by every call in this class.
     */
    public static String stringDecrypt (String encodedText, int offset) {
        try {
            int len = encodedText.length() / 2;
            char[] dataChars = encodedText.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte) (("".indexOf(dataChars[i * 2]) << 4) | "".indexOf(dataChars[i * 2 + 1]));
            }

            byte key = (byte) (offset ^ (byte) ','); // Key based on offset
            data[0] = (byte) ((byte) data[0] ^ (byte) 'y');

            for (int i = 1; i < len; i++) {
                data[i] =(byte) (data[i] ^ (byte) data[i - 1] ^ key);
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

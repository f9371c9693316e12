/*
 * Lists audio items and plays the one the user taps in a bottom-sheet dialog. A row tap calls
 * showPlayerDialog, which resets the single shared MediaPlayer, loads the item's source
 * asynchronously, and once prepared starts playback and a once-a-second runnable that moves the
 * slider. The tracking flag is shared by the slider touch listener and that runnable, so a drag in
 * progress is not overwritten. Every way of closing the dialog resets the player and stops the
 * runnable, and onDestroyView releases the player. addItem and removeDataAll let outside code fill
 * and clear the list.
 */
package com.app.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.main.R;
import com.app.lxkd6.adapter.AudioSniffAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.DialogMusicPlayBinding;
import com.app.lxkd6.databinding.FragmentSniffImageBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import json.DataException;
import util.AppUtils;

@SuppressWarnings("FieldCanBeLocal")
public class SniffAudioFragment extends BaseFragment<FragmentSniffImageBinding> {
    /**
     * Backing list handed to the adapter in onInitView.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private AudioSniffAdapter audioSniffAdapter;
    /**
     * One player is shared by every dialog. Each dialog resets it before loading, and it is
     * released only in onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    
    /**
     * Slider of the dialog shown most recently. It is replaced on each showPlayerDialog call so
     * the runnable always updates the current dialog.
     */
    private Slider seekBar;
    /**
     * False while the user drags the slider, so the runnable leaves the thumb alone. It is set
     * back to true after the seek.
     */
    private boolean tracking = true;
    
    /**
     * Runs the progress runnable on the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler(Looper.myLooper());
    // Moves the seek bar along with playback once a second, unless the user is dragging it
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                // Position is in milliseconds, matching the slider range set to the duration on
                // prepare.
                long progress = mediaPlayer.getCurrentPosition();
                if (tracking) {
                    seekBar.setValue((int)progress);
                }
            }
            // Reposts itself even while paused, so it runs until removeCallbacks in the dismiss
            // listener or onDestroyView.
            handler.postDelayed(this, 1000);
        }
    };

    
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity activity) {
        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        slideInUpAnimator.setAddDuration(400);
        binding.rv.setItemAnimator(slideInUpAnimator);
        // A cache of 9999 keeps almost every row's view instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        // Created once per view; onDestroyView releases it.
        mediaPlayer = new MediaPlayer();
        audioSniffAdapter = new AudioSniffAdapter(listmap);
        // A row tap passes that row's map and position to showPlayerDialog.
        audioSniffAdapter.setOnItemClickListener(new AudioSniffAdapter.ItemClickListener() {
    @Override
    public void onItemClick(View view, int position, Object listMap) {
        showPlayerDialog(view, (HashMap) listMap, position);
    }
    
});binding.rv.setAdapter(audioSniffAdapter);    
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop the runnable before release, because it calls isPlaying on this player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }
    
    /**
     * Builds a bottom sheet for one item and plays its source. A DataException or
     * NullPointerException thrown during setup is printed, and the remaining setup is skipped.
     */
    private void showPlayerDialog(View view, HashMap listMap, int position) {
        try {
            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(this.context));
            final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(binding.getRoot());
            // Once shown, the sheet opens fully expanded, and dragging it resizes the handle line.
            dialog.setOnShowListener(dialogInterface -> {
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                Objects.requireNonNull(bottomSheet);
                var behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(
                        new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onSlide(@NonNull View view, float slideOffset) {
                                var params = (ConstraintLayout.LayoutParams) binding
                                        .line
                                        .getLayoutParams();
                                // Width is 40 × (offset + 1) dp, where offset runs from -1
                                // (hidden) to 1 (expanded). For example, offset 0 gives 40 and
                                // offset 1 gives 80.
                                params.width =
                                        AppUtils.dpToPx(
                                                context,
                                                40 * (slideOffset + 1));
                                binding.line.setLayoutParams(params);
                            }

                            @Override
                            public void onStateChanged(@NonNull View view, int i) {
                                // Do nothing
                            }
                        });
            });
            // Every close path (button, end of track, load error) ends here, so playback and
            // progress updates stop and the next dialog starts from a reset player.
            dialog.setOnDismissListener(dialogInterface -> {
                mediaPlayer.reset();
                handler.removeCallbacks(runnable);
            });
            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            AppUtils.setCardStyle(context, binding.getRoot(), 24, 24, 0, 0);
            binding.title.setText(stringDecrypt("", 19));
            binding.subTitle.setText(String.valueOf(listMap.get(stringDecrypt("", 19))));
            
            // Kept in a field so the runnable can reach it.
            seekBar = binding.seekbar;
            
            try {
                // Reset first, because setDataSource is allowed only in the idle state and the
                // player may still hold the previous item.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(String.valueOf(listMap.get(stringDecrypt("", 19))));
                // Preparation is asynchronous, so playback begins in the prepared listener rather
                // than here.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> {
                    mp.start();
                    // The slider runs from 0 to the duration in milliseconds, so the runnable can
                    // feed positions in directly.
                    seekBar.setValueTo(mp.getDuration());
                    seekBar.setValue(0);
                    seekBar.setLabelFormatter(value -> formatTime((int) value));
                    
                    // While dragging, tracking is off. On release, the player seeks to the chosen
                    // millisecond and tracking resumes.
                    seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                        @Override
                        public void onStartTrackingTouch(@NonNull Slider slider) {
                            tracking = false;
                        }

                        @Override
                        public void onStopTrackingTouch(@NonNull Slider slider) {
                            int progress = (int)slider.getValue();
                            mp.seekTo(progress);
                            tracking = true;
                        }
                    
                    });
                    // Progress updates start only after prepare, when getCurrentPosition is
                    // meaningful.
                    handler.post(runnable);
                });
                // Reaching the end closes the dialog, which resets the player through the dismiss
                // listener.
                mediaPlayer.setOnCompletionListener(mp -> {
                    dialog.dismiss();
                });
                
                
            } catch (IOException e) {
                // A source that cannot be set closes the dialog at once.
                e.printStackTrace();
                dialog.dismiss();
            }
            
            binding.button1.setOnClickListener(v -> dialog.dismiss());
        } catch (DataException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(HashMap<String, Object> value) {
        // Appends through the adapter rather than to listmap directly.
        audioSniffAdapter.addData(value);
    }

    public void removeDataAll() {
        audioSniffAdapter.removeDataAll();
    }


    /**
     * Static forwarders to instance behaviour. dismissDialog ignores its view argument.
     */
    public static void showPlayerDialog(SniffAudioFragment fragment, View view, HashMap listMap, int position) { fragment.showPlayerDialog(view, listMap, position); }
    public static void dismissDialog(BottomSheetDialog dialog, View view) { dialog.dismiss(); }
    public static String formatLabel(SniffAudioFragment fragment, float value) { return fragment.formatTime((int) value); }

    /**
     * Formats a millisecond position for the slider label. It wraps the value in a Date counted
     * from the epoch and applies a pattern obtained from stringDecrypt.
     */
    private String formatTime(int time){
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 19));
        return dateFormat.format(date);
    }
    
    // Decodes an obfuscated string; returns "" on any failure
    public static String stringDecrypt(String str, int m) {
        // Turns character pairs into bytes, then undoes a chained XOR. The first byte is XORed
        // with a fixed constant, and each later byte with the already-decoded previous byte and a
        // key built from m. Any exception is printed, and the method falls through to return "".
        try {
            byte[] lj = stringToBytes(str);
            byte kk = (byte) (0x10 ^ m);
            lj[0] ^= 0x19;
            for (int i = 1; i < lj.length; i++)
                lj[i] ^= lj[i - 1] ^ kk;
            return new String(lj, "");
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return "";
    } 
    /**
     * Maps each character pair through the lookup string kl, high nibble first. With an odd
     * length, the last character is dropped.
     */
    private static byte[] stringToBytes(String str) {
        String kl = "";
        int len = str.length() / 2;
        char[] cArr = str.toCharArray();
        byte[] bArr = new byte[len];
        for (int i = 0; i < len; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) ((kl.indexOf(cArr[i2]) << 4) | kl.indexOf(cArr[i2 + 1]));
        } 
        return bArr;
    }
}

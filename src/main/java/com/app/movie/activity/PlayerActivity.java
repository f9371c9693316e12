/*
 * Plays one video link in a VideoView and offers a drawer for changing the playback speed.
 * initActivity reads the link, title and live flag from the Intent, attaches a
 * StandardVideoController and starts playback at once; the lifecycle overrides pause, resume and
 * release the player along with the activity. The chosen rate is kept in the activity's speed
 * field: SpeedPopupView reads it to colour the current option, and setSpeed writes it together
 * with the player's rate. The back button is offered to the video view first, and the activity
 * only closes if the view does not handle it.
 */
package com.app.movie.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityPlayerBinding;
import com.app.main.BrowserClickListener;
import com.app.main.ClickDispatchListener;
import com.app.main.ClickHandler;
import com.app.main.Speed075ClickListener;
import com.app.main.SpeedOptionClickListener;
import com.app.main.Speed125ClickListener;
import com.app.main.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * Plays a link (extras: link, title, live flag, under the keys VideoParseBrowserActivity uses) in
 * DKPlayer's VideoView, with a speed drawer.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    /**
     * The current playback rate, starting at 1; each new drawer reads it to mark the current
     * option.
     */
    private float speed = 1f;

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // For example, key 15 gives 0x0f ^ 0x4a = 0x45.
            byte mask = (byte) (key ^ 0x4a);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x73);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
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
        String url = getIntent().getStringExtra(stringDecrypt("", 15));
        String title = getIntent().getStringExtra(stringDecrypt("", 15));
        // If the flag is absent, the video is treated as not live.
        boolean live = getIntent().getBooleanExtra(stringDecrypt("", 15), false);
        binding.back.setOnClickListener(new ClickHandler(6, this));
        binding.play.setOnClickListener(new BrowserClickListener(5, this));
        binding.speed.setOnClickListener(new ClickDispatchListener(6, this));
        binding.title.setText(title);
        StandardVideoController controller = new StandardVideoController(this);
        // The controller's default components receive the title and the live flag.
        controller.addDefaultControlComponent(title, live);
        binding.videoview.setVideoController(controller);
        binding.videoview.setUrl(url);
        // Playback starts as soon as the screen is set up, with no user action.
        binding.videoview.start();
    }

    @Override
    public void onBackPressed() {
        // Only when the video view does not handle back does the activity close.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This resumes the player when the activity returns.
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is gone; the view is not used after this.
        binding.videoview.release();
    }

    /** Back. */
    public static void onBackClick(PlayerActivity activity, View view) {
        activity.onBackPressed();
    }

    /** Pauses a playing film, else plays it. */
    public static void onPlayClick(PlayerActivity activity, View view) {
        // A single button toggles between pausing and playing, based on the player's current
        // state.
        if (activity.binding.videoview.isPlaying()) {
            activity.binding.videoview.pause();
        } else {
            activity.binding.videoview.start();
        }
    }

    /** The speed drawer. */
    public static void onSpeedClick(PlayerActivity activity, View view) {
        // The drawer slides in from the right.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.hasStatusBarShadow = true;
        // The popup is destroyed when dismissed, so each click builds a fresh drawer whose
        // onCreate marks the current speed.
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupView = new SpeedPopupView(activity);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /** The speeds 0.75 to 2; the one in use is coloured. */
    public static class SpeedPopupView extends DrawerPopupView {
        /**
         * The owning activity, whose speed field and video view this drawer reads and changes.
         */
        public final PlayerActivity activity;

        public SpeedPopupView(@NonNull PlayerActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.player_speed_popup;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            TextView option0 = findViewById(R.id.position0);
            TextView option1 = findViewById(R.id.position1);
            TextView option2 = findViewById(R.id.position2);
            TextView option3 = findViewById(R.id.position3);
            TextView option4 = findViewById(R.id.position4);
            // The speeds and the option views are paired by index; for example, speed 1.25 colours
            // position2.
            float[] speeds = {0.75f, 1f, 1.25f, 1.5f, 2f};
            TextView[] options = {option0, option1, option2, option3, option4};
            for (int i = 0; i < options.length; i++) {
                // Exact float comparison works here because speed is only ever set from these same
                // float literals.
                if (speeds[i] == activity.speed) {
                    options[i].setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                }
            }
            // Each listener gets the clicked option first, then the others.
            option0.setOnClickListener(new Speed075ClickListener(this, option0, option1, option2, option3, option4, 1));
            option1.setOnClickListener(new SpeedOptionClickListener(this, option1, option0, option2, option3, option4, 1));
            option2.setOnClickListener(new Speed125ClickListener(this, option2, option0, option1, option3, option4, 1));
            option3.setOnClickListener(new SpeedOptionClickListener(this, option3, option0, option1, option2, option4, 1));
            option4.setOnClickListener(new SpeedOptionClickListener(this, option4, option0, option1, option2, option3, 1));
        }

        /**
         * Position0 always sets 0.75.
         */
        public static void onSpeed075Click(SpeedPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View view) {
            setSpeed(popup, 0.75f, selected, other1, other2, other3, other4);
        }

        /**
         * Position2 always sets 1.25.
         */
        public static void onSpeed125Click(SpeedPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View view) {
            setSpeed(popup, 1.25f, selected, other1, other2, other3, other4);
        }

        /** 1, 1.5 or 2, by the option clicked. */
        public static void onSpeedOptionClick(SpeedPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View view) {
            // The value is chosen by the clicked view's id: position3 gives 1.5, position4 gives
            // 2, and any other id, such as position1, gives 1.
            float value = view.getId() == R.id.position3 ? 1.5f : view.getId() == R.id.position4 ? 2f : 1f;
            setSpeed(popup, value, selected, other1, other2, other3, other4);
        }

        /**
         * Stores the value on the activity so the next drawer can mark it, applies it to the
         * player, and gives the selected option the main colour while the other four get the plain
         * text colour.
         */
        private static void setSpeed(SpeedPopupView popup, float value, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4) {
            Context context = popup.getContext();
            popup.activity.speed = value;
            popup.activity.binding.videoview.setSpeed(value);
            selected.setTextColor(ContextCompat.getColor(context, R.color.main));
            other1.setTextColor(ContextCompat.getColor(context, R.color.text));
            other2.setTextColor(ContextCompat.getColor(context, R.color.text));
            other3.setTextColor(ContextCompat.getColor(context, R.color.text));
            other4.setTextColor(ContextCompat.getColor(context, R.color.text));
        }
    }
}

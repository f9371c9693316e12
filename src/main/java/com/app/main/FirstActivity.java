/*
 * Startup screen that blocks the UI with a loading dialog and fetches a remote configuration from
 * the first of six mirror URLs. It publishes each part of that configuration into public static
 * maps and lists. The HTTP result goes to ConfigCallback, whose parseConfig either unwraps a JSON
 * envelope or decrypts the whole body, then turns each named section into a typed list and fills
 * the header image, name, date and a countdown button. A network error or one of the four
 * exception types parseConfig catches raises the tries count and opens chooseMirror, where the
 * user picks a URL to retry or quits; at MAX_TRIES failures the task is closed. The countdown runs
 * on a java.util.Timer whose task posts each tick to the UI thread. stringDecrypt and decryptText
 * turn hex strings into text through a chained XOR and supply the URLs, labels and JSON keys used
 * here.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import util.AppUtils;
import util.ResponseCallback;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import crypto.CryptoUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import json.JsonParser;
import http.HttpGetRequest;
import json.DataException;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityFirstBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every use of binding in this class casts it to ActivityFirstBinding; initActivity is the
 * override where setup begins.
 */
public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

    /**
     * Whole decrypted configuration map. Each successful parseConfig replaces it rather than
     * merging into it, and the lists below are read out of it.
     */
    public static HashMap<String, Object> config = new HashMap<>();

    /**
     * Each list field is overwritten by parseConfig with the section of config stored under its
     * own key. They are public static, so the data stays reachable from other classes after this
     * activity is gone.
     */
    public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();

    public static ArrayList<String> hotTools = new ArrayList<>();

    /**
     * Created and shown by showLoadingDialog before the first request; onError and parseConfig
     * both dismiss it.
     */
    private AlertDialog loadDialog;

    /**
     * Countdown seconds: 5 until parseConfig replaces it with a value from config, then lowered by
     * one on each tick of timerTask.
     */
    private int duration = 5;

    /**
     * One Timer per activity. Once it is cancelled, by the countdown reaching zero or by
     * onDestroy, it cannot schedule again, and timerTask itself can only be scheduled once.
     */
    private Timer timer = new Timer();

    /**
     * Static accessor that hands out the given activity's timer, so code outside the instance can
     * reach or cancel it.
     */
    public static Timer getTimer(FirstActivity activity) { return activity.timer; }

    // Counts down once per second on the UI thread
    private TimerTask timerTask =
            new TimerTask() {
                @Override
                @SuppressLint("")
                public void run() {
                    // java.util.Timer runs its tasks on a background thread, so the button update
                    // is posted with runOnUiThread.
                    runOnUiThread(
                            () -> {
                                {
                                    // Example: with duration 3 the ticks show 2, 1 and 0, each
                                    // followed by the same suffix, and the third tick cancels the
                                    // timer.
                                    duration--;
                                    ((ActivityFirstBinding) binding).materialbutton1.setText(
                                            String.valueOf(duration)
                                                    .concat(
                                                            stringDecrypt(
                                                                    "",
                                                                    25)));
                                    // Only exactly zero stops the timer, and the check comes after
                                    // the text update, so 0 is still displayed.
                                    if (duration == 0) {
                                        try {
                                            // cancel() lets the running tick finish and drops
                                            // every later one; any exception is printed and
                                            // ignored.
                                            timer.cancel();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }
            };

    /**
     * Six mirror URLs, index-aligned with titles. urls[0] is requested first and chooseMirror
     * sends urls[i] for row i; field initializers build both arrays during construction, before
     * initActivity runs.
     */
    private String[] urls = {stringDecrypt("",
            25),
            stringDecrypt("",
                    25),
            stringDecrypt("",
                    25),
            stringDecrypt("",
                    25),
            stringDecrypt("",
                    25),
            stringDecrypt("",
                    25)};

    /**
     * Labels for the mirror list, one for each entry of urls, in the same order.
     */
    private String[] titles = {stringDecrypt("",
            25),
            stringDecrypt("",
                    25), stringDecrypt("",
            25),
            stringDecrypt("",
                    25), stringDecrypt("",
            25),
            stringDecrypt("",
                    25)};

    /**
     * Equals the number of mirrors; when the failure count reaches it, the whole task is closed.
     */
    private final int MAX_TRIES = 6;
    /**
     * Failure counter that also picks the preselected mirror row: each failure adds one, and
     * choosing a mirror resets it to that row's index. Example: urls[0] fails, tries becomes 1 and
     * row 1 is checked; choosing row 3 sets tries to 3, one more failure makes it 4, and a failure
     * that brings it to 6 ends the app.
     */
    private int tries = 0;

    @Override
    public void initActivity(Bundle _savedInstanceState) {
        // ImmersionBar settings are collected step by step and take effect only at init().
        com.gyf.immersionbar.ImmersionBar immersionBar =
                com.gyf.immersionbar.ImmersionBar.with(FirstActivity.this);
        MaterialButton materialbutton1 = ((ActivityFirstBinding) binding).materialbutton1;
        // Use the button as the title bar view so the status bar height is added to its top margin
        if (materialbutton1 != null) {
            immersionBar.titleBarMarginTop(materialbutton1);
        }
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.autoDarkModeEnable(true);
        // The status bar font and the navigation bar icons share one uiMode comparison: both are
        // dark unless uiMode equals 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        AppUtils.setCardStyle(
                context, ((ActivityFirstBinding) binding).cardOne, 18, 18, 0, 0);
        AppUtils.setCardStyle(
                context, ((ActivityFirstBinding) binding).cardTwo, 24, 24, 24, 24);
        // The dialog comes first so the screen is blocked while the request is in flight. Starting
        // with urls[0] agrees with tries starting at 0.
        showLoadingDialog(context);
        makeHttpRequest(urls[0]);
    }

    @Override
    protected void onDestroy() {
        // The countdown must not outlive the screen.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Each call builds a new HttpGetRequest and a new ConfigCallback, so retries share state only
     * through the activity's fields.
     */
    public void makeHttpRequest(String url) {

        HttpGetRequest hp = new HttpGetRequest();
        hp.url = url;
        hp.build()
                .enqueue(
                        new ConfigCallback(this));
    }

    /**
     * Inner class, so it reads and writes the activity's fields (tries, duration, config, the
     * statics, loadDialog) and calls its methods directly; the outer field holds the same activity
     * explicitly.
     */
    public class ConfigCallback extends ResponseCallback {
        public final FirstActivity outer;

        public ConfigCallback(FirstActivity outer) {
            super(1);
            this.outer = outer;
        }

                            @Override
                            public final void onSuccess(int _responseCode, Object _response) {
                                // onSuccess assumes the body arrives as a String and casts it
                                // before any parsing.
                                parseConfig((String) _response);
                            }

                            // On failure the user is offered the next mirror, up to MAX_TRIES attempts
                            @Override
                            public final void onError(Exception _error) {
                                // Network failures take the same path as the parse failures caught
                                // in parseConfig.
                                tries++;
                                if (tries >= MAX_TRIES) {
                                    loadDialog.dismiss();
                                    // finishAffinity closes this activity and every activity below
                                    // it in the task that shares its affinity.
                                    finishAffinity();
                                } else {
                                    loadDialog.dismiss();
                                    // tries doubles as the row chooseMirror preselects, so the
                                    // list opens on the mirror after the one just counted.
                                    chooseMirror(tries);
                                }
                            }

                            /**
                             * Accepts two response formats, told apart by whether the body
                             * contains a marker string; both end with the decrypted JSON parsed
                             * into config.
                             */
                            private void parseConfig(String response) {
                                // Dismissed first, so the spinner comes down on every path through
                                // this method, even when an exception is not caught below.
                                loadDialog.dismiss();

                                try {
                                    String processedResponse = response;
                                    // Enveloped format: the body is plain JSON, and the encrypted
                                    // configuration sits as a string field two objects deep.
                                    if (processedResponse.contains(
                                            decryptText(""))) {
                                        final TypeToken<HashMap<String, Object>> typeToken =
                                                new TypeToken<HashMap<String, Object>>() {};
                                        HashMap<String, Object> configMap =
                                                JsonParser.getInstance()
                                                        .fromJson(processedResponse,
                                                                typeToken.getType());

                                        // Serialising a nested value back to JSON and parsing it
                                        // again with a fresh TypeToken yields a HashMap<String,
                                        // Object>, whatever map type the parser left inside the
                                        // outer map. The same round trip is repeated for the next
                                        // level down.
                                        String classcd22 =
                                                JsonParser.getInstance()
                                                        .toJson(
                                                                configMap.get(
                                                                        decryptText("")));

                                        final TypeToken<HashMap<String, Object>> typeToken2 =
                                                new TypeToken<HashMap<String, Object>>() {};
                                        HashMap<String, Object> classC22 =
                                                JsonParser.getInstance()
                                                        .fromJson(classcd22, typeToken2.getType());

                                        String classBcd22 =
                                                JsonParser.getInstance()
                                                        .toJson(
                                                                classC22.get(
                                                                        decryptText("")));
                                        final TypeToken<HashMap<String, Object>> typeToken3 =
                                                new TypeToken<HashMap<String, Object>>() {};
                                        HashMap<String, Object> classBConfig =
                                                JsonParser.getInstance()
                                                        .fromJson(classBcd22,
                                                                typeToken3.getType());
                                        // String.valueOf turns a missing key into the text null
                                        // instead of throwing, so the decrypt step receives that
                                        // text.
                                        String urlcd22 =
                                                String.valueOf(
                                                        classBConfig
                                                                .get(decryptText("")));
                                        // Two more decrypted strings are passed as the second and
                                        // third arguments of CryptoUtils.decrypt; the plaintext is
                                        // itself JSON and becomes config.
                                        processedResponse =
                                                CryptoUtils
                                                        .decrypt(urlcd22,
                                                                decryptText(""),
                                                                decryptText(""));
                                        final TypeToken<HashMap<String, Object>> typeToken4 =
                                                new TypeToken<HashMap<String, Object>>() {};
                                        config =
                                                JsonParser.getInstance()
                                                        .fromJson(processedResponse,
                                                                typeToken4.getType());
                                    } else {
                                        // Bare format: the whole body is the ciphertext, with
                                        // surrounding whitespace such as a trailing newline
                                        // trimmed off first.
                                        processedResponse =
                                                CryptoUtils
                                                        .decrypt(processedResponse.trim(),
                                                                decryptText(""),
                                                                decryptText(""));
                                        final TypeToken<HashMap<String, Object>> typeToken7 =
                                                new TypeToken<HashMap<String, Object>>() {};
                                        config =
                                                JsonParser.getInstance()
                                                        .fromJson(processedResponse,
                                                                typeToken7.getType());
                                    }

                                    // From here both formats share one path. Each section is
                                    // pulled out of config by a decrypted key, round-tripped into
                                    // an ArrayList of HashMaps and stored in its static field. A
                                    // caught exception partway through leaves the earlier fields
                                    // already replaced and the later ones untouched.
                                    String json5 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken6 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    inform =
                                            JsonParser.getInstance()
                                                    .fromJson(json5, typeToken6.getType());

                                    String json51 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken61 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    fourItem =
                                            JsonParser.getInstance()
                                                    .fromJson(json51, typeToken61.getType());

                                    String json7 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken8 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    // Tasks, atlas APIs, banners, top apps, lanzou entries, short
                                    // video APIs, movies, movie APIs and home tools each come from
                                    // their own key, in this fixed order.
                                    task = JsonParser.getInstance().fromJson(json7, typeToken8.getType());

                                    String atlasApi =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeTokenAtlas =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    atlas_api =
                                            JsonParser.getInstance()
                                                    .fromJson(
                                                            atlasApi,
                                                            typeTokenAtlas.getType());

                                    String json191 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken151 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    banner =
                                            JsonParser.getInstance()
                                                    .fromJson(json191, typeToken151.getType());

                                    String json18 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken14 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    app_top =
                                            JsonParser.getInstance()
                                                    .fromJson(json18, typeToken14.getType());

                                    String json13 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken12 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    lanzou =
                                            JsonParser.getInstance()
                                                    .fromJson(json13, typeToken12.getType());

                                    String json10 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken11 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    shortvideo_api =
                                            JsonParser.getInstance()
                                                    .fromJson(json10, typeToken11.getType());

                                    String json6 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken5 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    movies = JsonParser.getInstance().fromJson(json6, typeToken5.getType());

                                    String json3 =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>>
                                            typeToken2 =
                                                    new TypeToken<
                                                            ArrayList<
                                                                    HashMap<
                                                                            String,
                                                                            Object>>>() {};
                                    movies_api =
                                            JsonParser.getInstance()
                                                    .fromJson(json3, typeToken2.getType());

                                    String json =
                                            JsonParser.getInstance()
                                                    .toJson(
                                                            config.get(
                                                                    decryptText("")));
                                    final TypeToken<ArrayList<HashMap<String, Object>>> typeToken =
                                            new TypeToken<ArrayList<HashMap<String, Object>>>() {};
                                    // homeTools is the last section. Only after all sections are
                                    // stored do the view updates below run.
                                    homeTools = JsonParser.getInstance().fromJson(json, typeToken.getType());

                                    // beginDelayedTransition records the current layout, so the
                                    // changes made next in this pass animate over 400 ms. The
                                    // image URL is read from config; Glide loads it center-cropped
                                    // at IMMEDIATE priority with a 300 ms cross-fade into the
                                    // image view.
                                    TransitionManager.beginDelayedTransition(
                                            ((ActivityFirstBinding) binding).getRoot(),
                                            new AutoTransition().setDuration(400));
                                    ((com.bumptech.glide.RequestBuilder)
                                                    ((com.bumptech.glide
                                                                            .RequestBuilder)
                                                                    Glide
                                                                            .with(
                                                                                    context)
                                                                            .load(
                                                                                    String.valueOf(
                                                                                            config
                                                                                                    .get(
                                                                                                            decryptText(
                                                                                                                    ""))))
                                                                            .centerCrop())
                                                            .priority(
                                                                    com
                                                                            .bumptech
                                                                            .glide
                                                                            .Priority
                                                                            .IMMEDIATE))
                                            .transition(
                                                    DrawableTransitionOptions
                                                            .withCrossFade(
                                                                    new DrawableCrossFadeFactory.Builder(
                                                                            300).setCrossFadeEnabled(true).build()))
                                            .into(((ActivityFirstBinding) binding).image);
                                    ((ActivityFirstBinding) binding)
                                            .image.setOnClickListener(
                                                    new MainClickListener(0, this));
                                    ((ActivityFirstBinding) binding)
                                            .name.setText(
                                                    String.valueOf(
                                                            config.get(
                                                                    decryptText(
                                                                            ""))));
                                    ((ActivityFirstBinding) binding)
                                            .date.setText(
                                                    String.valueOf(
                                                            config.get(
                                                                    decryptText(
                                                                            ""))));
                                    // A missing key yields the text null and a non-integer value
                                    // fails parseInt; both end in the catch below and count as a
                                    // failed mirror.
                                    duration =
                                            Integer.parseInt(
                                                    String.valueOf(
                                                            config.get(
                                                                    decryptText(
                                                                            ""))));
                                    // The first tick comes one second after scheduling, then one
                                    // every second. Example: a config value of 10 gives ten ticks,
                                    // and the timer stops about ten seconds after the config
                                    // arrived.
                                    timer.schedule(timerTask, 1000, 1000);
                                    ((ActivityFirstBinding) binding)
                                            .materialbutton1.setOnClickListener(
                                                    new ClickDispatcher2(
                                                            1, this));
                                } catch (DataException
                                        | NumberFormatException
                                        | NullPointerException
                                        | UnsupportedEncodingException e) {
                                    // Only these four exception types are caught; any other
                                    // runtime exception thrown while parsing or updating views is
                                    // not handled here.
                                    e.printStackTrace();
                                    // Same bookkeeping as onError, so a bad body counts against
                                    // MAX_TRIES exactly like a network error.
                                    tries++;
                                    if (tries >= MAX_TRIES) {
                                        // The dialog was already dismissed at the top of
                                        // parseConfig; dismissing a dialog that is not showing has
                                        // no effect.
                                        loadDialog.dismiss();
                                        finishAffinity();
                                    } else {
                                        loadDialog.dismiss();
                                        chooseMirror(tries);
                                    }
                                }
                            }

                            // Hex-decodes the input, then undoes the chained XOR
                            public static String decryptText(String encrypted) {
                                try {
                                    // Two hex characters per byte, so an odd trailing character is
                                    // ignored. Example: a 7-character input yields 3 bytes.
                                    int length = encrypted.length() / 2;
                                    char[] chars = encrypted.toCharArray();
                                    byte[] bytes = new byte[length];

                                    for (int i = 0; i < length; i++) {
                                        // indexOf gives the character's position in the digit
                                        // table. The first character of each pair becomes the high
                                        // nibble (shifted left 4) and the second the low nibble.
                                        int high =
                                                "".indexOf(chars[i * 2]) << 4;
                                        int low =
                                                "".indexOf(chars[i * 2 + 1]);
                                        bytes[i] = (byte) (high | low);
                                    }
                                    // The first byte is XORed only with a fixed value; every later
                                    // byte also needs the byte decoded just before it.
                                    byte lastDecrypted = (byte) (bytes[0] ^ 25);
                                    bytes[0] = lastDecrypted;
                                    for (int i = 1; i < length; i++) {
                                        // Each output byte depends on the previous output byte, so
                                        // decoding must run left to right, and one wrong input
                                        // byte changes every byte after it.
                                        lastDecrypted =
                                                (byte)
                                                        (lastDecrypted ^ bytes[i] ^ 104);
                                        bytes[i] = lastDecrypted;
                                    }

                                    // The charset is named by a string literal; an unknown name
                                    // throws UnsupportedEncodingException, which the catch below
                                    // handles.
                                    return new String(bytes, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Every failure is printed and ends in an empty string, so a
                                // caller cannot tell a failed decode from empty text.
                                return "";
                            }
    }

    private void showLoadingDialog(Context _context) {
        // Hiding the keyboard is best effort. A context that is not an Activity, a null focused
        // view or a failed service lookup is printed and ignored, and the dialog is still shown.
        try {
            InputMethodManager imm =
                    (InputMethodManager) _context.getSystemService(stringDecrypt("", 25));
            imm.hideSoftInputFromWindow(((Activity) _context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDialog = new MaterialAlertDialogBuilder(_context).create();
        final View inflate = View.inflate(_context, R.layout.dialog_loading, null);
        loadDialog.setView(inflate);
        // Not cancelable, so Back cannot close it; only ConfigCallback dismisses it.
        loadDialog.setCancelable(false);
        loadDialog.show();
        // The window's background and size are changed after show(). requireNonNull throws if the
        // dialog has no window.
        Objects.requireNonNull(loadDialog.getWindow())
                .setBackgroundDrawable(
                        new ColorDrawable(Color.parseColor(stringDecrypt("", 25))));
        WindowManager.LayoutParams lp = loadDialog.getWindow().getAttributes();
        // Width and height are both 3/5 of the screen width, which gives a square. The division
        // runs first in integers: 1080 px gives 1080 / 5 = 216, times 3 = 648 px.
        lp.width =
                _context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        lp.height =
                _context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        // Dims the screen behind the dialog with a dim amount of 0.60.
        lp.dimAmount = 0.60f;
        loadDialog.getWindow().setAttributes(lp);
        loadDialog.getWindow().setWindowAnimations(R.style.windowScaleAnim);
    }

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
            // Unlike decryptText, the chain value comes from key: key 25 gives 25 ^ 0x53 = 0x4A.
            // The first byte uses its own constant instead.
            byte mask = (byte) (key ^ 0x53);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x77);
            bytes[0] = lastDecrypted;
            for (int i = 1; i < length; i++) {
                // Same chained step as decryptText, so the order and error spread described there
                // apply here too.
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            // Any exception, including an unknown charset name, falls through to the catch and
            // yields an empty string.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void chooseMirror(int checkedItem) {
        // Copies all six titles and URLs into local arrays; the positive-button lambda captures
        // url_s, so a later choice reads this copy.
        String[] title_s = new String[6];
        String[] url_s = new String[6];
        {
            int i = 0;
            for (int _repeatCount = 0; _repeatCount < 6; _repeatCount++) {
                title_s[i] = titles[i];
                url_s[i] = urls[i];
                i++;
            }
        }
        // checkedItem preselects a row, and setSingleChoiceItems has no listener, so the choice is
        // read from the list view only when the positive button is pressed. The negative button
        // closes the task with finishAffinity, and with cancel disabled the user must press one of
        // the two.
        AlertDialog d =
                new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(
                                stringDecrypt("",
                                        25),
                                (dialogInterface, which) -> {
                                    int selectedPosition =
                                            ((AlertDialog) dialogInterface)
                                                    .getListView()
                                                    .getCheckedItemPosition();
                                    // getCheckedItemPosition returns -1 when no row is checked; in
                                    // that case no request is made.
                                    if (selectedPosition != -1) {
                                        makeHttpRequest(url_s[selectedPosition]);
                                        // tries becomes the chosen index, so the next failure
                                        // counts up from that row. The loading dialog is not shown
                                        // again for this request.
                                        tries = selectedPosition;
                                    }
                                })
                        .setNegativeButton(
                                stringDecrypt("",
                                        25),
                                (dialogInterface, which) -> finishAffinity())
                        .setSingleChoiceItems(title_s, checkedItem, null)
                        .setCancelable(false)
                        .create();
        d.setTitle(stringDecrypt("",
                25));
        d.show();
        // Widened to 9/10 of the screen width after show(). Example: 1080 / 10 = 108, times 9 =
        // 972 px.
        WindowManager.LayoutParams lp = Objects.requireNonNull(d.getWindow()).getAttributes();
        lp.width =
                context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        d.getWindow().setAttributes(lp);
        d.getWindow().setWindowAnimations(R.style.windowScaleAnim);
    }
}

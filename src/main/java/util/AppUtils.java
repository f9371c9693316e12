package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

/** The app's static helpers. */
public final class AppUtils {
    /** The loading dialog last shown by showLoading. */
    public static Dialog loadingDialog;

    private AppUtils() {
    }

    /**
     * The text after the first start and before the next end. A blank start means the beginning,
     * a blank end the end of src; a marker that is not found gives "".
     */
    public static String between(String src, String start, String end) {
        // Example: between("id=42&x", "id=", "&"): from is 0, then 3; to is 5; the result is "42".
        int from = src.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end marker is searched only after the start marker. A blank end takes the rest of
        // src.
        int to = end.isEmpty() ? src.length() : src.indexOf(end, from);
        return to < 0 ? "" : src.substring(from, to);
    }

    /** The path with every prefix replaced by replacement, e.g. a full path shown from the storage root. */
    public static String formatPath(String path, String prefix, String replacement) {
        // Replaces every occurrence, not only a leading one: "/s/a/s" with prefix "/s" and
        // replacement "" gives "/a".
        return path.replace(prefix, replacement);
    }

    /** Rounds the view's corners, given in dp clockwise from the top left. */
    public static void setCardStyle(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Corners are dp scaled to px; 18dp at density 2 is 36px.
        float density = context.getResources().getDisplayMetrics().density;
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, topLeft * density)
                .setTopRightCorner(CornerFamily.ROUNDED, topRight * density)
                .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight * density)
                .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft * density)
                .build();
        // Card views take the shape directly and keep their own background.
        if (view instanceof MaterialCardView) {
            ((MaterialCardView) view).setShapeAppearanceModel(shape);
            return;
        }
        MaterialShapeDrawable background = new MaterialShapeDrawable(shape);
        // Only a plain colour background keeps its colour. Any other background, or none, becomes
        // white.
        int color = view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE;
        background.setFillColor(ColorStateList.valueOf(color));
        view.setBackground(background);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest px: 1.5dp at density 1.5 is 2.25, which gives 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Shows a modal loading dialog and keeps it in loadingDialog. */
    public static void showLoading(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.toolkit_loading);
        // Not cancelable, so back does not close it; hideLoading has to.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // Each call replaces the stored dialog, so hideLoading dismisses only the latest one
        // shown.
        loadingDialog = dialog;
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            // The reference stays after dismiss; a second hideLoading dismisses the same dialog
            // again.
            loadingDialog.dismiss();
        }
    }

    /** Shows text in a short Snackbar over root. */
    public static void showMessage(Context context, CharSequence text, View root) {
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show();
    }

    /** The text of the first clipboard item, or "". */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // A clip whose first item has no text, such as a bare URI, also gives "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /** The external storage root, without a trailing separator. Downloads and saved files go under it. */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean createDir(String path) {
        // mkdirs returns false when the directory already exists, so false does not by itself mean
        // failure.
        return new File(path).mkdirs();
    }

    /** Deletes the file or directory with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // listFiles is null for a plain file or an unreadable directory; then only dir itself is
        // deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // Child failures are ignored; the result reflects only the delete of dir.
        return dir.delete();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A byte count as B, KB, MB or GB with two decimals. */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Stops at GB, so larger sizes show as thousands of GB. 1536 gives "1.50KB"; 1023 gives
        // "1023.00B".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // No space before the unit. DecimalFormat uses the default locale, so the decimal
        // separator may be a comma.
        return new DecimalFormat("0.00").format(value) + units[unit];
    }

    /** A frame of the video at url, or null when it cannot be read. Blocks: call off the main thread. */
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty header map is for URLs. A bad or unreadable source throws a runtime
            // exception, caught below.
            retriever.setDataSource(url, new HashMap<>());
            // May itself return null when no frame can be extracted.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Released on every path. A failure while releasing is swallowed so it cannot replace
            // the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity has a focused view whose window token can close the keyboard.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The colour of the theme attribute attr, or the colour resource fallback when the theme has none. */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        // Only colour int values count. An attribute that resolves to a colour state list or other
        // resource uses the fallback.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, fallback);
    }

    /** Morphs from into to inside root: from is hidden, to shown. */
    public static void animateSwitch(View root, View from, View to) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(from);
        transform.setEndView(to);
        transform.addTarget(to);
        transform.setScrimColor(Color.TRANSPARENT);
        // Must come before the visibility changes so the transition captures both states. root
        // must be a ViewGroup or the cast throws.
        TransitionManager.beginDelayedTransition((ViewGroup) root, transform);
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
    }

    /** Decodes one of the app's hidden strings; returns "" on any failure. */
    public static String decode(String input) {
        try {
            // Empty input gives an empty array; bytes[0] then throws, and the catch returns "".
            byte[] bytes = hexStringToByteArray(input);
            byte key = (byte) 0x0D;
            bytes[0] ^= 0x62;
            for (int i = 1; i < bytes.length; i++) {
                // Each byte is combined with the byte before it, already processed, so the loop
                // must run front to back.
                bytes[i] ^= bytes[i - 1] ^ key;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static byte[] hexStringToByteArray(String hexString) {
        String hexChars = "";
        // An odd-length input drops its last character.
        int stringLength = hexString.length() / 2;
        char[] chars = hexString.toCharArray();
        byte[] result = new byte[stringLength];
        for (int i = 0; i < stringLength; i++) {
            int index = i * 2;
            result[i] = (byte) ((hexChars.indexOf(chars[index]) << 4) | hexChars.indexOf(chars[index + 1]));
        }
        return result;
    }
}

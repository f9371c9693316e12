/*
 * Runs a single Robolectric test as a launcher. It chooses an activity class from a system
 * property, runs it while advancing the main looper, prints every visible text, and writes a PNG
 * of the window with each showing dialog drawn centred over a dimmed layer. bindMediaService is
 * called before the activity is built, so a bind to MediaService is answered with that service's
 * binder. Native graphics mode makes draw produce real pixels.
 */
package com.app.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.media.MediaBrowserServiceCompat;

import com.app.music.notification.MediaService;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs an activity under Robolectric as its host, lets it run a few seconds,
 * prints the texts on the screen and writes a PNG of the window and of any dialog shown over it.
 * -Dactivity=Name (default FirstActivity), -Dseconds=N (default 5), -Dpng=path (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "FirstActivity");
        // A name without a dot is looked up in com.app.main. asSubclass throws ClassCastException
        // for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(name.contains(".") ? name : "com.app.main." + name).asSubclass(Activity.class);
        bindMediaService();
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // With the default of 5 seconds, the loop runs until now + 5000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 5);
        while (System.currentTimeMillis() < end && !activity.isFinishing()) {
            // idleFor moves the looper clock on by 100 ms so posted work runs, and the real sleep
            // gives background threads time. The loop stops early once the activity finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(window);
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects a zero size when
        // the window has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // getShownDialogs also lists dialogs that have since been dismissed, so those are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View decor = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            printTexts(decor);
            // The dialog gets 9/10 of the bitmap's width. For example, 1080 gives 972, leaving 54
            // px on each side once centred.
            int width = bitmap.getWidth() * 9 / 10;
            // The width is exact and the height may be at most the bitmap's height. Layout then
            // places the view at the origin so that it can be drawn.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            // Dims the whole canvas with alpha 96 of 255 before each dialog, so with two dialogs
            // the first is dimmed again under the second.
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            // save and restore confine the centring translation to this dialog's drawing.
            canvas.save();
            canvas.translate((bitmap.getWidth() - width) / 2f, (bitmap.getHeight() - decor.getMeasuredHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        String png = System.getProperty("png", "target/screen.png");
        // PNG is lossless, so the quality value 100 has no effect. The stream is closed by
        // try-with-resources.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + png);
    }

    /** Hands the music screen's media browser the app's MediaService, as Android's service binding would. */
    static void bindMediaService() {
        Application app = RuntimeEnvironment.getApplication();
        // Built through Robolectric's service controller, so onCreate has run before onBind is
        // asked for a binder.
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        Intent intent = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(new ComponentName(app, MediaService.class));
        // Registers the binder so that a bindService call with this intent and component connects
        // to this service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Texts print depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

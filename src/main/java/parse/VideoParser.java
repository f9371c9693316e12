/*
 * Loads target in a new off-screen WebView and watches every resource request its page makes. The
 * first URL whose path ends in .m3u8, .mp4 or .flv ends the parse as a success, and the timeouts
 * end it as a failure. Callers set timer, callback, target and both timeouts before show(). finish
 * runs at most once per show, guarded by done; it releases the timer and WebView before calling
 * back.
 */
package parse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import task.ParseTimer;

/**
 * The video parser: loads target in an off-screen WebView and reports the first video link the
 * page requests. It fails when nothing is found within timeout, or within loadTimeout after the
 * page has loaded.
 */
public class VideoParser {
    public static VideoParser instance;
    /**
     * When set, it is applied to every WebView created afterwards.
     */
    public static String userAgent;

    public final Activity activity;
    public long timeout;
    public long loadTimeout;
    public ParseCallback callback;
    public ParseTimer timer;
    public String target;
    private WebView webView;
    private boolean done;

    public interface ParseCallback {
        void onSuccess(VideoInfo item);

        void onError();
    }

    public VideoParser(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void show() {
        // Drops any WebView and pending timeouts left by an earlier show, so an old timeout cannot
        // end this parse.
        release();
        done = false;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (userAgent != null) {
            settings.setUserAgentString(userAgent);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (isVideo(url)) {
                    // shouldInterceptRequest runs off the UI thread, so finish is posted to the UI
                    // thread. Returning null lets the WebView load the resource normally.
                    activity.runOnUiThread(() -> finish(url));
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once. Each time schedules another
                // finish(null); the first call to run wins, and the rest return on done.
                timer.schedule(() -> finish(null), loadTimeout);
            }
        });
        // The overall limit, counted from the start of loading.
        timer.schedule(() -> finish(null), timeout);
        webView.loadUrl(target);
    }

    static boolean isVideo(String url) {
        String path = url.toLowerCase().split("\\?")[0];
        return path.endsWith(".m3u8") || path.endsWith(".mp4") || path.endsWith(".flv");
    }

    private void finish(String url) {
        if (done) {
            return;
        }
        done = true;
        // The release comes before the callback, so a callback that calls show() again starts from
        // a released WebView and no pending timeouts.
        release();
        if (url != null) {
            callback.onSuccess(new VideoInfo(url));
        } else {
            callback.onError();
        }
    }

    private void release() {
        if (timer != null) {
            timer.cancel();
        }
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }
}

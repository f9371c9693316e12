/*
 * Wraps one shared OkHttp client. The caller sets url, headers and params, then calls enqueue,
 * which builds the request through newRequest (HttpPostRequest overrides it) and sends it
 * asynchronously. Every outcome is posted to the main thread through a single handler: a build
 * error, a network failure, a body read error or a success. callback.kind chooses the success
 * payload: 0 gives a String array with the content type and length, and any other kind gives the
 * body text.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.ResponseCallback;

/** A GET request: params go into the query. Use as request.build().enqueue(callback). */
public class HttpGetRequest {
    /**
     * One client serves all requests, so they share its connection pool and threads.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback runs on the UI thread.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();

    public HttpGetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpGetRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * Returns the same object, which keeps the request.build().enqueue(...) call style working.
     */
    public HttpGetRequest build() {
        return this;
    }

    /** Sends the request; the callback gets the result on the main thread. */
    public void enqueue(ResponseCallback callback) {
        Request request;
        try {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, and header or
            // parameter checks can also throw; all of these surface as onError.
            request = newRequest();
        } catch (RuntimeException e) {
            // A url or header OkHttp cannot use (blank, null, malformed) fails like a lost connection.
            MAIN.post(() -> callback.onError(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Kind 0 reads only the headers and never the body. contentLength is -1 when
                    // unknown, giving for example ["video/mp4", "-1"]. Try-with-resources closes
                    // the body in both cases.
                    Object result = callback.kind == 0
                            ? new String[]{response.header("Content-Type", ""), String.valueOf(body.contentLength())}
                            : body.string();
                    // The result is computed inside the try, before the body is closed, and the
                    // lambda only carries that value to the main thread.
                    MAIN.post(() -> callback.onSuccess(callback.kind, result));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(e));
                }
            }
        });
    }

    Request newRequest() {
        // Parameters are appended as encoded query parameters after any query already in the URL.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : entries(params)) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return withHeaders(new Request.Builder().url(query.build())).build();
    }

    Request.Builder withHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> header : entries(headers)) {
            // header() replaces any earlier value with the same name instead of adding a second
            // one.
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /** A null map (e.g. parsed from blank JSON) counts as empty. */
    static Iterable<Map.Entry<String, String>> entries(Map<String, String> map) {
        return map == null ? java.util.Collections.emptySet() : map.entrySet();
    }
}

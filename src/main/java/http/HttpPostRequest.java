package http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A POST request: params go into a form body. Without params it is sent as a plain GET, as the
 * callers that give only a url expect.
 */
public class HttpPostRequest extends HttpGetRequest {
    @Override
    Request newRequest() {
        if (params == null || params.isEmpty()) {
            return super.newRequest();
        }
        FormBody.Builder form = new FormBody.Builder();
        // Fields go into the body in HashMap order, not in the url.
        for (Map.Entry<String, String> param : entries(params)) {
            form.add(param.getKey(), param.getValue());
        }
        // The url is used as given; only the form fields are added.
        return withHeaders(new Request.Builder().url(url)).post(form.build()).build();
    }
}

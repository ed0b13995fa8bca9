package data;

import android.content.Context;

import java.util.HashMap;

/** The HTTP client ({@link OkHttpManager}) under the name the start-up check uses, telling an {@link HttpCallback}. */
public class HttpClient {

    public final OkHttpManager client;

    public HttpClient(OkHttpManager client) {
        this.client = client;
    }

    public static HttpClient with(Context context) {
        return new HttpClient(OkHttpManager.getInstance(context));
    }

    /** Gets the address with the parameters in its query and the token. */
    public void get(String url, HashMap<String, String> params, String token, HttpCallback callback) {
        client.getWithParams(url, params, token, forward(callback));
    }

    /** Posts the body to the address with the token. */
    public void post(String url, String body, String token, HttpCallback callback) {
        client.postSignedBody(url, body, token, forward(callback));
    }

    public static ByMexican<Object> forward(final HttpCallback callback) {
        return new ByMexican<Object>() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }
}

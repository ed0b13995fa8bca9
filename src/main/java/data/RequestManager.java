/*
 * Builds an OkHttp request from a URL, a header map and an optional Origin, enqueues it on the
 * client, and posts the outcome to the client's main-thread handler. A 2xx status reports the body
 * as success. Any other status reports the status code as text, with the body as the message.
 * Transport errors report an empty code and the exception message.
 */
package data;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** 直接访问一个地址（网络诊断用）：带上请求头与 Origin，回答的正文交给回调，在主线程。 */
public class RequestManager {

    public final OkHttpManager client;

    public RequestManager(OkHttpManager client) {
        this.client = client;
    }

    public static RequestManager getInstance(Context context) {
        return new RequestManager(OkHttpManager.getInstance(context));
    }

    public void request(String url, HashMap<String, String> headers, String origin, final RequestCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            callback.onFailure("", e.getMessage());
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any earlier value under the same name, so the Origin set below
            // overrides an Origin given in the map.
            builder.header(header.getKey(), header.getValue());
        }
        if (origin != null && !origin.isEmpty()) {
            builder.header("Origin", origin);
        }
        client.client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                client.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure("", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    // The body is read on OkHttp's background thread because string() blocks. A
                    // read error takes the same failure path as a transport error.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                client.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure("" + code, body);
                        }
                    }
                });
            }
        });
    }
}

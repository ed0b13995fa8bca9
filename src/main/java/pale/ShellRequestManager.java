/*
 * Sends GET requests with OkHttp and relays each outcome to a data.ByMexican callback on the main
 * thread. The constructor sets timeouts and a hostname check and binds a Handler to the context's
 * main looper; getWithParams builds the query string, adds the fixed headers from baseHeaders plus
 * a token header, and enqueues the call. OkHttp runs its callback on a worker thread, so every
 * result goes through deliver or deliverError, which post to mainHandler: the body string goes to
 * ventrodorsal, and a code with a message goes to hula.
 */
package pale;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShellRequestManager {

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public OkHttpClient client;
    public Handler mainHandler;
    //证书
    public  static InputStream []certificates = null;

    public ShellRequestManager(Context context){
        // Connect waits up to 10 seconds, read and write up to 20 seconds each, before OkHttp
        // reports a failure through onFailure.
        OkHttpClient.Builder builder =  new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .hostnameVerifier(hostnameVerifier());

        // The configured builder is handed to a helper that returns the client, so the timeouts
        // and verifier must be set on the builder before this call.
        client = com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation.buildTcpClient(builder);
        // The context is used only to reach its main looper and is not stored.
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Each check is passed straight to the platform's default HttpsURLConnection verifier, so host
     * matching behaves as it would without this wrapper.
     */
    public static HostnameVerifier hostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }



    /**
     * Failure codes passed to hula: "1" when the connection fails, "2" when the body cannot be
     * read, the HTTP status as text for a non-2xx reply, and "3" when building or enqueuing
     * throws. Returns the enqueued call, or null in the last case.
     */
    public <T> Call getWithParams(final String url, HashMap<String, String> params, final String token, final data.ByMexican callback){
        Log.i("XHYXRequestManager", "证书inputStream=" + certificates);

        StringBuilder queryBuilder = new StringBuilder();
        try {
            int index = 0;
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (index > 0) {
                    queryBuilder.append("&");
                }
                // Keys and values are written without URL encoding, in HashMap iteration order:
                // {"a":"1","b":"2"} gives "a=1&b=2" or "b=2&a=1".
                queryBuilder.append(
                        String.format("%s=%s", key, params.get(key)));
                index++;
            }
            String requestUrl = url;
            // index counts the pairs written; with an empty map the URL stays as given, with no
            // trailing "?".
            if (index != 0) {
                requestUrl = String.format("%s?%s", url, queryBuilder.toString());
            }
            Log.i("XHYXRequestManager", token + "--requestUrl = " + requestUrl);



            // baseHeaders() defaults to GET. The overload without a token passes an empty one, which
            // still sends an empty token header.
            Request request =  baseHeaders().addHeader("token", token).url(requestUrl).build();
            final Call call = client.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError("1", "服务器访问失败", callback);
                    Log.e("XHYXRequestManager", "response 服务器访问失败----->");

                    Log.e("XHYXRequestManager", e.toString());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // isSuccessful covers status codes 200 through 299.
                    if (response.isSuccessful()) {                //回调的方法执行在子线程。
                        Log.e("XHYXRequestManager", "response successCallBack----->");

                        try {
                            // string() reads the whole body into memory and closes it.
                            String str = response.body().string();
                            Log.e("XHYXRequestManager", "response ----->" + str);
                            notifySuccess(ShellRequestManager.this, str, callback);
                        } catch (IOException e) {
                            deliverError("2", "服务器数据异常", callback);
                            Log.e("XHYXRequestManager", "response 服务器数据异常----->");
                        }
                    } else {
                        Log.e("XHYXRequestManager", "response 服务器请求失败----->"+response.code());
                        // The body of a failed reply is not read, so it is closed here to release
                        // the connection.
                        response.body().close();
                        deliverError(response.code()+"", "服务器请求失败", callback);

                    }
                }
            });
            return call;
        } catch (Exception e) {
            Log.e("XHYXRequestManager", "response 服务器访问异常----->");

            Log.e("XHYXRequestManager", e.toString());
            // A malformed URL makes the request builder throw here; the error is still posted to
            // the main thread like the other failures.
            deliverError("3", "服务器访问异常", callback);
        }
        return null;
    }

    /**
     * Returns a fresh builder on each call; device model and OS release are read from Build each
     * time.
     */
    public final Request.Builder baseHeaders() {
        return new Request.Builder().addHeader("Connection", "keep-alive")
                .addHeader("phoneModel", android.os.Build.MODEL)
                .addHeader("lang", "zh_CN")
                .addHeader("callType", "app")
                .addHeader("systemVersion", android.os.Build.VERSION.RELEASE)
                .addHeader("appVersion", "3.2.0");
    }


    /**
     * Overload with an empty token.
     */
    public <T> Call getWithParams(String url, HashMap<String, String> params, final data.ByMexican callback){
        return getWithParams(url, params, "", callback);
    }

    /**
     * The callback null check runs on the main thread when the posted task executes, not when
     * deliver is called.
     */
    public final <T> void deliver(final T t_data, final data.ByMexican callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.ventrodorsal(t_data);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static  void notifySuccess(ShellRequestManager wise, Object t_data, data.ByMexican mCallback) {
        wise.deliver(t_data, mCallback);
    }
    public final <T> void deliverError(final String code, final String message, final data.ByMexican callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.hula(code, message);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static void notifyFailure(ShellRequestManager wise, String code, String message, data.ByMexican mCallback) {
        wise.deliverError(code, message, mCallback);
    }

}

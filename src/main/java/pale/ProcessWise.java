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

/**
 * Wraps one OkHttpClient and posts every result, success or failure, to the main thread of the
 * Context given to the constructor.
 */
public class ProcessWise {

    public static final MediaType munich = MediaType.parse("application/json; charset=utf-8");
    public OkHttpClient ventrodorsal;
    public Handler hula;
    //证书
    public  static InputStream []hulda = null;

    public ProcessWise(Context context){
        // Connect waits up to 10 s; reads and writes wait up to 20 s each.
        OkHttpClient.Builder builder =  new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .hostnameVerifier(imprudent());

        ventrodorsal = com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation.buildTcpClient(builder);
        // Results are posted through this handler, so data.ByMexican methods always run on the
        // main thread, not on OkHttp's worker thread.
        hula = new Handler(context.getMainLooper());
    }

    public static HostnameVerifier imprudent() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Defers entirely to the platform default verifier, so host checks match plain
                // HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }



    /**
     * Sends a GET with params appended as a query string. Returns the enqueued Call, or returns
     * null after reporting code "3" when building the request throws.
     */
    public <T> Call lanital(final String url, HashMap<String, String> params, final String token, final data.ByMexican callback){
        Log.i("XHYXRequestManager", "证书inputStream=" + hulda);

        StringBuilder postBodyBuilder = new StringBuilder();
        try {
            int index = 0;
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (index > 0) {
                    postBodyBuilder.append("&");
                }
                // Keys and values go into the URL unchanged, so callers must pass them already
                // query-safe.
                postBodyBuilder.append(
                        String.format("%s=%s", key, params.get(key)));
                index++;
            }
            String requestUrl = url;
            // With no params the URL is used as is, with no trailing "?".
            if (index != 0) {
                requestUrl = String.format("%s?%s", url, postBodyBuilder.toString());
            }
            Log.i("XHYXRequestManager", token + "--requestUrl = " + requestUrl);



            // munich() defaults to GET. helix passes an empty token, which still sends an empty
            // token header.
            Request request =  munich().addHeader("token", token).url(requestUrl).build();
            final Call call = ventrodorsal.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network-level failure such as no connection or a timeout is reported as
                    // code "1".
                    hulda("1", "服务器访问失败", callback);
                    Log.e("XHYXRequestManager", "response 服务器访问失败----->");

                    Log.e("XHYXRequestManager", e.toString());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx reply is reported with the HTTP status as the error code, e.g.
                    // "404".
                    if (response.isSuccessful()) {                //回调的方法执行在子线程。
                        Log.e("XHYXRequestManager", "response successCallBack----->");

                        try {
                            // The body can be read only once; a read failure is reported as code
                            // "2".
                            String str = response.body().string();
                            Log.e("XHYXRequestManager", "response ----->" + str);
                            hula(ProcessWise.this, str, callback);
                        } catch (IOException e) {
                            hulda("2", "服务器数据异常", callback);
                            Log.e("XHYXRequestManager", "response 服务器数据异常----->");
                        }
                    } else {
                        Log.e("XHYXRequestManager", "response 服务器请求失败----->"+response.code());
                        response.body().close();
                        hulda(response.code()+"", "服务器请求失败", callback);

                    }
                }
            });
            return call;
        } catch (Exception e) {
            Log.e("XHYXRequestManager", "response 服务器访问异常----->");

            Log.e("XHYXRequestManager", e.toString());
            hulda("3", "服务器访问异常", callback);
        }
        return null;
    }

    public final Request.Builder munich() {
        return new Request.Builder().addHeader("Connection", "keep-alive")
                .addHeader("phoneModel", android.os.Build.MODEL)
                .addHeader("lang", "zh_CN")
                .addHeader("callType", "app")
                .addHeader("systemVersion", android.os.Build.VERSION.RELEASE)
                .addHeader("appVersion", "3.2.0");
    }


    public <T> Call helix(String url, HashMap<String, String> params, final data.ByMexican callback){
        return lanital(url, params, "", callback);
    }

    /**
     * A null callback is skipped, but the post still happens.
     */
    public final <T> void grenadier(final T t_data, final data.ByMexican callback) {
        hula.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.ventrodorsal(t_data);
                }
            }
        });
    }

    /**
     * Takes a raw ByMexican, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static  void hula(ProcessWise wise, Object t_data, data.ByMexican mCallback) {
        wise.grenadier(t_data, mCallback);
    }
    public final <T> void hulda(final String code, final String message, final data.ByMexican callback) {
        hula.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.hula(code, message);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static void ventrodorsal(ProcessWise wise, String code, String message, data.ByMexican mCallback) {
        wise.hulda(code, message, mCallback);
    }

}

/*
 * Wraps one shared OkHttp client for the app's HTTP traffic: JSON, form, multipart and signed
 * POSTs, a GET with a query string, and a file upload and download. Each request method builds a
 * fresh header set from baseHeaders, fileHeaders or signedHeaders, then adds the URL and body. It
 * enqueues the call asynchronously and returns the Call, or returns null when input is rejected or
 * building throws. Outcomes reach the ByMexican callback through notifySuccess, notifyFailure or
 * deliverError, which post to mainHandler so the callback runs on the main thread. The signed
 * methods hash the body, a millisecond timestamp and the secret with digest, and send the hash and
 * the timestamp as headers.
 */
package data;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpManager {

    /**
     * Tag passed to the AppLog calls that use it; the callbacks log under their own tag values.
     */
    public static final String logTag = patient.JetSelf.ventrodorsal("", "");
    /**
     * Media type for the url-encoded style body that postForm builds.
     */
    public static final MediaType formMediaType = MediaType.parse(patient.JetSelf.ventrodorsal("", ""));
    public static final MediaType otherMediaType = MediaType.parse(patient.JetSelf.ventrodorsal("", ""));
    /**
     * Media type shared by every JSON body: postSignedBody, postJsonMap, postJson, postWithHeader
     * and postSignedWithHeaders.
     */
    public static final MediaType jsonMediaType = MediaType.parse(patient.JetSelf.ventrodorsal("", ""));
    public static InputStream[] streams = null;

    /**
     * Volatile is needed for the double-checked locking in getInstance; without it another thread
     * could see a non-null reference to a manager whose fields are not yet written.
     */
    public static volatile OkHttpManager instance;

    /**
     * Joined last into the string that digest hashes in the signed methods; changing it changes
     * every sign header those methods send.
     */
    public final String secret = patient.JetSelf.ventrodorsal("", "");
    /**
     * One client for all requests, so its timeouts and connection pool are shared by every call
     * made through this manager.
     */
    public OkHttpClient client;
    /**
     * Bound to the main looper; deliver and deliverError post through it so callbacks leave
     * OkHttp's worker thread.
     */
    public Handler mainHandler;

    /**
     * 获取文件名称
     *
     * @param filePath 文件路径
     */
    public static String fileNameOf(String filePath) {
        // Returns null for a null or empty path and for a path that does not exist on disk.
        // uploadFile relies on that null to reject a bad path before building a request. An
        // existing "/data/x/a.mp3" gives "a.mp3".
        if (filePath == null || "".equals(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.getName();
        }
        return null;
    }

    public OkHttpManager(Context context) {
        // Timeouts are 10 seconds to connect and 20 seconds each for reads and writes. The
        // configured builder is handed to OkHttpInstrumentation.buildTcpClient, and the client it
        // returns is what every request uses.
        client = com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation.buildTcpClient(new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS));
        // The handler takes the looper from the given context, so whichever thread constructs the
        // manager, callbacks are posted to the main thread.
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * get instance
     */
    public static OkHttpManager getInstance(Context context) {
        // Double-checked locking: the volatile field is read once into a local, and the lock is
        // taken only while no instance exists.
        OkHttpManager ins = instance;
        if (ins == null) {
            synchronized (OkHttpManager.class) {
                // The re-read under the lock stops two threads that both saw null from each
                // building a manager.
                ins = instance;
                if (ins == null) {
                    // The application context is stored in place of the caller's, so the singleton
                    // holds no Activity. Contexts passed on later calls are ignored once the
                    // instance exists.
                    instance = ins = new OkHttpManager(context.getApplicationContext());
                }
            }
        }
        return ins;
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param byteArray 字节数组
     * @return 字符串
     */
    public static String toHex(byte[] byteArray) {
        // Builds the string one byte at a time, two hex digits per byte when short results are
        // padded.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF maps a signed byte to 0..255 before formatting. Byte -1 becomes
            // 255, giving "ff" and not "ffffffff".
            String hex = Integer.toHexString(byteArray[i] & 0xFF);
            // Values below 16 give a single hex character, such as 10 giving "a". The extra prefix
            // is appended before such a character so every byte keeps the same width.
            if (hex.length() == 1) {
                stringBuffer.append(patient.JetSelf.ventrodorsal("", ""));
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString();
    }

    /**
     * 计算摘要并转为十六进制字符串
     */
    public static String digest(String in) {
        // Returns the empty string when the algorithm named by the lookup is not available on the
        // device, because the exception is swallowed and result keeps its initial value.
        MessageDigest messageDigest = null;
        String result = "";
        try {
            messageDigest = MessageDigest.getInstance(patient.JetSelf.ventrodorsal("", ""));
            // The input is encoded as UTF-8, so non-ASCII bodies hash the same way regardless of
            // the platform's default charset.
            messageDigest.update(in.getBytes(StandardCharsets.UTF_8));
            result = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {

        }
        return result;
    }

    /**
     * 签名后发送post请求
     */
    public <T> Call postSignedBody(String url, String body, String token, final ByMexican<T> callback) {
        // Everything from hashing to enqueue sits inside the try. An exception while building,
        // such as an invalid URL rejected by url(), is reported through deliverError, and the
        // method returns null in place of a Call.
        try {
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + url + patient.JetSelf.ventrodorsal("", "") + body);
            // The timestamp is computed once and reused for both the hash input and the header, so
            // the two always match for a given request.
            String timestamp = patient.JetSelf.ventrodorsal("", "") + System.currentTimeMillis();
            // The hash input is body, separator, timestamp, separator and secret, in that order. A
            // server verifying the sign has to rebuild exactly this string.
            String sign = digest(body + patient.JetSelf.ventrodorsal("", "") + timestamp + patient.JetSelf.ventrodorsal("", "") + secret);
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + sign);
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + timestamp);
            RequestBody requestBody = RequestBody.create(jsonMediaType, body);
            // The signed header set comes first, then the token header, then the URL and the JSON
            // body.
            Request request = signedHeaders(sign, timestamp).addHeader(patient.JetSelf.ventrodorsal("", ""), token).url(url).post(requestBody).build();
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + request.headers().toString());
            final Call call = client.newCall(request);
            // enqueue runs the request on OkHttp's dispatcher, so both callbacks below run off the
            // main thread. They hand results to the main thread only through notifySuccess or
            // notifyFailure.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Reached on connection errors, timeouts and cancellation of the returned
                    // Call; the callback gets a fixed error code, not the exception.
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response);
                    // isSuccessful holds for HTTP status codes 200 through 299 only.
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            // string() reads the whole body into memory and closes it. An
                            // IOException while reading is turned into a failure callback below.
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            // The raw response text is delivered as is; any parsing into the
                            // callback's type happens elsewhere.
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        // The body is closed unread so the connection is released. The failure
                        // code is the HTTP status as text, for example 404 becomes "404".
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            // Returning the Call lets callers cancel it. Cancelling leads to onFailure, and so to
            // a failure callback.
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 发送post请求,map转为json body
     */
    public <T> Call postJsonMap(String url, HashMap<String, String> map, final ByMexican<T> callback) {
        try {
            // Each map entry becomes a string property of the JSON object, so every value is sent
            // as a JSON string.
            JSONObject jsonObject = new JSONObject(map);
            RequestBody body = RequestBody.create(jsonMediaType, jsonObject.toString());
            // Uses the base header set with no token and no signature.
            Request request = baseHeaders().url(url).post(body).build();
            final Call call = client.newCall(request);
            // The URL and map are logged after the call is created but before it is enqueued.
            production.AppLog.error(logTag, url + patient.JetSelf.ventrodorsal("", "") + map.toString());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 发送post请求,json body
     *
     * @return 返回call
     */
    public <T> Call postJson(String url, JSONObject jsonObject, final ByMexican<T> callback) {
        try {
            // A null jsonObject throws here inside the try, so the caller gets a deliverError
            // callback and a null return, not an exception.
            RequestBody body = RequestBody.create(jsonMediaType, jsonObject.toString());
            // Same unsigned base headers as postJsonMap; only the source of the JSON differs.
            Request request = baseHeaders().url(url).post(body).build();
            final Call call = client.newCall(request);
            production.AppLog.error(logTag, url + patient.JetSelf.ventrodorsal("", "") + jsonObject.toString());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 发送post请求,附加header
     */
    public <T> Call postWithHeader(String feature, String url, HashMap<String, String> bodyMap, final ByMexican<T> callback) {

        try {
            JSONObject jsonObject = new JSONObject(bodyMap);
            RequestBody body = RequestBody.create(jsonMediaType, jsonObject.toString());
            // One extra header is added whose value is the URL, a separator and feature joined
            // together; feature is used only there.
            Request request = baseHeaders().addHeader(patient.JetSelf.ventrodorsal("", ""), url + patient.JetSelf.ventrodorsal("", "") + feature).url(url).post(body).build();
            final Call call = client.newCall(request);
            // The log includes the full header list, so the extra header can be checked against
            // the URL it was built from.
            production.AppLog.error(logTag, request.headers().toString() + patient.JetSelf.ventrodorsal("", "") + url + patient.JetSelf.ventrodorsal("", "") + bodyMap.toString());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 服务器下载文件 biz 下载写入数据
     *
     * @param directoryPath 文件夹地址
     * @param fileName      文件名称
     * @param downloadUrl   下载地址
     * @param token         token
     * @return 返回call
     */
    public <T> Call downloadFile(String directoryPath, String fileName, String downloadUrl, String token, final ByMexican<T> callback) {
        // An empty directory or file name returns null before any request is made, and the
        // callback is never called in this case.
        if (TextUtils.isEmpty(directoryPath) || TextUtils.isEmpty(fileName)) {
            return null;
        }

        production.AppLog.debug(logTag, downloadUrl + patient.JetSelf.ventrodorsal("", "") + directoryPath);

        // Built outside any try, unlike the POST methods, so an exception from url() reaches the
        // caller directly rather than a callback.
        Request request = fileHeaders().addHeader(patient.JetSelf.ventrodorsal("", ""), token).url(downloadUrl).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response);
                if (response.isSuccessful()) {
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;

                    try {
                        // Copies through a 2048-byte buffer so large files are streamed rather
                        // than held in memory.
                        byte[] fileReader = new byte[2048];
                        inputStream = response.body().byteStream();
                        // contentLength is -1 when the server gives no length. Only an explicit
                        // zero takes the early-success branch that writes no file, and -1 falls
                        // through to streaming.
                        long saveFileSize = response.body().contentLength();
                        if (saveFileSize == 0) {
                            notifySuccess(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), callback);
                            // The finally block still runs after this return and closes the input
                            // stream.
                            return;
                        }
                        File directory = new File(directoryPath);
                        // mkdirs creates any missing parent directories too; its result is not
                        // checked, so a failure shows up as an IOException when the file is
                        // opened.
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        File newFile = new File(directoryPath, fileName);
                        // FileOutputStream truncates an existing file of the same name, so a
                        // repeated download replaces the old copy.
                        fileOutputStream = new FileOutputStream(newFile);
                        while (true) {
                            // read returns -1 only at end of stream; a short read with a positive
                            // count is written as is.
                            int length = inputStream.read(fileReader);
                            if (length == -1) {
                                break;
                            }
                            fileOutputStream.write(fileReader, 0, length);
                        }
                        fileOutputStream.flush();
                        // Success carries a fixed string from the lookup, not the file path or
                        // contents; callers find the file at directoryPath plus fileName.
                        notifySuccess(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), callback);
                    } catch (IOException e) {
                        // A failure partway through leaves whatever was already written on disk.
                        notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    } finally {
                        if (inputStream != null) {
                            // Closing the byte stream also closes the response body and frees the
                            // connection.
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                } else {
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                    response.body().close();
                    notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                }
            }
        });
        return call;
    }

    /**
     * Returns a new builder on each call, so headers from one request never leak into another. It
     * carries nine headers, including the device model, the Android release, the sign and the
     * timestamp. addHeader appends and does not replace, so a header name added again by a caller
     * is sent twice.
     */
    public final Request.Builder signedHeaders(String sign, String timestamp) {
        return new Request.Builder()
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), Build.MODEL)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), Build.VERSION.RELEASE)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), sign)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), timestamp);
    }

    /**
     * 发送post请求，表单类型
     * map 参数
     */
    public <T> Call postForm(String url, HashMap<String, String> map, final ByMexican<T> callback) {

        try {
            // Joins the entries into one string: the separator goes before every entry except the
            // first, and each entry is formatted from its key and value. HashMap iteration order
            // decides the parameter order, so it is not fixed between runs.
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (String key : map.keySet()) {
                if (i > 0) {
                    sb.append(patient.JetSelf.ventrodorsal("", ""));
                }
                sb.append(String.format(patient.JetSelf.ventrodorsal("", ""), key, map.get(key)));
                i++;
            }
            String body = sb.toString();
            // This debug call passes no tag, unlike most logging in this class.
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + url + patient.JetSelf.ventrodorsal("", "") + body);
            RequestBody requestBody = RequestBody.create(formMediaType, body);
            // The body uses formMediaType and the unsigned base headers.
            Request request = baseHeaders().url(url).post(requestBody).build();
            final Call call = client.newCall(request);
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", "") + url);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 混合请求
     *
     * @param url        请求地址
     * @param textParams 参数
     * @param sendFile   文件
     * @return 返回CALL
     */
    public <T> Call postMultipart(String url, HashMap<String, String> textParams, File sendFile, final ByMexican<T> callback) {
        try {
            // The FORM type makes each part a named form field.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The file part is optional; a null file sends only the text fields.
            if (sendFile != null) {
                // The File is read when the request body is written, not here, so a file removed
                // in between fails as an onFailure callback.
                RequestBody fileBody = RequestBody.create(MediaType.parse(patient.JetSelf.ventrodorsal("", "")), sendFile);
                builder.addFormDataPart(patient.JetSelf.ventrodorsal("", ""), sendFile.getName(), fileBody);
            }

            if (textParams != null) {
                // The raw Map.Entry gives Object keys and values, so String.valueOf is used and a
                // null value is sent as the text "null".
                for (Map.Entry entry : textParams.entrySet()) {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + entry.getKey() + entry.getValue());
                    builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", "") + url);
            // MultipartBody.Builder.build throws when no part was added. With a null file and null
            // or empty textParams, the catch below reports deliverError and the method returns
            // null.
            Request request = baseHeaders().url(url).post(builder.build()).build();
            final Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 签名后发送post请求,支持自定义header
     */
    public <T> Call postSignedWithHeaders(String url, String body, HashMap<String, String> headerMap, String token, final ByMexican<T> callback) {
        try {
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + url + patient.JetSelf.ventrodorsal("", "") + body);
            // Signing works as in postSignedBody: one timestamp feeds both the hash and the
            // header.
            String timestamp = patient.JetSelf.ventrodorsal("", "") + System.currentTimeMillis();
            String sign = digest(body + patient.JetSelf.ventrodorsal("", "") + timestamp + patient.JetSelf.ventrodorsal("", "") + secret);
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + sign);
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + timestamp);
            RequestBody requestBody = RequestBody.create(jsonMediaType, body);

            Request.Builder requestBuilder = signedHeaders(sign, timestamp);
            // The token header is added before the custom headers, so it always follows the signed
            // set in the header list.
            requestBuilder.addHeader(patient.JetSelf.ventrodorsal("", ""), token);
            // A null headerMap throws here inside the try, which ends in deliverError and a null
            // return.
            for (String key : headerMap.keySet()) {
                // Custom headers are appended, so a name already present in the signed set ends up
                // with two values.
                requestBuilder.addHeader(key, headerMap.get(key));
            }
            Request request = requestBuilder.url(url).post(requestBody).build();
            production.AppLog.debug(logTag, patient.JetSelf.ventrodorsal("", "") + request.headers().toString());
            final Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response);
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, e.toString());
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 发送上传文件post请求
     *
     * @return 返回Call
     */
    public <T> Call uploadFile(String filePath, String url, String token, final ByMexican<T> callback) {

        // fileNameOf already returns null for a null, empty or missing path, so this check alone
        // rejects those without building a request or calling the callback.
        if (TextUtils.isEmpty(fileNameOf(filePath))) {
            return null;
        }
        File audioFile = new File(filePath);
        // 文件不存在返回
        if (!audioFile.exists()) {
            return null;
        }
        production.AppLog.debug(logTag, url + patient.JetSelf.ventrodorsal("", "") + filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse(patient.JetSelf.ventrodorsal("", "")), audioFile);
        // A single-part multipart body holding only the file, named after the file on disk.
        RequestBody mFile = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(patient.JetSelf.ventrodorsal("", ""), audioFile.getName(), fileBody).build();
        // Uses the file header set plus the token, with no signature; building is outside any try,
        // so exceptions reach the caller.
        Request request = fileHeaders().addHeader(patient.JetSelf.ventrodorsal("", ""), token).url(url).post(mFile).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response);
                if (response.isSuccessful()) {
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    try {
                        String body = response.body().string();
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                        notifySuccess(OkHttpManager.this, body, callback);
                    } catch (IOException e) {
                        notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    }
                } else {
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                    response.body().close();
                    notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                }
            }
        });
        return call;
    }

    /**
     * get 请求带参数
     *
     * @return 返回call
     */
    public <T> Call getWithParams(String url, HashMap<String, String> bodyMap, String token, final ByMexican<T> callback) {
        // Logs the static streams field before anything else.
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + streams);

        StringBuilder stringBuilder = new StringBuilder();
        try {
            int count = 0;
            // The query string is built the same way as postForm's body: a separator between
            // entries and one formatted string per entry, in HashMap order. A null bodyMap throws
            // here and is reported through deliverError.
            for (String key : bodyMap.keySet()) {
                if (count > 0) {
                    stringBuilder.append(patient.JetSelf.ventrodorsal("", ""));
                }
                stringBuilder.append(String.format(patient.JetSelf.ventrodorsal("", ""), key, bodyMap.get(key)));
                count++;
            }
            // The URL is rewritten only when at least one parameter was added. With an empty map
            // the URL is used unchanged, so no stray query separator is appended.
            if (count != 0) {
                url = String.format(patient.JetSelf.ventrodorsal("", ""), url, stringBuilder.toString());
            }
            production.AppLog.debug(logTag, token + patient.JetSelf.ventrodorsal("", "") + url);
            // No method is set on the builder, so OkHttp sends a GET.
            Request request = baseHeaders().addHeader(patient.JetSelf.ventrodorsal("", ""), token).url(url).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        try {
                            String body = response.body().string();
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + body);
                            notifySuccess(OkHttpManager.this, body, callback);
                        } catch (IOException e) {
                            notifyFailure(OkHttpManager.this, patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
                            production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
                        }
                    } else {
                        production.AppLog.error(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + response.code());
                        response.body().close();
                        notifyFailure(OkHttpManager.this, "" + response.code(), patient.JetSelf.ventrodorsal("", ""), callback);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            production.AppLog.error(logTag, patient.JetSelf.ventrodorsal("", ""));
            production.AppLog.error(logTag, e.toString());
            deliverError(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""), callback);
        }
        return null;
    }

    /**
     * 构造文件上传下载使用的请求头
     */
    public final Request.Builder fileHeaders() {
        // A fresh seven-header builder with the device model and Android release; downloadFile and
        // uploadFile add the token to it.
        return new Request.Builder()
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), Build.MODEL)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), Build.VERSION.RELEASE)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
    }

    /**
     * 构造请求头
     */
    public final Request.Builder baseHeaders() {
        // A fresh six-header builder with the device model and Android release. postJsonMap,
        // postJson, postWithHeader, postForm, postMultipart and getWithParams build on it.
        return new Request.Builder()
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), Build.MODEL)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""))
                .addHeader(patient.JetSelf.ventrodorsal("", ""), Build.VERSION.RELEASE)
                .addHeader(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
    }

    public final <T> void deliverError(final String errorCode, final String message, final ByMexican<T> callback) {
        // The callback is checked for null on the main thread at run time, so a null callback is
        // allowed and simply ignored.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // hula receives the error code and message exactly as passed, for example
                    // "404" for an HTTP 404.
                    callback.hula(errorCode, message);
                }
            }
        });
    }

    public final <T> void deliver(final T o, final ByMexican<T> callback) {
        // Posting keeps the callback off OkHttp's dispatcher thread, so the callback may touch
        // views.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // The value reaches the callback unchanged; no conversion to T happens here.
                    callback.ventrodorsal(o);
                }
            }
        });
    }

    /**
     * Static bridge taking a raw ByMexican so the anonymous Callback classes can forward any
     * callback type; it only calls deliverError on the given manager.
     */
    public static void notifyFailure(OkHttpManager manager, String errorCode, String message, ByMexican callback) {
        manager.deliverError(errorCode, message, callback);
    }

    /**
     * Passes the raw response, usually the body string, to deliver on the given manager, which
     * posts it to the main thread.
     */
    public static void notifySuccess(OkHttpManager manager, Object rawResponse, ByMexican callback) {
        manager.deliver(rawResponse, callback);
    }
}

/*
 * Android service that downloads an upgrade package on a background thread and reports its
 * progress to a Handler. onStartCommand reads a URL and a TokenCache key for that Handler from the
 * intent, then starts a DownloadThread unless isDownloading is already set. The thread streams the
 * file to the download path under AppConfig.apkName. Its progressListener posts messages 0
 * (start), 1 (progress), 2 (error) and 3 (complete) to the Handler. The static flags are shared by
 * all instances, and the Handler reference is dropped when the download ends or the service is
 * destroyed.
 */
package wide.standard.source.equipment;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.webkit.URLUtil;

import data.AppConfig;

import hyh.ph.bn.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import limit.DownloadListener;

public class UpgradeDownloadService extends Service {
    /**
     * Set in onStartCommand and startService, cleared in onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * onStartCommand ignores new requests while this is true. Only the successful download path
     * resets it to false.
     */
    public static boolean isDownloading;
    public String url = null;
    /**
     * Receives progress messages from the download thread's listener calls. It is nulled once the
     * download finishes or fails.
     */
    public Handler handler = null;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler = null;
        }

        isRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass return value is passed back unchanged on every path, including when a
        // download is already in progress.
        int result = super.onStartCommand(intent, flags, startId);

        isRunning = true;
        try {
            if (isDownloading) {
                return result;
            }
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                // Both extras are read under decoded keys. The second extra is a key into
                // TokenCache, not the Handler itself.
                url = bundle.getString(patient.StringCipher.decrypt("", ""));
                handler = (Handler) stroke.TokenCache.get(bundle.getString(patient.StringCipher.decrypt("", "")));

                DownloadThread thread = new DownloadThread();
                thread.start();
            }
        } catch (Exception e) {
            // Any failure while reading the extras or starting the thread is reported, and the
            // service keeps running.
            production.ErrorReporter.report(e);
        }

        return result;
    }

    @Override
    public ComponentName startService(Intent service) {
        isRunning = true;
        return super.startService(service);
    }

    /**
     * Maps download events onto Handler messages. Each callback checks handler for null because
     * the thread's finally block or onDestroy may have cleared it.
     */
    public DownloadListener progressListener = new DownloadListener() {
        @Override
        public void onStart() {
            isDownloading = true;
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onProgress(int size, long currentSize, long totalSize) {
            // The percentage is computed in long arithmetic before the cast. For 512 of 2048
            // bytes, 512 * 100 / 2048 = 25, sent as arg1 along with both raw byte counts in the
            // message data.
            final int currentProgress = (int) (currentSize * 100 / totalSize);
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = currentProgress;
            Bundle bundle = new Bundle();
            bundle.putLong(patient.StringCipher.decrypt("", ""), currentSize);
            bundle.putLong(patient.StringCipher.decrypt("", ""), totalSize);
            msg.setData(bundle);
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(String reason) {
            Message msg = new Message();
            // The thread passes an empty reason for every IOException.
            msg.obj = reason;
            msg.what = 2;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onComplete() {
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        }
    };


    public class DownloadThread extends Thread {
        @Override
        public void run() {
            super.run();

            download();
        }

        public final void download() {
            // URLUtil.isNetworkUrl returns false for null, empty and non-http(s) URLs. In that
            // case a toast is shown on the current activity's UI thread, any open BaseDialog is
            // dismissed, and the network is never touched.
            if (!URLUtil.isNetworkUrl(url)) {
                final sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().currentActivity();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast(advantage.ResUtils.getString(R.string.app_upgrade_url_error));
                        if (join.BaseDialog.current() != null) {
                            join.BaseDialog.current().dismiss();
                        }
                    }
                });
                return;
            }

            try {
                URL src = new URL(url);
                isDownloading = true;
                progressListener.start();

                int contentLength;
                // Both branches connect only to read the content length. The file data is fetched
                // by a separate openStream call below.
                if (src.getProtocol().equals(patient.StringCipher.decrypt("", ""))) {
                    HttpsURLConnection conn = (HttpsURLConnection) src.openConnection();
                    conn.connect();
                    contentLength = conn.getContentLength();

                } else {
                    URLConnection conn = src.openConnection();
                    conn.connect();
                    contentLength = conn.getContentLength();
                }

                // getContentLength gives -1 when the server sends no length. That value is passed
                // on as is, before any bytes are read.
                progressListener.setTotal(contentLength);

                InputStream input = new BufferedInputStream(src.openStream());
                final String outPath = AppConfig.getInstance().getDownloadPath() +
                        patient.StringCipher.decrypt("", "") + AppConfig.apkName;
                FileOutputStream output = new FileOutputStream(outPath);

                // Copies in 64-byte chunks and reports each chunk's size to the listener before
                // writing it. The loop stops when read returns -1 at end of stream.
                byte data[] = new byte[64];
                int count;
                while ((count = input.read(data)) > 0) {
                    progressListener.onBytesRead(count);
                    output.write(data, 0, count);
                }
                input.close();
                output.close();
                // The flag is reset and completion reported only after both streams are closed.
                isDownloading = false;
                progressListener.onComplete();
            } catch (IOException e) {
                // An IOException from opening, reading or writing becomes an error callback.
                progressListener.onError("");
            } finally {
                // Runs on success and failure alike. Later listener callbacks send nothing until
                // onStartCommand supplies a new Handler.
                if (handler != null) {
                    handler = null;
                }
            }
        }
    }
}

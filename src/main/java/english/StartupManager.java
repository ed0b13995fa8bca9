/*
 * Runs a startup sequence. It first probes the mirror URLs from ServerConfig and records in
 * LocalState the index of the first one that answers. It then refreshes ServerConfig and posts a
 * request built from app, version and local state to the server. The reply carries a hash and a
 * host. If the hash differs from the stored content hash, it downloads a new config from that
 * host, rewritten to the request's host. It checks the config, writes it to dataPath and reloads
 * ConfigStore. Results reach the StartupListener as onFinish(1 or 2) or onUpdated(1). Some
 * outcomes instead show a dialog that restarts the app.
 */
package english;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import about.StartupListener;

import data.ConfigStore;
import data.HttpCallback;
import data.HttpClient;
import data.LocalState;
import data.ResistPrivate;
import data.ServerConfig;

import dead.BaseManager;

import hyh.ph.bn.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import miss.Task;
import miss.TaskEmitter;
import miss.TaskObserver;
import miss.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import park.everybody.entertainment.dance.VersionResponse;

import patient.StringDecoder;

public class StartupManager extends BaseManager {
    public String tag = StringDecoder.decode("", "");
    /**
     * Shared by requestConfig, which fills it, and fetchVersion, which sends it as query
     * parameters. It is never cleared; repeated puts overwrite the same keys.
     */
    public HashMap params = new HashMap<>();

    public StartupListener listener;
    /**
     * Holds the JSON form of params from the last requestConfig. It stays "" if building that JSON
     * fails before the first success.
     */
    public String requestJson = "";

    public StartupManager(StartupListener listener) {
        this.listener = listener;

    }

    public void setListener(StartupListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so every instance shares it. requestConfig sets it on entry. It is cleared on HTTP
     * failure, on HTTP success, and when building the request throws.
     */
    public static boolean running = false;

    /**
     * Only onComplete moves the sequence on. onError is empty, so a failed merge never reaches the
     * listener. mandatoryUpdate is only forwarded to fetchVersion.
     */
    public void start(Activity activity, final boolean mandatoryUpdate) {
        Log.d(tag, StringDecoder.decode("", ""));
        JSONArray source = ServerConfig.getInstance().mirrorUrls;
        String dest = StringDecoder.decode("", "");
        List<Task<Void>> tasks = new ArrayList<>();
        tasks.add(createFetch(source, StringDecoder.decode("", ""), dest));
        Tasks.merge(tasks)
                .runOn(enter.TaskSchedulers.background())
                .subscribe(new TaskObserver<Void>() {
                    @Override
                    public void onError(Throwable msg) {

                    }

                    @Override
                    public void onStart(pursue.Disposable errormsg) {
                    }

                    @Override
                    public void onNext(Void data) {

                    }

                    @Override
                    public void onComplete() {
                        Log.d(tag, StringDecoder.decode("", ""));
                        // Runs after the probe has stored its mirror index and before
                        // requestConfig reads baseUrl, so this order must stay.
                        ServerConfig.getInstance().refresh();
                        requestConfig(activity, mandatoryUpdate);
                    }
                });
    }

    // 检测镜像地址，记录第一个可用地址的下标
    public final Task<Void> createFetch(JSONArray urls, String saveAs, String key) {
        Log.d(tag, StringDecoder.decode("", "") + urls.length() + StringDecoder.decode("", "") + saveAs);
        return Tasks.create(cb -> {
            if (urls == null || urls.length() == 1) {
                LocalState.getInstance().setSourceIndex(key, 0);
                cb.onComplete();
                return;
            }
            // If saveAs equals the decoded constant, a decoded suffix is appended to every mirror
            // URL. Otherwise the bare mirror URL is requested.
            tryUrls(urls, saveAs.equals(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : "", key, cb);
        });
    }

    /**
     * Requests go to all mirrors at once, not one after another, so replies come back in any
     * order. With three mirrors where 1 fails, 2 succeeds first and 0 succeeds later, index 2 is
     * stored and the later success is ignored. If every mirror fails, the task completes without
     * storing an index.
     */
    public final void tryUrls(JSONArray urls, String saveAs, String key, TaskEmitter<Void> cb) {
        // One flag per call, shared by all of that call's callbacks, so only the first success
        // stores an index and completes.
        AtomicBoolean done = new AtomicBoolean(false); // 每个 load 调用独立一个完成标志
        AtomicInteger failed = new AtomicInteger(0); // 全部失败时才完成

        for (int i = 0; i < urls.length(); i++) {
            try {
                String url = urls.getString(i);
                String fullUrl = url + saveAs;
                int finalI = i;
                HttpClient.with(advantage.App.getInstance())
                        .get(fullUrl, new HashMap<>(), true_.AccountApi.getToken(), new HttpCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (!done.get()) { // 只有第一次成功时触发回调
                                    Log.d(tag, StringDecoder.decode("", "") + key + StringDecoder.decode("", "") + finalI + StringDecoder.decode("", "") + fullUrl);
                                    LocalState.getInstance().setSourceIndex(key, finalI);
                                    done.set(true);
                                    cb.onComplete();
                                }
                            }

                            @Override
                            public void onFailure(String i, String msg) {
                                Log.d(tag, StringDecoder.decode("", "") + fullUrl);
                                // Completes only when failures equal the mirror count. For
                                // example, three mirrors need three failures. Once any mirror
                                // succeeds, the count can no longer reach that number.
                                if (failed.incrementAndGet() == urls.length()) {
                                    cb.onComplete();
                                }
                            }
                        });
            } catch (JSONException e) {
                // A non-string entry completes the task and ends the loop with a RuntimeException,
                // so later entries are never requested.
                Log.d(tag, StringDecoder.decode("", "") + key);
                cb.onComplete();
                throw new RuntimeException(e);
            }
        }
    }

    public void showExitDialog() {
        // Nothing is shown unless the top activity is a sake.BaseActivity. The dialog is built
        // inside runOnUiThread because the callers run in HTTP callbacks.
        Activity activity = struggle.ActivityStack.getInstance().getTopActivity();
        if (activity instanceof sake.BaseActivity) {
             activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    respond.UpgradeDialog dialog = new respond.UpgradeDialog((sake.BaseActivity) activity, advantage.App.getStringRes(R.string.dialog_exit_title), advantage.App.getStringRes(R.string.dialog_exit_conntent), "", new Handler(), advantage.App.getStringRes(R.string.dialog_exit_pos), true, new respond.UpgradeDialog.UpgradeCallback() {
                        @Override
                        public void onActionClick(int id) {
                            // Only this action restarts the app. The launch intent of the app's
                            // own package is started as a fresh task, then the process is killed,
                            // so the app comes back from its launcher activity.
                            if (id == R.id.tv_instant_upgrade) {
                                Intent intent = Intent.makeRestartActivityTask(activity.getPackageManager()
                                        .getLaunchIntentForPackage(activity.getPackageName()).getComponent());
                                activity.startActivity(intent);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }

                }
            });
        }
    }

    public void requestConfig(Activity activity, boolean mandatoryUpdate) {
        // Guards against overlapping calls. A second call while one is in flight reports
        // onFinish(1, "") at once and sends nothing.
        if (running)
        {
            listener.onFinish(1, "");
            return;
        }
        running = true;
        try {

            int versionCode = pale.JetSelf.getVersionCode();
            String key = StringDecoder.decode("", "");
            String first;
            String second;
            // Version code 10 selects its own pair of decoder arguments for the value stored under
            // key.
            if (versionCode == 10) {
                first = "";
                second = "";
            } else {
                first = "";
                second = "";
            }
            params.put(key, StringDecoder.decode(first, second));
            params.put(StringDecoder.decode("", ""), pale.NuclearGreatest.appId);
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), ResistPrivate.armomancy().munich);
            // The version code is placed between two decoded strings.
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + versionCode + StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), ConfigStore.getInstance().config.optString(StringDecoder.decode("", "")));
            params.put(StringDecoder.decode("", ""), LocalState.getInstance().getRequestInfo());
            // gson and context are not declared here, so they come from BaseManager.
            requestJson = gson.toJson(params);
            Log.i(tag, StringDecoder.decode("", "") + requestJson);
        } catch (Exception e) {
            running = false;

            listener.onFinish(1, "");
        }

        String api = StringDecoder.decode("", "");
        final String req = ServerConfig.getInstance().baseUrl + api;

        HttpClient.with(context).post(req, requestJson, "", new HttpCallback() {
            @Override
            public void onFailure(String i, String msg) {
                Log.d(tag, StringDecoder.decode("", "") + msg);
                running = false;
                // Code 2 marks a network failure. Every other early exit in this class reports 1.
                listener.onFinish(2, "");
            }

            @Override
            public void onSuccess(Object t) {
                try {
                    // Cleared before parsing, so a parse exception below still leaves the flag
                    // clear for the next call.
                    running=false;
                    Log.i(tag, StringDecoder.decode("", "") + t.toString());

                    VersionResponse.Data value = gson.fromJson(t.toString(), VersionResponse.class).getData();
                    String hash = value.getHash();
                    String host = value.getHost();
                    Log.i(tag, LocalState.getInstance().getContentHash() + StringDecoder.decode("", "") + hash);
                    // An empty hash, or one equal to the stored hash, means nothing new. The
                    // stored hash changes only in fetchVersion after a download is saved, so a
                    // failed download is retried on the next start.
                    if (TextUtils.isEmpty(hash) || LocalState.getInstance().getContentHash().equals(hash)) {
                        listener.onFinish(1, "");
                        return;
                    }
                    // The download URL from the reply gets its scheme-host-port prefix replaced by
                    // the request URL's, so the download uses the same server that answered.
                    String downloadUrl = rewriteUrlHosts(req, host);
                    Log.i(tag, downloadUrl);
                    fetchVersion(activity, hash, downloadUrl, mandatoryUpdate);
                } catch (Exception e) {
                    listener.onFinish(1, "");
                    Log.d(tag, StringDecoder.decode("", "") + e.getMessage());
                }
            }


        });
    }


    /**
     * Builds a prefix for each URL from a decoded string chosen by a contains check plus the host.
     * A decoded separator and the port are added only when the port is explicit, since getPort
     * gives -1 otherwise. For example, if url2 has port 8080 and url has none, the rewritten URL
     * loses the port. A malformed URL, or a prefix not found in url2, returns url2 unchanged.
     */
    public final String rewriteUrlHosts(String url, String url2) {
        try {
            URL r = new URL(url);
            String h = r.getHost();
            int p = r.getPort();
            String pString = "";
            if (url.contains(StringDecoder.decode("", "")))
                pString = StringDecoder.decode("", "") + h;
            else pString = StringDecoder.decode("", "") + h;
            if (p != -1)
                pString = pString + StringDecoder.decode("", "") + p;
            Log.i(tag, StringDecoder.decode("", "") + pString);

            URL r2 = new URL(url2);
            String h2 = r2.getHost();
            int p2 = r2.getPort();
            String pString2 = "";
            if (url2.contains(StringDecoder.decode("", "")))
                pString2 = StringDecoder.decode("", "") + h2;
            else
                pString2 = StringDecoder.decode("", "") + h2;

            if (p2 != -1)
                pString2 = pString2 + StringDecoder.decode("", "") + p2;
            Log.i(tag, StringDecoder.decode("", "") + pString2);
            // String.replace swaps every occurrence of the prefix, not only the first.
            String replace = url2.replace(pString2, pString);
            return replace;
        } catch (MalformedURLException e) {
        }
        return url2;
    }

    /**
     * Arrays of different length count as changed. Otherwise one field is compared element by
     * element at the same index, so a reordering counts as a change. TextUtils.equals treats two
     * nulls as equal.
     */
    public final boolean hasChanged(JSONArray older, JSONArray newer) {
        comprehensive.JsonList olderArray = corporate.JsonArrays.wrap(older);
        comprehensive.JsonList newerArray = corporate.JsonArrays.wrap(newer);

        if (olderArray.size() != newerArray.size()) {
            return true;
        }

        for (int i = 0; i < olderArray.size(); i++) {
            if (!TextUtils.equals(olderArray.get(i).getValue(StringDecoder.decode("", "")),
                    newerArray.get(i).getValue(StringDecoder.decode("", "")))) {
                return true;
            }
        }
        return false;
    }

    public void fetchVersion(Activity activity, String md5, String url, boolean mandatoryUpdate) {
        // Captured before the download and reload, so hasChanged compares against the config that
        // was in use.
        JSONArray oldArray = ConfigStore.getInstance().config.optJSONArray(StringDecoder.decode("", ""));
        HttpClient.with(activity).get(url, params, "", new HttpCallback<Object>() {
            @Override
            public void onFailure(String i, String msg) {
                listener.onFinish(1, "");
                production.LogUtil.log(tag, StringDecoder.decode("", "") + msg);
            }

            @Override
            public void onSuccess(Object t) {
                try {
                    String data = t.toString().trim();
                    JSONObject json = new JSONObject(data);
                    // A reply without this key is rejected, and nothing is saved.
                    if (!json.has(StringDecoder.decode("", ""))) {
                        Log.i(tag, StringDecoder.decode("", ""));

                        listener.onFinish(1, "");
                        return;
                    }
                    // The extra flag check applies only while verification is enabled in
                    // ConfigStore.
                    if (ConfigStore.getInstance().isVerifyEnabled()) {
                        if (!json.optBoolean(StringDecoder.decode("", ""))) {
                            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                            listener.onFinish(1, "");
                            return;
                        }
                    }

                    int epoch = ConfigStore.getInstance().config.optInt(StringDecoder.decode("", ""));
                    int newEpoch = json.optInt(StringDecoder.decode("", ""));
                    // The config is saved only when its epoch equals the current one. On a
                    // mismatch the listener gets onFinish(1) and the stored hash stays unchanged.
                    if (epoch == newEpoch) {
                        // The hash is stored before the file is written, then reload reads the new
                        // file.
                        LocalState.getInstance().setContentHash(md5);

                        below.FileUtils.writeText(ConfigStore.getInstance().dataPath + ResistPrivate.armomancy().munich, data);
                        ConfigStore.getInstance().reload();
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        boolean deleteController = json.optBoolean(StringDecoder.decode("", ""));
                        JSONArray newArray = json.optJSONArray(StringDecoder.decode("", ""));
                        // This restart path skips the listener. The pending callback is invoked
                        // once with null and then cleared, so it cannot fire twice.
                        if (mandatoryUpdate && deleteController) {
                            showExitDialog();
                            if (advantage.App.getInstance().pendingCallback != null) {
                                advantage.App.getInstance().pendingCallback.invoke(null);
                                advantage.App.getInstance().pendingCallback = null;
                            }
                            return;
                        }
                        // Mode 3 together with a changed array takes the same restart path.
                        if (hasChanged(oldArray, newArray) && LocalState.getInstance().mode == 3) {

                            showExitDialog();
                            if (advantage.App.getInstance().pendingCallback != null) {
                                advantage.App.getInstance().pendingCallback.invoke(null);
                                advantage.App.getInstance().pendingCallback = null;
                            }
                            return;
                        }
                        // Reached only when the new config was saved and no restart was needed.
                        listener.onUpdated(1);
                    } else {
                        listener.onFinish(1, "");
                    }
                } catch (Exception e) {
                    Log.d(tag, StringDecoder.decode("", "") + e.getMessage());
                    listener.onFinish(1, "");
                }
            }


        });
    }
}

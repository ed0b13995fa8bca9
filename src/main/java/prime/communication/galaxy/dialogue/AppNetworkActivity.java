/*
 * Runs a connectivity check against the twelve URL groups held by HostConfig, showing a progress
 * percentage while per-URL results arrive, then a summary, and finally lets the user upload the
 * collected results. resetState starts a run: it arms a 20-second timeout, clears the shared
 * resultArray and per-group flags, sums the group sizes into totalCount and fires one request per
 * URL through runTests. Each request callback builds a JSON item and hands it to onItemResult,
 * which appends it to resultArray. When the array holds totalCount items, onItemResult starts an
 * extra probe and queries a server report whose reply fills in the summary and cancels the
 * timeout. If the timeout fires first, the handler sets finished so that later results are ignored
 * and shows the failure layout. The sign-in button uploads statusText and resultArray through
 * checkNetwork and maps the reply to one of three dialogs.
 */
package prime.communication.galaxy.dialogue;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import data.HostConfig;
import data.HostSelector;
import data.RequestCallback;
import data.RequestManager;

import hyh.ph.bn.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stroke.AppUtils;

public class AppNetworkActivity extends sake.BaseActivity {
    public String logTag;
    public TextView loadingView, tipsView1;
    public View resultLayout, resultFailLayout;
    public TextView signInButton, errorTipsBtn1, errorTipsBtn2;
    public TextView titleView1, titleView2, titleView3, titleView4, titleView5, titleView6, titleView7;
    /**
     * totalCount is the sum of all group array lengths for the current run. loadedCount mirrors
     * resultArray.length() after each accepted per-URL item and drives the progress percentage.
     */
    public int totalCount = 0, loadedCount = 0;
    /**
     * Collects one JSON item per tested URL, plus the item pingServer appends. The whole array is
     * what checkNetwork uploads.
     */
    public JSONArray resultArray;
    /**
     * A single Timer lives for the activity's lifetime. refreshTask is the pending 20-second
     * timeout for the current run, or null once it has been cancelled or has not yet been armed.
     */
    public Timer timer;
    public TimerTask refreshTask;
    /**
     * resultStates maps each group key to whether at least one URL in that group answered with an
     * accepted code. completedKeys records the groups whose first working index has already been
     * handed to HostSelector.
     */
    public ConcurrentHashMap<String, Boolean> resultStates, completedKeys;
    /**
     * finished becomes true only when the timeout fires, and it makes onItemResult drop late
     * results. allSucceeded starts true each run and is cleared by any failed request or any
     * non-JSON response.
     */
    public boolean finished = false, allSucceeded = true;
    /**
     * Set by showSummary to the status string shown to the user, then sent as part of the upload
     * in checkNetwork. It stays empty until a summary has been shown.
     */
    public String statusText = "";
    /**
     * Created lazily and shared by checkNetwork and requestResults.
     */
    public approximately.NetworkCheckApi requestClient;

    public AppNetworkActivity() {
        logTag = patient.StringDecoder.decode("", "");
        // The timer is created once here, so every run of resetState schedules onto the same Timer
        // until onDestroy cancels it.
        timer = new Timer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_network;
    }

    /**
     * The Handler takes the looper of the thread that constructs the activity. Timer callbacks run
     * on the Timer's own thread, so they post message 1 here rather than touching views directly.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // Message 1 is the timeout from scheduleRefresh. It ends the run, and setting
                // finished makes onItemResult ignore any request that completes afterwards.
                if (message.what == 1) {
                    finished = true;
                    cancelRefreshTask();
                    loadingView.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.GONE);
                    resultFailLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                production.ErrorReporter.report(patient.StringDecoder.decode("", ""), e);
            }
        }
    };

    @Override
    public void initView() {
        titleBar.setAppTitle(advantage.ResUtils.getString(R.string.app_network_title));

        loadingView = findViewById(R.id.loading_view);
        tipsView1 = findViewById(R.id.tips_view1);
        resultLayout = findViewById(R.id.result_layout);
        resultFailLayout = findViewById(R.id.result_fail_layout);

        signInButton = findViewById(R.id.sign_in_button);
        errorTipsBtn1 = findViewById(R.id.error_tips_btn1);
        errorTipsBtn2 = findViewById(R.id.error_tips_btn2);

        titleView1 = findViewById(R.id.title_view1);
        titleView2 = findViewById(R.id.title_view2);
        titleView3 = findViewById(R.id.title_view3);
        titleView4 = findViewById(R.id.title_view4);
        titleView5 = findViewById(R.id.title_view5);
        titleView6 = findViewById(R.id.title_view6);
        titleView7 = findViewById(R.id.title_view7);

        // The activity itself is the click listener. onClick dispatches these three buttons by
        // view id.
        signInButton.setOnClickListener(this);
        errorTipsBtn1.setOnClickListener(this);
        errorTipsBtn2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleView1.setText(patient.StringDecoder.decode("", "") + AppUtils.getAppVersion());
        titleView2.setText(Build.MANUFACTURER + " " + Build.MODEL);
        titleView5.setText(data.NetUtils.getNetworkInfo());
        titleView7.setText(advantage.ResUtils.getString(R.string.app_network_status2));
        // titleView7 starts with the status2 text in the positive colour. showSummary replaces it
        // once the report query succeeds.
        titleView7.setTextColor(getResources().getColor(R.color.color_chart_a));

        // Starts the first check as soon as the static device information has been filled in.
        resetState();
    }

    /**
     * Starts or restarts a full check. The views return to the loading state, the flags reset, and
     * a fresh timeout is armed before any request is sent, so that the 20-second limit covers the
     * whole run.
     */
    public final void resetState() {
        loadingView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        resultFailLayout.setVisibility(View.GONE);
        finished = false;
        allSucceeded = true;

        // 20秒失败超时
        scheduleRefresh();

        // New containers replace those from any earlier run, so the progress count and summary
        // flags start from zero each time the retry button calls this method.
        resultArray = new JSONArray();
        resultStates = new ConcurrentHashMap<>();
        completedKeys = new ConcurrentHashMap<>();

        // totalCount is the number of per-URL items onItemResult waits for. For example, groups of
        // sizes 3, 2 and 0 for the rest give 5. If every group is empty, no request is sent, and
        // only the timeout ends the run.
        int totalLength = 0;
        totalLength += HostConfig.getInstance().urlGroup1.length();
        totalLength += HostConfig.getInstance().urlGroup2.length();
        totalLength += HostConfig.getInstance().urlGroup3.length();
        totalLength += HostConfig.getInstance().urlGroup4.length();
        totalLength += HostConfig.getInstance().urlGroup5.length();
        totalLength += HostConfig.getInstance().urlGroup6.length();
        totalLength += HostConfig.getInstance().urlGroup7.length();
        totalLength += HostConfig.getInstance().urlGroup8.length();
        totalLength += HostConfig.getInstance().urlGroup9.length();
        totalLength += HostConfig.getInstance().urlGroup10.length();
        totalLength += HostConfig.getInstance().urlGroup11.length();
        totalLength += HostConfig.getInstance().urlGroup12.length();
        totalCount = totalLength;

        loadedCount = 0;

        // Twelve put calls seed the group flags with false. showSummary reads these entries back,
        // and runTests flips an entry to true on the first accepted response for that key.
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);

        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);

        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);
        resultStates.put(patient.StringDecoder.decode("", ""), false);

        // Each call launches asynchronous requests for one group and returns immediately. Results
        // therefore arrive in any order across groups.
        runTests(HostConfig.getInstance().urlGroup1, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup2, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup3, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup4, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup5, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup6, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup7, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup8, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup9, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup10, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup11, patient.StringDecoder.decode("", ""));
        runTests(HostConfig.getInstance().urlGroup12, patient.StringDecoder.decode("", ""));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_in_button) {
            // Uploads the current results. The button stays disabled through showLoading until the
            // upload callback calls hideLoading.
            checkNetwork();
        } else if (v.getId() == R.id.error_tips_btn2) {
            //重新检测网络
            resetState();
        } else if (v.getId() == R.id.error_tips_btn1) {
            // Opens the contact flow. The same action is offered in the type 3 dialog of
            // showResultDialog.
            new detail.ContactHelper().openContact(context);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The pending timeout is cancelled and the timer thread is stopped, so no message 1
        // reaches the handler after the activity is gone.
        cancelRefreshTask();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Uploads statusText and every collected item, then maps the server reply to a dialog type.
     * Type 1 and type 2 close the activity when acknowledged, and type 3 offers a retry or
     * contact.
     */
    public final void checkNetwork() {
        if (requestClient == null) {
            requestClient = new approximately.NetworkCheckApi();
        }
        // Locks the button until a callback runs, so repeated taps cannot start parallel uploads.
        showLoading();
        requestClient.uploadReport(context, statusText, resultArray, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                Log.d(logTag, patient.StringDecoder.decode("", "") + obj.toString());
                try {
                    // Only a JSON reply with one of two recognised status values avoids type 3.
                    // Any other status, a non-JSON body or a parse exception falls through to the
                    // retry dialog.
                    if (result.JsonUtils.isValidJson(obj.toString())) {
                        JSONObject resultJSONObject = new JSONObject(obj.toString());
                        String status = resultJSONObject.optString(patient.StringDecoder.decode("", ""));
                        Log.d(logTag, patient.StringDecoder.decode("", "") + status);
                        if (status.equals(patient.StringDecoder.decode("", ""))) {
                            showResultDialog(1);
                        } else {
                            if (status.equals(patient.StringDecoder.decode("", ""))) {
                                showResultDialog(2);
                            } else {
                                showResultDialog(3);
                            }
                        }
                    } else {
                        showResultDialog(3);
                    }
                } catch (Exception e) {
                    showResultDialog(3);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                // On transport failure, one specific error code is treated like the type 2 success
                // reply. Every other code leads to the retry dialog.
                if (code.equals(patient.StringDecoder.decode("", ""))) {
                    showResultDialog(2);
                } else {
                    showResultDialog(3);
                }
                Log.d(logTag, patient.StringDecoder.decode("", "") + code + patient.StringDecoder.decode("", "") + msg);
            }
        });
    }

    /**
     * type selects the dialog. 1 and 2 show a single-button tip with different text, whose button
     * finishes the activity. Any other value shows a two-button confirm.
     */
    public final void showResultDialog(int type) {
        if (type == 1) {
            join.TipDialog dialog = mine.TipDialogUtils.create(AppNetworkActivity.this, "", advantage.ResUtils.getString(R.string.app_network_tips1), advantage.ResUtils.getString(R.string.btn_ok));
            dialog.setOnButtonClickListener(new struggle.OnButtonClickListener() {
                @Override
                public void onButtonClick(int type) {
                    finish();
                }
            });
            dialog.show();
        } else if (type == 2) {
            join.TipDialog dialog = mine.TipDialogUtils.create(AppNetworkActivity.this, "", advantage.ResUtils.getString(R.string.app_network_tips3), advantage.ResUtils.getString(R.string.btn_ok));
            dialog.setOnButtonClickListener(new struggle.OnButtonClickListener() {
                @Override
                public void onButtonClick(int type) {
                    finish();
                }
            });
            dialog.show();
        } else {
            defensive.ConfirmDialogUtils.create(AppNetworkActivity.this, "", advantage.ResUtils.getString(R.string.app_network_tips2), advantage.ResUtils.getString(R.string.btn_again_sbumit), advantage.ResUtils.getString(R.string.dialog_to_btn_contact_2), new struggle.OnButtonClickListener() {
                @Override
                public void onButtonClick(int id) {
                    // The positive button re-runs the upload with the same statusText and
                    // resultArray. Any other button id opens the contact flow.
                    if (id == R.id.action_btn_pos) {
                        checkNetwork();
                    } else {
                        new detail.ContactHelper().openContact(context);
                    }
                }
            }).show();
        }
    }

    /**
     * Sends one request for each URL in the array, with a suffix chosen by the group key appended
     * to the URL. Each request eventually calls onItemResult exactly once, from either onSuccess
     * or onFailure.
     */
    public final void runTests(JSONArray array, String key) {
        // 根据分组确定拼接在地址后的后缀
        String suffix = "";
        // Several keys share a suffix. A key that matches no branch keeps the empty suffix, so its
        // URLs are requested as they stand.
        if (key.equals(patient.StringDecoder.decode("", ""))) {
            suffix = patient.StringDecoder.decode("", "");
        } else if (key.equals(patient.StringDecoder.decode("", ""))) {
            suffix = patient.StringDecoder.decode("", "");
        } else if (key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", ""))) {
            suffix = patient.StringDecoder.decode("", "");
        } else if (key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", "")) || key.equals(patient.StringDecoder.decode("", ""))) {
            suffix = patient.StringDecoder.decode("", "");
        } else if (key.equals(patient.StringDecoder.decode("", ""))) {
            suffix = patient.StringDecoder.decode("", "");
        }

        for (int i = 0; i < array.length(); i++) {
            try {
                // The start time is taken per URL just before its request is queued. The reported
                // duration therefore includes any queueing inside RequestManager as well as
                // network time.
                final long startTime = System.currentTimeMillis();
                final String url = array.optString(i);
                final String finalSuffix = suffix;
                final String urlString = url + finalSuffix;
                final int index = i;
                // The item is created before the request and captured by the callback, which adds
                // the outcome and duration before handing it on.
                final JSONObject itemJSONObject = new JSONObject();
                itemJSONObject.put(patient.StringDecoder.decode("", ""), key);
                itemJSONObject.put(patient.StringDecoder.decode("", ""), url);

                RequestManager requestClient = RequestManager.getInstance(advantage.ResUtils.getContext());
                HashMap<String, String> headerMaps = new HashMap<>();
                String originValue = true_.HeaderUtils.getOrigin();
                requestClient.request(urlString, headerMaps, originValue, new RequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        String response = (String) obj;
                        // 记录结束时间
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;

                        try {
                            // A JSON reply always records one fixed field value. Only a code in
                            // the accepted set of three marks the group as reachable. A JSON reply
                            // with any other code is stored as a failure code but leaves
                            // allSucceeded unchanged.
                            if (result.JsonUtils.isValidJson(obj.toString())) {
                                JSONObject responseObj = new JSONObject(obj.toString());
                                String code = responseObj.optString(patient.StringDecoder.decode("", ""));
                                Log.d(logTag, patient.StringDecoder.decode("", "") + code + patient.StringDecoder.decode("", "") + url + patient.StringDecoder.decode("", "") + finalSuffix + patient.StringDecoder.decode("", "") + response + patient.StringDecoder.decode("", "") + duration);

                                itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                                if (code.equals(patient.StringDecoder.decode("", "")) || code.equals(patient.StringDecoder.decode("", "")) || code.equals(patient.StringDecoder.decode("", ""))) {
                                    itemJSONObject.put(patient.StringDecoder.decode("", ""), code);
                                    resultStates.put(key, true);
                                    // Only the first accepted response per group sets the
                                    // preferred index. For example, with URLs [a, b, c], if b
                                    // answers first, index 1 is stored, and a later success from a
                                    // does not replace it.
                                    if (!completedKeys.containsKey(key)) {
                                        Log.d(logTag, patient.StringDecoder.decode("", "") + key + patient.StringDecoder.decode("", "") + url + patient.StringDecoder.decode("", "") + index);
                                        HostSelector.getInstance().setAvailableIndex(key, index);
                                        completedKeys.put(key, true);
                                    }
                                } else {
                                    itemJSONObject.put(patient.StringDecoder.decode("", ""), code);
                                }
                            } else {
                                // A non-JSON body is recorded with fixed placeholder values and
                                // counts as a failed check for the summary.
                                itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                                itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                                allSucceeded = false;
                            }

                            itemJSONObject.put(patient.StringDecoder.decode("", ""), duration);

                        } catch (Exception e) {
                        }
                        // 处理结果
                        onItemResult(itemJSONObject);
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        // 记录结束时间
                        long endTime = System.currentTimeMillis();
                        // 计算耗时（单位：毫秒）
                        long duration = endTime - startTime;

                        // Three failure codes are folded into one normalized code before being
                        // stored, so the report groups them under a single value.
                        if (code.equals(patient.StringDecoder.decode("", "")) || code.equals(patient.StringDecoder.decode("", "")) || code.equals(patient.StringDecoder.decode("", ""))) {
                            code = patient.StringDecoder.decode("", "");
                        }

                        try {
                            // 将结果添加到JSON对象
                            itemJSONObject.put(patient.StringDecoder.decode("", ""), code);
                            itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                            itemJSONObject.put(patient.StringDecoder.decode("", ""), duration);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Every transport failure clears allSucceeded. The summary then falls to
                        // the per-group check in showSummary.
                        allSucceeded = false;
                        // 处理结果
                        onItemResult(itemJSONObject);

                        Log.d(logTag, patient.StringDecoder.decode("", "") + key + patient.StringDecoder.decode("", "") + url + patient.StringDecoder.decode("", "") + finalSuffix + patient.StringDecoder.decode("", "") + code + patient.StringDecoder.decode("", "") + error + patient.StringDecoder.decode("", "") + duration);
                    }
                });
            } catch (JSONException e) {
                // A failure while building the item aborts the loop with an unchecked exception,
                // so later URLs in this group are not requested.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Collects one per-URL result and decides whether the run is complete. Completion is detected
     * by count rather than by tracking individual URLs.
     */
    public final void onItemResult(JSONObject item) {
        // After a timeout, late results are dropped, so resultArray keeps what had arrived before
        // the failure layout appeared.
        if (finished) {
            return;
        }

        resultArray.put(item);
        loadedCount = resultArray.length();
        // The last expected item triggers the end-of-run steps. pingServer appends its own item to
        // resultArray afterwards without going through this method, so it never counts towards
        // totalCount.
        if (loadedCount >= totalCount) {
            pingServer();

            requestResults();

            HostConfig.getInstance().onCheckFinished();
        } else {
            // Integer percentage of finished requests. For example, 7 of 24 gives 700 / 24 = 29.
            int percent = (loadedCount * 100) / totalCount;
            loadingView.setText(advantage.ResUtils.formatString(R.string.app_network_loading, percent + "", patient.StringDecoder.decode("", "")));
        }
    }

    /**
     * Fetches the server-side report after all per-URL results are in. The summary is shown, and
     * the timeout cancelled, only when the reply is JSON with the expected status. Otherwise the
     * loading view stays until the timeout fires.
     */
    public final void requestResults() {
        if (requestClient == null) {
            requestClient = new approximately.NetworkCheckApi();
        }

        requestClient.queryReport(context, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    if (result.JsonUtils.isValidJson(obj.toString())) {
                        JSONObject resultJSONObject = new JSONObject(obj.toString());
                        String status = resultJSONObject.optString(patient.StringDecoder.decode("", ""));
                        Log.d(logTag, patient.StringDecoder.decode("", "") + status + patient.StringDecoder.decode("", "") + obj);
                        if (status.equals(patient.StringDecoder.decode("", ""))) {
                            JSONObject data = resultJSONObject.optJSONObject(patient.StringDecoder.decode("", ""));
                            showSummary(data);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                Log.d(logTag, patient.StringDecoder.decode("", "") + code + patient.StringDecoder.decode("", "") + msg);
            }
        });
    }

    /**
     * Picks one of three outcomes. If every request succeeded the result is status3. Otherwise, if
     * every group flag is true, meaning each group had at least one accepted URL, it is status2.
     * Anything else gives status1 with the warning colours. It then fills in the report fields
     * from data and reveals the result layout.
     */
    public final void showSummary(JSONObject data) {
        if (allSucceeded) {
            statusText = advantage.ResUtils.getString(R.string.app_network_status3);
            titleView7.setTextColor(getResources().getColor(R.color.color_chart_a));
            tipsView1.setTextColor(getResources().getColor(R.color.color_b));
            tipsView1.setText(advantage.ResUtils.getString(R.string.app_network_ok_tips1));
            tipsView1.setBackgroundColor(getResources().getColor(R.color.color_ECFCD7));
        } else if (resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", "")) && resultStates.get(patient.StringDecoder.decode("", ""))) {
            statusText = advantage.ResUtils.getString(R.string.app_network_status2);
            titleView7.setTextColor(getResources().getColor(R.color.color_chart_a));
            tipsView1.setTextColor(getResources().getColor(R.color.color_b));
            tipsView1.setText(advantage.ResUtils.getString(R.string.app_network_ok_tips1));
            tipsView1.setBackgroundColor(getResources().getColor(R.color.color_ECFCD7));
        } else {
            statusText = advantage.ResUtils.getString(R.string.app_network_status1);
            titleView7.setTextColor(getResources().getColor(R.color.color_chart_b));
            tipsView1.setTextColor(getResources().getColor(R.color.color_e));
            tipsView1.setText(advantage.ResUtils.getString(R.string.app_network_ok_tips2));
            tipsView1.setBackgroundColor(getResources().getColor(R.color.color_p));
        }
        titleView7.setText(advantage.ResUtils.formatString(R.string.app_network_status, statusText));

        // The timeout is cancelled here rather than in onItemResult, so a slow or failed report
        // query can still end in the failure layout.
        cancelRefreshTask();
        titleView3.setText(data.optString(patient.StringDecoder.decode("", "")));
        titleView4.setText(data.optString(patient.StringDecoder.decode("", "")));
        titleView6.setText(data.optString(patient.StringDecoder.decode("", "")));
        loadingView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        // Posts an event with an empty Bundle once the summary is visible, so other parts of the
        // app can react to the finished check.
        gradually.EventCenter.getInstance().post(patient.StringDecoder.decode("", ""), new Bundle());
    }

    /**
     * Arms a one-shot task that fires after 20000 ms. Its run only posts message 1, and the
     * handler does the view changes.
     */
    public void scheduleRefresh() {
        try {
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            };
            timer.schedule(refreshTask, 20000);
        } catch (Exception e) {
        }
    }

    /**
     * Cancelling and clearing the field makes repeated calls harmless. showSummary, the timeout
     * handler and onDestroy all call this.
     */
    public void cancelRefreshTask() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }


    @Override
    public void showLoading() {
        if (signInButton != null) {
            signInButton.setText(advantage.ResUtils.getString(R.string.app_network_btn2));
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            signInButton.setClickable(false);
        }
    }

    @Override
    public void hideLoading() {
        if (signInButton != null) {
            signInButton.setText(advantage.ResUtils.getString(R.string.app_network_btn1));
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            signInButton.setClickable(true);
        }
    }


    // 在后台线程请求一次检测地址，把状态码和耗时加入结果
    public final void pingServer() {
        // Timing starts before the thread is created, so the duration includes thread start-up as
        // well as the connection and the first response.
        final long startTime = System.currentTimeMillis();

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(patient.StringDecoder.decode("", ""));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod(patient.StringDecoder.decode("", ""));
                    // The connect and read timeouts are each 8 seconds, so a dead endpoint ends
                    // this thread in roughly that time and adds no item.
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);

                    // 发起连接
                    conn.connect();
                    // 打印状态码
                    Log.d(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") + conn.getResponseCode());

                    // 记录结束时间
                    long endTime = System.currentTimeMillis();
                    // 计算耗时（单位：毫秒）
                    long duration = endTime - startTime;

                    JSONObject itemJSONObject = new JSONObject();
                    itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    itemJSONObject.put(patient.StringDecoder.decode("", ""), duration);

                    Log.d(logTag, patient.StringDecoder.decode("", "") + conn.getResponseCode() + patient.StringDecoder.decode("", "") + duration);

                    // 根据 HTTP 状态码判断是否连通
                    if (conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
                        itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                        itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    } else {
                        itemJSONObject.put(patient.StringDecoder.decode("", ""), conn.getResponseCode());
                        itemJSONObject.put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
                    }

                    // Appended straight from this background thread. It is only part of the upload
                    // if it finishes before the user taps the upload button.
                    resultArray.put(itemJSONObject);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    conn.disconnect();
                }
            }
        }).start();
    }

}

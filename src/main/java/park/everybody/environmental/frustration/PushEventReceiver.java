/*
 * Receives JPush events and turns them into app actions. Custom messages are parsed for an extras
 * field that can dispatch an event, then passed to the current BaseActivity on its UI thread,
 * followed by a PushAlert. Arrived notifications can bump a stored counter and show a PushAlert.
 * Opened notifications pass their extras to data.JetSelf.handleRemotePayload with a key chosen
 * from them. Alias, tag and mobile-number results go to round.JetSelf.hulda() before the
 * superclass, and the other callbacks only log.
 */
package park.everybody.environmental.frustration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import data.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import patient.TextDecoder;

public class PushEventReceiver extends JPushMessageReceiver {
    public static final String TAG = TextDecoder.decode("", "");

    private void processCustomMessage(Context context, CustomMessage message) {
        // Works only when the top activity is a BaseActivity, because showDownloadProgress is
        // called on it; otherwise the message is dropped.
        final Activity activity = struggle.ActivityStack.getInstance().currentActivity();
        if (!(activity instanceof sake.BaseActivity)) return;
        final String title = message.title;
        final String str = message.message;
        final String extras = message.extra;
        try {
            // Malformed extras only print a stack trace; the activity update and the alert below
            // still run.
            JSONObject extraJson = new JSONObject(extras);
            // An event with an empty Bundle is dispatched only when the decoded field is present
            // and equals the decoded value.
            if (!extraJson.isNull(TextDecoder.decode("", ""))) {
                String sn = extraJson.optString(TextDecoder.decode("", ""));
                if (sn.equals((TextDecoder.decode("", "")))) {
                    gradually.EventDispatcher.getInstance().dispatch((TextDecoder.decode("", "")), new Bundle());
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Posted with runOnUiThread so the activity call runs on its main thread; it gets the raw
        // extras, title and message text.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((sake.BaseActivity)activity).showDownloadProgress(extras, title, str);
            }
        });
        new ocean.PushAlert(activity).show();
    }
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Passes the result on first and then lets the JPush base class handle it; the tag,
        // check-tag and mobile-number callbacks use the same order.
        round.JetSelf.hulda().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        round.JetSelf.hulda().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Logs before processing, so each custom message is logged even when processing returns
        // early.
        Log.e(TAG, TextDecoder.decode("", "") + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        round.JetSelf.hulda().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, TextDecoder.decode("", ""));

        // A missing action string only logs and returns.
        String nActionExtra = intent.getExtras().getString(TextDecoder.decode("", ""));
        if (nActionExtra == null) {
            Log.d(TAG, TextDecoder.decode("", ""));
            return;
        }
        // Every branch only logs; no action is taken for any value.
        if (nActionExtra.equals((TextDecoder.decode("", "")))) {
            Log.e(TAG, TextDecoder.decode("", ""));
        } else if (nActionExtra.equals((TextDecoder.decode("", "")))) {
            Log.e(TAG, TextDecoder.decode("", ""));
        } else if (nActionExtra.equals((TextDecoder.decode("", "")))) {
            Log.e(TAG, TextDecoder.decode("", ""));
        } else {
            Log.e(TAG, TextDecoder.decode("", ""));
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, TextDecoder.decode("", "") + notificationMessage);
        try {
            String extras = notificationMessage.notificationExtras;
            // Any failure here, including extras that fail to parse, ends in the empty catch, and
            // the alert below still shows.
            JSONObject extraJson = new JSONObject(extras);
            if (!extraJson.isNull(TextDecoder.decode("", ""))) {
                String noticeId = extraJson.getString(TextDecoder.decode("", ""));
                if (noticeId.equals((TextDecoder.decode("", "")))) {
                    // Increments the stored counter by reading it and writing back one more.
                    int noticeCount = PreferenceStore.getInstance().getInt(TextDecoder.decode("", ""));
                    PreferenceStore.getInstance().putInt(TextDecoder.decode("", ""), (noticeCount + 1));
                }
            }

        } catch (Exception e) {
        }
        Activity activity = struggle.ActivityStack.getInstance().currentActivity();
        // Unlike processCustomMessage, any non-null activity qualifies here, not only a
        // BaseActivity.
        if (activity != null) {
            new ocean.PushAlert(activity).show();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, TextDecoder.decode("", "") + notificationMessage);
        // Starts as a decoded default key and is replaced only when the extras field matches; the
        // handler gets the parsed extras with whichever key results.
        String key = TextDecoder.decode("", "");
        try {
            String extras = notificationMessage.notificationExtras;
            JSONObject extraJson = new JSONObject(extras);
            if (!extraJson.isNull(TextDecoder.decode("", ""))) {
                String sn = extraJson.getString(TextDecoder.decode("", ""));
                if (sn.equals(TextDecoder.decode("", ""))) {
                    key = TextDecoder.decode("", "");
                }
            }
            // Reached only when the extras parse; a parse failure skips it silently.
            data.JetSelf.handleRemotePayload(context, key, extraJson);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        round.JetSelf.hulda().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // This and the callbacks below only log.
        Log.e(TAG, TextDecoder.decode("", "") + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, TextDecoder.decode("", "") + b);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, TextDecoder.decode("", "") + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, TextDecoder.decode("", "") + s);
    }
}

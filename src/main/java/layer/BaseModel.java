/*
 * Base class for network models: it sends GET, POST or plain requests through HttpRequest, parses
 * each response body into a BaseResult and routes it by its code to the caller's HttpCallback.
 * Some codes clear the stored login account, set a per-user flag, or show a non-cancelable dialog
 * whose button wipes the session with clearSession and opens the login page. clearSession resets
 * the AppConfig singleton's user fields, local caches, push registration and message helper. The
 * Gson instance and the dialogShowing flag are static and shared by all instances, while each
 * instance keeps its own dialog.
 */
package layer;

import administrator.decision.efficient.SelectActivity;

import android.app.Activity;
import android.content.Context;

import jalvefen.steal.oiliness.lurch.AppConstants;

import com.google.gson.Gson;

import data.HttpCallback;
import data.AppConfig;
import data.HttpRequest;
import data.AppStatus;
import data.TipDialog;

import hyh.ph.bn.R;

import java.util.HashMap;

import okhttp3.Call;

import struggle.OnDialogClickListener;

import wide.standard.tend.which.BaseResult;

public abstract class BaseModel {
    /**
     * One Gson shared by every subclass. It is used only to read code and msg from the response,
     * and the raw content is what gets passed on to callers.
     */
    public static Gson gson = new Gson();
    public static String TAG = patient.StringCipher.decode("", "");

    //判断弹框是否在显示,防止多个接口同时调用,多次弹框
    public static boolean dialogShowing = false;

    //退出登录时,清空缓存的用户相关信息
    public static void clearSession(Context context, boolean isAutoSelect) {
        // This overload always also clears the selected id in the main SelectActivity.
        clearSession(context, isAutoSelect, true);
    }

    /**
     * When isAutoSelect is false, context is cast to Activity to show LoginGuide, so a
     * non-Activity context throws ClassCastException there.
     */
    public static void clearSession(Context context, boolean isAutoSelect, boolean isClearOrderList) {
        whatever.UserHelper.clear();
        //清空AppConfig用户信息
        AppConfig.getInstance().setUserType(0);
        AppConfig.getInstance().userLevel = 0;
        AppConfig.getInstance().userId = ("");
        AppConfig.getInstance().token = ("");
        AppConfig.getInstance().userName = ("");
        AppConfig.getInstance().mobile = ("");
        AppConfig.getInstance().shopId = ("");
        AppConfig.getInstance().isLogin = (false);
        AppConfig.getInstance().isBound = (false);
        AppConfig.getInstance().isVerified = (false);
        AppConfig.getInstance().isAuthorized = (false);

        //清空本地缓存的用户信息
        infection.CacheHelper.getInstance().clearUserCache();
        infection.CacheHelper.getInstance().clearOrderCache();
        infection.CacheHelper.getInstance().clearDefaultData();

        recover.LocalStore.getInstance().clearSearchHistory();

        gradually.PrefStore.getInstance().put(patient.StringCipher.decode("", ""), Boolean.valueOf(false));

        if (isClearOrderList) {
            // The registry key is the simple class name plus AppConstants.mainNum. If no such
            // activity is registered, the lookup is null and the step is skipped.
            SelectActivity activity = (SelectActivity) stroke.ActivityRegistry.get(SelectActivity.class.getSimpleName() + AppConstants.mainNum);
            if (activity != null)
                activity.setSelectedId("");
        }

        spread.PushHelper.getInstance().unregister();
        // With auto-select the flag is stored and no UI appears. Otherwise the login guide is
        // shown over the given activity.
        if (isAutoSelect) {
            recover.LocalStore.getInstance().setAutoSelect(true);
        } else {
            new ocean.LoginGuide((Activity) context).show();
        }
        AppConfig.getInstance().saveFlag(patient.StringCipher.decode("", ""), false);
        AppConfig.getInstance().setUserInfo(null);

        true_.ApiHelper.clearLoginAccount();

        assure.MessageHelper.getInstance().stop();

        weekly.SwitchHelper.setEnabled(context, false);
    }


    //提示框,接口返回特定错误码时弹出Dialog提示框
    public void showDialog(final Context context) {
        // The dialog is built once per instance. Its listener captures the context from the first
        // call, so later calls with another context still clear the session and open login through
        // that first context.
        if (dialog == null) {
            TipDialog.Builder builder = new TipDialog.Builder().setCancelable(false);
            builder.setTitle(advantage.ResHelper.getString(R.string.password_lock));
            builder.setMessage(advantage.ResHelper.getString(R.string.user_unlock));
            dialog = builder.build(context);
            dialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(int id) {
                    // Only this button is handled. Any other id leaves the dialog open and
                    // dialogShowing still true.
                    if (id == R.id.tv_dialog_btn1) {
                        // The static flag is reset before dismissing, so a later error response
                        // can show the dialog again.
                        dialogShowing = false;
                        dialog.dismiss();
                        clearSession(context, false);
                        data.PageHelper.toLogin((Activity) context, true);
                    }
                }
            });
        }
        // isShowing guards this instance's dialog, and the static flag guards across instances.
        // While one model's dialog is up, other models skip showing theirs.
        if (!dialog.isShowing() && !dialogShowing) {
            dialogShowing = true;
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public TipDialog dialog;

    //服务器数据
    public <T> Call getData(String path, boolean isV3, Context context, String methodName, String key, HashMap<String, String> parms, final HttpCallback callback) {
        // The response is checked in a fixed order: the first decoded code succeeds, the next
        // clears the login account, the third sets a flag, and anything else is a generic failure
        // carrying msg and code.
        new HttpRequest(path, isV3).get(context, methodName, parms, key, new HttpCallback() {
            @Override
            public void onSuccess(Object content) {
                try {
                    production.LogUtil.d(TAG, patient.StringCipher.decode("", "") + content.toString());
                    // Non-JSON content or a missing code throws here or in the equals calls below.
                    // The catch then reports the decoded fallback failure.
                    BaseResult result = gson.fromJson(content.toString(), BaseResult.class);

                    if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        callback.onSuccess(content);

                    } else if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        true_.ApiHelper.clearLoginAccount();
                        callback.onFailure(result.code, patient.StringCipher.decode("", ""));

                    } else if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        callback.onFailure(result.code, result.msg + patient.StringCipher.decode("", "") + result.code + patient.StringCipher.decode("", ""));
                        // The flag key is userId plus a decoded suffix, so the flag is stored
                        // separately for each user.
                        AppConfig.getInstance().saveFlag(AppConfig.getInstance().userId + patient.StringCipher.decode("", ""), true);

                    } else {
                        callback.onFailure(result.code, result.msg + patient.StringCipher.decode("", "") + result.code + patient.StringCipher.decode("", ""));
                    }

                } catch (Exception e) {
                    callback.onFailure(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }
        });
        // The Call is always null. Results reach the caller only through callback.
        return null;
    }

    //服务器数据
    public <T> Call postData(String path, boolean isV3, Context context, String methodName, String key, HashMap<String, String> parms, final HttpCallback<T> callback) {
        production.LogUtil.d(TAG, true_.ApiHelper.getBaseUrl() + methodName + patient.StringCipher.decode("", "") + key);
        // For v3 requests while the login state is 2, nothing is sent and the callback is not
        // called.
        if (isV3 && AppConfig.getInstance().getLoginState() == 2) {
            return null;
        }

        new HttpRequest(path, isV3).post(context, methodName, key, parms, true_.ApiHelper.getBaseUrl(), new HttpCallback() {
            @Override
            public void onSuccess(Object content) {
                try {
                    production.LogUtil.d(TAG, patient.StringCipher.decode("", "") + content.toString());
                    BaseResult result = gson.fromJson(content.toString(), BaseResult.class);

                    if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        // Unchecked cast: the raw response content, not the parsed BaseResult, is
                        // handed over as T.
                        callback.onSuccess((T) content);

                    } else if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        true_.ApiHelper.clearLoginAccount();
                        callback.onFailure(result.code, patient.StringCipher.decode("", ""));

                    } else if (result.code.equals(patient.StringCipher.decode("", "")) || result.code.equals(patient.StringCipher.decode("", ""))) {
                        callback.onFailure(result.code, result.msg + patient.StringCipher.decode("", "") + result.code + patient.StringCipher.decode("", ""));
                        // While the app is active, the top activity is cast to sake.BaseActivity
                        // and only checked for finishing.
                        if (AppStatus.getInstance().isActive()) {
                            sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getTopActivity();
                            if (activity != null && !activity.isFinishing())
                                showDialog(activity);
                        } else {
                            // While inactive, the code is also stored in preferences, and
                            // destroyed activities are additionally excluded before showing.
                            gradually.PrefStore.getInstance().put(patient.StringCipher.decode("", ""), result.code);
                            Activity activity = struggle.ActivityStack.getInstance().getTopActivity();
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                                showDialog(activity);
                        }
                    } else {
                        callback.onFailure(result.code, result.msg + patient.StringCipher.decode("", "") + result.code + patient.StringCipher.decode("", ""));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                }


            }

            @Override
            public void onFailure(String code, String msg) {
                // Transport-level failures are forwarded with their own code and message,
                // untouched by the routing above.
                callback.onFailure(code, msg);
            }
        });

        return null;
    }

    /**
     * Same routing as postData, but there are no parameters and no login-state short-circuit, so
     * the request is always sent.
     */
    public <T> Call requestData(String path, boolean isV3, Context context, String methodName, String key, final HttpCallback<T> callback) {
        production.LogUtil.d(TAG, true_.ApiHelper.getBaseUrl() + methodName + patient.StringCipher.decode("", "") + key);
        new HttpRequest(path, isV3).request(context, methodName, key, true_.ApiHelper.getBaseUrl(), new HttpCallback() {
            @Override
            public void onSuccess(Object content) {
                try {
                    production.LogUtil.d(TAG, patient.StringCipher.decode("", "") + content.toString());
                    BaseResult result = gson.fromJson(content.toString(), BaseResult.class);

                    if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        callback.onSuccess((T) content);

                    } else if (result.code.equals(patient.StringCipher.decode("", ""))) {
                        true_.ApiHelper.clearLoginAccount();
                        callback.onFailure(result.code, patient.StringCipher.decode("", ""));

                    } else if (result.code.equals(patient.StringCipher.decode("", "")) || result.code.equals(patient.StringCipher.decode("", ""))) {
                        callback.onFailure(result.code, result.msg + patient.StringCipher.decode("", "") + result.code + patient.StringCipher.decode("", ""));
                        if (AppStatus.getInstance().isActive()) {
                            sake.BaseActivity activity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getTopActivity();
                            if (activity != null && !activity.isFinishing())
                                showDialog(activity);
                        } else {
                            gradually.PrefStore.getInstance().put(patient.StringCipher.decode("", ""), result.code);
                            Activity activity = struggle.ActivityStack.getInstance().getTopActivity();
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                                showDialog(activity);
                        }
                    } else {
                        callback.onFailure(result.code, result.msg + patient.StringCipher.decode("", "") + result.code + patient.StringCipher.decode("", ""));
                    }

                } catch (Exception e) {
                    callback.onFailure(patient.StringCipher.decode("", ""), patient.StringCipher.decode("", ""));
                }


            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }
        });

        return null;
    }

}

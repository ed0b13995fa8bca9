/*
 * Builds a dialog with a title, content text, optional buttons and a close icon, plus static
 * factories for the exit, logout, cache-clearing, risk-test, contact and network prompts. Every
 * factory goes through build, except buildSingleLine, which repeats build's steps and also sets
 * singleLine. Each factory sets the instance fields, computes side padding and stores the dialog
 * in the static BaseDialog.currentDialog. When the view is bound, bindView copies those fields
 * onto the layout, so fields must be set before that happens. Clicks reach the OnActionListener as
 * a view id, and each factory's listener decides what to do from that id.
 */
package defensive;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.SubscriptionManager;

import data.AppSettings;
import data.Prefs;
import data.RequestCallback;

import detail.ContactHelper;

import hyh.ph.bn.R;

import java.util.Timer;
import java.util.TimerTask;

import join.BaseDialog;

import propose.effort.testing.script.RiskResponse;

import struggle.OnActionListener;

import wide.standard.source.equipment.BackgroundService;

/**
 * 动作弹框
 */
public class ActionDialog extends BaseDialog {

    /**
     * Stays empty unless a factory gets a non-empty title; an empty title makes bindView hide both
     * the title view and the divider.
     */
    public String title = "";
    public String content = "";
    /**
     * Read only in bindView to show or hide the close icon, so it must be set through
     * setCloseVisible before the view is bound.
     */
    public boolean closeVisible = false;
    /**
     * Gravity applied to the content text in bindView; centred unless changed.
     */
    public int gravity = Gravity.CENTER;
    /**
     * When true, bindView caps the content at four lines and the title at one, with an ellipsis at
     * the end.
     */
    public boolean singleLine = false; // content和title是否省略显示

    public ActionDialog(Context context) {
        super(context);
    }

  /**
     * 显示带联系按钮的弹框
     *
     * @param activity
     * @param content
     */
    public static void showContactDialog(final sake.BaseActivity activity, String content) {
        // The positive button opens the network page; any other id, including the negative button
        // and the close icon, starts the contact flow.
        build(activity, "", content, advantage.AppUtils.getString(R.string.app_network_btn4),
                advantage.AppUtils.getString(R.string.dialog_to_btn_contact_2), new OnActionListener() {
                    @Override
                    public void onAction(int viewId) {
                        if (viewId == R.id.action_btn_pos) {
                            data.Navigator.openNetworkPage(activity);
                        } else {
                            new ContactHelper().contact(activity);
                        }
                    }
                }).show();
    }

    /**
     * 显示退出app弹框
     *
     * @param activity
     */
    public static ActionDialog exitDialog(final Activity activity) {
        // Only the positive button acts: it resets the data manager, then tears the app down after
        // a 200 ms timer.
        ActionDialog dialog = simple(activity, advantage.AppUtils.getString(R.string.exit_dialog_content), new OnActionListener() {
            @Override
            public void onAction(int viewId) {
                if (viewId == R.id.action_btn_pos) {
                    recover.DataManager.getInstance().reset();
                    // The Timer task runs off the UI thread, so the teardown is posted back with
                    // runOnUiThread.
                    new Timer().schedule(new TimerTask() {

                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unsubscribes and calls the app's abattage with this activity
                                    // before choosing between keeping the process alive and ending
                                    // it.
                                    SubscriptionManager.instance().unsubscribe();
                                    advantage.AppUtils.getApp().abattage(activity);
                                    // With keepAlive set, the session is stopped and detached and
                                    // the process keeps running; otherwise the service is stopped
                                    // if it is running, the session is detached and the process is
                                    // killed.
                                    if (BackgroundService.keepAlive) {
                                        struggle.SessionController.getInstance().stop();
                                        struggle.SessionController.getInstance().attach(null);
                                    } else {
                                        if (BackgroundService.running) {
                                            advantage.AppUtils.getApp().stopService(new Intent(advantage.AppUtils.getApp(), BackgroundService.class));//服务停止
                                        }
                                        struggle.SessionController.getInstance().attach(null);
                                        // killProcess ends this app's own process, so nothing
                                        // after it in this path runs.
                                        android.os.Process.killProcess(android.os.Process.myPid());//结束进程
                                    }
                                }
                            });

                        }

                    }, 200);
                }
            }
        });
        // simple already stored the dialog through build; this assignment keeps currentDialog
        // pointing at the returned instance.
        BaseDialog.currentDialog = dialog;
        return dialog;
    }

    /**
     * 退出登录提示
     *
     * @param activity
     * @return
     */
    public static ActionDialog quitDialog(final Activity activity) {
        // On confirm, the login flag is cleared first; then either the main screen is told to log
        // out directly, or an event goes out on the message bus.
        ActionDialog dialog = simple(activity, advantage.AppUtils.getString(R.string.exit_dialog_title_quit), new OnActionListener() {
            @Override
            public void onAction(int viewId) {
                if (viewId == R.id.action_btn_pos) {
                    layer.AccountUtils.setLogin(activity, false);
                    // The main activity is looked up by its simple class name joined with
                    // SubscriptionManager.mainNum; the lookup may yield null, which the posted
                    // runnable checks.
                    final MainActivity imprudent = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + SubscriptionManager.mainNum);
                    if (AppSettings.getInstance().isDirectLogout()) {
                        activity.finish();
                        // The current activity finishes first, and onLogout is posted to the main
                        // looper so it runs after this click handler returns.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (imprudent != null) {
                                    imprudent.onLogout();
                                }
                            }
                        });
                    } else {
                        // When direct logout is off, Boolean.TRUE is posted on the message bus
                        // under a KeyBuilder key, and the activity is not finished here.
                        gradually.MessageBus.getInstance().post(patient.KeyBuilder.build("", ""), Boolean.TRUE);
                    }
                }
            }
        });
        BaseDialog.currentDialog = dialog;
        return dialog;
    }

    /**
     * 显示清除系统缓存弹框
     *
     * @param activity
     * @return
     */
    public static ActionDialog clearCacheDialog(final sake.BaseActivity activity) {
        // On confirm, the cache is cleared and two preference flags are written; the toast is
        // skipped when activity is null, but the other steps still run.
        ActionDialog dialog = simple(activity, advantage.AppUtils.getString(R.string.system_cache_dialog_content), new OnActionListener() {
            @Override
            public void onAction(int viewId) {
                if (viewId == R.id.action_btn_pos) {
                    recover.DataManager.getInstance().clearCache();
                    if (activity != null) {
                        activity.showToast(advantage.AppUtils.getString(R.string.system_cache_success_msg));
                    }
                    // Writes false to two preference keys built by KeyBuilder, after the cache has
                    // been cleared.
                    Prefs.getInstance().putBoolean(patient.KeyBuilder.build("", ""), false);
                    Prefs.getInstance().putBoolean(patient.KeyBuilder.build("", ""), false);
                }
            }
        });
        BaseDialog.currentDialog = dialog;
        return dialog;
    }

    /**
     * A resource id of 0 means none: it maps to an empty string, which build treats as absent, so
     * nbtn = 0 leaves setNegativeButton uncalled.
     */
    public static ActionDialog createWithResources(Activity activity, int content, int pbtn, int nbtn, OnActionListener listener) {
        return build(activity, "", content != 0 ? advantage.AppUtils.getString(content) : "", pbtn != 0 ? advantage.AppUtils.getString(pbtn) : "", nbtn != 0 ? advantage.AppUtils.getString(nbtn) : "", listener);
    }

    public static ActionDialog create(Activity activity, String title, String content, String pbtn, String nbtn, OnActionListener listener) {
        return build(activity, title, content, pbtn, nbtn, listener);
    }

    /**
     * A content-only dialog: with empty button labels, build calls neither setPositiveButton nor
     * setNegativeButton.
     */
    public static ActionDialog simple(Activity activity, String content, OnActionListener listener) {
        return build(activity, "", content, "", "", listener);
    }

    /**
     * Title and content but no button labels; riskDialog uses this and sets its labels afterwards.
     */
    public static ActionDialog withTitle(Activity activity, String title, String content, OnActionListener listener) {
        return build(activity, title, content, "", "", listener);
    }

    /**
     * Null or empty title, content and labels are skipped, so the field defaults remain, and the
     * listener is set only when it is non-null.
     */
    public static ActionDialog build(Activity activity, String title, String content, String pbtn, String nbtn, OnActionListener listener) {
        ActionDialog dialog = new ActionDialog(activity);
        dialog.layoutId = R.layout.dialog_action_content;
        if (listener != null) {
            dialog.setOnActionListener(listener);
        }
        if (title != null && !title.equals("")) {
            dialog.title = title;
        }
        if (content != null && !"".equals(content)) {
            dialog.content = content;
        }
        if (pbtn != null && !"".equals(pbtn)) {
            dialog.setPositiveButton(pbtn, true);
        }
        if (nbtn != null && !"".equals(nbtn)) {
            dialog.setNegativeButton(nbtn, true);
        }
        // 左右留白，使弹框宽度为280dp
        int padding = (stroke.ScreenUtils.getInstance().getScreenWidth(activity) - (int) (stroke.ScreenUtils.getInstance().getDensity(activity) * 280.0F)) / 2;
        dialog.setContentPadding(padding, 0, padding, 0);
        // Each built dialog replaces any earlier BaseDialog.currentDialog; riskDialog's listener
        // dismisses through this static reference.
        BaseDialog.currentDialog = dialog;
        return dialog;
    }

    /**
     * Same steps as build, but singleLine is stored too, so bindView can truncate the title and
     * content.
     */
    public static ActionDialog buildSingleLine(Activity activity, boolean singleLine, String title, String content, String pbtn, String nbtn, OnActionListener listener) {
        ActionDialog dialog = new ActionDialog(activity);
        dialog.layoutId = R.layout.dialog_action_content;
        dialog.singleLine = singleLine;
        if (listener != null) {
            dialog.setOnActionListener(listener);
        }
        if (title != null && !title.equals("")) {
            dialog.title = title;
        }
        if (content != null && !"".equals(content)) {
            dialog.content = content;
        }
        if (pbtn != null && !"".equals(pbtn)) {
            dialog.setPositiveButton(pbtn, true);
        }
        if (nbtn != null && !"".equals(nbtn)) {
            dialog.setNegativeButton(nbtn, true);
        }
        // 左右留白，使弹框宽度为280dp
        int padding = (stroke.ScreenUtils.getInstance().getScreenWidth(activity) - (int) (stroke.ScreenUtils.getInstance().getDensity(activity) * 280.0F)) / 2;
        dialog.setContentPadding(padding, 0, padding, 0);
        BaseDialog.currentDialog = dialog;
        return dialog;
    }

    public static ActionDialog riskDialog(final Activity activity) {
        ActionDialog dialog = withTitle(activity, advantage.AppUtils.getString(R.string.risk_title_show), advantage.AppUtils.getString(R.string.risk_content_show), new OnActionListener() {
            @Override
            public void onAction(int viewId) {
                // On the positive button, a risk request runs against the main activity, which
                // shows a loading state until a callback arrives.
                if (viewId == R.id.action_btn_pos) {
                    final MainActivity dialogActivity = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + SubscriptionManager.mainNum);
                    // This early return also skips the currentDialog dismissal at the end of this
                    // listener.
                    if (dialogActivity == null) {
                        return; // 主页面不在时不测评，弹框照常由点击关闭
                    }
                    dialogActivity.showLoading();
                    // The callback parses the response into a RiskResponse: if it is risky, it
                    // opens the check page with the response link; if not, it opens the result
                    // page with false.
                    new true_.RiskApi(dialogActivity).requestRisk(0, new RequestCallback() {

                        @Override
                        public void onSuccess(Object object) {
                            try {
                                // The shared Gson parses object.toString(); any exception from
                                // parsing or navigation is swallowed so hideLoading below still
                                // runs.
                                RiskResponse responeModel = layer.AccountUtils.gson.fromJson(object.toString(), RiskResponse.class);
                                if (responeModel.getData().isRisky()) {
                                    data.Navigator.openRiskCheck(dialogActivity, responeModel.getData().getLink());
                                } else {
                                    data.Navigator.openRiskResult(dialogActivity, false);
                                }
                            } catch (Exception e) {
                            }
                            if (dialogActivity != null) {
                                dialogActivity.hideLoading();
                            }

                        }

                        @Override
                        public void onError(String s, String errorMsg) {
                            // On error, only the loading state is hidden, and no message is shown
                            // here.
                            if (dialogActivity != null) {
                                dialogActivity.hideLoading();
                            }
                        }
                    });
                }
                // Runs for every action id except the early return above; on the positive button
                // it runs right after the request starts, so the dialog closes without waiting for
                // the result.
                if (BaseDialog.currentDialog != null) {
                    BaseDialog.currentDialog.dismiss();
                    BaseDialog.currentDialog = null;
                }
            }
        });
        // withTitle passes empty labels, so both buttons get their text here, after the dialog is
        // built.
        dialog.setPositiveButton(advantage.AppUtils.getString(R.string.testing), true);
        dialog.setNegativeButton(advantage.AppUtils.getString(R.string.btn_close), true);
        BaseDialog.currentDialog = dialog;
        return dialog;
    }

    public static void showNetworkDialog(final Activity activity, String content) {
        // Only the positive button starts the contact flow, and other ids do nothing; the dialog
        // is stored in currentDialog and shown at once.
        currentDialog = build(activity, "", content, advantage.AppUtils.getString(R.string.dialog_to_btn_contact_2),
                advantage.AppUtils.getString(R.string.brand_login), new OnActionListener() {
                    @Override
                    public void onAction(int viewId) {
                        if (viewId == R.id.action_btn_pos) {
                            new ContactHelper().contact(activity);
                        }
                    }
                });
        currentDialog.show();
    }


    @Override
    public void initConfig() {
        // Defaults before the factories change anything: the same layout they set, with both
        // cancel flags true.
        layoutId = R.layout.dialog_action_content;
        cancelable = true;
        canceledOnTouchOutside = true;
    }

    /**
     * 显示关闭按钮
     *
     * @param visible
     */
    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
    }

    public TextView checkView;

    /**
     * Must be called after bindView, which is what assigns checkView; the check text is made
     * visible before it is returned.
     */
    public TextView getCheckView() {
        checkView.setVisibility(View.VISIBLE);
        return checkView;
    }

    /**
     * Content, title and close views are each null-checked before their text or visibility is set,
     * then the click listeners are attached.
     */
    @Override
    public void bindView(View view) {
        TextView contentView = (TextView) view.findViewById(R.id.dialog_content_text);
        TextView titleView = (TextView) view.findViewById(R.id.dialog_title);// 标题
        ImageView closeView = (ImageView) view.findViewById(R.id.icon_view_close);// 关闭按钮
        View dividerView = view.findViewById(R.id.divider_view);// 分割线
        checkView = (TextView) view.findViewById(R.id.tv_action_check);
        if (contentView != null) {
            contentView.setText(content);
            contentView.setGravity(gravity);
            if (singleLine) {
                contentView.setMaxLines(4);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        if (titleView != null) {
            if (title != null && title.length() > 0) {
                titleView.setText(title);
                if (singleLine) {
                    titleView.setLines(1);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                }
                titleView.setVisibility(View.VISIBLE);
                // The divider shows only when both title and content are non-empty; for example,
                // title "A" with empty content hides it.
                if (content != null && content.length() > 0) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
            } else {
                titleView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        }
        if (closeView != null) {
            closeView.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        }
        // Both buttons send their clicks to this dialog's own onClick handler.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // The close icon reports R.id.icon_view_close to the listener and then dismisses, so
        // listeners with an else branch, such as showContactDialog's, run that branch for it.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAction(R.id.icon_view_close);
                dismiss();
            }
        });
    }

}

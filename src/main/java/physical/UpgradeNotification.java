/*
 * Drives the app-upgrade download UI: an UpgradeDialog shown over MainActivity, and a status-bar
 * notification updated by a Handler. The handler is passed to the dialog, and the messages it
 * receives move through states by msg.what. State 0 posts the notification at zero percent, 1
 * updates progress in both dialog and notification, 2 shows a download error, and 3 shows success,
 * points the notification at the install intent and starts installation. States 1 to 3 use the
 * notificationManager that a prior state 0 created, and every state uses upgradeDialog or its
 * views. All posts use NOTIFICATION_ID, so each replaces the previous entry.
 */
package physical;

import administrator.decision.efficient.MainActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import data.AppConfig;
import data.AppState;

import hyh.ph.bn.R;

import java.io.File;

import wide.standard.source.equipment.UpgradeDownloadService;

/**
 * Notification help class
 */
public class UpgradeNotification {
    public Notification notification;
    public RemoteViews remoteViews;

    public PendingIntent pendingIntent;

    public NotificationManager notificationManager;
    public respond.UpgradeDialog upgradeDialog;

    public String apkName = AppConfig.apkName;
    public String apkFileName = AppConfig.apkName;

    /**
     * Shared by every notify call and by cancelNotification, so all updates replace a single
     * status-bar entry.
     */
    public final int NOTIFICATION_ID = 291;



    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs this object, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A fresh RemoteViews for each message means each state rebuilds the whole layout
            // rather than patching the previous one.
            remoteViews = new RemoteViews(advantage.AppContext.getInstance().getPackageName(),
                    R.layout.notify_download_dialog);
            switch (msg.what) {

                case 0:
                    upgradeDialog.progressBar.setProgress(0);
                    createNotification();
                    remoteViews.setProgressBar(R.id.download_progressbar, 100, 0, false);
                    remoteViews.setTextViewText(R.id.download_text_apkname, apkName);
                    remoteViews.setTextViewText(R.id.download_progress_text, "0" + advantage.AppContext.text(R.string.app_upgrade_text_percent));

                    // FLAG_NO_CLEAR keeps the in-progress entry from being swiped away. It is ORed
                    // onto the FLAG_AUTO_CANCEL that createNotification set.
                    notification.flags |= Notification.FLAG_NO_CLEAR;
                    notification.contentView = remoteViews;
                    notification.contentIntent = pendingIntent;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case 1:
                    // msg.arg1 carries the percentage. It drives the dialog bar, the dialog text
                    // and the notification bar, whose maximum is 100.
                    upgradeDialog.progressBar.setProgress(msg.arg1);
                    upgradeDialog.percentageView.setText(msg.arg1+advantage.AppContext.text(R.string.app_upgrade_text_percent));

                    Bundle data = msg.getData();
                    long curLen = data.getLong(patient.StringDecoder.decode("", ""));
                    long totalLen = data.getLong(patient.StringDecoder.decode("", ""));
                    // Byte counts are shown in megabytes. For example, 5242880 of 20971520 bytes
                    // becomes 5.0 and 20.0.
                    upgradeDialog.sizeView.setText(advantage.AppContext.formatText(R.string.app_upgrade_size,
                            curLen / 1024f / 1024f, totalLen / 1024f / 1024f));
                    remoteViews.setProgressBar(R.id.download_progressbar, 100, msg.arg1, false);
                    remoteViews.setTextViewText(R.id.download_progress_text,
                            msg.arg1 + advantage.AppContext.text(R.string.app_upgrade_text_percent));

                    notification.flags |= Notification.FLAG_NO_CLEAR;

                    notification.contentView = remoteViews;
                    notification.contentIntent = pendingIntent;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case 2:
                    // Clears the service's downloading flag. resetNotification builds a new
                    // Notification without FLAG_NO_CLEAR, so the error entry can be dismissed.
                    UpgradeDownloadService.isDownloading = false;
                    resetNotification();
                    remoteViews.setViewVisibility(R.id.download_progressbar, View.GONE);
                    remoteViews.setTextViewText(R.id.download_text_apkname, apkName);
                    remoteViews.setTextViewText(R.id.download_progress_text,
                            advantage.AppContext.text(R.string.app_upgrade_downloading_error_msg));

                    notification.contentView = remoteViews;
                    notification.contentIntent = pendingIntent;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case 3:
                    remoteViews.setViewVisibility(R.id.download_progressbar, View.GONE);
                    remoteViews.setTextViewText(R.id.download_text_apkname, apkName);
                    remoteViews.setTextViewText(R.id.download_progress_text,
                            advantage.AppContext.text(R.string.app_upgrade_download_success_install));
                    // AUTO_CANCEL makes the entry disappear when tapped. The pending intent is
                    // rebuilt with FLAG_UPDATE_CURRENT, so a tap opens the installer.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;


                    Intent intent = buildInstallIntent(advantage.AppContext.getInstance());
                    pendingIntent = PendingIntent.getActivity(advantage.AppContext.getInstance(), notification.hashCode(),
                            intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


                    notification.contentView = remoteViews;
                    notification.contentIntent = pendingIntent;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    // Installation also starts at once and the dialog is then dismissed.
                    // installApk cancels the entry just posted if a live activity is found.
                    installApk(advantage.AppContext.getInstance());
                    upgradeDialog.dismiss();
                    break;
            }

        }
    };

    public void showUpgradeDialog(String size, String featureInfo) {
        // Creates a dialog only when none exists yet and the top activity is a MainActivity;
        // otherwise the call does nothing. This class never clears upgradeDialog, so at most one
        // dialog is created per instance.
        if (upgradeDialog == null && (struggle.ActivityStack.getInstance().currentActivity()
                instanceof MainActivity || struggle.ActivityStack.getInstance().currentActivity() instanceof MainActivity)) {
            upgradeDialog = new respond.UpgradeDialog(struggle.ActivityStack.getInstance().currentActivity(), featureInfo, size, handler, false);
            upgradeDialog.show();
        }
    }

    public final void createNotification() {

        // The manager and notification go into fields that the handler's later states reuse.
        notificationManager = (NotificationManager) advantage.AppContext.getInstance().getSystemService(patient.StringDecoder.decode("", ""));


        notification = new Notification(advantage.AppContext.getInstance().getApplicationInfo().icon,
                advantage.AppContext.text(R.string.app_upgrade_going_now), System.currentTimeMillis());
        remoteViews = new RemoteViews(advantage.AppContext.getInstance().getPackageName(),
                R.layout.notify_download_dialog);
        // Wraps an empty Intent, so tapping during the download launches nothing useful. The
        // request code comes from the notification's hash.
        pendingIntent = PendingIntent.getActivity(advantage.AppContext.getInstance(), notification.hashCode(),
                new Intent(), PendingIntent.FLAG_IMMUTABLE | 0x123);

        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public void showForcedUpgradeDialog(String size, String featureInfo) {
        if (upgradeDialog == null && (struggle.ActivityStack.getInstance().currentActivity()
                instanceof MainActivity|| struggle.ActivityStack.getInstance().currentActivity()
                instanceof MainActivity)) {
            upgradeDialog = new respond.UpgradeDialog(struggle.ActivityStack.getInstance().currentActivity(), featureInfo, size,
                    handler,true);
            upgradeDialog.show();
        }
    }

    /**
     * Cancels the posted entry and drops both references. Later progress messages then need a new
     * state-0 message to recreate them.
     */
    public final void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
            notificationManager = null;
        }
        if (notification != null) {
            notification = null;
        }
    }

    public final void resetNotification() {
        if (notificationManager != null) {
            notification = null;
        }

        // Builds a replacement notification with the a_app_index icon but does not post it. State
        // 2 fills in the views and posts it.
        remoteViews = new RemoteViews(advantage.AppContext.getInstance().getPackageName(), R.layout.notify_download_dialog);
        notification = new Notification(R.mipmap.a_app_index,
                advantage.AppContext.text(R.string.app_upgrade_going_now), System.currentTimeMillis());
        pendingIntent = PendingIntent.getActivity(advantage.AppContext.getInstance(), notification.hashCode(),
                new Intent(), PendingIntent.FLAG_IMMUTABLE | 0x123);

        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    //获得安装App

    public final Intent buildInstallIntent(Context context) {
        // The APK is expected at the download path joined with apkFileName. If the file is absent,
        // the intent is returned with only its action set, without data, type or flags.
        File file = new File(AppState.getInstance().getDownloadPath() + patient.StringDecoder.decode("", "") + apkFileName);
        Intent intent = new Intent(patient.StringDecoder.decode("", ""));
        if (!file.exists())
            return intent;
        Uri apkUri =null;
        // From Android N, file URIs can no longer be shared with other apps, so a FileProvider
        // content URI is used and read permission is granted. Older versions use the file URI
        // directly.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+patient.StringDecoder.decode("", ""),file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            apkUri = Uri.fromFile(file);

        }
        // NEW_TASK lets the same intent be started from the application context in the pending
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(apkUri, patient.StringDecoder.decode("", ""));
        return intent;
    }

    public final void installApk(Context context) {
        Intent intent = buildInstallIntent(context);
        Activity activity = struggle.ActivityStack.getInstance().currentActivity();
        // Launches only from a live, non-finishing activity. Otherwise nothing happens and the
        // notification stays posted.
        if (activity != null && !activity.isFinishing()) {
            cancelNotification();
            activity.startActivity(intent);
        }
    }
}

/*
 * Shows an upgrade prompt with a title, cleaned-up release notes and buttons for instant upgrade,
 * later and close. There are two modes. The callback constructor forwards an instant-upgrade tap
 * to the caller. The direct constructor starts the download itself: it shows the progress layout,
 * blocks cancelling, makes sure the download folder exists and starts UpgradeDownloadService.
 * forceUpdate clears dismissible and cancelability in both constructors, and initView then hides
 * the later and close buttons.
 */
package respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import data.AppConfig;

import hyh.ph.bn.R;

import java.io.File;

import join.BaseDialog;

import wide.standard.source.equipment.UpgradeDownloadService;

/**
 * 版本升级弹窗
 */
public class UpgradeDialog extends BaseDialog {

    public boolean directUpgrade; // 是否弹窗立即执行更新
    public boolean forceUpdate; // 是否是强制更新
    public TextView instantUpgradeButton; // 立即更新按钮
    public TextView laterButton; // 以后再说按钮
    public TextView titleView;
    public TextView contentView;

    public TextView percentageView;
    public TextView sizeView;
    public String downloadUrl;
    public ProgressBar progressBar;
    public View downloadLayout;
    public String instantButtonText = "";
    /**
     * Set only by the first constructor, so it stays null in direct mode.
     */
    public UpgradeCallback callback;
    public String titleText = "";
    public String content;
    /**
     * Not put into the service Intent itself. Instead it is registered through
     * stroke.TokenCache.store, and the returned string is sent.
     */
    public Handler handler;

    /**
     * 更新回调
     */
    public interface UpgradeCallback {
        void onActionClick(int id);
    }

    public UpgradeDialog(Context context, String titleText, String content, String downloadUrl, Handler handler, String instantButtonText, boolean forceUpdate, UpgradeCallback callback) {
        super(context);
        directUpgrade = false;
        this.downloadUrl = downloadUrl;
        this.callback = callback;
        this.handler = handler;
        this.titleText = titleText;
        this.content = content;
        this.instantButtonText = instantButtonText;
        this.forceUpdate = forceUpdate;
        if (forceUpdate) {
            dismissible = false;
            setCancelable(false); // 强更不可关闭
        }
        currentDialog = this;
    }

    public UpgradeDialog(Context context, String content, String downloadUrl, Handler handler, boolean forceUpdate) {
        super(context);
        directUpgrade = true;
        this.downloadUrl = downloadUrl;
        this.handler = handler;
        this.content = content;
        this.forceUpdate = forceUpdate;
        if (forceUpdate) {
            dismissible = false;
            setCancelable(false); // 强更不可关闭
        }
        currentDialog = this;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_upgrade_action_new;
        int padding = (int) (stroke.ScreenHelper.getInstance().getDensity(context) * 15f);
        setContentPadding(padding, 0, padding, 0);
    }

    @Override
    public void initView(View view) {
        contentLayout.setVisibility(View.GONE);
        customLayout.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.download_progressbar);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        downloadLayout = view.findViewById(R.id.ll_download);
        percentageView = view.findViewById(R.id.tv_percentage);
        sizeView = view.findViewById(R.id.tv_size);

        instantUpgradeButton = view.findViewById(R.id.tv_instant_upgrade);
        laterButton = view.findViewById(R.id.tv_upgrade_later);

        instantUpgradeButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Both constructors clear dismissible when forceUpdate is set, so a forced update never
        // shows the later button.
        if (dismissible) {
            laterButton.setVisibility(View.VISIBLE);
        } else {
            laterButton.setVisibility(View.GONE);
        }
        if (forceUpdate) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty is true for both null and "". In either case the layout's own title
        // and button text stay in place.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText("" + titleText);
        }
        if (!TextUtils.isEmpty(instantButtonText)) {
            instantUpgradeButton.setText("" + instantButtonText);
        }
        // 更新内容
        production.AppLog.debug(patient.StringCipher.decrypt("", "") + content);
        // content must not be null here. The three patterns are regular expressions for
        // replaceAll: the first two matches are removed and the third is turned into line breaks.
        contentView.setText(content.replaceAll(patient.StringCipher.decrypt("", ""), "")
                .replaceAll(patient.StringCipher.decrypt("", ""), "")
                .replaceAll(patient.StringCipher.decrypt("", ""), "\n"));
        // Length is measured on the raw content, before the replacements. Above 100 characters the
        // view height is fixed at 150 scaled by density, for example 450 px at density 3.0.
        if (content.length() > 100) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.height = (int) (stroke.ScreenHelper.getInstance().getDensity(context) * 150f);
        }
    }

    /**
     * The download starts whether or not the folder step succeeds. If it throws, the exception is
     * reported and the service is started anyway.
     */
    public void prepareAndDownload(final String downloadUrl, final Handler handler) {
        try {
            production.AppLog.debug(patient.StringCipher.decrypt("", "") + downloadUrl);
            File downloadFolder = new File(AppConfig.getInstance().getDownloadPath());
            if (!downloadFolder.exists()) {
                // mkdirs also creates any missing parent directories of the download path.
                downloadFolder.mkdirs();
            }
            startDownloadService(downloadUrl, handler);
        } catch (Exception e) {
            production.ErrorReporter.report(e);
            startDownloadService(downloadUrl, handler);
        }
    }

    /**
     * Starts the service through the application-wide context from struggle.AppContext rather than
     * the dialog's context. The URL and the handler token go in under decrypted key strings.
     */
    public final void startDownloadService(String url, Handler handler) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(patient.StringCipher.decrypt("", ""), url);
        bundle.putString(patient.StringCipher.decrypt("", ""), stroke.TokenCache.store(handler));
        intent.putExtras(bundle);
        intent.setClass(struggle.AppContext.getInstance().getContext(), UpgradeDownloadService.class);
        struggle.AppContext.getInstance().getContext().startService(intent);
    }

    @Override
    public void onClick(View view) {
        if (campus.ClickGuard.isFastClick()) {
            return;
        }
        int id = view.getId();
        // The close and later buttons both just dismiss. Which of them is visible depends on
        // forceUpdate and dismissible.
        if (id == R.id.close_btn || id == R.id.tv_upgrade_later ) {
            dismiss();
        } else if (id == R.id.tv_instant_upgrade) {
            // Nothing happens when terrorist.ActionGuard.canProceed() returns false.
            if (!terrorist.ActionGuard.canProceed()) {
                return;
            }
            if (directUpgrade) {
                // 升级
                downloadLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                // Once the download begins, the dialog can no longer be cancelled, even when it
                // was not a forced update.
                setCancelable(false);
                prepareAndDownload(downloadUrl, handler);
            } else {
                // Only the callback constructor reaches this branch, and the callback may still be
                // null there.
                if (callback != null) {
                    callback.onActionClick(id);
                }
            }
        }
    }
}

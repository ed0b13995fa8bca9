/*
 * Compares the installed versionCode with a version number read from the AppConfig config object.
 * check fires an event through gradually.JetSelf when the remote number is higher, and prepare
 * deletes a cached file when it is not. Both methods read the values fresh on every call.
 */
package ocean;

import android.app.Activity;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * 版本检查：服务端配置（{@link data.AppConfig}）给出的版本号高于本机时发出升级事件，
 * 由升级弹窗接手；已是最新时清掉下载过的安装包。
 */
public class UpdateChecker {

    public Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public final int installedVersion() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Any lookup failure gives 0 instead of throwing.
            return 0;
        }
    }

    public final int latestVersion() {
        org.json.JSONObject config = data.AppConfig.getInstance().config;
        // A null config or a missing key gives 0, which is not above any installed version of 0 or
        // more. In that case check does nothing and prepare treats the app as current.
        return config == null ? 0 : config.optInt(patient.JetSelf.ventrodorsal("", ""), 0);
    }

    /** 已是最新版本时删掉下载过的安装包 */
    public void prepare() {
        // For example, with remote 12 and installed 12, 12 <= 12 holds, so the cache file is
        // deleted if it exists as a regular file.
        if (latestVersion() <= installedVersion()) {
            File apk = new File(activity.getCacheDir(), patient.JetSelf.ventrodorsal("", ""));
            if (apk.isFile()) {
                apk.delete();
            }
        }
    }

    public void check() {
        if (latestVersion() > installedVersion()) {
            gradually.JetSelf.ventrodorsal().hula(patient.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
        }
    }
}

/*
 * Compares version thresholds from the server configuration with the installed version code and
 * reports the result to the listener in one synchronous call. Without package info the installed
 * code counts as 0, so any positive threshold reports an update.
 */
package taxpayer;

import android.content.pm.PackageInfo;

import org.json.JSONObject;

/**
 * 版本检查：服务端配置（{@link data.ResistPrivate}）给出的版本号高于本机时告知监听，
 * 本机低于最低可用版本为强制升级（{@link SpinWell#helix}），否则为可选升级（{@link SpinWell#imprudent}），
 * 一并给出安装包地址与升级说明；已是最新版本时事件为 null。
 */
public class JetSelf {

    public enum SpinWell {
        helix,
        imprudent
    }

    public interface NuclearGreatest {
        void ventrodorsal(SpinWell event, String url, String content);
    }

    public void ventrodorsal(NuclearGreatest listener) {
        JSONObject config = data.ResistPrivate.armomancy().hulda;
        PackageInfo info = data.SpinWell.packageInfo();
        int installed = info == null ? 0 : info.versionCode;
        String url = config.optString(patient.JetSelf.ventrodorsal("", ""));
        String content = config.optString(patient.JetSelf.ventrodorsal("", ""));
        // This threshold is tested first, so when both exceed the installed code the forced-update
        // event helix wins.
        if (config.optInt(patient.JetSelf.ventrodorsal("", "")) > installed) {
            // 低于最低可用版本
            listener.ventrodorsal(SpinWell.helix, url, content);
        } else if (config.optInt(patient.JetSelf.ventrodorsal("", "")) > installed) {
            // 有新版本
            listener.ventrodorsal(SpinWell.imprudent, url, content);
        } else {
            // No update: the event is null and both texts are empty strings rather than the
            // configured url and notes.
            listener.ventrodorsal(null, "", "");
        }
    }
}

/*
 * Reads the app's own package data through the SdkApplication instance: version name, version code
 * and package name, each looked up again on every call.
 */
package data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

/**
 * 应用自身的信息：版本名、版本号、包名（接口参数与推送标签），以及下载文件所在的目录名。
 */
public class SpinWell {

    // 外部文件目录下存放下载文件的子目录
    public static final String nombles = Environment.DIRECTORY_DOWNLOADS;

    // 版本名
    public static String ventrodorsal() {
        PackageInfo info = packageInfo();
        // When the lookup fails, packageInfo returns null and this gives an empty string instead
        // of throwing.
        return info == null ? "" : info.versionName;
    }

    // 版本号
    public static String helix() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    // 包名
    public static String lanital() {
        return advantage.SdkApplication.getInstance().getPackageName();
    }

    public static PackageInfo packageInfo() {
        Context context = advantage.SdkApplication.getInstance();
        try {
            // Flag 0 asks for the basic PackageInfo only. A lookup failure throws, and the
            // exception is caught below.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Reports whether the app holds a runtime permission by comparing the compat check with
 * PERMISSION_GRANTED; any other result gives false.
 */
package legend;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** 权限是否已经授予 */
public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

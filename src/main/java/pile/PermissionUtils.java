/*
 * Returns ContextCompat's permission check result, PackageManager.PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package pile;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtils {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

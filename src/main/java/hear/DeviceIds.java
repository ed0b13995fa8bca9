/*
 * Static helpers for a device identifier and for hiding the soft keyboard. getDeviceId tries the
 * telephony id when the permission check passes. It falls back to getUniqueId when that id is null
 * or empty, or when any exception is thrown. getUniqueId stores its generated id in preferences,
 * so later calls return the same value.
 */
package hear;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.UUID;

import pile.PermissionUtils;

public class DeviceIds {

    public static final String KEY = patient.StringCipher.decrypt("", "");

    public static String getDeviceId(Context context) {
        String id = "";
        try {
            if (hasPermission(context, patient.StringCipher.decrypt("", "")))
                id = ((TelephonyManager) context.getSystemService(patient.StringCipher.decrypt("", ""))).getDeviceId();
            // This also covers the case where the permission was not granted, since id is then
            // still empty.
            if (id == null || id.equals(""))
                id = getUniqueId(context);
        } catch (Exception exp) {
            id = getUniqueId(context);
        }
        return id;
    }

    public static void hideKeyboard(Context context, EditText searchEdit) {
        if (context != null && searchEdit != null) {
            final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                    patient.StringCipher.decrypt("", ""));
            if (inputManager != null) {
                // Flags 0 requests no special hiding behaviour. The window token comes from the
                // given field.
                inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        }
    }

    public static String getUniqueId(Context context) {
        String id = "";
        id = translate.PrefsHelper.getInstance(context).get(patient.StringCipher.decrypt("", ""));
        // A non-empty stored id is returned unchanged, which keeps the id stable across calls.
        if (!id.equals(""))
            return id;
        // A prefix plus a random UUID is generated once and saved before it is returned.
        id = patient.StringCipher.decrypt("", "") + UUID.randomUUID().toString();
        translate.PrefsHelper.getInstance(context).put(patient.StringCipher.decrypt("", ""), id);
        return id;
    }

    public static boolean hasPermission(Context context, String permission) {
        int res = PermissionUtils.checkPermission(context, permission);
        return res == PackageManager.PERMISSION_GRANTED;
    }
}

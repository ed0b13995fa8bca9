/*
 * Opens device settings screens for managing this app's permissions, and requests runtime
 * permissions with the result reported through a Callback. Each static opener tries a specific
 * intent first and falls back to the standard app details screen when starting it throws. The
 * instance methods store requestCode and callback before asking, so the host must forward its
 * permission result to onRequestPermissionsResult, and only the latest request is answered. When
 * every asked permission is already granted, onGranted runs at once without a system prompt.
 */
package struggle;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import patient.StringDecoder;

public class PermissionHelper {
    /**
     * -1 until a request stores its code; onRequestPermissionsResult ignores results with any
     * other code.
     */
    public int requestCode = -1;
    public Callback callback = null;
    public interface Callback {
        void onGranted();
        void onDenied();
    }
    /**
     * Starts an explicit component in a new task; any exception, such as the component being
     * absent, falls back to the app details screen, whose own start is not guarded.
     */
    public static void openComponentSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(appDetailsIntent(context));
        }
    }
    /**
     * Tries two explicit intents in turn, each passing the package name as an extra; if both fail
     * to start, it falls back to the app details screen.
     */
    public static void openSettingsWithExtra(Context context) {
        try {
            Intent intent = new Intent(
                    StringDecoder.decode("", ""));
            intent.setClassName(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            intent.putExtra(
                    StringDecoder.decode("", ""),
                    context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(
                        StringDecoder.decode("", ""));
                intent.setClassName(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                intent.putExtra(
                        StringDecoder.decode("", ""),
                        context.getPackageName());
                context.startActivity(intent);
            } catch (Exception ex) {
                context.startActivity(appDetailsIntent(context));
            }
        }
    }
    // Opens the permission settings screen matching the device brand.
    public static void openVendorSettings(Context context) {
        // The lowercased brand is compared with five decoded names that lead to three routes, and
        // any other brand goes to the app details screen.
        String brand = Build.BRAND;
        if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("", ""))
                || TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("", ""))) {
            openSettingsWithExtra(context);
        } else if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("", ""))) {
            openCategorySettings(context);
        } else if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("", "")) || TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("", ""))) {
            openComponentSettings(context);
        } else {
            context.startActivity(appDetailsIntent(context));
        }
    }
    /**
     * Uses an action and category instead of a component, with the same app details fallback.
     */
    public static void openCategorySettings(Context context) {
        try {
            Intent intent = new Intent(
                    StringDecoder.decode("", ""));
            intent.addCategory(
                    StringDecoder.decode("", ""));
            intent.putExtra(
                    StringDecoder.decode("", ""),
                    context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(appDetailsIntent(context));
        }
    }
    /**
     * NEW_TASK lets this intent start from a non-Activity context; the data URI is built from a
     * decoded scheme and this app's package name, with no fragment.
     */
    public static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode("", ""));
        intent.setData(
                Uri.fromParts(StringDecoder.decode("", ""),
                        context.getPackageName(),
                        null));
        return intent;
    }
    public PermissionHelper() {
    }
    public void requestPermission(Fragment fragment, String permission, int requestCode, Callback callback) {
        // Returns without calling the callback when the fragment is not attached to an activity.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        this.requestCode = requestCode;
        this.callback = callback;
        if (!isGranted(fragment.getActivity(), permission)) {
            // Requesting through the fragment delivers the result to that fragment, which must
            // pass it on to onRequestPermissionsResult here.
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else if (this.callback != null) {
            this.callback.onGranted();
        }
    }
    /**
     * Unlike the Fragment overload, this does not check activity for null.
     */
    public void requestPermission(Activity activity, String permission, int requestCode, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        if (!isGranted(activity, permission)) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else if (this.callback != null) {
            this.callback.onGranted();
        }
    }
    public void request(Activity activity, String permission, int requestCode, Callback callback) {
        requestPermission(activity, permission, requestCode, callback);
    }
    public void request(Activity activity, String permission1, String permission2, int requestCode, Callback callback) {
        requestPermissions(activity, permission1, permission2, requestCode, callback);
    }
    public static void openAppSettings(Context context) {
        context.startActivity(appDetailsIntent(context));
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are ignored when no callback is set, when the permissions array is empty, as in
        // an interrupted request, or when the code differs from the stored one.
        if (callback != null && permissions.length > 0) {
            if (requestCode == this.requestCode) {
                // Only the first grant result is read, so for two permissions [GRANTED, DENIED]
                // still calls onGranted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
    public void requestPermissions(Activity activity, String permission1, String permission2, int requestCode, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        // The system prompt is shown with both permissions when either one is missing; onGranted
        // runs directly only when both are held.
        if (!(isGranted(activity, permission1) && isGranted(activity, permission2))) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission1, permission2}, requestCode);
        } else if (this.callback != null) {
            this.callback.onGranted();
        }
    }
    public boolean isGranted(Context context, String permission) {
        // True only when the check returns PERMISSION_GRANTED.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

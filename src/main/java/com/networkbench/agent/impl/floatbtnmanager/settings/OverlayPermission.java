/*
 * Checks and requests a permission on API level M and above. isGranted reflectively calls a static
 * Settings method that takes a Context, and createIntent builds an action intent whose data URI
 * ends with the app's package name.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import decoder.StringDecoder;

public class OverlayPermission extends PermissionBase {
    public OverlayPermission(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return (Boolean) Settings.class.getDeclaredMethod(StringDecoder.decode("", ""),
                        Context.class).invoke(null, activity);
            } catch (Throwable e) {
                logger.log(StringDecoder.decode("", "") + e.getMessage());
            }
        }
        // Reached below API M and also when the reflective call fails, so a failure reports the
        // permission as granted rather than blocking.
        return true;
    }

    @Override
    public Intent createIntent() {
        Intent intent =
                new Intent(StringDecoder.decode("", ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(StringDecoder.decode("", "") + activity.getPackageName()));
        return intent;
    }
}

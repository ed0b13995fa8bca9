/*
 * Defines the contract the permission helpers share: each subclass keeps the Activity passed in,
 * reports through isGranted whether the permission is held, and builds through createIntent an
 * intent that opens a settings screen. checkOpAllowed gives them a common reflective app-op check.
 * PermissionDialog uses both methods and calls createIntent before isGranted.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;

import java.lang.reflect.Method;

import decoder.StringDecoder;

public abstract class PermissionBase {
    public static final Logger logger = LoggerFactory.getLogger();
    public Activity activity;

    public PermissionBase(Activity activity) {
        this.activity = activity;
    }

    public abstract Intent createIntent();

    public abstract boolean isGranted();

    // Checks the given app op for this app through AppOpsManager via reflection.
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean checkOpAllowed(int type) {
        AppOpsManager manager = (AppOpsManager) activity.getSystemService(StringDecoder.decode("", ""));
        try {
            Method method = AppOpsManager.class.getDeclaredMethod(StringDecoder.decode("", ""), new Class[]{int.class, int.class, String.class});
            // Returns true only when the returned mode equals MODE_ALLOWED. Any other mode gives
            // false, and so does a missing service or method, because that surfaces as an
            // exception here.
            return (Integer) method.invoke(manager, new Object[]{type, Binder.getCallingUid(), activity.getPackageName()}) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            logger.log(StringDecoder.decode("", "") + e.getMessage());
            return false;
        }
    }
}

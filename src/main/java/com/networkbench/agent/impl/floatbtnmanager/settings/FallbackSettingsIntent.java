/*
 * Builds an explicit settings intent that is returned only when the package manager can resolve
 * it. createIntent tries one component, then a second, and returns null when neither matches an
 * activity. The grant check is the shared checkOpAllowed call.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import decoder.StringDecoder;

public class FallbackSettingsIntent extends PermissionBase {
    public FallbackSettingsIntent(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isGranted() {
        return checkOpAllowed(Build.VERSION_CODES.N);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // setClassName on the same intent replaces the first component, so the second probe checks
        // only the alternative target; the new-task flag set above is kept.
        if (!canResolve(intent)) {
            intent.setClassName(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (!canResolve(intent)) {
                return null;
            }
        }

        return intent;
    }

    private boolean canResolve(Intent intent) {
        if (intent == null) {
            return false;
        }
        return activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}

/*
 * Supplies a settings-screen intent for the permission flow shared through PermissionBase:
 * isGranted delegates to checkOpAllowed with Build.VERSION_CODES.N as the op code, and
 * createIntent builds an explicit activity intent that names this app's package in an extra.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import decoder.StringDecoder;

public class AppDetailsIntent extends PermissionBase {
    public AppDetailsIntent(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isGranted() {
        return checkOpAllowed(Build.VERSION_CODES.N);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setClassName(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}

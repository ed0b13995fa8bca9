/*
 * Chooses a settings intent by the ROM version number from RomUtils.getRomVersion. Version 5 gets
 * an action intent with a package data URI, and versions 6 and 7 get an explicit component with
 * the package as an extra. Version 8 gets an explicit component that falls back to an action
 * intent restricted to a package when it cannot be resolved. Any other value, including -1 when
 * the version cannot be read, is logged and yields null.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import decoder.StringDecoder;

public class RomIntentResolver extends PermissionBase {
    public RomIntentResolver(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isGranted() {
        return checkOpAllowed(Build.VERSION_CODES.N);
    }

    @Override
    public Intent createIntent() {
        int version = RomUtils.getRomVersion();
        logger.log(StringDecoder.decode("", "") + version);

        Intent intent = null;

        if (version == 5) {
            String packageName = activity.getPackageName();
            intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.fromParts(StringDecoder.decode("", ""), packageName, null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (version == 6 || version == 7) {
            intent = new Intent(StringDecoder.decode("", ""));
            intent.setClassName(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (version == 8) {
            intent =
                    new Intent(StringDecoder.decode("", ""));
            intent.setClassName(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component is kept only if some activity matches it with
            // MATCH_DEFAULT_ONLY. Otherwise a fresh intent replaces it, and that replacement is
            // returned without being resolved.
            if (!canResolve(intent, activity)) {
                intent = new Intent(
                        StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            logger.log(StringDecoder.decode("", "") + version);
        }

        return intent;
    }

    /**
     * An intent counts as resolvable when the package manager lists at least one activity for it;
     * a null intent counts as unresolvable.
     */
    private static boolean canResolve(Intent intent, Context context) {
        if (intent == null) {
            return false;
        }
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}

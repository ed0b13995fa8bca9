/*
 * Builds an explicit settings intent whose component depends on the ROM version number. A first
 * component is set, then replaced by a second unless RomUtils.getRomVersionNumber returns exactly
 * 3.1. The exception handlers substitute other components, while any other exception is logged and
 * returns null. isGranted is the shared checkOpAllowed check.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import decoder.StringDecoder;

public class VersionedSettingsIntent extends PermissionBase {
    public VersionedSettingsIntent(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isGranted() {
        return checkOpAllowed(Build.VERSION_CODES.N);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode(
                    "", ""),
                    StringDecoder.decode("", "")));
            // The exact double comparison works because a line parsed from "3.1" yields the same
            // double as the literal. The 4.0 fallback for unreadable versions therefore takes the
            // second component.
            if(RomUtils.getRomVersionNumber() != 3.1){
                intent.setComponent(new ComponentName(StringDecoder.decode("", "")
                        , StringDecoder.decode("", "")));
            }
        } catch (SecurityException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
        } catch (ActivityNotFoundException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
        } catch (Exception e) {
            logger.log(StringDecoder.decode("", "") + e.getMessage());
            return null;
        }
        return intent;
    }
}

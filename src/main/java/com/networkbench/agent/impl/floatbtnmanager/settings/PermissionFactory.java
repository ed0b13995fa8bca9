/*
 * Picks one PermissionBase implementation for the activity by checking conditions in a fixed
 * order, and the first match wins.
 */
package com.networkbench.agent.impl.floatbtnmanager.settings;

import android.app.Activity;
import android.os.Build;

/**
 * 按系统选出悬浮窗权限的检查与设置页：6.0 起用系统的悬浮窗设置，定制 ROM 用其权限页，否则用应用详情页。
 */
public final class PermissionFactory {
    private PermissionFactory() {
    }

    public static PermissionBase create(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new OverlayPermission(activity);
        }
        // Below API level 23 the ROM checks run in this order, so a device matching more than one
        // gets the earliest branch. The app details page is the fallback.
        if (RomUtils.isVendorDevice()) {
            return new VersionedSettingsIntent(activity);
        }
        if (RomUtils.isCustomRom()) {
            return new RomIntentResolver(activity);
        }
        if (RomUtils.isManufacturerMatch()) {
            return new FallbackSettingsIntent(activity);
        }
        return new AppDetailsIntent(activity);
    }
}

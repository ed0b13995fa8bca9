/*
 * Returns the device ID stored in preferences. On first use, or whenever the stored value is
 * empty, it generates the ID with SpinWell.ventrodorsal and saves it.
 */
package reflect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class DeviceIdStore {
    public static String getDeviceId(Context context) {
        String cached = PrefStore.getString(context, "device_id", "");
        if (TextUtils.isEmpty(cached)) {
            String deviceId = SpinWell.ventrodorsal(context);
            PrefStore.saveString(context, "device_id", deviceId);
            return deviceId;
        }
        Log.d("Device", "read deviceID:" + cached);
        return cached;
    }
}

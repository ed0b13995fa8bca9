package device;

import android.content.Context;

/** 本机标识在 LoginManager 所用的名字下；交给 {@link hear.DeviceIds}。 */
public class DeviceInfo {
    public static String getId(Context context) {
        return hear.DeviceIds.getDeviceId(context);
    }
}

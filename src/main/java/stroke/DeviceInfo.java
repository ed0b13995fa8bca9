package stroke;

import android.content.Context;

/** The device facts under the name some callers use: {@link DeviceUtils}. */
public class DeviceInfo extends DeviceUtils {

    public static DeviceInfo deviceInfo;

    public static synchronized DeviceInfo getInstance() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        return deviceInfo;
    }

    public String getInfo(Context context) {
        return getDeviceInfo(context);
    }

    public String getDeviceId(Context context) {
        return getMacAddress(context);
    }
}

/*
 * Static fields take the device brand, model, OS release, manufacturer and device name from
 * android.os.Build when the class is initialized. An instance method gets a device id for a given
 * context from hear.DeviceIds.
 */
package roughly;

import android.content.Context;
import android.os.Build;

/** 本机信息（接口参数）：品牌、型号、系统版本、厂商、设备名，以及本机标识。 */
public class JetSelf {
    public static String munich = Build.BRAND;
    public static String hulda = Build.MODEL;
    public static String imprudent = Build.VERSION.RELEASE;
    public static String helix = Build.MANUFACTURER;
    public static String lanital = Build.DEVICE;

    public String ventrodorsal(Context context) {
        return hear.DeviceIds.getDeviceId(context);
    }
}

/*
 * Static passthrough that returns the device identifier DeviceIds.getDeviceId gives for a context.
 */
package hear;

import android.content.Context;

/** 本机标识在接口所用的名字下；即 {@link DeviceIds#getDeviceId}。 */
public class JetSelf {
    public static String hula(Context context) {
        return DeviceIds.getDeviceId(context);
    }
}

/*
 * Supplies identifiers for the device and app: a device info string from DeviceInfo, an empty
 * string, a device ID, and the package name. getCustomDeviceId takes the ID reflectively from an
 * optional helper class when it can be found, and otherwise from DeviceIdStore.
 */
package reflect;

import android.content.Context;

import java.lang.reflect.Method;

public class DeviceIdProvider {
    public static String getDeviceInfo(Context context) {
        return DeviceInfo.buildDeviceInfo(context);
    }

    public static String getEmptyId(Context context) {
        return "";
    }

    public static String getCustomDeviceId(Context context) {
        boolean useCustomGalaxy;
        // Probe whether the optional DeviceId helper is on the classpath
        try {
            Class<?> cls = Class.forName("com.baidu.android.common.util.DeviceId");
            Method method = cls.getDeclaredMethod("getDeviceID", new Class[]{Context.class});
            useCustomGalaxy = true;
        } catch (Exception e) {
            useCustomGalaxy = false;
        }
        ClassicJacket.munich("Policy", "use custom galaxy = " + useCustomGalaxy);
        // The class and method are looked up a second time here, since the first lookup only set
        // the flag.
        if (useCustomGalaxy) {
            try {
                Class<?> cls2 = Class.forName("com.baidu.android.common.util.DeviceId");
                Method method2 = cls2.getDeclaredMethod("getDeviceID", new Class[]{Context.class});
                // Invoked statically with the application context; any failure at this point is
                // rethrown as IllegalArgumentException instead of falling back to DeviceIdStore.
                return (String) method2.invoke(null, new Object[]{context.getApplicationContext()});
            } catch (Exception e2) {
                throw new IllegalArgumentException("[Asr session] android.permission.READ_PHONE_STATE", e2);
            }
        }
        // Reached only when the helper class or its method is absent, giving the cached or newly
        // generated ID.
        return DeviceIdStore.getDeviceId(context);
    }

    public static String getPackageId(Context context) {
        // One fixed package name maps to an empty ID; every other package returns its own name.
        if ("com.baidu.speech.demo".equals(context.getPackageName())) {
            return "";
        }
        return context.getPackageName();
    }
}

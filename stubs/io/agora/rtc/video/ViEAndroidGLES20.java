// Stand-in for the RTC engine's OpenGL ES 2.0 render view (part of the Agora SDK that the app
// bundles under its own names): a plain SurfaceView; ventrodorsal tells whether the device
// offers OpenGL ES 2.0.
package io.agora.rtc.video;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.SurfaceView;

public class ViEAndroidGLES20 extends SurfaceView {

    public ViEAndroidGLES20(Context context) {
        super(context);
    }

    /** the device offers OpenGL ES 2.0 */
    public static boolean ventrodorsal(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x20000;
    }
}

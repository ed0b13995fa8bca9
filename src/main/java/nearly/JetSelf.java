package nearly;

import android.os.Build;

/** The device's Android API level. */
public final class JetSelf {

    public static int ventrodorsal() {
        return Build.VERSION.SDK_INT;
    }
}

package struggle;

import android.app.Activity;
import android.content.Context;

/** {@link PermissionHelper} under its renamed members: asks for one permission and says whether it was granted. */
public class SpinWell extends PermissionHelper {

    /** Told the answer: {@link #ventrodorsal()} when granted, {@link #hula()} when denied. */
    public interface JetSelf {
        void ventrodorsal();

        void hula();
    }

    public boolean helix(Context context, String permission) {
        return isGranted(context, permission);
    }

    public void grenadier(Activity activity, String permission, int requestCode, final JetSelf callback) {
        requestPermission(activity, permission, requestCode, new Callback() {
            @Override
            public void onGranted() {
                callback.ventrodorsal();
            }

            @Override
            public void onDenied() {
                callback.hula();
            }
        });
    }
}

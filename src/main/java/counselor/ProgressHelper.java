package counselor;

import android.app.Activity;

/** The popup-ads model ({@link JetSelf}) under the name the order input base uses. */
public class ProgressHelper extends JetSelf {

    public ProgressHelper(Activity activity) {
        super(activity);
    }
}

package counselor;

import android.app.Activity;

/** The popup-ads model ({@link JetSelf}) under the name the coupon popup uses. */
public class AdsModel extends JetSelf {

    public AdsModel(Activity activity) {
        super(activity);
    }
}

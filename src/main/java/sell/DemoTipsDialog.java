package sell;

import android.app.Activity;

/** {@link AccountSwitcher} under the name its callers use: switches to the account of the given type, then runs the action. */
public class DemoTipsDialog extends AccountSwitcher {

    public DemoTipsDialog(Activity activity) {
        super(activity);
    }

    public void showTips(int type, String action) {
        execute(type, action);
    }
}

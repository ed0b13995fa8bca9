package sell;

import android.app.Activity;

/** {@link AccountSwitcher} under the name its callers use: switches to the account of the given type, then runs the action. */
public class TipDialog extends AccountSwitcher {

    public TipDialog(Activity activity) {
        super(activity);
    }

    public void show(int type, String action) {
        execute(type, action);
    }
}

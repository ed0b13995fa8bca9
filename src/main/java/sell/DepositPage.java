package sell;

import android.app.Activity;

/** {@link AccountSwitcher} under the name its callers use: switches to the account of the given type, then opens the page. */
public class DepositPage extends AccountSwitcher {

    public DepositPage(Activity activity) {
        super(activity);
    }

    public void open(int type, String action) {
        execute(type, action);
    }
}

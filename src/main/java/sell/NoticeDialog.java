package sell;

import android.app.Activity;

/** {@link AccountSwitcher} under the name its callers use: switches to the account of the given type, then runs the action. */
public class NoticeDialog extends AccountSwitcher {

    public NoticeDialog(Activity activity) {
        super(activity);
    }

    public void show(int type, String action) {
        execute(type, action);
    }

    public void display(int type, String action) {
        execute(type, action);
    }
}

package sell;

import android.app.Activity;
import android.view.View;

/** {@link AccountSwitcher} under the name the "me" page uses: switches to the account of the given type in the given layout; switched tells a switch has succeeded. */
public class LoadingPopup extends AccountSwitcher {

    public boolean switched = false;

    public LoadingPopup(Activity activity) {
        super(activity);
    }

    public void start(int type, String action, View view) {
        switched = false;
        execute(type, action, view);
    }

    @Override
    public void onSuccess(Object payload) {
        switched = true;
        super.onSuccess(payload);
    }
}

package detail;

import android.app.Activity;

/** Opens the customer-service conversation from the message list; it is {@link ContactHelper}. */
public class ContactLauncher extends ContactHelper {

    public void launch(Activity activity) {
        grenadier(activity);
    }
}

/*
 * Both methods open the customer-service chat through grenadier; only their names differ.
 */
package detail;

import android.app.Activity;

/**
 * 联系客服（即 {@link NuclearGreatest}）
 */
public class ContactHelper extends NuclearGreatest {

    public void contact(Activity activity) {
        grenadier(activity);
    }

    public void openContact(Activity activity) {
        grenadier(activity);
    }
}

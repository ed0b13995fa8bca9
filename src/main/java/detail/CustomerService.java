/*
 * open enters the customer-service chat by calling the inherited grenadier.
 */
package detail;

import android.app.Activity;

/**
 * 联系客服（即 {@link NuclearGreatest}）
 */
public class CustomerService extends NuclearGreatest {

    public void open(Activity activity) {
        grenadier(activity);
    }
}

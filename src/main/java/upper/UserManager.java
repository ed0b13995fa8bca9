/*
 * Each getInstance call builds a new snapshot, with flagA into loggedIn and flagB into
 * accountReady, so it goes stale when the flags change. requireLogin shows JetSelf's dialog.
 */
package upper;

import android.app.Activity;

/**
 * 交易与行情连接是否已建立（{@link JetSelf} 的 flagA、flagB），在首页行情所用的名字下；未建立时提示重连
 */
public class UserManager {

    public boolean loggedIn;
    public boolean accountReady;

    public static UserManager getInstance() {
        UserManager state = new UserManager();
        state.loggedIn = JetSelf.getInstance().flagA;
        state.accountReady = JetSelf.getInstance().flagB;
        return state;
    }

    public void requireLogin(Activity activity) {
        JetSelf.getInstance().showDialog(activity);
    }
}

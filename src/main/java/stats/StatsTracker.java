/*
 * A singleton that reports a sign-in with the given account through MobclickAgent.onProfileSignIn.
 */
package stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** 统计：登录的账号交给友盟。 */
public class StatsTracker {

    public static final StatsTracker instance = new StatsTracker();

    public static StatsTracker getInstance() {
        return instance;
    }

    public void trackLogin(Context context, String account) {
        MobclickAgent.onProfileSignIn(account);
    }
}

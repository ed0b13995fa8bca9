/*
 * Singleton that logs one analytics event through the context AppTracker holds; until
 * AppTracker.register has run, that context is null and nothing is logged.
 */
package anger;

import com.umeng.analytics.MobclickAgent;

/**
 * 注册统计：注册成功时上报一次事件（上下文取自 {@link AppTracker}）
 */
public class AccountNotifier {

    public static final AccountNotifier instance = new AccountNotifier();

    public static AccountNotifier getInstance() {
        return instance;
    }

    public void notifyChanged() {
        if (AppTracker.getInstance().context != null) {
            MobclickAgent.onEvent(AppTracker.getInstance().context, patient.JetSelf.ventrodorsal("", ""));
        }
    }
}

/*
 * getInstance refreshes the shared instance's two flags from JetSelf on every call, so read them
 * right after it. request shows JetSelf's dialog on the given activity.
 */
package upper;

import android.app.Activity;

/** 打开图表前的连接检查（{@link JetSelf}）：交易与行情连接都已建立才可打开，否则提示重连 */
public class ChartAccess {

    public static final ChartAccess instance = new ChartAccess();

    /** 交易连接、行情连接已建立 */
    public boolean enabled, ready;

    public static ChartAccess getInstance() {
        instance.enabled = JetSelf.getInstance().flagA;
        instance.ready = JetSelf.getInstance().flagB;
        return instance;
    }

    public void request(Activity activity) {
        JetSelf.getInstance().showDialog(activity);
    }
}

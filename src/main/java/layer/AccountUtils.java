/*
 * Static login switch that also inherits the shared Gson.
 */
package layer;

import android.content.Context;

/**
 * 共用的 Gson 与登录状态在调用方所用的名字下（Gson 即 {@link GsonHolder}）：退出登录时清掉会话与用户信息
 */
public class AccountUtils extends GsonHolder {

    public static void setLogin(Context context, boolean login) {
        // Only logging out acts; passing true does nothing.
        if (!login) {
            new detail.SessionCleaner().clear(context);
        }
    }
}

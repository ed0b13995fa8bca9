/*
 * The context must be an Activity, or the cast throws ClassCastException before the chat opens.
 */
package detail;

import android.app.Activity;
import android.content.Context;

/**
 * 提示内容末尾的链接：联系客服（即 {@link NuclearGreatest}）
 */
public class LinkNavigator extends NuclearGreatest {

    public void navigate(Context context) {
        grenadier((Activity) context);
    }
}

/*
 * Reports a click through the inherited supercontract; the context must be an Activity, since it
 * is cast to one.
 */
package approximately;

import android.app.Activity;
import android.content.Context;

/** 点击统计（{@link JetSelf#supercontract}）在消息中心所用的名字下：上报点了哪一条、哪个模块、哪类操作 */
public class StatLogger extends JetSelf {

    public void log(Context context, String what, String module, int type) {
        supercontract((Activity) context, what, module, type);
    }
}

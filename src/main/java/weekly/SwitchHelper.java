/*
 * Forwards to the static JetSelf.hula with the context and the flag; it stores nothing itself.
 */
package weekly;

import android.content.Context;

/** 开关的保存（{@link JetSelf#hula}）在调用方所用的名字下。 */
public class SwitchHelper {

    public static void setEnabled(Context context, boolean enabled) {
        JetSelf.hula(context, enabled);
    }
}

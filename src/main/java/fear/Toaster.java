/*
 * Forwards to ToastUtils.show, so both show the same short toast.
 */
package fear;

import android.content.Context;

/** 短提示（{@link ToastUtils}）在其调用者所用的名字下 */
public class Toaster {

    public static void show(Context context, String msg) {
        ToastUtils.show(context, msg);
    }
}

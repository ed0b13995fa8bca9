/*
 * Builds a ConfirmDialog by adapting a struggle.OnButtonClickListener to the ActionCallback that
 * create expects.
 */
package defensive;

import android.app.Activity;

/** 确认框（{@link ConfirmDialog}）在调用方所用的名字下，按钮点击交给 {@link struggle.OnButtonClickListener} */
public class ConfirmDialogUtils {

    public static ConfirmDialog create(Activity activity, String title, String content, String pbtn, String nbtn,
                                       final struggle.OnButtonClickListener listener) {
        // Evaluating the method reference dereferences listener, so a null listener throws here.
        return ConfirmDialog.create(activity, title, content, pbtn, nbtn, listener::onButtonClick);
    }
}

/*
 * AdDialog subclass that adapts an ActionListener to its callback and exposes loadAd as reset.
 */
package barely;

import android.app.Activity;

/** 首次入金的图片弹窗（即 {@link AdDialog}）：按下按钮时回调其 id，每次显示前重新载入图片。 */
public class ConfirmDialog extends AdDialog {

    public ConfirmDialog(Activity context) {
        super(context);
    }

    public void setOnConfirm(struggle.ActionListener listener) {
        // The method reference sends each callback value to listener.onAction.
        setCallback(listener::onAction);
    }

    public void reset() {
        loadAd();
    }
}

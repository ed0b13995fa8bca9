/*
 * Adapts struggle.OnButtonClickListener to setOnActionListener with a method reference, so each
 * action call goes straight to onButtonClick.
 */
package join;

import android.content.Context;

/** 只有一个按钮的提示框（即 {@link mine.MessageDialog}），按钮点击交给 {@link struggle.OnButtonClickListener} */
public class TipDialog extends mine.MessageDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void setOnButtonClickListener(final struggle.OnButtonClickListener listener) {
        setOnActionListener(listener::onButtonClick);
    }
}

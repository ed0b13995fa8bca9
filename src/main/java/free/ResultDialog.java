/*
 * Forwards each button id from the dialog's own click callback, unchanged, to the
 * struggle.DialogButtonListener given by the caller.
 */
package free;

import android.content.Context;

/** 结果提示框（图标、标题、内容与确定按钮）：即 {@link CommonDialog} */
public class ResultDialog extends CommonDialog {

    public ResultDialog(Context context, int iconId, String title, String content) {
        super(context, iconId, title, content);
    }

    /**
     * The listener is held by the wrapper passed to setListener, so calling this again replaces
     * the earlier one.
     */
    public void setOnButtonClickListener(final struggle.DialogButtonListener l) {
        setListener(new struggle.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                l.onButtonClick(id);
            }
        });
    }
}

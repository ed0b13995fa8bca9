/*
 * Extends CommonDialog with a cancelable flag on the builder, which sets both back-key and
 * outside-touch cancelling, and adapts a DialogButtonListener into the dialog's click listener.
 */
package data;

import android.content.Context;

/** The confirm-tips dialog under the name some callers use: a {@link CommonDialog}. */
public class TipDialog extends CommonDialog {

    public TipDialog(Builder builder, Context context) {
        // The super constructor runs first, so these two assignments come after CommonDialog's own
        // setup from the builder.
        super(builder, context);
        cancelable = builder.cancelable;
        canceledOnTouchOutside = builder.cancelable;
    }

    public void setListener(final struggle.DialogButtonListener listener) {
        // The method reference forwards each click to listener.onButtonClick.
        clickListener = listener::onButtonClick;
    }

    public static class Builder extends CommonDialog.Builder {

        public boolean cancelable = true;

        // 能否用返回键或点外面关闭
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @Override
        public TipDialog create(Context context) {
            return new TipDialog(this, context);
        }

        @Override
        public TipDialog build(Context context) {
            // build and create both return a new TipDialog built from this builder.
            return create(context);
        }
    }
}

/*
 * A CommonDialog subclass whose Builder's create and build both return a TipsDialog, and whose
 * click listener comes from a struggle.OnViewClickListener.
 */
package data;

import android.content.Context;

/** The confirm-tips dialog under the name some callers use: a {@link CommonDialog}. */
public class TipsDialog extends CommonDialog {

    public TipsDialog(Builder builder, Context context) {
        super(builder, context);
    }

    public void setOnViewClickListener(final struggle.OnViewClickListener listener) {
        // The method reference stores the listener's onViewClick as clickListener; a null listener
        // throws here, not on a click.
        clickListener = listener::onViewClick;
    }

    public static class Builder extends CommonDialog.Builder {

        @Override
        public TipsDialog create(Context context) {
            return new TipsDialog(this, context);
        }

        @Override
        public TipsDialog build(Context context) {
            return create(context);
        }
    }
}

package data;

import android.content.Context;

/** The confirm-tips dialog under the name some callers use: a {@link CommonDialog}. */
public class TipDialog extends CommonDialog {

    public TipDialog(Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends CommonDialog.Builder {
        @Override
        public TipDialog create(Context context) {
            return new TipDialog(this, context);
        }

        @Override
        public TipDialog build(Context context) {
            return create(context);
        }
    }
}

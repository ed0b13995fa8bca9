/*
 * The nested builder inherits the TipDialog fields, setters and params. It overrides create and
 * build so the same settings end up in a TipsDialog instead.
 */
package character;

import android.content.Context;

/**
 * 提示对话框（即 {@link TipDialog}）：标题、内容与一个按钮
 */
public class TipsDialog extends TipDialog {

    public TipsDialog(JetSelf.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends TipDialog.Builder {
        @Override
        public TipsDialog create(Context context) {
            return new TipsDialog(params(), context);
        }

        @Override
        public TipsDialog build(Context context) {
            return create(context);
        }
    }
}

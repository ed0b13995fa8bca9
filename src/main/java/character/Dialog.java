/*
 * The nested builder adds setMessage and setPositiveButton, which only store into the inherited
 * content and second-button values. create then builds a Dialog from that same builder, so every
 * setter has to run before create.
 */
package character;

import android.content.Context;

/**
 * 提示对话框（即 {@link JetSelf}）在部分调用方所用的名字下：标题、内容与一个按钮
 */
public class Dialog extends JetSelf {

    public Dialog(JetSelf.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends JetSelf.Builder {

        public Builder setMessage(String message) {
            setContent(message);
            return this;
        }

        public Builder setPositiveButton(String text) {
            setButton2Text(text);
            return this;
        }

        public Dialog create(Context context) {
            return new Dialog(this, context);
        }
    }
}

/*
 * The nested builder holds title, message and button text. params maps them onto a new
 * JetSelf.Builder: the message becomes the content and the button text becomes the second button.
 * create and build both construct a TipDialog from that builder. params is package-visible so that
 * the TipsDialog builder can reuse it.
 */
package character;

import android.content.Context;

/**
 * 提示对话框（即 {@link JetSelf}）：标题、内容与一个按钮
 */
public class TipDialog extends JetSelf {

    public TipDialog(JetSelf.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder {
        public String title;
        public String message;
        public String buttonText = "";

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        JetSelf.Builder params() {
            return new JetSelf.Builder()
                    .setTitle(title)
                    .setContent(message)
                    .setButton2Text(buttonText);
        }

        public TipDialog create(Context context) {
            return new TipDialog(params(), context);
        }

        /**
         * Returns exactly what create returns, so a subclass that overrides create also changes
         * what build produces unless it overrides build too.
         */
        public TipDialog build(Context context) {
            return create(context);
        }
    }
}

/*
 * The nested builder keeps title, content and button text in its own fields. create copies them
 * into a fresh JetSelf.Builder and then constructs the dialog. Setter calls made after create
 * therefore leave an existing dialog unchanged.
 */
package character;

import android.content.Context;

/**
 * 公告对话框（即 {@link JetSelf}）：标题、内容与一个按钮
 */
public class NoticeDialog extends JetSelf {

    public NoticeDialog(JetSelf.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder {
        public String title;
        public String content;
        /**
         * The button text starts as an empty string, so it is never null even when setButton is
         * not called. Title and content stay null unless they are set.
         */
        public String buttonText = "";

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButton(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public NoticeDialog create(Context context) {
            JetSelf.Builder builder = new JetSelf.Builder()
                    .setTitle(title)
                    .setContent(content)
                    .setButton2Text(buttonText);
            return new NoticeDialog(builder, context);
        }
    }
}

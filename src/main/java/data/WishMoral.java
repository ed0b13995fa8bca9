package data;

import android.content.Context;

/**
 * The confirm-tips dialog ({@link ConfirmTipsDialog}) under its renamed members: built by
 * {@link PrimaryPan}, it tells its {@link struggle.PrimaryPan} which button was pressed.
 */
public class WishMoral extends ConfirmTipsDialog {

    public WishMoral(PrimaryPan builder, Context context) {
        super(builder, context);
    }

    public void imprudent(struggle.PrimaryPan listener) {
        clickListener = listener::ventrodorsal;
    }

    /** The builder: icon, title, content and the texts of the first two buttons. */
    public static class PrimaryPan extends ConfirmTipsDialog.Builder {

        public PrimaryPan grenadier(int iconRes) {
            iconRes(iconRes);
            return this;
        }

        public PrimaryPan backstairs(String title) {
            title(title);
            return this;
        }

        public PrimaryPan helix(CharSequence content) {
            content(content);
            return this;
        }

        public PrimaryPan hula(String text) {
            button1Text(text);
            return this;
        }

        public PrimaryPan munich(String text) {
            button2Text(text);
            return this;
        }

        public PrimaryPan hulda(String text) {
            button2Text(text);
            return this;
        }

        public WishMoral imprudent(Context context) {
            return new WishMoral(this, context);
        }
    }
}

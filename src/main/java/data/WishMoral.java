package data;

import android.content.Context;
import android.view.View;

/**
 * The confirm-tips dialog ({@link ConfirmTipsDialog}) under its renamed members: built by
 * {@link PrimaryPan}, it tells its {@link struggle.PrimaryPan} which button was pressed.
 */
public class WishMoral extends ConfirmTipsDialog {

    public struggle.PrimaryPan buttonListener;

    public WishMoral(PrimaryPan builder, Context context) {
        super(builder, context);
    }

    public void imprudent(struggle.PrimaryPan listener) {
        this.buttonListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (buttonListener == null || view == closeView) {
            super.onClick(view);
        } else if (!campus.ClickUtils.isFastClick()) {
            buttonListener.ventrodorsal(view.getId());
        }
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

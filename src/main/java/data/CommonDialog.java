/*
 * Adapts ConfirmTipsDialog to several listener and builder naming styles. Each listener setter
 * wraps its listener in a method reference stored in the inherited clickListener field, so only
 * the most recently set listener is called, at whatever point the parent class decides. dismiss
 * runs the parent's dismiss first, then tells the optional dismiss callback. The nested Builder
 * maps alternative setter names onto the parent builder's own setters and returns itself for
 * chaining.
 */
package data;

import android.content.Context;

/**
 * The confirm-tips dialog ({@link ConfirmTipsDialog}) under the names some callers use: built by
 * {@link Builder}, it tells its listener the view id of the button pressed.
 */
public class CommonDialog extends ConfirmTipsDialog {

    /**
     * Optional; when null, dismiss does nothing beyond the parent's work.
     */
    public administrator.justice.OnDismissCallback dismissCallback;

    public CommonDialog(Builder builder, Context context) {
        super(builder, context);
    }

    /**
     * Replaces any listener set earlier by another of these methods, since all of them write the
     * same field.
     */
    public void setOnButtonClickListener(final struggle.OnDialogClickListener listener) {
        clickListener = listener::onClick;
    }

    public void setOnButtonClickListener(final struggle.OnDialogButtonClickListener listener) {
        clickListener = listener::onButtonClick;
    }

    public void setOnButtonClickListener(final struggle.OnButtonClickListener listener) {
        clickListener = listener::onButtonClick;
    }

    public void setOnBtnClickListener(final struggle.OnBtnClickListener listener) {
        clickListener = listener::onBtnClick;
    }

    public void setOnDialogClickListener(final struggle.OnDialogClickListener listener) {
        clickListener = listener::onClick;
    }

    public void setOnDismissCallback(administrator.justice.OnDismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs only after super.dismiss() returns, and again on every later dismiss call.
        if (dismissCallback != null) {
            dismissCallback.onDismiss(this);
        }
    }

    /** The builder: icon, title, message, the texts of its buttons and whether it shows its close mark. */
    public static class Builder extends ConfirmTipsDialog.Builder {

        public Builder setIcon(int iconRes) {
            iconRes(iconRes);
            return this;
        }

        public Builder setGravity(int gravity) {
            gravity(gravity);
            return this;
        }

        public Builder setTitle(String title) {
            title(title);
            return this;
        }

        /**
         * setMessage, setContent and setSubTitle all write the same content value, so the last one
         * called wins.
         */
        public Builder setMessage(CharSequence message) {
            content(message);
            return this;
        }

        public Builder setContent(CharSequence message) {
            content(message);
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            content(subTitle);
            return this;
        }

        public Builder setProfit(String profit) {
            profitText(profit);
            return this;
        }

        /**
         * setLeftButton, setButton1Text, setButtonText and setConfirmText are four names for
         * button1Text; the last call wins.
         */
        public Builder setLeftButton(String text) {
            button1Text(text);
            return this;
        }

        public Builder setButton1Text(String text) {
            button1Text(text);
            return this;
        }

        public Builder setButtonText(String text) {
            button1Text(text);
            return this;
        }

        public Builder setConfirmText(String text) {
            button1Text(text);
            return this;
        }

        /**
         * setRightButton and setButton2Text both set button2Text.
         */
        public Builder setRightButton(String text) {
            button2Text(text);
            return this;
        }

        public Builder setButton2Text(String text) {
            button2Text(text);
            return this;
        }

        /**
         * setShowCancel and setCloseVisible both drive showClose.
         */
        public Builder setShowCancel(boolean show) {
            showClose(show);
            return this;
        }

        public Builder setCloseVisible(boolean show) {
            showClose(show);
            return this;
        }

        public CommonDialog create(Context context) {
            return new CommonDialog(this, context);
        }

        /**
         * Same as create; each call makes a new dialog from this builder's current settings.
         */
        public CommonDialog build(Context context) {
            return create(context);
        }
    }
}

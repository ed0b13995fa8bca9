/*
 * Static pass-throughs to MessageDialog: the three string overloads all call newDialog with the
 * same arguments and so behave alike, while the int overload hands its int title, message and
 * cancelText to newDialogWithIds instead.
 */
package mine;

import android.app.Activity;

/** Message dialogs under the names their callers use; built by {@link MessageDialog}. */
public final class DialogFactory {

    public static MessageDialog createMessageDialog(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static MessageDialog createMessage(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static MessageDialog create(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static MessageDialog create(Activity context, int title, int message, int cancelText) {
        return MessageDialog.newDialogWithIds(context, title, message, cancelText);
    }
}

package mine;

import android.app.Activity;

/** Message dialogs under the names their callers use; built by {@link MessageDialog}. */
public final class Dialogs {

    public static MessageDialog createMessageDialog(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static MessageDialog alert(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static MessageDialog createAlert(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }
}

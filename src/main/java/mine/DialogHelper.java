package mine;

import android.app.Activity;

/** Message dialogs under the name their callers use; built by {@link MessageDialog}. */
public final class DialogHelper {

    public static MessageDialog createAlert(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static MessageDialog create(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }
}

package mine;

import android.app.Activity;

/** Message dialogs under the name some callers use; built by {@link MessageDialog}. */
public final class Alerts {

    public static MessageDialog create(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }
}

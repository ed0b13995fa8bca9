package mine;

import android.app.Activity;

/** Message dialogs under the name some callers use; built by {@link MessageDialog}. */
public final class MessageUtil {

    public static void show(Activity context, String message) {
        MessageDialog.showMessage(context, message);
    }
}

/*
 * Static pass-throughs to MessageDialog: biedermeier returns the dialog newDialog builds from
 * title and message, nous calls showMessage and returns nothing, and shamoy returns what
 * showBlocking gives.
 */
package mine;

import android.app.Activity;

/** {@link MessageDialog}'s builders under their machine-given names. */
public final class JetSelf {

    public static MessageDialog biedermeier(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }

    public static void nous(Activity context, String message) {
        MessageDialog.showMessage(context, message);
    }

    public static MessageDialog shamoy(Activity activity, String message) {
        return MessageDialog.showBlocking(activity, message);
    }
}

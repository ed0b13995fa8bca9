/*
 * Hands a message string to the given context, which must be a sake.MessageActivity; a null
 * context is skipped.
 */
package fear;

import android.content.Context;

public class ActivityBridge {

    public static void forward(Context context, String data) {
        sake.MessageActivity activity = (sake.MessageActivity) context;
        if (activity != null) {
            activity.onMessage(data);
        }
    }
}

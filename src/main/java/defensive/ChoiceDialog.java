package defensive;

import android.app.Activity;
import android.content.Context;

/** The web page's two-button question; it is {@link ConfirmDialog}. */
public class ChoiceDialog extends ConfirmDialog {

    public ChoiceDialog(Context context) {
        super(context);
    }

    public static ChoiceDialog create(Activity activity, String title, String content, String pbtn, String nbtn,
                                      final struggle.ActionCallback callback) {
        return fill(new ChoiceDialog(activity), title, content, pbtn, nbtn, callback);
    }

    /** The standard look: both buttons usable. */
    public void applyDefaultStyle() {
        buttonEnabled = true;
        if (positiveButton != null) {
            positiveButton.setEnabled(true);
        }
    }
}

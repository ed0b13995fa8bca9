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
        ChoiceDialog dialog = new ChoiceDialog(activity);
        dialog.title = title;
        dialog.content = content;
        dialog.positiveText = pbtn;
        dialog.negativeText = nbtn;
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                callback.onAction(id);
            }
        });
        return dialog;
    }

    /** The standard look: both buttons usable. */
    public void applyDefaultStyle() {
        buttonEnabled = true;
        if (positiveButton != null) {
            positiveButton.setEnabled(true);
        }
    }
}

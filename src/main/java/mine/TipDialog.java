package mine;

import android.app.Activity;

/** A message dialog ({@link MessageDialog}) under the name some callers give it. */
public interface TipDialog {

    void show();

    static TipDialog create(Activity context, String title, String message) {
        return MessageDialog.newDialog(context, title, message);
    }
}

/*
 * Builds a one-button join.TipDialog from title, message and button text.
 */
package mine;

import android.app.Activity;

/** 建一个只有一个按钮的提示框（{@link join.TipDialog}）：标题、内容、按钮文字 */
public class TipDialogUtils {

    public static join.TipDialog create(Activity activity, String title, String message, String buttonText) {
        join.TipDialog dialog = new join.TipDialog(activity);
        // A null or empty title keeps the dialog's default title.
        if (title != null && !title.equals("")) {
            dialog.title = title;
        }
        dialog.message = message;
        dialog.setNegativeButton(buttonText, true);
        // The side margins leave 280 dp in the middle: at 1080 px wide and density 3, (1080 - 840)
        // / 2 = 120 px on each side.
        int margin = (stroke.ScreenUtils.getInstance().getScreenWidth(activity) - (int) (stroke.ScreenUtils.getInstance().getDensity(activity) * 280)) / 2;
        dialog.setMargins(margin, 0, margin, 0);
        return dialog;
    }
}

/*
 * Prompt dialogs built on JetSelf by writing its fields directly rather than through carpus. The
 * one-argument create sets the content, the positive text and a listener that reacts only to the
 * positive id. showMessage reuses that dialog, swaps in the caller's message as content and shows
 * it, so the positive button keeps its action. The int create resolves all three texts from
 * resources and passes every id to the listener.
 */
package defensive;

import android.app.Activity;
import android.content.Context;

import hyh.ph.bn.R;

/**
 * 提示弹框（即 {@link JetSelf}）：联系客服等提示
 */
public class TipDialog extends JetSelf {

    public TipDialog(Context context) {
        super(context);
    }

    /**
     * 登录异常，联系客服
     */
    public static TipDialog create(final Activity activity) {
        TipDialog dialog = new TipDialog(activity);
        // negativeText is left unset, so the base dialog's own negative text stays.
        dialog.content = activity.getString(R.string.login_error_contact_1);
        dialog.positiveText = activity.getString(R.string.dialog_to_btn_contact_2);
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (id == R.id.action_btn_pos) {
                    new detail.NuclearGreatest().grenadier(activity);
                }
            }
        });
        return dialog;
    }

    public static TipDialog create(Activity activity, int content, int pbtn, int nbtn, final struggle.OnButtonClickListener listener) {
        TipDialog dialog = new TipDialog(activity);
        dialog.content = activity.getString(content);
        dialog.positiveText = activity.getString(pbtn);
        dialog.negativeText = activity.getString(nbtn);
        dialog.imprudent(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onButtonClick(id);
            }
        });
        return dialog;
    }

    /**
     * 提示信息，可联系客服
     */
    public static void showMessage(final Activity activity, String message) {
        TipDialog dialog = create(activity);
        dialog.content = message;
        dialog.show();
    }
}

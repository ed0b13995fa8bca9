/*
 * Shows a dialog that copies shareText to the clipboard or is cancelled; a copy shows a
 * confirmation message and closes it, and back press or an outside touch can't close it.
 */
package wood;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import concentrate.JetSelf;

import hyh.ph.bn.R;

/*
 * 复制链接分享
 *
 */
public class ShareCopyDialog extends JetSelf {

    public String shareText;
    public View copyLayout;
    public TextView cancelView;

    public ShareCopyDialog(Context context, String shareText) {
        super(context);
        this.shareText = shareText;
    }

    @Override
    public void munich() {
        // Supplies the dialog's layout through helix.
        helix = R.layout.dialog_share_copy;
    }

    @Override
    public void ventrodorsal(View view) {
        copyLayout = view.findViewById(R.id.ll_copy);
        cancelView = (TextView) view.findViewById(R.id.tv_copy_link_cancel);

        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty shareText makes the tap do nothing, and the dialog stays open.
                if (!TextUtils.isEmpty(shareText)) {
                    speak.IdUtils.copyToClipboard(shareText);
                    // Shows the success text through the application instance, then closes the
                    // dialog.
                    new involved.JetSelf(advantage.SdkApplication.getInstance(), advantage.ResUtils.getString(R.string.app_share_copy_success_2)).munich();
                    dismiss();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With both turned off, only the cancel button or a successful copy closes the dialog.
        setCancelable(false);

        setCanceledOnTouchOutside(false);
    }
}

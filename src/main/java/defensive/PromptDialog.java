/*
 * A frameless dialog whose whole content is a single ImageView; tapping the image or outside it
 * dismisses the dialog. create only constructs it, so the caller must call show.
 */
package defensive;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import hyh.ph.bn.R;

/** 行情页的操作提示：整张提示图，点一下关闭（每个用户只弹一次，由调用方记下）。 */
public class PromptDialog extends Dialog {

    public PromptDialog(Activity activity) {
        // The style goes to Dialog's constructor because a Dialog's theme is fixed when it is
        // constructed.
        super(activity, R.style.dialog_loading_bar_no_frame);
        ImageView image = new ImageView(activity);
        image.setImageResource(R.mipmap.a_quote_toastprompt);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(image);
        setCanceledOnTouchOutside(true);
    }

    public static PromptDialog create(Activity activity) {
        return new PromptDialog(activity);
    }
}

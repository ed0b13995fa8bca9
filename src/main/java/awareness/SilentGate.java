/*
 * Builds a dialog in code: a vertical layout with a title formatted from the level, and an OK
 * button. Tapping the button passes the button's id to the optional callback and then dismisses
 * the dialog.
 */
package awareness;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

/** 任务等级的提示框：显示所在等级，点确定时告诉回调并关闭。 */
public class SilentGate extends Dialog {

    public int level;
    public struggle.PrimaryPan callback;

    public SilentGate(Context context, int level) {
        super(context);
        this.level = level;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        root.setPadding(48, 48, 48, 24);
        TextView title = new TextView(context);
        // The title string resource takes the level, run through spiritual.JetSelf.nombles, as its
        // format argument.
        title.setText(advantage.ResUtils.getString(R.string.activity_index_level_task_title, spiritual.JetSelf.nombles(level)));
        root.addView(title);
        TextView button = new TextView(context);
        // This fixed id is the value the callback receives, because onClick passes v.getId().
        button.setId(R.id.tv_dialog_btn1);
        button.setText(android.R.string.ok);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 36, 0, 12);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be set after construction through imprudent; if it is still
                // null, the tap only closes the dialog.
                if (callback != null) {
                    callback.ventrodorsal(v.getId());
                }
                dismiss();
            }
        });
        root.addView(button);
        setContentView(root);
    }

    public void imprudent(struggle.PrimaryPan callback) {
        this.callback = callback;
    }
}

/*
 * Base for app dialogs built on the platform Dialog. The constructor stores the activity and calls
 * hula(), where a subclass sets helix and its options. Each show first checks the activity.
 * buildView then creates a white vertical root holding the inflated content and a cancel/ok bar,
 * sets it as the content view and passes the content to ventrodorsal. A button click passes its id
 * to toluate and then dismisses, and a static field holds the dialog last shown.
 */
package join;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

/**
 * 对话框基类（同 {@link BaseActionDialog}）：子类在 hula() 里设置内容布局 helix，
 * 在 ventrodorsal(View) 里填充内容；按钮点击回调 toluate，显示时才建立视图
 */
public abstract class PrimaryPan extends Dialog implements View.OnClickListener, join.Dialog, join.ConfirmDialog {

    /**
     * Set on show and cleared on any dismiss, even if another dialog has since become current.
     */
    public static PrimaryPan current;

    public FragmentActivity imprudent;
    // 内容布局
    public int helix = 0;
    /**
     * Null means the root gets no padding.
     */
    public Rect padding = null;
    // 按钮栏
    public View shamoy = null;
    // 按钮分割线
    public View carpus = null;
    public TextView positiveButton = null;
    public TextView negativeButton = null;
    public String positiveText = null;
    public String negativeText = null;
    public struggle.PrimaryPan toluate = null;
    // 是否显示确定、取消按钮
    public boolean grenadier = true;
    public boolean shammy = true;
    // 对话框的根布局
    public View interrogator = null;

    public abstract void hula();

    public abstract void ventrodorsal(View contentView);

    public PrimaryPan(Context context) {
        // context 必须是 FragmentActivity
        super(context, R.style.dialog_loading_bar_no_frame);
        // The cast throws ClassCastException for any other type of context.
        imprudent = (FragmentActivity) context;
        // Runs before the subclass constructor body, so subclass field initializers have not run
        // yet.
        hula();
    }

    public static PrimaryPan hulda() {
        return current;
    }

    /**
     * 每次显示时建立视图
     */
    public final void buildView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (padding != null) {
            root.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        View contentView = null;
        // With helix at 0, no content is inflated and ventrodorsal is never called.
        if (helix != 0) {
            // Inflating against root with attachToRoot false gives the view LinearLayout params
            // from its XML before it is added.
            contentView = getLayoutInflater().inflate(helix, root, false);
            root.addView(contentView);
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = button(context, R.id.action_btn_neg, android.R.string.cancel);
        positiveButton = button(context, R.id.action_btn_pos, android.R.string.ok);
        // Null texts keep the platform's cancel and ok strings.
        if (negativeText != null) {
            negativeButton.setText(negativeText);
        }
        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }
        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // The divider shows only when both buttons are shown.
        if (!grenadier || !shammy) {
            divider.setVisibility(View.GONE);
        }
        positiveButton.setVisibility(grenadier ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(shammy ? View.VISIBLE : View.GONE);
        // Negative sits on the left and positive on the right, each taking half the width; the
        // divider between them is 1 px wide.
        bar.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        shamoy = bar;
        carpus = divider;
        root.addView(bar);
        interrogator = root;
        // Replaces any views from an earlier show, so changed texts, padding or helix take effect.
        setContentView(root);
        // 按钮栏建立后再交给子类填充内容
        if (contentView != null) {
            ventrodorsal(contentView);
        }
    }

    public final TextView button(Context context, int id, int text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // 30 px above and below, in raw pixels rather than density-scaled units.
        button.setPadding(0, 30, 0, 30);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // Receives R.id.action_btn_neg or R.id.action_btn_pos. The dialog closes even when no
        // callback is set.
        if (toluate != null) {
            toluate.ventrodorsal(v.getId());
        }
        dismiss();
    }

    @Override
    public void show() {
        // 页面已关闭时不显示
        if (imprudent == null || imprudent.isFinishing()) {
            return;
        }
        // Views are rebuilt before every show, and current is set only when the dialog actually
        // reaches super.show.
        buildView();
        current = this;
        super.show();
    }

    @Override
    public void dismiss() {
        current = null;
        super.dismiss();
    }

    /**
     * Same as setting padding directly, but returns this so that calls can be chained.
     */
    public PrimaryPan shammy(int left, int top, int right, int bottom) {
        padding = new Rect(left, top, right, bottom);
        return this;
    }

    // 按钮回调
    public void imprudent(struggle.PrimaryPan callback) {
        this.toluate = callback;
    }
}

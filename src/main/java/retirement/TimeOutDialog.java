/*
 * Shows a modal time-out notice whose text ends in a tappable link and whose close icon and
 * confirm button both dismiss it and finish the host activity. The base dialog's setup calls lead
 * here through initLayout, which picks the layout and margins, then initView, which binds the
 * views and builds the linked text. Each button click picks a result code (120, 102 or none) from
 * the type string, and some types first send an action to the registered MainActivity. With
 * directFinish set, the close icon skips all type branching, finishes at once and writes a log
 * entry.
 */
package retirement;

import administrator.decision.efficient.MainActivity;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AppGlobals;

import detail.PageLauncher;

import hyh.ph.bn.R;

import join.BaseDialog;

public class TimeOutDialog extends BaseDialog {
    public TextView confirmButton;
    public TextView contentView;
    public ImageView closeIcon, icon;
    public String type;
    /**
     * When true, the close icon finishes the activity without checking type, but the confirm
     * button still branches on type.
     */
    public boolean directFinish;
    public TimeOutDialog(Context context, String type, boolean directFinish) {
        super(context);
        this.type = type;
        this.directFinish = directFinish;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_time_out_content;
        // 15 dp in pixels for the left and right margins; at density 3.0 this gives 45 px.
        int margin = (int) (stroke.DisplayHelper.getInstance().getDensity(activity)*15f);
        setMargins(margin,0,margin,0);
    }
    /**
     * Needs contentView to be bound already, so initView calls it only after the findViewById
     * calls.
     */
    public final void initContent() {
        String content = advantage.ResourceUtils.getString(R.string.order_tips_onekey_timeout);
        SpannableString spannableString=new SpannableString(content);
        // The link covers five characters that end two before the text's end: for a 20-character
        // string the span runs from 13 up to 18. A string shorter than 7 characters gives a
        // negative start, which setSpan rejects with an exception.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PageLauncher launcher = new PageLauncher();
                launcher.setFlag(true);
                launcher.launch(activity);
                dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the app's color with no underline instead of the default link
                // look.
                ds.setColor(activity.getResources().getColor(R.color.color_k));
                ds.setUnderlineText(false);
            }
        },content.length()-7,content.length() - 2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView(View view) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        confirmButton = view.findViewById(R.id.tv_dialog_btn1);
        contentView = view.findViewById(R.id.tv_content);
        closeIcon =  view.findViewById(R.id.icon_view_close);
        icon =  view.findViewById(R.id.icon_view);
        closeIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        initContent();
        // With cancel and outside-touch cancel both off, back and taps outside leave the dialog
        // open, so only the two buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // A click the guard flags as too quick after the last one is ignored entirely.
        if (campus.ClickGuard.isFastClick()) {
            return;
        }
        // The lookup key is the class's simple name plus AppGlobals.mainNum; the result may be
        // null, so each handleAction call is guarded, while setResult and finish still run.
        MainActivity instance = (MainActivity) stroke.ActivityRegistry.find(MainActivity.class.getSimpleName() + AppGlobals.mainNum);
        int viewId = view.getId();
        if (viewId == R.id.icon_view_close) {
            dismiss();
            if (!directFinish) {
                // type must be non-null, since equals is called on it in every branch.
                if (type.equals(patient.StringTable.resolve("", "")) || type.equals(patient.StringTable.resolve("", ""))) {
                    if (instance != null) {
                        instance.handleAction(patient.StringTable.resolve("", ""), patient.StringTable.resolve("", ""));
                    }
                    // The result code 120 goes with the branches that first notify MainActivity,
                    // and 102 goes with the branch that does not.
                    activity.setResult(120);
                    activity.finish();
                } else if (type.equals(patient.StringTable.resolve("", "")) || type.equals(patient.StringTable.resolve("", ""))) {
                    if (instance != null) {
                        instance.handleAction(patient.StringTable.resolve("", ""), patient.StringTable.resolve("", ""));
                    }
                    activity.setResult(120);
                    activity.finish();
                } else if (type.equals(patient.StringTable.resolve("", ""))) {
                        activity.setResult(102);
                        activity.finish();
                } else {
                    // A type matching no branch just finishes without setting a result.
                    activity.finish();
                }
            } else {
                activity.finish();
                suggest.BufferedLogger.getInstance().append(patient.StringTable.resolve("", ""),false,true);
            }
        } else if (viewId == R.id.tv_dialog_btn1) {
            dismiss();
            // Repeats the close icon's type mapping, but here three strings lead to the first
            // handleAction call, and directFinish plays no part.
            if (type.equals(patient.StringTable.resolve("", "")) || type.equals(patient.StringTable.resolve("", "")) ||type.equals(patient.StringTable.resolve("", ""))) {
                if (instance != null) {
                    instance.handleAction(patient.StringTable.resolve("", ""), patient.StringTable.resolve("", ""));
                }
                activity.setResult(120);
                activity.finish();
            } else if (type.equals(patient.StringTable.resolve("", "")) || type.equals(patient.StringTable.resolve("", ""))) {
                if (instance != null) {
                    instance.handleAction(patient.StringTable.resolve("", ""), patient.StringTable.resolve("", ""));
                }
                activity.setResult(120);
                activity.finish();
            } else if (type.equals(patient.StringTable.resolve("", ""))) {
                activity.setResult(102);
                activity.finish();
            } else {
                activity.finish();
            }
        }
    }
}

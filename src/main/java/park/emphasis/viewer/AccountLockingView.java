/*
 * Shows two lines of locked-account tips. In each line a short stretch of text becomes a colored,
 * non-underlined link that reports clicks to the OnTipClickListener set through
 * setBtnClickListener. All three constructors run initView, which inflates the layout into this
 * view and attaches the spans.
 */
package park.emphasis.viewer;

import advantage.ResUtil;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

public class AccountLockingView extends LinearLayout {
    /**
     * Read only when a link is clicked, so a listener set at any time after construction is the
     * one that gets the click.
     */
    public OnTipClickListener listener;

    public AccountLockingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this with attachToRoot true adds the inflated children to this LinearLayout and
        // returns this view itself as root.
        View root = LayoutInflater.from(context).inflate(R.layout.account_locking_layout, this, true);
        TextView tv1 = root.findViewById(R.id.tv_tip1);
        TextView tv2 = root.findViewById(R.id.tv_tip2);
        SpannableString spannableString1 = new SpannableString(ResUtil.getString(R.string.account_locking_tip1));
        SpannableString spannableString2 = new SpannableString(ResUtil.getString(R.string.account_locking_tip2));
        // Characters 12 up to 16 of the first tip, four in all, become the link; the text must be
        // at least 16 characters long or setSpan throws.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_contact_a));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                // Passes the id of the TextView that was clicked, so the listener can tell tv_tip1
                // from tv_tip2.
                listener.onClick(v.getId());
            }
        }, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same link style on characters 5 up to 9 of the second tip, which must be at least 9
        // characters long.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_contact_a));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                listener.onClick(v.getId());
            }
        }, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches on the spans to their onClick; without it the
        // text would only look like links.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv2.setMovementMethod(LinkMovementMethod.getInstance());
        tv1.setText(spannableString1);
        tv2.setText(spannableString2);
    }

    public AccountLockingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountLockingView(Context context) {
        super(context);
        initView(context);
    }

    public interface OnTipClickListener {
        void onClick(int id);
    }

    public void setBtnClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }

}

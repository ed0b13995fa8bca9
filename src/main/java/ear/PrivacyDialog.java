/*
 * Shows a non-cancelable privacy consent dialog with agree and disagree buttons. Its message
 * contains two linked titles that open web pages. The constructor inflates the layout, finds each
 * title inside the privacy text and attaches a ClickableSpan that calls
 * ActivityLauncher.openWebView and styles the link. Agreeing stores firstPrivate as true through
 * MapActivist before reporting true, and disagreeing reports false. Neither button dismisses, so
 * the listener decides when to close, and dismiss clears the listener.
 */
package ear;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selbedor.mkapp.HXZTAppMain;
import com.selbedor.mktapp.R;

import operating.NuclearGreatest;
import pale.ActivityLauncher;
import pale.MapActivist;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    public Button agreeButton;
    public Button disagreeButton;
    public Context context;
    public ResultListener listener;


    /**
     * The context is cast to Activity when a link is tapped, so it must be an Activity.
     */
    public PrivacyDialog(Context context, ResultListener listener) {
        super(context, R.style.hxzt_dialog_no_frame);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.hxzt_private_dialog, null);
        disagreeButton = (Button) view.findViewById(R.id.btNoAgree);
        agreeButton = (Button) view.findViewById(R.id.btAgree);
        /**
         * 点击文字效果
         */
        TextView tvContent = view.findViewById(R.id.privacy_content);
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        // Back press and outside touches are both disabled, so the user must pick a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        String spanTextContentString3 = HXZTAppMain.getResString(R.string.cahj_company_info_title3);
        String spanTextContentString2 = HXZTAppMain.getResString(R.string.cahj_company_info_title2);
        String privateString = HXZTAppMain.getResString(R.string.cahj_private_content);
        SpannableString spannableString = new SpannableString(privateString);
        // Each title must occur in the privacy text; indexOf would otherwise give -1 and setSpan
        // would reject that range.
        int start3 = privateString.indexOf(spanTextContentString3);
        int start2 = privateString.indexOf(spanTextContentString2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the first title's page with the hxzt_id_private resource and type "2",
                // then sets the tap highlight colour on the text view.
                ActivityLauncher.openWebView((Activity) context, HXZTAppMain.getResString(R.string.cahj_company_info_title3), HXZTAppMain.getResString(R.string.hxzt_id_private), "2");
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.nhjy_color_000));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the main colour, underlined and without a shadow.
                ds.setColor(context.getResources().getColor(R.color.hxzt_main));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the first span, but for the second title, with the hxzt_id_policy
                // resource and type "3".
                ActivityLauncher.openWebView((Activity) context, HXZTAppMain.getResString(R.string.cahj_company_info_title2), HXZTAppMain.getResString(R.string.hxzt_id_policy), "3");
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.nhjy_color_000));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.hxzt_main));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };
        // Each span covers exactly four characters from the title's first occurrence; e.g. a title
        // found at index 10 links characters 10 to 13.
        spannableString.setSpan(clickableSpan, start3, start3 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, start2, start2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what lets the spans receive taps inside the TextView.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
    }

    @Override
    public void onClick(View view) {
        if (NuclearGreatest.isRapidClick()) {
            return;
        }
        int id = view.getId();
        // Disagree only reports false; the dialog stays open unless the listener dismisses it.
        if (id == R.id.btNoAgree) {
            if (listener != null) {
                listener.onResult(false);
            }
        } else if (id == R.id.btAgree) {
            // The flag is written before the callback, so the listener can already read it as
            // true.
            MapActivist.getInstance().putBoolean("firstPrivate", true);
            if (listener != null) {
                listener.onResult(true);
            }
        }
    }


    /**
     * 结果回调
     */
    public interface ResultListener {
        void onResult(boolean isAgree);
    }

}

/*
 * A LinearLayout that shows one bank card: the bank name, the first and last four digits of the
 * account number, a verification state and an error panel with a resubmit button. Its child views
 * are looked up in onFinishInflate, so the setters only work after inflation. The String form of
 * setBankState maps a status code to the boolean form, which switches the text, background and
 * error panel together.
 */
package park.everybody.perception.talent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.Locale;

/**
 * Description：绑定银行卡  自定义组件
 */
public class BankCardView extends LinearLayout {
    /**
     * These fields stay null until onFinishInflate has run.
     */
    public TextView bankNameText;
    public TextView bankNumberText;
    public View bankBackground;
    public TextView bankStateText;
    public View errorLayout;
    public TextView againSubmitButton;
    public TextView errorInfoText;

    public BankCardView(Context context) {
        super(context);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bankNameText = (TextView) findViewById(R.id.bankNameTxt);
        bankNumberText = (TextView) findViewById(R.id.bankNumberTxt);
        bankBackground = findViewById(R.id.bankBgRL);
        bankStateText = (TextView) findViewById(R.id.bankStateText);
        errorInfoText = (TextView) findViewById(R.id.errorInfoTxt);
        errorLayout = findViewById(R.id.errorStateRelativeLayout);
        againSubmitButton = (TextView) findViewById(R.id.againSubmitBtn);
    }

    /**
     * Description:绑定银行名称
     */
    public void setBankName(String bankName) {
        // Null text and a not-yet-inflated view are both ignored.
        if (null != bankNameText && bankName != null) {
            bankNameText.setText(bankName);
        }
    }
    /**
     * Description:设置银行账号
     */
    public void setBankNumber(String bankNumber) {
        if (null != bankNumberText && bankNumber != null) {
            // maskBankNumber is only reached with a non-null value, because of the check above.
            String text = bankNumber;
            bankNumberText.setText(maskBankNumber(text));
        }
    }

    /**
     * 输出银行卡信息，不存储银行账号！
     */
    public String maskBankNumber(String bankNumber) {
        String formatString = patient.StringDecoder.decode("", "");
        // Numbers shorter than four characters are returned unmasked.
        if (bankNumber.length() < 4) {
            return bankNumber;
        }
        // For "6222020200112233", firstPart is "6222" and lastPart is "2233", and only these reach
        // the format string.
        String firstPart = bankNumber.substring(0, 4);
        String lastPart = bankNumber.substring(bankNumber.length() - 4);
        // Locale.ENGLISH keeps the output independent of the device language.
        return String.format(Locale.ENGLISH, formatString, firstPart, lastPart);
    }

    /**
     * Description:认证信息状态
     */
    public void setBankState(String status, String errorText) {
        // If the status matches none of the three decoded values, the view is left unchanged.
        if (patient.StringDecoder.decode("", "").equals(status)) {
            setBankState(true, advantage.ResUtil.getString(R.string.kyc_userinfo_backinfo_status1),errorText);
        } else if (patient.StringDecoder.decode("", "").equals(status)) {
            setBankState(true, "", errorText);
        } else if (patient.StringDecoder.decode("", "").equals(status)) {
            setBankState(false, "",errorText);
        }
    }


    /**
     * Setting the authenticated state hides the error panel and leaves errorInfoText untouched.
     */
    public void setBankState(boolean isAuthenticated, String text, String errorText) {
        if (isAuthenticated) {
            bankStateText.setText(text);
            bankBackground.setBackgroundResource(R.mipmap.theme_kyc_blue_bg);
            errorLayout.setVisibility(View.GONE);
        } else {
            bankStateText.setText(advantage.ResUtil.getString(R.string.kyc_userinfo_backinfo_status2));
            bankBackground.setBackgroundResource(R.mipmap.ul_kyc_gray_bg);
            errorLayout.setVisibility(View.VISIBLE);
            // An empty errorText keeps whatever error text was shown before.
            if(!TextUtils.isEmpty(errorText)){
                errorInfoText.setText(errorText);
            }
        }
    }

    /**
     * Gives callers the resubmit button, for example to attach a click listener.
     */
    public TextView getAgainSubmitBtn() {
        return againSubmitButton;
    }

    /**
     * 设置错误显示信息
     */
    public void setErrorInfo(String errorString) {
        // Unlike setBankState, this sets the text even when it is empty.
        errorInfoText.setText(errorString);
    }



}

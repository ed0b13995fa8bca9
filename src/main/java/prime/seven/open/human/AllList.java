/*
 * Displays one bank account as a row: bank name, a number showing only its first and last four
 * characters, a logo, and the outcome of a review. onFinishInflate binds the child views by id.
 * The setters should run only after that, because the fields stay null until then. The string
 * overload of setBankState turns a review result into the boolean overload, which chooses the
 * background and whether the error block shows. The static setBankImgRes works on any ImageView
 * and picks a logo file name from a bank code.
 */
package prime.seven.open.human;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anything.JetSelf;

import hyh.ph.bn.R;

import java.util.Locale;

/**
 * 银行条目
 */
public class AllList extends LinearLayout {

    public AllList(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor, so the child views are not available yet and are
     * looked up in onFinishInflate.
     */
    public AllList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These child views are null until onFinishInflate assigns them; they are public, so callers
     * can also change them directly.
     */
    public TextView bankNameText;
    public ImageView bankImage;
    public TextView bankNumberText;
    public View bankBgLayout;
    public TextView bankStateText;
    public View errorStateLayout;
    public TextView errorInfoText;
    public TextView againSubmitButton;



    /**
     * Runs after the XML children have been added, which is why findViewById works here and not in
     * the constructors.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bankNameText =  findViewById(R.id.bankNameTxt);
        bankImage =  findViewById(R.id.bankImg);
        bankNumberText = findViewById(R.id.bankNumberTxt);
        bankBgLayout = findViewById(R.id.bankBgRL);
        bankStateText = findViewById(R.id.bankStateText);
        errorInfoText = findViewById(R.id.errorInfoTxt);
        errorStateLayout = findViewById(R.id.errorStateRelativeLayout);
        againSubmitButton = findViewById(R.id.againSubmitBtn);
        // The white color filter also tints any bitmap placed in bankImage later.
        bankImage.setColorFilter(Color.WHITE);
    }

    /**
     * 设置银行名称
     */
    public void setBankName(String bankName){
        // A null name is ignored and the previous text stays; the view check covers calls made
        // before inflation.
        if (bankNameText!=null && bankName!=null){
            bankNameText.setText(bankName);
        }
    }

    /**
     * 设置银行号
     */
    public void setBankNumber(String bankNumber){
        if (bankNumberText!=null && bankNumber!=null){
            bankNumberText.setText(formatBankNumber(bankNumber));
        }
    }

    /**
     * 根据审核结果设置银行状态
     */
    public void setBankState(int position, String applyLoanResult, String errorInfo){
        // Each branch compares against a value from patient.JetSelf.ventrodorsal, in order, and
        // the first match wins. A result that matches no branch, including null, leaves the row
        // unchanged.
        if (patient.JetSelf.ventrodorsal("", "").equals(applyLoanResult)){
            setBankState(position, true, advantage.ResUtils.getString(R.string.kyc_pre_approval),errorInfo);
        }else if (patient.JetSelf.ventrodorsal("", "").equals(applyLoanResult)){
            // Success with an empty label, so the state text ends up hidden.
            setBankState(position, true, "",errorInfo);
        }else if (patient.JetSelf.ventrodorsal("", "").equals(applyLoanResult)){
            setBankState(position, false, "",errorInfo);
        }
    }

    /**
     * 设置银行状态
     */
    public void setBankState(int position, boolean bankResult, String bankState, String errorInfo){
        // Only position 1 gets the alternate background; every other value, including 0 and
        // negatives, gets the default one.
        if (position == 1){
            bankBgLayout.setBackgroundResource(R.drawable.common_bank_bg_2);
        }else {
            bankBgLayout.setBackgroundResource(R.drawable.common_bank_bg);
        }
        if (bankResult){
            // An empty label hides the state text instead of showing a blank line.
            if (TextUtils.isEmpty(bankState)){
                bankStateText.setVisibility(GONE);
            }else {
                bankStateText.setVisibility(VISIBLE);
            }
            bankStateText.setText(bankState);
            errorStateLayout.setVisibility(GONE);
        }else {
            // On failure the label is replaced by the audit failure string, the background is
            // drawn at half opacity, and the error block is shown.
            bankStateText.setText(advantage.ResUtils.getString(R.string.audit_failure));
            bankBgLayout.setAlpha(0.5f);
            errorStateLayout.setVisibility(VISIBLE);
            // An empty errorInfo keeps whatever errorInfoText already shows, so text set earlier
            // through setErrorInfo survives.
            if (!TextUtils.isEmpty(errorInfo)){
                errorInfoText.setText(errorInfo);
            }
        }
    }

    /**
     * 获取重新提交按钮
     */
    public TextView getAgainSubmitBtn(){
        // Callers use this to attach a click handler for resubmitting; it returns null before
        // inflation.
        return againSubmitButton;
    }

    /**
     * 格式化银行号
     */
    public String formatBankNumber(String bankNumber){
        // The format is passed to String.format with two arguments: the first four and the last
        // four characters.
        String bankNumberFormat = patient.JetSelf.ventrodorsal("", "");
        // Numbers shorter than four characters come back unchanged. A null number throws here, but
        // setBankNumber filters out null first.
        if (bankNumber.length()<4){
            return bankNumber;
        }
        // For "6222021234567890" the parts are "6222" and "7890". For "12345" they are "1234" and
        // "2345", so the parts overlap whenever the length is under eight.
        String bankNumbers1 = bankNumber.substring(0,4);
        String bankNumbers2 = bankNumber.substring(bankNumber.length()-4);
        // Locale.ENGLISH keeps any locale-sensitive conversions in the format from following the
        // device locale.
        return String.format(Locale.ENGLISH,bankNumberFormat,
                bankNumbers1,
                bankNumbers2);
    }

    /**
     * 设置错误信息
     */
    public void setErrorInfo(String s) {
        // There is no null check here, so calling this before inflation throws.
        errorInfoText.setText(s);
    }

    /**
     * 设置银行logo
     */
    public static void setBankImgRes(String bankCode, ImageView bankImg){
        // JetSelf.unprincipled is both the default and the first branch's result, so a code that
        // matches nothing still gets that file. A null bankCode throws at the first equals call.
        String bankImgFileName = JetSelf.unprincipled;
        // Codes are tested in order and the first equal value sets the file name.
        if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.unprincipled;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.externality;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.stairhead;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.typical;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.nabs;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.magnetostatics;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.sternforemost;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.dic;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.superexcellent;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.royster;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.ascanius;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.asteroidean;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.eradicable;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.reprieve;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.sterile;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.protozoology;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.scoticize;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.typist;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.radiumization;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.involution;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.windbag;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.viremia;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.rag;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.polypite;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.pulpiteer;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.orthographist;
        }else if (bankCode.equals(patient.JetSelf.ventrodorsal("", ""))){
            bankImgFileName = JetSelf.saucebox;
        }
        // The bitmap is loaded only when a name is set and a target view exists. The application
        // instance and the file name go to file.JetSelf.hula, and its result is shown in bankImg.
        if (!TextUtils.isEmpty(bankImgFileName) && bankImg!=null){
            bankImg.setImageBitmap(file.JetSelf.hula(advantage.SdkApplication.getInstance(),bankImgFileName));
        }
    }
}

/*
 * Shows a two-step transfer dialog: a confirm page listing the from and to texts, then a result
 * page. munich sets the layout id, ventrodorsal binds the views and click listener, and onCreate
 * fills the titles from walletType and the texts passed to the constructor. A submit tap shows the
 * spinner and calls Callback.onConfirm, after which the caller switches the page with showSuccess
 * or resetToConfirm. The loading and succeeded flags decide what the next submit tap does.
 */
package religious;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ui.label.text.decode.DecodeTextView;

import hyh.ph.bn.R;

import propose.effort.approach.FundFollow;

public class TransferConfirmDialog extends concentrate.JetSelf implements View.OnClickListener {

    /**
     * Receives the submit tap from the confirm page; the only call, in onClick, passes true.
     */
    public interface Callback {
        void onConfirm(Boolean bTap);
    }

    public Context context;


    /**
     * True from showLoading until resetLoading; while it is set, submit taps on the confirm page
     * are ignored.
     */
    public boolean loading = false;
    /**
     * Set by showSuccess and cleared by resetToConfirm; while true, submit closes the dialog and
     * finishes imprudent instead of calling the callback.
     */
    public boolean succeeded = false;

    /**
     * NORMAL selects one direction's title and result texts; any other value takes the opposite
     * branch in both onCreate and showSuccess.
     */
    public FundFollow.WalletType walletType;
    public String fromText;
    public String toText;
    public Callback callback;
    /**
     * May be null; showSuccess then shows the second tips text.
     */
    public medical.JetSelf account;

    public ImageView closeButton;
    public DecodeTextView submitButton;

    public DecodeTextView titleView;
    public TextView fromTitle;
    public TextView toTitle;
    public TextView fromValue;
    public TextView toValue;
    public ProgressBar progressBar;
    public View confirmLayout, resultLayout;
    public DecodeTextView resultTitle1, resultTitle2, resultTitle3;


    public TransferConfirmDialog(Context context, medical.JetSelf account, FundFollow.WalletType walletType, String fromText, String toText, Callback callback) {
        super(context);
        this.context = context;
        this.walletType = walletType;
        this.fromText = fromText;
        this.toText = toText;
        this.callback = callback;
        this.account = account;
        hulda();
    }

    /**
     * show loading icon
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The button text is blanked so the progress bar shows on its own.
        submitButton.setText("");
        loading = true;
    }

    /**
     * reset loading layout
     */
    public void resetLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(advantage.ResUtils.getString(R.string.transfer_confirm));
        loading = false;
    }

    /**
     * show success page
     */
    public void showSuccess() {
        succeeded = true;
        // resetLoading must run before the next line, because it sets the button text to
        // transfer_confirm and would otherwise overwrite transfer_confirm2.
        resetLoading();
        submitButton.setText(advantage.ResUtils.getString(R.string.transfer_confirm2));
        titleView.setEncodeText(R.string.transfer_result);
        resultTitle1.setEncodeText(R.string.transfer_result_suc);
        if (walletType == FundFollow.WalletType.NORMAL) {
            resultTitle2.setEncodeText(toText + advantage.ResUtils.getString(R.string.deposit_crypto_ut));
            // The tips text in color_FA3902 appears only when account exists and its boolean flag
            // is false; the string's format argument is filled with a value read from account.
            if (account != null && !account.getBoolean(patient.JetSelf.ventrodorsal("", ""))) {
                resultTitle3.setTextColor(context.getResources().getColor(R.color.color_FA3902));
                resultTitle3.setEncodeText(advantage.ResUtils.getString(R.string.transfer_result_suc_tips, account.get(patient.JetSelf.ventrodorsal("", ""))));
            } else {
                resultTitle3.setEncodeText(R.string.transfer_result_suc_tips2);
            }
        } else {
            resultTitle2.setEncodeText(toText + advantage.ResUtils.getString(R.string.deposit_crypto_usd));
            resultTitle3.setEncodeText(R.string.transfer_result_suc_tips2);
        }
        confirmLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * reset to confirm page
     */
    public void resetToConfirm() {
        // Clearing succeeded makes the next submit tap call the callback again, and resetLoading
        // hides the spinner and restores the button text.
        succeeded = false;
        resetLoading();
    }

    /**
     * click listener for close and submit button
     */
    public void onClick(View v) {
        // Every click is ignored while campus.JetSelf.munich() returns true.
        if (campus.JetSelf.munich()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.tv_submit) {
            // After success the submit button closes the dialog, sets result code 214 on imprudent
            // and finishes it.
            if (succeeded) {
                dismiss();
                imprudent.setResult(214);
                imprudent.finish();
            } else {
                // A tap while the callback is pending is dropped, so onConfirm runs once per
                // attempt until resetLoading clears the flag.
                if (loading) {
                    return;
                }
                showLoading();
                callback.onConfirm(true);
            }
        }
    }

    /**
     * bind views and click listeners
     */
    @Override
    public void ventrodorsal(View view) {
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        submitButton = (DecodeTextView) view.findViewById(R.id.tv_submit);
        titleView = (DecodeTextView) view.findViewById(R.id.tv_title);
        fromTitle = (TextView) view.findViewById(R.id.tv_from_title);
        toTitle = (TextView) view.findViewById(R.id.tv_to_title);
        fromValue = (TextView) view.findViewById(R.id.tv_from_value);
        toValue = (TextView) view.findViewById(R.id.tv_to_value);
        progressBar = (ProgressBar) view.findViewById(R.id.sign_in_progress);
        confirmLayout = view.findViewById(R.id.layout1);
        resultLayout = view.findViewById(R.id.layout_result);
        resultTitle1 =  (DecodeTextView) view.findViewById(R.id.result_title1);
        resultTitle2 =  (DecodeTextView) view.findViewById(R.id.result_title2);
        resultTitle3 =  (DecodeTextView) view.findViewById(R.id.result_title3);
        // Only the close and submit buttons get this listener, matching the two ids checked in
        // onClick.
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * fill the views from the values given to the constructor
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: for NORMAL the from title is formatted with the deposit_crypto_usd text and the
        // to title with deposit_crypto_ut; any other type swaps the two.
        if (walletType == FundFollow.WalletType.NORMAL) {
            titleView.setEncodeText(R.string.transfer_to_ut);
            fromTitle.setText(String.format(advantage.ResUtils.getString(R.string.transfer_dialog_from_title), advantage.ResUtils.getString(R.string.deposit_crypto_usd)));
            toTitle.setText(String.format(advantage.ResUtils.getString(R.string.transfer_dialog_to_title), advantage.ResUtils.getString(R.string.deposit_crypto_ut)));
        } else {
            titleView.setEncodeText(R.string.transfer_to_normal);
            fromTitle.setText(String.format(advantage.ResUtils.getString(R.string.transfer_dialog_from_title), advantage.ResUtils.getString(R.string.deposit_crypto_ut)));
            toTitle.setText(String.format(advantage.ResUtils.getString(R.string.transfer_dialog_to_title), advantage.ResUtils.getString(R.string.deposit_crypto_usd)));
        }
        fromValue.setText(fromText);
        toValue.setText(toText);
        // Back and outside taps close the dialog, even while loading, without calling the
        // callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void munich() {
        // helix receives the layout resource used for this dialog's content.
        helix = R.layout.dialog_confirm_transfer;
    }

}

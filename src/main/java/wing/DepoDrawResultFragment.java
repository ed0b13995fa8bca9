/*
 * Shows a record's account details and amounts for confirmation and submits it through a trade
 * presenter. newInstance stores the record in the arguments bundle, and the overridden
 * setArguments reads it straight back into record, so record is set as soon as newInstance
 * returns. initViews looks up the views, and initData creates the presenter and binds the record's
 * fields into them. A tap on the submit button runs submit, which guards re-entry with the
 * submitting flag and shows a spinner. On success it shows a one-button dialog that closes the
 * activity with result code 213.
 */
package wing;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import data.CommonDialog;
import data.RegionInfo;
import data.RequestCallback;

import hyh.ph.bn.R;

import struggle.OnDialogButtonClickListener;

public class DepoDrawResultFragment extends housing.BaseFragment implements View.OnClickListener {

    public TextView inputMoneyView;
    public TextView chargeView;
    public TextView exchangeValueView;
    public TextView accountNoView;
    public TextView accountBankView;
    public TextView accountNameView;
    public TextView submitButton;

    public ProgressBar progressBar;
    public View contentLayout, buttonLayout;

    public medical.DataBundle record;

    public RegionInfo region;
    public true_.TradePresenter presenter;

    public String payload = patient.StringDecoder.decode("","");

    /**
     * True from showSubmitting until resetSubmitState; while it is set, submit returns at once, so
     * a second tap cannot start a second request.
     */
    public boolean submitting = false;

    public static DepoDrawResultFragment newInstance(medical.DataBundle record) {
        DepoDrawResultFragment fragment = new DepoDrawResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(patient.StringDecoder.decode("",""), record);
        fragment.setArguments(bundle);
        return fragment;
    }
        @Override
        public int getLayoutId() { return R.layout.fragment_depo_draw_result; }

        public void setRegion(RegionInfo region) {
            this.region = region;
        }

        @Override
        public void initData() {
            presenter = new true_.TradePresenter(getActivity());
            bindRecord(record);
        }

        @Override
        public void initViews() {
            contentLayout = rootView.findViewById(R.id.layout_content);
            accountNoView = rootView.findViewById(R.id.account_no);
            accountBankView = rootView.findViewById(R.id.account_bank);
            accountNameView = rootView.findViewById(R.id.account_name);
            inputMoneyView = rootView.findViewById(R.id.input_money);
            chargeView = rootView.findViewById(R.id.charge_view);
            exchangeValueView = rootView.findViewById(R.id.exchange_value);

            buttonLayout = rootView.findViewById(R.id.btn_layout);
            submitButton = rootView.findViewById(R.id.sign_in_button);
            progressBar = rootView.findViewById(R.id.sign_in_progress);

            submitButton.setOnClickListener(this);
        }

        public void showSubmitting() {
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setText("");
            submitting = true;
        }

        public void resetSubmitState() {
            progressBar.setVisibility(View.INVISIBLE);
            submitButton.setText(advantage.ResUtils.getString(R.string.btn_submit));
            submitting = false;
        }


    /**
     * The flag check comes first, then showSubmitting sets the flag before the request is sent, so
     * re-entry during the request is blocked. The amount sent is the text currently shown in
     * inputMoneyView, not a value read from record.
     */
    public final void submit() {
        if (submitting) {
            return;
        }

        if (presenter != null) {
            presenter.setRequestType(16);
        }

        showSubmitting();
        suggest.BufferedLogger.getInstance().append(patient.StringDecoder.decode("", ""), false, true);

       final String money = inputMoneyView.getText().toString();

        presenter.submit(activity, money, record.getString(patient.StringDecoder.decode("", "")), new RequestCallback() {
            @Override
            public void onFailure(String code, String message) {
                // The toast appears only when the fragment is resumed, visible and still attached,
                // and only for a non-empty message; the submit state is reset in every case so the
                // button works again.
                if(isResumed() && isVisible() && getActivity() != null) {
                    if(!"".equals(message)) {
                        showToast(message);
                    }

                }
                resetSubmitState();
            }

            @Override
            public void onSuccess(Object data) {
                suggest.BufferedLogger.getInstance().append(patient.StringDecoder.decode("","") + data, false, true);

                // The submitting flag is left set here; with non-null data the dialog's single
                // button ends the activity rather than re-enabling the button.
                if (data != null) {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setShowCancel(false);

                    builder.setMessage( advantage.ResUtils.getFormatString(R.string.depo_draw_result3, record.getString(patient.StringDecoder.decode("","") ))  );
                    builder.setButtonText( advantage.ResUtils.getString(R.string.btn_back) );
                    final CommonDialog dialog = builder.create(activity);

                    dialog.setOnButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public void onButtonClick(int buttonId) {
                            // The dialog cannot be cancelled, so this button is the only way out;
                            // it dismisses the dialog and finishes the activity with result code
                            // 213 for the caller to read.
                            if (buttonId == R.id.tv_dialog_btn1) {
                                dialog.dismiss();
                                activity.setResult(213);
                                activity.finish();
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();

                    suggest.BufferedLogger.getInstance().append(patient.StringDecoder.decode("",""), false, true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns early when campus.ClickUtils.isFastClick reports a rapid repeat; this check is
        // separate from the submitting flag that submit checks.
        if(campus.ClickUtils.isFastClick()) {
            return;
        }

        if(id == R.id.sign_in_button) {
            suggest.BufferedLogger.getInstance().append(patient.StringDecoder.decode("",""), false, true);
            submit();
        }
    }

        /**
         * Overridden so that record is taken from the arguments whenever they are set, including
         * the call made by newInstance.
         */
        @Override
        public void setArguments(Bundle args) {
            super.setArguments(args);
            record = getArguments().getParcelable(patient.StringDecoder.decode("",""));
        }

        /**
         * Needs initViews to have run first, because the six text views are written directly. With
         * a null record the views keep their old text, but resetSubmitState still runs, restoring
         * the button label and clearing the submitting flag.
         */
        public void bindRecord(medical.DataBundle record) {
            this.record = record;
            if(this.record != null) {
                accountNoView.setText( this.record.getString(patient.StringDecoder.decode("","")) );
                accountBankView.setText( this.record.getString(patient.StringDecoder.decode("","")) );
                accountNameView.setText( this.record.getString(patient.StringDecoder.decode("","")) );
                inputMoneyView.setText( this.record.getString(patient.StringDecoder.decode("","")) );
                chargeView.setText( this.record.getString(patient.StringDecoder.decode("","")) );
                exchangeValueView.setText( this.record.getString(patient.StringDecoder.decode("","")) );
            }
            resetSubmitState();
        }
}

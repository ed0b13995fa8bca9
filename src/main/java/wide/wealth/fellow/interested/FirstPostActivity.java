/*
 * Lets the user enter an amount to exchange, shows its converted value, checks the amount against
 * a maximum and a step size, and submits it through true_.ExchangePresenter. initView reads both
 * limits as strings from the Intent, parses them into floats and binds the views. initData then
 * asks the presenter for fresh limits and an enabled flag, which overwrite the fields and refresh
 * the button through updateSubmitState. Pressing the button either opens a confirmation dialog
 * that leads to a page opened for result, or runs submitExchange, which validates the input and
 * calls requestExchange. On a successful response, one of two ViewStub result screens replaces the
 * scroll layout, and resultSubmitted changes the result code set on exit.
 */
package wide.wealth.fellow.interested;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.ClearEditText;

import data.RequestCallback;

import hyh.ph.bn.R;

import org.json.JSONException;
import org.json.JSONObject;

import struggle.OnButtonClickListener;

public class FirstPostActivity extends sake.BaseActivity {
    public TextView signInButton;
    public ProgressBar progressBar;
    /**
     * True between showLoading and hideLoading; onClick ignores the submit button while it is set,
     * so no second request starts while one is pending.
     */
    public boolean loading = false;
    public true_.ExchangePresenter exchangePresenter;
    public ClearEditText exchangePoint;
    public View exchangePointLayout;
    public TextView exchangeUnit;
    /**
     * Limit strings as received. maxText appears in the input hint; minText appears in the unit
     * label, the tips text and the error toasts. parseRange turns them into maxValue and minValue.
     */
    public String maxText = patient.StringCipher.decrypt("", "");
    public String minText = patient.StringCipher.decrypt("", "");
    /**
     * Parsed limits. Both stay 0 until parseRange succeeds. minValue is the divisor for the
     * displayed value and the step that amounts must be multiples of.
     */
    public float maxValue =  0.0f;
    public float minValue = 0.0f;
    public TextView exchangeValue;
    public TextView exchangeTips;
    public View scrollLayout;
    public data.TipsDialog confirmDialog;
    /**
     * Replaced from the server config in loadExchangeInfo. When false, updateSubmitState forces
     * the button into its second, disabled label whatever the input holds.
     */
    public boolean exchangeEnabled = true;
    public View exchangeAllButton;
    /**
     * Set once an exchange request reports success; exitPage then finishes with result code 311
     * instead of setting no result.
     */
    public boolean resultSubmitted = false;

    @Override
    public void initView() {
        // Both extras are read by keys obtained from StringCipher; getStringExtra gives null for a
        // missing extra, which TextUtils.isEmpty in parseRange treats as empty.
        maxText = getIntent().getStringExtra(patient.StringCipher.decrypt("", ""));
        minText = getIntent().getStringExtra(patient.StringCipher.decrypt("", ""));
        parseRange();
        scrollLayout = findViewById(R.id.scroll_layout);
        signInButton = (TextView) findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);
        exchangePoint = (ClearEditText) findViewById(R.id.exchange_point);
        exchangePointLayout = findViewById(R.id.exchange_point_layout);
        exchangeAllButton = findViewById(R.id.exchange_all);
        exchangeUnit = (TextView) findViewById(R.id.exchange_unit);
        exchangeTips = (TextView) findViewById(R.id.exchange_tips);
        exchangeValue = (TextView) findViewById(R.id.exchange_value);
        signInButton.setOnClickListener(this);
        exchangeAllButton.setOnClickListener(this);
        titleBar.setAppTitle(R.string.activity_exchange_title);
        titleBar.setBtnClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClick(int index) {
                if (index == R.id.title_left_btn) {
                    exitFrom(FirstPostActivity.this);
                }
            }
        });
        // InputHelper posts messages to this Handler by code: 100302 re-evaluates the button for
        // the current text, while 100303 and 100304 set and clear the selected state of the
        // input's container view.
        middle.InputHelper.bindClearButton(exchangePoint, R.id.exchange_point_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateStateFrom(FirstPostActivity.this);
                        break;
                    case 100303:
                        FirstPostActivity.this.exchangePointLayout.setSelected(true);
                        break;
                    case 100304:
                        FirstPostActivity.this.exchangePointLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
        exchangePoint.setHint(advantage.ResourceUtils.formatString(R.string.activity_exchange_hint, maxText));
        exchangeUnit.setText(advantage.ResourceUtils.formatString(R.string.activity_exchange_hint2, minText));
        exchangeTips.setText(minText);
        // Created only after every view is bound; loadExchangeInfo does nothing while the
        // presenter is null, so it relies on initView having run first.
        exchangePresenter = new true_.ExchangePresenter(this);
        // Sets the button for the initial input, which also shows the "exchange all" control and a
        // zero value.
        updateSubmitState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_exchange;
    }

    @Override
    public void initData() {
        loadExchangeInfo();
    }

    /**
     * Parses only when at least one string is non-empty and the number check passes; otherwise
     * maxValue and minValue keep whatever they held before.
     */
    public final void parseRange() {
        if ((!TextUtils.isEmpty(maxText) || !TextUtils.isEmpty(minText)) && (comfortable.NumberChecker.isInteger(maxText) || comfortable.NumberChecker.isDecimal(minText))) {
            maxValue = Float.parseFloat(maxText);
            minValue = Float.parseFloat(minText);
        }
    }

    /**
     * Non-empty trimmed input makes the button clickable, hides the "exchange all" control (8 is
     * View.GONE) and shows the converted value. Empty input makes the button unclickable, shows
     * the control again (0 is View.VISIBLE) and shows zero with two decimals. The disabled check
     * runs last, so it overrides both branches.
     */
    public final void updateSubmitState() {
        String exchangePointNum = exchangePoint.getText().toString().trim();
        signInButton.setText(advantage.ResourceUtils.getString(R.string.activity_exchange_btntitle));
        if (!TextUtils.isEmpty(exchangePointNum)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            exchangeAllButton.setVisibility(8);
            updateExchangeValue(exchangePointNum);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            exchangeAllButton.setVisibility(0);
            exchangeValue.setText(roll.NumberUtils.formatFloat(0.0f, 2));
        }
        if (!exchangeEnabled) {
            signInButton.setText(advantage.ResourceUtils.getString(R.string.activity_exchange_btntitle2));
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * The amount is divided by minValue and shown with two decimals; for example, "500" with
     * minValue 100 gives 5, shown as "5.00". A result that is not positive shows zero. Input that
     * fails both number checks leaves the previous text untouched.
     */
    public final void updateExchangeValue(String number) {
        if (!TextUtils.isEmpty(number) && (comfortable.NumberChecker.isInteger(number) || comfortable.NumberChecker.isDecimal(number))) {
            float value = Float.parseFloat(number) / minValue;
            if (value > 0.0f) {
                exchangeValue.setText(roll.NumberUtils.formatFloat(value, 2));
            } else {
                exchangeValue.setText(roll.NumberUtils.formatFloat(0.0f, 2));
            }
        }
    }

    @Override
    public void showLoading() {
        // 0 is View.VISIBLE; clearing the label keeps the button text from showing under the
        // progress bar.
        progressBar.setVisibility(0);
        signInButton.setText("");
        loading = true;
    }

    @Override
    public void hideLoading() {
        // 4 is View.INVISIBLE; the button gets its first label back.
        progressBar.setVisibility(4);
        signInButton.setText(advantage.ResourceUtils.getString(R.string.activity_exchange_btntitle));
        loading = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. The back key is consumed and routed through exitPage, so the
        // result code is set the same way as for the title bar's left button.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        exitPage();
        return true;
    }

    public final void exitPage() {
        if (resultSubmitted) {
            setResult(311);
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 from the page that the confirmation dialog opens with request code 10 is
        // passed on to this page's caller, and this page closes.
        if (resultCode == 10) {
            setResult(10);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sign_in_button) {
            if (loading) {
                return;
            }
            // When reputation.JetSelf.interrogator holds any value other than 2, the confirmation
            // dialog is shown and nothing is submitted.
            if (reputation.JetSelf.interrogator != 2) {
                showConfirmDialog();
            } else {
                submitExchange();
            }
        } else if (view.getId() == R.id.exchange_all) {
            // If the available amount is below one step, a toast naming the minimum appears and
            // the input is left as it is.
            if (maxValue < minValue) {
                showToast(advantage.ResourceUtils.formatString(R.string.activity_exchange_error_tips1, minText));
                return;
            }
            // Largest multiple of the minimum unit that does not exceed the available amount
            String maxAmount = String.valueOf((int) (minValue * ((float) ((int) (maxValue / minValue)))));
            exchangePoint.setText(maxAmount);
            // Moves the cursor to the end of the inserted text before the button state is
            // refreshed.
            exchangePoint.setSelection(maxAmount.length());
            updateSubmitState();
        }
    }

    /**
     * Checks run in this order, and the first failure shows a toast: below minValue, above
     * maxValue, then not a multiple of minValue. With min 100 and max 900, 50 gives tips1, 1000
     * gives tips2, 250 gives tips3 because 250 % 100 is 50, and 300 passes. Empty or non-integer
     * text skips all three checks, and the later isInteger check keeps it from being sent. Unlike
     * updateSubmitState, this method does not trim the text.
     */
    public void submitExchange() {
        String exchangePointNum = exchangePoint.getText().toString();
        String errorTips;
        if (!TextUtils.isEmpty(exchangePointNum) && comfortable.NumberChecker.isInteger(exchangePointNum)) {
            float value = Float.parseFloat(exchangePointNum);
            if (value < minValue) {
                errorTips = advantage.ResourceUtils.formatString(R.string.activity_exchange_error_tips1, minText);
            } else if (value > maxValue) {
                errorTips = advantage.ResourceUtils.getString(R.string.activity_exchange_error_tips2);
            } else if (value % minValue != 0.0f) {
                errorTips = advantage.ResourceUtils.formatString(R.string.activity_exchange_error_tips3, minText);
            } else {
                errorTips = "";
            }
        } else {
            errorTips = "";
        }
        if (!TextUtils.isEmpty(errorTips)) {
            showToast(errorTips);
            return;
        }
        if (comfortable.NumberChecker.isInteger(exchangePointNum)) {
            requestExchange(Integer.parseInt(exchangePointNum));
        }
    }

    /**
     * Builds a single-button dialog. Its button dismisses the dialog and opens the KYC page for
     * result with request code 10, whose result code 10 onActivityResult handles.
     */
    public final void showConfirmDialog() {
        data.TipsDialog.Builder dialogBuilder = new data.TipsDialog.Builder();
        dialogBuilder.setIcon(R.mipmap.theme_dialog_comfirm);
        dialogBuilder.setTitle(advantage.ResourceUtils.getString(R.string.dialog_title_tips1));
        dialogBuilder.setMessage(advantage.ResourceUtils.getString(R.string.kyc_userinfo_email_tips2));
        dialogBuilder.setButtonText(advantage.ResourceUtils.getString(R.string.kyc_userinfo_btn3));
        confirmDialog = dialogBuilder.create(this);
        confirmDialog.setOnButtonClickListener(new OnButtonClickListener() {
            @Override
            public void onButtonClick(int index) {
                if (index == R.id.tv_dialog_btn1) {
                    confirmDialog.dismiss();
                    data.PageNavigator.openKycForResult(FirstPostActivity.this, "", 10);
                }
            }
        });
        confirmDialog.show();
    }

    public final void requestExchange(int amount) {
        // Declared final so the anonymous callback can fill it with the response data before
        // passing it to the success screen.
        final medical.DataEntity order = new medical.DataEntity();
        showLoading();
        true_.ExchangePresenter presenter = exchangePresenter;
        if (presenter != null) {
            presenter.requestExchange(amount, new RequestCallback() {
                @Override
                public void onSuccess(Object resultObject) {
                    String resultData = (String) resultObject;
                    // Loading is cleared before the response is inspected, so the button label
                    // returns whether or not parsing succeeds.
                    hideLoading();
                    if (result.ResponseUtils.isSuccess(resultData)) {
                        // Set as soon as the response reports success, even when the data object
                        // is absent or parsing fails afterwards.
                        resultSubmitted = true;
                        try {
                            JSONObject response = new JSONObject(resultData);
                            if (!response.isNull(patient.StringCipher.decrypt("", ""))) {
                                JSONObject data = response.getJSONObject(patient.StringCipher.decrypt("", ""));
                                result.JsonUtil.fillMap(order, data);
                                // One field of the filled order picks the screen: a value equal to
                                // the compared string shows the success screen with the order's
                                // details, and any other value shows the audit screen.
                                if (order.getValue(patient.StringCipher.decrypt("", "")).equals(patient.StringCipher.decrypt("", ""))) {
                                    showSuccessResultFrom(FirstPostActivity.this, order);
                                } else {
                                    showAuditResultFrom(FirstPostActivity.this);
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Inflates the audit layout from its ViewStub and hides the scroll layout (8 is View.GONE), so
     * only the result remains. Back returns through exitPage, and the other control opens customer
     * service.
     */
    public final void showAuditResult() {
        titleBar.setAppTitle(R.string.activity_exchange_result);
        View infoView = ((ViewStub) findViewById(R.id.exchange_result_audit)).inflate();
        TextView backHomeBtn = (TextView) infoView.findViewById(R.id.back_button);
        TextView customServiceBtn = (TextView) infoView.findViewById(R.id.custom_click);
        // 8 is Paint.UNDERLINE_TEXT_FLAG; setFlags replaces every paint flag with this one, which
        // underlines the customer service text.
        customServiceBtn.getPaint().setFlags(8);
        backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFrom(FirstPostActivity.this);
            }
        });
        customServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new detail.CustomerService().open(FirstPostActivity.this);
            }
        });
        scrollLayout.setVisibility(8);
    }

    /**
     * Inflates the success layout and hides the form. When order is non-null, the screen fills the
     * id, the point amount with a unit suffix, the converted amount between a prefix and a suffix,
     * and the formatted time after a string replacement, each read by a StringCipher key. A null
     * order leaves the layout's default texts.
     */
    public final void showSuccessResult(medical.DataEntity order) {
        titleBar.setAppTitle(R.string.activity_exchange_result);
        View infoView = ((ViewStub) findViewById(R.id.exchange_result_suc)).inflate();
        TextView backHomeBtn = (TextView) infoView.findViewById(R.id.back_button);
        TextView checkExchangeBtn = (TextView) infoView.findViewById(R.id.next_button);
        backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFrom(FirstPostActivity.this);
            }
        });
        checkExchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the record list with 5 as its argument, and this page stays open beneath
                // it.
                data.PageNavigator.openRecordList(FirstPostActivity.this, 5);
            }
        });
        TextView orderIdView = (TextView) infoView.findViewById(R.id.result_order_id);
        TextView orderPointView = (TextView) infoView.findViewById(R.id.result_order_point);
        TextView orderAmountView = (TextView) infoView.findViewById(R.id.result_order_usd);
        TextView orderTimeView = (TextView) infoView.findViewById(R.id.result_order_time);
        if (order != null) {
            orderIdView.setText(order.getValue(patient.StringCipher.decrypt("", "")));
            orderPointView.setText(order.getValue(patient.StringCipher.decrypt("", "")) + advantage.ResourceUtils.getString(R.string.activity_exchange_suc_unit));
            orderAmountView.setText(patient.StringCipher.decrypt("", "") + order.getValue(patient.StringCipher.decrypt("", "")) + advantage.ResourceUtils.getString(R.string.activity_exchange_title3));
            orderTimeView.setText(different.DateUtils.formatTime(order.getValue(patient.StringCipher.decrypt("", ""))).replace(patient.StringCipher.decrypt("", ""), patient.StringCipher.decrypt("", "")));
        }
        scrollLayout.setVisibility(8);
    }

    /**
     * On success, maxText is taken as given, and minText is the double value passed through
     * NumberUtils.format with 0 as its second argument. parseRange then re-parses both.
     * exchangeEnabled and the button are refreshed only when the nested config object is present.
     * Failures are ignored, so the Intent values stay in effect. The hint and unit texts set in
     * initView are not rewritten here.
     */
    public final void loadExchangeInfo() {
        true_.ExchangePresenter presenter = exchangePresenter;
        if (presenter != null) {
            presenter.loadExchangeInfo(new RequestCallback() {
                @Override
                public void onSuccess(Object resultObject) {
                    String resultData = (String) resultObject;
                    if (result.ResponseUtils.isSuccess(resultData)) {
                        try {
                            JSONObject response = new JSONObject(resultData);
                            if (!response.isNull(patient.StringCipher.decrypt("", ""))) {
                                JSONObject data = response.getJSONObject(patient.StringCipher.decrypt("", ""));
                                maxText = data.optString(patient.StringCipher.decrypt("", ""));
                                minText = roll.NumberUtils.format(data.getDouble(patient.StringCipher.decrypt("", "")), 0);
                                parseRangeFrom(FirstPostActivity.this);
                                if (!data.isNull(patient.StringCipher.decrypt("", ""))) {
                                    JSONObject config = data.getJSONObject(patient.StringCipher.decrypt("", ""));
                                    boolean enabled = true;
                                    // optInt returns 0 for a missing or non-numeric key, so
                                    // exchange stays enabled only when the value is exactly 1.
                                    if (config.optInt(patient.StringCipher.decrypt("", "")) != 1) {
                                        enabled = false;
                                    }
                                    exchangeEnabled = enabled;
                                    updateStateFrom(FirstPostActivity.this);
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }
    }

    /**
     * Static forwarders used from the anonymous callbacks; each one only calls the matching
     * instance method on the given activity.
     */
    public static void parseRangeFrom(FirstPostActivity activity) {
        activity.parseRange();
    }

    public static void updateStateFrom(FirstPostActivity activity) {
        activity.updateSubmitState();
    }

    public static void showAuditResultFrom(FirstPostActivity activity) {
        activity.showAuditResult();
    }

    public static void showSuccessResultFrom(FirstPostActivity activity, medical.DataEntity order) {
        activity.showSuccessResult(order);
    }

    public static void exitFrom(FirstPostActivity activity) {
        activity.exitPage();
    }
}

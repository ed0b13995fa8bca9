/*
 * Shows the outcome of a deposit. It first fills the order id, account, amount and time from the
 * launching intent, then asks DepositPresenter for the current result and rewrites the amount,
 * time, title and hint from the reply. initData writes into the views that initView looks up, and
 * both are hooks of the base activity. All clicks arrive at onClick and are forwarded to
 * onViewClick.
 */
package prime.communication.length.indicate;

import administrator.decision.efficient.DepositOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.RequestCallback;

import hyh.ph.bn.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import presenter.DepositPresenter;

import sake.BaseActivity;

public class DepositResultActivity extends BaseActivity {
    public ImageView ivBack;
    public ImageView ivKf5;
    public TextView tvDepositTitle;
    public TextView tvOrderId;
    public TextView tvAccount;
    public TextView tvDepositPrice;
    public TextView tvDepositTime;
    public TextView tvConfirm;
    public TextView tvDepositResultHint;
    public DepositPresenter presenter;
    public String TAG = DepositResultActivity.class.getSimpleName();
    /**
     * Order data read from the intent in initData; requestData takes its deposit number, pay
     * channel and pay type from it, so it must be set before requestData runs.
     */
    public DepositOrder.Data depositData;

    @Override
    public void initData() {
        presenter = new DepositPresenter(this);

        // If any step here throws, for example when the intent lacks the parcelable and
        // depositData is null, the catch below ignores it and requestData is skipped, so the
        // screen keeps whatever was set so far.
        try {
            depositData = (DepositOrder.Data) getIntent().getParcelableExtra(
                    patient.StringDecoder.decode("", ""));
            // Concatenating with an empty string turns a missing extra into the text "null"
            // instead of passing null to setText.
            tvAccount.setText(
                    "" + getIntent().getStringExtra(patient.StringDecoder.decode("",
                            "")));
            // The amount text is the raw extra followed by a resource string appended as a suffix.
            tvDepositPrice.setText(
                    getIntent().getStringExtra(patient.StringDecoder.decode("",
                            "")) + advantage.ResUtils.getString(R.string.app_tmp_title3));
            // The formatted order time goes through one string replacement before it is displayed.
            tvDepositTime.setText(
                    "" + different.DateUtils.formatTime(depositData.getTime()).replace(
                            patient.StringDecoder.decode("",
                                    ""),
                            patient.StringDecoder.decode("", "")));
            tvOrderId.setText(depositData.getOrderId());

            // Runs after the intent values are shown, so a successful reply overwrites the amount
            // and time.
            requestData();
        } catch (Exception e) {
        }

    }

    public void onViewClick(View v) {
        int id = v.getId();
        // Back and confirm behave the same: both set result code 213 for the caller and close the
        // screen.
        if (id == R.id.iv_back) {
            setResult(213);
            finish();
        } else if (id == R.id.tv_confirm) {
            setResult(213);
            finish();
        } else if (id == R.id.iv_kf5) {
            new detail.CustomerService().open(activity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_result;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivKf5 = (ImageView) findViewById(R.id.iv_kf5);
        tvDepositTitle = (TextView) findViewById(R.id.tv_deposit_title);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        tvDepositPrice = (TextView) findViewById(R.id.tv_deposit_price);
        tvDepositTime = (TextView) findViewById(R.id.tv_deposit_time);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvDepositResultHint = (TextView) findViewById(R.id.tv_deposit_result_hint);
        ivBack.setOnClickListener(this);
        ivKf5.setOnClickListener(this);
        // tvAccount also gets the listener, but onViewClick has no branch for its id, so tapping
        // it does nothing.
        tvAccount.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Asks the presenter for the result of the stored order; depositData must be non-null here.
     * The callback parses the reply as JSON, takes a nested data object and reads a status string
     * plus nested amount and time fields from it.
     */
    public final void requestData() throws UnsupportedEncodingException {
        presenter.queryDepositResult(depositData.getDepositNo(), depositData.getPayChannel(), depositData.getPayType(), new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // Bad JSON or a missing key throws here or below; the exception is printed,
                    // and any views set before the failing step keep their new text.
                    JSONObject json = new JSONObject(object.toString());
                    JSONObject jsonData = json.getJSONObject(
                            patient.StringDecoder.decode("",
                                    ""));
                    String status = jsonData.getString(
                            patient.StringDecoder.decode("", ""));
                    // The amount is built from two string fields, each read from a nested object,
                    // joined with no separator.
                    tvDepositPrice.setText(
                            jsonData.getJSONObject(patient.StringDecoder.decode("",
                                    "")).getString(patient.StringDecoder.decode("",
                                    "")) + jsonData.getJSONObject(
                                    patient.StringDecoder.decode("",
                                            "")).getString(patient.StringDecoder.decode("",
                                    "")));
                    tvDepositTime.setText(
                            "" + different.DateUtils.formatTime(
                                    jsonData.getJSONObject(patient.StringDecoder.decode("",
                                            "")).getString(patient.StringDecoder.decode("",
                                            ""))).replace(patient.StringDecoder.decode("",
                                    ""), patient.StringDecoder.decode("", "")));
                    // The status is compared with localized resource strings, so it matches only
                    // if the server text equals the app's current string for that state. A status
                    // that matches neither the processing string nor the success string is shown
                    // as failed.
                    if (status.equals(advantage.ResUtils.getString(R.string.deposit_result_process))) {
                        // The extra hint line is visible only while the order is processing.
                        tvDepositResultHint.setVisibility(View.VISIBLE);
                        tvDepositTitle.setText(
                                advantage.ResUtils.getString(R.string.order_processing));
                        tvDepositTitle.setCompoundDrawablesWithIntrinsicBounds(0,
                                R.mipmap.theme_dialog_comfirm, 0, 0);
                    } else if (status.equals(advantage.ResUtils.getString(R.string.deposit_result_success))) {
                        tvDepositResultHint.setVisibility(View.GONE);
                        tvDepositTitle.setText(
                                advantage.ResUtils.getString(R.string.order_success));
                        tvDepositTitle.setCompoundDrawablesWithIntrinsicBounds(0,
                                R.mipmap.theme_dialog_success, 0, 0);
                    } else {
                        tvDepositResultHint.setVisibility(View.GONE);
                        tvDepositTitle.setText(
                                advantage.ResUtils.getString(R.string.order_failed));
                        tvDepositTitle.setCompoundDrawablesWithIntrinsicBounds(0,
                                R.mipmap.theme_dialog_fail, 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so the screen keeps the values taken from the intent.
            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }
}

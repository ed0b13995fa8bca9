/*
 * A screen for editing three transfer settings. On start it configures the three step inputs,
 * fetches the current values and fills them in. On submit it checks the inputs and saves them. The
 * loading flag, set by showLoading and cleared by hideLoading, stops a second submit while a save
 * is in flight. The TransferApi instance created in initData serves both the fetch and the save.
 */
package propose.effort.knife;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import breath.breakfast.settle.program.StyledTextView;

import data.PrefsManager;
import data.RequestCallback;

import equal.vote.parking.StepEditText;

import hyh.ph.bn.R;

import org.json.JSONObject;

/**
 * 划转设置
 */
public class TransferSettingActivity extends sake.BaseActivity {
    public StepEditText valueOne;
    public StepEditText valueTwo;
    public StepEditText valueThree;
    public ProgressBar progressBar;
    public StyledTextView submitButton;
    /**
     * True from showLoading until hideLoading. submit checks it to reject repeat saves.
     */
    public boolean loading = false;
    public true_.TransferApi api;
    public int requestPhase = 0;
    public int pendingCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_setting;
    }

    @Override
    public void initIntent() {
        getIntent();
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.system_transfer_setting_title);
        // Title-bar clicks go to onTitleClick, which closes the screen only for the left button.
        titleBar.setBtnClickListener((struggle.OnViewClickListener) this::onTitleClick);
        valueOne = (StepEditText) findViewById(R.id.tv_item_value_1);
        valueTwo = (StepEditText) findViewById(R.id.tv_item_value_2);
        valueThree = (StepEditText) findViewById(R.id.et_item_value_3);
        progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);
        submitButton = (StyledTextView) findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this::onSubmitClick);
        setImmersive(false);

    }

    @Override
    public void initData() {
        // The api has to exist before requestSettings runs, so that fetch comes last in this
        // method.
        api = new true_.TransferApi(context);
        valueThree.setDigits(15, 12, 0);
        valueOne.setDigits(3, 3, 0);
        valueTwo.setDigits(3, 3, 0);
        requestSettings();
    }

    public final void requestSettings() {
        struggle.LoadingHelper.show(context);
        api.getTransferSetting(context, new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // On failure only the progress dialog closes, and the inputs keep whatever they
                // already hold.
                struggle.LoadingHelper.dismiss();
            }

            @Override
            public void onSuccess(Object data) {
                struggle.LoadingHelper.dismiss();
                JSONObject obj = (JSONObject) data;
                fillValues(obj);
            }
        });
    }


    /**
     * Each input is set only when its key is present with a non-null value, because
     * JSONObject.isNull is true for both missing and JSON-null keys. A null response leaves all
     * three inputs unchanged.
     */
    public final void fillValues(JSONObject response) {
        if (response != null) {
            if (!response.isNull(patient.StringCodec.decode("", ""))) {
                valueOne.setText(response.optString(patient.StringCodec.decode("", "")));
            }
            if (!response.isNull(patient.StringCodec.decode("", ""))) {
                valueTwo.setText(response.optString(patient.StringCodec.decode("", "")));
            }
            if (!response.isNull(patient.StringCodec.decode("", ""))) {
                valueThree.setText(response.optString(patient.StringCodec.decode("", "")));
            }
        }
    }

    public final void submit() {

        // Ignores rapid repeat taps and taps made while a save is still in flight.
        if (campus.ClickUtils.isFastClick() || loading) {
            return;
        }
        String valueI = valueOne.getStrValue();
        // The first value is optional, and an empty one skips the check. Otherwise it must be
        // between 110 and 550 inclusive, so 100 shows the first tip and stops the submit.
        if (!TextUtils.isEmpty(valueI)) {
            int tryMillis = roll.NumberUtils.parseInt(valueI);
            if (tryMillis < 110 || tryMillis > 550) {
                showToast(advantage.ResUtils.getString(R.string.transfer_setting_item_tips_1));
                return;
            }
        }
        String valueII = valueTwo.getStrValue();
        // The second value is required and must be between 1 and 100. An empty input and an
        // out-of-range input show the same tip.
        if (TextUtils.isEmpty(valueII)) {
            showToast(advantage.ResUtils.getString(R.string.transfer_setting_item_tips_2));
            return;
        }
        int retryTimes = roll.NumberUtils.parseInt(valueII);
        if (retryTimes < 1 || retryTimes > 100) {
            showToast(advantage.ResUtils.getString(R.string.transfer_setting_item_tips_2));
            return;
        }
        String valueIII = valueThree.getStrValue();
        // The third value only has to be non-empty.
        if (TextUtils.isEmpty(valueIII)) {
            showToast(advantage.ResUtils.getString(R.string.transfer_setting_item_tips_3));
            return;
        }
        if (titleBar != null) {
            hideKeyboard(titleBar.getWindowToken());
        }
        // The loading flag is set before the request starts, so a tap during the call is rejected
        // at the guard above.
        showLoading();
        api.saveTransferSetting(context, valueI, valueII, valueIII, new RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                // A failed save shows the server's message and re-enables submitting.
                showToast(msg);
            }

            @Override
            public void onSuccess(Object data) {
                PrefsManager manager = PrefsManager.getInstance();
                // A successful save writes false under a decoded preference key before clearing
                // the loading state.
                manager.putBoolean(patient.StringCodec.decode("", ""), false);
                hideLoading();
                showToast(advantage.ResUtils.getString(R.string.transfer_setting_tip2));
            }
        });
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The button text is blanked while the progress bar shows, and hideLoading restores it
        // from the string resource.
        submitButton.setText("");
        loading = true;
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(advantage.ResUtils.getString(R.string.transfer_setting_btn));
        loading = false;
    }

    private void onTitleClick(int btnId) {
        if (btnId == R.id.title_left_btn) {
            finish();
        }
    }

    private void onSubmitClick(View view) {
        submit();
    }
}

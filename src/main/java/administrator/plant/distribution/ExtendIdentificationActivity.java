/*
 * Screen for entering or editing one address, typed or scanned as a barcode, with a remark and a
 * checkbox, then submitting it through a presenter. The title text passed in by intent decides how
 * the title is split, which prefix and exact length the address must have, and which hint is
 * shown. The mode extra chooses the path: add mode checks the address remotely and opens a
 * confirmation dialog, while edit mode compares the input with the original values and either
 * re-runs the add path or updates the record in place. Both paths finish with result code 213. The
 * shared loading flag stops a second request from starting while one is in flight.
 */
package administrator.plant.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.InputEditText;

import collective.soup.they.exhibition.BarcodeScanActivity;

import data.RequestCallback;

import hyh.ph.bn.R;

import internet.administrator.pale.personally.CheckBoxView;

import region.ScanRequest;
import region.ScanResponse;
import region.ScanRequestContract;

import stroke.ScreenUtils;

public class ExtendIdentificationActivity extends sake.BaseActivity {

    /**
     * Read from the intent. Its contents select the title split, prefix, length and hint, and it
     * is also sent to checkAddress and stored in infoStore.
     */
    public String titleText;
    /**
     * Holds the original values in edit mode. It may be null, and bindInitialState checks for that
     * before reading it.
     */
    public medical.DataBundle parcelInfo;
    /**
     * Compared with equals in several places, so the intent extra must be present or those calls
     * throw.
     */
    public String mode;
    public String placeholder = patient.StringDecoder.decode("", "");

    /**
     * Presenter that performs the checkAddress and updateAddress requests and reports back through
     * RequestCallback.
     */
    public true_.AddressPresenter dataManager;

    // UI references.
    public InputEditText addressInput;
    public InputEditText remarkInput;
    public TextView titleView1;
    public TextView titleView2;
    public View addressLayout;
    public View remarkLayout;
    public CheckBoxView checkBox;
    public TextView addressError;
    public View contentLayout;
    public View scanButton;
    public TextView submitButton;
    public ProgressBar progressBar;

    /**
     * Exact number of characters the trimmed address must have: 34 or 42, set in initView. It is
     * also formatted into the hint and error text.
     */
    public int addressLength = 0;
    /**
     * Text the address must start with, chosen from the title alongside addressLength.
     */
    public String addressPrefix = "";

    /**
     * Set by showLoading and cleared by hideLoading. submitAdd and submitUpdate return at once
     * while it is true.
     */
    public boolean loading = false;

    /**
     * Collects the values handed to the confirmation dialog and returned to the caller as a result
     * extra. In edit mode the record id is put in first.
     */
    public medical.DataBundle infoStore;

    /**
     * Snapshot of the edit-mode values, so onClick can tell whether the address, the remark or the
     * checkbox changed.
     */
    public String originalAddress = "";
    public String originalRemark = "";
    public boolean originalChecked = false;

    /**
     * Id of the record being edited, passed to updateAddress. It stays 0 in add mode.
     */
    public int recordId = 0;

    @Override
    public void initParams() {
        titleText = getIntent().getStringExtra(patient.StringDecoder.decode("", ""));
        parcelInfo = getIntent().getParcelableExtra(patient.StringDecoder.decode("", ""));
        mode= getIntent().getStringExtra(patient.StringDecoder.decode("", ""));
    }

    @Override
    public void initData() {
        dataManager = new true_.AddressPresenter(this);
        infoStore = new medical.DataBundle();
        updateConfirmButton();
        bindInitialState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_ut_address_add;
    }

    /**
     * When the title contains the separator, titleView1 gets the text before its first occurrence
     * and titleView2 the text after it. Because of the +1, this assumes a one-character separator:
     * with the separator at index 3, titleView1 gets indices 0 to 2 and titleView2 starts at 4.
     */
    public final void bindInitialState() {
        if (titleText.contains(patient.StringDecoder.decode("", ""))) {
            titleView1.setText(titleText.substring(0, titleText.indexOf(patient.StringDecoder.decode("", ""))));
            titleView2.setText(titleText.substring(titleText.indexOf(patient.StringDecoder.decode("", ""))+1));
        }
        // Hint and error share one formatted string built from addressLength, so both state the
        // same required length. Two branches use hint4 and one uses hint5.
        if (titleText.contains(patient.StringDecoder.decode("", ""))) {
            addressInput.setHint(advantage.ResUtils.getFormattedString(R.string.depo_ut_draw_hint4, addressLength));
            addressError.setText(advantage.ResUtils.getFormattedString(R.string.depo_ut_draw_hint4, addressLength));
        }else if (titleText.contains(patient.StringDecoder.decode("", ""))) {
            addressInput.setHint(advantage.ResUtils.getFormattedString(R.string.depo_ut_draw_hint5, addressLength));
            addressError.setText(advantage.ResUtils.getFormattedString(R.string.depo_ut_draw_hint5, addressLength));
        } else {
            addressInput.setHint(advantage.ResUtils.getFormattedString(R.string.depo_ut_draw_hint4, addressLength));
            addressError.setText(advantage.ResUtils.getFormattedString(R.string.depo_ut_draw_hint4, addressLength));
        }
        // Edit mode needs a non-null parcelInfo. Without it the screen falls back to the add title
        // and empty fields.
        if (mode.equals(patient.StringDecoder.decode("", ""))
                && parcelInfo != null) {
            originalAddress = parcelInfo.getString(patient.StringDecoder.decode("", ""));
            originalRemark = parcelInfo.getString(patient.StringDecoder.decode("", ""));
            originalChecked = parcelInfo.getBoolean(patient.StringDecoder.decode("", ""));
            recordId = parcelInfo.getInt(patient.StringDecoder.decode("", ""));
            // Copied into infoStore so the dialog and the returned result carry the edited
            // record's id.
            infoStore.putInt(patient.StringDecoder.decode("", ""), recordId);
            addressInput.setText(originalAddress);
            remarkInput.setText(originalRemark);
            checkBox.setChecked(originalChecked);
            titleBar.setAppTitle(R.string.depo_ut_draw_btn5);
        } else {
            titleBar.setAppTitle(R.string.depo_ut_draw_btn1);
        }
    }

    @Override
    public void initView() {
        addressInput = findViewById(R.id.input_address);
        remarkInput = findViewById(R.id.input_remark);
        titleView1 = findViewById(R.id.title_view1);
        titleView2 = findViewById(R.id.title_view2);
        addressLayout = findViewById(R.id.input_address_layout);
        remarkLayout = findViewById(R.id.input_remark_layout);
        checkBox = findViewById(R.id.offset_checkbox);
        addressError = findViewById(R.id.error_address);
        contentLayout=findViewById(R.id.layout_content);
        scanButton=findViewById(R.id.input_address_scan);
        submitButton = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);
        // The activity itself handles both clicks, and onClick dispatches on the view id.
        submitButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        // Message codes sent by the input helper: 100302 text changed, 100303/100304 focus gained/lost
        middle.InputCleaner.bind(remarkInput, R.id.input_remark_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 100303:
                        remarkLayout.setSelected(true);
                        break;
                    case 100304:
                        remarkLayout.setSelected(false);
                        break;
                    case 100302:
                        updateConfirmButton();
                        break;
                }
            }
        });

        // On a text change the address is validated first, which toggles the error view, and then
        // the button state is refreshed.
        middle.InputCleaner.bind(addressInput, R.id.input_address_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 100303:
                        addressLayout.setSelected(true);
                        break;
                    case 100304:
                        addressLayout.setSelected(false);
                        break;
                    case 100302:
                        validateAddress();
                        updateConfirmButton();
                        break;
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // The first and last branches both require 34 characters and differ only in prefix. The
        // middle branch requires 42.
        if (titleText.contains(patient.StringDecoder.decode("", ""))) {
            addressPrefix = patient.StringDecoder.decode("", "");
            addressLength = 34;
        }else if (titleText.contains(patient.StringDecoder.decode("", ""))) {
            addressPrefix = patient.StringDecoder.decode("", "");
            addressLength = 42;
        } else {
            addressPrefix = patient.StringDecoder.decode("", "");
            addressLength = 34;
        }

        // Sized after the views are bound, because it reads contentLayout's layout params.
        adjustContentHeight();
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that arrive too soon after a previous one, so a double tap cannot submit
        // twice.
        if (define.ClickGuard.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.sign_in_button) {
            // Both paths require a valid address. A failed check has already made the error text
            // visible.
            if (!validateAddress()) {
                return;
            }
            if (mode.equals(patient.StringDecoder.decode("", ""))) {
                submitAdd();
            } else {
                String address = addressInput.getText().toString();
                String remark = remarkInput.getText().toString();
                boolean checked = checkBox.isChecked();

                // Example: an unchanged address with the same remark and checkbox only shows a
                // toast. The same address with a new remark goes to submitUpdate, and any changed
                // address goes through submitAdd as a new entry.
                if (!originalAddress.equals(address)) {
                    submitAdd();
                } else if (remark.equals(originalRemark) && checked == originalChecked) {
                    showToast(advantage.ResUtils.getString(R.string.depo_ut_draw_tips5));
                } else {
                    submitUpdate();
                }
            }
        } else if (v.getId() == R.id.input_address_scan) {
            openScanner();
        }
    }

    /**
     * Orientation is left unlocked, and BarcodeScanActivity does the capture.
     */
    public final void launchScanner(){
        final ScanRequest options = new ScanRequest();
        options.setOrientationLocked(false);
        options.setCaptureActivity(BarcodeScanActivity.class);
        pickerLauncher.launch(options);
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    public final androidx.activity.result.ActivityResultLauncher<ScanRequest> pickerLauncher = registerForActivityResult(new ScanRequestContract(), this::onPickResult);

    /**
     * Only non-null scanned contents are written into the address field.
     */
    private void onPickResult(ScanResponse result) {
        if (result.getContents() == null) {
            Intent data = result.getIntent();
            if (data != null && data.hasExtra(patient.StringDecoder.decode("", ""))) {
            }
        } else {
            addressInput.setText(result.getContents());
        }
    }

    public struggle.PermissionHelper permissionHelper;

    /**
     * Asks for the permission with request code 5. The scanner opens only from onGranted, and a
     * denial does nothing.
     */
    public final void openScanner(){
        permissionHelper = new struggle.PermissionHelper();
        permissionHelper.request(ExtendIdentificationActivity.this, patient.StringDecoder.decode("", ""), 5, new struggle.PermissionHelper.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                launchScanner();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists only after openScanner has run, hence the null check before forwarding
        // the result.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Address and remark are captured when the request starts, but the checkbox state is read when
     * the success callback runs.
     */
    public final void submitAdd(){
        if (loading) {
            return;
        }

        showLoading();

        final String address = addressInput.getText().toString();
        final String remark = remarkInput.getText().toString();
        dataManager.checkAddress(context, titleText, address, new RequestCallback() {
            @Override
            public void onFailure(String type, String message) {
                hideLoading();

                // An empty failure message is suppressed rather than shown as a blank toast.
                if (!"".equals(message)) {
                    showToast(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                infoStore.putString(patient.StringDecoder.decode("", ""), titleText);
                infoStore.putString(patient.StringDecoder.decode("", ""), address);
                infoStore.putString(patient.StringDecoder.decode("", ""), remark);
                infoStore.putBoolean(patient.StringDecoder.decode("", ""), checkBox.isChecked());
                infoStore.putString(patient.StringDecoder.decode("", ""), mode);
                showDialog();
            }
        });
    }

    /**
     * Sends the record id, address, checkbox state, two empty strings and the remark. Success
     * broadcasts an event with an empty Bundle, then finishes with 213 and no data.
     */
    public final void submitUpdate(){
        if (loading) {
            return;
        }

        showLoading();

        String address = addressInput.getText().toString();
        String remark = remarkInput.getText().toString();
        boolean checked = checkBox.isChecked();
        dataManager.updateAddress(this, recordId, address, checked, "", "", remark, new RequestCallback() {
            @Override
            public void onFailure(String type, String message) {
                hideLoading();

                if (!"".equals(message)) {
                    showToast(message);
                }
            }

            @Override
            public void onSuccess(Object data) {
                gradually.EventDispatcher.getInstance().post(patient.StringDecoder.decode("", ""), new Bundle());
                hideLoading();
                showToast(advantage.ResUtils.getString(R.string.depo_ut_draw_tips4));
                setResult(213);
                finish();
            }
        });
    }

    /**
     * The dialog receives infoStore and mode. On success infoStore goes back to the caller under
     * result code 213. On failure the activity stays open and only the message is shown.
     */
    public final void showDialog(){
        dialog=new segment.AddressConfirmDialog(context, advantage.ResUtils.getString(R.string.depo_ut_draw_btn2), infoStore, mode, new segment.AddressConfirmDialog.Callback() {
            @Override
            public void onSuccess(String amount) {
                if (!"".equals(amount)) {
                    showToast(amount);
                }

                Intent intent = new Intent();
                intent.putExtra(patient.StringDecoder.decode("", ""), infoStore);
                setResult(213, intent);
                finish();
            }

            @Override
            public void onFailure(String message) {
                if (!"".equals(message)) {
                    showToast(message);
                }
            }
        });
        dialog.show();
    }

    /**
     * Valid only when the trimmed text starts with addressPrefix and its length equals
     * addressLength exactly. With 42 required, a 41-character address fails. Each call also toasts
     * the trimmed length, which happens on every address edit as well.
     */
    public final boolean validateAddress() {
        String address = addressInput.getText().toString().trim();

        showToast(patient.StringDecoder.decode("", "") + address.length());

        if (address.length() > 0 &&
                address.startsWith(addressPrefix) &&
                address.length() == addressLength) {
            addressError.setVisibility(View.GONE);
            return true;
        } else {
            addressError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Checks the untrimmed text, so whitespace alone enables the button even though
     * validateAddress trims it away.
     */
    public final void updateConfirmButton() {
        if (!TextUtils.isEmpty(addressInput.getText().toString())) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    public segment.AddressConfirmDialog dialog;

    /**
     * Height is the screen height minus 132 dp in pixels, with the cast truncating. Example: a
     * 2000 px screen at density 3 gives 2000 - 396 = 1604. contentLayout must sit in a
     * LinearLayout for the cast to hold.
     */
    public final void adjustContentHeight(){
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)contentLayout.getLayoutParams();
        contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        contentParams.height = ScreenUtils.getInstance().getScreenHeight(context)- (int)(132* ScreenUtils.getInstance().getDensity(context));
        contentLayout.setLayoutParams(contentParams);
    }

    @Override
    public void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("");
        loading = true;
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(advantage.ResUtils.getString(R.string.btn_confirm2));
        loading = false;
    }
}

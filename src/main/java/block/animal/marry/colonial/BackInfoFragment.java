/*
 * Collects a form made of a login name, a code, a choice from an AverageWorkshop dialog, a type
 * from a BankTypeDialog, an area from AddressPicker and a card photo, and submits it through an
 * ApiService set by the host. initView binds the views and wires the text events, and initData
 * builds the pickers. Each selection or text change calls updateSubmitButton, which enables submit
 * only when five values are filled. submitForm sends those values with the items and mode from
 * setItems; on success it flags the host UserInfoActivity, swaps the form for a result view
 * inflated from a ViewStub and passes the response to resultCallback. Photo results only update
 * the preview image.
 */
package block.animal.marry.colonial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import breath.airport.must.peer.FilterEditText;

import collective.session.attract.everybody.UploadFileInfo;

import com.bumptech.glide.Glide;


import housing.BaseFragment;

import hyh.ph.bn.R;

import java.io.File;
import java.util.ArrayList;

import management.mouse.employee.put.AverageWorkshop;

import patient.StringDecoder;

import prime.communication.jacket.worried.UserInfoLayout;

import tragedy.AddressPicker;

import wide.wealth.it.student.UserInfoActivity;

public class BackInfoFragment extends BaseFragment implements View.OnClickListener{
    public ImageView backinfoImage;
    public sector.BankTypeDialog typeDialog;
    public wise.PhotoPicker photoPicker;
    public AverageWorkshop dialog;
    public FilterEditText loginNameInput;
    public FilterEditText codeInput;
    public TextView signInButton;
    public TextView addressText;
    public TextView typeText;
    public TextView nameText;
    public AddressPicker addressPicker;
    public ProgressBar signInProgress;
    public true_.ApiService api;
    public data.RegionInfo cycleRegion;
    /**
     * Ids and area values chosen in the dialogs and the address picker, sent as they are by
     * submitForm and emptied again by reset.
     */
    public String nameId = "";
    public String typeId = "";
    public String areaCode = "";
    public String areaText = "";
    public View loginNameLayout;
    public View codeLayout;
    public View uploadBackLayout;
    /**
     * Stays null until setItems is called, and is passed unchanged to submitBackInfo together with
     * mode, which defaults to 1.
     */
    public ArrayList<UploadFileInfo> items;
    public int mode = 1;
    public UserInfoLayout userInfoLayout;
    public ViewStub resultStub;
    public View resultView;


    public void setCycleRegion(data.RegionInfo cycleRegion) {
        this.cycleRegion = cycleRegion;
    }

    public void setApi(true_.ApiService api) {
        this.api = api;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaText(String areaText) {
        this.areaText = areaText;
    }

    /**
     * Calls updateSubmitButton, which reads the input views, so this must not run before initView
     * has bound them.
     */
    public void setItems(ArrayList<UploadFileInfo> items, int mode) {
        this.items = items;
        this.mode = mode;
        updateSubmitButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                try {
                    Uri uri;
                    String currentPhotoPath;
                    // When data carries a Uri it is used directly. Otherwise the path from
                    // getPhotoPath is tried, then photoPicker.currentPhotoPath; if neither names
                    // an existing file, the stored path is cleared and nothing is shown.
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        currentPhotoPath = photoPicker.getPhotoPath(data);
                        if (TextUtils.isEmpty(currentPhotoPath) || !(new File(currentPhotoPath).exists())) {
                            currentPhotoPath = photoPicker.currentPhotoPath;
                            if (TextUtils.isEmpty(currentPhotoPath)
                                    || !(new File(currentPhotoPath).exists())) {
                                photoPicker.currentPhotoPath = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(currentPhotoPath));
                    }
                    if (uri != null) {
                        if (backinfoImage != null) {
                            Glide.with(getActivity()).load(uri).into(backinfoImage);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    Uri uri = null;
                    String currentPhotoPath;
                    // On API level 29 and above only photoPicker.photoUri is used and the returned
                    // Intent is ignored. Below that, the same file path fallback as request 3
                    // applies.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (photoPicker.photoUri != null)
                            uri = photoPicker.photoUri;
                    } else {
                        currentPhotoPath = photoPicker.getPhotoPath(data);
                        if (TextUtils.isEmpty(currentPhotoPath) || !(new File(currentPhotoPath).exists())) {
                            currentPhotoPath = photoPicker.currentPhotoPath;
                            if (TextUtils.isEmpty(currentPhotoPath)
                                    || !(new File(currentPhotoPath).exists())) {
                                photoPicker.currentPhotoPath = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(currentPhotoPath));
                    }
                    // Only the preview image changes here; items and the submit button state stay
                    // as they were. Any exception in this case is dropped.
                    if (uri != null) {
                        if (backinfoImage != null) {
                            Glide.with(getActivity()).load(uri).into(backinfoImage);
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Built here rather than in initView. onClick and onRequestPermissionsResult check
        // photoPicker for null, while the address click uses addressPicker without a check.
        photoPicker = new wise.PhotoPicker(getActivity(), this);
        addressPicker = new AddressPicker(getActivity());
        updateSubmitButton();
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        bindViews();

        // Both inputs share one message protocol: 100302 re-checks the submit button after a text
        // change, and 100303 and 100304 set and clear the selected state of the surrounding
        // layout.
        middle.EditTextHelper.bindClearButton(codeInput, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                }
            }
        });

        middle.EditTextHelper.bindClearButton(loginNameInput, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        break;
                    case 100303:
                        loginNameLayout.setSelected(true);
                        break;
                    case 100304:
                        loginNameLayout.setSelected(false);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The network check comes first, so a tap while offline shows the toast without reaching
        // the fast-click check.
        if (!terrorist.NetworkUtil.isConnected()) {
            showToast(advantage.ResUtil.getString(R.string.no_network_error2));
            return;
        }

        if (define.ClickUtil.isFastClick()) {
            return;
        }


        int id = v.getId();
        if (id == R.id.sign_in_button) {
            submitForm();
        } else if (id == R.id.backinfo_image_view) {
            if (photoPicker != null)
                photoPicker.showPickDialog();
        } else if (id == R.id.backinfo_layout) {
            showNamePicker();
        } else if (id == R.id.backinfo_type_layout) {
            showTypePicker();
        } else if (id == R.id.backinfo_address_layout) {
            addressPicker.show(new treaty.AddressCallback() {
                @Override
                public void onAddressSelected(String province, String city, String district, String itemDisplay) {
                    // The area code is the part of itemDisplay before the first decoded separator,
                    // and the full itemDisplay becomes areaText. The visible label joins only
                    // province and district and leaves out city.
                    String key = itemDisplay.split(StringDecoder.decode("",""))[0];
                    setAreaCode(key);
                    setAreaText(itemDisplay);
                    addressText.setText(province + district);

                    updateSubmitButton();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded to photoPicker; nothing is forwarded if initData has not yet created it.
        if (photoPicker != null)
            photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void submitForm() {
        // The values are trimmed here, while updateSubmitButton tests the untrimmed text.
        String loginName = loginNameInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (!terrorist.NetworkUtil.isConnected()) {
            showToast(advantage.ResUtil.getString(R.string.no_network_error2));
            return;
        }
        String key = areaCode;
        String name = areaText;

        // When no api has been set through setApi or setUserInfo, the tap does nothing and no
        // progress is shown.
        if (api != null) {
            showSubmitProgress();
            api.submitBackInfo(loginName, nameId, code, typeId, key, name, mode, items, new data.RequestCallback() {
                @Override
                public void onError(String code, String msg) {
                    // The button is restored before the toast so the user can submit again after
                    // an error.
                    resetSignInButton();
                    showToast("" + msg);
                }

                @Override
                public void onSuccess(Object data) {
                    // The host flag, the result view and the callback run in that order, and an
                    // exception in one skips the ones after it. resetSignInButton still runs
                    // afterwards.
                    try {
                        FragmentActivity activity = BackInfoFragment.this.hostActivity;
                        if (activity instanceof UserInfoActivity) {
                            ((UserInfoActivity) activity).infoSubmitted = true;
                        }
                        showResultView();
                        if (resultCallback != null) {
                            resultCallback.onResult(data);
                        }
                    } catch (Exception e) {

                    }
                    resetSignInButton();
                }
            });
        }
    }

    public void updateSubmitButton() {
        String loginName = loginNameInput.getText().toString();
        String code = codeInput.getText().toString();
        // All five values must be non-empty. areaCode is not checked, because the address callback
        // sets it together with areaText.
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(nameId)
                && !TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(areaText)) {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }

    }

    /**
     * Paired with resetSignInButton, which restores clickability, hides the progress bar and puts
     * back the submit label.
     */
    public void showSubmitProgress() {
        signInButton.setClickable(false);
        signInProgress.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }

    public final void showNamePicker() {
        // Created lazily and kept only while shown: the dismiss listener cancels it and nulls it,
        // so the next tap builds a fresh dialog. The listener's own parameter is also named
        // dialog, which is why the field is written as BackInfoFragment.this.dialog.
        if (dialog == null) {
            dialog = new AverageWorkshop(getActivity(), false, false, new AverageWorkshop.OnBankSelectedListener() {
                @Override
                public void onBankSelected(String id, String displayString) {
                    nameText.setText("" + displayString);
                    nameId = id;
                    updateSubmitButton();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (BackInfoFragment.this.dialog != null) {
                        BackInfoFragment.this.dialog.cancel();
                        BackInfoFragment.this.dialog = null;
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Clears the inputs, chosen ids, area values and the three labels, but leaves items, mode, the
     * photo preview and the button state unchanged.
     */
    public void reset() {
        loginNameInput.setText("");
        codeInput.setText("");
        nameId = "";
        typeId = "";
        areaCode = "";
        areaText = "";
        nameText.setText("");
        addressText.setText("");
        typeText.setText("");
    }

    public void resetSignInButton() {
        // Guarded so a callback that arrives before bindViews has set the button does nothing.
        if (signInButton != null) {
            signInButton.setClickable(true);
            signInProgress.setVisibility(View.INVISIBLE);
            signInButton.setText(advantage.ResUtil.getString(R.string.btn_submit));
        }
    }

    public final void bindViews() {
        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        signInProgress = (ProgressBar) rootView.findViewById(R.id.sign_in_progress);

        backinfoImage = (ImageView) rootView.findViewById(R.id.backinfo_image_view);
        uploadBackLayout = rootView.findViewById(R.id.upload_back_layout);
        codeInput = (FilterEditText) rootView.findViewById(R.id.codeEditText);
        loginNameInput = (FilterEditText) rootView.findViewById(R.id.login_name);
        codeLayout = rootView.findViewById(R.id.code_layout);
        loginNameLayout = rootView.findViewById(R.id.login_name_layout);
        // The three picker rows are TextViews whose ids are matched in onClick, so each one serves
        // as both label and click target.
        nameText = (TextView) rootView.findViewById(R.id.backinfo_layout);
        typeText = (TextView) rootView.findViewById(R.id.backinfo_type_layout);
        addressText = (TextView) rootView.findViewById(R.id.backinfo_address_layout);

        userInfoLayout = (UserInfoLayout) rootView.findViewById(R.id.userinfo_layout);
        resultStub = (ViewStub) rootView.findViewById(R.id.user_info_result_layout);

        backinfoImage.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        nameText.setOnClickListener(this);
        typeText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        // The preview starts with a default bitmap until a photo result replaces it through Glide.
        backinfoImage.setImageBitmap(file.BitmapUtil.readBitmap(advantage.ResUtil.getContext(), anything.DefaultImages.backInfo));
        codeInput.setTextFilter();
    }

    // 宿主页面所用的名字

    /** 页面的接口请求到了：资料由它提交 */
    public void setUserInfo(true_.ApiService api) {
        setApi(api);
    }

    /** 提交成功后交给宿主 */
    public data.ResultCallback resultCallback;

    public void setResultCallback(data.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /** 修改已有资料（没有经过照片上传）时显示卡片照片一栏 */
    public void setEditMode(boolean editMode) {
        setUploadBackVisible(editMode);
    }

    /** 修改已有资料：不带上次上传的照片，表单重填 */
    public void enterEditMode() {
        // Clearing items means the next submitForm passes null items to submitBackInfo.
        items = null;
        reset();
    }

    /** 页面显示时更新提交按钮 */
    @Override
    public void refresh() {
        updateSubmitButton();
    }

    /** 离开或换了照片时：表单清空 */
    public void save() {
        reset();
    }

    public void setUploadBackVisible(boolean uploadBackVisible) {
        // GONE rather than INVISIBLE, so the hidden photo row takes no space in the layout.
        if (uploadBackVisible) {
            uploadBackLayout.setVisibility(View.VISIBLE);
        } else {
            uploadBackLayout.setVisibility(View.GONE);
        }
    }

    public final void showTypePicker() {
        // Built lazily and dropped on dismiss, the same way as the dialog in showNamePicker.
        if (typeDialog == null) {
            typeDialog = new sector.BankTypeDialog(getActivity(), false, false, new sector.BankTypeDialog.BankPickListener() {
                @Override
                public void onBankSelected(String id, String displayString) {
                    typeId = id;
                    typeText.setText("" + displayString);
                    updateSubmitButton();
                }
            });
            typeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (typeDialog != null) {
                        typeDialog.cancel();
                        typeDialog = null;
                    }
                }
            });
        }
        typeDialog.show();
    }

    public final void showResultView() {
        userInfoLayout.setVisibility(View.GONE);
        // The stub is looked up by id at this point. inflate replaces the stub in the view
        // hierarchy, so this lookup works only once for each created view.
        resultView = ((ViewStub) rootView.findViewById(R.id.user_info_result_layout)).inflate();
        TextView backButton = resultView.findViewById(R.id.back_button);
        TextView customClick = resultView.findViewById(R.id.custom_click);
        customClick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the host activity, and the underlined link opens customer
                // service through detail.CustomerService.
                Activity activity = BackInfoFragment.this.hostActivity;
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        customClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.CustomerService fileHelper = new detail.CustomerService();
                fileHelper.open(BackInfoFragment.this.getActivity());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_backinfo2;
    }


}

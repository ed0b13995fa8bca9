/*
 * Collects a login name and an ID card number, enables the submit button only when both are
 * filled, checks the ID's format and adulthood, then submits through a UserInfoPresenter and
 * reports an integer result to a ResultListener. initView wires the views and gives each field a
 * handler that refreshes the button. onClick runs the checks and calls doLogin, which sets the
 * shared submitting flag through showLoading; resetLoginState clears it from either callback. A
 * false success value inflates the result stub over the form. Listener codes are 1 for success, 0
 * for a false result and 2 for the back button on the result screen.
 */
package us;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.FilterEditText;

import detail.CustomerService;

import hyh.ph.bn.R;

import prime.communication.jacket.worried.ClickLayout;

public class UserInfoFragment extends housing.BaseFragment implements View.OnClickListener {

    public data.ResultListener listener;
    public View resultLayout;
    public View userInfoLayout;
    public TextView loginButton;
    public ProgressBar progressBar;
    public FilterEditText codeEdit;
    public FilterEditText loginNameEdit;
    public View codeLayout;
    public View loginNameLayout;
    public ClickLayout userInfoEntry;
    /**
     * inviteCode and customerUuid start empty and reach the presenter as they are unless a caller
     * assigns them before submitting.
     */
    public String inviteCode = "";
    public String customerUuid = "";
    public TextView registerTitleHint;

    public basic.UserInfoPresenter presenter;

    /**
     * True from showLoading until resetLoginState runs; onClick ignores every click while it is
     * set, so a second tap cannot start a parallel submission.
     */
    public boolean submitting = false;

    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        loginButton = rootView.findViewById(R.id.sign_in_button);
        progressBar = rootView.findViewById(R.id.sign_in_progress);
        codeEdit = rootView.findViewById(R.id.codeEditText);
        codeEdit.setTransformationMethod(new theme.CodeTransformationMethod());
        loginNameEdit = rootView.findViewById(R.id.login_name);
        codeLayout = rootView.findViewById(R.id.code_layout);
        loginNameLayout = rootView.findViewById(R.id.login_name_layout);
        userInfoLayout = rootView.findViewById(R.id.userinfo_layout);
        registerTitleHint = rootView.findViewById(R.id.tv_register_title_hint);
        // Looked up by the same id as userInfoLayout, so both fields refer to one view; its clicks
        // reach onClick, which acts only on the sign-in button id.
        userInfoEntry = rootView.findViewById(R.id.userinfo_layout);
        loginButton.setOnClickListener(this);
        userInfoEntry.setOnClickListener(this);
        codeEdit.setTextFilter();
        // The helper sends three message codes: two toggle the selected state of the code field's
        // container and the third re-evaluates the button.
        middle.EditTextHelper.bind(codeEdit, R.id.code_clean, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100302:
                        updateButtonState();
                        break;
                }
            }
        });
        // Same handling for the login name field, toggling its own container.
        middle.EditTextHelper.bind(loginNameEdit, R.id.login_name_clean, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100304:
                        loginNameLayout.setSelected(false);
                        break;
                    case 100303:
                        loginNameLayout.setSelected(true);
                        break;
                    case 100302:
                        updateButtonState();
                        break;
                }
            }
        });
        // Has to run after setOnClickListener, which makes the button clickable; e.g. with both
        // fields empty this turns it back to non-clickable.
        updateButtonState();
        // Two string resources are joined around the formatter output and parsed as HTML, so
        // markup inside them is rendered.
        registerTitleHint.setText(Html.fromHtml(advantage.ResUtils.getString(R.string.login_title_register3_sub) + patient.HintFormatter.format("", "") + advantage.ResUtils.getString(R.string.login_title_register3_sub_2)));
    }

    public final void showResultLayout() {
        // ViewStub.inflate works once and the stub then leaves the hierarchy, so a second call
        // would find null here; call this at most once per view.
        resultLayout = ((ViewStub) rootView.findViewById(R.id.user_info_result_layout)).inflate();
        TextView backBtn = resultLayout.findViewById(R.id.back_button);
        TextView hotLineBtn = resultLayout.findViewById(R.id.custom_click);
        //下划线
        hotLineBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(2);
                }
            }
        });
        hotLineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerService().open(getActivity());
            }
        });
        // Hides the form so only the inflated result layout stays visible.
        userInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (submitting) {
            return;
        }
        // Checks run in order: format (id_veri toast), then adulthood (adult toast), then doLogin;
        // an early return leaves submitting false.
        if (v.getId() == R.id.sign_in_button) {
            if (checkIdValid()) {
                if (!speak.IdUtils.isAdult(codeEdit.getText().toString().trim())) {
                    showToast(advantage.ResUtils.getString(R.string.adult));
                    return;
                }
                doLogin();
            }
        }
    }

    public final void doLogin() {
        final String loginName = loginNameEdit.getText().toString().trim();

        final String idCardNo = codeEdit.getText().toString().trim();
        // Checked before showLoading, so an offline tap leaves the flag and button label
        // untouched.
        if (!terrorist.NetworkUtils.isAvailable()) {
            showToast(advantage.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        showLoading();
        // Copied onto the presenter at each submit, so the value current at click time is sent.
        presenter.customerUuid = customerUuid;
        presenter.submitUserInfo(getActivity(), loginName, "", idCardNo, inviteCode, new data.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
                resetLoginState();
            }

            @Override
            public void onSuccess(Object data) {
                // Resetting first makes the form usable again whatever the outcome below.
                resetLoginState();
                final anger.JetSelf loginHelper = anger.JetSelf.hulda();
                loginHelper.hula();
                try {
                    // Null or non-Boolean data throws here and the empty catch swallows it, so
                    // neither the result layout nor the listener runs. Example: true gives
                    // onResult(1) only; false inflates the result layout, then gives onResult(0).
                    boolean registerSuccess = (boolean) data;
                    if (!registerSuccess) {
                        showResult(UserInfoFragment.this);
                    }
                    if (listener != null) {
                        listener.onResult(registerSuccess ? 1 : 0);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Both trimmed texts must be non-empty; a name of "  " trims to "" and keeps the button
     * disabled.
     */
    public final void updateButtonState() {
        final String loginName = loginNameEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(code)) {
            loginButton.setClickable(true);
            loginButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        } else {
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }


    /**
     * 校验
     *
     * @return boolean
     */
    public final boolean checkIdValid() {
        String idCardNo = codeEdit.getText().toString().trim();
        if (!speak.IdUtils.isValidFormat(idCardNo)) {
            showToast(advantage.ResUtils.getString(R.string.id_veri));
            return false;
        }
        return true;
    }

    /**
     * Undoes showLoading: hides the spinner, restores the button label and clears submitting.
     */
    public void resetLoginState() {
        progressBar.setVisibility(View.INVISIBLE);
        loginButton.setText(advantage.ResUtils.getString(R.string.login_title_register3_btn2));
        submitting = false;
    }

    /**
     * Blanks the label so only the spinner shows, and blocks further clicks through submitting.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        loginButton.setText("");
        submitting = true;
    }

    public static void showResult(UserInfoFragment fragment) {
        fragment.showResultLayout();
    }

    public static void refreshButtonState(UserInfoFragment fragment) {
        fragment.updateButtonState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_userinfo;
    }

    @Override
    public void initPresenter() {
        // doLogin dereferences this presenter, so it must exist before the first submit.
        presenter = new basic.UserInfoPresenter();
    }


    /**
     * Replaces any earlier listener; null is accepted, since every call site checks before use.
     */
    public void setOnKycResultListener(data.ResultListener listener) {
        this.listener = listener;
    }
}

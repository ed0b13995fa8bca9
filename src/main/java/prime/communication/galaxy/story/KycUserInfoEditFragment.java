/*
 * Collects a name, a code and an optional email, validates them, and sends them through
 * accountService.register, then either moves the user on or swaps in a result view. initViews
 * binds the views and builds the email suggestion list. initListeners reads the fields initViews
 * assigns, so initViews must run first; its clear-button handlers drive submit-button state, focus
 * highlighting, cross-field checks and suggestions. The adapter's itemPicked flag is shared:
 * picking a suggestion sets it, hideSuggestions clears it, and updateEmailSuggestions will not
 * reopen the list while it is set. A submit runs in this order: validate, network check, busy
 * guard, spinner, register callback.
 */
package prime.communication.galaxy.story;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.InputEditText;

import com.google.gson.Gson;

import detail.CustomerService;

import hyh.ph.bn.R;

import prime.communication.jacket.worried.UserInfoLayout;
import prime.communication.tobacco.painting.AutoHeightListView;

import such.BaseFragment;

import wide.dance.obtain.ApiResponse;

import data.Callback;
import data.RegisterCallback;
import attract.SuggestionAdapter;
import speak.Validators;
import advantage.Messages;
import patient.Strings;
import middle.ClearButtons;
import theme.NoOpTransformation;
import terrorist.NetworkUtils;
import define.RequestGuard;
import data.SessionHolder;
import data.Navigator;
import data.RegisterState;
import gradually.Tracker;
import anger.Cache;
import child.Navigation;
import reputation.Launcher;
import sake.Host;

/**
 * 用户信息输入页面
 */
public class KycUserInfoEditFragment extends BaseFragment {
    public InputEditText nameInput;
    public InputEditText codeInput;
    public InputEditText emailInput;

    public View emailLayout;
    public View nameLayout;
    public View codeLayout;
    public TextView submitButton;
    public ProgressBar progressBar;

    /**
     * Null until showResult inflates the stub and stores the inflated layout here.
     */
    public View inflatedResultView; //成功页面

    /**
     * Holds the prefix and itemPicked state that the item click listener and
     * updateEmailSuggestions both read.
     */
    public SuggestionAdapter<String> emailSuggestAdapter;
    public AutoHeightListView suggestionList;
    public UserInfoLayout userInfoLayout;

    public String extraText = "";

    @Override
    public void onLoaded() {

    }

    @Override
    public void onFailed() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews() {
        submitButton = rootView.findViewById(R.id.sign_in_button);
        progressBar = rootView.findViewById(R.id.sign_in_progress);

        codeInput = rootView.findViewById(R.id.codeEditText);
        codeInput.setTransformationMethod(new NoOpTransformation());
        nameInput = rootView.findViewById(R.id.login_name);
        emailInput = rootView.findViewById(R.id.login_email);

        codeLayout = rootView.findViewById(R.id.code_layout);
        nameLayout = rootView.findViewById(R.id.login_name_layout);
        emailLayout = rootView.findViewById(R.id.login_email_layout);
        suggestionList = rootView.findViewById(R.id.list_view);
        userInfoLayout = rootView.findViewById(R.id.userinfo_layout);

        // The list starts hidden; only updateEmailSuggestions shows it, and only when the adapter
        // reports at least one match.
        suggestionList.setVisibility(View.GONE);
        emailInput.setTextFilter();
        codeInput.setTextFilter();

        // setOnClickListener makes the button clickable again; updateSubmitState at the end of
        // initListeners restores the disabled state when name or code is empty.
        submitButton.setOnClickListener(v -> onSubmitClick(v));

        // Tapping either background area closes the suggestion list and clears itemPicked.
        rootView.findViewById(R.id.click_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSuggestions();
            }
        });

        rootView.findViewById(R.id.click_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSuggestions();
            }
        });

        // Needs suggestionList from above, and casts activity to Host, so the hosting activity
        // must implement it.
        setupEmailSuggestions();

        submitButton.setText(Messages.text(R.string.btn_submit));
    }

    /**
     * 提交按钮点击
     */
    private void onSubmitClick(View view) {
        // The checks stop at the first failure, and each failure shows its own error; an empty
        // email passes checkEmailValid.
        if (checkIdValid() == false) {
            return;
        }

        if (checkEmailValid() == false) {
            return;
        }

        // The code text is checked twice: by isValidId inside checkIdValid and here by
        // isValidCode.
        if (Validators.isValidCode(codeInput.getText().toString().trim()) == false) {
            showError(Messages.text(R.string.adult));
            return;
        }

        submit();
    }

    /**
     * 提交数据
     */
    public final void submit() {
        // Values are trimmed before sending, so " abc " is sent as "abc".
        String name = nameInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();

        // The network check comes before the busy guard, so an offline user always sees an error.
        if (!NetworkUtils.isConnected()) {
            showError(Messages.text(R.string.no_network_error2));
            return;
        }

        // While a request is in flight this returns silently, with no message and no spinner.
        if (RequestGuard.isBusy())
            return;

        showLoading();

        accountService.register(name, code, email, new RegisterCallback() {
            @Override
            public void onSuccess(Object value) {
                // Both callbacks hide the spinner first, so the button label comes back on either
                // outcome.
                hideLoading();
                try {
                    Gson gson = new Gson();
                    ApiResponse userInfoResult = gson.fromJson(value.toString(), ApiResponse.class);
                    // If the parsed response reports failure, the result page replaces the form.
                    // On success the code either opens the next screen with request code 208 when
                    // the session requires KYC, or tracks an event and finishes the activity.
                    if (userInfoResult.result().isSuccess() == false) {
                        // 验证失败
                        showResult();
                    } else {
                        if (SessionHolder.instance().isKycRequired()) {
                            // Set before navigating, so the flag is already in place when the next
                            // screen opens.
                            data.LoginState.getInstance().verifyPending = true;

                            Navigator.openForResult(
                                    getActivity(), Strings.pick("", ""), 208);
                        } else {
                            Tracker.instance().track(
                                    Strings.pick("", ""),
                                    "");
                            getActivity().finish();
                        }
                        // The cache is cleared only on the success branch.
                        Cache.get().clear();
                    }
                    // These resets run after either branch, as long as nothing before them threw.
                    RegisterState.state().registerLogin = false;
                    new Navigation(getActivity()).setResult(true);
                    Launcher.loggedIn = false;
                    new Launcher(getActivity(), RegisterState.state().userId);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error, String otpToken) {
                hideLoading();
                showError(otpToken);
            }
        });
    }

    /**
     * 显示结果页面
     */
    public final void showResult() {
        //通过viewstub加载展示结果的view
        ViewStub viewStub = rootView.findViewById(R.id.user_info_result_layout);
        inflatedResultView = viewStub.inflate();
        TextView backButton = inflatedResultView.findViewById(R.id.back_button);
        TextView customButton = inflatedResultView.findViewById(R.id.custom_click);
        // Underlines the customer-service link text.
        customButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置点击文字下划线
        //点击关闭页面
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against the fragment no longer having an activity when the back button is
                // tapped.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        //点击在线客服
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomerService().open(getActivity());
            }
        });
        // Hides the form and the second tap area, leaving only the inflated result view visible.
        userInfoLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.click_layout2).setVisibility(View.GONE);
    }

    /**
     * 校验id
     */
    public final boolean checkIdValid() {
        // Reads the trimmed code field, not the name field, and shows the id_veri error on
        // failure.
        if (Validators.isValidId(codeInput.getText().toString().trim()) == false) {
            showError(Messages.text(R.string.id_veri));
            return false;
        }
        return true;
    }

    /**
     * 邮箱自动完成
     */
    public final void setupEmailSuggestions() {
        ((Host) activity).showToolbar(false);
        emailSuggestAdapter = new SuggestionAdapter<String>(getActivity(), R.layout.list_item_email_item);
        suggestionList.setAdapter(emailSuggestAdapter);
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (emailSuggestAdapter != null) {
                    // Set before setText, so that if the text change reaches
                    // updateEmailSuggestions, the list is hidden instead of reopened.
                    emailSuggestAdapter.itemPicked = true;
                    // The full text is the adapter prefix joined to the picked item; for example,
                    // prefix "abc" and item "def" give "abcdef".
                    emailInput.setText(emailSuggestAdapter.prefix + emailSuggestAdapter.getItem(i));
                    // The caret uses the trimmed length, so trailing spaces would leave it before
                    // them.
                    emailInput.setSelection(emailInput.getText().toString().trim().length());
                }
            }
        });
        suggestionList.setListViewHeightBasedOnChildren();
    }

    //显示加载中的圆圈
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Clears the label so only the spinner shows; hideLoading puts the text back.
        submitButton.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_edit;
    }

    @Override
    public void initListeners() {
        // Message 100302 refreshes the submit button, and 100303 and 100304 set and clear the code
        // layout's selected state.
        ClearButtons.attach(codeInput, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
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

        ClearButtons.attach(nameInput, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        nameLayout.setSelected(true);
                        // Selecting the name field also re-checks the email, so an invalid email
                        // shows its error as soon as the user moves to the name field.
                        checkEmailValid();
                        break;
                    case 100304:
                        nameLayout.setSelected(false);
                        break;
                }
            }
        });

        ClearButtons.attach(emailInput, R.id.login_email_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        // Each email text change refreshes both the button and the suggestion
                        // list.
                        updateEmailSuggestions();
                        break;
                    case 100303:
                        emailLayout.setSelected(true);
                        updateEmailSuggestions();
                        // Selecting the email field runs the id check on the code field.
                        checkIdValid();
                        break;
                    case 100304:
                        emailLayout.setSelected(false);
                        // Deselecting the email field closes the list and resets itemPicked.
                        hideSuggestions();
                        break;
                }
            }
        });
        // Sets the initial button state once, after all handlers are attached.
        updateSubmitState();
    }

    /**
     * 更新邮箱自动提示
     */
    public final void updateEmailSuggestions() {
        String email = emailInput.getText().toString().trim();
        // Empty text, or a text just filled by a pick, hides the list; hideSuggestions also clears
        // itemPicked, so the next edit can show it again.
        if (TextUtils.isEmpty(email) || emailSuggestAdapter.itemPicked) {
            hideSuggestions();
            return;
        }

        String domain = "";
        // Splits at the first occurrence of the separator: text before it becomes the local part
        // and text after it the domain. Without a separator, the domain stays empty and the whole
        // text is matched.
        if (email.contains(Strings.pick("", ""))) {
            domain = email.substring(email.indexOf(Strings.pick("", "")) + 1);
            email = email.substring(0, email.indexOf(Strings.pick("", "")));
        }

        if (suggestionList != null && emailSuggestAdapter != null) {
            // The adapter's match count alone decides whether the list is shown.
            int count = emailSuggestAdapter.countMatches(email, domain);
            if (count > 0) {
                suggestionList.setVisibility(View.VISIBLE);
                // The scroll is delayed 200 ms so it runs after the list becomes visible.
                emailInput.postDelayed(scrollToBottomTask, 200);
            } else {
                suggestionList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 滑动最底部
     */
    public Runnable scrollToBottomTask = new Runnable() {
        @Override
        public void run() {
            if (userInfoLayout != null) {
                // Scrolls to a fixed vertical offset of 500 pixels, not to a measured position.
                userInfoLayout.scrollTo(0, 500);
            }
        }
    };

    /**
     * 校验邮箱
     */
    public final boolean checkEmailValid() {
        String email = emailInput.getText().toString().trim();

        // Only a non-empty, invalid email fails; an empty email counts as valid.
        if (email.length() > 0 && !Validators.isValidEmail(email)) {
            showError(Messages.text(R.string.email_veri));
            return false;
        }
        return true;
    }

    //隐藏加载中的圆圈
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the spinner's layout space.
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(Messages.text(R.string.btn_submit));
    }

    /**
     * 隐藏建议框
     */
    public final void hideSuggestions() {
        // Both null checks must pass; otherwise neither the visibility nor the flag changes.
        if (suggestionList != null && emailSuggestAdapter != null) {
            suggestionList.setVisibility(View.GONE);
            emailSuggestAdapter.itemPicked = false;
        }
    }

    public final void updateSubmitState() {
        // Untrimmed text is used here while submit trims, so a name of only spaces enables the
        // button.
        String name = nameInput.getText().toString();
        String code = codeInput.getText().toString();

        // Only name and code decide the button state; email is optional.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onStepChanged(int toStep) {
        // Only step 0 is handled; any other value does nothing.
        switch (toStep) {
            case 0:
                // 显示结果页面
                showResult();
                break;
        }
    }
}

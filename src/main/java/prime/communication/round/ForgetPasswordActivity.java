/*
 * Hosts a two-step password recovery screen built from two fragments declared in the layout: a
 * forget-password step and a reset-password step. When the forget fragment reports its result, the
 * activity may copy an account and a verification code from it into the reset fragment. It then
 * hides the first fragment and shows the second. The back key and the title bar's left button both
 * read the same boolean intent extra to choose between routing to another page and simply
 * finishing.
 */
package prime.communication.round;

import android.text.TextUtils;
import android.view.KeyEvent;

import data.ResultCallback;
import data.UserManager;

import hyh.ph.bn.R;

import struggle.TitleClickListener;

import wide.deficit.nor.ResetPasswordFragment;
import wide.standard.tend.differ.ForgetPasswordFragment;

public class ForgetPasswordActivity extends sake.BaseActivity {

    public ForgetPasswordFragment forgetFragment;
    public ResetPasswordFragment resetFragment;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the flag extra is set, the back key routes to another page with the value 17;
            // otherwise the activity finishes.
            boolean isFromSet = getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false);
            if (isFromSet) {
                data.PageRouter.navigate(this, patient.StringDecoder.decode("", ""), 17);
            } else {
                finish();
            }
        }
        // This runs for every key, back included, so the superclass's default key handling is
        // never suppressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_forget;
    }

    @Override
    public void initView() {
        titleBar.setDividerView(false);
        forgetFragment = (ForgetPasswordFragment) fragmentManager.findFragmentById(R.id.forgetFragment);
        resetFragment = (ResetPasswordFragment) fragmentManager.findFragmentById(R.id.resetFragment);


        forgetFragment.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object object) {
                String mobileData = (String) object;
                // The result is cast to String and split on a separator: the first part becomes
                // the account and the second becomes the verification code. If the string is empty
                // or has no separator, the reset fragment keeps its previous values but is still
                // shown.
                if (!TextUtils.isEmpty(mobileData)) {
                    if (mobileData.contains(patient.StringDecoder.decode("", ""))) {
                        String[] mobile = mobileData.split(patient.StringDecoder.decode("", ""));
                        resetFragment.account = mobile[0];
                        resetFragment.verifyCode = mobile[1];
                    }
                }
                commitFragments();
            }
        });
    }

    /**
     * Hides forgetFragment and shows resetFragment in one committed transaction. It fetches the
     * fragment manager again if the base class left it null.
     */
    public final void commitFragments() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.hide(forgetFragment);
        fragmentTransaction.show(resetFragment);

        fragmentTransaction.commit();
    }


    @Override
    public void initData() {
        titleBar.setBtnClickListener(new TitleClickListener() {
            @Override
            public void onClick(int viewId) {

                if (viewId == R.id.title_left_btn) {
                    boolean isFromSet = getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false);
                    if (isFromSet) {
                        // Unlike the back key, the title button also checks login state. A
                        // logged-in user is routed with the value 17. Otherwise a message is
                        // posted with an empty payload before the activity finishes.
                        boolean isLogin = UserManager.getInstance().isLogin();
                        if (isLogin) {
                            data.PageRouter.navigate(ForgetPasswordActivity.this, patient.StringDecoder.decode("", ""), 17);
                        } else {
                            gradually.MessageCenter.getInstance().post(patient.StringDecoder.decode("", ""), "");
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
    }


}

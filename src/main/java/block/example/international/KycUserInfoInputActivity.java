/*
 * Hosts the user-info input fragment and configures it from an intent extra. Page type 1 gets the
 * user verification title and any other value gets the pre-approval title. The same value is
 * passed to the fragment. The title bar's left button closes the activity, and showToolbar lets
 * the host interface hide or show the title bar.
 */
package block.example.international;

import data.ResultCallback;

import hyh.ph.bn.R;

import patient.StringDecoder;

import prime.communication.galaxy.story.UserInfoInputFragment;

import sake.BaseActivity;

import struggle.TitleClickListener;

public class KycUserInfoInputActivity extends BaseActivity implements sake.Host {

    public UserInfoInputFragment inputFragment;
    public int pageType = 1;//1,用户认证信息，2预审信息

    @Override
    public void initView() {
        // A missing extra yields 0 and overwrites the field's default of 1. If the caller sets no
        // type, the else branch runs and the pre-approval title is shown.
        pageType = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        titleBar.setDividerView(false);
        if (pageType == 1) {
            titleBar.setAppTitle(R.string.kyc_userinfo_title);//用户认证标题
        } else {
            titleBar.setAppTitle(R.string.kyc_pre_approval);//预审界面标题
        }
        titleBar.setBtnClickListener(new TitleClickListener() {
            @Override
            public void onClick(int viewid) {
                if (viewid == R.id.title_left_btn) {
                    finish();
                }
            }
        });

        // The cast and the calls that follow assume the layout from getLayoutId declares this
        // fragment. If the lookup returns null, setPageType throws.
        inputFragment = (UserInfoInputFragment) fragmentManager.findFragmentById(R.id.userInfoInputFragment);
        inputFragment.setPageType(pageType);
        // The registered callback ignores the result it receives.
        inputFragment.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object obj) {
            }
        });
    }

    @Override
    public void showToolbar(boolean show) {
        // If the current layout has no common title bar view, the call does nothing.
        android.view.View bar = findViewById(R.id.common_title_bar);
        if (bar != null) {
            bar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc_userinfo_input;
    }
}

/*
 * Runs a two-step withdrawal flow in one activity: a withdraw form fragment, followed by a detail
 * fragment once the form reports a result. currentTag records which fragment is showing; the back
 * key and the left title button both use it to either finish or return to the form. The right
 * title button, visible only on the form, opens another page through PageRouter with a prepared
 * ParamMap. A result code of 214 from a launched activity is handed back to this activity's caller
 * before it finishes.
 */
package block.pair.educate.folk;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import data.ResultCallback;

import hyh.ph.bn.R;

import raise.WithdrawFragment;

public class WithdrawActivity extends sake.BaseFundsActivity {

    public WithdrawFragment withdrawFragment;

    public wing.WithdrawDetailFragment detailFragment;

    public true_.PageTracker tracker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw;
    }

    @Override
    public void initData() {
        // The tracker is created before the first fragment is shown; the form callback still
        // null-checks it before recording.
        tracker = new true_.PageTracker(this);
        setSwipeBackEnabled(false);
        showWithdrawFragment();
    }

    @Override
    public void initTitleBar() {
        titleBar.setAppTitle(R.string.me_top_withdraw);
        titleBar.titleView.setColorValue(shoulder.ThemeConfig.getInstance().titleColor, shoulder.ThemeConfig.getInstance().titleColor);
        titleBar.setRightResource(0, R.string.draw_help);
        titleBar.titleView.setTextBold(true);
        titleBar.setBtnClickListener(new struggle.OnViewClickListener() {
            @Override
            public void onViewClick(int resId) {
                if (resId == R.id.title_left_btn) {
                    // Finishes when currentTag equals the first decoded tag; otherwise it switches
                    // back to the form.
                    if (currentTag.equals(patient.StringCodec.decode("", "")))
                        finish();
                    else showWithdrawFragment();
                } else if (resId == R.id.title_right_btn) {
                    // Builds a map holding a title and a second decoded value and passes it to
                    // PageRouter to open the help page.
                    String title = patient.StringCodec.decode("", "");
                    medical.ParamMap userInfo = new medical.ParamMap();
                    userInfo.putValue(patient.StringCodec.decode("", ""), title);
                    userInfo.putValue(patient.StringCodec.decode("", ""), patient.StringCodec.decode("", ""));
                    data.PageRouter.open(WithdrawActivity.this, userInfo);
                }
            }
        });
    }


    public String source = patient.StringCodec.decode("", "");

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key the same way as the left title button and returns true, so the
        // default back handling doesn't also close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是否是返回键
            if (currentTag.equals(patient.StringCodec.decode("", "")))
                finish();
            else showWithdrawFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showWithdrawFragment() {
        // currentTag is set before the lookup so later back handling sees the form as current.
        currentTag = patient.StringCodec.decode("", "");
        withdrawFragment = (WithdrawFragment) fragmentManager.findFragmentByTag(currentTag);

        // Only a newly created form gets its arguments and callback. The callback records event 15
        // and opens the detail view; its result must be a ParamMap or the cast throws.
        if (withdrawFragment == null) {
            withdrawFragment = new WithdrawFragment();
            Bundle bundle = new Bundle();
            bundle.putString(patient.StringCodec.decode("", ""), "");
            withdrawFragment.setArguments(bundle);
            withdrawFragment.setCallback(new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    if (tracker != null) {
                        tracker.record(15);
                    }
                    showDetailFragment((medical.ParamMap) data);
                }
            });
        }

        // The help button is shown only on the form and hidden again in showDetailFragment.
        titleBar.setRightButton(true);
        showFragment(withdrawFragment);
    }

    public final void showDetailFragment(medical.ParamMap userInfo) {
        currentTag = patient.StringCodec.decode("", "");
        detailFragment = (wing.WithdrawDetailFragment) fragmentManager.findFragmentByTag(currentTag);
        // The first time, the detail fragment is built from the map. An existing one found by tag
        // receives the new map through updateData instead. Its callback does nothing.
        if (detailFragment == null) {
            detailFragment = wing.WithdrawDetailFragment.newInstance(userInfo);
            detailFragment.setCallback(new ResultCallback() {
                @Override
                public void onResult(Object data) {
                }
            });
        } else {
            detailFragment.updateData(userInfo);
        }
        titleBar.setRightButton(false);
        showFragment(detailFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 214 is handed on to this activity's caller and the flow closes; other codes
        // get only the base handling.
        if (resultCode == 214) {
            setResult(214);
            finish();
        }
    }
}

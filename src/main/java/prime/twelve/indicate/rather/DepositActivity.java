/*
 * Hosts the deposit flow by swapping fragments in one activity: the wallet type read from the
 * launching intent goes into a new deposit fragment, error text goes into an error fragment, and
 * goBack or the back key return to the deposit fragment. Each switch stores a tag in the inherited
 * fragmentTag, looks the fragment up under that tag, and creates it only if none is found. Leaving
 * from the deposit fragment may first ask for confirmation in a dialog, unless UserManager says to
 * skip it.
 */
package prime.twelve.indicate.rather;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import communication.DepositFragment;

import data.UserManager;

import hyh.ph.bn.R;

import project.DepositErrorFragment;

import propose.effort.approach.FundFollow;

import yield.DepositRecommendFragment;

public class DepositActivity extends sake.BaseActivity implements WalletActivity {
    /**
     * Built lazily by confirmExit and set back to null after a button click or a dismiss, so null
     * means no prompt currently exists.
     */
    public ancient.ConfirmDialog dialog;
    public DepositFragment wallet = null;
    public DepositErrorFragment project = null;
    public DepositRecommendFragment winner = null;
    /**
     * initIntent overwrites this from the intent extra, and getSerializableExtra returns null when
     * the extra is absent, so this can end up null rather than NONE. initWallet passes it only to
     * newly created deposit fragments.
     */
    public FundFollow.WalletType walletType = FundFollow.WalletType.NONE;

    /**
     * The negative button finishes the activity, and the positive button only closes the prompt.
     * Either way the reference is dropped so the next confirmExit builds a new dialog.
     */
    private void onDialogButton(int id) {
        if (id == R.id.action_btn_pos) {
        } else if (id == R.id.action_btn_neg) {
            super.finish();
        }
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Cancels and clears the dialog if the field still holds one when a dismiss is reported, so a
     * later exit attempt never reuses a closed dialog.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (this.dialog != null) {
            this.dialog.cancel();
            this.dialog = null;
        }
    }

    public void confirmExit() {
        // The prompt appears only while the deposit fragment is current and confirmation has not
        // been turned off; otherwise the activity closes at once.
        if (!UserManager.getInstance().skipExitConfirm && currentFragment == wallet) {
            if (this.dialog == null) {
                String content = advantage.ResUtil.getString(R.string.deposit_index_retrun_title);
                String pos = advantage.ResUtil.getString(R.string.deposit_index_retrun_btn_1);
                String neg = advantage.ResUtil.getString(R.string.deposit_index_retrun_btn_2);
                this.dialog = new ancient.ConfirmDialog(
                        this,
                        content,
                        pos, neg);
                // With both cancel paths disabled, only the two buttons can end the prompt.
                this.dialog.setCancelable(false);
                this.dialog.setCanceledOnTouchOutside(false);
                this.dialog.setOnButtonClickListener(id -> onDialogButton(id));
            }
            if (this.dialog != null) {
                this.dialog.show();
            }
            // The dismiss listener is attached after show and set again on every call, including
            // when an existing dialog is reused.
            this.dialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        } else {
            super.finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any request that returns this code closes the screen.
        switch (resultCode) {
            // result code that closes this screen
            case 213:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches, so the default back behaviour never runs. A tag match
        // returns to the deposit fragment, and anything else goes through the exit check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentTag.equals(patient.StringCodec.decode("", ""))) {
                initWallet();
            } else {
                confirmExit();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void initProject(String extra) {
        this.fragmentTag = patient.StringCodec.decode("", "");
        // A fragment found under the tag is reused as is, so the extra reaches only a newly
        // created instance. A later error with different text does not reach an existing error
        // fragment through this path.
        project = (DepositErrorFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (null == project) {
            project = DepositErrorFragment.newInstance(extra);
        }
        showFragment(project);
    }

    // 子页面返回入金页
    public void goBack() {
        initWallet();
    }

    @Override
    public void showError(String error) {
        // Error text is routed into the error fragment as its creation extra.
        initProject(error);
    }

    public void initWallet() {
        this.fragmentTag = patient.StringCodec.decode("", "");
        // This follows the same find-or-create pattern as initProject, keyed on walletType instead
        // of error text.
        wallet = (DepositFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (null == wallet) {
            wallet = DepositFragment.newInstance(walletType);
        }
        showFragment(wallet);
    }

    @Override
    public void initIntent() {
        if (getIntent() != null) {
            walletType = (FundFollow.WalletType) getIntent().getSerializableExtra(patient.StringCodec.decode("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initData() {
        initWallet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initView() {
    }

}

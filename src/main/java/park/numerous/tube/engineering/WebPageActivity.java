/*
 * Shows one web page fragment inside an activity. The launch intent supplies a parcelable params
 * object, which is handed to the fragment as arguments and also chooses how the window reacts to
 * the keyboard. Back handling runs on two paths. onBackPressed first tries consumeBack and then
 * lets the fragment handle it. onKeyDown takes the back key itself, may open another page based on
 * intent flags, and then steps the web view back or closes. Result codes 120 and 311 from a
 * started activity close this one.
 */
package park.numerous.tube.engineering;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import data.AppConfig;

import hyh.ph.bn.R;

public class WebPageActivity extends sake.BaseActivity {

    /**
     * Set by showFragment; the back-key path only acts when this is non-null.
     */
    public move.WebPageFragment fragment;
    public medical.Params params;
    public String key = patient.StringDecoder.decode("", "");
    /**
     * Looked up in the fragment manager so that an already attached fragment is reused rather than
     * rebuilt.
     */
    public String fragmentTag = patient.StringDecoder.decode("", "");
    /** 地址带标记时一次后退的步数（跳过中转页；一步时与 goBack 相同） */
    public int backSteps = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_page2;
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            // Read under a decoded key; buildArguments forwards this same object to the fragment.
            params = getIntent().getParcelableExtra(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initViews() {
        showFragment();
    }

    public void showFragment() {
        fragment = (move.WebPageFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new move.WebPageFragment();
            // Arguments are set only on a new fragment, so a reused one keeps the params it was
            // first given.
            fragment.setArguments(buildArguments());
        }
        loadFragment(fragment);
    }

    @Override
    public void initWindow() {
        // Resizes the window for the soft keyboard when the decoded param contains the decoded
        // marker; otherwise it pans, shifting content instead of shrinking it.
        if (params.getParam(patient.StringDecoder.decode("", "")).contains(patient.StringDecoder.decode("", ""))) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked and the request code is ignored, so any child returning
        // 120 or 311 closes this page.
        switch (resultCode) {
            case 120:
            case 311:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (consumeBack()) {
            return;
        }
        if (fragment != null && fragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public final boolean consumeBack() {
        // When the first decoded flag is set, the back press is always reported as handled and the
        // activity finishes. If the second flag is also set, it only finishes. Otherwise it first
        // opens another page: with all extras when the decoded int extra is 15, or a fixed route
        // with 0 otherwise.
        if (getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false)) {
            if (getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false)) {
                finish();
                return true;
            } else if (getIntent().getExtras() != null && getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 0) == 15) {
                data.PageRouter.openWithExtras(this, patient.StringDecoder.decode("", ""), getIntent().getExtras());
            } else {
                data.PageRouter.open(this, patient.StringDecoder.decode("", ""), 0);
            }
            finish();
            return true;
        }
        return false;
    }

    public final Bundle buildArguments() {
        Bundle args = new Bundle();
        args.putParcelable(patient.StringDecoder.decode("", ""), params);
        return args;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCoded, KeyEvent event) {
        // Returns true for the back key even when fragment is null, so the key is consumed here
        // either way.
        if (keyCoded == KeyEvent.KEYCODE_BACK) {
            if (fragment != null) {
                handleIntentLaunch();
                navigateBackOrFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCoded, event);
    }

    public final void handleIntentLaunch() {
        // Runs the same flag checks as consumeBack but returns nothing; AppConfig's switch picks
        // between two decoded routes.
        if (getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false)) {
            if (getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false)) {
                finish();
            }
            if (getIntent().getExtras() != null && getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 0) == 15) {
                if (AppConfig.getInstance().isEnabled()) {
                    data.PageRouter.openWithExtras(this, patient.StringDecoder.decode("", ""), getIntent().getExtras());
                } else {
                    data.PageRouter.openWithExtras(this, patient.StringDecoder.decode("", ""), getIntent().getExtras());
                }
            } else {
                if (AppConfig.getInstance().isEnabled()) {
                    data.PageRouter.open(this, patient.StringDecoder.decode("", ""), 0);
                } else {
                    data.PageRouter.open(this, patient.StringDecoder.decode("", ""), 0);
                }
            }
        }
    }

    /**
     * 页面返回
     */
    public final void navigateBackOrFinish() {
        // 立即返回
        if (currentFragment != null && ((move.WebPageFragment) currentFragment).webView != null && fragment.viewMode == 1) {
            // viewMode 1 closes the page at once, whatever the web history holds.
            finish();
        } // 按指定步数返回
        else if (!TextUtils.isEmpty(((move.WebPageFragment) currentFragment).currentUrl) && ((move.WebPageFragment) currentFragment).currentUrl.contains(patient.StringDecoder.decode("", ""))) {
            ((move.WebPageFragment) currentFragment).webView.goBackOrForward(-backSteps);
        } // WebView 可后退时后退
        else if (currentFragment != null && ((move.WebPageFragment) currentFragment).webView != null && ((move.WebPageFragment) currentFragment).webView.canGoBack()) {
            ((move.WebPageFragment) currentFragment).webView.goBack();
        } else {
            // Reached when there is no history left to step back through, so back leaves the
            // activity.
            finish();
        }
    }

}

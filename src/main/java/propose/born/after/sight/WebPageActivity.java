/*
 * Hosts one WebPageFragment that shows a web page. parseIntent reads a Params object and a
 * PageModel.Data from the launch intent, and createArguments passes both on to the fragment.
 * initWindow picks the keyboard resize mode from a page parameter. onBackPressed tries three
 * things in order: the intent's extra flags, then the fragment's own back handling, then web
 * history through handleBack. The activity also finishes itself when a child activity returns
 * result code 311 or 120.
 */
package propose.born.after.sight;

import administrator.decision.efficient.PageModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import hyh.ph.bn.R;

import move.WebPageFragment;

/**
 * Lays out activity_webview_page2 and puts the web fragment into it during initView.
 */
public class WebPageActivity extends sake.BaseActivity {


    public String extraTag = patient.StringDecoder.decode("", "");
    /**
     * Tag used to look up an existing web fragment in the fragment manager, so showFragment can
     * reuse it instead of stacking a second instance.
     */
    public String fragmentTag = patient.StringDecoder.decode("", "");


    /**
     * Filled from the launch intent in parseIntent; initWindow reads it and createArguments hands
     * it to the fragment.
     */
    public medical.Params pageParams;
    public PageModel.Data pageData;


    /**
     * Set by showFragment; if it stays null, onBackPressed falls back to the default activity
     * behaviour.
     */
    public WebPageFragment webFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_page2;
    }

    @Override
    public void initView() {
        showFragment();

    }

    /**
     * Bundles the two parcelables read in parseIntent under their decoded keys, which the fragment
     * reads back as its arguments.
     */
    public final Bundle createArguments() {
        Bundle args = new Bundle();
        args.putParcelable(patient.StringDecoder.decode("", ""), pageParams);
        args.putParcelable(patient.StringDecoder.decode("", ""), pageData);
        return args;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes on 311 or 120 from a child activity. CloseOrderActivity, for example, calls
        // setResult(120) before it finishes.
        if (resultCode == 311 || resultCode == 120) {
            finish();
        }

    }




    /**
     * handle back， support webview history back
     */
    public final void handleBack() {
        // The webView history check and the currentUrl check only choose a branch. Every branch
        // hands the step to the fragment's goBackOrClose, which decides whether to go back a page
        // or close.
        if (currentFragment != null && ((WebPageFragment) currentFragment).webView != null
                && ((WebPageFragment) currentFragment).webView.canGoBack()) {
            ((WebPageFragment) currentFragment).goBackOrClose();
        } else if (currentFragment != null && ((WebPageFragment) currentFragment).webView != null
                && ((WebPageFragment) currentFragment).currentUrl.contains(patient.StringDecoder.decode("", ""))) {
            ((WebPageFragment) currentFragment).goBackOrClose();
        } else {
            ((WebPageFragment) currentFragment).goBackOrClose();
        }

    }


    @Override
    public void onBackPressed() {
        // A true result means the intent flags already routed or finished this screen, so nothing
        // else may handle the press.
        if (handleExtraIntent()) {
            return;
        }
        if (webFragment != null) {
            // The fragment gets the first chance and consumes the press when it returns true. Only
            // then does handleBack walk the web history.
            if (webFragment.handleBackPressed()) {
                return;
            }
            handleBack();
        } else {
            super.onBackPressed();
        }
    }


    public void showFragment() {

        // The fragment manager may still hold the fragment under fragmentTag, for example after
        // the activity is recreated. In that case it is reused and keeps its existing arguments,
        // and only a new fragment gets createArguments.
        if (null == (fragmentManager.findFragmentByTag(fragmentTag))) {
            webFragment = new WebPageFragment();
            webFragment.setArguments(createArguments());
        } else {
            webFragment = (WebPageFragment) fragmentManager.findFragmentByTag(fragmentTag);
        }
        loadFragment(webFragment);
    }


    public final boolean handleExtraIntent() {
        Intent originIntent = getIntent();
        // Runs only when the first boolean extra is true. Then a second boolean extra true just
        // finishes the screen. Otherwise an int extra equal to 15 routes with all of the intent's
        // extras, and any other value routes with 0; in every case the screen finishes and true is
        // returned.
        if (originIntent.getBooleanExtra(patient.StringDecoder.decode("", ""), false)) {

            if (getIntent().getBooleanExtra(patient.StringDecoder.decode("", ""), false)) {
                finish();
                return true;
            } else {
                if (getIntent().getExtras() != null
                        && getIntent().getIntExtra(patient.StringDecoder.decode("", ""), 0) == 15) {
                    data.Router.openWithExtras(this, patient.StringDecoder.decode("", ""), getIntent().getExtras());
                } else {
                    data.Router.open(this, patient.StringDecoder.decode("", ""), 0);
                }
                finish();
                return true;
            }

        }
        return false;
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            pageParams = getIntent().getParcelableExtra(patient.StringDecoder.decode("", ""));
            pageData = getIntent().getParcelableExtra(patient.StringDecoder.decode("", ""));
        }
    }

    @Override
    public void initWindow() {
        // If the decoded page parameter contains the decoded marker, ADJUST_RESIZE shrinks the
        // layout above the keyboard. Otherwise ADJUST_PAN slides the window so the focused field
        // stays visible.
        if (pageParams.getParam(patient.StringDecoder.decode("", "")).contains(patient.StringDecoder.decode("", ""))) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}

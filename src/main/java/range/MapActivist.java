/*
 * Base activity for the app's screens. onCreate sets the layout from getLayoutId and then calls
 * the init hooks, which are empty here for subclasses to override. showFragment switches fragments
 * in the content frame and remembers which one is visible. showLoading and hideLoading share one
 * loading dialog field, and showToast and showTipDialog wrap a short toast and an info dialog.
 */
package range;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selbedor.mktapp.R;

import door.Trigger;
import ear.InfoDialog;
import ear.LoadingDialog;

/**
 * Base screen of the market shell: sets the layout of getLayoutId, runs the init hooks, and hosts
 * the loading dialog, toasts and the fragments shown in R.id.contentFragment.
 */
public abstract class MapActivist extends AppCompatActivity {

    public LoadingDialog loadingDialog;

    /**
     * The fragment made visible last; the next showFragment call hides it.
     */
    private Fragment shownFragment;

    private String fragmentTag;

    private FragmentManager manager;

    private FragmentTransaction transaction;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initEvent() {
    }

    public void initObserve() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks run after setContentView, in the fixed order view, listener, event, observe,
        // data, so each can look up views and initData can rely on what the earlier hooks
        // prepared.
        setContentView(getLayoutId());
        initView();
        initListener();
        initEvent();
        initObserve();
        initData();
    }

    public Activity getActivity() {
        return this;
    }

    public Activity hostActivity() {
        return this;
    }

    public FragmentManager getCurrentFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Shows fragment in the content frame, adding it under tag the first time and hiding the one
     * shown before.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding instead of removing keeps the old fragment's views and state. If the fragment
        // passed is already the visible one, the hide is skipped and it is just shown.
        if (shownFragment != null && shownFragment != fragment) {
            transaction.hide(shownFragment);
        }
        // The tag counts only on the first add; later calls for an added fragment ignore it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.contentFragment, fragment, tag);
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state, but a
        // change made then may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        shownFragment = fragment;
    }

    /** The fragment showFragment showed last. */
    public Fragment currentFragment() {
        return shownFragment;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public FragmentManager getManager() {
        return manager;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void popFragment() {
        // showFragment adds no back-stack entries, so this does not undo its switches.
        getSupportFragmentManager().popBackStack();
    }

    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs,
        // and a dialog dismissed some other way is replaced on the next call.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialog.showDialog(this);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field lets the next showLoading create a fresh dialog.
            loadingDialog = null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows message in a tips dialog; onAgree runs when its button is pressed. */
    public void showTipDialog(String message, Runnable onAgree) {
        InfoDialog dialog = new InfoDialog.Builder().setContent(message).create(this);
        dialog.setListener(new Trigger() {
            @Override
            public void fire() {
                // onAgree is called with no null check, so pass a Runnable even when nothing
                // should happen.
                onAgree.run();
            }
        });
        dialog.show();
    }
}

/*
 * Drives a three-step background-information flow inside one activity: a list page, an info page
 * and an edit page, each a fragment declared in the layout and looked up by id. The activity swaps
 * between them with showFragment, which hides whichever fragment is in currentFragment and then
 * shows the new one. A list selection opens the info page. When the info fragment finishes loading
 * items, the edit page opens in view mode; the info page's right title button opens it in edit
 * mode instead. Each page re-registers the title bar listener, so the back button's meaning
 * depends on the page last opened. The hardware back key follows the same steps backwards: edit
 * page to info page, info page to list, list to exit.
 */
package wide.wealth.it.student;

import android.view.KeyEvent;

import collective.session.attract.everybody.UploadFileInfo;

import data.ResultCallback;

import hyh.ph.bn.R;

import housing.BaseFragment;

import java.util.ArrayList;

import nearly.TitleBarActivity;

import prime.communication.proposed.desire.BankListFragment;

import struggle.OnTitleClickListener;

import cancer.ItemsCallback;

/**
 * desc   : activity 用户后台基本信息录入
 */
public class ElectHundredActivity extends TitleBarActivity {
    /**
     * Filled in lazily by initFragments from the layout; every page method assumes these three
     * references are already set.
     */
    public BankListFragment userListFragment;
    public collective.organic.pocket.drawing.BackInfoFragment userBackInfoFragment1;
    public block.animal.marry.colonial.BackInfoFragment userBackInfoFragment2;
    /**
     * Passed to the edit fragment in initEditPage. It is false when the edit page opens because
     * items finished loading, and true when the info page's right title button opens it.
     */
    public boolean editMode = false;
    /**
     * 返回时退出页面
     */
    public boolean finishOnBack = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kyc_userinfo_backinfo;
    }

    @Override
    public void initData() {

    }

    /**
     * currentFragment must already be set before the first call, since it is hidden
     * unconditionally; initViews sets it to the list fragment for that reason.
     */
    @Override
    public void showFragment(BaseFragment fragment) {
        // 开启Fragment事务
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        (fragmentTransaction = fragmentManager.beginTransaction()).hide(currentFragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        // Tracking the shown fragment here is what the back-key handler and the selection guards
        // in initViews rely on.
        currentFragment = fragment;
    }


    @Override
    public void updateUserInfo() {
        initFragments();
        userListFragment.setUserInfo(userInfo);
        userBackInfoFragment2.setUserInfo(userInfo);
        userBackInfoFragment1.setUserInfo(userInfo);
    }

    public final void initUserListPage() {
        // Skips the transaction when the list is already current, as it is on the first call from
        // initViews.
        if (!(currentFragment instanceof BankListFragment)) {
            showFragment(userListFragment);
        }
        titleBar.setAppTitle(R.string.kyc_userinfo_backinfo_apptitle1);
        // Replaces whatever listener the info or edit page installed, so the left title button now
        // closes the activity.
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(int id) {
                if (id == R.id.title_left_btn) {
                    finish();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent etcEvent) {
        // The back key is consumed in every branch (returns true), so the base class only sees
        // other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != null && currentFragment instanceof block.animal.marry.colonial.BackInfoFragment) {
                // On the edit page, finishOnBack decides between closing the activity and stepping
                // back to the info page.
                if (finishOnBack) {
                    finish();
                } else {
                    initInfoPage();
                }
            } else if (currentFragment != null && currentFragment instanceof collective.organic.pocket.drawing.BackInfoFragment) {
                // Fragment改变的逻辑
                initUserListPage();
            } else {
                // Covers the list page and the case where no fragment is current yet.
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, etcEvent);
    }

    /**
     * Each lookup only happens while its field is null, so repeated calls keep the existing
     * instances and cost only the null checks.
     */
    public void initFragments() {
        // 得到Fragment管理者
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (userListFragment == null) {
            userListFragment = (BankListFragment) fragmentManager.findFragmentById(R.id.userBackListFragment);
        }
        if (userBackInfoFragment1 == null) {
            userBackInfoFragment1 = (collective.organic.pocket.drawing.BackInfoFragment) fragmentManager.findFragmentById(R.id.userBackInfoFragment1);
        }
        if (userBackInfoFragment2 == null) {
            userBackInfoFragment2 = (block.animal.marry.colonial.BackInfoFragment) fragmentManager.findFragmentById(R.id.userBackInfoFragment2);
        }
    }

    public final void initEditPage() {
        // Edit mode is applied before the fragment is shown and refreshed.
        userBackInfoFragment2.setEditMode(editMode);
        showFragment(userBackInfoFragment2);
        userBackInfoFragment2.refresh();
        // The right title button is hidden on this page, so only the left button reaches the
        // listener below.
        titleBar.setRightButton(false);
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(int id) {
                if (id == R.id.title_left_btn) {
                    // 用户退出信息更新页面，返回用户信息页面。
                    if (finishOnBack) {
                        finish();
                    } else {
                        // Switching back to the info page also makes that page install its own
                        // title listener, replacing this one.
                        openInfoPage(ElectHundredActivity.this);
                        if (userBackInfoFragment1 != null) {
                            userBackInfoFragment2.save();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        titleBar.setDividerView(false);
        initFragments();
        userListFragment.setOnSelectedListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // Ignores selections unless the list is the visible page.
                if (currentFragment == userListFragment) {
                    openInfoPage(ElectHundredActivity.this);
                    userBackInfoFragment1.refresh();
                    // The selection callback's data is cast to Integer, so the list fragment must
                    // deliver a position here.
                    userBackInfoFragment1.selectItem((Integer) data);
                }
            }
        });
        userBackInfoFragment1.setOnItemsLoadedListener(new ItemsCallback<ArrayList<UploadFileInfo>>() {
            @Override
            public void onItemsLoaded(ArrayList<UploadFileInfo> items, int selectPosition) {
                // Ignores loads unless the info page is the one on screen, so a late load cannot
                // pull the user into the edit page from another page.
                if (currentFragment == userBackInfoFragment1) {
                    // Loaded items open the edit page in view mode; the edit fragment saves first
                    // and then receives the items and the selected position.
                    editMode = false;
                    openEditPage(ElectHundredActivity.this);
                    userBackInfoFragment2.save();
                    userBackInfoFragment2.setItems(items, selectPosition);
                }
            }
        });
        userBackInfoFragment2.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Object data) {

            }
        });
        // Set before initUserListPage so that method finds the list already current and skips
        // showFragment.
        this.currentFragment = userListFragment;
        initUserListPage();
    }

    public final void initInfoPage() {
        showFragment(userBackInfoFragment1);
        // Each time the info page opens, its fragment is asked to load, and that load's callback
        // in initViews can move on to the edit page.
        userBackInfoFragment1.load();
        titleBar.titleText.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(int id) {
                // Going back to the list saves the info fragment after the switch.
                if (id == R.id.title_left_btn) {
                    openUserListPage(ElectHundredActivity.this);
                    if (userBackInfoFragment1 != null) {
                        userBackInfoFragment1.save();
                    }
                } else if (id == R.id.title_right_btn) {
                    // Edit mode is set before openEditPage, because initEditPage passes editMode
                    // to the fragment.
                    editMode = true;
                    openEditPage(ElectHundredActivity.this);
                    userBackInfoFragment2.enterEditMode();
                }
            }
        });

    }

    /**
     * Static helpers used by the anonymous listeners; each one only forwards to the matching
     * instance method.
     */
    public static void openEditPage(ElectHundredActivity activity) {
        activity.initEditPage();
    }

    public static void openUserListPage(ElectHundredActivity activity) {
        activity.initUserListPage();
    }

    public static void openInfoPage(ElectHundredActivity activity) {
        activity.initInfoPage();
    }

}

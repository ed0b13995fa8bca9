/*
 * Hosts a WarningListPage fragment under a title bar. initView sets up the title bar, whose left
 * button finishes and whose right button opens another page through PageRouter, and then shows the
 * fragment. finish always reports RESULT_OK with an empty Intent. A result that comes back for
 * request code 11 can select the left tab and show the list again.
 */
package administrator.data;

import android.content.Intent;

import advantage.ResUtils;
import campus.ClickFilter;
import data.PageRouter;

import hyh.ph.bn.R;

import individual.WarningListPage;
import patient.StringCodec;
import sake.BaseTitleActivity;

import struggle.OnTitleClickListener;

public class WarningListActivity extends BaseTitleActivity {

    /**
     * Created lazily and then reused, so loadWarningList and reloadList act on the same fragment.
     */
    public WarningListPage warningPresenter;

    @Override
    public void finish() {
        // -1 is Activity.RESULT_OK, so the caller sees success however this screen closes.
        setResult(-1, new Intent());
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_warning_list;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    @Override
    public void initData() {}

    public final void initTitleBar() {
        titleBar.setDividerView(false);
        titleBar.setAppTitleBold(ResUtils.getString(R.string.warning_list_apptitle));
        titleBar.setRightResource(R.mipmap.a_icon_waring1, 0);
        titleBar.setBtnClickListener(new OnTitleClickListener() {
            @Override
            public void onTitleClick(int id) {
                // Taps for which ClickFilter.isFastClick() returns true are ignored.
                if (ClickFilter.isFastClick()) {
                    return;
                }

                if (id == R.id.title_left_btn) {
                    finish();
                }  else if (id == R.id.title_right_btn) {
                    PageRouter.openPage(WarningListActivity.this, true, 0, 0, null);
                }
            }
        });

        loadWarningList();
    }

    public final void loadWarningList() {
        pageTag = StringCodec.decode("", "");
        if (warningPresenter == null) {
            warningPresenter = WarningListPage.newInstance();
        }
        showFragment(warningPresenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == -1) {
            // A missing extra falls back to 1, so a RESULT_OK reply that lacks it still reloads
            // the list.
            if (data.getIntExtra(StringCodec.decode("", ""), 1) == 1) {
                titleBar.tabBar.selectTab(R.id.rl_main_top_left_tab);
                loadWarningList();
            }
        }
    }

    /**
     * Does nothing until loadWarningList has created the fragment.
     */
    public void reloadList() {
        if (warningPresenter != null) {
            warningPresenter.reload();
        }
    }
}

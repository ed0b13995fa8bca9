/*
 * Hosts a bulletin list. initPresenter creates a function.BulletinListFragment and registers it
 * through setPresenter. initView hides the title bar found in the layout from getLayoutId. Each
 * onResume calls refresh on the presenter when it is set.
 */
package park.everybody.environmental;

import administrator.plant.rose.TitleBar;

import android.view.View;

import hyh.ph.bn.R;

public class BulletinListActivity extends sake.BaseActivity {
    public function.BulletinListFragment presenter;

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        presenter = new function.BulletinListFragment();
        setPresenter(presenter);
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.main_tab_title_bar);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulletin_list;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Guards against presenter not having been assigned yet.
        if (presenter != null){
            presenter.refresh();
        }
    }
}

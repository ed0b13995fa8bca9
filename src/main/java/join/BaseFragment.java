/*
 * Gives the order-list base class's views and adapter the names its position pages use. The
 * aliases are filled in initEmptyText, which BaseOrderFragment.initViews calls after it finds the
 * views. setState and refresh copy listAdapter into spread before loading, because startLoading
 * does nothing while spread is null.
 */
package join;

import android.view.View;
import android.widget.TextView;

import internet.administrator.pale.result.RefreshRecyclerView;

/**
 * 持仓单列表页的基类（{@link BaseOrderFragment}）在持仓页所用的名字下：列表 recyclerView、空数据提示 emptyText、
 * 提示栏 loadingLayout、适配器 listAdapter；setState 按排序方式，refresh 载入，载入后 onLoadFinished。
 */
public abstract class BaseFragment extends BaseOrderFragment {

    public RefreshRecyclerView recyclerView;
    public TextView emptyText;
    public View loadingLayout;
    public oppose.PositionAdapter listAdapter;

    @Override
    public void initEmptyText() {
        recyclerView = spreadResponse;
        emptyText = superegoResponse;
        loadingLayout = extraLayout;
        setEmptyMessage();
    }

    /** 设置空数据提示文字 */
    public void setEmptyMessage() {
    }

    public void setState(int type) {
        spread = listAdapter;
        showState(type);
    }

    @Override
    public void refresh() {
        spread = listAdapter;
        startLoading();
        // Runs after loading whether or not spread was set.
        onLoadFinished();
    }

    public void onLoadFinished() {
    }
}

/*
 * Base for position list pages. initViews finds the list, empty-text and hint views, sets a
 * vertical layout, makes this fragment the loading listener and calls initEmptyText. Every reload
 * path (showState, setSortOrder, refresh and onRefresh) ends in startLoading, which refreshes
 * spread and then shows either the list or the empty text. Pushed changes go straight to spread
 * through updateItems and updateItem.
 */
package join;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

/**
 * 持仓列表页（按产品、按订单）的基类（{@link BaseListFragment} 的布局）：列表 spreadResponse、空数据提示 superegoResponse、
 * 提示栏 extraLayout；子类在 initView() 里设置适配器 spread，startLoading 载入；
 * 持仓页按排序方式 setSortOrder、按推送 updateItems / updateItem 刷新。
 */
public abstract class BaseOrderFragment extends housing.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public String dataKey = "";
    public RefreshRecyclerView spreadResponse;
    public TextView superegoResponse;
    public View extraLayout;
    public oppose.PositionAdapter spread;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initViews() {
        spreadResponse = (RefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
        superegoResponse = (TextView) rootView.findViewById(R.id.empty_title);
        extraLayout = rootView.findViewById(R.id.tv_hint);
        spreadResponse.setLayoutManager(new LinearLayoutManager(getActivity()));
        spreadResponse.setLoadingListener(this);
        initEmptyText();
    }

    /** 设置空数据提示文字 */
    public void initEmptyText() {
    }

    /** 排序方式改变：列表按设置里的排序重新载入 */
    public void showState(int type) {
        // The type is not read here; a subclass that overrides this method can use it.
        startLoading();
    }

    public void setSortOrder(int type) {
        // Goes through showState, so overriding that one method covers both calls.
        showState(type);
    }

    @Override
    public void refresh() {
        startLoading();
    }

    /** 这些持仓有变化时更新其所在的行 */
    public void updateItems(java.util.ArrayList<Integer> ids) {
        if (spread != null) {
            spread.onItemsRemoved(ids);
        }
    }

    /** 这个产品的行情有变化时更新其所在的行 */
    public void updateItem(int code) {
        if (spread != null) {
            spread.onItemChanged(code);
        }
    }

    /** 载入列表，没有数据时显示提示 */
    public void startLoading() {
        // Does nothing until a subclass sets spread.
        if (spread == null) {
            return;
        }
        spread.refresh();
        boolean empty = spread.getItemCount() == 0;
        // Exactly one of the two views is visible: when the list is empty, the text shows and the
        // list is hidden.
        superegoResponse.setVisibility(empty ? View.VISIBLE : View.GONE);
        spreadResponse.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        startLoading();
        // Ends the pull-down indicator once the reload is done.
        spreadResponse.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        spreadResponse.loadMoreComplete();
    }
}

package join;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

/**
 * 持仓单列表页的基类（{@link BaseListFragment} 的布局）：列表 spreadResponse、空数据提示 superegoResponse、
 * 提示栏 extraLayout；子类在 initView() 里设置适配器 spread，showState 按类型筛选，startLoading 载入。
 */
public abstract class BaseOrderFragment extends housing.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public String dataKey = "";
    public RefreshRecyclerView spreadResponse;
    public TextView superegoResponse;
    public View extraLayout;
    public collective.OrderPositionAdapter spread;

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

    /** 只显示某一类的持仓单 */
    public void showState(int type) {
        if (spread != null) {
            spread.updateItems(type);
        }
    }

    /** 载入列表，没有数据时显示提示 */
    public void startLoading() {
        if (spread == null) {
            return;
        }
        spread.refresh();
        boolean empty = spread.getItemCount() == 0;
        superegoResponse.setVisibility(empty ? View.VISIBLE : View.GONE);
        spreadResponse.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        startLoading();
        spreadResponse.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        spreadResponse.loadMoreComplete();
    }
}

/*
 * Base for simple list pages. initView finds the list, empty-text and hint views in rootView,
 * gives the list a vertical LinearLayoutManager and makes this fragment its loading listener. It
 * then runs initEmptyText and initList, and initData later calls loadData. refresh redraws the
 * adapter and shows the empty text only when the adapter has no items.
 */
package join;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import internet.administrator.pale.result.RefreshRecyclerView;

/**
 * 列表页基类：建立下拉列表与空数据提示，子类在 initList() 里设置适配器、initEmptyText() 里设置提示文字、
 * loadData() 里载入数据；刷新时按条数显示空数据提示。
 */
public abstract class BaseListFragment extends housing.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public RefreshRecyclerView recyclerView;
    public ListAdapter adapter;
    public TextView emptyText;
    public View hintLayout;
    public String label = "";
    public String pageName = "";

    /**
     * 列表适配器：数据末尾加入若干行、某一行更新时通知列表
     */
    public abstract static class ListAdapter extends oppose.BaseRecordAdapter {

        public ListAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);
        }

        /** 末尾新加入 rows 行 */
        public void addRows(int rows) {
            // Call this after the rows are already appended. Example: adding 3 rows to reach 10
            // items notifies positions 7 to 9. A count of zero or less does nothing.
            if (rows > 0) {
                notifyItemRangeInserted(getItemCount() - rows, rows);
            }
        }

        public void updatePosition(int position) {
            // Positions outside 0 to count-1 are ignored rather than passed to the adapter.
            if (position >= 0 && position < getItemCount()) {
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
        emptyText = (TextView) rootView.findViewById(R.id.empty_title);
        hintLayout = rootView.findViewById(R.id.tv_hint);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        // Runs after the views and the listener are set, so both hooks can use them.
        initEmptyText();
        initList();
    }

    @Override
    public void initData() {
        loadData();
    }

    /** 设置空数据提示文字 */
    public void initEmptyText() {
    }

    /** 设置适配器 */
    public void initList() {
    }

    /** 载入数据 */
    public void loadData() {
    }

    @Override
    public void onLoadMore() {
        // There is no paging here, so the load-more indicator is closed at once.
        recyclerView.loadMoreComplete();
    }

    /** 没有数据时 */
    public void showNoData() {
    }

    /** 重新绑定列表，没有数据时显示提示 */
    public void refresh() {
        // Nothing happens until a subclass sets adapter, typically in initList.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The list view stays visible in both cases; only the empty text is toggled.
        if (adapter.getItemCount() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            showNoData();
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    /** 滚动到指定位置 */
    public void selectPosition(int position) {
        // Out-of-range positions and missing views are ignored.
        if (recyclerView != null && adapter != null && position >= 0 && position < adapter.getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }
}

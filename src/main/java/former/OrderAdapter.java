/*
 * Fragment listing one product's positions in a RecyclerView for a one-tap close. create puts both
 * ids in the arguments and in fields, and initView builds the list adapter from the fields. Until
 * initView runs, findItem returns null, and closeAll and refreshItem do nothing.
 */
package former;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

/**
 * 一键平仓的结果列表：该产品的持仓单（{@link collective.OrderPositionAdapter}）。按单号取出一条（与列表共用同一组键值），
 * 全部或单条刷新其平仓结果（同一键修改的 {@link news.JetSelf}）。
 */
public class OrderAdapter extends housing.BaseFragment {

    /** 本次一键平仓的产品号：事件带来的来源号与它相同时才处理 */
    public int historyId;
    public int positionId;
    public RecyclerView recyclerView;
    public collective.OrderPositionAdapter adapter;

    public static OrderAdapter create(int historyId, int positionId) {
        OrderAdapter fragment = new OrderAdapter();
        Bundle args = new Bundle();
        args.putInt(patient.StringDecoder.decode("", ""), historyId);
        args.putInt(patient.StringDecoder.decode("", ""), positionId);
        fragment.setArguments(args);
        // The fields are set directly as well; a fragment the framework recreates gets only the
        // arguments, not these field values.
        fragment.historyId = historyId;
        fragment.positionId = positionId;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onkey_modify_list;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new collective.OrderPositionAdapter(getActivity(), recyclerView, historyId, positionId, true);
        recyclerView.setAdapter(adapter);
    }

    /** 按单号取出一条 */
    public medical.Record findItem(int ticket) {
        medical.PositionRecord record = adapter == null ? null : adapter.findItemByStatus(ticket);
        // Having no adapter yet and finding no match for the ticket both give null.
        if (record == null) {
            return null;
        }
        medical.Record item = new medical.Record();
        // Hands the matched record's values to a generic Record for the caller.
        item.values = record.values;
        return item;
    }

    /** 全部单子得到同一个平仓结果 */
    public void closeAll(int code) {
        if (adapter != null) {
            adapter.updateItems(code);
        }
    }

    /** 一条单子的平仓结果到了 */
    public void refreshItem(int ticket, int step) {
        if (adapter != null) {
            adapter.onStatusChanged(ticket);
        }
    }
}

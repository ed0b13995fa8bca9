/*
 * Fragment listing one product's orders in a RecyclerView driven by TradeOrderAdapter. quirkily
 * stores the source id and type both in the arguments and in the fields, and initView builds the
 * adapter from those fields. The lookup and update methods forward to the adapter and do nothing,
 * or return null, until initView has run.
 */
package news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

/**
 * 一键修改的结果列表：该产品的持仓单（{@link clue.TradeOrderAdapter}）。按单号取出一条（与列表共用同一组键值），
 * 全部或单条刷新其修改结果。
 */
public class JetSelf extends housing.BaseFragment {

    /** 本次一键修改的产品号：事件带来的来源号与它相同时才处理 */
    public int abattage;
    public int sourceType;
    public RecyclerView recyclerView;
    public clue.TradeOrderAdapter adapter;

    public static JetSelf quirkily(int sourceId, int sourceType, String productName, String productCode, String extraInfo) {
        JetSelf fragment = new JetSelf();
        Bundle args = new Bundle();
        args.putInt(patient.JetSelf.ventrodorsal("", ""), sourceId);
        args.putInt(patient.JetSelf.ventrodorsal("", ""), sourceType);
        fragment.setArguments(args);
        fragment.abattage = sourceId;
        fragment.sourceType = sourceType;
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
        adapter = new clue.TradeOrderAdapter(getActivity(), recyclerView, abattage, sourceType, true);
        recyclerView.setAdapter(adapter);
    }

    /** 按单号取出一条 */
    public medical.JetSelf quirinus(int orderId) {
        // Gives null when no row matches the order id or the adapter does not exist yet.
        medical.DataRecord record = adapter == null ? null : adapter.findByStatus(orderId);
        if (record == null) {
            return null;
        }
        medical.JetSelf item = new medical.JetSelf();
        // Only the record's values are carried into the new item.
        item.values = record.values;
        return item;
    }

    /** 全部单子得到同一个修改结果 */
    public void mastership(int status) {
        if (adapter != null) {
            // Every order row gets the same status.
            adapter.updateAll(status);
        }
    }

    /** 一条单子的修改结果到了 */
    public void inanition(int orderId, int count) {
        if (adapter != null) {
            // The adapter refreshes the row for orderId.
            adapter.onOrderUpdated(orderId);
        }
    }
}

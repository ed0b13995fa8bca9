/*
 * A CommissionAdapter subclass whose setData replaces the items and whose addData appends to them,
 * both through the parent.
 */
package restriction;

import android.content.Context;

import java.util.List;

import prime.twelve.mention.interpretation.OrderHistoryResponse;

/** 挂单记录列表在调用方所用的名字下（即 {@link CommissionAdapter}） */
public class HistoryRecordAdapter extends CommissionAdapter {

    /**
     * The items go to the parent constructor as they are given.
     */
    public HistoryRecordAdapter(Context context, List<OrderHistoryResponse.DataBeanX.DataBean> items) {
        super(context, items);
    }

    public void setData(List<OrderHistoryResponse.DataBeanX.DataBean> items) {
        replaceItems(items);
    }

    public void addData(List<OrderHistoryResponse.DataBeanX.DataBean> items) {
        addItems(items);
    }
}

/*
 * A trade record list adapter that passes the context and the record list to TradeRecordAdapter
 * and adds nothing else.
 */
package presidential;

import administrator.justice.TradeRecordResponse;

import android.content.Context;

import java.util.List;

/** 成交记录列表在历史记录页所用的名字下（即 {@link TradeRecordAdapter}） */
public class HistoryRecordAdapter extends TradeRecordAdapter {

    public HistoryRecordAdapter(Context context, List<TradeRecordResponse.DataBeanX.DataBean> dataList) {
        super(context, dataList);
    }
}

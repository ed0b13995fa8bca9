/*
 * A stop-profit/stop-loss history list adapter. nous appends a loaded page through addItems, and
 * nombles replaces the whole list through setItems.
 */
package preparation;

import administrator.justice.horse.LossHistoryResponse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** 止盈止损历史的列表在改名后的调用方所用的名字下（即 {@link LossHistoryAdapter}） */
public class JetSelf extends LossHistoryAdapter {

    public JetSelf(Activity activity, RecyclerView recyclerView, List<LossHistoryResponse.DataBeanX.DataBean> list) {
        super(activity, recyclerView, list);
    }

    // 加载更多：追加
    public void nous(List<LossHistoryResponse.DataBeanX.DataBean> list) {
        addItems(list);
    }

    // 刷新：替换
    public void nombles(List<LossHistoryResponse.DataBeanX.DataBean> list) {
        setItems(list);
    }
}

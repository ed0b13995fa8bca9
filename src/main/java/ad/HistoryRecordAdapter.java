/*
 * Renames WinLossAdapter for its callers: the constructor passes context and rows through, and
 * addData hands further rows to appendData unchanged.
 */
package ad;

import android.content.Context;

import collective.lawn.protein.fade.HistoryWinLossBean;

import java.util.List;

/** 平仓盈亏列表在调用方所用的名字下（即 {@link WinLossAdapter}） */
public class HistoryRecordAdapter extends WinLossAdapter {

    public HistoryRecordAdapter(Context context, List<HistoryWinLossBean.DataBeanX.DataBean> beans) {
        super(context, beans);
    }

    public void addData(List<HistoryWinLossBean.DataBeanX.DataBean> beans) {
        appendData(beans);
    }
}

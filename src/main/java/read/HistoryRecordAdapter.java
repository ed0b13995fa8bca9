/*
 * Adds only names to FundingDetailsAdapter: setData hands the list to setItems and addData to
 * addItems, so how null or empty lists are treated is decided there.
 */
package read;

import android.content.Context;

import block.everywhere.background.various.FundingDetailsBean;

import java.util.List;

/** 资金明细列表在调用方所用的名字下（即 {@link FundingDetailsAdapter}） */
public class HistoryRecordAdapter extends FundingDetailsAdapter {

    public HistoryRecordAdapter(Context context, List<FundingDetailsBean.DataBeanX.DataBean> items) {
        super(context, items);
    }

    public void setData(List<FundingDetailsBean.DataBeanX.DataBean> items) {
        setItems(items);
    }

    public void addData(List<FundingDetailsBean.DataBeanX.DataBean> items) {
        addItems(items);
    }
}

/*
 * Points-record adapter where munich appends a page of records and imprudent replaces the whole
 * list. Both forward to PointRecordAdapter's appendRecords and replaceRecords.
 */
package initial;

import android.content.Context;

import block.pair.marry.detect.WineBoss;

import java.util.List;

/**
 * 积分记录列表在改名后的调用方所用的名字下（即 {@link PointRecordAdapter}）
 */
public class JetSelf extends PointRecordAdapter {

    public JetSelf(Context context, List<WineBoss.DataBeanX.DataBean> records) {
        super(context, records);
    }

    // 加载更多：追加
    public void munich(List<WineBoss.DataBeanX.DataBean> list) {
        appendRecords(list);
    }

    // 刷新：替换
    public void imprudent(List<WineBoss.DataBeanX.DataBean> list) {
        replaceRecords(list);
    }
}

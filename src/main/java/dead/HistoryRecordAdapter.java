/*
 * Renames CouponAdapter's list methods: setData forwards to setItems and addData to addItems, and
 * the constructor passes the context, items and status on unchanged.
 */
package dead;

import android.content.Context;

import java.util.List;

import park.emphasis.indian.career.CouponResponse;

/** 优惠券列表在优惠券页所用的名字下（即 {@link CouponAdapter}） */
public class HistoryRecordAdapter extends CouponAdapter {

    public HistoryRecordAdapter(Context context, List<CouponResponse.DataBeanX.DataBean> items, String status) {
        super(context, items, status);
    }

    public void setData(List<CouponResponse.DataBeanX.DataBean> items) {
        setItems(items);
    }

    public void addData(List<CouponResponse.DataBeanX.DataBean> items) {
        addItems(items);
    }
}

/*
 * Coupon list page under the name the coupon manager uses. newInstance puts the category into a
 * new argument bundle, under the key that patient.StringCodec.decode returns.
 */
package world;

import android.os.Bundle;

/** 优惠券列表页在优惠券管理页（{@link administrator.master.dialogue.CopeTrustActivity}）所用的名字下（即 {@link HistoryRecordFragment}） */
public class CouponListFragment extends HistoryRecordFragment {

    public static CouponListFragment newInstance(String category) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putString(patient.StringCodec.decode("", ""), category);
        fragment.setArguments(args);
        return fragment;
    }
}

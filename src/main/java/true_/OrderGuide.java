/*
 * Forwards to KycHelper under other names: getGuideData returns getKycStatus, and notifyTipsState
 * passes its arguments unchanged to updateTips.
 */
package true_;

import android.app.Activity;
import android.content.Context;

import data.ByMexican;

/** 入金提示与新手下单指引的请求在调用方所用的名字下（即 {@link KycHelper}）。 */
public class OrderGuide extends KycHelper {

    public OrderGuide(Context context) {
        super(context);
    }

    /** 指引资料，取得前为空 */
    public static String getGuideData() {
        return getKycStatus();
    }

    /** 上报提示是否显示 */
    public void notifyTipsState(Activity activity, boolean show, ByMexican callback) {
        updateTips(activity, show, callback);
    }
}

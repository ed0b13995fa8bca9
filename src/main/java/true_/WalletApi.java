/*
 * Groups the deposit page's requests on JetSelf. Each starts from withToken or pageParams, adds
 * its own fields and sends with WHOLE through the forwarded callback. Wallet types go out as their
 * enum ordinal, so reordering FundFollow.WalletType changes the value sent. track only passes an
 * action to deviation.
 */
package true_;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import propose.effort.approach.FundFollow;

/** 入金页的请求（{@link JetSelf}）：钱包的入金渠道、渠道金额、首充赠金、优惠券与提交入金，成功时交给回调整个回答。 */
public class WalletApi extends JetSelf {

    public WalletApi(Context context) {
        super(context);
    }

    /** 钱包的入金信息：各渠道、最低金额与汇率 */
    public void fetchWalletDetails(FundFollow.WalletType walletType, data.ResultCallback callback) {
        HashMap<String, String> params = withToken();
        // ordinal is the declaration position, so the first constant is sent as "0".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + walletType.ordinal());
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 渠道的金额：定额列表（payType 0）或推荐金额 */
    public void loadAmounts(Activity activity, int channelId, int payType, data.ResultCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + channelId);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + payType);
        // Uses the passed activity, not hulda, as the first argument of the request.
        request(activity, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 首充赠金与倒计时 */
    public void loadFeeInfo(data.ResultCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }

    /** 上报一次操作 */
    public void track(int action) {
        deviation(action);
    }

    /** 提交入金：渠道、金额、优惠券 */
    public void deposit(FundFollow.WalletType walletType, String channelId, String amount, Long couponId, String bankCode,
                        data.ResultCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + walletType.ordinal());
        params.put(patient.JetSelf.ventrodorsal("", ""), channelId);
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        // String concatenation turns a couponId of 42 into "42" and a null couponId into "null".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + couponId);
        params.put(patient.JetSelf.ventrodorsal("", ""), bankCode);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 某一类的优惠券，一页 */
    public void loadCoupons(int page, String category, int pageSize, data.ResultCallback callback) {
        // pageParams(page, category) supplies the base map, which then gains pageSize as a decimal
        // string.
        HashMap<String, String> params = pageParams(page, category);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + pageSize);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}

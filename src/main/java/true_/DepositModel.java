/*
 * Builds deposit orders and fetches selectable amounts with token-bearing calls. The public scene
 * field must be set, directly or through setScene, before createOrder, which reads it when called
 * and sends 0 if it was never set. createOrder passes the whole reply on, and loadAmountList
 * passes the data object.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

import propose.effort.approach.FundFollow;

/** 充值下单的接口请求（{@link JetSelf}）：下单场景、建立充值单、可选金额。 */
public class DepositModel extends JetSelf {

    /** 下单场景 */
    public int scene;

    public DepositModel(Context context) {
        super(context);
    }

    /**
     * Only createOrder reads scene, and loadAmountList does not send it.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }

    /** 建立充值单，成功时交给回调整个回答 */
    public void createOrder(FundFollow.WalletType walletType, String orderId, String amount, Long channelId, String couponId,
                            data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + scene);
        // String concatenation sends the enum's toString() text, and a null walletType is sent as
        // "null".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + walletType);
        params.put(patient.JetSelf.ventrodorsal("", ""), orderId);
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        // The boxed Long goes through concatenation as well, so a null channelId is sent as the
        // text "null", not left out.
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + channelId);
        params.put(patient.JetSelf.ventrodorsal("", ""), couponId);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 充值单可选的金额，成功时交给回调数据对象 */
    public void loadAmountList(Context context, String orderId, String amount, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), orderId);
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        // DATA form uses the caller's context and passes the nested data object, or the whole
        // reply if that value is not an object.
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), DATA);
    }
}

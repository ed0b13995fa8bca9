/*
 * Three token-bearing calls: the unpaid top-up list by page, the cancel, and the topic vote. Each
 * passes the whole reply to the caller through forward.
 */
package true_;

import android.content.Context;

import java.util.HashMap;

/** 未支付充值单与社区投票的接口请求（{@link JetSelf}）：成功时交给回调整个回答。 */
public class CommunityPresenter extends JetSelf {

    public CommunityPresenter(Context context) {
        super(context);
    }

    /** 未支付的充值单，一页 */
    public void loadList(Context context, int page, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // The page number is sent as decimal text.
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 取消未支付的充值单 */
    public void cancel(Context context, data.RequestCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), WHOLE);
    }

    /** 社区话题投票：看多或看空 */
    public void vote(Context context, int communityId, int upType, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // Both ints are sent as decimal text under their own keys, so voting 1 on topic 57 sends
        // "57" and "1".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + communityId);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + upType);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }
}

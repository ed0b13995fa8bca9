/*
 * Wraps the inherited bank-list request and routes both outcomes through forward to the caller's
 * ResultCallback.
 */
package true_;

import android.content.Context;

/** 已绑定银行卡列表的请求（{@link JetSelf#needlestone}），成功时交给回调整个回答 */
public class BankSource extends JetSelf {

    public BankSource(Context context) {
        super(context);
    }

    public void request(data.ResultCallback callback) {
        needlestone(forward(callback));
    }
}

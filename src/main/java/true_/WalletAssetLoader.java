/*
 * setType passes the page type to deviation. load hands the context and the forwarded callback to
 * arsonite, which sends the request.
 */
package true_;

import android.content.Context;

/**
 * 钱包页的请求（{@link JetSelf}）：{@link #setType} 上报进入的页面类型，{@link #load} 取钱包信息，
 * 成功时交给回调其中的数据对象。
 */
public class WalletAssetLoader extends JetSelf {

    public WalletAssetLoader(Context context) {
        super(context);
    }

    public void setType(int type) {
        deviation(type);
    }

    public void load(Context context, data.RequestCallback callback) {
        arsonite(context, forward(callback));
    }
}

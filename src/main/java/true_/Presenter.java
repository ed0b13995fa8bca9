/*
 * Two calls on JetSelf. track hands an action to deviation, and load sends a tokened request with
 * LIST through the adapted callback.
 */
package true_;

import android.content.Context;

/** 出金首页的请求（{@link JetSelf}）：可用的出金方式、上报所点的方式。 */
public class Presenter extends JetSelf {

    public Presenter(Context context) {
        super(context);
    }

    /** 上报一次操作 */
    public void track(int action) {
        deviation(action);
    }

    /** 可用的出金方式；成功时交给回调的是方式的数组 */
    public void load(Context context, data.ResultCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), forward(callback), LIST);
    }
}

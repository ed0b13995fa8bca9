/*
 * Requests one page of news through JetSelf. pageParams(page) builds the parameters, forward
 * adapts the callback, and DATA is the answer mode.
 */
package true_;

import android.content.Context;

/** 资讯列表的请求（{@link JetSelf}）。 */
public class NewsPresenter extends JetSelf {

    public NewsPresenter(Context context) {
        super(context);
    }

    /** 一页资讯；成功时交给回调的是回答中的数据对象 */
    public void loadNews(Context context, int page, data.RequestCallback callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), pageParams(page), forward(callback), DATA);
    }
}

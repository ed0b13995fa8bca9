/*
 * Holds a context and the inherited request helpers, and adds no calls of its own.
 */
package true_;

import android.content.Context;

/** 入金列表页的接口请求（{@link JetSelf}）：页面只建立它，记录由各页签自己请求。 */
public class DepoListPresenter extends JetSelf {

    public DepoListPresenter(Context context) {
        super(context);
    }
}

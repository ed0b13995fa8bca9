/*
 * Holds hulda and a callback that imprudent replaces; nothing in this class assigns hulda.
 */
package dead;

import android.app.Activity;

/**
 * 请求基类（{@link BasePresenter} 在调用方所用的名字下）：持有发起请求的界面与结果回调
 */
public abstract class JetSelf {

    public Activity hulda;
    public advice.JetSelf callback;

    /**
     * 设置结果回调
     */
    public void imprudent(advice.JetSelf callback) {
        this.callback = callback;
    }
}

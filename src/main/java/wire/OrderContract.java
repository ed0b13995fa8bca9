/*
 * Adapts the close-position page's Callback to JetSelf.StateListener so that an order form can
 * report to that page. Tips go to onError, and the start and end of waiting go to onLoading and
 * onFinish. Results and failures are converted to a new Params by lip.BaseOrderActivity.view and
 * go to onUpdate and onComplete.
 */
package wire;

/** 下单内容页的回调（即 {@link JetSelf.StateListener}），在平仓页所用的名字下。 */
public class OrderContract {

    public interface Callback {
        void onError(String errInfo);

        void onUpdate(medical.Params params);

        void onLoading();

        void onComplete(medical.Params params);

        void onFinish();
    }

    public static JetSelf.StateListener toStateListener(final Callback callback) {
        return new JetSelf.StateListener() {
            @Override
            public void showTip(String text) {
                callback.onError(text);
            }

            @Override
            public void onFailed(medical.JetSelf info) {
                // A failure with its error code is reported through onComplete, not onError, which
                // only carries tip text.
                callback.onComplete(lip.BaseOrderActivity.view(info, new medical.Params()));
            }

            @Override
            public void onWaitStart() {
                callback.onLoading();
            }

            @Override
            public void onWaitEnd() {
                callback.onFinish();
            }

            @Override
            public void onResult(medical.JetSelf info) {
                callback.onUpdate(lip.BaseOrderActivity.view(info, new medical.Params()));
            }
        };
    }
}

/*
 * Adapts the pending-order page's Callback to JetSelf.StateListener so that an order form can
 * report to that page. Each listener event goes to one callback method: tips go to onMessage, and
 * the start and end of waiting go to onLoadStart and onLoadEnd. Results and failures are first
 * converted to a new DataMap by lip.BaseOrderActivity.view and then passed to onResult and
 * onFinalResult.
 */
package wire;

/** 下单内容页的回调（即 {@link JetSelf.StateListener}），在挂单页所用的名字下。 */
public class FormFragment {

    public interface Callback {
        void onLoadStart();

        void onLoadEnd();

        void onMessage(String error);

        void onResult(medical.DataMap maps);

        void onFinalResult(medical.DataMap response);
    }

    public static JetSelf.StateListener toStateListener(final Callback callback) {
        return new JetSelf.StateListener() {
            @Override
            public void showTip(String text) {
                callback.onMessage(text);
            }

            @Override
            public void onFailed(medical.JetSelf info) {
                // A failure carrying its error code reaches onFinalResult, not onMessage;
                // onMessage only carries tip text.
                callback.onFinalResult(lip.BaseOrderActivity.view(info, new medical.DataMap()));
            }

            @Override
            public void onWaitStart() {
                callback.onLoadStart();
            }

            @Override
            public void onWaitEnd() {
                callback.onLoadEnd();
            }

            @Override
            public void onResult(medical.JetSelf info) {
                callback.onResult(lip.BaseOrderActivity.view(info, new medical.DataMap()));
            }
        };
    }
}

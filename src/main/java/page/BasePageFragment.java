/*
 * Adapts a PageListener to wire.JetSelf.StateListener so a page can take order-content callbacks
 * in its own terms; result and failure infos are wrapped by DataBean.of before being passed on.
 */
package page;

import model.DataBean;

/** 下单内容页的回调在下单页所用的名字下（即 {@link wire.JetSelf.StateListener}）。 */
public class BasePageFragment {

    public interface PageListener {
        void onLoadStart();

        void onTip(String message);

        void onUpdate(DataBean data);

        void onReset(DataBean data);

        void onLoadEnd();
    }

    public static wire.JetSelf.StateListener toStateListener(final PageListener listener) {
        return new wire.JetSelf.StateListener() {
            @Override
            public void showTip(String text) {
                listener.onTip(text);
            }

            @Override
            public void onFailed(medical.JetSelf info) {
                // A failure is passed on as onReset with the failed info, not through onTip.
                listener.onReset(DataBean.of(info));
            }

            @Override
            public void onWaitStart() {
                listener.onLoadStart();
            }

            @Override
            public void onWaitEnd() {
                listener.onLoadEnd();
            }

            @Override
            public void onResult(medical.JetSelf info) {
                listener.onUpdate(DataBean.of(info));
            }
        };
    }
}

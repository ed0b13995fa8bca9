/*
 * Listener through which an order page tells its host about loading, tips, and orders updated or
 * removed.
 */
package wire;

/** 下单内容页告诉所在页面的事：开始、结束请求，提示文字，订单更新或已不在。 */
public class OrderCallbacks {

    public interface OrderListener {
        void onOrderRemoved(medical.ParamMap order);

        void onLoadingStart();

        void onTip(String tip);

        void onOrderUpdated(medical.ParamMap order);

        void onLoadingEnd();
    }
}

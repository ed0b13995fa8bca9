/*
 * Order-modification page that translates its state events into the OrderListener calls the
 * hosting page expects. updateData and submitOrder forward to onRefresh and submit.
 */
package install;

/** 改单内容页（即 {@link OrderModifyMarketFragment}），在改单页所用的名字下。 */
public class ModifyOrderFragment extends OrderModifyMarketFragment {

    /** 改单页的回调（{@link wire.OrderCallbacks.OrderListener}）收下本页的提示、等待与结果 */
    public void setOrderListener(final wire.OrderCallbacks.OrderListener orderListener) {
        setStateListener(new wire.JetSelf.StateListener() {
            @Override
            public void showTip(String text) {
                orderListener.onTip(text);
            }

            @Override
            public void onFailed(medical.JetSelf info) {
                // Failure and result both build their payload with BaseOrderActivity.view and a
                // new, empty ParamMap; they differ only in which listener method receives it.
                orderListener.onOrderRemoved(lip.BaseOrderActivity.view(info, new medical.ParamMap()));
            }

            @Override
            public void onWaitStart() {
                orderListener.onLoadingStart();
            }

            @Override
            public void onWaitEnd() {
                orderListener.onLoadingEnd();
            }

            @Override
            public void onResult(medical.JetSelf info) {
                orderListener.onOrderUpdated(lip.BaseOrderActivity.view(info, new medical.ParamMap()));
            }
        });
    }

    /** 页面收到的订单数据：重新显示 */
    public void updateData(medical.ParamMap order) {
        // The order argument is unused; the page simply reloads through onRefresh.
        onRefresh();
    }

    /** 确认后提交改单 */
    public void submitOrder() {
        submit();
    }
}

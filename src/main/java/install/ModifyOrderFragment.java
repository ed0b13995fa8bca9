package install;

/** 改单内容页（即 {@link OrderModifyMarketFragment}），在改单页所用的名字下。 */
public class ModifyOrderFragment extends OrderModifyMarketFragment {

    public wire.OrderCallbacks.OrderListener orderListener;

    public void setOrderListener(wire.OrderCallbacks.OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /** 页面收到的订单数据：重新显示 */
    public void updateData(medical.ParamMap order) {
        onRefresh();
    }

    /** 确认后提交改单 */
    public void submitOrder() {
        sendRequest();
    }
}

/*
 * Maps the close page's calls onto the inherited fragment. The contract callback becomes a state
 * listener, confirm submits, and refresh and updateParams both rerun armomancy.
 */
package cholesterol;

/** 平仓内容页（{@link OrderCloseMarketFragment}），在平仓页所用的名字下。 */
public class OrderFragment extends OrderCloseMarketFragment {

    public void setCallback(wire.OrderContract.Callback callback) {
        setStateListener(wire.OrderContract.toStateListener(callback));
    }

    /** 确认后提交平仓 */
    public void confirm() {
        submit();
    }

    public void refresh() {
        armomancy();
    }

    /** 页面收到的下单数据：重新显示 */
    public void updateParams(medical.Params params) {
        armomancy();
    }
}

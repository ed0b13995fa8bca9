/*
 * Order form for the modify-order page, mapping JetSelf's hooks onto the names this page uses. On
 * confirm, isInputValid runs the subclass's buildRequest and then copies seq into requestSeq, so
 * that JetSelf's status handling can match later statuses to this request; sendOrderRequest
 * forwards to sendRequest. Product changes and request results arrive as medical.JetSelf and are
 * rewrapped as TradeRecord over the same values for onProductUpdate and onTradeResult. Setting the
 * state listener also creates or clears the TradeCallback that subclasses use to report tips,
 * successes and unsent requests.
 */
package wire;

import android.widget.TextView;

/**
 * 下单表单（{@link JetSelf}）在改单页所用的名字下：确认时 {@link #buildRequest()} 校验并组好请求，
 * {@link #sendRequest()} 发出；页面转来的结果到 {@link #onTradeResult}，商品行情到 {@link #onProductUpdate}。
 * 结果与提示经 {@link #callback} 交给所在页面设下的回调（{@link JetSelf.StateListener}）。
 */
public abstract class BaseTradeFragment extends JetSelf {

    /** 商品 id、名称，订单的手数与价格，请求类型与序号 */
    public int productId;
    public String productName = "";
    public int volume;
    public String tradePrice = "";
    public int cmd;
    public int seq;

    /** 订单、商品行情、商品的交易设置（即 {@link #tradeSettings}）、下单结果（即 {@link #orderResult}） */
    public medical.TradeRecord orderRecord;
    public medical.PropertyBag product;
    public medical.TradeRecord productConfig = new medical.TradeRecord();
    public medical.TradeRecord resultRecord = new medical.TradeRecord();
    public hat.RateInfo rateInfo;

    public TextView submitButton;
    public TradeCallback callback;

    /**
     * The superclass's field initializers and this class's own have already run, so tradeSettings,
     * orderResult and both records exist here; each record takes the values of its JetSelf
     * counterpart.
     */
    public BaseTradeFragment() {
        productConfig.values = tradeSettings.values;
        resultRecord.values = orderResult.values;
    }

    @Override
    public void initView() {
        submitButton = confirmButton;
    }

    /** 显示订单与商品 */
    public void bindData() {
    }

    @Override
    public void helix() {
        bindData();
    }

    /** 校验并组好请求，可以下单时返回 true */
    public abstract boolean buildRequest();

    /** 发出请求 */
    public abstract void sendRequest();

    @Override
    public boolean isInputValid() {
        // buildRequest has to set seq itself, because requestSeq is copied after it returns,
        // whether or not it succeeded; JetSelf.shamoy drops statuses whose sequence differs.
        boolean ok = buildRequest();
        requestSeq = seq;
        return ok;
    }

    @Override
    public void sendOrderRequest() {
        sendRequest();
    }

    /** 重新读取商品的交易设置 */
    public void loadProductConfig() {
        // reloadTradeSettings reads commodityId, so the product id is copied there first.
        commodityId = productId;
        reloadTradeSettings();
    }

    @Override
    public void onProductChanged(medical.JetSelf item) {
        super.onProductChanged(item);
        medical.TradeRecord record = null;
        // A null item reaches onProductUpdate as null, not as an empty record.
        if (item != null) {
            record = new medical.TradeRecord();
            record.values = item.values;
        }
        onProductUpdate(record);
    }

    public void onProductUpdate(medical.TradeRecord product) {
    }

    @Override
    public void onRequestResult(int seq, int code, medical.JetSelf result) {
        medical.TradeRecord record = null;
        if (result != null) {
            record = new medical.TradeRecord();
            record.values = result.values;
        }
        onTradeResult(seq, code, record);
    }

    public void onTradeResult(int seq, int status, medical.TradeRecord data) {
    }

    /** 结束等待，恢复确认按钮 */
    public void updateSubmitButton() {
        // This calls the base version directly because endWaiting below is routed here; calling
        // endWaiting would recurse without end.
        super.endWaiting();
    }

    @Override
    public void endWaiting() {
        updateSubmitButton();
    }

    /** 所在页面转来的刷新 */
    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void setStateListener(StateListener listener) {
        super.setStateListener(listener);
        // The callback is rebuilt on every call and is null while no listener is set, so calling
        // it before setStateListener throws NullPointerException.
        callback = listener == null ? null : new TradeCallback();
    }

    /** 交给所在页面的回调：提示文字、下单结果、请求未发出 */
    public class TradeCallback {
        public void showError(String msg) {
            stateListener.showTip(msg);
        }

        /**
         * Rewraps the result's values in the JetSelf type that StateListener.onResult takes.
         */
        public void onTradeSuccess(medical.PropertyBag result) {
            medical.JetSelf info = new medical.JetSelf();
            info.values = result.values;
            stateListener.onResult(info);
        }

        /**
         * Only tells the host that waiting has ended; this form's own loading view is not touched
         * here.
         */
        public void onTradeFailed() {
            stateListener.onWaitEnd();
        }
    }
}

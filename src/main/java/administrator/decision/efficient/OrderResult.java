package administrator.decision.efficient;

/**
 * 入金下单的回应（即 {@link PaymentResult}）：支付单在 getPayInfo 之名下
 */
public class OrderResult extends PaymentResult {

    public Data getPayInfo() {
        return data;
    }
}

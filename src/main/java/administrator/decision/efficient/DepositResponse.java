package administrator.decision.efficient;

/**
 * 入金下单的回应（即 {@link PaymentResult}）：Data 为支付单，openType 为 1 时打开 payUrl
 */
public class DepositResponse extends PaymentResult {
}

package administrator.decision.efficient;

/**
 * 支付单（即 {@link PaymentResult}）：调用方以 PayInfo.Data 之名取用 PaymentResult.Data
 */
public class PayInfo extends PaymentResult {
}

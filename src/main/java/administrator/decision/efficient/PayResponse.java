package administrator.decision.efficient;

/**
 * 支付单（即 {@link PaymentResult}）：调用方以 PayResponse.Data 之名取用 PaymentResult.Data
 */
public class PayResponse extends PaymentResult {
}

package administrator.decision.efficient;

/**
 * 支付单（即 {@link PaymentResult}）：调用方以 PageModel.Data 之名取用 PaymentResult.Data
 */
public class PageModel extends PaymentResult {
}

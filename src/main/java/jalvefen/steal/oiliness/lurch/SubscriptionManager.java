package jalvefen.steal.oiliness.lurch;

/**
 * 会话序列号、主页序号与订阅（即 {@link AttendElectronic}）
 */
public class SubscriptionManager extends AttendElectronic {
}

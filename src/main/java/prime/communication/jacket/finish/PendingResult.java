package prime.communication.jacket.finish;

/** 入金页保存的待支付入金结果（入金页只持有它，尚未读取其内容） */
public class PendingResult {
}

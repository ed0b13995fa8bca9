package prime.twelve.indicate.credit;

/** 首充赠金的回答（{@link FirstDepositBonusResponse}）在入金页所用的名字 */
public class FeeResponse extends FirstDepositBonusResponse {
}

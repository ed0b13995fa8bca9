/*
 * The data object carries an order number, a credited amount and a bonus. orderNo starts non-null,
 * and both amounts start at 0. data has no default, so it stays null when nothing fills it.
 */
package propose.islamic.few;

import wide.standard.tend.which.BaseResponse;

/** 数字货币充值单：单号、到账金额、赠送金额。 */
public class WalletInfoResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String orderNo = "";
        public double amount;
        public double bonus;

        public String getOrderNo() {
            return orderNo;
        }

        public double getAmount() {
            return amount;
        }

        public double getBonus() {
            return bonus;
        }
    }
}

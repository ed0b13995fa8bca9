/*
 * Holds a reply listing recommended deposit amounts. It carries a code, a message and a DataBean
 * whose recommendAmounts entries each hold gateway, grant and transaction amounts as strings, plus
 * a note. Callers reach the list through getData and then getRecommendAmounts.
 */
package park.everybody.entertainment.industrial;

import java.util.List;

public class RecommendAmountResponse {

    /**
     * code is a String here, where VersionResponse uses an int.
     */
    public String code;
    public String msg;
    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String markedWords;
        public int custNo;
        /**
         * Both lists are untyped Objects, so their contents must be cast or inspected by whoever
         * reads them.
         */
        public Object ruleList;
        public Object fixedValueDepositList;
        public List<RecommendAmountsBean> recommendAmounts;

        public List<RecommendAmountsBean> getRecommendAmounts() {
            return recommendAmounts;
        }

        public static class RecommendAmountsBean {

            /**
             * The amounts arrive as strings, so any arithmetic needs them parsed first.
             */
            public String gatewayAmount;
            public String grantAmount;
            public String transAmount;

            public String getGrantAmount() {
                return grantAmount;
            }

            public String getGatewayAmount() {
                return gatewayAmount;
            }

            // 该金额的说明（入金页按输入金额显示）
            public String note;

            public String getNote() {
                return note;
            }

            // 入金页所用之名：在渠道付出的金额
            public String getAmount() {
                // Returns gatewayAmount, the same value as getGatewayAmount.
                return gatewayAmount;
            }
        }
    }
}

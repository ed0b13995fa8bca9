package park.everybody.entertainment.industrial;

import java.util.List;

public class RecommendAmountResponse {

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
        public Object ruleList;
        public Object fixedValueDepositList;
        public List<RecommendAmountsBean> recommendAmounts;

        public List<RecommendAmountsBean> getRecommendAmounts() {
            return recommendAmounts;
        }

        public static class RecommendAmountsBean {

            public String gatewayAmount;
            public String grantAmount;
            public String transAmount;

            public String getGrantAmount() {
                return grantAmount;
            }

            public String getGatewayAmount() {
                return gatewayAmount;
            }
        }
    }
}

package wide.deficit.possible;

import java.util.List;

public class DepositConfigResponse {
    public String code;
    public String msg;
    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String markedWords;
        public Object recommendAmounts;
        public int custNo;
        public List<FixedValueDepositListBean> fixedValueDepositList;
        public List<RuleListBean> ruleList;

        public List<FixedValueDepositListBean> getFixedValueDepositList() {
            return fixedValueDepositList;
        }

        public static class FixedValueDepositListBean {
            public ExchangedAmountBean exchangedAmount;
            public String fixedAmount;

            public ExchangedAmountBean getExchangedAmount() {
                return exchangedAmount;
            }

            public String getGrantAmount() {
                return grantAmount;
            }

            public String grantAmount;
            public String defaultValue;

            public String getDefaultValue() {
                return defaultValue;
            }

            public static class ExchangedAmountBean {
                public String USD;
                public String CNY;
                public String USDT;

                public String getUsd() {
                    return USD;
                }
                public String getUsdt() {
                    return USDT;
                }
                public String getCny() {
                    return CNY;
                }
            }
        }

        public static class RuleListBean {
            public String activeStatus;
            public String amount;
            public String gtBounds;
            public String ltBounds;
        }
    }
}

/*
 * Holds a parsed deposit-configuration response: a code and message, plus a DataBean with prompt
 * text, a customer number, a list of fixed deposit amounts and a list of rule ranges. Each fixed
 * amount carries its value in USD, USDT and CNY, a grant amount, a default marker and a note. The
 * same fields are also reachable through a second set of getters under other names.
 */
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

            // 以下是上面各项在定额列表（goal.AmountAdapter）中的名字
            public ExchangedAmountBean getAmount() {
                return exchangedAmount;
            }

            public String getBonus() {
                return grantAmount;
            }

            public String getSelectedMark() {
                return defaultValue;
            }

            // 该定额的说明（入金页按输入金额显示）
            public String note;

            public String getNote() {
                return note;
            }

            /**
             * The three currency amounts are kept as strings; nothing here parses, rounds or
             * converts them.
             */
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

                // 按币种名(app_tmp_title3、app_tmp_title3_1、app_tmp_title5)取值
                public String getTitle3Value() {
                    return USD;
                }

                public String getTitle3_1Value() {
                    return USDT;
                }

                public String getTitle5Value() {
                    return CNY;
                }
            }
        }

        /**
         * Every value in a rule, the bounds included, is a string; nothing here parses them or
         * checks that gtBounds and ltBounds form a valid range.
         */
        public static class RuleListBean {
            public String activeStatus;
            public String amount;
            public String gtBounds;
            public String ltBounds;
        }
    }
}

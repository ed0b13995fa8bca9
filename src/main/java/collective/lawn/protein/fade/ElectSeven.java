/*
 * Models a paged result that extends SaleChristmas. It holds an untyped ext value and a DataBeanX
 * payload. The payload carries paging counters, total and sub amounts, and a list of DataBean
 * rows. Each row describes a deal with open and trade numbers, prices, times, volume, swap,
 * commission and profit. Every field is public and each getter returns its field unchanged, so
 * reading a field or its getter gives the same value. Nothing here computes or checks values.
 */
package collective.lawn.protein.fade;

import java.util.List;

import wide.standard.tend.which.SaleChristmas;

/**
 * 过往收益
 */
public class ElectSeven extends SaleChristmas {
    /**
     * Typed as Object, so it has no fixed shape and callers must check its type before casting.
     */
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Stays null until it is assigned, and getData returns it as is.
     */
    public DataBeanX data;

    /**
     * Paging counters are ints, while every amount is a String. Amounts therefore keep the text
     * they arrived with, and callers must parse them before doing arithmetic.
     */
    public static class DataBeanX {
        public int pageSize;
        public int totalPage;
        public int total;
        public int pageNo;
        public String totalCommission;
        public String totalProfit;
        public String totalTradeVolume;
        public String totalSwap;
        public String subCommission;
        public String subProfit;
        public String subTradeVolume;
        public String subSwap;

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getTotalTradeVolume() {
            return totalTradeVolume;
        }

        public String getTotalSwap() {
            return totalSwap;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * getData returns this same list reference, so changes a caller makes to it also change
         * this object; it may be null.
         */
        public List<DataBean> data;

        public static class DataBean {
            public int digits;
            public String commission;
            public String remark;
            public String tickNo;
            public String profit;
            public String swap;
            /**
             * Both times are longs while prices and volume are Strings, so sorting by time needs
             * no parsing but comparing prices does.
             */
            public long openTime;
            public String openNo;
            public String openPrice;
            public String tradePrice;
            public int orderType;
            public String openDirection;
            public long tradeTime;
            public String tradeVolume;
            public String displayName;
            public String dealId;

            public String getTickNo() {
                return tickNo;
            }

            public String getProfit() {
                return profit;
            }

            public long getOpenTime() {
                return openTime;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getOpenNo() {
                return openNo;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public String getTradePrice() {
                return tradePrice;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOpenDirection() {
                return openDirection;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public String getSwap() {
                return swap;
            }

            public String getTradeVolume() {
                return tradeVolume;
            }

            public String getDealId() {
                return dealId;
            }
        }
    }
}

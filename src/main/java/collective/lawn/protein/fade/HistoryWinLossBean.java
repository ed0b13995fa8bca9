/*
 * Models the closed-position profit and loss history reply: the BaseResponse envelope plus a data
 * payload that holds summary totals and one page of closed records. Every amount, price, lot count
 * and id is kept as the String received, times are longs and the record kind is an int. The
 * getters return the public fields directly and parse nothing, so null or blank values reach
 * callers unchanged.
 */
package collective.lawn.protein.fade;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
 * 平仓盈亏历史：合计盈亏、合计手数、合计利息，及分页的平仓记录
 */
public class HistoryWinLossBean extends BaseResponse {

    /**
     * Null until filled from the reply; getData returns it as is, so callers must check for null.
     */
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public String totalProfit;
        public String totalLots;
        public String totalInterest;
        /**
         * One page of closed records; nothing here defaults it, so it may be null when the reply
         * carries no list.
         */
        public List<DataBean> list;

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getTotalLots() {
            return totalLots;
        }

        public String getTotalInterest() {
            return totalInterest;
        }

        public List<DataBean> getList() {
            return list;
        }

        public static class DataBean {
            /**
             * Record kind as a raw int; no values are interpreted in this class.
             */
            public int type;
            public String direction;
            public String symbol;
            public String productName;
            /**
             * tradeTime and openTime are stored as the raw numbers received, with no unit
             * conversion here.
             */
            public long tradeTime;
            public long openTime;
            public String openPrice;
            public String closePrice;
            public String positionId;
            public String tradeLot;
            public String winLoss;
            public String pendingOrderId;
            public String interest;

            public int getType() {
                return type;
            }

            public String getDirection() {
                return direction;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getProductName() {
                return productName;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public long getOpenTime() {
                return openTime;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public String getClosePrice() {
                return closePrice;
            }

            public String getPositionId() {
                return positionId;
            }

            public String getTradeLot() {
                return tradeLot;
            }

            public String getWinLoss() {
                return winLoss;
            }

            public String getPendingOrderId() {
                return pendingOrderId;
            }

            public String getInterest() {
                return interest;
            }
        }
    }
}

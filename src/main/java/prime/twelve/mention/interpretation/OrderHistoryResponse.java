/*
 * Paged order-history response: the outer data holds the page number, the total page count and one
 * page of order entries. Each entry is a flat record of strings and numbers read through plain
 * getters. The getters do no conversion or null handling, so prices and lots stay strings for the
 * caller to parse.
 */
package prime.twelve.mention.interpretation;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
 * 挂单历史：分页的挂单，每条有类型、方向、品种、状态、下单时间与价格、手数、成交编号与价格、有效期
 */
public class OrderHistoryResponse extends BaseResponse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public int pageNo;
        public int totalPage;
        /**
         * The entries of this page; no default is set, so this is null when the response omits
         * them.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String orderType;
            public String direction;
            public String symbol;
            public String productName;
            public String status;
            /**
             * Kept as a raw number, with no unit conversion here.
             */
            public long tradeTime;
            public String tradePrice;
            public String lots;
            /**
             * A boxed Long, unlike orderId, so a missing deal id can be null; unboxing it into a
             * long without a check would throw.
             */
            public Long dealId;
            public long orderId;
            public String expiryType;
            public String dealPrice;
            public String breakPrice;

            public String getOrderType() {
                return orderType;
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

            public String getStatus() {
                return status;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public String getTradePrice() {
                return tradePrice;
            }

            public String getLots() {
                return lots;
            }

            public Long getDealId() {
                return dealId;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getExpiryType() {
                return expiryType;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public String getBreakPrice() {
                return breakPrice;
            }
        }
    }
}

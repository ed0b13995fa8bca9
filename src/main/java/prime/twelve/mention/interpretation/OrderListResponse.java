/*
 * Models the body of a paged order-list response. The outer data object carries the paging
 * counters and a nested list of order entries. Each entry keeps prices and volumes as strings,
 * times as longs, and ids as ints.
 */
package prime.twelve.mention.interpretation;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class OrderListResponse extends BaseResponse {

    /**
     * Declared as Object, so whatever is parsed here has no fixed shape.
     */
    public Object ext;
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }


    /**
     * Holds the paging counters, which are stored as received with no consistency check between
     * them, next to the page's list of orders.
     */
    public static class DataBeanX {

        public int total;
        public int pageSize;
        public int pageNo;
        public int totalPage;
        /**
         * May be null or empty when the response carries no orders, because nothing here supplies
         * a default list.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Describes one order entry. The fields kind, stoploss, takeprofit, digits and exectime
         * have no getters and are read through the public fields.
         */
        public static class DataBean {

            /**
             * Prices and volumes are kept as strings, so any numeric parsing or formatting happens
             * wherever they are read.
             */
            public String requestvolume;
            public String requestprice;
            public String name;
            public String status;
            public int dealid;
            public String execprice;
            public String expiretype;
            public int orderid;
            public String direction;
            public String kind;
            public String tickNo;
            public long requesttime;
            public String type;
            /**
             * Typed as Object, so callers must check its runtime type before using it.
             */
            public Object commentReason;
            public String stoploss;
            public String takeprofit;
            public int digits;
            public long exectime;

            public String getRequestvolume() {
                return requestvolume;
            }

            public String getRequestprice() {
                return requestprice;
            }

            public String getName() {
                return name;
            }

            public int getDealid() {
                return dealid;
            }

            public String getExecprice() {
                return execprice;
            }

            public String getExpiretype() {
                return expiretype;
            }

            public String getStatus() {
                return status;
            }

            public int getOrderid() {
                return orderid;
            }

            public String getDirection() {
                return direction;
            }

            public String getTickNo() {
                return tickNo;
            }

            public long getRequesttime() {
                return requesttime;
            }

            public String getType() {
                return type;
            }

            public Object getCommentReason() {
                return commentReason;
            }
        }
    }
}

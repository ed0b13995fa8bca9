/*
 * Models a paged reply. data wraps the page number, the total page count and a list of DataBean
 * rows. Each row keeps prices, volumes and stop levels as strings, and only tradeTime is numeric.
 * Getters return the fields unchanged.
 */
package administrator.justice.horse;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
 * 止损记录（触发止盈止损而平仓的单）：分页的记录，每条有方向、品种、时间、价格、手数、持仓单号、止损价与止盈价
 */
public class HistoryOrderResponse extends BaseResponse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * pageNo and totalPage have no getters, so callers read these public fields directly; both
         * are 0 when unset.
         */
        public int pageNo;
        public int totalPage;
        /**
         * May be null; getList returns this same reference without copying.
         */
        public List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        /**
         * One record row; every field is public and mutable, and none is validated.
         */
        public static class DataBean {
            public String direction;
            public String symbol;
            public String symbolName;
            public long tradeTime;
            public String price;
            public String volume;
            public String positionId;
            public String stopLoss;
            public String takeProfit;

            public String getDirection() {
                return direction;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getSymbolName() {
                return symbolName;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public String getPrice() {
                return price;
            }

            public String getVolume() {
                return volume;
            }

            public String getPositionId() {
                return positionId;
            }

            public String getStopLoss() {
                return stopLoss;
            }

            public String getTakeProfit() {
                return takeProfit;
            }
        }
    }
}

/*
 * Models a reply that lists entries under data.data, each holding two loss prices and two win
 * prices as strings plus a numeric time. Getters pass the fields through unchanged, and nothing
 * here converts or compares the prices.
 */
package administrator.justice.horse;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/**
  * <p>@Description : 止盈止损历史</p>
 */
public class LossHistoryResponse extends BaseResponse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Sits under a field that is also named data, so callers reach the rows through
         * getData().getData().
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String lossPrice1;
            public String lossPrice2;
            public String winPrice1;
            public String winPrice2;
            public long time;

            public String getLossPrice1() {
                return lossPrice1;
            }

            public String getLossPrice2() {
                return lossPrice2;
            }

            public String getWinPrice1() {
                return winPrice1;
            }

            public String getWinPrice2() {
                return winPrice2;
            }

            public long getTime() {
                return time;
            }
        }
    }
}

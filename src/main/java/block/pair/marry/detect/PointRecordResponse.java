package block.pair.marry.detect;

import java.util.List;

import wide.standard.tend.which.SaleChristmas;

/**
 * 积分记录的回答：分页的积分变动，每条有类型、说明、变动数量、变动前后的积分与时间
 */
public class PointRecordResponse extends SaleChristmas {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;

        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public int type;
            public String remark;
            public String amount;
            public String priceBefore;
            public String priceAfter;
            public String tradeTime;

            public int getType() {
                return type;
            }

            public String getRemark() {
                return remark;
            }

            public String getAmount() {
                return amount;
            }

            public String getPriceBefore() {
                return priceBefore;
            }

            public String getPriceAfter() {
                return priceAfter;
            }

            public String getTradeTime() {
                return tradeTime;
            }
        }
    }
}

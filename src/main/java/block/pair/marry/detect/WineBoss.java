package block.pair.marry.detect;

import java.util.List;

import wide.standard.tend.which.SaleChristmas;

public class WineBoss extends SaleChristmas {

    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public int totalExpenditure;
        public int pageNo;
        public int totalIncome;
        public int pageSize;
        public int total;
        public int totalPage;

        public List<DataBean> data;

        public int getTotalExpenditure() {
            return totalExpenditure;
        }

        public int getTotalIncome() {
            return totalIncome;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public int gts2AccountId;
            public int profit;
            public String taskName;
            public int scoreDst;
            public int scoreType;
            public int scoreSrc;
            public String createDate;
            public String accountNo;
            public int gts2CustomerId;
            public int id;
            public String refNo;
            public String remark;

            public String getTaskName() {
                return taskName;
            }

            public int getProfit() {
                return profit;
            }

            public int getScoreSrc() {
                return scoreSrc;
            }

            public int getScoreType() {
                return scoreType;
            }

            public int getScoreDst() {
                return scoreDst;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }

}

/*
 * Models a paged list of score changes with overall income and expenditure totals. The outer
 * object wraps one page, the page object keeps paging numbers, totals and the record list, and
 * each record keeps its source and destination score, change amount, type, task name, remark and
 * creation date. There is no logic: the alias methods return exactly the same fields as the plain
 * getters, so either name reads one value.
 */
package block.pair.marry.detect;

import java.util.List;

import wide.standard.tend.which.SaleChristmas;

public class WineBoss extends SaleChristmas {

    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Returns the same object as getData; either name can be used.
     */
    public DataBeanX ventrodorsal() {
        return data;
    }

    public static class DataBeanX {
        public int totalExpenditure;
        public int pageNo;
        public int totalIncome;
        public int pageSize;
        public int total;
        /**
         * Paging values are stored as given; nothing here checks that data holds pageSize items or
         * that pageNo stays within totalPage.
         */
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

        // 改名后的调用方所用的名字：收入合计、支出合计、记录
        public int munich() {
            return totalIncome;
        }

        public int hula() {
            return totalExpenditure;
        }

        public List<DataBean> ventrodorsal() {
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

            // 积分记录列表读的名字：类型、说明、变动数量、变动前后的积分与时间
            public int getType() {
                return scoreType;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * The change amount comes from profit, and the before and after values below come from
             * scoreSrc and scoreDst, not from any price field.
             */
            public int getAmount() {
                return profit;
            }

            public int getPriceBefore() {
                return scoreSrc;
            }

            public int getPriceAfter() {
                return scoreDst;
            }

            public String getTradeTime() {
                return createDate;
            }
        }
    }

}

/*
 * Maps a paged record response. data carries page counts, income and expenditure totals and a list
 * of entries, and ext carries one text field. Each entry holds an int type code, balances before
 * and after, income, expenditure, a long time value, a number and remarks. Several fields have a
 * second getter under another name that returns the same field, so renaming or changing a field
 * affects both sets of readers.
 */
package block.everywhere.background.various;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class AssetRecordResponse extends BaseResponse {

    public DataBeanX data;
    public ExtBean ext;
    public DataBeanX getData() {
        return data;
    }



    public static class ExtBean {

        public String waring;
    }

    public static class DataBeanX {

        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;
        public String totalExpenditure;
        public String totalIncome;
        public String subIncome;
        public String subExpenditure;
        /**
         * This list reuses the name data inside the outer data object, so the entries sit at
         * data.data in this object tree.
         */
        public List<DataBean> data;

        public String getTotalExpenditure() {
            return totalExpenditure;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public List<DataBean> getData() {
            return data;
        }

        // 资金明细页读的名字：收入合计、支出合计、记录
        public String getPriceIn() {
            // These alias getters return the stored totals as they are and do not recompute them
            // from the entries.
            return totalIncome;
        }

        public String getPriceOut() {
            return totalExpenditure;
        }

        public List<DataBean> getList() {
            return data;
        }



        /**
         * One record of the list. Amounts are kept as strings and are not parsed here, the time is
         * a long, and the type is an int code.
         */
        public static class DataBean {

            public int reportType;
            public String amountSrc;
            public String amountDst;
            public String income;
            public String expenditure;

            public long jointime;
            public String pno;
            public String remark;
            public String adjustSubType;



            public String getPno() {
                return pno;
            }

            public String getAmountSrc() {
                return amountSrc;
            }

            public String getIncome() {
                return income;
            }


            public long getJointime() {
                return jointime;
            }

            public int getReportType() {
                return reportType;
            }

            public String getExpenditure() {
                return expenditure;
            }

            public String getAmountDst() {
                return amountDst;
            }

            // 资金明细列表读的名字：类型、单号、变动前后的余额、收入、支出、时间
            public int getType() {
                // Each alias returns the same field as its plain getter. For example, getPricePre
                // and getAmountSrc both return amountSrc.
                return reportType;
            }

            public String getProductId() {
                return pno;
            }

            public String getPricePre() {
                return amountSrc;
            }

            public String getPriceEd() {
                return amountDst;
            }

            public String getAmount() {
                return income;
            }

            public String getAltAmount() {
                return expenditure;
            }

            public long getTradeTime() {
                // The value is returned unchanged, in whatever unit the response supplies.
                return jointime;
            }




        }
    }
}

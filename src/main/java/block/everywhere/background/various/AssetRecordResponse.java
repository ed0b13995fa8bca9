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




        }
    }
}

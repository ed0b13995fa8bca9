/*
 * Gson model for a paged trade record reply: the data object holds the page index, a total count
 * and the record list, and each record has buy, sell and time strings.
 */
package prime.twelve.well.ghost;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class TradeRecordResponse extends BaseResponse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        public int index;
        public int count;
        /**
         * Capitalised to match the JSON key, since Gson maps field names as written.
         */
        public List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public int getCount() {
            return count;
        }

        public static class DataBean {

            /**
             * The JSON key is a Java reserved word, so the field needs another name and the
             * annotation binds the key to it.
             */
            @SerializedName("new")
            public String newX;
            public String buy;
            public String sell;
            public String time;

            public String getSell() {
                return sell;
            }

            public String getTime() {
                return time;
            }

            public String getBuy() {
                return buy;
            }
        }
    }
}

/*
 * Response for a countdown: data holds a remaining number of seconds and a list of untyped items.
 * The getters return the fields unchanged, with no defaults.
 */
package prime.twelve.indicate.credit;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

/** 入金优惠倒计时的回答：剩余秒数与其中的优惠项 */
public class CountdownResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public long seconds;
        public List<Object> items;

        public long getSeconds() {
            return seconds;
        }

        public List<Object> getItems() {
            return items;
        }
    }
}

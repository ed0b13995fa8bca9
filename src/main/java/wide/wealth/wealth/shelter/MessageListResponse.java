/*
 * Plain data holder for a paged list of messages: Data carries the paging counters and the Result
 * rows, each a message with read state and click target fields.
 */
package wide.wealth.wealth.shelter;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class MessageListResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public Integer pageNo;
        public Integer pageSize;
        public Integer totalPage;
        public Integer totalSize;
        /**
         * Rows of the current page.
         */
        public List<Result> result;

    }

    public static class Result {
        public String content;
        public String title;
        public Integer id;
        public String updateDate;
        public Boolean isRead;
        public String clickType;
        public String symbolId;
        public String url;
    }
}

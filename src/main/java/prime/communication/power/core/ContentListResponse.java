/*
 * Response model holding an untyped ext field and a list of content entries, each with an id and
 * category, title, content and remark strings.
 */
package prime.communication.power.core;

import java.util.List;

import wide.standard.tend.which.BaseResponse;

public class ContentListResponse extends BaseResponse {

    public Object ext;
    public List<Data> data;

    public List<Data> getData() {
        return  data;
    }

    public static class Data{

        public int id;
        public String category = "";
        public String title = "";
        public String content = "";
        public String remark = "";

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the same title field as getTitle.
         */
        public String hula() {
            return title;
        }
    }
}

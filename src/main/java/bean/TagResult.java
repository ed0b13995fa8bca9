/*
 * Holds the reply to a push-tag upload: a code plus one Data block with a type, title, content,
 * url and a list of Detail counts. Strings start empty, the list starts empty and data starts as a
 * new Data, so a newly made object gives no nulls from its getters.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

/** 上传推送标签的回应：活动与各项计数。 */
public class TagResult {

    public String code = "";
    public Data data = new Data();

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public int type;
        public String title = "";
        public String content = "";
        public String url = "";
        public List<Detail> detailList = new ArrayList<>();

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public List<Detail> getDetailList() {
            return detailList;
        }
    }

    public static class Detail {
        public int count;

        public int getCount() {
            return count;
        }
    }
}

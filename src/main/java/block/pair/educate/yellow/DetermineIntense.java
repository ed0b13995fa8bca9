/*
 * Holds the parsed content of a pushed pop-up message: its id, title, text and link, plus a list
 * of per-type entries. Each entry carries the type's code and name, icon, newest content and time,
 * counts, sort order and display flags. The classes only store and return values. Status is the
 * one field with a setter, so callers can change an entry's state in place, while every other
 * field is read through a getter or directly as a public field.
 */
package block.pair.educate.yellow;

import java.util.List;

import wide.standard.tend.which.SaleChristmas;

public class DetermineIntense extends SaleChristmas {

    /**
     * Null until filled; every pop-up field is reached through this object.
     */
    public PushBean data;

    public static class PushBean {
        public String pushMessageId;
        public String popTitle;
        public String popContent;
        public String popUrl;
        public List<DetailListBean> detailList;

        public String getPopContent() {
            return popContent;
        }

        public String getPopUrl() {
            return popUrl;
        }

        public String getPushMessageId() {
            return pushMessageId;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public static class DetailListBean {
            public String typeCode;
            public String typeName;
            public int latestId;
            public String iconUrl;
            public String latestContent;
            public String latestTime;
            public String frontManage;
            public String status;
            public String touristDisplay;
            public int count;
            public int sort;
            public int statusCount;

            /**
             * Only setter in the entry; lets a holder rewrite status in place without rebuilding
             * the list.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getStatus() {
                return status;
            }

            public String getFrontManage() {
                return frontManage;
            }

            public String getLatestContent() {
                return latestContent;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public String getTouristDisplay() {
                return touristDisplay;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getCount() {
                return count;
            }
        }
    }

}

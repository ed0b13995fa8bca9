/*
 * Holds the message-channel reply. data carries the push channel keys and a list of DetailListBean
 * entries, each describing one message category with its title, content, time, unread count and
 * links. Every string and list starts empty, while data has no initial value and stays null until
 * set.
 */
package block.pair.educate.yellow;

import java.util.ArrayList;
import java.util.List;

import wide.standard.tend.which.BaseResponse;

/** 消息通道的列表：各类消息（或推送类别）与推送通道的键。 */
public class PushResponse extends BaseResponse {

    public PushBean data;

    public static class PushBean {
        /**
         * Starts empty, so getDetailList never returns null for a new PushBean.
         */
        public List<DetailListBean> detailList = new ArrayList<>();
        public String pushId = "";
        public String pushKey = "";
        public String pushTopic = "";
        public String pushChannel = "";

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public String getPushId() {
            return pushId;
        }

        public String getPushKey() {
            return pushKey;
        }

        public String getPushTopic() {
            return pushTopic;
        }

        public String getPushChannel() {
            return pushChannel;
        }

        public static class DetailListBean {
            public String id = "";
            public String type = "";
            public String name = "";
            public String status = "";
            public String title = "";
            public String content = "";
            public String time = "";
            public int unreadCount;
            public String iconUrl = "";
            public String linkUrl = "";

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            /**
             * status is the only field of an entry with a setter, so a category's status can be
             * changed in place without rebuilding the entry.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public int getUnreadCount() {
                return unreadCount;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}

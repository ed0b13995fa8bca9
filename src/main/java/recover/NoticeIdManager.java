/*
 * refreshIds replaces the held ids with a copy of the given list while holding the instance lock;
 * null leaves the list empty, and later changes to the caller's list do not reach it.
 */
package recover;

import java.util.ArrayList;

/** 首页公告所属的新闻号：最近一次交来的一组。 */
public class NoticeIdManager {

    public static final NoticeIdManager instance = new NoticeIdManager();

    public final ArrayList<Integer> ids = new ArrayList<>();

    public static NoticeIdManager getInstance() {
        return instance;
    }

    public synchronized void refreshIds(ArrayList<Integer> newsIds) {
        ids.clear();
        if (newsIds != null) {
            ids.addAll(newsIds);
        }
    }
}

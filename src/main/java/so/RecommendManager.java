/*
 * Renames CodeUtils steps: init runs fetchIds with the force flag, getNewsIds returns getIds(),
 * and getNoticeList returns buildCodes().
 */
package so;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 推荐产品号与滚动公告（{@link CodeUtils}，首页所用之名）。 */
public class RecommendManager extends CodeUtils {

    public static void init(Activity activity, boolean isForce) {
        fetchIds(activity, isForce);
    }

    public static ArrayList<Integer> getNewsIds() {
        return getIds();
    }

    public static List<String> getNoticeList() {
        return buildCodes();
    }
}

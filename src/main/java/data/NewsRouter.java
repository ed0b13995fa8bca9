/*
 * Builds a detail intent for a news item and starts it for a result, so the caller learns when the
 * detail page returns.
 */
package data;

import administrator.plant.surprise.JuiceMotionActivity;

import android.app.Activity;
import android.content.Intent;

/** 资讯详情的跳转（资讯列表所用之名）：打开 {@link JuiceMotionActivity}，带上标题、资讯和页面 id。 */
public class NewsRouter {

    public static void openDetail(Activity activity, String title, medical.NewsItem item, int columnId) {
        // Converts the numeric column id to its decimal string, so 7 becomes "7", then reuses the
        // PropertyBag overload; NewsItem is accepted there, so it is a PropertyBag.
        openDetail(activity, title, item, "" + columnId);
    }

    public static void openDetail(Activity activity, String title, medical.PropertyBag item, String pageId) {
        // A fresh NewsItem is always sent: only its values field is taken from the argument, and a
        // null item yields an empty NewsItem instead of a null extra.
        medical.NewsItem news = new medical.NewsItem();
        if (item != null) {
            news.values = item.values;
        }
        Intent intent = new Intent(activity, JuiceMotionActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), title);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), news);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), pageId);
        // Request code 100 is what the calling activity's onActivityResult sees when the detail
        // page finishes.
        activity.startActivityForResult(intent, 100);
    }
}

package data;

import administrator.plant.surprise.JuiceMotionActivity;

import android.app.Activity;
import android.content.Intent;

/** 资讯详情的跳转（资讯列表所用之名）：打开 {@link JuiceMotionActivity}，带上栏目名、资讯和栏目 id。 */
public class NewsRouter {

    public static void openDetail(Activity activity, String title, medical.NewsItem item, int columnId) {
        openDetail(activity, title, item, "" + columnId);
    }

    public static void openDetail(Activity activity, String title, medical.NewsItem item, String columnId) {
        Intent intent = new Intent(activity, JuiceMotionActivity.class);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), title);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), item);
        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), columnId);
        activity.startActivityForResult(intent, 100);
    }
}

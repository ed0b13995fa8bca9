/*
 * Two static forwarders to JetSelf that keep no state of their own.
 */
package data;

import android.app.Activity;
import android.content.Context;

/**
 * 风险评估问卷的结束（调用方所用之名），交给路由 {@link JetSelf}：关闭时回到评估说明页，
 * 答完时以总分打开评估结果页。
 */
public class RiskNotifier {

    public static void notifyClosed(Context context, boolean fromChart) {
        // The context is cast to Activity, so passing a Context that is not an Activity throws
        // ClassCastException here.
        JetSelf.startLooseCoast((Activity) context, fromChart);
    }

    public static void notifyScore(Context context, int score) {
        JetSelf.startJewishDemonstrate(context, score);
    }
}

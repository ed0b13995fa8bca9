package advantage;

import android.content.Context;

/** The chart menu's names and context: an item's name is the text of its string resource. */
public class ChartHelper {

    public static String getChartName(int resId) {
        return resId == 0 ? "" : App.getString(resId);
    }

    public static Context getContext() {
        return App.getContext();
    }
}

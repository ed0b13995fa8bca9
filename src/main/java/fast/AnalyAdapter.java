/*
 * Analysis article list with the night-mode flag handed to its parent; addData appends one page
 * through appendData.
 */
package fast;

import android.app.Activity;

/** 首页分析文章列表（即 {@link ChartAnalysisAdapter}），分页载入。 */
public class AnalyAdapter extends ChartAnalysisAdapter {

    public AnalyAdapter(Activity activity, boolean nightMode) {
        super(activity, nightMode);
    }

    /** 接上下一页 */
    public void addData(comprehensive.AnalyPage page) {
        appendData(page);
    }
}

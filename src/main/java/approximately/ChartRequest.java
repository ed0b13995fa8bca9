/*
 * Fetches the latest analysis for one chart type and hands the reply, wrapped in a ChartResponse,
 * to the caller's own ByMexican.
 */
package approximately;

import android.app.Activity;

/** 某类图表的最新一条分析（{@link JetSelf#biedermeier} 的第一条）：成功时交给回调 {@link comprehensive.ChartResponse}。 */
public class ChartRequest extends JetSelf {

    public void load(Activity activity, int chartType, final data.ByMexican callback) {
        // Limit is fixed at 1 and id at 0, so callers choose only the chart type.
        biedermeier(activity, chartType, 1, 0, "", new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                comprehensive.ChartResponse result = new comprehensive.ChartResponse();
                result.hulda((comprehensive.JetSelf) response);
                callback.ventrodorsal(result);
            }

            @Override
            public void hula(String code, String error) {
                callback.hula(code, error);
            }
        });
    }
}

/*
 * Loads one page of chart analysis for a key through the inherited helix and gives the caller an
 * AnalysisResult of Records, one per returned entry, or the failure code and text.
 */
package approximately;

import android.app.Activity;

/** 图表分析的请求（{@link JetSelf#helix}）：按产品与页码取一页，成功时把这页分析交给回调。 */
public class ChartAnalysisApi extends JetSelf {

    public void loadAnalysis(Activity activity, String key, int page, final data.RequestCallback callback) {
        helix(activity, key, page, new data.ByMexican() {
            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }

            @Override
            public void ventrodorsal(Object response) {
                comprehensive.AnalysisResult result = new comprehensive.AnalysisResult();
                // The response must be a comprehensive.JetSelf, since it is cast before its
                // entries are read; entry order is kept.
                for (medical.JetSelf entry : ((comprehensive.JetSelf) response).entries) {
                    medical.Record record = new medical.Record();
                    record.values = entry.values;
                    result.add(record);
                }
                callback.onSuccess(result);
            }
        });
    }
}

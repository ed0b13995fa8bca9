/*
 * Passes helix's raw response through a cast to comprehensive.JetSelf and AnalyPage.of before
 * onSuccess, and forwards failures with their code and message unchanged. A response of any other
 * type makes the cast throw inside the success callback.
 */
package approximately;

import android.app.Activity;

/** 取一页分析文章（每页 10 条）：交给 {@link JetSelf#helix}（地区、页码），成功时交给回调一页（{@link comprehensive.AnalyPage}）。 */
public class AnalyDataLoader {

    public void load(Activity activity, String areaId, int page, final data.RequestCallback callback) {
        new JetSelf().helix(activity, areaId, page, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess(comprehensive.AnalyPage.of((comprehensive.JetSelf) response));
            }

            @Override
            public void hula(String code, String error) {
                callback.onFailure(code, error);
            }
        });
    }
}

/*
 * Wraps ActionHandler's results as medical.JetSelf items. biedermeier loads a response into
 * results and rebuilds lanital from copies of each result's values. nombles copies an item's
 * values back into a ResultItem for dispatchAction.
 */
package counselor;

import android.app.Activity;

import java.util.List;

/**
 * 广告位（{@link ActionHandler}）在首页和我的页所用的名字下：helix 为其图片地址（messages），
 * lanital 为其条目
 */
public class JetSelf extends ActionHandler {

    // banner 条目
    public comprehensive.JetSelf lanital = new comprehensive.JetSelf();

    // banner 图片地址
    public List<String> helix = messages;

    public JetSelf(Activity activity) {
        super(activity);
    }

    /**
     * 解析 banner 接口返回
     */
    public void biedermeier(String response) {
        loadResults(response);
        // A fresh list replaces the old one, so items from an earlier response do not linger.
        lanital = new comprehensive.JetSelf();
        for (medical.ResultItem result : results) {
            medical.JetSelf item = new medical.JetSelf();
            // putAll copies the entries, so later edits to the item leave the result untouched.
            item.values.putAll(result.values);
            lanital.munich(item);
        }
    }

    /**
     * 重新请求广告位
     */
    public void procuratorship(int position) {
        requestType(position);
    }

    /**
     * 打开 banner 条目
     */
    public void nombles(Activity activity, medical.JetSelf item) {
        medical.ResultItem result = new medical.ResultItem();
        result.values.putAll(item.values);
        dispatchAction(activity, result);
    }
}

/*
 * Requests pages of a list through approximately.JetSelf and hands each response to the callback
 * as a comprehensive page object.
 */
package basic;

import android.app.Activity;

/**
 * 社区话题列表的一页（{@link approximately.JetSelf#nombles}）：成功时交给回调 {@link comprehensive.PageData}。
 */
public class CommunityRequest extends approximately.JetSelf {

    /** 一个产品的话题列表的一页（每页条数由接口定为 10）：成功时交给回调 {@link comprehensive.PageData} */
    public void load(Activity activity, String productKey, int page, int pageSize, final data.RequestCallback callback) {
        // Calls helix with the product key and the page number.
        helix(activity, productKey, page, pageOf(callback));
    }

    public void request(Activity activity, int page, final data.RequestCallback callback) {
        nombles(activity, page, pageOf(callback));
    }

    /** 话题列表的返回作为一页交给回调 */
    private static data.ByMexican pageOf(final data.RequestCallback callback) {
        return new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                // The response is cast to comprehensive.JetSelf, so any other type throws
                // ClassCastException here. A fresh PageData is passed to CommunityPage.of on each
                // response.
                callback.onSuccess(comprehensive.CommunityPage.of((comprehensive.JetSelf) response, new comprehensive.PageData()));
            }

            @Override
            public void hula(String code, String message) {
                // On failure, the code and message pass through unchanged.
                callback.onFailure(code, message);
            }
        };
    }
}

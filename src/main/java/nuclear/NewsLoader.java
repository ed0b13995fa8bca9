/*
 * Loads one page of messages. load builds request params from the page number and type, then hands
 * them to the PageHelper with NewsResponse.class as the reply type and the callback.
 */
package nuclear;

import wide.wealth.wealth.shelter.NewsResponse;

/** 消息中心的一页消息：按页码与消息类型请求，回答按 {@link NewsResponse} 解析 */
public class NewsLoader {

    public weapon.PageHelper loader;

    public NewsLoader(weapon.PageHelper helper) {
        loader = helper;
    }

    public void load(int page, String type, weapon.PageHelper.LoadCallback callback) {
        String path = patient.StringCipher.decode("", "");
        String service = patient.StringCipher.decode("", "");
        weapon.RequestManager.RequestParams params = weapon.RequestManager.RequestParams.create()
                .put(patient.StringCipher.decode("", ""), "" + page)
                .put(patient.StringCipher.decode("", ""), type);
        loader.load(service, path, params, NewsResponse.class, callback);
    }
}

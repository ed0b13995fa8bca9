/*
 * Wraps RequestManager.sendWithType so that the callback is a LoadCallback, whose default onResult
 * turns each RequestResult into a LoadResult before calling onLoaded.
 */
package weapon;

import androidx.fragment.app.FragmentActivity;

/** 与服务器的交互（即 {@link RequestManager}）在消息中心所用的名字下：一页的结果交给 {@link LoadCallback} */
public class PageHelper extends RequestManager {

    public PageHelper(FragmentActivity host) {
        super(host);
    }

    /** 请求一次，结果反序列化为 type */
    public void load(String actionName, String remarkName, RequestParams data, Class type, LoadCallback callback) {
        sendWithType(actionName, remarkName, data, type, callback);
    }

    /** 一次请求的结果：是否成功、反序列化的回答、失败的说明 */
    public static class LoadResult {
        public final boolean success;
        public final Object body;
        public final String message;

        public LoadResult(RequestResult result) {
            success = result.success;
            body = result.data;
            // error wins when present; otherwise value fills message, so with error null and value
            // "ok" the message is "ok".
            message = result.error != null ? result.error : result.value;
        }
    }

    public interface LoadCallback extends ResultListener {
        void onLoaded(LoadResult result);

        @Override
        default void onResult(RequestResult requestResult) {
            onLoaded(new LoadResult(requestResult));
        }
    }
}

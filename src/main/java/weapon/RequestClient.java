/*
 * Two thin senders over RequestManager: fetch parses the answer into a given type through
 * sendWithType, and fetchRaw passes the text on through send. Params lets puts be chained.
 */
package weapon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** 与服务器的交互（即 {@link RequestManager}）在广告加载所用的名字下 */
public class RequestClient extends RequestManager {

    public RequestClient(Fragment fragment) {
        super(fragment);
    }

    public RequestClient(FragmentActivity host) {
        super(host);
    }

    /** 请求一次，结果反序列化为 type */
    public void fetch(String actionName, String remarkName, RequestParams data, Class type, Callback callback) {
        sendWithType(actionName, remarkName, data, type, callback);
    }

    /** 请求一次，结果为原文 */
    public void fetchRaw(String actionName, String remarkName, RequestParams data, Callback callback) {
        send(actionName, remarkName, data, callback);
    }

    public static class Params extends RequestParams {

        public static Params create() {
            return new Params();
        }

        @Override
        public Params put(String key, String value) {
            super.put(key, value);
            return this;
        }
    }

    /**
     * An empty marker that lets callers name RequestClient.Callback; any implementation is simply
     * a ResultListener.
     */
    public interface Callback extends ResultListener {
    }
}

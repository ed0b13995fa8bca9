/*
 * Sends API requests whose parameters are a string map serialized to JSON with Gson, and turns
 * each reply into a RequestResult passed to a ResultListener. Every RequestParams starts with a
 * set of common entries, including the joined stored activation codes, before callers add their
 * own. RequestCallback builds the result on success or error. When a target class was given and
 * the call succeeded, it deserializes the JSON into data and records parse failures in error
 * instead of throwing. onChanged handles results delivered as observer updates in the same way,
 * routed by key through the callbacks map.
 */
package weapon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import data.ApiCallback;
import data.ApiRequest;
import data.AppSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 与服务器的交互管理器
 */
public class RequestManager implements Observer<RequestManager.RequestResult> {
    public Gson gson = new Gson();
    public Map<String, ResultListener> callbacks = new ConcurrentHashMap<>();

    /**
     * Both constructors ignore their host; nothing is kept from it.
     */
    public RequestManager(Fragment fragment) {

    }

    public RequestManager(FragmentActivity host) {

    }

    /**
     * 发送一次请求，结果反序列化为指定类型
     *
     * @param data 请求参数
     */
    public void sendWithType(String actionName, String remarkName, RequestParams data, Class type, ResultListener listener) {
        // The result class travels in the callback, so deserialization happens when the reply
        // arrives.
        String json = gson.toJson(data.toMap());
        ApiRequest apiRequest = new ApiRequest(actionName);
        apiRequest.execute(advantage.AppContext.get(), remarkName, json, "", new RequestCallback(type, listener));
    }

    /**
     * 发送一次请求
     *
     * @param data 请求参数
     */
    public void send(String actionName, String remarkName, RequestParams data, ResultListener listener) {
        String json = gson.toJson(data.toMap());
        ApiRequest apiRequest = new ApiRequest(actionName);
        // Without a type, RequestResult.data stays null and the listener reads json itself.
        apiRequest.execute(advantage.AppContext.get(), remarkName, json, "", new RequestCallback(listener));
    }

    @Override
    public void onChanged(RequestResult requestResult) {
        // 第一，获取到对应的ResultListener
        ResultListener r = callbacks.get(requestResult.key);
        if (r != null) {
            //第二，对requestResult.json进行反序列化
            if (requestResult.type != null) {
                if (requestResult.success) {
                    try {
                        requestResult.data = gson.fromJson(requestResult.json, requestResult.type);
                    } catch (Exception e) {
                        requestResult.error = requestResult.type.getSimpleName() + patient.StringDecoder.decode("", "") + e.toString();
                    }
                }
            }
            //第三，派发onResult
            r.onResult(requestResult);
            //第四，移除掉
            callbacks.remove(requestResult.key);
        }
    }

    public static class RequestParams {
        public HashMap<String, String> map = new HashMap<>();

        public RequestParams() {

            // Each code is followed by the separator, so a non-empty result ends with it; an empty
            // set gives an empty string.
            Set<String> activationCodes = AppSettings.getInstance().getCodes();
            StringBuilder sb = new StringBuilder();
            for (String a : activationCodes) {
                sb.append(a + patient.StringDecoder.decode("", ""));
            }
            put(patient.StringDecoder.decode("", ""), data.SpinWell.lanital());
            put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            put(patient.StringDecoder.decode("", ""), data.SpinWell.helix());
            put(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            put(patient.StringDecoder.decode("", ""), roughly.ChannelReader.readEntryValue(advantage.AppContext.get(), roughly.ChannelReader.LOOKUP_KEY));
            put(patient.StringDecoder.decode("", ""), sb.toString());
            // The extra entry is added only when the settings report enabled.
            if (AppSettings.getInstance().isEnabled()) {
                put(patient.StringDecoder.decode("", ""), AppSettings.getInstance().extraParam);

            }
        }

        public static RequestParams create() {
            return new RequestParams();
        }

        public HashMap<String, String> toMap() {
            return map;
        }

        /**
         * Returns this for chaining; putting an existing key replaces its value.
         */
        public RequestParams put(String key, String value) {
            map.put(key, value);
            return this;
        }
    }

    public interface ResultListener {
        /**
         * 当获取到数据后该通知被调用
         */
        void onResult(RequestResult requestResult);
    }

    public static class RequestResult {
        public boolean success;
        public String json;
        public String key;
        public Class type;
        public String error;
        public String value;

        public Object data;

        public RequestResult(boolean success, String json) {
            init(success, json);
        }

        public RequestResult() {
            init(false, null);
        }

        public final void init(boolean success, String json) {
            this.success = success;
            this.json = json;
            // Each init assigns a fresh random UUID, which onChanged uses to find the listener.
            key = UUID.randomUUID().toString();
        }
    }

    public class RequestCallback implements ApiCallback {
        public ResultListener listener;
        public Class type;

        public RequestCallback(ResultListener listener) {
            this.listener = listener;
        }

        public RequestCallback(Class type, ResultListener listener) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void onError(String string, String id) {
            // Error results have success false and json null, so no deserialization runs; id goes
            // into value and the message string is not kept.
            RequestResult requestResult = new RequestResult();
            requestResult.type = type;
            requestResult.value = id;
            deliver(requestResult);
        }

        @Override
        public void onSuccess(Object bytes) {
            try {
                // The JSON text is the payload's toString(); a null payload is delivered as a
                // failed result. Exceptions on this path, including any thrown by the listener,
                // are swallowed.
                if (bytes != null) {
                    RequestResult requestResult = new RequestResult(true, bytes.toString());
                    requestResult.type = type;
                    deliver(requestResult);
                } else {
                    RequestResult requestResult = new RequestResult();
                    requestResult.type = type;
                    deliver(requestResult);
                }
            } catch (Exception e) {

            }
        }

        public final void deliver(RequestResult requestResult) {
            // With no listener the result is dropped. If type is Foo and the JSON cannot be
            // parsed, error becomes "Foo", the decoded separator and the exception text, and data
            // stays null.
            if (listener != null) {
                if (requestResult.type != null) {
                    if (requestResult.success) {
                        try {
                            requestResult.data = gson.fromJson(requestResult.json, requestResult.type);
                        } catch (Exception e) {
                            requestResult.error = requestResult.type.getSimpleName() + patient.StringDecoder.decode("", "") + e.toString();
                        }
                    }
                }
                listener.onResult(requestResult);
            }

        }
    }
}

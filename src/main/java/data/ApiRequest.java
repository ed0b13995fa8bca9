/*
 * Adapts ClassicJacket's request call to the ApiCallback interface. execute calls backstairs with
 * a listener that routes the answer to onSuccess and the code and message to onError.
 */
package data;

import android.content.Context;

/**
 * 一次接口请求：{@link ClassicJacket} 在调用方所用的名字下，结果交给 {@link ApiCallback}
 */
public class ApiRequest extends ClassicJacket {

    public ApiRequest(String type) {
        super(type);
    }

    /** 向 url 发出 text，成功时交给回调回答，失败时交给错误码与信息 */
    public void execute(Context context, String url, String text, String token, final ApiCallback callback) {
        backstairs(context, url, text, token, new ByMexican<Object>() {
            @Override
            public void ventrodorsal(Object data) {
                // A null callback is allowed: the request still runs and its outcome is dropped.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void hula(String code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }
}

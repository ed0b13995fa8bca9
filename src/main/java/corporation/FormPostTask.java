/*
 * Runs a form POST of params to url through HttpUtil.doPostRequestByForm and passes the error code
 * and message, or the success response, on to the callback given at construction.
 */
package corporation;

import android.text.TextUtils;

import com.netease.nis.basesdk.HttpUtil;

import java.util.Map;

/**
 * 以表单方式POST提交参数，并回调结果
 **/
public class FormPostTask implements Runnable {

    public final Map<String,String> params;
    public final String url;
    public final HttpUtil.ResponseCallBack callback;

    public FormPostTask(Map<String, String> params, String url,
                        HttpUtil.ResponseCallBack callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // If url is null or empty, or params or callback is null, run returns without calling the
        // callback.
        if(TextUtils.isEmpty(url) || params == null || callback == null){
            return;
        }

        // The wrapper forwards the errorCode, errorMsg and response string unchanged.
        HttpUtil.doPostRequestByForm(url, params, null,new HttpUtil.ResponseCallBack(){

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode,errorMsg);
            }

            @Override
            public void onSuccess(String resquestReturnMsg) {
                callback.onSuccess(resquestReturnMsg);
            }
        });
    }
}

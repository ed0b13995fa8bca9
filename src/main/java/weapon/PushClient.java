/*
 * Each call builds a fresh true_.JetSelf on the owner's context, starts from its token parameters,
 * merges the extra entries over them and sends one request. The answer comes back as a Result
 * through Callback. The owner may be a Fragment or a Context, and context() resolves it anew on
 * each call.
 */
package weapon;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/** 消息通道的请求（{@link true_.JetSelf}）：带令牌发出，回答按所给的类型读出，结果交给回调。 */
public class PushClient {

    public final Object owner;

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public boolean success;
        public Object data;
        public String code = "";
        public String message = "";
    }

    public PushClient(Object owner) {
        this.owner = owner;
    }

    public Context context() {
        // A Fragment owner gives its host activity; any other owner is cast to Context, so an
        // owner that is neither throws ClassCastException here.
        return owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Context) owner;
    }

    public void call(HashMap<String, String> extra, final Class<?> type, final Callback callback) {
        Context context = context();
        true_.JetSelf api = new true_.JetSelf(context);
        HashMap<String, String> params = api.withToken();
        if (extra != null) {
            // putAll lets extra entries replace token entries that have the same key.
            params.putAll(extra);
        }
        api.request(context, patient.JetSelf.ventrodorsal("", ""), params, new data.ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                Result result = new Result();
                result.success = true;
                // With no type the raw response is passed on; otherwise its toString() text is
                // parsed by the shared Gson into that class.
                result.data = type == null ? response : layer.GsonHolder.gson.fromJson(response.toString(), type);
                callback.onResult(result);
            }

            @Override
            public void hula(String code, String message) {
                // A failure leaves success false and data null, and carries the code and message
                // it was given.
                Result result = new Result();
                result.code = code;
                result.message = message;
                callback.onResult(result);
            }
        }, true_.JetSelf.WHOLE);
    }
}

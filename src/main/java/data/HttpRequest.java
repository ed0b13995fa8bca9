package data;

import android.content.Context;

import java.util.HashMap;

/** The HTTP client ({@link ClassicJacket}) under the name some callers use, told the result through a {@link RequestCallback}. */
public class HttpRequest extends ClassicJacket {

    public HttpRequest(String type) {
        super(type);
    }

    public HttpRequest(String type, boolean useAlternate) {
        super(type, useAlternate);
    }

    /** Posts the body to the method's address with the token. */
    public void post(Context context, String url, String body, String token, final RequestCallback callback) {
        fetch(context, url, body, token, new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void hula(String code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    /** Posts the parameters with the token as a form to the method's address under the base address, telling an {@link HttpCallback}. */
    public void post(Context context, String method, String token, HashMap<String, String> params, String baseUrl, final HttpCallback callback) {
        HashMap<String, String> form = new HashMap<String, String>(params == null ? new HashMap<String, String>() : params);
        form.put(patient.JetSelf.ventrodorsal("", ""), token);
        OkHttpManager.getInstance(context).postForm(baseUrl + method, form, toByMexican(callback));
    }

    /** Gets the method's address under the base address with the token, telling an {@link HttpCallback}. */
    public void request(Context context, String method, String token, String baseUrl, final HttpCallback callback) {
        OkHttpManager.getInstance(context).getWithParams(baseUrl + method, new HashMap<String, String>(), token, toByMexican(callback));
    }

    public static ByMexican toByMexican(final HttpCallback callback) {
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void hula(String code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        };
    }

    /** Gets the method's address with the parameters in its query and the token, telling an {@link HttpCallback}. */
    public void get(Context context, String method, HashMap<String, String> params, String token, final HttpCallback callback) {
        fetchWithParams(context, method, params, token, new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void hula(String code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }
}

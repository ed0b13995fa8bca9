/*
 * Runs two HTTP requests and hands their unpacked JSON replies to an operating.SilentGate
 * callback. getRateList appends currency codes to the rate URL and sends a GET through
 * ShellRequestManager; getNewsList sends paging parameters through data.ClassicJacket and turns
 * the reply into a list with parseNewsList. The params map belongs to the instance, so each call
 * clears it and overwrites what the previous call put there. Results and errors are dropped once
 * the host activity is finishing.
 */
package pale;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    public final String rateUrl;
    public HashMap params = new HashMap();

    /** The exchange-rate API, read once from the setting hxzt.rate.url; this machine by default. */
    public static final String RATE_URL = System.getProperty("hxzt.rate.url", "http://localhost:8091/v6/latest/");

    public HttpUtils() {
        // The URL is fixed per instance at construction; a later change to the system property
        // does not reach an existing object.
        rateUrl = RATE_URL;
    }



    public void getRateList(final Activity host, String rateCodes, final operating.SilentGate callback){
        // Codes are appended with no separator, so the base URL must end with a slash; the default
        // does, and "USD" becomes the last path segment.
        String url = rateUrl + rateCodes;
        // Clearing leaves an empty map, so no query string is added and no news parameters leak
        // into the rate request.
        params.clear();
        new ShellRequestManager(host).getWithParams(url, params, new  data.ByMexican(){
            @Override
            public void hula(String code, String message) {
                Log.e("XHYXHttpUtils", "getRateList onReqFailed == " + message);
                if (callback != null && host != null && !host.isFinishing()) {
                    callback.onField(code, message);
                }
            }
            @Override
            public void ventrodorsal(Object result) {
                if (callback!=null&&host!=null&&!host.isFinishing()){
                    // When the body is not JSON-shaped, neither callback method is called. A parse
                    // failure is passed on through onField with code "0".
                    if (operating.NuclearGreatest.munich(result.toString())){
                        JSONObject object = null;
                        try {
                            Log.e("XHYXHttpUtils", "getRateList onReqSuccess == " + result.toString());
                            object = new JSONObject(result.toString());

                            String r = object.optString("result");
                            // A missing "result" key gives "" from optString, which also lands in
                            // the failure branch with an empty message.
                            if (r.equals("success")){
                                JSONObject jsonobject = object.optJSONObject("rates");
                                callback.onResult(jsonobject);
                            }else{
                                callback.onField("0",object.optString("result"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onField("0", "网络正在开小差，请重新试试");
                        } catch (Exception e) {
                            // Any other exception, including one thrown inside the callback, is
                            // printed and otherwise dropped.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    public void getNewsList(final Activity host, int start, int limit, long time, String categories, final operating.SilentGate callback) {
        // start goes into the path rather than the query: start 20 gives "news/v2/more/20".
        String url = "news/v2/more/"+start;
        params.clear();
        params.put("ctime", String.valueOf(time));
        if (!TextUtils.isEmpty(categories)) {
            // types is sent only when categories is non-empty; otherwise the query carries just
            // ctime and limit.
            params.put("types", String.valueOf(categories));
        }
        params.put("limit", String.valueOf(limit));
        data.ClassicJacket accessHelper = new data.ClassicJacket("M_POSITION_TAG");
        accessHelper.shammy(host, url, params, new data.ByMexican() {
            @Override
            public void hula(String code, String message) {
                Log.e("getNewsList2", "getNewsList onReqFailed == " + message);
                if (callback != null && host != null && !host.isFinishing()) {
                    callback.onField(code, message);
                }
            }
            @Override
            public void ventrodorsal(Object result) {
                try {
                    Log.e("getNewsList2", "getNewsList onReqSuccess == " + result.toString());
                    operating.WishMoral list = HttpUtils.this.parseNewsList(result.toString());
                    if (callback != null && host != null && !host.isFinishing()) {
                        // A non-empty shammy carries the error message set by parseNewsList, so
                        // it is reported as a failure with code "0".
                        if (list.shammy.length()>0){
                            callback.onField("0", list.shammy);
                        }else{
                            callback.onResult(list);
                        }
                    }
                }catch (Exception e){

                }
            }

        });
    }
    /**
     * Turns a reply into a list, putting any error text in shammy instead of throwing. Success
     * needs "code" 200 and a "ch_msg" key: {"code":200,"ch_msg":[...]} fills the list, while
     * {"code":500,"code_desc":"x"} sets shammy to "x". A missing "code" makes getInt throw, which
     * ends in the generic message.
     */
    public final operating.WishMoral parseNewsList(Object result) {
        operating.WishMoral moral = new operating.WishMoral();
        try {
            if (operating.NuclearGreatest.munich(result.toString())) {
                JSONObject object = new JSONObject(result.toString());
                if (object.getInt("code") == 200 && object.has("ch_msg")) {
                    JSONArray array = object.optJSONArray("ch_msg");
                    // When ch_msg is present but not an array, optJSONArray gives null and the
                    // list stays empty with no message set here.
                    if (array != null) {
                        operating.NuclearGreatest.imprudent(moral,array);
                    }
                }else{
                    if (object.has("code_desc")) {
                        moral.shammy = object.getString("code_desc");
                    }else{
                        moral.shammy = "网络正在开小差，请重新试试";
                    }
                }

            }else{
                moral.shammy = "网络正在开小差，请重新试试";
            }
            return moral;
        } catch (Exception e) {
            moral.shammy = "网络正在开小差，请重新试试";
            return moral;
        }
    }

    /**
     * Static form that forwards to the instance method of the given object.
     */
    public static operating.WishMoral parseNewsList(HttpUtils httpUtils, Object result) {
        return httpUtils.parseNewsList(result);
    }

}

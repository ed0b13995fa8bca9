/*
 * Issues token-bearing requests for a group of account, wallet, watchlist, record and coupon
 * endpoints and decodes their JSON replies. A static token, shared by every instance and subclass,
 * is fetched by turves, reused until inebriate clears it, and copied into each parameter map by
 * withToken, so calls made before turves succeeds carry the cleared value. Each endpoint method
 * builds its map and hands path, map, callback and a form constant to request, which posts through
 * ClassicJacket.nous. request compares one reply field with the value that marks success, then
 * passes on the whole object, its data object, its data value or the raw text according to form;
 * forward adapts RequestCallback and ResultCallback to ByMexican.
 */
package true_;

import android.content.Context;

import com.google.gson.Gson;

import data.ByMexican;
import data.ChairHand;
import data.ClassicJacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 活动、钱包、自选等接口的请求：先由 {@link #turves} 取得本组接口的令牌（取得后缓存，
 * 换账户时 {@link #inebriate()} 清除），其余请求带上令牌发出。
 * 成功的回答交给回调：整个回答、其中的数据对象或数组、或原文，按调用方所取。
 */
public class JetSelf {

    /** 本组接口的令牌 */
    public static String token = "";

    /**
     * Context used by every method that takes no Context of its own, including turves and most of
     * the endpoint requests. Only the constructor sets it.
     */
    public Context hulda;

    public JetSelf(Context context) {
        this.hulda = context;
    }

    /** 清除令牌，下次 {@link #turves} 重新取得 */
    public static void inebriate() {
        // Only resets the shared value and makes no request, so the next turves call, from any
        // instance, fetches a new token.
        token = "";
    }

    /** 取得令牌：已有时直接成功 */
    public void turves(final about.JetSelf callback) {
        // A cached token skips the network and calls hula(0) at once. about.JetSelf uses hula(int)
        // for success and ventrodorsal(int, String) for failure, the reverse of ByMexican's pair.
        if (!token.isEmpty()) {
            if (callback != null) {
                callback.hula(0);
            }
            return;
        }
        // The token request sends only two values, nombles from ChairHand.laparotome() and a value
        // derived from the context by stroke.PrimaryPan.imprudent, and no token is included,
        // unlike the maps from withToken.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nombles);
        params.put(patient.JetSelf.ventrodorsal("", ""), stroke.PrimaryPan.imprudent(hulda));
        // A transport failure reaches the listener with its code passed through toCode, so a code
        // that is not numeric arrives as -1.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(hulda, patient.JetSelf.ventrodorsal("", ""), params, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                if (callback != null) {
                    callback.ventrodorsal(toCode(code), message);
                }
            }

            @Override
            public void ventrodorsal(Object data) {
                try {
                    // The reply is parsed from its toString text. When the success field matches,
                    // the token is read from the nested data object if there is one, and otherwise
                    // from the top-level object.
                    JSONObject object = new JSONObject(data.toString());
                    if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                        JSONObject info = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                        // optString gives an empty value when the key is missing, and an empty
                        // token fails the isEmpty check above, so the next turves call fetches
                        // again.
                        token = (info != null ? info : object).optString(patient.JetSelf.ventrodorsal("", ""));
                        if (callback != null) {
                            // Success passes an integer read from the reply (0 when it is missing,
                            // by optInt), not the token.
                            callback.hula(object.optInt(patient.JetSelf.ventrodorsal("", "")));
                        }
                    } else if (callback != null) {
                        // A failed success check is reported with the reply's own code, converted
                        // by toCode, and its message.
                        callback.ventrodorsal(toCode(object.optString(patient.JetSelf.ventrodorsal("", ""))),
                                object.optString(patient.JetSelf.ventrodorsal("", "")));
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // Parse errors, and any exception thrown by the listener's success handler
                        // inside this try, arrive as failure -1 with the exception's message.
                        callback.ventrodorsal(-1, e.getMessage());
                    }
                }
            }
        });
    }

    /** 上报一次操作 */
    public void deviation(int action) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + action);
        // The null callback makes this fire-and-forget: request logs any transport failure and
        // ignores the reply.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, null, WHOLE);
    }

    /** 加入自选 */
    public void carpus(int productId) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + productId);
        // This call is also sent without a callback, so the caller never learns whether the add
        // succeeded.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, null, WHOLE);
    }

    /** 移出自选 */
    public void laparotome(List<Integer> productIds) {
        // Joins the ids into one value and puts the separator only between ids: for 3, 7, 9 the
        // builder holds 3, then the separator and 7, then the separator and 9. An empty list sends
        // an empty value, and a null element appends the text null.
        StringBuilder ids = new StringBuilder();
        for (Integer id : productIds) {
            if (ids.length() > 0) {
                ids.append(patient.JetSelf.ventrodorsal("", ""));
            }
            ids.append(id);
        }
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), ids.toString());
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, null, WHOLE);
    }

    /** 提交实名补充资料 */
    public void elaboration(String userCode, String userName, String address, ArrayList<?> attachments, ByMexican callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), userCode);
        params.put(patient.JetSelf.ventrodorsal("", ""), userName);
        params.put(patient.JetSelf.ventrodorsal("", ""), address);
        // Gson turns the attachment list into one JSON array string, and a null list is sent as
        // the text "null".
        params.put(patient.JetSelf.ventrodorsal("", ""), new Gson().toJson(attachments));
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, callback, WHOLE);
    }

    /** 提交实名资料：姓名、证件号、邮箱；成功时交给回调整个回答（其 data 为核验结果） */
    public void register(String name, String idCode, String email, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), name);
        params.put(patient.JetSelf.ventrodorsal("", ""), idCode);
        params.put(patient.JetSelf.ventrodorsal("", ""), email);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 优惠券组的请求：查询、领取、使用、放弃 */
    public void intersexuality(Context context, int groupId, ByMexican callback) {
        // All four coupon-group calls go through requestGroup and differ only in path. Each gets
        // the data object (DATA form) with the caller's context.
        requestGroup(context, patient.JetSelf.ventrodorsal("", ""), groupId, callback);
    }

    public void reluctate(Context context, int groupId, ByMexican callback) {
        requestGroup(context, patient.JetSelf.ventrodorsal("", ""), groupId, callback);
    }

    public void counterboy(Context context, int groupId, ByMexican callback) {
        requestGroup(context, patient.JetSelf.ventrodorsal("", ""), groupId, callback);
    }

    public void supercontract(Context context, int groupId, ByMexican callback) {
        requestGroup(context, patient.JetSelf.ventrodorsal("", ""), groupId, callback);
    }

    /** 持仓的历史记录，一页 */
    public void darner(int page, String productCode, String positionId, String direction, ByMexican callback) {
        HashMap<String, String> params = withToken();
        // The page is sent as decimal text, and the four string filters are put in as given, null
        // included.
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        params.put(patient.JetSelf.ventrodorsal("", ""), productCode);
        params.put(patient.JetSelf.ventrodorsal("", ""), positionId);
        params.put(patient.JetSelf.ventrodorsal("", ""), direction);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, callback, WHOLE);
    }

    /** 历史记录，一页：起止日期、品种、类型、起止时间、状态 */
    public void queryHistoryRecords(int page, String startDate, String endDate, String symbol, String orderType,
                                    String beginTime, String endTime, String status, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        params.put(patient.JetSelf.ventrodorsal("", ""), startDate);
        params.put(patient.JetSelf.ventrodorsal("", ""), endDate);
        params.put(patient.JetSelf.ventrodorsal("", ""), symbol);
        params.put(patient.JetSelf.ventrodorsal("", ""), orderType);
        params.put(patient.JetSelf.ventrodorsal("", ""), beginTime);
        params.put(patient.JetSelf.ventrodorsal("", ""), endTime);
        params.put(patient.JetSelf.ventrodorsal("", ""), status);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 挂单记录，一页：类型、范围、子类型、起止日期、状态 */
    public void loadHistoryRecords(int page, String typeId, String range, String subType, String startDate, String endDate,
                                   String status, data.RequestCallback callback) {
        // Uses the same pageParams layout as the two methods that follow: the token parameters,
        // then page, then the conditions in argument order.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(page, typeId, range, subType, startDate, endDate, status), forward(callback), WHOLE);
    }

    /** 平仓盈亏记录，一页：品种、方式、周期、起止日期、状态 */
    public void requestHistoryOrders(int page, String symbol, String mode, String period, String startDate, String endDate,
                                     String status, data.RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(page, symbol, mode, period, startDate, endDate, status), forward(callback), WHOLE);
    }

    /** 资金明细，一页：单号或类型、起止日期 */
    public void requestHistory(int page, String key, String value, String startDate, String endDate, data.RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(page, key, value, startDate, endDate), forward(callback), WHOLE);
    }

    /** 止盈止损记录，一页：类型、排序、起止日期、状态 */
    public void queryHistory(int page, String type, String sort, String startDate, String endDate, String status,
                             final data.ResponseCallback callback) {
        // The callback is adapted by hand because forward has no ResponseCallback overload, and
        // the whole reply goes to onResponse.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(page, type, sort, startDate, endDate, status), new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onResponse(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        }, WHOLE);
    }

    /** 资金划转记录，一页：类型、起止日期；成功时交给回调的是记录数组 */
    public void requestFundingRecords(Context context, String filter, int page, String startDate, String endDate, data.RequestCallback callback) {
        // Uses the caller's context and LIST form. filter comes before page in the signature, but
        // pageParams still puts page first.
        request(context, patient.JetSelf.ventrodorsal("", ""), pageParams(page, filter, startDate, endDate), forward(callback), LIST);
    }

    /** 某一类（未使用、已使用、已过期）的优惠券，一页 */
    public void getHistoryRecords(int page, String category, data.RequestCallback callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(page, category), forward(callback), WHOLE);
    }

    /** 积分记录，一页：类别、状态、起止日期 */
    public void mucid(int page, String category, String status, String startDate, String endDate, ByMexican callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(page, category, status, startDate, endDate), callback, WHOLE);
    }

    /** 历史行情：某品种某时刻起的报价，从第 index 条起 */
    public void requestHistoryQuotes(int productId, String time, int index, data.RequestCallback callback) {
        // index takes the page slot, followed by productId as decimal text and then time:
        // productId 42 with index 100 sends a page value of 100 and a condition of "42".
        request(hulda, patient.JetSelf.ventrodorsal("", ""), pageParams(index, "" + productId, time), forward(callback), WHOLE);
    }

    /** 带令牌的一页记录的请求参数：页码与各条件 */
    public final HashMap<String, String> pageParams(int page, String... conditions) {
        // Builds on withToken, so every page request also carries the token and nombles values.
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        // Conditions are put in the order given, and with none the map holds just the token,
        // nombles and page.
        for (String condition : conditions) {
            params.put(patient.JetSelf.ventrodorsal("", ""), condition);
        }
        return params;
    }

    /** 价格提醒列表，一页 */
    public void getWarningList(int page, int pageSize, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        // The page and pageSize are both sent as decimal text, so page 2 of 20 sends "2" and "20".
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + page);
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + pageSize);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 删除价格提醒：提醒 id 与品种 */
    public void deleteWarning(String warningId, String commodityIds, data.RequestCallback callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), warningId);
        params.put(patient.JetSelf.ventrodorsal("", ""), commodityIds);
        request(hulda, patient.JetSelf.ventrodorsal("", ""), params, forward(callback), WHOLE);
    }

    /** 账户信息 */
    public void doings(Context context, ByMexican callback) {
        // DATA form hands over the nested data object, or the whole reply when that value is
        // missing or is not an object.
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, DATA);
    }

    /** 按金额和银行查询兑换 */
    public void remuda(Context context, String amount, String bankCode, ByMexican callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        params.put(patient.JetSelf.ventrodorsal("", ""), bankCode);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, callback, DATA);
    }

    /** 某类的条目列表 */
    public void abattage(Context context, int type, ByMexican callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + type);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, callback, DATA);
    }

    /** 银行列表 */
    public void needlestone(ByMexican callback) {
        // BankSource.request supplies the callback here through forward, and the whole reply is
        // passed on.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, WHOLE);
    }

    /** 钱包间划转 */
    public void orphrey(Context context, int coin, String from, String amount, ByMexican callback) {
        HashMap<String, String> params = withToken();
        // coin is sent as decimal text, while from and amount go as given. DATA form is used with
        // the caller's context.
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + coin);
        params.put(patient.JetSelf.ventrodorsal("", ""), from);
        params.put(patient.JetSelf.ventrodorsal("", ""), amount);
        request(context, patient.JetSelf.ventrodorsal("", ""), params, callback, DATA);
    }

    /** 钱包信息 */
    public void arsonite(Context context, ByMexican callback) {
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, DATA);
    }

    /** 积分账户 */
    public void misanthrope(ByMexican callback) {
        // TEXT form passes the raw reply string, but only after the success field has passed.
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, TEXT);
    }

    /** 本周记录 */
    public void intort(Context context, ByMexican callback) {
        // LIST form with the caller's context: the value under the data key, which may be an array
        // or something else, or the whole object if the key is missing.
        request(context, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, LIST);
    }

    /** 首页数据 */
    public void spiciform(ByMexican callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, TEXT);
    }

    /** 会员等级的保证金信息 */
    public void afghanistani(ByMexican callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, DATA);
    }

    /** 缴纳会员等级的保证金 */
    public void sheol(ByMexican callback) {
        request(hulda, patient.JetSelf.ventrodorsal("", ""), withToken(), callback, WHOLE);
    }

    /**
     * Shared by the four coupon-group calls: it adds groupId as decimal text and always asks for
     * DATA form.
     */
    public final void requestGroup(Context context, String path, int groupId, ByMexican callback) {
        HashMap<String, String> params = withToken();
        params.put(patient.JetSelf.ventrodorsal("", ""), "" + groupId);
        request(context, path, params, callback, DATA);
    }

    /**
     * Returns a new map on each call, so a caller's added keys never leak into other requests. The
     * token is read when the map is built, so a cleared or not-yet-fetched token is sent as it
     * stands.
     */
    public final HashMap<String, String> withToken() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), token);
        params.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nombles);
        return params;
    }

    /** 成功时交给回调的：整个回答、其中的数据对象、数据数组、原文 */
    public static final int WHOLE = 0;
    /**
     * Any form value other than DATA, LIST or TEXT falls through to the whole-object branch in
     * request, just as WHOLE does.
     */
    public static final int DATA = 1;
    public static final int LIST = 2;
    public static final int TEXT = 3;

    /**
     * Each call posts through a new ClassicJacket. path is captured for the failure log, and
     * callback may be null for fire-and-forget calls.
     */
    public final void request(Context context, String path, HashMap<String, String> params, final ByMexican callback, final int form) {
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(context, path, params, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                // Transport failures are logged with the path before being passed on, even when no
                // callback is set.
                production.AppLog.debug(path + patient.JetSelf.ventrodorsal("", "") + message);
                if (callback != null) {
                    callback.hula(code, message);
                }
            }

            @Override
            public void ventrodorsal(Object data) {
                // With no callback the reply is not parsed at all.
                if (callback == null) {
                    return;
                }
                try {
                    // Reply text that is not JSON throws here and ends up in the catch below.
                    JSONObject object = new JSONObject(data.toString());
                    // A failed success check sends the reply's own code and message fields to
                    // hula, whatever form was asked for.
                    if (!object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                        callback.hula(object.optString(patient.JetSelf.ventrodorsal("", "")), object.optString(patient.JetSelf.ventrodorsal("", "")));
                    } else if (form == TEXT) {
                        callback.ventrodorsal(data.toString());
                    } else if (form == DATA) {
                        // optJSONObject returns null when the data value is missing or is not an
                        // object, so a data array falls back to the whole object.
                        JSONObject info = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                        callback.ventrodorsal(info != null ? info : object);
                    } else if (form == LIST) {
                        // opt returns whatever is stored under the key, array or not, so LIST
                        // callers must check its type, as CommunityLoader does with instanceof
                        // JSONArray.
                        Object list = object.opt(patient.JetSelf.ventrodorsal("", ""));
                        callback.ventrodorsal(list != null ? list : object);
                    } else {
                        callback.ventrodorsal(object);
                    }
                } catch (Exception e) {
                    // Catches parse errors and any exception thrown by the callback's success
                    // handler, reporting them with a blank code and the raw reply text.
                    callback.hula("", data.toString());
                }
            }
        });
    }

    /** 回答交给调用方的回调：成功时 onSuccess，失败时 onFailure；没有回调时为 null */
    public static ByMexican forward(final data.RequestCallback callback) {
        // A null callback yields a null ByMexican, which request treats as fire-and-forget.
        if (callback == null) {
            return null;
        }
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }

    /**
     * The same adaptation for ResultCallback, used by BankSource.request: success goes to
     * onSuccess, and code and message go to onFailure.
     */
    @SuppressWarnings("unchecked")
    public static ByMexican forward(final data.ResultCallback callback) {
        if (callback == null) {
            return null;
        }
        return new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void hula(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }

    /**
     * Turns a code string into an int: "401" gives 401, while null or text that is not numeric,
     * such as "E01", makes parseInt throw, and the catch returns -1.
     */
    public static int toCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return -1;
        }
    }
}

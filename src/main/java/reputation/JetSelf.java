/*
 * Requests the account's verification statuses, keeps them in static fields that every instance
 * shares, and tells a listener the outcome. imprudent stores the listener and calls request, which
 * logs and then returns unless ChairHand's hulda() is 1, using requesting to prevent overlapping
 * queries. On success for the still-current account, the answer's info object fills the four
 * statuses and orphrey, gradually.JetSelf's munich is called with 2, the listener gets the raw
 * text and backstairs is set. Failures reach the listener's hula with code 0.
 */
package reputation;

import android.app.Activity;

import data.ByMexican;
import data.ChairHand;
import data.ClassicJacket;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 实名认证状态请求（{@link LoginManager} 在调用方所用的名字下）：
 * 查询资料、证件、补充资料、邮箱四项的审核状态，结果存于静态字段。
 * 状态：0 未提交，1 审核中，2 已通过，3 未通过，-1 未知。
 */
public class JetSelf extends dead.JetSelf {

    /** 资料审核状态 */
    public static int interrogator;
    /** 证件审核状态 */
    public static int nous;
    /** 补充资料审核状态 */
    public static int shamoy;
    /** 邮箱状态 */
    public static int nombles;

    /**
     * Extra text from the same info object; it stays empty until the first answer is applied.
     */
    public static String orphrey = "";
    /** 状态已取得 */
    public static boolean backstairs;

    /**
     * The account being queried; an answer is applied only if this still equals ChairHand's
     * nombles.
     */
    public String account = "";
    /**
     * True while a query is in flight, and cleared in both callbacks so a later request can go
     * out.
     */
    public boolean requesting = false;
    public advice.JetSelf listener;

    /**
     * Stores the activity in the inherited hulda field, which is the context the post is sent
     * with.
     */
    public JetSelf(Activity activity, String account) {
        this.hulda = activity;
        this.account = account;
    }

    /** 已通过的项数 */
    public static int shammy() {
        // Example: statuses 2, 1, 2, 0 give 2.
        return (interrogator == 2 ? 1 : 0) + (nous == 2 ? 1 : 0) + (shamoy == 2 ? 1 : 0) + (nombles == 2 ? 1 : 0);
    }

    /**
     * Compares the text with four decoded constants in order and returns the code of the first
     * match (2, 0, 1, 3), or -1 for anything else, null included.
     */
    public static int parseStatus(String status) {
        if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 2;
        } else if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 0;
        } else if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 1;
        } else if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Works the same way with three constants giving 2, 0 or 1; only the email field nombles is
     * filled from it.
     */
    public static int parseRole(String status) {
        if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 2;
        } else if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 0;
        } else if (patient.JetSelf.ventrodorsal("", "").equals(status)) {
            return 1;
        } else {
            return -1;
        }
    }

    /** 设置结果回调并发起查询 */
    @Override
    public void imprudent(advice.JetSelf listener) {
        // The parent gets the listener first; a null listener is still stored but starts no query.
        super.imprudent(listener);
        this.listener = listener;
        if (listener != null) {
            request();
        }
    }

    public void request() {
        suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda()
                + patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles, false, true);
        // If hulda() is anything but 1, no query is sent and the listener is never called.
        if (ChairHand.laparotome().hulda() != 1) {
            return;
        }
        // A second call while a query is pending returns silently, but imprudent has already
        // replaced listener, so the pending answer reports to the newest listener.
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(patient.JetSelf.ventrodorsal("", ""), account);
        // Posts the params with the activity through ClassicJacket's nous; the anonymous ByMexican
        // receives success or failure.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", "")).nous(hulda, patient.JetSelf.ventrodorsal("", ""), params, new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                try {
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + account + patient.JetSelf.ventrodorsal("", "")
                            + ChairHand.laparotome().nombles + patient.JetSelf.ventrodorsal("", "") + data.toString(), false, true);
                    // An answer for an account that is no longer current is dropped: the statics
                    // stay as they were, the listener is not told, and only requesting is cleared.
                    if (account.equals(ChairHand.laparotome().nombles)) {
                        // A parse error or a missing info object falls into the catch, which
                        // reports code 0 with an empty message.
                        JSONObject info = new JSONObject(data.toString()).getJSONObject(patient.JetSelf.ventrodorsal("", ""));
                        interrogator = parseStatus(info.optString(patient.JetSelf.ventrodorsal("", "")));
                        nous = parseStatus(info.optString(patient.JetSelf.ventrodorsal("", "")));
                        shamoy = parseStatus(info.optString(patient.JetSelf.ventrodorsal("", "")));
                        nombles = parseRole(info.optString(patient.JetSelf.ventrodorsal("", "")));
                        orphrey = info.optString(patient.JetSelf.ventrodorsal("", ""));
                        gradually.JetSelf.ventrodorsal().munich(patient.JetSelf.ventrodorsal("", ""), 2);
                        if (listener != null) {
                            listener.hulda(data.toString());
                        }
                        // This is set only after the listener returns, so an exception from the
                        // listener skips it and also fires the error callback.
                        backstairs = true;
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.hula(0, "");
                    }
                    suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + account
                            + patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles
                            + patient.JetSelf.ventrodorsal("", "") + e.getMessage(), false, true);
                }
                // Cleared after both the success path and the catch, so a new request can start.
                requesting = false;
            }

            @Override
            public void hula(String code, String msg) {
                suggest.BufferedLogger.getInstance().append(patient.JetSelf.ventrodorsal("", "") + account
                        + patient.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles
                        + patient.JetSelf.ventrodorsal("", "") + msg, false, true);
                // Cleared before notifying, so the listener can start a new request from inside
                // its callback.
                requesting = false;
                if (listener != null) {
                    // The server's code string is not passed on; the listener always gets 0
                    // together with the message.
                    listener.hula(0, msg);
                }
            }
        });
    }
}

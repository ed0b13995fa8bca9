/*
 * Builds the app's HTTP requests and turns their replies into calls on a caller-supplied
 * ByMexican. Each public method fills request parameters in one of three places: the shared
 * ventrodorsal map, a request object, or a JSONObject. It then hands them with a URL to a new
 * ClassicJacket and wraps the caller's callback in an anonymous ByMexican that logs, checks and
 * reshapes the reply. Replies that pass result.JetSelf.ventrodorsal and a status comparison reach
 * the caller's ventrodorsal(Object); failures reach hula(code, error), often with a message read
 * from ResistPrivate.armomancy().helix(). Most Activity-based methods deliver only while the
 * Activity is non-null and not finishing. Some methods only log the reply or set a stored flag on
 * ChairHand.laparotome().
 */
package approximately;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import block.animal.pitch.concentrate.ListQueryParams;
import block.pair.educate.herself.ShootConfidence;
import block.seven.majority.current.TypeStartParams;

import com.google.gson.Gson;

import data.ByMexican;
import data.ChairHand;
import data.ClassicJacket;
import data.ResistPrivate;
import data.SpinWell;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import management.mouse.session.association.UntilAlong;
import management.scholarship.itself.heavily.FeelingBreak;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import propose.effort.influence.human.FollowPainter;
import propose.effort.knife.gesture.KeepShortly;

import stroke.PrimaryPan;

/**
 * Request client whose instance methods can be called in any order; the only state they share is
 * the ventrodorsal map, so two requests started on the same instance write into one map object.
 */
public class JetSelf {

    /**
     * Parameter map reused by every map-based request. Each such method clears it before filling
     * it, so leftover keys from an earlier call never leak into the next request. The same map
     * instance is passed to ClassicJacket each time, so a later call on this object clears and
     * refills the map an earlier request was given. It is raw-typed, so keys and values are plain
     * Objects, and Gson serializes whatever was put in.
     */
    public HashMap ventrodorsal = new HashMap<>();

    /**
     * Parses a list reply into a comprehensive.JetSelf result and reports failure through its
     * shammy field instead of throwing. Callers such as backstairs, biedermeier and nombles treat
     * a non-empty shammy as an error and anything else as a filled result. Success needs the check
     * in result.JetSelf.ventrodorsal to pass, an integer status of 200 and the list key to be
     * present; then result.JetSelf.helix copies the array into the result.
     */
    public final comprehensive.JetSelf munich(Object response) {
        comprehensive.JetSelf callback = new comprehensive.JetSelf();
        try {
            // A reply that fails the text check is not parsed at all, which also keeps non-JSON
            // text away from the JSONObject constructor below.
            if (!result.JetSelf.ventrodorsal(response.toString())) {
                callback.shammy = ResistPrivate.armomancy().helix().
                        optString(patient.JetSelf.ventrodorsal("", ""));
                return callback;
            }
            JSONObject jsonObject = new JSONObject(response.toString());
            // getInt throws JSONException when the status key is missing or not numeric. That case
            // ends in the catch block below with the generic message, not in the else branches.
            // Status 200 alone is not enough; the payload key must also exist.
            if (jsonObject.getInt(patient.JetSelf.ventrodorsal("", "")) == 200 && jsonObject.has(patient.JetSelf.ventrodorsal("", ""))) {
                JSONArray playlist = jsonObject.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                // optJSONArray returns null when the value is absent or not an array. In that case
                // the result is returned untouched, with no list and no message set here.
                if (playlist != null) {
                    result.JetSelf.helix(callback, playlist);
                }
            } else if (jsonObject.has(patient.JetSelf.ventrodorsal("", ""))) {
                callback.shammy = jsonObject.getString(patient.JetSelf.ventrodorsal("", ""));
            } else {
                callback.shammy = ResistPrivate.armomancy().helix().
                        optString(patient.JetSelf.ventrodorsal("", ""));
            }
        } catch (Exception ex) {
            callback.shammy = ResistPrivate.armomancy().helix().
                    optString(patient.JetSelf.ventrodorsal("", ""));
        }
        return callback;
    }


    /**
     * Static entry that runs munich on a given instance. The anonymous callbacks pass JetSelf.this
     * so the parsing runs on the enclosing client.
     */
    public static comprehensive.JetSelf ventrodorsal(JetSelf self, Object response) {
        return self.munich(response);
    }


    /**
     * Requests one page of items for an id using page, offset and limit. It adds a seconds
     * timestamp, a fixed value of 20, and a signature computed from those same values. The caller
     * receives the raw reply unparsed, and only when it passes the text check; a reply that fails
     * the check produces no callback at all.
     */
    public void armomancy(Activity activity, int page, long id, int offset, int limit, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), page);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), id);
        // Seconds, not milliseconds, by integer division; for example 12,345,678 ms becomes
        // 12,345. The value is boxed as a Long in the map.
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), System.currentTimeMillis() / 1000);
        // This 20 must match the literal "20" in the signature string below; changing one without
        // the other makes the sent value and the signed value differ.
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), 20);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), offset);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), limit);
        // request signature over the paging parameters and timestamp
        String sign = patient.JetSelf.ventrodorsal("", "") + page + patient.JetSelf.ventrodorsal("", "") + limit
                + patient.JetSelf.ventrodorsal("", "") + offset + patient.JetSelf.ventrodorsal("", "") + "20" +
                patient.JetSelf.ventrodorsal("", "") + ventrodorsal.get(patient.JetSelf.ventrodorsal("", ""))
                + patient.JetSelf.ventrodorsal("", "") + id;
        // The signature is computed over sign.getBytes(), which uses Android's default charset,
        // UTF-8. It is stored in the map after the other parameters so it covers them.
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), counter.JetSelf.ventrodorsal(sign.getBytes()));
        // The full string being signed goes to the debug log.
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + sign);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        // Failures pass the original code and error text through unchanged, unlike
                        // most other methods, which swap in a generic message.
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            // A reply that fails the text check is dropped silently; the caller
                            // then gets neither success nor error.
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                callback.ventrodorsal(response);
                            }
                        }
                    }
                });

    }


    /**
     * Sends an account and position query built in an UntilAlong object, not in the shared map.
     * Callbacks go out without the Activity-finishing guard that other methods use. A reply that
     * passes the text check is delivered as a String; anything else becomes an error with the
     * generic message.
     */
    public void interrogator(Activity activity, String id, final ByMexican callback) {
        // The elapsed time logged at the end covers only the work done in this method up to the
        // point where the request is handed to ClassicJacket.
        long startTime = System.currentTimeMillis();
        String url = patient.JetSelf.ventrodorsal("", "");
        String uid = ChairHand.laparotome().nous;
        // TextUtils.isEmpty is true for both null and "", so a missing account id is sent as an
        // empty string rather than null.
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        UntilAlong qreq = new UntilAlong();
        qreq.setAccount(uid);
        qreq.setAdPosition(id);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .shammy(activity, url, qreq.ventrodorsal(), new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null) {
                            // The transport error text is logged but replaced with the generic
                            // message from ResistPrivate before reaching the caller; only the code
                            // is kept.
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                if (callback != null) {
                                    callback.ventrodorsal(response.toString());
                                }
                            } else {
                                if (callback != null) {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                            optString(patient.JetSelf.ventrodorsal("", "")));
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                        optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + (endTime - startTime));
    }


    /**
     * Requests a list limited by slaughter and filtered by the ctime value quit, both carried in a
     * ShootConfidence request object. The reply goes through munich. A non-empty shammy is
     * reported via hula; otherwise the caller gets the parsed comprehensive.JetSelf.
     */
    public void backstairs(Activity activity, int slaughter, long quit, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ShootConfidence qreq = new ShootConfidence();
        qreq.setCtime(quit);
        qreq.setLimit(slaughter);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, qreq.ventrodorsal(), "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                            // Parsing delegates to munich, so this path inherits its rule: any
                            // error, including a non-JSON body, arrives as text in shammy instead
                            // of as an exception.
                            comprehensive.JetSelf callback1 = JetSelf.ventrodorsal(JetSelf.this, response.toString());
                            if (callback != null && activity != null && !activity.isFinishing()) {
                                // shammy.length() is the only success test here. If it throws, the
                                // catch below swallows it and the caller is never called back.
                                if (callback1.shammy.length() > 0) {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), callback1.shammy);
                                } else {
                                    callback.ventrodorsal(callback1);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Posts with an empty parameter map and forwards the raw reply only when a status field equals
     * the expected value. Other replies produce hula with two fields read from the reply. Unlike
     * most methods here, this one does not check whether the Activity is finishing before calling
     * back.
     */
    public void shamoy(Activity activity, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                        // When the text check fails, or JSON parsing throws in the try below, no
                        // callback is made.
                        if (result.JetSelf.ventrodorsal(response.toString())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                // optString returns "" for a missing key, so a reply without the
                                // status field falls into the error branch instead of throwing.
                                if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    if (callback != null) {
                                        callback.ventrodorsal(response);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.hula(jsonObject.optString(patient.JetSelf.ventrodorsal("", "")),
                                                jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                }
                            } catch (Exception ay) {
                            }
                        }
                    }
                });
    }


    /**
     * Fetches a list whose URL ends with slaughter appended as text; for example, slaughter 3 adds
     * "3" to the base path. ctime id, type filter cookie and limit pick travel in a
     * ListQueryParams map. The reply is parsed and dispatched the same way as in backstairs.
     */
    public void biedermeier(Activity activity, int slaughter, int pick, long id, String cookie, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "") + slaughter;
        ListQueryParams qreq = new ListQueryParams();
        qreq.setCtime(id);
        qreq.setTypes(cookie);
        qreq.setLimit(pick);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .shammy(activity, url, qreq.toMap(), new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                            comprehensive.JetSelf callback1 = JetSelf.ventrodorsal(JetSelf.this, response.toString());
                            if (callback != null && activity != null && !activity.isFinishing()) {
                                if (callback1.shammy.length() > 0) {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), callback1.shammy);
                                } else {
                                    callback.ventrodorsal(callback1);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }


    /**
     * Sends the integer from nearly.JetSelf.ventrodorsal through ClassicJacket.nous. On a zero
     * status it hands the caller one string field of the reply; otherwise it reports two reply
     * fields as code and message.
     */
    public void elaboration(Activity activity, final ByMexican callback) {
        // The value is read once, before the request, so the logged value in the success handler
        // is the one that was sent.
        int ref = nearly.JetSelf.ventrodorsal();
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), ref);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .nous(activity, url, ventrodorsal, new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            if (callback != null && activity != null && !activity.isFinishing()) {
                                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                                production.AppLog.info(patient.JetSelf.ventrodorsal("", "") + ref);
                                JSONObject jsonObject = new JSONObject(response.toString());
                                // optInt returns 0 when the key is absent or not numeric, so a
                                // reply with no status field also takes the success branch and
                                // delivers whatever optString yields, which is "" for a missing
                                // field.
                                if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) == 0 && jsonObject.optString(patient.JetSelf.ventrodorsal("", "")) != null) {
                                    callback.ventrodorsal(jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                } else {
                                    callback.hula(jsonObject.optString(patient.JetSelf.ventrodorsal("", "")), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Posts with an empty map. When the status matches, the caller receives only the array under
     * one key of the reply. optJSONArray gives null if that key is missing, so the caller must
     * handle a null payload.
     */
    public void lanital(Activity activity, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                        callback.ventrodorsal(jsonObject.optJSONArray(patient.JetSelf.ventrodorsal("", "")));
                                    } else {
                                        // The error code here is a fixed string rather than one
                                        // read from the reply; only the message comes from the
                                        // response.
                                        callback.hula(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the details for one id through a KeepShortly request. critic.JetSelf.hula turns the
     * reply text into a list of critic.JetSelf.PrimaryPan. A null list is reported as the generic
     * error; a list, even an empty one, is delivered as success.
     */
    public void shammy(Activity activity, long id, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        KeepShortly dreq = new KeepShortly();
        dreq.munich(id);
        // Logs the URL together with the request parameters before sending.
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + url + dreq.ventrodorsal());
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, dreq.ventrodorsal(), "", new ByMexican() {

                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (activity != null && callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                            critic.JetSelf instance = new critic.JetSelf();
                            // The second argument is passed as null, so the parser works from the
                            // reply text alone.
                            List<critic.JetSelf.PrimaryPan> dlist = instance.hula(response.toString(), null);
                            if (callback != null && activity != null && !activity.isFinishing()) {
                                if (dlist != null) {
                                    callback.ventrodorsal(dlist);
                                } else {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                            optString(patient.JetSelf.ventrodorsal("", "")));
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                        optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        }
                    }
                });
    }


    /**
     * Sends one category value cate and, when the status matches, gives the caller the JSON object
     * under one key of the reply. optJSONObject yields null when that key is missing or holds a
     * non-object.
     */
    public void biform(Activity activity, String cate, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), cate);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                try {
                                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                        callback.ventrodorsal(jsonObject.optJSONObject(patient.JetSelf.ventrodorsal("", "")));
                                    } else {
                                        callback.hula(jsonObject.optString(patient.JetSelf.ventrodorsal("", "")), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Builds a report from values gathered across the app and posts it as a Gson JSON string
     * through ClassicJacket.backstairs. The values include fields from SpinWell, roughly.JetSelf,
     * hear.JetSelf, fund.JetSelf and PrimaryPan. On a matching status it stores a true flag
     * through ChairHand.laparotome().inarch. No caller callback exists; results only reach the
     * log.
     */
    public void procuratorship(Activity activity) {
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""),
                patient.JetSelf.ventrodorsal("", ""));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.ventrodorsal());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.helix());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.munich);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.hulda);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.imprudent);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.helix);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.lanital);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), hear.JetSelf.hula(advantage.SdkApplication.getInstance()));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), fund.JetSelf.ventrodorsal());
        // Writes 1 when the stored check on ChairHand returns false and 0 when it returns true, so
        // the sent number is the inverse of that stored boolean.
        if (!ChairHand.laparotome().helix(patient.JetSelf.ventrodorsal("", ""))) {
            ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), 1);
        } else {
            ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), 0);
        }
        String ns = PrimaryPan.imprudent(activity);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), ns);
        // Gson writes the HashMap as a JSON object; ints and longs become JSON numbers and Strings
        // become JSON strings. Any value added after this line would not be sent.
        String sign = new Gson().toJson(ventrodorsal);
        String url = patient.JetSelf.ventrodorsal("", "");
        // The whole parameter map, including the gathered values, is written to the info log along
        // with the URL.
        Log.i(production.AppLog.TAG, url + patient.JetSelf.ventrodorsal("", "") + ventrodorsal.toString());
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .backstairs(activity, url, sign, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        Log.i(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (result.JetSelf.ventrodorsal(response.toString())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    // The flag is written only on a matching status. A transport
                                    // error or a mismatched status leaves it unset, so a caller
                                    // that gates on it would send the report again.
                                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                });

    }


    /**
     * Downloads a file named from the stored version string into ChairHand's directory, unless a
     * stored flag says this was already done or the file already exists. Success on either path
     * sets a true flag through unlatch. Every path ends with
     * recover.JetSelf.reluctate().intersexuality(false), whether the download succeeds, fails or
     * is skipped.
     */
    public void hulda(Activity activity) {
        // Reads the flag with false as its default, so a first run with nothing stored counts as
        // not yet updated.
        boolean updated = ChairHand.laparotome().imprudent(patient.JetSelf.ventrodorsal("", ""), false);
        String version = ChairHand.laparotome().backstairs;
        String url = patient.JetSelf.ventrodorsal("", "") + version;
        ventrodorsal.clear();
        // The file name is the version string followed by anything.JetSelf.grenadier.
        // intersexuality builds its upload path from the same two parts.
        String fileName = version + anything.JetSelf.grenadier;
        File file = new File(ChairHand.laparotome().fluvioglacial(), fileName);
        // download only when the flag is unset and the file is missing
        if (!updated && !file.exists()) {
            new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                    .hula(activity, ChairHand.laparotome().fluvioglacial(), fileName, url, "", new ByMexican() {
                        @Override
                        public void hula(String code, String error) {
                            production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                            // A failed download leaves the flag unset, so the next call to this
                            // method tries again if the file is still missing.
                            recover.JetSelf.reluctate().intersexuality(false);
                        }

                        @Override
                        public void ventrodorsal(Object response) {
                            production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                            // Only a reply exactly equal to the expected string sets the flag; any
                            // other success text still ends the step but leaves the flag false.
                            if (response.toString().equals(patient.JetSelf.ventrodorsal("", ""))) {
                                ChairHand.laparotome().unlatch(patient.JetSelf.ventrodorsal("", ""), true);
                            }
                            recover.JetSelf.reluctate().intersexuality(false);
                        }
                    });
        } else {
            ChairHand.laparotome().unlatch(patient.JetSelf.ventrodorsal("", ""), true);
            recover.JetSelf.reluctate().intersexuality(false);
        }

    }


    /**
     * Uploads the version-named file from ChairHand's directory together with fixed and version
     * fields through ClassicJacket.lanital. On a matching status the raw reply goes to the caller.
     * This method does not check that the file exists first, and calls back without the
     * Activity-finishing guard.
     */
    public void intersexuality(Activity activity, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        String version = ChairHand.laparotome().backstairs;
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), version);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        String fileName = version + anything.JetSelf.grenadier;
        // The path is joined by string concatenation with a separator string between directory and
        // name. The directory and file name come from the same calls that hulda uses.
        String path = ChairHand.laparotome().fluvioglacial() + patient.JetSelf.ventrodorsal("", "") + fileName;
        File file = new File(path);
        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + path);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .lanital(activity, url, ventrodorsal, file, new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (result.JetSelf.ventrodorsal(response.toString())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    if (callback != null) {
                                        callback.ventrodorsal(response);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.hula(jsonObject.optString(patient.JetSelf.ventrodorsal("", "")), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                }
                            } catch (Exception ee) {
                            }
                        }
                    }
                });

    }


    /**
     * Requests a list for an integer id. On a matching status it always delivers a
     * comprehensive.JetSelf, filled by result.JetSelf.helix when the array is non-empty and left
     * unfilled when the array is missing or empty. A mismatched status becomes hula with a fixed
     * code and the reply's message.
     */
    public void imprudent(Activity activity, int id, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), id);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                        JSONArray list = jsonObject.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                                        comprehensive.JetSelf callback1 = new comprehensive.JetSelf();
                                        // Skips the copy for a null or zero-length array, so an
                                        // empty list still reaches the caller as a success with an
                                        // unfilled result.
                                        if (list != null && list.length() > 0) {
                                            result.JetSelf.helix(callback1, list);
                                        }
                                        callback.ventrodorsal(callback1);
                                    } else {
                                        callback.hula(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }
                    }
                });

    }


    /**
     * Works like imprudent with an empty parameter map, but accepts either of two status values as
     * success before building the result from the array.
     */
    public void nous(Activity activity, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    // Two separate status strings are compared, and a match on
                                    // either counts as success; a missing status reads as ""
                                    // through optString.
                                    if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
                                            || jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                        JSONArray list = jsonObject.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                                        comprehensive.JetSelf callback1 = new comprehensive.JetSelf();
                                        if (list != null && list.length() > 0) {
                                            result.JetSelf.helix(callback1, list);
                                        }
                                        callback.ventrodorsal(callback1);
                                    } else {
                                        callback.hula(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }
                    }
                });

    }


    /**
     * Requests a search-like list using slaughter, key and a fixed count of 10. The result is
     * built from an array nested inside the first element of the reply's list, not from the list
     * itself.
     */
    public void helix(Activity activity, String slaughter, int key, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), slaughter);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), key);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), 10);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.toString());
                                    if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))
                                            || jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                        JSONArray list = jsonObject.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                                        comprehensive.JetSelf callback1 = new comprehensive.JetSelf();
                                        if (list != null && list.length() > 0) {
                                            // getJSONObject(0) throws JSONException if the first
                                            // element is not an object. The catch below swallows
                                            // it, and the caller then receives no callback.
                                            JSONObject items = list.getJSONObject(0);
                                            if (items != null) {
                                                // getJSONArray throws when the nested key is
                                                // missing. That also ends in the silent catch,
                                                // whereas a missing outer list still yields an empty
                                                // result.
                                                JSONArray tracks = items.getJSONArray(patient.JetSelf.ventrodorsal("", ""));
                                                result.JetSelf.helix(callback1, tracks);
                                            }
                                        }
                                        callback.ventrodorsal(callback1);
                                    } else {
                                        callback.hula(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }
                    }
                });

    }


    /**
     * Sends a default TypeStartParams map to a URL ending with slaughter as text, and dispatches
     * the parsed reply like backstairs. No setter is called on the request object, so only its
     * default values are sent.
     */
    public void nombles(Activity activity, int slaughter, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "") + slaughter;
        TypeStartParams qreq = new TypeStartParams();
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, qreq.toMap(), "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                            comprehensive.JetSelf callback1 = JetSelf.ventrodorsal(JetSelf.this, response.toString());
                            if (callback != null && activity != null && !activity.isFinishing()) {
                                if (callback1.shammy.length() > 0) {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), callback1.shammy);
                                } else {
                                    callback.ventrodorsal(callback1);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
    /**
     * Posts a report that includes the given name, the stored version, and device and app values,
     * as a Gson JSON string. The reply is only logged; no flag is set and no caller is notified.
     */
    public void toluate(Activity activity, String name) {
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().backstairs);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), name);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), hear.JetSelf.hula(advantage.SdkApplication.getInstance()));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), fund.JetSelf.ventrodorsal());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), nearly.JetSelf.ventrodorsal());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.ventrodorsal());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.helix());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.munich);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.hulda);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.imprudent);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.helix);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.lanital);
        // PrimaryPan.imprudent(activity) is the only value here that depends on the Activity
        // passed in.
        String ns = PrimaryPan.imprudent(activity);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), ns);
        Log.i(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + ventrodorsal.toString());
        String sign = new Gson().toJson(ventrodorsal);
        String url = patient.JetSelf.ventrodorsal("", "");
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .backstairs(activity, url, sign, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            Log.i(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                        } catch (Exception ee) {
                            production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + ee.getMessage());
                        }
                    }
                });

    }


    /**
     * Sends a status and a JSON array to the server inside one JSONObject, alongside account,
     * device and app fields. The raw reply goes to the caller on a matching status. This method
     * does not check whether the Activity is finishing.
     */
    public void inebriate(Activity activity, String status, JSONArray list, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        JSONObject sign = new JSONObject();
        try {
            // putOpt does nothing when the value is null, so a missing account id omits that key
            // instead of sending JSON null.
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nous);
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), hear.JetSelf.hula(advantage.SdkApplication.getInstance()));
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), fund.JetSelf.ventrodorsal());
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
            // The device string is a prefix, PrimaryPan.hulda(), the manufacturer and the model
            // joined by single spaces, for example prefix + "10 Acme X1".
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "")
                    + PrimaryPan.hulda() + " " + Build.MANUFACTURER + " " + Build.MODEL);
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), nearly.JetSelf.ventrodorsal());
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), SpinWell.lanital());
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.munich);
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), roughly.JetSelf.hulda);
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), status);
            // The array is embedded as its JSON text, a string value, not as a nested array. A
            // null list throws NullPointerException out of this method, because only JSONException
            // is caught here.
            sign.putOpt(patient.JetSelf.ventrodorsal("", ""), list.toString());
        } catch (JSONException ay) {
            ay.printStackTrace();
        }
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .shamoy(activity, url, sign, new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (result.JetSelf.ventrodorsal(response.toString())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    if (callback != null) {
                                        callback.ventrodorsal(response);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.hula(jsonObject.optString(patient.JetSelf.ventrodorsal("", "")),
                                                jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Posts a short report of SpinWell, hear.JetSelf and fund.JetSelf values plus one fixed field
     * as a Gson JSON string. On a matching status it stores a true flag through inarch. A failed
     * or mismatched reply leaves the flag as it was.
     */
    public void carpus(Activity activity) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.ventrodorsal());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.helix());
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), hear.JetSelf.hula(advantage.SdkApplication.getInstance()));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), fund.JetSelf.ventrodorsal());
        String szreq = new Gson().toJson(ventrodorsal);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .backstairs(activity, url, szreq, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + error);
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (result.JetSelf.ventrodorsal(response.toString())) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                if (jsonObject.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                    ChairHand.laparotome().inarch(patient.JetSelf.ventrodorsal("", ""), true);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }


    /**
     * Sends the account id, an integer res and a comment through ClassicJacket.nous. Both outcomes
     * are only written to the debug log, so the caller learns nothing about the result.
     */
    public void counterboy(Activity activity, int res, String comment) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nous);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), res);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), comment);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .nous(activity, url, ventrodorsal, new ByMexican() {
                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                    }

                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                    }
                });

    }


    /**
     * Sends the account id with the what, module and type values as a fire-and-forget request
     * whose outcome is only logged.
     */
    public void supercontract(Activity activity, String what, String module, int type) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nous);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), what);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), module);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), type);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .nous(activity, url, ventrodorsal, new ByMexican() {
                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                    }

                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                    }
                });

    }


    /**
     * Sends one id through ClassicJacket.nous and forwards the raw reply when it passes the text
     * check. Errors reach the caller with the generic message instead of the transport text.
     */
    public void grenadier(Activity activity, String id, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), id);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .nous(activity, url, ventrodorsal, new ByMexican() {

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                callback.ventrodorsal(response);
                            }
                        }
                    }

                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                });
    }


    /**
     * Sends fixed fields, the nearly.JetSelf value, a user id and focus, then forwards the raw
     * reply when it passes the text check. Replies that fail the check produce no callback.
     */
    public void reluctate(Activity activity, String focus, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), 1);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), nearly.JetSelf.ventrodorsal());
        String uid = ChairHand.laparotome().nous;
        // When the account id is null or empty, the stored version string is sent in its place, so
        // the id key is non-empty as long as the version is non-empty.
        if (TextUtils.isEmpty(uid)) {
            uid = ChairHand.laparotome().backstairs;
        }
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), uid);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), focus);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }
                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                callback.ventrodorsal(response);
                            }
                        }
                    }
                });

    }


    /**
     * Like reluctate, but without focus, and the user id comes from
     * ChairHand.laparotome().orphrey(), optionally replaced by a looked-up value.
     */
    public void orphrey(Activity activity, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        ventrodorsal.clear();
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), 1);
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), nearly.JetSelf.ventrodorsal());
        String uid = ChairHand.laparotome().orphrey();
        // When PrimaryPan.shamoy().biedermeier accepts the id, a number from biform(uid) and
        // reluctate(uid, ac) produce a replacement. The replacement is used only if it is
        // non-empty; otherwise the original id stays.
        if (PrimaryPan.shamoy().biedermeier(uid)) {
            int ac = ChairHand.laparotome().biform(uid);
            String ul = ChairHand.laparotome().reluctate(uid, ac);
            if (!TextUtils.isEmpty(ul)) {
                uid = ul;
            }
        }
        // The version fallback runs after the replacement step, so it applies when both the stored
        // id and any replacement are empty.
        if (TextUtils.isEmpty(uid)) {
            uid = ChairHand.laparotome().backstairs;
        }
        ventrodorsal.put(patient.JetSelf.ventrodorsal("", ""), uid);
        production.AppLog.error(production.AppLog.TAG, patient.JetSelf.ventrodorsal("", "") + url);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .grenadier(activity, url, ventrodorsal, "", new ByMexican() {
                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            callback.hula(code, error);
                        }

                    }

                    @Override
                    public void ventrodorsal(Object response) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                        if (callback != null && activity != null && !activity.isFinishing()) {
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                callback.ventrodorsal(response);
                            }
                        }
                    }
                });

    }


    /**
     * Sends text content with the user id set twice on a FeelingBreak request, through
     * ClassicJacket.shammy. It takes a Context rather than an Activity, so callbacks are not held
     * back when a screen closes. A reply that passes the text check is delivered as a String;
     * anything else becomes the generic error.
     */
    public void hula(Context context, String content, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        String uid = ChairHand.laparotome().orphrey();
        // A null id becomes "" before it is set on the request, so the request object never
        // receives null.
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        FeelingBreak qreq = new FeelingBreak();
        qreq.munich(uid);
        qreq.imprudent(uid);
        qreq.hulda(content);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .shammy(context, url, qreq.ventrodorsal(), new ByMexican() {

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                if (callback != null) {
                                    callback.ventrodorsal(response.toString());
                                }
                            } else {
                                if (callback != null) {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                            optString(patient.JetSelf.ventrodorsal("", "")));
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                        optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        }
                    }

                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                });
    }


    /**
     * Uploads the File param through ClassicJacket.lanital with the same FeelingBreak fields as
     * hula. The file string goes where hula puts its content. The reply handling is identical: a
     * String on success, the generic message on failure or exception.
     */
    public void abattage(Context context, String file, File param, final ByMexican callback) {
        String url = patient.JetSelf.ventrodorsal("", "");
        String uid = ChairHand.laparotome().orphrey();
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        FeelingBreak qreq = new FeelingBreak();
        qreq.munich(uid);
        qreq.imprudent(uid);
        qreq.hulda(file);
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""))
                .lanital(context, url, qreq.ventrodorsal(), param, new ByMexican() {

                    @Override
                    public void ventrodorsal(Object response) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + response.toString());
                            if (result.JetSelf.ventrodorsal(response.toString())) {
                                if (callback != null) {
                                    callback.ventrodorsal(response.toString());
                                }
                            } else {
                                if (callback != null) {
                                    callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                            optString(patient.JetSelf.ventrodorsal("", "")));
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.hula(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().helix().
                                        optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        }
                    }

                    @Override
                    public void hula(String code, String error) {
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + error);
                        if (callback != null) {
                            callback.hula(code, ResistPrivate.armomancy().helix().
                                    optString(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                });
    }
}

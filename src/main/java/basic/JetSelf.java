/*
 * Builds parameter sets for a series of remote calls made through ClassicJacket and turns each
 * reply into a call on a caller-supplied ByMexican. Most methods clear the shared lanital map,
 * fill it from their arguments and from device and app values, and hand it to ClassicJacket
 * together with an anonymous ByMexican that wraps the caller's listener. That wrapper drops the
 * outcome when the listener or Activity is null or the Activity is finishing. On hula it mostly
 * swaps the incoming message for a stored one; on ventrodorsal it parses the reply text as JSON
 * and routes it to the listener's success or error method by a status field. nous and biedermeier
 * instead parse their reply into a comprehensive.JetSelf through interrogator or backstairs, where
 * a non-empty shammy marks failure.
 */
package basic;

import android.app.Activity;
import android.text.TextUtils;

import data.ByMexican;
import data.ChairHand;
import data.ClassicJacket;
import data.ResistPrivate;
import data.SpinWell;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends dead.JetSelf. None of the request methods return a value, so results reach the caller
 * only through the ByMexican it passes in. The Activity argument serves both as the context for
 * the call and as the lifecycle check before delivery.
 */
public class JetSelf extends dead.JetSelf {

    /**
     * Static, so it is computed once when the class initialises and shared by every instance;
     * helix below is computed separately for each instance.
     */
    public static final String grenadier = patient.JetSelf.ventrodorsal("", "");

    public String helix = patient.JetSelf.ventrodorsal("", "");
    /**
     * Parameter map shared by the request methods. Each method that uses it calls clear() before
     * putting its own entries, so after a call it holds only that call's parameters. It is a raw
     * HashMap, so Strings and boxed ints such as 10 or 86 can sit side by side.
     */
    public HashMap lanital = new HashMap();

    /**
     * Shortcut for biedermeier with an empty feedback and a fixed record count of 10; start
     * becomes the group. Because feedback is empty, biedermeier fills its body from the code-list
     * branch.
     */
    public void nombles(final Activity activity, int start, ByMexican callback) {
        biedermeier(activity, "", start, 10, callback);
    }

    /**
     * Sends sno, uid and product along with fixed values, a device id and two SpinWell values. On
     * success the listener gets the whole parsed reply object.
     */
    public void toluate(final Activity activity, String sno, String uid, String product, ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        // Clearing first drops entries left by whichever method ran before on this instance, since
        // these methods all reuse the one map.
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), sno);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), uid);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        // This device id is taken from the Activity through stroke.PrimaryPan. armomancy and
        // shammy instead obtain theirs from roughly.JetSelf applied to the application instance.
        String deviceId = stroke.PrimaryPan.imprudent(activity);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), deviceId);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.ventrodorsal());
        lanital.put(patient.JetSelf.ventrodorsal("", ""), SpinWell.helix());
        lanital.put(patient.JetSelf.ventrodorsal("", ""), product);
        final ByMexican listener = callback;
        // The ClassicJacket, built from a fixed string and true, carries the map. In the anonymous
        // ByMexican below, hula receives a code and message and ventrodorsal receives the reply
        // body.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, patient.JetSelf.ventrodorsal("", ""), lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                // Logging comes before the guard, so the message is recorded even when nobody is
                // left to receive it. The guard then stops delivery to a null listener or to an
                // Activity that is null or finishing.
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                // The caller receives the incoming code but not the incoming message. The text
                // comes from the JSON object returned by ResistPrivate.armomancy().helix(), and
                // optString gives an empty string when that key is absent.
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    // The raw reply text must pass result.JetSelf.ventrodorsal before it is
                    // parsed; when the check fails, the listener hears nothing.
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject object = new JSONObject(data.toString());
                            // A single top-level field decides the branch. A match with the fixed
                            // value hands the whole parsed object to the listener; anything else
                            // goes to hula, with two other fields of the object as code and
                            // message.
                            if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(object);
                            } else {
                                listener.hula(object.optString(patient.JetSelf.ventrodorsal("", "")), object.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Converts a reply body into a comprehensive.JetSelf whose shammy carries error text; callers
     * treat a non-empty shammy as failure and pass the object on otherwise. It differs from
     * interrogator only in filling the list through result.JetSelf.hulda instead of
     * result.JetSelf.helix.
     */
    public comprehensive.JetSelf backstairs(Object data) {
        comprehensive.JetSelf failure = new comprehensive.JetSelf();
        try {
            // Text rejected by result.JetSelf.ventrodorsal returns at once with the stored default
            // message, so no JSON parsing is attempted.
            if (!result.JetSelf.ventrodorsal(data.toString())) {
                failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
                return failure;
            }
            JSONObject object = new JSONObject(data.toString());
            // getString throws when the status key is absent, so such a reply lands in the catch
            // and also gets the default message. A null data throws on toString and ends the same
            // way.
            String status = object.getString(patient.JetSelf.ventrodorsal("", ""));
            // Success needs both the matching status and the presence of the nested key. A
            // matching status without that key falls to the else branch and is read as an error.
            if (status.equals(patient.JetSelf.ventrodorsal("", "")) && object.has(patient.JetSelf.ventrodorsal("", ""))) {
                JSONObject info = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                // optInt reads 0 for a missing or non-numeric field, so these two counts become 0
                // rather than throwing. If optJSONObject returned null because the value is not an
                // object, this line throws and the catch sets the default message.
                failure.grenadier = info.optInt(patient.JetSelf.ventrodorsal("", ""));
                failure.lanital = info.optInt(patient.JetSelf.ventrodorsal("", ""));
                // There are three outcomes inside the nested object. A list key fills failure
                // through result.JetSelf.hulda and leaves shammy as constructed; a message key
                // copies its text into shammy; neither key sets the default message. A list key
                // whose value is not an array skips the fill and leaves shammy untouched.
                if (info.has(patient.JetSelf.ventrodorsal("", ""))) {
                    JSONArray array = info.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                    if (array != null) {
                        result.JetSelf.hulda(failure, array);
                    }
                } else if (info.has(patient.JetSelf.ventrodorsal("", ""))) {
                    failure.shammy = info.getString(patient.JetSelf.ventrodorsal("", ""));
                } else {
                    failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
                }
            } else {
                // On a non-success status the top-level message is used when present, else the
                // stored default text.
                if (object.has(patient.JetSelf.ventrodorsal("", ""))) {
                    failure.shammy = object.getString(patient.JetSelf.ventrodorsal("", ""));
                } else {
                    failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
                }
            }
        } catch (Exception e) {
            // Any exception during parsing, including a JSONException from the constructor on
            // malformed text, ends with the default message. The method therefore returns a result
            // object instead of throwing.
            failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
        }
        return failure;
    }

    /**
     * Applies the same parsing rules as backstairs, but hands the nested array to
     * result.JetSelf.helix. It is declared final, so a subclass cannot change how nous reads its
     * reply.
     */
    public final comprehensive.JetSelf interrogator(Object data) {
        comprehensive.JetSelf failure = new comprehensive.JetSelf();
        try {
            if (!result.JetSelf.ventrodorsal(data.toString())) {
                failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
                return failure;
            }
            JSONObject object = new JSONObject(data.toString());
            String status = object.getString(patient.JetSelf.ventrodorsal("", ""));
            if (status.equals(patient.JetSelf.ventrodorsal("", "")) && object.has(patient.JetSelf.ventrodorsal("", ""))) {
                JSONObject info = object.optJSONObject(patient.JetSelf.ventrodorsal("", ""));
                failure.grenadier = info.optInt(patient.JetSelf.ventrodorsal("", ""));
                failure.lanital = info.optInt(patient.JetSelf.ventrodorsal("", ""));
                // Worked case: a success status whose nested object holds the two counts and only
                // the message key gives grenadier and lanital from optInt and shammy set to that
                // message. nous then reports that message through hula instead of delivering the
                // object.
                if (info.has(patient.JetSelf.ventrodorsal("", ""))) {
                    JSONArray array = info.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                    if (array != null) {
                        result.JetSelf.helix(failure, array);
                    }
                } else if (info.has(patient.JetSelf.ventrodorsal("", ""))) {
                    failure.shammy = info.getString(patient.JetSelf.ventrodorsal("", ""));
                } else {
                    failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
                }
            } else {
                if (object.has(patient.JetSelf.ventrodorsal("", ""))) {
                    failure.shammy = object.getString(patient.JetSelf.ventrodorsal("", ""));
                } else {
                    failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
                }
            }
        } catch (Exception e) {
            // As in backstairs, a failure at any step leaves the caller a result with the default
            // message rather than an exception.
            failure.shammy = ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", ""));
        }
        return failure;
    }

    /**
     * Static route to interrogator on the given instance. nous calls it with JetSelf.this from
     * inside its anonymous callback, so the parse runs on the enclosing object; a null self throws
     * NullPointerException.
     */
    public static comprehensive.JetSelf helix(JetSelf self, Object data) {
        return self.interrogator(data);
    }

    /**
     * Sends group and a fixed count of 10, plus a code list when one can be built. It delivers a
     * parsed comprehensive.JetSelf rather than raw JSON.
     */
    public void nous(final Activity activity, int group, ByMexican callback) {
        final String url = patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        // The first entry is the nombles field of the object returned by ChairHand.laparotome().
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nombles);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), group);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), 10);
        // vo is loaded up front but only read when fishing.JetSelf().helix() is empty.
        comprehensive.JetSelf vo = corporate.JetSelf.elaboration();
        // The code list has two sources. A non-empty fishing.JetSelf().helix() means the text of
        // spread.JetSelf.chopinesque().fluvioglacial() is used; otherwise the list is built from
        // vo.
        if (!new fishing.JetSelf().helix().isEmpty()) {
            String adrsCode = spread.JetSelf.chopinesque().fluvioglacial().toString();
            //去掉首尾字符和空格
            if (adrsCode.startsWith(patient.JetSelf.ventrodorsal("", "")) && adrsCode.endsWith(patient.JetSelf.ventrodorsal("", ""))) {
                // substring(1, length - 1) drops one character at each end, and replace removes
                // every space. Both happen only when the start and end checks pass; otherwise the
                // text is sent unchanged.
                adrsCode = adrsCode.substring(1, adrsCode.length() - 1).replace(" ", "");
            }
            lanital.put(patient.JetSelf.ventrodorsal("", ""), adrsCode);
        } else {
            // Only lists with fewer than 7 entries are sent. With 7 or more, no code entry is put
            // and the request goes without it.
            if (vo.lanital() < 7) {
                ArrayList codes = new ArrayList();
                // Each entry's value under a fixed key is kept unless it equals one of two
                // excluded values. ArrayList.toString renders two kept values a and b as "[a, b]",
                // which the trimming below turns into "a,b" when the checks accept it; an empty
                // list renders as "[]".
                for (int i = 0; i < vo.lanital(); i++) {
                    String code = vo.shammy(i).get(patient.JetSelf.ventrodorsal("", ""));
                    if (!code.equals(patient.JetSelf.ventrodorsal("", "")) && !code.equals(patient.JetSelf.ventrodorsal("", ""))) {
                        codes.add(code);
                    }
                }
                String adrsCode = codes.toString();
                //去掉首尾字符和空格
                if (adrsCode.startsWith(patient.JetSelf.ventrodorsal("", "")) && adrsCode.endsWith(patient.JetSelf.ventrodorsal("", ""))) {
                    adrsCode = adrsCode.substring(1, adrsCode.length() - 1).replace(" ", "");
                }
                lanital.put(patient.JetSelf.ventrodorsal("", ""), adrsCode);
            }
        }

        final ByMexican listener = callback;
        // Unlike most methods here, the success path parses through helix and tests shammy instead
        // of forwarding JSON.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, url, lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                try {
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                    // Parsing happens before the listener guard, so it runs even when the Activity
                    // is finishing. A non-empty shammy goes to hula with a fixed code and that
                    // text; an empty one delivers the whole result object.
                    comprehensive.JetSelf failure = JetSelf.helix(JetSelf.this, data.toString());
                    if (listener != null && activity != null && !activity.isFinishing()) {
                        if (failure.shammy.length() > 0) {
                            listener.hula(patient.JetSelf.ventrodorsal("", ""), failure.shammy);
                        } else {
                            listener.ventrodorsal(failure);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends product and version with a fixed value and a field of ResistPrivate.armomancy().hulda.
     * On success it hands the listener one string field rather than the parsed object.
     */
    public void lanital(final Activity activity, String product, String version, ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), product);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), version);
        // hulda is read as a JSON object, and optString gives an empty string when its key is
        // missing, so the entry is still put.
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().hulda.optString(patient.JetSelf.ventrodorsal("", "")));
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, patient.JetSelf.ventrodorsal("", ""), lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject object = new JSONObject(data.toString());
                            if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                // Only one string field of the reply reaches the listener;
                                // optString yields an empty string when that field is absent.
                                listener.ventrodorsal(object.optString(patient.JetSelf.ventrodorsal("", "")));
                            } else {
                                listener.hula(object.optString(patient.JetSelf.ventrodorsal("", "")), object.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Sends code and appId with the number 86, the hulda field and a device id, and passes the
     * whole parsed reply to the listener on success.
     */
    public void armomancy(final Activity activity, String code, String appId, final ByMexican callback) {
        final String url = patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), code);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), appId);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), 86);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().hulda.optString(patient.JetSelf.ventrodorsal("", "")));
        // The device id comes from roughly.JetSelf applied to the SdkApplication instance, so it
        // does not depend on the Activity passed in.
        String deviceId = new roughly.JetSelf().ventrodorsal(advantage.SdkApplication.getInstance());
        lanital.put(patient.JetSelf.ventrodorsal("", ""), deviceId);
        final ByMexican listener = callback;
        // Outcome handling matches toluate: a substituted message on hula, and on success the full
        // JSONObject when the status field matches.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, url, lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject json = new JSONObject(data.toString());
                            if (json.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(json);
                            } else {
                                listener.hula(json.optString(patient.JetSelf.ventrodorsal("", "")), json.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * The String parameter named callback is only a map value; the outcome goes to function. Like
     * armomancy, it also sends 86 and the hulda field.
     */
    public void elaboration(final Activity activity, String callback, String etElement, final ByMexican function) {
        final String url = patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), callback);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), etElement);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), 86);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().hulda.optString(patient.JetSelf.ventrodorsal("", "")));
        final ByMexican listener = function;
        // The call goes through ClassicJacket.grenadier rather than nous, with the same url and
        // map plus an empty string as the fourth argument.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).grenadier(activity, url, lanital, "", new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject json = new JSONObject(data.toString());
                            if (json.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(json);
                            } else {
                                listener.hula(json.optString(patient.JetSelf.ventrodorsal("", "")), json.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Sends phone, imageToken, imageCode and type, and turns the reply into a Boolean for the
     * listener rather than a JSON object.
     */
    public void procuratorship(final Activity activity, String phone, String imageToken, String imageCode, String type, final ByMexican callback) {
        final String url = patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), phone);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), imageToken);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), imageCode);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), type);
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, url, lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject object = new JSONObject(data.toString());
                            // There are three outcomes. A success status with a nested object
                            // gives that object's boolean field, which optBoolean reads as false
                            // when it is missing. A status equal to neither of two fixed values
                            // goes to hula. Any remaining case delivers Boolean.FALSE, so the
                            // listener still receives a boolean.
                            if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", "")) &&
                                    object.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null) {
                                listener.ventrodorsal(object.optJSONObject(patient.JetSelf.ventrodorsal("", "")).optBoolean(patient.JetSelf.ventrodorsal("", "")));
                            } else if (!object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", "")) && !object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.hula(object.optString(patient.JetSelf.ventrodorsal("", "")), object.optString(patient.JetSelf.ventrodorsal("", "")));
                            } else {
                                listener.ventrodorsal(Boolean.FALSE);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends phone, code and password with a fixed value. Success reports null, so the listener
     * learns only that the call succeeded.
     */
    public void orphrey(final Activity activity, String phone, String code, String password, final ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), phone);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), code);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), password);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), password);
        final ByMexican listener = callback;
        // Error and success routing follow the common pattern; only the success payload differs.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, patient.JetSelf.ventrodorsal("", ""), lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject json = new JSONObject(data.toString());
                            if (json.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(null);
                            } else {
                                listener.hula(json.optString(patient.JetSelf.ventrodorsal("", "")), json.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Sends account and authCode with a fixed value and the hulda field. Success delivers one
     * string field of the reply.
     */
    public void shamoy(final Activity activity, final String account, String authCode, final ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), account);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().hulda.optString(patient.JetSelf.ventrodorsal("", "")));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), authCode);
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, patient.JetSelf.ventrodorsal("", ""), lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject json = new JSONObject(data.toString());
                            // A matching status yields a single string field; any other status
                            // goes to hula with two fields of the reply.
                            if (json.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(json.optString(patient.JetSelf.ventrodorsal("", "")));
                            } else {
                                listener.hula(json.optString(patient.JetSelf.ventrodorsal("", "")), json.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Forms url by appending path to a fixed prefix, sends values from SpinWell and ChairHand, and
     * delivers a JSONArray on success. Its hula passes the incoming message through unchanged,
     * unlike most methods here.
     */
    public void biform(final Activity activity, String path, final ByMexican callback) {
        final String url = patient.JetSelf.ventrodorsal("", "") + path;
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        // SpinWell.helix() goes through String.valueOf, so the map holds its text form.
        lanital.put(patient.JetSelf.ventrodorsal("", ""), String.valueOf(SpinWell.helix()));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().elaboration());
        // The nous value of ChairHand.laparotome() is added only when define.JetSelf.helix() is
        // true.
        if (define.JetSelf.helix()) {
            lanital.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nous);
        }
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).grenadier(activity, url, lanital, "", new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, message);
            }

            @Override
            public void ventrodorsal(Object data) {
                // Here the reply is logged before the guard, and the guard tests callback
                // directly; listener and callback refer to the same object.
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                if (callback != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            JSONObject object = new JSONObject(data.toString());
                            if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                // optJSONArray returns null when the field is missing or is not an
                                // array, so the listener may receive null on success.
                                JSONArray items = object.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                                callback.ventrodorsal(items);
                            } else {
                                // On a non-matching status the code passed on is a fixed value
                                // rather than a field of the reply.
                                callback.hula(patient.JetSelf.ventrodorsal("", ""), object.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (JSONException e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as biform, except the endpoint is fixed and the caller's url travels as a map
     * entry instead of being appended to the address.
     */
    public void carpus(final Activity activity, String url, final ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), url);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), String.valueOf(SpinWell.helix()));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().elaboration());
        if (define.JetSelf.helix()) {
            lanital.put(patient.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().nous);
        }
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).grenadier(activity, patient.JetSelf.ventrodorsal("", ""), lanital, "", new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, message);
            }

            @Override
            public void ventrodorsal(Object data) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                if (callback != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            JSONObject object = new JSONObject(data.toString());
                            if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                JSONArray items = object.optJSONArray(patient.JetSelf.ventrodorsal("", ""));
                                callback.ventrodorsal(items);
                            } else {
                                callback.hula(patient.JetSelf.ventrodorsal("", ""), object.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (JSONException e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Sends path and body with a fixed value, and delivers one string field of the reply on
     * success.
     */
    public void counterboy(final Activity activity, String path, String body, final ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), path);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), body);
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, patient.JetSelf.ventrodorsal("", ""), lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject json = new JSONObject(data.toString());
                            if (json.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(json.optString(patient.JetSelf.ventrodorsal("", "")));
                            } else {
                                listener.hula(json.optString(patient.JetSelf.ventrodorsal("", "")), json.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Sends only path and body. On success the listener gets a nested JSONObject, which
     * optJSONObject yields as null when the field is missing or not an object.
     */
    public void grenadier(final Activity activity, String path, String body, final ByMexican callback) {
        patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), path);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), body);

        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).nous(activity, patient.JetSelf.ventrodorsal("", ""), lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject json = new JSONObject(data.toString());
                            if (json.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.ventrodorsal(json.optJSONObject(patient.JetSelf.ventrodorsal("", "")));
                            } else {
                                listener.hula(json.optString(patient.JetSelf.ventrodorsal("", "")), json.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }


    /**
     * Builds a nested JSONObject instead of using lanital: group and record at the top level, and
     * a body object holding either feedback or a code list. It sends this through
     * ClassicJacket.shamoy and parses the reply with backstairs.
     */
    public void biedermeier(final Activity activity, String feedback, int group, int record, final ByMexican callback) {
        final String url = patient.JetSelf.ventrodorsal("", "");
        JSONObject param = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // putOpt does nothing when the name or value is null, so such an entry is simply left
            // out without throwing.
            param.putOpt(patient.JetSelf.ventrodorsal("", ""), group);
            param.putOpt(patient.JetSelf.ventrodorsal("", ""), record);
            // A non-empty feedback replaces the code list entirely. TextUtils.isEmpty treats null
            // and an empty string alike, so the empty feedback from nombles takes the list branch.
            if (!TextUtils.isEmpty(feedback)) {
                body.putOpt(patient.JetSelf.ventrodorsal("", ""), feedback);
            } else {
                comprehensive.JetSelf vo = corporate.JetSelf.elaboration();
                if (!new fishing.JetSelf().helix().isEmpty()) {
                    String adrsCode = spread.JetSelf.chopinesque().fluvioglacial().toString();
                    //去掉首尾字符和空格
                    if (adrsCode.startsWith(patient.JetSelf.ventrodorsal("", "")) && adrsCode.endsWith(patient.JetSelf.ventrodorsal("", ""))) {
                        adrsCode = adrsCode.substring(1, adrsCode.length() - 1).replace(" ", "");
                    }
                    body.putOpt(patient.JetSelf.ventrodorsal("", ""), adrsCode);
                } else {
                    // With 7 or more entries, body gets no code entry, but param still carries
                    // body.
                    if (vo.lanital() < 7) {//判断列表的长度
                        ArrayList codes = new ArrayList();
                        for (int i = 0; i < vo.lanital(); i++) {
                            String code = vo.shammy(i).get(patient.JetSelf.ventrodorsal("", ""));
                            if (!code.equals(patient.JetSelf.ventrodorsal("", "")) && !code.equals(patient.JetSelf.ventrodorsal("", ""))) {
                                codes.add(code);
                            }
                        }
                        String adrsCode = codes.toString();
                        //去掉首尾字符和空格
                        if (adrsCode.startsWith(patient.JetSelf.ventrodorsal("", "")) && adrsCode.endsWith(patient.JetSelf.ventrodorsal("", ""))) {
                            adrsCode = adrsCode.substring(1, adrsCode.length() - 1).replace(" ", "");
                        }
                        body.putOpt(patient.JetSelf.ventrodorsal("", ""), adrsCode);

                    }
                }
            }
            // body is attached even when neither branch put anything into it.
            param.putOpt(patient.JetSelf.ventrodorsal("", ""), body);
        } catch (JSONException e) {
        }
        final ByMexican listener = callback;
        // shamoy receives the JSONObject param rather than a map.
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).shamoy(activity, url, param, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                try {
                    // Only a fixed string is logged here, not the reply body.
                    production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
                    // The reply is parsed through backstairs, so any array is filled by
                    // result.JetSelf.hulda. As in nous, parsing runs before the listener guard,
                    // and a non-empty shammy turns into hula with a fixed code.
                    comprehensive.JetSelf failure = JetSelf.this.backstairs(data.toString());
                    if (listener != null && activity != null && !activity.isFinishing()) {
                        if (failure.shammy.length() > 0) {
                            listener.hula(patient.JetSelf.ventrodorsal("", ""), failure.shammy);
                        } else {
                            listener.ventrodorsal(failure);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends code, phone, password and several device and app values, plus type only when it is
     * non-empty. It passes deviceId joined with a composed key to ClassicJacket.interrogator,
     * ahead of url and the map.
     */
    public void shammy(final Activity activity, String code, String phone, String password, String type, final ByMexican callback) {
        final String url = patient.JetSelf.ventrodorsal("", "");
        lanital.clear();
        lanital.put(patient.JetSelf.ventrodorsal("", ""), code);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), phone);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", ""));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), password);
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().munich());
        // hear.JetSelf.hula on the application and fund.JetSelf.ventrodorsal are read here and
        // read again when building key below.
        lanital.put(patient.JetSelf.ventrodorsal("", ""), hear.JetSelf.hula(advantage.SdkApplication.getInstance()));
        lanital.put(patient.JetSelf.ventrodorsal("", ""), fund.JetSelf.ventrodorsal());
        lanital.put(patient.JetSelf.ventrodorsal("", ""), ResistPrivate.armomancy().hulda.optString(patient.JetSelf.ventrodorsal("", "")));
        if (!TextUtils.isEmpty(type)) {
            lanital.put(patient.JetSelf.ventrodorsal("", ""), type);
        }
        String deviceId = new roughly.JetSelf().ventrodorsal(advantage.SdkApplication.getInstance());
        // key joins a fixed string, the hear.JetSelf.hula value, another fixed string and the
        // fund.JetSelf.ventrodorsal value. deviceId is prefixed to key when both are passed on.
        String key = patient.JetSelf.ventrodorsal("", "") + hear.JetSelf.hula(advantage.SdkApplication.getInstance()) + patient.JetSelf.ventrodorsal("", "") + fund.JetSelf.ventrodorsal();
        final ByMexican listener = callback;
        new ClassicJacket(patient.JetSelf.ventrodorsal("", ""), true).interrogator(activity, deviceId + key, url, lanital, new ByMexican() {
            @Override
            public void hula(String code, String message) {
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + message);
                if (listener == null || activity == null || activity.isFinishing()) {
                    return;
                }
                listener.hula(code, ResistPrivate.armomancy().helix().optString(patient.JetSelf.ventrodorsal("", "")));
            }

            @Override
            public void ventrodorsal(Object data) {
                if (listener != null && activity != null && !activity.isFinishing()) {
                    if (result.JetSelf.ventrodorsal(data.toString())) {
                        try {
                            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + data.toString());
                            JSONObject object = new JSONObject(data.toString());
                            // A success status with a nested object yields that object's string
                            // field, and a status equal to neither fixed value goes to hula.
                            // Anything left delivers a top-level string field instead, so the
                            // listener still receives a string.
                            if (object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", "")) &&
                                    object.optJSONObject(patient.JetSelf.ventrodorsal("", "")) != null) {
                                listener.ventrodorsal(object.optJSONObject(patient.JetSelf.ventrodorsal("", "")).optString(patient.JetSelf.ventrodorsal("", "")));
                            } else if (!object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", "")) && !object.optString(patient.JetSelf.ventrodorsal("", "")).equals(patient.JetSelf.ventrodorsal("", ""))) {
                                listener.hula(object.optString(patient.JetSelf.ventrodorsal("", "")), object.optString(patient.JetSelf.ventrodorsal("", "")));
                            } else {
                                listener.ventrodorsal(object.optString(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }
}

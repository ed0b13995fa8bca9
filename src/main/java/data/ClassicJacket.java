/*
 * Holds a current base path for one kind of service and sends HTTP requests against it, switching
 * to the next base path when a request fails. The type string given at construction picks which
 * group of path, index and size fields on the shared SilentGate.inebriate() object the instance
 * reads and writes. Each fetch method hands its request to an OkHttpManager call with the current
 * path prepended. On success save() writes the path and index back to SilentGate and passes the
 * index to ChairHand.laparotome().hematoma. On failure the method logs, calls advance() and
 * resends the same request until step reaches count - 1. The step counter is the only bound on
 * retries, and load() sets it back to zero for a new round.
 */
package data;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class ClassicJacket {

    /**
     * Used as the log tag in every AppLog.error call below; nothing in this class changes it.
     */
    public String title = patient.JetSelf.ventrodorsal("", "");
    /**
     * Chooses the branch in setType, load, advance and save; every one of them calls type.equals,
     * so a null type throws NullPointerException.
     */
    public String type = "";
    /**
     * Position of the current base path; advance() keeps it in the range 0 to count - 1, while
     * setType and load copy it unchecked from SilentGate.
     */
    public int index = 0;
    public String path = "";
    /**
     * Number of advance() calls since construction or the last load(). Retries stop once step
     * reaches count - 1, so with count 3 a request is tried at most three times: the first attempt
     * at step 0 and retries at steps 1 and 2.
     */
    public int step = 0;
    /**
     * How many base paths may be tried. When it is 0, step < count - 1 is never true, so no retry
     * happens, and advance() always resets index to 0.
     */
    public int count = 0;
    /**
     * Only the last type reads this: when true it forces the backstairs/toluate field group even
     * if ChairHand.laparotome().hulda() returns 2.
     */
    public boolean useAlternate = false;

    /**
     * Returns the path field as it stands, so the value changes after advance(), load() or
     * setType().
     */
    public String getPath() {
        return path;
    }

    /**
     * Leaves useAlternate at false, so the last type follows the hulda() test alone.
     */
    public ClassicJacket(String type) {
        this.setType(type);
    }

    /**
     * useAlternate is set before setType because setType's last branch reads it; swapping the two
     * lines would make that branch see false.
     */
    public ClassicJacket(String type, boolean useAlternate) {
        this.useAlternate = useAlternate;
        this.setType(type);
    }

    /**
     * Compares type with each value from patient.JetSelf.ventrodorsal in turn, and the first equal
     * one wins. If none matches, path, index and count keep their earlier values, which at
     * construction are "", 0 and 0.
     */
    public void setType(String type) {
        this.type = type;
        if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().lanital;
            this.index = SilentGate.inebriate().reluctate;
            // count is the length() of a SilentGate field belonging to the same group as the path
            // and index just read.
            this.count = SilentGate.inebriate().quirinus.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().carpus;
            this.index = SilentGate.inebriate().superego;
            this.count = 1; // one base path: SilentGate#shamoy(int) answers carpus whatever the index
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().biform;
            this.index = SilentGate.inebriate().sahaptan;
            this.count = SilentGate.inebriate().deviation.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().nous;
            this.index = SilentGate.inebriate().supercontract;
            this.count = SilentGate.inebriate().mastership.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().grenadier;
            this.index = SilentGate.inebriate().armomancy;
            this.count = SilentGate.inebriate().laparotome.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().shammy;
            this.index = SilentGate.inebriate().procuratorship;
            this.count = SilentGate.inebriate().telecon.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().shamoy;
            this.index = SilentGate.inebriate().intersexuality;
            this.count = SilentGate.inebriate().superfetate.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().nombles;
            this.index = SilentGate.inebriate().abattage;
            this.count = SilentGate.inebriate().inanition.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().helix;
            this.index = SilentGate.inebriate().orphrey;
            this.count = SilentGate.inebriate().peenge.length();
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // Picks between two field groups. The same test on hulda() == 2 and !useAlternate is
            // repeated in load, advance and save, so all four use the same group only while
            // hulda() keeps returning the same value.
            if (ChairHand.laparotome().hulda() == 2 && !useAlternate) {
                this.path = SilentGate.inebriate().interrogator;
                this.index = SilentGate.inebriate().counterboy;
                this.count = SilentGate.inebriate().papillon.length();
            } else {
                this.path = SilentGate.inebriate().backstairs;
                this.index = SilentGate.inebriate().toluate;
                this.count = SilentGate.inebriate().magistracy.length();
            }
        }
    }

    /**
     * Starts a new retry round: step goes back to zero and path and index are read again from
     * SilentGate, which holds whatever the last save() of any instance of this type stored. count
     * is left as setType set it. A type that matches no branch keeps its current path and index.
     */
    public void load() {
        this.step = 0;
        if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().lanital;
            this.index = SilentGate.inebriate().reluctate;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().nous;
            this.index = SilentGate.inebriate().supercontract;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().grenadier;
            this.index = SilentGate.inebriate().armomancy;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().shammy;
            this.index = SilentGate.inebriate().procuratorship;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().shamoy;
            this.index = SilentGate.inebriate().intersexuality;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().nombles;
            this.index = SilentGate.inebriate().abattage;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().helix;
            this.index = SilentGate.inebriate().orphrey;
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // Same group choice as in setType; it must stay in step with the copy there and in
            // save.
            if (ChairHand.laparotome().hulda() == 2 && !useAlternate) {
                this.path = SilentGate.inebriate().interrogator;
                this.index = SilentGate.inebriate().counterboy;
            } else {
                this.path = SilentGate.inebriate().backstairs;
                this.index = SilentGate.inebriate().toluate;
            }
        }
    }

    // Moves to the next base path, wrapping the index around to the first one
    public final void advance() {
        // Index and step both grow by one. Index wraps to keep a valid position, while step keeps
        // counting and is what limits the retries.
        this.index += 1;
        this.step += 1;
        // Example: with count 3 and index 2, index becomes 3 and is reset to 0. The < 0 test also
        // resets an index that is still negative after the increment, for instance one copied from
        // SilentGate.
        if (this.index < 0 || this.index >= this.count) {
            this.index = 0;
        }
        // The new path comes from a SilentGate method that takes the index, instead of from a
        // field. The branches follow the same chain of type values as setType, and a type that
        // matches none keeps its old path while index still changes.
        if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().biform(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().shamoy(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().carpus(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().orphrey(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().elaboration(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().armomancy(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().nombles(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().procuratorship(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            this.path = SilentGate.inebriate().biedermeier(this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // Same hulda() and useAlternate test as setType, so the path comes from the group
            // chosen there while hulda() has not changed.
            if (ChairHand.laparotome().hulda() == 2 && !useAlternate) {
                this.path = SilentGate.inebriate().toluate(this.index);
            } else {
                this.path = SilentGate.inebriate().counterboy(this.index);
            }
        }
    }

    /**
     * Static form of advance(); a null jacket throws NullPointerException.
     */
    public static void advance(ClassicJacket jacket) {
        jacket.advance();
    }

    /**
     * Not a pure query: when another base path remains, it advances before returning true, so two
     * calls move two places. Once step reaches count - 1 it returns false and changes nothing.
     */
    public boolean hasNext() {
        if (this.step < this.count - 1) {
            this.advance();
            return true;
        }
        return false;
    }

    /**
     * Posts a signed body to path + url, with text and token passed through. The path is read each
     * time fetch runs, so a retry after advance() goes to the new base path.
     */
    public void fetch(final Context context, final String url, final String text, final String token, final ByMexican callback) {
        OkHttpManager.getInstance(context).postSignedBody(this.path + url,text,  token, new ByMexican() {
            @Override
            public void ventrodorsal(Object arg) {
                // The base path that worked is saved before the caller's callback runs, so code
                // reacting to the result sees the updated SilentGate values.
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                // The entry joins url, message, error code and the index of the failing base path,
                // with values from patient.JetSelf.ventrodorsal between them.
                production.AppLog.error(title, url + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                // Retry with the next base path while any remain
                if (step < count - 1) {
                    // Retrying calls fetch again from inside the failure callback, so each retry
                    // is a new request. Example with count 2: the first failure at step 0 advances
                    // to step 1 and resends; a second failure finds 1 < 1 false and reports to the
                    // caller.
                    advance();
                    fetch(context, url, text, token, callback);
                    return;
                }
                // Only the last failure's message and code reach the caller; earlier ones are only
                // logged.
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Unlike fetch, the base path is prepended to token, while method, url and tail go to
     * downloadFile unchanged. Retries resend the same arguments.
     */
    public void fetchWithTail(final Context context, final String method, final String url, final String token, final String tail, final ByMexican callback) {
        // Success and failure follow the same pattern as fetch: save and forward, or log, advance
        // and resend while step < count - 1.
        OkHttpManager.getInstance(context).downloadFile(method, url, this.path + token, tail, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchWithTail(context, method, url, token, tail, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Sends params as a JSON map to path + token. The same HashMap is sent again on each retry, so
     * changes the caller makes to it in the meantime go with the retry.
     */
    public void fetchParams(final Context context, final String token, final  HashMap<String, String> params, final ByMexican callback) {
        OkHttpManager.getInstance(context).postJsonMap(this.path + token, params, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchParams(context, token, params, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Passes text first, path + token second and extra third to uploadFile, and resends all three
     * on each retry.
     */
    public void fetchNamed(final Context context, final String text, final String token, final String extra, final ByMexican callback) {
        OkHttpManager.getInstance(context).uploadFile(text, this.path + token, extra, new ByMexican() {
            @Override
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchNamed(context, text, token, extra, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Sends params as a form to path + token, with the same retry rule as the other fetch methods.
     */
    public void fetchSimple(final Context context, final String token,final  HashMap<String, String> params, final ByMexican callback) {
        OkHttpManager.getInstance(context).postForm(this.path + token,params, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchSimple(context, token, params, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Issues a GET with params, and text passed through, to path + token; on failure it advances
     * and resends.
     */
    public void fetchWithParams(final Context context, final String token,final HashMap<String, String> params,final String text, final ByMexican callback) {
        OkHttpManager.getInstance(context).getWithParams(this.path + token, params, text, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchWithParams(context, token, params, text, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Posts the JSONObject to path + token. The same object is sent again on every retry.
     */
    public void fetchJson(final Context context, final String token, final JSONObject json, final ByMexican callback) {
        OkHttpManager.getInstance(context).postJson(this.path + token, json, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String errorMessage, String errorCode) {
                // Builds the same log entry as the other fetch methods, here with the parameter
                // named errorMessage.
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + errorMessage + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchJson(context, token, json, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(errorMessage, errorCode);
                }
            }
        });
    }

    /**
     * Passes text and map to postWithHeader together with path + token; retries resend them
     * unchanged.
     */
    public void fetchMapped(final Context context, final String text, final String token, final HashMap<String, String> map, final ByMexican callback) {
        OkHttpManager.getInstance(context).postWithHeader(text, this.path + token, map, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchMapped(context, text, token, map, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Sends params, method and extra to postSignedWithHeaders at path + token.
     */
    public void fetchWithMap(final Context context, final String token, final String method, final HashMap<String, String> params, final String extra, final ByMexican callback) {
        OkHttpManager.getInstance(context).postSignedWithHeaders(this.path + token, method, params, extra, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                // This log entry holds the token, error code and index but not the message; the
                // caller still receives the message below.
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchWithMap(context, token, method, params, extra, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    /**
     * Posts params and the file as multipart to path + token. The same File object is sent again
     * on each retry.
     */
    public void fetchFile(final Context context, final String token, final HashMap<String, String> params, final File fileObject, final ByMexican callback) {
        OkHttpManager.getInstance(context).postMultipart(this.path + token, params, fileObject, new ByMexican() {
            public void ventrodorsal(Object arg) {
                save();
                if (callback != null) {
                    callback.ventrodorsal(arg);
                }
            }

            @Override
            public void hula(String message, String errorCode) {
                production.AppLog.error(title, token + patient.JetSelf.ventrodorsal("", "") + message + patient.JetSelf.ventrodorsal("", "") + errorCode + patient.JetSelf.ventrodorsal("", "") + index);
                if (step < count - 1) {
                    advance();
                    fetchFile(context, token, params, fileObject, callback);
                    return;
                }
                if (callback != null) {
                    callback.hula(message, errorCode);
                }
            }
        });
    }

    // The names the callers use for the requests above and for the base path's state
    public void backstairs(Context context, String url, String text, String token, ByMexican callback) {
        fetch(context, url, text, token, callback);
    }

    public void hula(Context context, String method, String url, String token, String tail, ByMexican callback) {
        fetchWithTail(context, method, url, token, tail, callback);
    }

    public void nous(Context context, String token, HashMap<String, String> params, ByMexican callback) {
        fetchParams(context, token, params, callback);
    }

    public void shammy(Context context, String token, HashMap<String, String> params, ByMexican callback) {
        fetchSimple(context, token, params, callback);
    }

    public void grenadier(Context context, String token, HashMap<String, String> params, String text, ByMexican callback) {
        fetchWithParams(context, token, params, text, callback);
    }

    public void shamoy(Context context, String token, JSONObject json, ByMexican callback) {
        fetchJson(context, token, json, callback);
    }

    public void interrogator(Context context, String text, String token, HashMap<String, String> map, ByMexican callback) {
        fetchMapped(context, text, token, map, callback);
    }

    public void lanital(Context context, String token, HashMap<String, String> params, File fileObject, ByMexican callback) {
        fetchFile(context, token, params, fileObject, callback);
    }

    /**
     * Alias of getPath().
     */
    public String munich() {
        return getPath();
    }

    /**
     * Alias of load(), so it also sets step back to zero.
     */
    public void biedermeier() {
        load();
    }

    /**
     * Alias of save(); it writes the current path and index back to SilentGate even without a
     * successful request.
     */
    public void elaboration() {
        save();
    }

    /**
     * Alias of hasNext(), including its side effect of advancing when another base path remains.
     */
    public boolean imprudent() {
        return hasNext();
    }

    // Stores the base path that worked and persists its index
    public void save() {
        // Writes path and index into the SilentGate fields of the matching group, then passes a
        // value from patient.JetSelf.ventrodorsal and the index to
        // ChairHand.laparotome().hematoma. count and step are left as they are. Every instance
        // shares SilentGate.inebriate(), so the last save of a type sets what the next setType or
        // load reads.
        if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().lanital = this.path;
            SilentGate.inebriate().reluctate = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().carpus = this.path;
            SilentGate.inebriate().superego = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().biform = this.path;
            SilentGate.inebriate().sahaptan = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().nous = this.path;
            SilentGate.inebriate().supercontract = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().grenadier = this.path;
            SilentGate.inebriate().armomancy = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().shammy = this.path;
            SilentGate.inebriate().procuratorship = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().shamoy = this.path;
            SilentGate.inebriate().intersexuality = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().nombles = this.path;
            SilentGate.inebriate().abattage = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            SilentGate.inebriate().helix = this.path;
            SilentGate.inebriate().orphrey = this.index;
            ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
        } else if (this.type.equals(patient.JetSelf.ventrodorsal("", ""))) {
            // Same group test as setType. If hulda() returns a different value here, the write
            // goes to the other group than the one the path was read from.
            if (ChairHand.laparotome().hulda() == 2 && !useAlternate) {
                SilentGate.inebriate().interrogator = this.path;
                SilentGate.inebriate().counterboy = this.index;
                ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
            } else {
                SilentGate.inebriate().backstairs = this.path;
                SilentGate.inebriate().toluate = this.index;
                ChairHand.laparotome().hematoma(patient.JetSelf.ventrodorsal("", ""), this.index);
            }
        }
    }
}

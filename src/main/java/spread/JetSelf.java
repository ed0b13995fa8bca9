/*
 * Keeps one shared, process-wide cache of records parsed from JSON, each a medical.JetSelf, and of
 * lists of them, each a comprehensive.JetSelf, and answers lookups, filters, sums and sorts over
 * that data. The map munich holds records under the string form of an integer id. The list
 * grenadier holds an ordered run of ids, and fargoing flags each cached record by whether its id
 * is in that run. Four lists (hulda, imprudent, helix, lanital) are each either refilled from a
 * JSON array or grown by single JSON objects. Ids taken from hulda and imprudent feed the sets
 * interrogator and nous, which the id-set builders merge and compare with backstairs so that they
 * return a list only when the set has changed. chopinesque builds the instance and runs inarch,
 * and tergiversate clears the state and drops the shared instance.
 */
package spread;

import android.text.TextUtils;
import android.util.LongSparseArray;

import data.ChairHand;

import hyh.ph.bn.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sophisticated.PrimaryPan;

import wide.standard.it.start.OverlayService;

public class JetSelf {
    /**
     * These five static strings start empty and are only filled from string resources by
     * biedermeier(). No method in this class reads them, including the instance method that shares
     * the name armomancy.
     */
    public static String armomancy = "";
    public static String counterboy = "";
    public static String procuratorship = "";
    public static String supercontract = "";
    public static String toluate = "";
    /**
     * Holds the id list that an id-set builder (telecon, laparotome, sahaptan, superego) last
     * returned. Each builder compares its new result against this list and replaces it only when
     * the contents differ. nombles() empties it, which forces the next non-empty result to count
     * as a change.
     */
    public CopyOnWriteArrayList<Integer> backstairs;
    /**
     * Maps the string form of an integer group number to a list of record ids. backstairs(int,
     * String) fills it, and carpus and orphrey look groups up in it.
     */
    public ConcurrentHashMap<String, List<Integer>> biedermeier;
    /**
     * Maps a record id to that record's index in the list last passed to unliving. supercontract
     * reads it.
     */
    public LongSparseArray<Integer> elaboration;
    /**
     * Ordered id list. shamoy(String) and nous replace it, interrogator puts ids at its front, and
     * orans and quirinus take ids out. Being copy-on-write, it can be copied by the background
     * task in fargoing while other threads edit it.
     */
    public CopyOnWriteArrayList<Integer> grenadier;
    /**
     * List that munich(String) refills from a JSON array and that imprudent(medical.JetSelf) adds
     * single records to.
     */
    public comprehensive.JetSelf helix;
    /**
     * Single record that inauthentic refills from a JSON object. teleguide compares one of its
     * fields, and mink checks its size.
     */
    public medical.JetSelf hula;
    /**
     * List that shammy(String) refills and lanital(String) adds to. Its items feed interrogator
     * and the per-id counts in shamoy, and rooted and the lookups and sums below scan it.
     */
    public comprehensive.JetSelf hulda;
    /**
     * List that grenadier(String) refills and helix(String) adds to. Its non-zero ids feed nous.
     */
    public comprehensive.JetSelf imprudent;
    /**
     * Ids gathered from hulda items. shammy(String) and rooted rebuild it from scratch, and
     * lanital(String) adds to it. Each id-set builder merges it into its result. Its writers are
     * all synchronized methods.
     */
    public HashSet<Integer> interrogator;
    /**
     * List that hula(String) refills and hulda(String) adds to. biform(int) searches it.
     */
    public comprehensive.JetSelf lanital;
    /**
     * Main record cache, keyed by "" + an integer id. ventrodorsal(String) replaces it wholesale
     * and snowcap adds single entries. Most lookups, filters and fargoing read it.
     */
    public ConcurrentHashMap<String, medical.JetSelf> munich;
    /**
     * Maps an id's string form to the same id. aerie fills it with at most 10 entries, and
     * polavision uses it as a filter. tergiversate clears this map but, unlike the other
     * collections, does not set it to null.
     */
    public ConcurrentHashMap<String, Integer> nombles;
    /**
     * Ids gathered from imprudent items. grenadier(String) and compendium rebuild it,
     * helix(String) adds to it, and each id-set builder merges it into its result.
     */
    public HashSet<Integer> nous;
    /**
     * Boolean flags under string keys: daraf writes them and armomancy(String) reads them.
     */
    public ConcurrentHashMap<String, Boolean> shammy;
    /**
     * Counts hulda items per string form of an id. shammy(String) and lanital(String) add one per
     * item, rooted subtracts one without going below zero, and abattage reads the count.
     */
    public ConcurrentHashMap<String, Integer> shamoy;
    /**
     * Shared instance. It is volatile so that the unlocked first check in chopinesque sees the
     * assignment made inside the lock by another thread.
     */
    public static volatile JetSelf reluctate;
    /**
     * Tag string passed as the first argument to the log calls in this class.
     */
    public String ventrodorsal = patient.JetSelf.ventrodorsal("", "");
    /**
     * Flag that pugwash sets, unlatch reads, and tergiversate resets to false.
     */
    public boolean biform = false;
    /**
     * Result list that peenge builds once and hands back on every later call for as long as it is
     * non-empty.
     */
    public comprehensive.JetSelf carpus = new comprehensive.JetSelf();
    /**
     * List of id strings that fluvioglacial builds once and hands back while it is non-empty.
     */
    public ArrayList orphrey = new ArrayList<>();
    /**
     * Orders records by a string field, ignoring case. Only when that comparison ties does it fall
     * back to a case-sensitive compareTo of a field, which puts uppercase before lowercase because
     * 'A' is 65 and 'a' is 97.
     */
    public static Comparator<medical.JetSelf> intersexuality = new Comparator<medical.JetSelf>() {
        @Override
        public int compare(medical.JetSelf self, medical.JetSelf self1) {
            int compare = String.CASE_INSENSITIVE_ORDER.compare(self.get(patient.JetSelf.ventrodorsal("", "")), self1.get(patient.JetSelf.ventrodorsal("", "")));
            if (compare == 0) {
                return self.get(patient.JetSelf.ventrodorsal("", "")).compareTo(self1.get(patient.JetSelf.ventrodorsal("", "")));
            }
            return compare;
        }
    };

    /**
     * Builds the instance lazily with double-checked locking, so only the first caller, or the
     * first caller after tergiversate has cleared the reference, creates the object and runs
     * inarch. Every other call returns the stored instance without taking the lock.
     */
    public static JetSelf chopinesque() {
        if (reluctate == null) {
            synchronized (JetSelf.class) {
                if (reluctate == null) {
                    reluctate = new JetSelf();
                    reluctate.inarch();
                }
            }
        }
        return reluctate;
    }

    /**
     * Allocates every collection that is not set at its declaration. Nearly all methods
     * dereference these fields without a null check, so this must run before any other use, which
     * chopinesque does.
     */
    public final void inarch() {
        this.shammy = new ConcurrentHashMap<>();
        this.hula = new medical.JetSelf();
        this.munich = new ConcurrentHashMap<>();
        this.hulda = new comprehensive.JetSelf();
        this.imprudent = new comprehensive.JetSelf();
        this.helix = new comprehensive.JetSelf();
        this.lanital = new comprehensive.JetSelf();
        this.backstairs = new CopyOnWriteArrayList<>();
        this.grenadier = new CopyOnWriteArrayList<>();
        this.shamoy = new ConcurrentHashMap<>();
        this.interrogator = new HashSet<>();
        this.nous = new HashSet<>();
        this.nombles = new ConcurrentHashMap<>();
        this.biedermeier = new ConcurrentHashMap<>();
        this.elaboration = new LongSparseArray<>();
    }

    /**
     * Clears each collection and then sets its field to null, resets the flag, and clears the
     * shared reference so that the next chopinesque call builds a fresh instance. Code still
     * holding this instance afterwards finds null fields, except nombles, carpus and orphrey.
     */
    public void tergiversate() {
        production.AppLog.debug(this.ventrodorsal, patient.JetSelf.ventrodorsal("", ""));
        if (reluctate != null) {
            reluctate = null;
        }
        // Each field is copied to a local first, so the null check, the clear and the nulling all
        // act on the same object even if another thread reassigns the field meanwhile.
        ConcurrentHashMap<String, Boolean> shammy = this.shammy;
        if (shammy != null) {
            shammy.clear();
            this.shammy = null;
        }
        medical.JetSelf hula = this.hula;
        if (hula != null) {
            hula.clear();
            this.hula = null;
        }
        ConcurrentHashMap<String, medical.JetSelf> munich = this.munich;
        if (munich != null) {
            munich.clear();
            this.munich = null;
        }
        comprehensive.JetSelf imprudent = this.imprudent;
        if (imprudent != null) {
            // Record lists are emptied through their own imprudent() method. That is the same call
            // the loaders here make before refilling a list.
            imprudent.imprudent();
            this.imprudent = null;
        }
        comprehensive.JetSelf hulda = this.hulda;
        if (hulda != null) {
            hulda.imprudent();
            this.hulda = null;
        }
        comprehensive.JetSelf helix = this.helix;
        if (helix != null) {
            helix.imprudent();
            this.helix = null;
        }
        comprehensive.JetSelf lanital = this.lanital;
        if (lanital != null) {
            lanital.imprudent();
            this.lanital = null;
        }
        CopyOnWriteArrayList<Integer> backstairs = this.backstairs;
        if (backstairs != null) {
            backstairs.clear();
            this.backstairs = null;
        }
        CopyOnWriteArrayList<Integer> grenadier = this.grenadier;
        if (grenadier != null) {
            grenadier.clear();
            this.grenadier = null;
        }
        ConcurrentHashMap<String, Integer> shamoy = this.shamoy;
        if (shamoy != null) {
            shamoy.clear();
            this.shamoy = null;
        }
        HashSet<Integer> interrogator = this.interrogator;
        if (interrogator != null) {
            interrogator.clear();
            this.interrogator = null;
        }
        HashSet<Integer> nous = this.nous;
        if (nous != null) {
            nous.clear();
            this.nous = null;
        }
        ConcurrentHashMap<String, Integer> nombles = this.nombles;
        if (nombles != null) {
            nombles.clear();
        }
        ConcurrentHashMap<String, List<Integer>> biedermeier = this.biedermeier;
        if (biedermeier != null) {
            biedermeier.clear();
            this.biedermeier = null;
        }
        LongSparseArray<Integer> elaboration = this.elaboration;
        if (elaboration != null) {
            elaboration.clear();
            this.elaboration = null;
        }
        // Also resets state held by PrimaryPan. The overlay id set that the builders merge in
        // comes from PrimaryPan.shammy().
        PrimaryPan.shammy().interrogator();
        this.biform = false;
    }

    public boolean unlatch() {
        return this.biform;
    }

    /**
     * Only 1 and 0 change the flag. Any other value, for example 2, leaves it unchanged.
     */
    public void pugwash(int i) {
        if (i == 1) {
            this.biform = true;
        } else if (i == 0) {
            this.biform = false;
        }
    }

    /**
     * Replaces grenadier with the integers of a JSON array, so "[5,9]" gives [5, 9], and then lets
     * fog decide whether to re-flag the cached records. Any exception is swallowed.
     */
    public void shamoy(String str) {
        try {
            // The new empty list is installed before parsing. A malformed string therefore still
            // discards the old ids, and fog is then skipped because the exception jumps past it.
            this.grenadier = new CopyOnWriteArrayList<>();
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                this.grenadier.add(Integer.valueOf(jsonArray.getInt(i)));
            }
            fog();
        } catch (Exception e) {
        }
    }

    /**
     * Re-flagging runs only when both the record cache and the id list are non-empty. With either
     * one empty, the records keep their current flags.
     */
    public void fog() {
        if (this.munich.size() != 0 && this.grenadier.size() != 0) {
            fargoing();
        }
    }

    /**
     * True when one field of hula equals the resource string app_tmp_title5. The id-set builders
     * use this to decide whether to add the fixed id 3224113.
     */
    public boolean teleguide() {
        return this.hula.get(patient.JetSelf.ventrodorsal("", "")).equals(advantage.ResUtils.getString(R.string.app_tmp_title5));
    }

    /**
     * Builds an id set for the group key str and returns it only if it differs from backstairs.
     * For one particular key the set starts from grenadier; for any other key it starts from ids
     * of cached records matched to the group. It then merges in interrogator, nous, the overlay
     * ids while OverlayService.running is set, and 3224113 when teleguide holds. Null means either
     * "unchanged" or that an exception occurred.
     */
    public ArrayList telecon(String str) {
        try {
            production.AppLog.error(this.ventrodorsal, patient.JetSelf.ventrodorsal("", "") + str);
            HashSet hashSet = new HashSet();
            if (str.equals(patient.JetSelf.ventrodorsal("", ""))) {
                production.AppLog.debug(this.ventrodorsal, patient.JetSelf.ventrodorsal("", "") + this.grenadier.size());
                hashSet.addAll(this.grenadier);
            } else {
                for (String str2 : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
                    medical.JetSelf self = this.munich.get(str2);
                    // A record matches when the string form of one of its int fields equals str,
                    // or when str equals a second particular key. Both sides are strings, so a
                    // group 5 matches only the exact text "5".
                    if (self != null && (str.equals("" + self.getInt(patient.JetSelf.ventrodorsal("", ""))) || str.equals(patient.JetSelf.ventrodorsal("", ""))))
                        if (self.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && self.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                            hashSet.add(self.getInt(patient.JetSelf.ventrodorsal("", "")));
                        }
                }
            }
            hashSet.addAll(this.interrogator);
            hashSet.addAll(this.nous);
            if (OverlayService.running) {
                hashSet.addAll(PrimaryPan.shammy().hula);
            }
            if (teleguide()) {
                hashSet.add(3224113);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(hashSet);
            // Two containsAll checks compare the lists as sets, ignoring order and duplicates. For
            // example, backstairs [1,2] and a new set {2,3} differ, so backstairs becomes [2,3]
            // and that list is returned. Repeating the same call then returns null.
            if (!arrayList.containsAll(this.backstairs) || !this.backstairs.containsAll(arrayList)) {
                this.backstairs.clear();
                this.backstairs.addAll(arrayList);
                return arrayList;
            }
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Refills hulda from a JSON array and rebuilds everything derived from it: interrogator gets
     * every non-zero id plus a second non-zero int field, and shamoy counts items per id. For
     * example, items with ids 7, 7 and 0 give shamoy {"7":2, "0":1} and an interrogator set
     * containing 7. Items with id 0 are counted but never added to the set.
     */
    public synchronized void shammy(String str) {
        try {
            this.hulda.imprudent();
            this.shamoy.clear();
            // A new set is created rather than clearing the old one. Code already iterating the
            // previous set keeps its own copy undisturbed.
            this.interrogator = new HashSet<>();
            JSONArray jsonArray = new JSONArray(str);
            result.JetSelf.helix(this.hulda, jsonArray);
            for (int i = 0; i < this.hulda.lanital(); i++) {
                medical.JetSelf item = this.hulda.shammy(i);
                int grenadier = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                item.getInt(patient.JetSelf.ventrodorsal("", ""));
                if (grenadier != 0) {
                    this.interrogator.add(grenadier);
                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                        this.interrogator.add(item.getInt(patient.JetSelf.ventrodorsal("", "")));
                    }
                }
                // A missing count starts from 0, so the first item with a given id stores 1.
                Integer count = 0;
                if (this.shamoy.containsKey("" + grenadier)) {
                    count = this.shamoy.get("" + grenadier);
                }
                this.shamoy.put("" + grenadier, Integer.valueOf(count.intValue() + 1));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same merge and change test as telecon, but seeded with the single id i. An i of 0 is
     * skipped, so laparotome(0) returns only the shared ids.
     */
    public ArrayList<Integer> laparotome(int i) {
        try {
            HashSet hashSet = new HashSet();
            if (i != 0) {
                hashSet.add(Integer.valueOf(i));
            }
            hashSet.addAll(this.interrogator);
            hashSet.addAll(this.nous);
            if (OverlayService.running) {
                hashSet.addAll(PrimaryPan.shammy().hula);
            }
            if (teleguide()) {
                hashSet.add(3224113);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(hashSet);
            if (!arrayList.containsAll(this.backstairs) || !this.backstairs.containsAll(arrayList)) {
                this.backstairs.clear();
                this.backstairs.addAll(arrayList);
                return arrayList;
            }
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unions the overlay ids with the current backstairs. Because backstairs is always inside this
     * union, a change is reported only when the overlay brings in new ids. For example, backstairs
     * [1,2] and overlay [2,3] give [1,2,3]. This path adds ids to backstairs but never removes
     * any.
     */
    public ArrayList<Integer> sahaptan() {
        try {
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + PrimaryPan.shammy().hula.size());
            HashSet hashSet = new HashSet();
            hashSet.addAll(PrimaryPan.shammy().hula);
            hashSet.addAll(this.backstairs);
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(hashSet);
            if (!arrayList.containsAll(this.backstairs) || !this.backstairs.containsAll(arrayList)) {
                this.backstairs.clear();
                this.backstairs.addAll(arrayList);
                return arrayList;
            }
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same merge and change test as telecon, but seeded with every element of the caller's list.
     */
    public ArrayList<Integer> superego(List list) {
        try {
            HashSet hashSet = new HashSet();
            hashSet.addAll(list);
            hashSet.addAll(this.interrogator);
            hashSet.addAll(this.nous);
            if (OverlayService.running) {
                hashSet.addAll(PrimaryPan.shammy().hula);
            }
            if (teleguide()) {
                hashSet.add(3224113);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(hashSet);
            if (!arrayList.containsAll(this.backstairs) || !this.backstairs.containsAll(arrayList)) {
                this.backstairs.clear();
                this.backstairs.addAll(arrayList);
                return arrayList;
            }
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""));
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets the flag of the cached record with this id to 1 through verminicide, then puts the id
     * at the front of grenadier if it is missing. For example, [4,5] with id 9 becomes [9,4,5].
     */
    public void interrogator(medical.JetSelf self) {
        verminicide(1, self.getInt(patient.JetSelf.ventrodorsal("", "")));
        if (!this.grenadier.contains(self.getInt(patient.JetSelf.ventrodorsal("", "")))) {
            this.grenadier.add(0, Integer.valueOf(self.getInt(patient.JetSelf.ventrodorsal("", ""))));
        }
    }

    /**
     * Sets the record's flag to 0 and removes the first occurrence of its id from grenadier,
     * comparing string forms. It returns straight after that single removal, so later duplicates
     * stay.
     */
    public void orans(medical.JetSelf self) {
        verminicide(0, self.getInt(patient.JetSelf.ventrodorsal("", "")));
        for (int i = 0; i < this.grenadier.size(); i++) {
            if (this.grenadier.get(i).toString().equals("" + self.getInt(patient.JetSelf.ventrodorsal("", "")))) {
                this.grenadier.remove(i);
                return;
            }
        }
    }

    /**
     * Replaces grenadier with the ids of the given list, in list order. Only when z is true are
     * the cached records re-flagged against the new list. Otherwise fargoing must be run
     * separately for the flags to match.
     */
    public void nous(comprehensive.JetSelf self, boolean z) {
        this.grenadier = new CopyOnWriteArrayList<>();
        for (int i = 0; i < self.lanital(); i++) {
            this.grenadier.add(Integer.valueOf(self.shammy(i).getInt(patient.JetSelf.ventrodorsal("", ""))));
        }
        if (z) {
            fargoing();
        }
    }

    /**
     * Emptying backstairs makes the next builder call report any non-empty set as a change. An
     * empty set still compares equal to the empty list, so that call returns null.
     */
    public void nombles() {
        production.AppLog.error(this.ventrodorsal, patient.JetSelf.ventrodorsal("", ""));
        CopyOnWriteArrayList<Integer> backstairs = this.backstairs;
        if (backstairs != null) {
            backstairs.clear();
        }
    }

    /**
     * Returns the live grenadier list, not a copy, so any change made by the caller shows up in
     * this cache.
     */
    public List<Integer> mastership() {
        return this.grenadier;
    }

    public void daraf(String str, boolean z) {
        this.shammy.put(str, Boolean.valueOf(z));
    }

    /**
     * Returns false for an unknown key and the stored value otherwise.
     */
    public boolean armomancy(String str) {
        if (this.shammy.containsKey(str)) {
            return this.shammy.get(str).booleanValue();
        }
        return false;
    }

    /**
     * Loads the five static strings from string resources. Calling it again simply reloads them.
     */
    public void biedermeier() {
        armomancy = advantage.ResUtils.getString(R.string.m_default_b);
        procuratorship = advantage.ResUtils.getString(R.string.m_default_e);
        toluate = advantage.ResUtils.getString(R.string.m_default_l);
        counterboy = advantage.ResUtils.getString(R.string.m_default_u);
        supercontract = advantage.ResUtils.getString(R.string.m_default_o);
    }

    /**
     * Count of hulda items recorded for id i, looked up by its string form, or 0 when no count
     * exists.
     */
    public int abattage(int i) {
        if (this.shamoy.containsKey("" + i)) {
            return this.shamoy.get("" + i).intValue();
        }
        return 0;
    }

    /**
     * Parses one JSON object into a new record. If the cache already holds a record with that id,
     * four int fields are copied from the cached record, which overrides whatever the JSON gave.
     * The record is then added to imprudent, and a non-zero id field goes into nous. Bad JSON is
     * ignored.
     */
    public synchronized void helix(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            medical.JetSelf self = new medical.JetSelf();
            result.JetSelf.imprudent(self, jsonObject);
            medical.JetSelf self2 = this.munich.get("" + self.getInt(patient.JetSelf.ventrodorsal("", "")));
            if (self2 != null) {
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
            }
            // A non-empty list receives the record through hula with index 0. An empty list
            // receives it through munich, the call the builders here use to add an item to a list.
            if (this.imprudent.lanital() > 0) {
                this.imprudent.hula(0, self);
            } else {
                this.imprudent.munich(self);
            }
            if (self.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                this.nous.add(self.getInt(patient.JetSelf.ventrodorsal("", "")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refills imprudent from a JSON array and rebuilds nous from the non-zero ids of its non-null
     * items. If parsing fails after the reset, both are left empty.
     */
    public synchronized void grenadier(String str) {
        try {
            this.imprudent.imprudent();
            this.nous = new HashSet<>();
            JSONArray jsonArray = new JSONArray(str);
            result.JetSelf.helix(this.imprudent, jsonArray);
            for (int i = 0; i < this.imprudent.lanital(); i++) {
                medical.JetSelf item = this.imprudent.shammy(i);
                if (item != null && item.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                    this.nous.add(item.getInt(patient.JetSelf.ventrodorsal("", "")));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds nous from imprudent. An item whose tested field equals i is passed by its index to
     * imprudent.interrogator instead of being added. Items with a zero id are skipped.
     */
    public synchronized void compendium(int i) {
        try {
            this.nous = new HashSet<>();
            for (int i2 = 0; i2 < this.imprudent.lanital(); i2++) {
                medical.JetSelf item = this.imprudent.shammy(i2);
                if (item != null) {
                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == i) {
                        this.imprudent.interrogator(i2);
                    } else if (item.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                        this.nous.add(item.getInt(patient.JetSelf.ventrodorsal("", "")));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refills helix from a JSON array. The list is emptied first, so bad input leaves it empty.
     */
    public synchronized void munich(String str) {
        try {
            this.helix.imprudent();
            JSONArray jsonArray = new JSONArray(str);
            result.JetSelf.helix(this.helix, jsonArray);
        } catch (Exception e) {
        }
    }

    /**
     * Adds one record to helix, choosing between the index-0 call and the plain add the same way
     * helix(String) does for imprudent.
     */
    public synchronized void imprudent(medical.JetSelf self) {
        if (this.helix.lanital() > 0) {
            this.helix.hula(0, self);
        } else {
            this.helix.munich(self);
        }
    }

    /**
     * Refills lanital from a JSON array. The list is emptied first, so bad input leaves it empty.
     */
    public synchronized void hula(String str) {
        try {
            this.lanital.imprudent();
            JSONArray jsonArray = new JSONArray(str);
            result.JetSelf.helix(this.lanital, jsonArray);
        } catch (Exception e) {
        }
    }

    /**
     * Parses one JSON object, adds the record to lanital, and returns it. It returns null when the
     * text is not a valid object, in which case the list is not touched.
     */
    public synchronized medical.JetSelf hulda(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            medical.JetSelf self = new medical.JetSelf();
            result.JetSelf.imprudent(self, jsonObject);
            if (this.lanital.lanital() > 0) {
                this.lanital.hula(0, self);
            } else {
                this.lanital.munich(self);
            }
            return self;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds one record to hulda in the same way helix(String) adds to imprudent, copying four int
     * fields from a cached record with the same id. It then extends interrogator and raises that
     * id's count in shamoy by one, for example from 2 to 3. As in shammy(String), an id of 0 is
     * counted but kept out of the set.
     */
    public synchronized void lanital(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            medical.JetSelf self = new medical.JetSelf();
            result.JetSelf.imprudent(self, jsonObject);
            medical.JetSelf self2 = this.munich.get("" + self.getInt(patient.JetSelf.ventrodorsal("", "")));
            if (self2 != null) {
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
                self.putInt(patient.JetSelf.ventrodorsal("", ""), self2.getInt(patient.JetSelf.ventrodorsal("", "")));
            }
            if (this.hulda.lanital() > 0) {
                this.hulda.hula(0, self);
            } else {
                this.hulda.munich(self);
            }
            int grenadier = self.getInt(patient.JetSelf.ventrodorsal("", ""));
            if (grenadier != 0) {
                this.interrogator.add(Integer.valueOf(grenadier));
                if (self.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                    this.interrogator.add(Integer.valueOf(self.getInt(patient.JetSelf.ventrodorsal("", ""))));
                }
            }
            Integer count = 0;
            if (this.shamoy.containsKey("" + grenadier)) {
                count = this.shamoy.get("" + grenadier);
            }
            this.shamoy.put("" + grenadier, Integer.valueOf(count.intValue() + 1));
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds interrogator from hulda, leaving out the items whose tested field equals i. For
     * each such item it stores the first one in OrderCloseMarketFragment.compendium under i
     * (existing entries are not replaced), passes its index to hulda.interrogator, and lowers its
     * id's count by one. A count of 0 stays 0.
     */
    public synchronized void rooted(int i) {
        try {
            this.interrogator = new HashSet<>();
            for (int i2 = 0; i2 < this.hulda.lanital(); i2++) {
                medical.JetSelf item = this.hulda.shammy(i2);
                int grenadier = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == i) {
                    if (!cholesterol.OrderCloseMarketFragment.compendium.containsKey(Integer.valueOf(i))) {
                        cholesterol.OrderCloseMarketFragment.compendium.put(Integer.valueOf(i), item);
                    }
                    this.hulda.interrogator(i2);
                    Integer count = 0;
                    if (this.shamoy.containsKey("" + grenadier)) {
                        count = this.shamoy.get("" + grenadier);
                    }
                    if (count.intValue() > 0) {
                        count = Integer.valueOf(count.intValue() - 1);
                    }
                    this.shamoy.put("" + grenadier, count);
                } else if (grenadier != 0) {
                    this.interrogator.add(Integer.valueOf(grenadier));
                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                        this.interrogator.add(Integer.valueOf(item.getInt(patient.JetSelf.ventrodorsal("", ""))));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refills hula from a JSON object. The text is parsed before hula is cleared, so invalid JSON
     * leaves the old record in place. ChairHand's nous is set from hula only while it is exactly
     * "", so only the first successful load fills it.
     */
    public void inauthentic(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            this.hula.clear();
            result.JetSelf.imprudent(this.hula, jsonObject);
            if ("".equals(ChairHand.laparotome().nous)) {
                ChairHand.laparotome().nous = this.hula.get(patient.JetSelf.ventrodorsal("", ""));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" for a null record. Otherwise it reads one of the record's string fields, choosing
     * the key by whether ChairHand.laparotome().elaboration() equals a particular key.
     */
    public String inebriate(medical.JetSelf self) {
        if (self == null) {
            return "";
        }
        if (ChairHand.laparotome().elaboration().equals(patient.JetSelf.ventrodorsal("", ""))) {
            return self.get(patient.JetSelf.ventrodorsal("", ""));
        }
        return self.get(patient.JetSelf.ventrodorsal("", ""));
    }

    /**
     * Returns "" for a null record and otherwise one string field of the record.
     */
    public String comparatively(medical.JetSelf self) {
        if (self == null) {
            return "";
        }
        return self.get(patient.JetSelf.ventrodorsal("", ""));
    }

    // Writes the given flag value into the cached item with the given id, if present.
    public final void verminicide(int i, int i2) {
        if (this.munich.containsKey("" + i2)) {
            this.munich.get("" + i2).putInt(patient.JetSelf.ventrodorsal("", ""), i);
        }
    }

    /**
     * Looks a record up in the cache by its exact string key, returning null when the key is
     * missing.
     */
    public medical.JetSelf whiny(String str) {
        if (this.munich.containsKey(str)) {
            return this.munich.get(str);
        }
        return null;
    }

    /**
     * Returns the first imprudent item whose tested int field equals i. It returns null when none
     * matches, or when an exception occurs during the scan.
     */
    public medical.JetSelf toluate(int i) {
        try {
            for (int i2 = 0; i2 < this.imprudent.lanital(); i2++) {
                if (i == this.imprudent.shammy(i2).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                    return this.imprudent.shammy(i2);
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first hulda item whose tested int field equals i, or null. Unlike toluate,
     * nothing is caught here.
     */
    public medical.JetSelf reluctate(int i) {
        for (int i2 = 0; i2 < this.hulda.lanital(); i2++) {
            if (i == this.hulda.shammy(i2).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                return this.hulda.shammy(i2);
            }
        }
        return null;
    }

    /**
     * Returns the first lanital item whose tested int field equals i, or null.
     */
    public medical.JetSelf biform(int i) {
        for (int i2 = 0; i2 < this.lanital.lanital(); i2++) {
            if (i == this.lanital.shammy(i2).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                return this.lanital.shammy(i2);
            }
        }
        return null;
    }

    /**
     * Looks a record up in the cache by the string form of i, so 12 looks up "12".
     */
    public medical.JetSelf lappish(int i) {
        if (this.munich.containsKey("" + i)) {
            return this.munich.get("" + i);
        }
        return null;
    }

    /**
     * Updates the cached record for id i in place through armpit and returns that same object. It
     * returns null when the JSON is null or no record is cached under "" + i, and in that case
     * nothing is added.
     */
    public medical.JetSelf arsonite(int i, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (this.munich.containsKey("" + i)) {
            medical.JetSelf self = this.munich.get("" + i);
            armpit(self, jsonObject);
            return self;
        }
        return null;
    }

    /**
     * Same as arsonite when the id is cached. Otherwise it builds a new record from the JSON and
     * caches it under "" + i. The key comes from the parameter, not from any field inside the
     * JSON.
     */
    public medical.JetSelf snowcap(int i, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (this.munich.containsKey("" + i)) {
            medical.JetSelf self = this.munich.get("" + i);
            armpit(self, jsonObject);
            return self;
        }
        medical.JetSelf self = new medical.JetSelf();
        result.JetSelf.imprudent(self, jsonObject);
        this.munich.put("" + i, self);
        return self;
    }

    /**
     * Returns the first cached record whose string field equals str. ConcurrentHashMap gives no
     * iteration order, so when several records match, which one is returned is unspecified.
     */
    public medical.JetSelf deviation(String str) {
        new comprehensive.JetSelf();
        for (String str2 : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
            medical.JetSelf self = this.munich.get(str2);
            if (self != null && self.get(patient.JetSelf.ventrodorsal("", "")).equals(str)) {
                return self;
            }
        }
        return null;
    }

    /**
     * Returns the first cached record whose string field equals str. As in deviation, the order
     * among several matches is unspecified.
     */
    public medical.JetSelf oligarchic(String str) {
        for (String str2 : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
            medical.JetSelf self = this.munich.get(str2);
            if (self != null && self.get(patient.JetSelf.ventrodorsal("", "")).equals(str)) {
                return self;
            }
        }
        return null;
    }

    /**
     * Replaces the whole cache from a JSON array, keying each record by the string form of its int
     * field. The array is parsed before the cache is cleared, so bad top-level text leaves the
     * cache intact. A failure on a later element leaves a partly filled cache, and when two
     * records share an id the later one wins.
     */
    public void ventrodorsal(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            this.munich.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                medical.JetSelf self = new medical.JetSelf();
                result.JetSelf.imprudent(self, jsonObject);
                this.munich.put("" + self.getInt(patient.JetSelf.ventrodorsal("", "")), self);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores, under "" + i, the int field of each object in a JSON array, skipping elements that
     * are not objects. Group 14 is ignored, and so is text that result.JetSelf.ventrodorsal
     * rejects. An empty array keeps the old list for that group. A missing field makes getInt
     * throw, so nothing is stored for that call.
     */
    public void backstairs(int i, String str) {
        if (i == 14) {
            return;
        }
        if (result.JetSelf.ventrodorsal(str)) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                if (jsonArray.length() > 0) {
                    List<Integer> list = new ArrayList<>();
                    for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i2);
                        if (jsonObject != null) {
                            list.add(Integer.valueOf(jsonObject.getInt(patient.JetSelf.ventrodorsal("", ""))));
                        }
                    }
                    this.biedermeier.put("" + i, list);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Index of record id i in the list last given to unliving, or -1 when it is absent. The int
     * key is widened to the long key that LongSparseArray uses.
     */
    public synchronized int supercontract(int i) {
        Integer position = this.elaboration.get(i);
        return position != null ? position.intValue() : -1;
    }

    /**
     * Rebuilds the id-to-index map for the given list. Duplicate ids keep the last index, so ids
     * [8,3,8] map 8 to 2 and 3 to 1.
     */
    public synchronized void unliving(comprehensive.JetSelf self) {
        this.elaboration.clear();
        for (int i = 0; i < self.lanital(); i++) {
            int grenadier = self.shammy(i).getInt(patient.JetSelf.ventrodorsal("", ""));
            this.elaboration.put(grenadier, i);
        }
    }

    /**
     * Collects hulda items whose two tested fields equal i and i2, in list order. Each match's id
     * is also recorded in nombles while that map holds fewer than 10 entries. A repeated id only
     * rewrites its entry, but once 10 ids are held no new id is added. An exception ends the scan,
     * and the partial list is returned.
     */
    public comprehensive.JetSelf aerie(int i, int i2) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        try {
            Iterator<medical.JetSelf> iterator = this.hulda.grenadier().iterator();
            while (iterator.hasNext()) {
                medical.JetSelf item = iterator.next();
                int grenadier = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                int grenadier2 = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                int grenadier3 = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                if (grenadier2 == i && grenadier3 == i2) {
                    self.munich(item);
                    if (this.nombles != null && this.nombles.size() < 10) {
                        this.nombles.put("" + grenadier, Integer.valueOf(grenadier));
                    }
                }
            }
        } catch (Exception e) {
        }
        return self;
    }

    /**
     * Same two-field match as aerie, on other fields, without touching nombles and without
     * catching exceptions.
     */
    public comprehensive.JetSelf darby(int i, int i2) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        for (medical.JetSelf item : this.hulda.grenadier()) {
            int grenadier = item.getInt(patient.JetSelf.ventrodorsal("", ""));
            int grenadier2 = item.getInt(patient.JetSelf.ventrodorsal("", ""));
            if (grenadier == i && grenadier2 == i2) {
                self.munich(item);
            }
        }
        return self;
    }

    /**
     * For each JSON object, finds the first hulda item with the same id, updates it in place
     * through turkistan, and records the id. It returns the distinct updated ids in hash-set
     * order. A parse failure stops the loop and returns the ids gathered so far.
     */
    public ArrayList<Integer> disaccord(int i, String str) {
        HashSet<Integer> hashSet = new HashSet<>();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i2);
                for (int i3 = 0; i3 < this.hulda.lanital(); i3++) {
                    if (jsonObject.getInt(patient.JetSelf.ventrodorsal("", "")) == this.hulda.shammy(i3).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                        hashSet.add(jsonObject.getInt(patient.JetSelf.ventrodorsal("", "")));
                        turkistan(this.hulda.shammy(i3), jsonObject);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return new ArrayList<>(hashSet);
    }

    /**
     * Selects hulda items that match i and i2 and whose id is in nombles, and returns them with a
     * summary. The summary holds the JSON array of their ids, the weighted average f/f2 where each
     * item adds a*b to f and b to f2, and the total f2 to two places. For example, (10,2) and
     * (13,1) give f=33, f2=3 and an average of 11. Unparseable text makes this return null.
     */
    public comprehensive.JetSelf polavision(int i, int i2) {
        try {
            comprehensive.JetSelf self = new comprehensive.JetSelf();
            JSONArray jsonArray = new JSONArray();
            Iterator<medical.JetSelf> iterator = this.hulda.grenadier().iterator();
            float f = 0.0f;
            float f2 = 0.0f;
            int i3 = 0;
            while (iterator.hasNext()) {
                medical.JetSelf item = iterator.next();
                int grenadier = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                int grenadier2 = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                int grenadier3 = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                // The digit count used for the average is taken from the last item scanned,
                // whether or not that item matched.
                i3 = item.getInt(patient.JetSelf.ventrodorsal("", ""));
                if (grenadier2 == i && grenadier3 == i2 && this.nombles != null && this.nombles.containsKey("" + grenadier)) {
                    float parseFloat = Float.parseFloat(item.get(patient.JetSelf.ventrodorsal("", "")));
                    float parseFloat2 = Float.parseFloat(item.get(patient.JetSelf.ventrodorsal("", "")));
                    f += parseFloat * parseFloat2;
                    float f3 = f2 + parseFloat2;
                    // Sets an int field to 0 on each selected item. These are the shared records
                    // held in hulda, not copies.
                    item.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
                    self.munich(item);
                    jsonArray.put(grenadier);
                    f2 = f3;
                }
            }
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), jsonArray.toString());
            // When nothing matches, f and f2 are both 0, so the float division 0f/0f gives NaN
            // before formatting.
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatFixedDigits(f / f2, i3));
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatFixedDigits(f2, 2));
            return self;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds carpus once, then reuses it while it is non-empty. For each item of the list from
     * corporate.JetSelf.elaboration(), it adds each cached record whose non-zero int field, as a
     * string, equals that item's field. A non-empty string from fishing.JetSelf().helix() acts as
     * a filter: a record is kept only when its field occurs inside that string. A record matching
     * several items is added once per item, and an empty result is rebuilt on every call.
     */
    public comprehensive.JetSelf peenge() {
        try {
            if (this.carpus.lanital() > 0) {
                return this.carpus;
            }
            comprehensive.JetSelf elaboration = corporate.JetSelf.elaboration();
            String helix = new fishing.JetSelf().helix();
            for (int i = 0; i < elaboration.lanital(); i++) {
                for (String str : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
                    medical.JetSelf self = this.munich.get(str);
                    if (self != null && self.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && ("" + self.getInt(patient.JetSelf.ventrodorsal("", ""))).equals(elaboration.shammy(i).get(patient.JetSelf.ventrodorsal("", "")))) {
                        if (!helix.isEmpty()) {
                            if (helix.contains(self.get(patient.JetSelf.ventrodorsal("", "")))) {
                                this.carpus.munich(self);
                            }
                        } else {
                            this.carpus.munich(self);
                        }
                    }
                }
            }
            return this.carpus;
        } catch (Exception e) {
            return this.carpus;
        }
    }

    /**
     * Collects hulda items whose tested field equals i and sums two decimal fields: b over all
     * items, and a and b split by whether a flag equals 1. For example, (a=2, b=5, flag 1) and
     * (a=3, b=4, flag 0) give a total of 9, flagged sums 2 and 5, and other sums 3 and 4. The
     * first item's string field is copied into the summary. Text that cannot be parsed is handled
     * inside NumberUtils.parseDouble.
     */
    public comprehensive.JetSelf counterboy(int i) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        try {
            if (this.hulda == null) {
                return self;
            }
            for (int i2 = 0; i2 < this.hulda.lanital(); i2++) {
                if (this.hulda.shammy(i2).getInt(patient.JetSelf.ventrodorsal("", "")) == i) {
                    self.munich(this.hulda.shammy(i2));
                }
            }
            double d = 0.0d;
            double d2 = 0.0d;
            double d3 = 0.0d;
            double d4 = 0.0d;
            double d5 = 0.0d;
            for (int i3 = 0; i3 < self.lanital(); i3++) {
                medical.JetSelf item = self.shammy(i3);
                double biform = roll.NumberUtils.parseDouble(item.get(patient.JetSelf.ventrodorsal("", "")));
                double biform2 = roll.NumberUtils.parseDouble(item.get(patient.JetSelf.ventrodorsal("", "")));
                d += biform2;
                if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
                    d2 += biform;
                    d3 += biform2;
                } else {
                    d4 += biform;
                    d5 += biform2;
                }
                if (i3 == 0) {
                    self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), item.get(patient.JetSelf.ventrodorsal("", "")));
                }
            }
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d));
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d2));
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d3));
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d4));
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d5));
            return self;
        } catch (Exception e) {
            return self;
        }
    }

    /**
     * Walks a snapshot of grenadier and returns the cached records, in list order, for ids whose
     * record exists and has a non-zero tested field. For an id that fails this test, it removes
     * the element at the same position i from the live list. Any exception ends the walk with the
     * records gathered so far.
     */
    public comprehensive.JetSelf quirinus() {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        List arrayList = new ArrayList(this.grenadier);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            try {
                String key = arrayList.get(i).toString();
                medical.JetSelf self2 = this.munich.get(key);
                if (self2 == null || self2.getInt(patient.JetSelf.ventrodorsal("", "")) == 0) {
                    if (i >= 0 && i < this.grenadier.size()) {
                        this.grenadier.remove(i);
                    }
                } else {
                    self2.get(patient.JetSelf.ventrodorsal("", ""));
                    self.munich(self2);
                }
            } catch (Exception e) {
                break;
            }
        }
        return self;
    }

    /**
     * Appends to self the cached records listed for group str in biedermeier, in stored order,
     * applying the same group match and fishing filter as peenge. When no list is stored for the
     * group, nothing is added.
     */
    public void carpus(String str, comprehensive.JetSelf self) {
        List<Integer> list = this.biedermeier.get("" + str);
        String helix = new fishing.JetSelf().helix();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int intValue = list.get(i).intValue();
                medical.JetSelf self2 = this.munich.get("" + intValue);
                if (self2 != null && self2.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && (str.equals("" + self2.getInt(patient.JetSelf.ventrodorsal("", ""))) || str.equals(patient.JetSelf.ventrodorsal("", "")))) {
                    if (!helix.isEmpty()) {
                        if (helix.contains(self2.get(patient.JetSelf.ventrodorsal("", "")))) {
                            self.munich(self2);
                        }
                    } else {
                        self.munich(self2);
                    }
                }
            }
        }
    }

    /**
     * Copies a JSON object into a record. optInt yields 0 for a missing or non-numeric key and
     * optString yields "", so an absent key counts as zero or empty.
     */
    public void armpit(medical.JetSelf self, JSONObject jsonObject) {
        // A non-zero value is written and its companion field is set to 0. A zero or absent value
        // instead sets the companion to 1, and the value field keeps its old content.
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
        } else {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
        }
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        // Each of these fields changes only on a non-zero value, so 0 or an absent key keeps what
        // the record already holds.
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        }
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        }
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        }
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        }
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
        } else {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
        }
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
        } else {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
        }
        // Every string field here is overwritten unconditionally, so a key missing from the JSON
        // clears it to "".
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        // These int fields are overwritten unconditionally, with 0 when the key is missing.
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        // A zero or missing value in this field forces another field of the record to 0.
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) == 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
        }
    }

    /**
     * Updates, through turkistan, the first imprudent item whose id matches the object's id, then
     * stops. Because optInt gives 0 for a missing id, such an object matches an item whose id is
     * 0.
     */
    public void decompressor(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            for (int i = 0; i < this.imprudent.lanital(); i++) {
                if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) == this.imprudent.shammy(i).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                    turkistan(this.imprudent.shammy(i), jsonObject);
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies each object of a JSON array to the first imprudent item with the same id, so each
     * object updates at most one item. A bad element ends the loop, keeping the updates already
     * made.
     */
    public void intort(String str) {
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                for (int i2 = 0; i2 < this.imprudent.lanital(); i2++) {
                    if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) == this.imprudent.shammy(i2).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                        turkistan(this.imprudent.shammy(i2), jsonObject);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as decompressor but updates the first matching item in hulda.
     */
    public void parkinsonism(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            for (int i = 0; i < this.hulda.lanital(); i++) {
                if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) == this.hulda.shammy(i).getInt(patient.JetSelf.ventrodorsal("", ""))) {
                    turkistan(this.hulda.shammy(i), jsonObject);
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites a record from a JSON object. Two flag pairs follow the armpit scheme: a non-zero
     * value is written with its companion set to 0, and otherwise the companion is set to 1. Every
     * other field listed is written unconditionally, so absent keys become "" or 0.
     */
    public final void turkistan(medical.JetSelf self, JSONObject jsonObject) {
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
        } else {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
        }
        if (jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
        } else {
            self.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
        }
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.putInt(patient.JetSelf.ventrodorsal("", ""), jsonObject.optInt(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
        self.put(patient.JetSelf.ventrodorsal("", ""), jsonObject.optString(patient.JetSelf.ventrodorsal("", "")));
    }

    /**
     * Collects imprudent items whose tested field equals i and sums one decimal field, split by
     * whether a flag equals 1. For example, values 4 (flag 1) and 6 (flag 0) give 4 and 6. The
     * first item's string field goes into the summary. The null check tests hulda, while the loop
     * reads imprudent.
     */
    public comprehensive.JetSelf procuratorship(int i) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        try {
            if (this.hulda == null) {
                return self;
            }
            int i2 = 0;
            for (int i3 = 0; i3 < this.imprudent.lanital(); i3++) {
                if (this.imprudent.shammy(i3).getInt(patient.JetSelf.ventrodorsal("", "")) == i) {
                    self.munich(this.imprudent.shammy(i3));
                }
            }
            double d = 0.0d;
            double d2 = 0.0d;
            while (i2 < self.lanital()) {
                medical.JetSelf item = self.shammy(i2);
                double biform = roll.NumberUtils.parseDouble(item.get(patient.JetSelf.ventrodorsal("", "")));
                if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
                    d += biform;
                } else {
                    d2 += biform;
                }
                if (i2 == 0) {
                    self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), item.get(patient.JetSelf.ventrodorsal("", "")));
                }
                i2++;
            }
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d));
            self.imprudent.put(patient.JetSelf.ventrodorsal("", ""), roll.NumberUtils.formatDecimal(d2));
        } catch (Exception e) {
        }
        return self;
    }

    /**
     * Returns a new list with items whose flag equals 1 first and all others after, each group in
     * its original order. Null entries are dropped. For example, [A0, B1, C0, D1] becomes [B, D,
     * A, C].
     */
    public comprehensive.JetSelf inanition(comprehensive.JetSelf self) {
        comprehensive.JetSelf self2 = new comprehensive.JetSelf();
        try {
            comprehensive.JetSelf self3 = new comprehensive.JetSelf();
            comprehensive.JetSelf self4 = new comprehensive.JetSelf();
            for (int i = 0; i < self.lanital(); i++) {
                medical.JetSelf item = self.shammy(i);
                if (item != null) {
                    if (item.getInt(patient.JetSelf.ventrodorsal("", "")) == 1) {
                        self3.munich(item);
                    } else {
                        self4.munich(item);
                    }
                }
            }
            self2.hulda(self3);
            self2.hulda(self4);
            return self2;
        } catch (Exception e) {
            return self2;
        }
    }

    /**
     * Collects cached records whose flag is 1 and whose other tested field is non-zero, then sorts
     * them with quirkily. The mode is 1 when str equals the first key checked, 2 when it equals
     * the second, and 0 otherwise.
     */
    public comprehensive.JetSelf elaboration(String str) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        for (String str2 : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
            medical.JetSelf self2 = this.munich.get(str2);
            if (self2.getInt(patient.JetSelf.ventrodorsal("", "")) == 1 && self2.getInt(patient.JetSelf.ventrodorsal("", "")) != 0) {
                self.munich(self2);
            }
        }
        return quirkily(self, !str.equals(patient.JetSelf.ventrodorsal("", "")) ? str.equals(patient.JetSelf.ventrodorsal("", "")) ? 2 : 0 : 1);
    }

    /**
     * Returns the cached records for the given ids, in list order, skipping ids with no record.
     * The list is copied first, so changes the caller makes to it do not affect the loop.
     */
    public comprehensive.JetSelf magistracy(List<Integer> list) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        List arrayList = new ArrayList(list);
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                String key = ((Integer) arrayList.get(i)).toString();
                medical.JetSelf self2 = this.munich.get(key);
                if (self2 != null) {
                    self.munich(self2);
                }
            }
        } catch (Exception e) {
        }
        return self;
    }

    /**
     * Builds one text line from the distinct ids of hulda. For each id it fetches JSON from
     * recover.JetSelf, reads a timestamp in seconds, and keeps the item when the timestamp is
     * positive, the item's field is non-empty, and the day count from DateUtils.daysBetween lies
     * in [0,7). Entries are joined with five spaces. Any other failure returns "".
     */
    public String intersexuality() {
        try {
            HashSet hashSet = new HashSet();
            String str = "";
            for (medical.JetSelf self : this.hulda.grenadier()) {
                if (self != null) {
                    int grenadier = self.getInt(patient.JetSelf.ventrodorsal("", ""));
                    if (!hashSet.contains(Integer.valueOf(grenadier))) {
                        String orphrey = recover.JetSelf.reluctate().orphrey(grenadier);
                        try {
                            if (result.JetSelf.ventrodorsal(orphrey)) {
                                int optInt = new JSONObject(orphrey).optInt(patient.JetSelf.ventrodorsal("", ""));
                                String backstairs = self.get(patient.JetSelf.ventrodorsal("", ""));
                                if (optInt > 0 && backstairs.length() > 0) {
                                    Calendar instance = Calendar.getInstance();
                                    Calendar instance2 = Calendar.getInstance();
                                    // Seconds become milliseconds, and 1000L makes the product
                                    // long so that it cannot overflow int.
                                    instance2.setTimeInMillis(optInt * 1000L);
                                    int hula = dramatically.DateUtils.daysBetween(instance, instance2);
                                    if (hula >= 0 && hula < 7) {
                                        // Calendar field 2 is MONTH, which counts from zero, hence
                                        // the +1. Field 5 is DAY_OF_MONTH.
                                        String helix = advantage.ResUtils.getString(R.string.user_info_product_tips_date, Integer.valueOf(instance2.get(2) + 1), Integer.valueOf(instance2.get(5)));
                                        int i = instance.get(1);
                                        int i2 = instance2.get(1);
                                        // Field 1 is YEAR. When the date falls in a different year
                                        // from today, the resource that also shows the year is
                                        // used instead.
                                        if (i != i2) {
                                            helix = advantage.ResUtils.getString(R.string.user_info_product_tips_date2, Integer.valueOf(i2), Integer.valueOf(instance2.get(2) + 1), Integer.valueOf(instance2.get(5)));
                                        }
                                        if (str.length() > 0) {
                                            str = str + "     " + advantage.ResUtils.getString(R.string.user_info_product_tips_title, backstairs, helix);
                                        } else {
                                            str = advantage.ResUtils.getString(R.string.user_info_product_tips_title, self.get(patient.JetSelf.ventrodorsal("", "")), helix);
                                        }
                                    }
                                }
                            }
                            // An id is marked as seen only after processing succeeds. After a
                            // JSONException it stays unmarked, so a later item with the same id is
                            // tried again.
                            hashSet.add(Integer.valueOf(grenadier));
                        } catch (JSONException e) {
                        }
                    }
                }
            }
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Collects cached records where one field contains str, or where another field, upper-cased,
     * contains str. The second test lets an all-uppercase query such as "AB" match "ab" in that
     * field.
     */
    public comprehensive.JetSelf papillon(String str) {
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        for (String str2 : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
            medical.JetSelf self2 = this.munich.get(str2);
            if (self2.get(patient.JetSelf.ventrodorsal("", "")).contains(str) || self2.get(patient.JetSelf.ventrodorsal("", "")).toUpperCase().contains(str)) {
                self.munich(self2);
            }
        }
        return self;
    }

    /**
     * Builds orphrey once with the same matching and fishing filter as peenge, but stores the ids
     * as strings. It then returns the cached list while it is non-empty.
     */
    public ArrayList<String> fluvioglacial() {
        try {
            if (this.orphrey.size() > 0) {
                return this.orphrey;
            }
            comprehensive.JetSelf elaboration = corporate.JetSelf.elaboration();
            String helix = new fishing.JetSelf().helix();
            for (int i = 0; i < elaboration.lanital(); i++) {
                for (String str : ((AbstractMap<String, medical.JetSelf>) this.munich).keySet()) {
                    medical.JetSelf self = this.munich.get(str);
                    if (self != null && self.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && ("" + self.getInt(patient.JetSelf.ventrodorsal("", ""))).equals(elaboration.shammy(i).get(patient.JetSelf.ventrodorsal("", "")))) {
                        if (!helix.isEmpty()) {
                            if (helix.contains(self.get(patient.JetSelf.ventrodorsal("", "")))) {
                                this.orphrey.add("" + self.getInt(patient.JetSelf.ventrodorsal("", "")));
                            }
                        } else {
                            this.orphrey.add("" + self.getInt(patient.JetSelf.ventrodorsal("", "")));
                        }
                    }
                }
            }
            return this.orphrey;
        } catch (Exception e) {
            return this.orphrey;
        }
    }

    /**
     * True only when hula holds more than one entry.
     */
    public boolean mink() {
        return this.hula.size() > 1;
    }

    /**
     * Sorts the given list in place and returns it. Records whose two tested string fields are
     * both empty come before records with at least one of them filled. Collections.sort is stable,
     * so records of the same kind keep their relative order.
     */
    public comprehensive.JetSelf hematoma(comprehensive.JetSelf self) {
        if (self != null && self.lanital() > 0) {
            Collections.sort(self.grenadier(), new Comparator<medical.JetSelf>() {
                @Override
                public int compare(medical.JetSelf self2, medical.JetSelf self3) {
                    if (self2 == null || self3 == null) {
                        return 0;
                    }
                    boolean filled = !(TextUtils.isEmpty(self2.get(patient.JetSelf.ventrodorsal("", ""))) && TextUtils.isEmpty(self2.get(patient.JetSelf.ventrodorsal("", ""))));
                    boolean filled2 = !(TextUtils.isEmpty(self3.get(patient.JetSelf.ventrodorsal("", ""))) && TextUtils.isEmpty(self3.get(patient.JetSelf.ventrodorsal("", ""))));
                    if (filled && !filled2) {
                        return 1;
                    }
                    if (filled && filled2) {
                        return 0;
                    }
                    // Reached when at least one side is unfilled. If only the second record is
                    // filled, this returns -1, putting the empty first record ahead of it.
                    return (filled || filled2) ? -1 : 0;
                }
            });
        }
        return self;
    }

    /**
     * For one particular key, gathers every cached record passing the group test and the fishing
     * filter, then sorts them. Any other key delegates to carpus, which uses that group's stored
     * id list and its order.
     */
    public comprehensive.JetSelf enthrallment(String str) {
        production.AppLog.error(this.ventrodorsal, patient.JetSelf.ventrodorsal("", "") + str);
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        if (str.equals(patient.JetSelf.ventrodorsal("", ""))) {
            Iterator<String> iterator = ((AbstractMap<String, medical.JetSelf>) this.munich).keySet().iterator();
            String helix = new fishing.JetSelf().helix();
            while (iterator.hasNext()) {
                String key = iterator.next();
                medical.JetSelf self2 = this.munich.get(key);
                if (self2 != null && self2.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && (str.equals("" + self2.getInt(patient.JetSelf.ventrodorsal("", ""))) || str.equals(patient.JetSelf.ventrodorsal("", "")))) {
                    if (!helix.isEmpty()) {
                        if (helix.contains(self2.get(patient.JetSelf.ventrodorsal("", "")))) {
                            self.munich(self2);
                        }
                    } else {
                        self.munich(self2);
                    }
                }
            }
            Collections.sort(self.grenadier(), new Comparator<medical.JetSelf>() {
                @Override
                public int compare(medical.JetSelf self3, medical.JetSelf self4) {
                    if (self3 == null || self4 == null) {
                        return 0;
                    }
                    // The arguments are passed second-first, so the order is the reverse of what
                    // comfortable.JetSelf.helix gives in argument order.
                    return comfortable.JetSelf.helix(self4.get(patient.JetSelf.ventrodorsal("", "")), self3.get(patient.JetSelf.ventrodorsal("", "")));
                }
            });
        } else {
            carpus(str, self);
        }
        return self;
    }

    /**
     * Goes through the groups from corporate.JetSelf.elaboration(), skipping group "14". It
     * returns the cached record for the first non-zero id found at the head of a group's list.
     * Calls go through chopinesque(), so after tergiversate they reach the new shared instance
     * rather than this one.
     */
    public medical.JetSelf needlestone() {
        try {
            comprehensive.JetSelf elaboration = corporate.JetSelf.elaboration();
            if (elaboration == null) {
                return null;
            }
            for (int i = 0; i < elaboration.lanital(); i++) {
                medical.JetSelf item = elaboration.shammy(i);
                if (item != null) {
                    String backstairs = item.get(patient.JetSelf.ventrodorsal("", ""));
                    if (!backstairs.equals(String.valueOf(14))) {
                        comprehensive.JetSelf enthrallment = chopinesque().enthrallment(backstairs);
                        if (enthrallment != null && enthrallment.lanital() > 0) {
                            int grenadier = enthrallment.grenadier().get(0).getInt(patient.JetSelf.ventrodorsal("", ""));
                            if (grenadier != 0) {
                                return chopinesque().lappish(grenadier);
                            }
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as carpus, but it keeps only records whose tested flag equals 1 and swallows
     * exceptions, so a failure leaves self partly filled.
     */
    public void orphrey(String str, comprehensive.JetSelf self) {
        try {
            List<Integer> list = this.biedermeier.get("" + str);
            String helix = new fishing.JetSelf().helix();
            if (list == null || list.size() <= 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                int intValue = list.get(i).intValue();
                medical.JetSelf self2 = this.munich.get("" + intValue);
                if (self2 != null && self2.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && (str.equals("" + self2.getInt(patient.JetSelf.ventrodorsal("", ""))) || str.equals(patient.JetSelf.ventrodorsal("", "")))) {
                    int grenadier = self2.getInt(patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.debug(this.ventrodorsal, patient.JetSelf.ventrodorsal("", "") + grenadier);
                    if (grenadier == 1) {
                        if (!helix.isEmpty()) {
                            if (helix.contains(self2.get(patient.JetSelf.ventrodorsal("", "")))) {
                                self.munich(self2);
                            }
                        } else {
                            self.munich(self2);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as enthrallment, but only records whose flag equals 1 are kept. Other keys go to
     * orphrey(String, JetSelf).
     */
    public comprehensive.JetSelf polar(String str) {
        production.AppLog.debug(this.ventrodorsal, patient.JetSelf.ventrodorsal("", "") + str);
        comprehensive.JetSelf self = new comprehensive.JetSelf();
        if (str.equals(patient.JetSelf.ventrodorsal("", ""))) {
            Iterator<String> iterator = ((AbstractMap<String, medical.JetSelf>) this.munich).keySet().iterator();
            String helix = new fishing.JetSelf().helix();
            while (iterator.hasNext()) {
                String key = iterator.next();
                medical.JetSelf self2 = this.munich.get(key);
                if (self2 != null && self2.getInt(patient.JetSelf.ventrodorsal("", "")) != 0 && (str.equals("" + self2.getInt(patient.JetSelf.ventrodorsal("", ""))) || str.equals(patient.JetSelf.ventrodorsal("", "")))) {
                    int grenadier = self2.getInt(patient.JetSelf.ventrodorsal("", ""));
                    production.AppLog.debug(this.ventrodorsal, patient.JetSelf.ventrodorsal("", "") + grenadier);
                    if (grenadier == 1) {
                        if (!helix.isEmpty()) {
                            if (helix.contains(self2.get(patient.JetSelf.ventrodorsal("", "")))) {
                                self.munich(self2);
                            }
                        } else {
                            self.munich(self2);
                        }
                    }
                }
            }
            Collections.sort(self.grenadier(), new Comparator<medical.JetSelf>() {
                @Override
                public int compare(medical.JetSelf self3, medical.JetSelf self4) {
                    if (self3 == null || self4 == null) {
                        return 0;
                    }
                    return comfortable.JetSelf.helix(self4.get(patient.JetSelf.ventrodorsal("", "")), self3.get(patient.JetSelf.ventrodorsal("", "")));
                }
            });
        } else {
            orphrey(str, self);
        }
        return self;
    }

    /**
     * Sorts a list in place by mode and returns it. Mode 0 moves items whose flag is 1 to the
     * front. Mode 1 sorts ascending by a float field, mode 2 sorts descending, and mode 3 sorts
     * descending by the ratio (a-b)/c. Any other mode compares every pair as equal, so the stable
     * sort leaves the order unchanged. A null or empty list is returned as it is.
     */
    public comprehensive.JetSelf quirkily(comprehensive.JetSelf self, final int i) {
        if (self == null || self.lanital() <= 0) {
            return self;
        }
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + i);
        if (i == 0) {
            Collections.sort(self.grenadier(), new Comparator<medical.JetSelf>() {
                @Override
                public int compare(medical.JetSelf self2, medical.JetSelf self3) {
                    if (self2 == null || self3 == null) {
                        return 0;
                    }
                    boolean z = self2.getInt(patient.JetSelf.ventrodorsal("", "")) != 1;
                    boolean z2 = self3.getInt(patient.JetSelf.ventrodorsal("", "")) != 1;
                    if (z && !z2) {
                        return 1;
                    }
                    if (z && z2) {
                        return 0;
                    }
                    return (z || z2) ? -1 : 0;
                }
            });
            return self;
        }
        Collections.sort(self.grenadier(), new Comparator<medical.JetSelf>() {
            @Override
            public int compare(medical.JetSelf self2, medical.JetSelf self3) {
                if (self2 == null || self3 == null) {
                    return 0;
                }
                if (i == 3) {
                    // For example, a=12, b=10, c=10 gives 0.2 and a=11, b=10, c=10 gives 0.1, so
                    // the first of these sorts ahead.
                    float ratio = (roll.NumberUtils.parseFloat(self2.get(patient.JetSelf.ventrodorsal("", ""))) - roll.NumberUtils.parseFloat(self2.get(patient.JetSelf.ventrodorsal("", "")))) / roll.NumberUtils.parseFloat(self2.get(patient.JetSelf.ventrodorsal("", "")));
                    float ratio2 = (roll.NumberUtils.parseFloat(self3.get(patient.JetSelf.ventrodorsal("", ""))) - roll.NumberUtils.parseFloat(self3.get(patient.JetSelf.ventrodorsal("", "")))) / roll.NumberUtils.parseFloat(self3.get(patient.JetSelf.ventrodorsal("", "")));
                    if (ratio > ratio2) {
                        return -1;
                    }
                    return ratio == ratio2 ? 0 : 1;
                } else if (roll.NumberUtils.parseFloat(self2.get(patient.JetSelf.ventrodorsal("", ""))) > roll.NumberUtils.parseFloat(self3.get(patient.JetSelf.ventrodorsal("", "")))) {
                    int i2 = i;
                    if (i2 == 1) {
                        return 1;
                    }
                    return i2 == 2 ? -1 : 0;
                } else if (roll.NumberUtils.parseFloat(self2.get(patient.JetSelf.ventrodorsal("", ""))) == roll.NumberUtils.parseFloat(self3.get(patient.JetSelf.ventrodorsal("", "")))) {
                    return 0;
                } else {
                    int i3 = i;
                    if (i3 == 1) {
                        return -1;
                    }
                    return i3 == 2 ? 1 : 0;
                }
            }
        });
        return self;
    }

    /**
     * Sorts a copy, leaving the caller's list untouched. Mode 2 sorts descending on a primary int
     * field, then descending on a secondary one; every other mode sorts ascending on both. For
     * example, in mode 2 the pairs (5,1), (5,3), (2,9) become (5,3), (5,1), (2,9). It returns null
     * for a null list.
     */
    public comprehensive.JetSelf superfetate(comprehensive.JetSelf self, final int i) {
        if (self == null) {
            return null;
        }
        comprehensive.JetSelf self2 = new comprehensive.JetSelf();
        self2.hulda(self);
        try {
            if (self2.lanital() > 0) {
                Collections.sort(self2.grenadier(), new Comparator<medical.JetSelf>() {
                    @Override
                    public int compare(medical.JetSelf self3, medical.JetSelf self4) {
                        if (self3 == null || self4 == null) {
                            return 0;
                        }
                        if (i == 2) {
                            if (self3.getInt(patient.JetSelf.ventrodorsal("", "")) > self4.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                return -1;
                            }
                            if (self3.getInt(patient.JetSelf.ventrodorsal("", "")) != self4.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                return 1;
                            }
                            if (self4.getInt(patient.JetSelf.ventrodorsal("", "")) > self3.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                return 1;
                            }
                            return self4.getInt(patient.JetSelf.ventrodorsal("", "")) == self3.getInt(patient.JetSelf.ventrodorsal("", "")) ? 0 : -1;
                        } else if (self3.getInt(patient.JetSelf.ventrodorsal("", "")) > self4.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                            return 1;
                        } else {
                            if (self3.getInt(patient.JetSelf.ventrodorsal("", "")) != self4.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                return -1;
                            } else if (self4.getInt(patient.JetSelf.ventrodorsal("", "")) > self3.getInt(patient.JetSelf.ventrodorsal("", ""))) {
                                return -1;
                            } else {
                                return self4.getInt(patient.JetSelf.ventrodorsal("", "")) == self3.getInt(patient.JetSelf.ventrodorsal("", "")) ? 0 : 1;
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
        return self2;
    }

    /**
     * Copies the list, keeping only items whose tested field equals
     * ChairHand.laparotome().mastership, or all items when that value is -1. It then sorts the
     * copy: mode 0 puts items whose flag is 1 first, and other modes go to quirkily.
     */
    public comprehensive.JetSelf tomogram(comprehensive.JetSelf self, int i) {
        comprehensive.JetSelf self2 = new comprehensive.JetSelf();
        if (ChairHand.laparotome().mastership == -1) {
            self2.hulda(self);
        } else {
            for (int i2 = 0; i2 < self.lanital(); i2++) {
                medical.JetSelf self3 = self.shammy(i2);
                if (self3 != null && self3.getInt(patient.JetSelf.ventrodorsal("", "")) == ChairHand.laparotome().mastership) {
                    self2.munich(self3);
                }
            }
        }
        if (i == 0) {
            Collections.sort(self2.grenadier(), new Comparator<medical.JetSelf>() {
                @Override
                public int compare(medical.JetSelf self4, medical.JetSelf self5) {
                    if (self4 == null || self5 == null) {
                        return 0;
                    }
                    boolean z = self4.getInt(patient.JetSelf.ventrodorsal("", "")) != 1;
                    boolean z2 = self5.getInt(patient.JetSelf.ventrodorsal("", "")) != 1;
                    if (z && !z2) {
                        return 1;
                    }
                    if (z && z2) {
                        return 0;
                    }
                    return (z || z2) ? -1 : 0;
                }
            });
            return self2;
        }
        return quirkily(self2, i);
    }

    // Off the calling thread, flags every cached item by whether its id is in the current id list.
    public void fargoing() {
        captain.PrimaryPan.hula().ventrodorsal(new Runnable() {
            @Override
            public void run() {
                // Iterates a snapshot of the cache, so replacing or clearing munich during the run
                // does not affect this pass. The flags are still written to the shared record
                // objects.
                HashMap<String, medical.JetSelf> map = new HashMap<>(JetSelf.this.munich);
                for (String key : map.keySet()) {
                    medical.JetSelf self = map.get(key);
                    if (self == null) {
                        continue;
                    }
                    // The id list is copied again for each record and searched linearly. The work
                    // is therefore the number of records times the number of ids.
                    List<Integer> list = new ArrayList<>(JetSelf.this.grenadier);
                    boolean found = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (self.getInt(patient.JetSelf.ventrodorsal("", "")) == list.get(i).intValue()) {
                            found = true;
                            break;
                        }
                    }
                    // Every record gets an explicit 1 or 0, so a record whose id was taken out of
                    // the list loses an earlier 1.
                    if (found) {
                        self.putInt(patient.JetSelf.ventrodorsal("", ""), 1);
                    } else {
                        self.putInt(patient.JetSelf.ventrodorsal("", ""), 0);
                    }
                }
            }
        });
    }
}

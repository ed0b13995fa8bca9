/*
 * Keeps app settings and per-user state in SharedPreferences behind one shared instance that is
 * created lazily. laparotome() returns that instance and, when no main file is open yet, runs
 * papillon(), which opens the file into abattage, merges the saved lists, picks a default language
 * and sets the in-memory mode from two stored flags. Most readers and writers then use abattage
 * without a null check, so papillon must have run before they are called; elaboration, grenadier,
 * intersexuality and shammy fall back to defaults instead. Many keys are built by joining
 * backstairs, a key constant and a position or group. A second file, opened by mastership() into
 * inebriate, serves only the int-position abattage(...) reader.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Desc 基于 SharedPreferences 的配置存储单例
 */
public class ChairHand {
    /**
     * Instance value passed as the first argument to production.AppLog.debug in fluvioglacial and
     * mink.
     */
    public String ventrodorsal = patient.JetSelf.ventrodorsal("", "");
    public static final String inanition = patient.JetSelf.ventrodorsal("", "");
    public static final String tomogram = patient.JetSelf.ventrodorsal(
            "", "");
    public static final String deviation = patient.JetSelf.ventrodorsal("", "");
    public static final String oligarchic = patient.JetSelf.ventrodorsal("", "");
    /**
     * One of two candidate defaults for lappish; papillon picks this one or enthrallment by the
     * device locale's language.
     */
    public static final String comparatively = patient.JetSelf.ventrodorsal("", "");
    public static final String enthrallment = patient.JetSelf.ventrodorsal("", "");
    public static final String polar = patient.JetSelf.ventrodorsal("", "");
    public static final String whiny = patient.JetSelf.ventrodorsal("", "");
    /**
     * Fallback for the source string and for readers called before the main file is open;
     * needlestone(String) stores it in place of a null or empty argument.
     */
    public static final String needlestone = patient.JetSelf.ventrodorsal("",
            "");
    public static final String mink = patient.JetSelf.ventrodorsal("",
            "");
    /**
     * Base name of the main preferences file; hula and mastership append a row or user value to it
     * to reach separate files.
     */
    public static final String unlatch = patient.JetSelf.ventrodorsal("",
            "");
    public static final String inarch = patient.JetSelf.ventrodorsal("",
            "");
    /**
     * Key of the joined saved list that carpus parses, magistracy trims and rooted merges into.
     */
    public static final String chopinesque = patient.JetSelf.ventrodorsal("",
            "");
    /**
     * Key of the current group, written by deviation and tomogram and read first by orphrey.
     */
    public static final String teleguide = patient.JetSelf.ventrodorsal("",
            "");
    public static final String aerie = patient.JetSelf.ventrodorsal("",
            "");
    public static final String polavision = patient.JetSelf.ventrodorsal("",
            "");
    public static final String hematoma = patient.JetSelf.ventrodorsal("",
            "");
    /**
     * Suffix joined after a group to store the per-group mode value that biform reads back with a
     * default of 1.
     */
    public static final String compendium = patient.JetSelf.ventrodorsal("",
            "");
    public static final String rooted = patient.JetSelf.ventrodorsal("",
            "");
    public static final String orans = patient.JetSelf.ventrodorsal("",
            "");

    public static final String tergiversate = patient.JetSelf.ventrodorsal("",
            "");
    public static final String inauthentic = patient.JetSelf.ventrodorsal("",
            "");
    public static final String daraf = patient.JetSelf.ventrodorsal("",
            "");
    public static final String fargoing = patient.JetSelf.ventrodorsal("",
            "");
    public static final String fog = patient.JetSelf.ventrodorsal("",
            "");

    public static final String darby = patient.JetSelf.ventrodorsal("",
            "");
    public static final String pugwash = patient.JetSelf.ventrodorsal("",
            "");
    public static final String decompressor = patient.JetSelf.ventrodorsal("",
            "");
    public static final String parkinsonism = patient.JetSelf.ventrodorsal("",
            "");
    public static final String intort = patient.JetSelf.ventrodorsal("",
            "");

    public static final String unliving = patient.JetSelf.ventrodorsal("",
            "");

    public static final String turkistan = patient.JetSelf.ventrodorsal("",
            "");
    public static final String disaccord = patient.JetSelf.ventrodorsal("",
            "");
    public static final String verminicide = patient.JetSelf.ventrodorsal("",
            "");
    public static final String snowcap = patient.JetSelf.ventrodorsal("",
            "");
    public static final String armpit = patient.JetSelf.ventrodorsal("",
            "");
    public static final String arsonite = patient.JetSelf.ventrodorsal("",
            "");

    public static final String dogskin = patient.JetSelf.ventrodorsal("",
            "");
    public static final String armure = patient.JetSelf.ventrodorsal("",
            "");
    public static final String sicca = patient.JetSelf.ventrodorsal("",
            "");

    public static final String arnica = patient.JetSelf.ventrodorsal("",
            "");
    public static final String remuda = patient.JetSelf.ventrodorsal("",
            "");
    public static final String doings = patient.JetSelf.ventrodorsal("",
            "");
    public static final String nondenominational = patient.JetSelf.ventrodorsal("",
            "");
    public static final String interrogee = patient.JetSelf.ventrodorsal("",
            "");
    public static final String gangland = patient.JetSelf.ventrodorsal("",
            "");
    public static final String incontestable = patient.JetSelf.ventrodorsal("",
            "");
    public static final String rearer = patient.JetSelf.ventrodorsal("",
            "");
    public static final String darner = patient.JetSelf.ventrodorsal("",
            "");
    public static final String schoolmistress = patient.JetSelf.ventrodorsal("",
            "");

    public static final String spiciform = patient.JetSelf.ventrodorsal("",
            "");
    public static final String arpent = patient.JetSelf.ventrodorsal("",
            "");
    public static final String afghanistani = patient.JetSelf.ventrodorsal("",
            "");
    public static final String aeromechanics = patient.JetSelf.ventrodorsal("",
            "");
    public static final String stare = patient.JetSelf.ventrodorsal("",
            "");
    public static final String unmemorable = patient.JetSelf.ventrodorsal("",
            "");
    public static final String mucid = patient.JetSelf.ventrodorsal("",
            "");
    public static final String misanthrope = patient.JetSelf.ventrodorsal("",
            "");
    public static final String racemiform = patient.JetSelf.ventrodorsal("",
            "");
    public static final String tungstous = patient.JetSelf.ventrodorsal("",
            "");
    public static final String schvartza = patient.JetSelf.ventrodorsal("",
            "");
    public static final String ancestral = patient.JetSelf.ventrodorsal("",
            "");
    public static final String lithotomist = patient.JetSelf.ventrodorsal("",
            "");
    public static final String turves = patient.JetSelf.ventrodorsal("",
            "");

    public static final String growl = patient.JetSelf.ventrodorsal("",
            "");
    public static final String orfe = patient.JetSelf.ventrodorsal("",
            "");

    public static final String unmitigated = patient.JetSelf.ventrodorsal("",
            "");
    public static final String dhurra = patient.JetSelf.ventrodorsal("",
            "");
    public static final String dolour = patient.JetSelf.ventrodorsal("",
            "");

    public static final String christie = patient.JetSelf.ventrodorsal("",
            "");
    public static final String intrenchingtool = patient.JetSelf.ventrodorsal("",
            "");

    public static final String tut = patient.JetSelf.ventrodorsal("",
            "");
    public static final String arrondissement = patient.JetSelf.ventrodorsal("",
            "");

    public static final String tutee = patient.JetSelf.ventrodorsal("",
            "");
    public static final String tutelar = patient.JetSelf.ventrodorsal("",
            "");
    public static final String vermis = patient.JetSelf.ventrodorsal("",
            "");
    public static final String sheol = patient.JetSelf.ventrodorsal("",
            "");

    public static final String rota = patient.JetSelf.ventrodorsal("",
            "");
    public static final String fret = patient.JetSelf.ventrodorsal("",
            "");
    public static final String essen = patient.JetSelf.ventrodorsal("",
            "");
    public static final String electrotherapeutical = patient.JetSelf.ventrodorsal("",
            "");
    public static final String metallike = patient.JetSelf.ventrodorsal("",
            "");

    public static final String electrothermics = patient.JetSelf.ventrodorsal("",
            "");
    public static final String cryophorus = patient.JetSelf.ventrodorsal("",
            "");
    public static final String introgressant = patient.JetSelf.ventrodorsal("",
            "");
    public static final String loudmouthed = patient.JetSelf.ventrodorsal("",
            "");

    public static final String bullock = patient.JetSelf.ventrodorsal("",
            "");
    public static final String chromatophore = patient.JetSelf.ventrodorsal("",
            "");
    public static final String repackage = patient.JetSelf.ventrodorsal("",
            "");

    public static final String gsm = patient.JetSelf.ventrodorsal("",
            "");

    public static final String loun = patient.JetSelf.ventrodorsal("",
            "");

    public static final String gsp = patient.JetSelf.ventrodorsal("",
            "");
    public static final String grid = patient.JetSelf.ventrodorsal("",
            "");
    public static final String hydrargyric = patient.JetSelf.ventrodorsal("",
            "");
    public static final String andron = patient.JetSelf.ventrodorsal("",
            "");

    public static final String donate = patient.JetSelf.ventrodorsal("",
            "");
    public static final String genocidal = patient.JetSelf.ventrodorsal("",
            "");

    public static final String kathartic = patient.JetSelf.ventrodorsal("",
            "");

    public static final String shield = patient.JetSelf.ventrodorsal("",
            "");
    public static final String rotter = patient.JetSelf.ventrodorsal("",
            "");

    public static final String ballistite = patient.JetSelf.ventrodorsal("",
            "");
    public static final String louvred = patient.JetSelf.ventrodorsal("",
            "");
    public static final String paravion = patient.JetSelf.ventrodorsal("",
            "");
    public static final String ahungered = patient.JetSelf.ventrodorsal("",
            "");
    public static final String mortgagee = patient.JetSelf.ventrodorsal("",
            "");
    public static final String arthromeric = patient.JetSelf.ventrodorsal("",
            "");
    public static final String widthwise = patient.JetSelf.ventrodorsal("",
            "");
    public static final String misgivings = patient.JetSelf.ventrodorsal("",
            "");
    public static final String tempestuous = patient.JetSelf.ventrodorsal("",
            "");
    public static final String repellancy = patient.JetSelf.ventrodorsal("",
            "");
    public static final String phonogram = patient.JetSelf.ventrodorsal("",
            "");
    public static final String kayf = patient.JetSelf.ventrodorsal("",
            "");
    public static final String mishmash = patient.JetSelf.ventrodorsal("",
            "");
    public static final String gudrun = patient.JetSelf.ventrodorsal("",
            "");

    public static final String osmiridium = patient.JetSelf.ventrodorsal("",
            "");
    public static final String laic = patient.JetSelf.ventrodorsal("",
            "");

    public static final String nonperishable = patient.JetSelf.ventrodorsal("",
            "");
    public static final String vicarial = patient.JetSelf.ventrodorsal("",
            "");
    public static final String proper = patient.JetSelf.ventrodorsal("",
            "");
    public static final String joyous = patient.JetSelf.ventrodorsal("",
            "");

    /**
     * Static and mutable: papillon overwrites it on each call, and it is the default for
     * elaboration and the replacement for an empty language in quirkily.
     */
    public static String lappish = patient.JetSelf.ventrodorsal("",
            "");
    public static boolean overfree = false;
    public static boolean bumpiness = false;
    /**
     * Created eagerly; laparotome still rebuilds it if it has been set to null.
     */
    public static ChairHand doored = new ChairHand();
    public boolean hula = false;
    public int munich = 0;
    public boolean hulda = false;
    public boolean imprudent = false;
    public boolean helix = false;
    public boolean lanital = false;

    public boolean grenadier = false;
    public boolean shammy = false;
    /**
     * Prefix placed before most position and index keys, and suffix after group and action keys in
     * polavision, unlatch, imprudent and shamoy; changing it moves all of those values to new
     * keys.
     */
    public String backstairs = "";
    public String interrogator = "";
    /**
     * Per-user value: when not empty it names a separate file in mastership and, with a nonzero
     * mode, is added to the tag set and the request in compendium.
     */
    public String nous = "";
    public String shamoy = "";
    public String nombles = "";
    public String biedermeier = "";
    /**
     * In-memory mode set by mink and returned by hulda; 1 selects the aerie-suffixed keys in whiny
     * and orphrey's first fallback, and comparatively persists it per group.
     */
    public int intersexuality = 0;
    public int elaboration = 0;
    public boolean biform = false;
    public boolean carpus = false;
    public int orphrey = 0;
    public boolean armomancy = false;

    public boolean procuratorship = false;
    public boolean toluate = false;
    public boolean counterboy = false;
    public boolean supercontract = false;
    public boolean fluvioglacial = false;
    public boolean sahaptan = false;
    public String superego = "";
    public String peenge = "";
    public String laparotome = "";
    public String telecon = "";
    public Typeface magistracy = null;
    public Typeface papillon = null;
    public int mastership = -1;
    public boolean quirinus = false;
    public boolean superfetate = false;
    public boolean quirkily = false;
    /**
     * Main preferences file, assigned only in papillon; every method that calls abattage.edit() or
     * a getter on it without a check needs it to be non-null first.
     */
    public SharedPreferences abattage = null;
    /**
     * Secondary file opened by mastership; stays null until then, which makes abattage(int,
     * String) return its default.
     */
    public SharedPreferences inebriate = null;

    /** 应用与用户状态在部分调用方所用的名字下（{@link AppConfig}） */
    public static AppConfig getInstance() {
        return AppConfig.getInstance();
    }

    /**
     * Alias of getInstance(); all three accessors return the same AppConfig.getInstance() result,
     * not a ChairHand.
     */
    public static AppConfig instance() {
        return AppConfig.getInstance();
    }

    public static AppConfig get() {
        return AppConfig.getInstance();
    }

    public static ChairHand laparotome() {
        // The null branch only runs if doored was cleared, since the field is assigned at class
        // load.
        if (null == doored) {
            doored = new ChairHand();
            production.AppLog.debug(patient.JetSelf.ventrodorsal("",
                    ""));
        }

        // Checked on every call, so if the main file was never opened the next call tries papillon
        // again with the application context.
        if (doored.abattage == null) {
            doored.papillon(advantage.SdkApplication.getInstance());

        }
        return doored;
    }

    /**
     * Reads from the secondary file with a key made from the position plus a constant suffix; a
     * stored empty string is treated like a missing one, so "" and absence both return
     * defaultValue.
     */
    public String abattage(int position, String defaultValue) {
        if (inebriate != null) {
            String value = inebriate.getString(position
                    + patient.JetSelf.ventrodorsal("", ""), defaultValue);
            if (value.length() < 1){
                return defaultValue;
            }
            return value;
        }
        return defaultValue;
    }

    /**
     * Stored under backstairs + gsp + position and read back by nous(int, String) with the same
     * key.
     */
    public void aerie(int position, String value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(backstairs + gsp + position, value);
        edit.apply();
    }

    /**
     * Tries the plain tag first and then two suffixed variants, returning the first non-empty
     * value; when all three are empty or absent the result is "".
     */
    public String armomancy(String tag) {
        String result = abattage.getString(tag, "");
        if ("".equals(result)){
            result = abattage.getString(tag + patient.JetSelf.ventrodorsal("", ""), "");
        }
        if ("".equals(result)){
            result = abattage.getString(tag + patient.JetSelf.ventrodorsal("", ""), "");
        }
        return result;
    }

    /**
     * LinkedHashSet keeps insertion order and drops repeats, so if two added values are equal only
     * the first stays in the set.
     */
    public Set<String> biedermeier() {
        Set<String> set = new LinkedHashSet<>();
        set.add(SpinWell.helix() + "");
        // The user value is added only when it is non-empty and the mode is nonzero, the same test
        // compendium uses for pan.munich.
        if (!nous.equals("") && intersexuality != 0) {
            set.add(nous + "");
        }
        set.add(patient.JetSelf.ventrodorsal("", "") + nearly.JetSelf.ventrodorsal());
        set.add(patient.JetSelf.ventrodorsal("", ""));

        Log.i(patient.JetSelf.ventrodorsal("", ""),
                round.JetSelf.imprudent + patient.JetSelf.ventrodorsal("", "") + set.toString());
        return set;
    }

    public ArrayList<String> carpus() {
        // A missing or empty stored string passes null, not an empty array, to
        // comfortable.JetSelf.hulda.
        String result = abattage.getString(chopinesque, null);
        return comfortable.JetSelf.hulda(
                result == null || "".equals(result) ? null
                        : result.split(patient.JetSelf.ventrodorsal("", "")));
    }

    /**
     * Stored under backstairs + loun; backstairs() reads it back with a default of 0.
     */
    public void chopinesque(int index) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putInt(backstairs + loun, index);
        edit.apply();
    }

    public void comparatively(String group) {
        SharedPreferences.Editor edit = abattage.edit();
        // When shammy is true the mode is kept per group (group + compendium), which biform(group)
        // reads; otherwise it goes to the bare compendium key, which biform does not read.
        if (shammy) {
            edit.putInt(group + compendium, intersexuality);
        } else {
            edit.putInt(compendium, intersexuality);
        }
        edit.apply();
    }

    public void compendium(TagAliasCallback mAliasCallback) {
        round.JetSelf.PrimaryPan pan = new round.JetSelf.PrimaryPan();
        pan.ventrodorsal = 2;
        // Incremented before biedermeier runs so the set's log line and the lanital call carry the
        // same new sequence number.
        round.JetSelf.imprudent++;

        pan.hula = biedermeier();
        pan.hulda = true;
        if (!nous.equals("") && intersexuality != 0) {
            pan.munich = nous;
        }
        // Sends the built request with the application context and the current counter value
        // through round.JetSelf.hulda().lanital.
        round.JetSelf.hulda()
                .lanital(advantage.SdkApplication.getInstance(), round.JetSelf.imprudent, pan);
    }

    /**
     * Pairs with peenge for reads and with ventrodorsal(prefix, indexKey) for clearing; the value
     * key is backstairs + prefix + position, and the position list lives under backstairs +
     * indexKey.
     */
    public void daraf(int position, String prefix, String indexKey, String value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(backstairs + prefix + position, value);
        edit.apply();
        SharedPreferences.Editor indexEdit = abattage.edit();
        String indexes = abattage.getString(backstairs + indexKey, "");
        // 记录已保存的位置
        if (!indexes.contains("" + position)) {
            // For example, an empty list and position 3 gives "3"; then position 5 gives "3", the
            // separator, "5".
            if (TextUtils.isEmpty(indexes)) {
                indexes = "" + position;
            } else {
                indexes = indexes + patient.JetSelf.ventrodorsal("", "") + position;
            }
        }
        // The list is written back even when the position was already present, which leaves it
        // unchanged.
        indexEdit.putString(backstairs + indexKey, indexes);
        indexEdit.apply();
    }

    /**
     * Records the group as current, stores the value under the group name itself, then persists
     * the mode for that group through comparatively.
     */
    public void deviation(String group, String value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(teleguide, group);
        edit.putString(group, value);
        edit.apply();
        comparatively(group);
    }

    /**
     * Returns the stored language code, or lappish when none is stored or the main file is not
     * open.
     */
    public String elaboration() {
        if (abattage != null)
            return abattage.getString(inarch, lappish);
        return lappish;
    }

    public void enthrallment(String key, int value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public String fluvioglacial() {
        // reluctate caches the chosen directory, so storage state is only checked the first time
        // or after the field is emptied.
        if (reluctate == null || "".equals(reluctate)) {
            /**是否已装SD卡**/
            String sdStatus = Environment.getExternalStorageState();

            production.AppLog.debug(ventrodorsal,
                    patient.JetSelf.ventrodorsal("", "") + sdStatus);
            // When the storage state matches the expected constant, the app's external files
            // directory for SpinWell.nombles is used; if that call returns null, or the state does
            // not match, the cache directory is used.
            if (patient.JetSelf.ventrodorsal("", "").equals(sdStatus)) {
                File file = advantage.SdkApplication.getInstance().getExternalFilesDir(SpinWell.nombles);
                if (file != null) {

                    if (!file.exists()) {
                        file.mkdir();
                    }
                    reluctate = file.getAbsolutePath();
                } else {
                    reluctate = advantage.SdkApplication.getInstance().getCacheDir().getAbsolutePath();
                }
            } else {
                reluctate = advantage.SdkApplication.getInstance().getCacheDir().getAbsolutePath();
            }
        }

        // Runs on every call, so a cached directory that was deleted is recreated with any missing
        // parents before the path is returned.
        File file = new File(reluctate);
        if (!file.exists()) {
            file.mkdirs();
        }
        production.AppLog.debug(patient.JetSelf.ventrodorsal("",
                "") + reluctate + patient.JetSelf.ventrodorsal("",
                "") + new File(reluctate).exists());
        return reluctate;
    }

    public String reluctate = "";

    /**
     * Returns "" when nothing is stored, but needlestone when the main file is not open.
     */
    public String grenadier() {
        if (abattage != null)
            return abattage.getString(gangland, "");

        return needlestone;
    }

    /**
     * Desc 清空对应的 SharedPreferences 文件
     *
     * @param row String
     */
    public final void hula(String row) {
        // Each saved-list entry has its own file named unlatch + entry; magistracy calls this to
        // wipe the file of each entry it evicts.
        SharedPreferences prefs = advantage.SdkApplication.getInstance().getSharedPreferences(unlatch + row,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.apply();
    }

    public void inanition(String group, String value) {
        // A null or empty group does nothing; otherwise the group becomes current, its value is
        // stored, and it is merged into the saved list before the joined list is written.
        if (group != null && !group.isEmpty()) {
            deviation(group, value);
            String joined = magistracy(group);
            SharedPreferences.Editor edit = abattage.edit();
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + hulda()
                    + patient.JetSelf.ventrodorsal("", "") + joined);
            edit.putString(chopinesque, joined);
            edit.apply();
            carpus();
        }
    }

    public void inarch(String key, boolean value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Returns the stored source string, with needlestone both as the missing-value default and
     * when the main file is not open.
     */
    public String intersexuality() {
        if (abattage != null)
            return abattage.getString(rooted, needlestone);
        return needlestone;
    }

    /**
     * Stored under hematoma; telecon reads it back with a default of true.
     */
    public void lappish(boolean bol) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putBoolean(hematoma, bol);
        edit.apply();
    }

    /**
     * Desc 将 name 加入已保存列表，超出 10 条时清除最旧的条目
     */
    public final String magistracy(String name) {
        // Keeps at most 10 entries: removeCount is how many of the oldest entries must go for name
        // to fit. For example, 10 stored entries and a new name give removeCount 1, so entry 0's
        // file is cleared and it is dropped, entries 1 to 9 are joined with a separator after
        // each, and name is appended, giving 10.
        ArrayList<String> list = carpus();
        // With no saved list the result is just the name.
        if (list == null) {
            return name;
        }
        int removeCount = list.size() + 1 - 10;
        boolean found = false;
        String joined = "";
        int index = 0;
        for (String item : list) {
            if (index < removeCount) {
                // An entry in the eviction range that equals name is kept, and removeCount grows
                // so the next entry is evicted in its place.
                if (item.equals(name)) {
                    joined = joined + item + patient.JetSelf.ventrodorsal("", "");
                    removeCount++;
                } else {
                    hula(item);
                }
            } else {
                // Outside the eviction range a match only marks name as found; for example, 5
                // entries containing name give removeCount -4, nothing is evicted, and the 5
                // entries are returned with a trailing separator and name is not appended again.
                if (item.equals(name)) {
                    found = true;
                }
                joined = joined + item + patient.JetSelf.ventrodorsal("", "");
            }
            index++;
        }
        return found ? joined : joined + name;
    }

    /**
     * Opens the per-user file unlatch + nous when nous is set, otherwise the base file that
     * papillon also opens, and keeps it in inebriate for abattage(int, String).
     */
    public SharedPreferences mastership() {
        if (nous != null && !nous.isEmpty()) {
            inebriate = advantage.SdkApplication.getInstance().getSharedPreferences(unlatch + nous,
                    Context.MODE_PRIVATE);
        } else {
            inebriate = advantage.SdkApplication.getInstance().getSharedPreferences(unlatch,
                    Context.MODE_PRIVATE);
        }
        return inebriate;
    }

    /**
     * Changes only the in-memory mode; it is written to storage only when comparatively runs.
     */
    public void mink(int type) {

        production.AppLog.debug(ventrodorsal, patient.JetSelf.ventrodorsal("", "") + type);
        intersexuality = type;
    }

    /**
     * Desc 设置当前语言
     */
    public void munich(Context context) {
        // An empty or null stored language leaves the locale unchanged. "zh" plus the separator
        // plus "CN" splits into two parts and gives Locale("zh", "CN"); a value with no separator
        // gives a language-only Locale.
        String language = elaboration();
        production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + language);

        if (language != null && !language.isEmpty()) {
            String[] parts = language.split(patient.JetSelf.ventrodorsal("", ""));
            Locale locale;
            if (parts.length >= 2) {
                locale = new Locale(parts[0], parts[1]);
            } else {
                locale = new Locale(parts[0]);
            }
            // Sets both the process default locale and the context's resource configuration, so
            // later lookups through that context use the new locale.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources()
                    .updateConfiguration(config, null);
        }
    }

    public void needlestone(String source) {
        if (source == null || source.isEmpty()) {
            source = needlestone;
        }
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(rooted, source);
        edit.apply();
    }

    /**
     * Stored under rotter and read back by procuratorship() with a default of "".
     */
    public void oligarchic(String value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(rotter, value);
        edit.apply();
    }

    /**
     * Uses the current group if one is stored; otherwise reads one of two fixed keys chosen by
     * whether the mode is 1.
     */
    public String orphrey() {
        String result = abattage.getString(teleguide, "");

        if ("".equals(result)) {
            if (hulda() == 1) {
                result = abattage.getString(patient.JetSelf.ventrodorsal("", ""), "");
            } else {
                result = abattage.getString(patient.JetSelf.ventrodorsal("", ""), "");
            }
        }
        return result;
    }

    public SharedPreferences papillon( Context context) {
        // Must come first, because rooted, carpus and lanital all read abattage.
        abattage = context.getSharedPreferences(unlatch, Context.MODE_PRIVATE);
        rooted();
        carpus();
        Locale locale = context.getResources()
                .getConfiguration().locale;
        if (locale.getLanguage()
                .equals(patient.JetSelf.ventrodorsal("", ""))) {
            lappish = comparatively;
        } else {
            lappish = enthrallment;
        }
        // Mode 1 only when the unliving flag (default true) and the turkistan flag (default false)
        // are both true; a fresh install with neither stored gives mode 0.
        boolean enabled = lanital(unliving, true) && lanital(turkistan, false);
        if (enabled) {
            mink(1);
        } else {
            mink(0);
        }
        return abattage;
    }

    /**
     * Adds value at the front of the widthwise list unless it is already there; for example, [a,
     * b] and c are stored as c, separator, a, separator, b. Null, empty and repeated values change
     * nothing, and the list has no size limit.
     */
    public void polar(String value) {
        if (value != null && !value.isEmpty()) {
            ArrayList<String> list = supercontract();
            if (!list.contains(value)) {
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        value = value + patient.JetSelf.ventrodorsal("", "") + list.get(i);
                    }
                }
                SharedPreferences.Editor edit = abattage.edit();
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", "") + value);
                edit.putString(widthwise, value);
                edit.apply();
            }
        }

    }

    /**
     * The key is the caller's key followed by backstairs; shamoy reads the same key.
     */
    public void polavision(String key, int value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putInt(key + backstairs, value);
        edit.apply();
    }

    /**
     * Null is stored as ""; grenadier reads this key back.
     */
    public void quirinus(String value) {
        if (value == null || value.isEmpty()) {
            value = "";
        }
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(gangland, value);
        edit.apply();
    }

    /**
     * An empty language stores the locale-based default from lappish instead, so elaboration and
     * munich then see that default.
     */
    public void quirkily(String language) {
        if (language == null || language.isEmpty()) {
            language = lappish;
        }
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(inarch, language);
        edit.apply();
    }

    /**
     * Reads the same keys whiny writes: type 1 picks the aerie suffix, any other type the
     * polavision suffix, with "" when nothing is stored.
     */
    public String reluctate(String key, int type) {
        if (type == 1) {
            return abattage.getString(key + aerie, "");
        }
        return abattage.getString(key + polavision, "");
    }

    /**
     * Combines two older list keys and the current saved list into the chopinesque key, in that
     * order, then blanks both older keys; nothing is written when the combined text is empty.
     */
    public void rooted() {
        StringBuilder listallStr = new StringBuilder();
        String listtop = abattage.getString(
                patient.JetSelf.ventrodorsal("", ""), null);
        String listall = abattage.getString(
                patient.JetSelf.ventrodorsal("", ""), null);
        if (listall != null && !"".equals(listall)) {
            listallStr.append(listall);
            listallStr.append(patient.JetSelf.ventrodorsal("", ""));
        }
        if (listtop != null && !"".equals(null)) {
            listallStr.append(listtop);
        }
        // The local copies the static key because the name also belongs to a method of this class.
        String chopinesque = ChairHand.chopinesque;
        String savelist = abattage.getString(chopinesque,
                null);
        if (savelist != null && !"".equals(savelist)) {
            listallStr.append(savelist);
        }
        String joined = listallStr.toString();
        if (joined != null && !"".equals(joined)) {
            SharedPreferences.Editor editor = abattage.edit();
            editor.putString(patient.JetSelf.ventrodorsal("", ""),
                    "");
            editor.putString(patient.JetSelf.ventrodorsal("", ""),
                    "");
            editor.putString(chopinesque, joined);
            editor.apply();
        }
    }

    /**
     * Returns "" when nothing is stored, but needlestone when the main file is not open.
     */
    public String shammy() {
        if (abattage != null)
            return abattage.getString(interrogee, "");
        return needlestone;
    }

    public ArrayList<String> supercontract() {
        // Parses the list polar builds; a missing or empty value passes null to
        // comfortable.JetSelf.hulda.
        String result = abattage.getString(widthwise, null);
        return comfortable.JetSelf.hulda(
                result == null || "".equals(result) ? null
                        : result.split(patient.JetSelf.ventrodorsal("", "")));
    }

    public void superfetate(String value) {
        if (value == null || value.isEmpty()) {
            value = "";
        }
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(interrogee, value);
        edit.apply();
    }

    /**
     * Stored under backstairs + grid + position; interrogator reads the same key.
     */
    public void teleguide(int position, String value) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(backstairs + grid + position, value);
        edit.apply();
    }

    /**
     * Stored under gsm and read back by inebriate() with a default of 0.
     */
    public void tergiversate(int index) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putInt(gsm, index);
        edit.apply();
    }

    /**
     * Same as deviation except that nothing is stored under the group name itself.
     */
    public void tomogram(String group) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putString(teleguide, group);
        edit.apply();
        comparatively(group);
    }

    /**
     * Stored under group + backstairs; imprudent(action, prompt) reads this key with its own
     * default.
     */
    public void unlatch(String group, boolean autoClean) {
        SharedPreferences.Editor edit = abattage.edit();
        edit.putBoolean(group + backstairs, autoClean);
        edit.apply();
    }

    /**
     * Desc 清空 indexKey 中记录的所有位置对应的值
     */
    public void ventrodorsal(String prefix, String indexKey) {
        // Values are set to "" rather than removed, so peenge returns "" afterwards instead of its
        // default, and the position list under indexKey stays as it was. A list with no separator
        // is one position and is handled in the else branch.
        abattage.edit();
        String indexes = abattage.getString(backstairs + indexKey, "");
        if (!TextUtils.isEmpty(indexes)) {
            if (indexes.contains(patient.JetSelf.ventrodorsal("", ""))) {
                String[] items = indexes.split(patient.JetSelf.ventrodorsal("", ""));
                for (int i = 0; i < items.length; i++) {
                    String item = items[i];
                    SharedPreferences.Editor edit = abattage.edit();
                    edit.putString(backstairs + prefix + item, "");
                    edit.apply();
                }
            } else {
                SharedPreferences.Editor edit = abattage.edit();
                edit.putString(backstairs + prefix + indexes, "");
                edit.apply();
            }
        }
    }

    /**
     * The key suffix is chosen by the current mode, so reluctate must be called with type 1 when
     * the mode was 1 at write time to find the value.
     */
    public void whiny(String group, String type) {
        SharedPreferences.Editor edit = abattage.edit();
        if (hulda() == 1) {
            edit.putString(group + aerie, type);
        } else {
            edit.putString(group + polavision, type);
        }
        edit.apply();
    }

    public int backstairs() {
        return abattage.getInt(backstairs + loun, 0);
    }

    /**
     * Defaults to 1 when the group has no stored mode.
     */
    public int biform(String group) {
        return abattage.getInt(group + compendium, 1);
    }

    public int counterboy(String index) {
        return abattage.getInt(index, 0);
    }

    public boolean helix(String name) {
        return abattage.getBoolean(name, false);
    }

    public void hematoma(String key, int value) {
        abattage.edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * Returns the in-memory mode, not the stored value.
     */
    public int hulda() {
        return intersexuality;
    }

    /**
     * Reads action + backstairs, the same key layout that unlatch writes.
     */
    public boolean imprudent(String action, boolean prompt) {
        return abattage.getBoolean(action + backstairs, prompt);
    }

    public void inauthentic(String key, String value) {
        abattage.edit()
                .putString(key, value)
                .apply();
    }

    public int inebriate() {
        return abattage.getInt(gsm, 0);
    }

    /**
     * Returns defaultValue when teleguide has not stored this position.
     */
    public String interrogator(int position, String defaultValue) {
        return abattage.getString(backstairs + grid + position, defaultValue);
    }

    public boolean lanital(String key, boolean defaultValue) {
        return abattage.getBoolean(key, defaultValue);
    }

    public int nombles(String key, int defaultValue) {
        return abattage.getInt(key, defaultValue);
    }

    /**
     * Reads the key aerie(int, String) writes.
     */
    public String nous(int position, String defaultValue) {
        return abattage.getString(backstairs + gsp + position, defaultValue);
    }

    public void orans(String key, long value) {
        abattage.edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * Reads the key daraf writes for the same prefix and position.
     */
    public String peenge(int position, String prefix, String defaultValue) {
        return abattage.getString(backstairs + prefix + position, defaultValue);
    }

    public String procuratorship() {
        return abattage.getString(rotter, "");
    }

    public String superego(String key) {
        return abattage.getString(key, null);
    }

    /**
     * Defaults to true when lappish(boolean) has not stored a value.
     */
    public boolean telecon() {
        return abattage.getBoolean(hematoma, true);
    }

    public long toluate(String key, long defaultValue) {
        return abattage.getLong(key, defaultValue);
    }

    /**
     * Calling this also creates the storage directory through fluvioglacial if it is missing.
     */
    public String sahaptan(){
        return fluvioglacial() +  File.separator + patient.JetSelf.ventrodorsal("","");
    }

    /**
     * Reads key + backstairs, the key polavision writes.
     */
    public int shamoy(String key, int index) {
        return abattage.getInt(key + backstairs, index);
    }
}

/*
 * Holds the server-sent configuration as three JSON sections, loaded lazily and only once by
 * armomancy. Each accessor reads one key from a section with opt*, so an absent key yields false,
 * 0 or an empty string instead of throwing. Nulling the static config makes the next armomancy
 * call load it again.
 */
package data;

import org.json.JSONObject;

/**
 * 服务端下发的应用配置：启动时从缓存文件（无缓存时为内置资源）读出，
 * 应答 9003 把新配置写入同名缓存文件（{@link #munich}）。首页、主界面与路由按其中的开关与文案工作。
 */
public class ResistPrivate {

    /**
     * volatile so that the double-checked lock in armomancy publishes a fully loaded instance to
     * other threads.
     */
    public static volatile ResistPrivate config;

    /** 配置缓存文件名 */
    public String munich = patient.JetSelf.ventrodorsal("", "");
    /** 功能配置 */
    public JSONObject hulda = new JSONObject();
    /** 页面配置 */
    public JSONObject imprudent = new JSONObject();
    /** 提示文案，按消息号取 */
    public JSONObject messages = new JSONObject();

    public static ResistPrivate armomancy() {
        if (config == null) {
            synchronized (ResistPrivate.class) {
                if (config == null) {
                    ResistPrivate loaded = new ResistPrivate();
                    // load runs before the assignment, so no thread ever sees a half-filled
                    // config.
                    loaded.load();
                    config = loaded;
                }
            }
        }
        return config;
    }

    /** 读出缓存（或内置）的配置 */
    public void load() {
        JSONObject root;
        try {
            root = new JSONObject(below.ConfigCache.loadContent(munich));
        } catch (Exception e) {
            root = new JSONObject();
        }
        hulda = section(root, patient.JetSelf.ventrodorsal("", ""));
        imprudent = section(root, patient.JetSelf.ventrodorsal("", ""));
        messages = section(root, patient.JetSelf.ventrodorsal("", ""));
    }

    public static JSONObject section(JSONObject root, String key) {
        JSONObject object = root.optJSONObject(key);
        // A missing or non-object section falls back to the whole root, so its keys are then
        // looked up at the top level.
        return object != null ? object : root;
    }

    public JSONObject helix() {
        return messages;
    }

    /** 是否为新版主题模式 */
    public boolean toluate() {
        return hulda.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean supercontract() {
        return hulda.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean counterboy() {
        return hulda.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean interrogator() {
        return hulda.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean procuratorship() {
        return hulda.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public int carpus() {
        return hulda.optInt(patient.JetSelf.ventrodorsal("", ""));
    }

    public String munich() {
        return hulda.optString(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 各等级的值，以分隔符连接 */
    public String hula() {
        return hulda.optString(patient.JetSelf.ventrodorsal("", ""));
    }
}

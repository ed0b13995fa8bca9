/*
 * Exposes the sections that ResistPrivate has loaded. getInstance copies the feature section into
 * both config and configJson on every call, so getString and the is* flags need getInstance to
 * have run first.
 */
package data;

import org.json.JSONObject;

/** 服务端下发的应用配置（{@link ResistPrivate}）在菜单、设置页所用的名字下。 */
public class RemoteConfig {

    public static final RemoteConfig instance = new RemoteConfig();

    public JSONObject config;
    public JSONObject configJson;

    public static RemoteConfig getInstance() {
        instance.config = ResistPrivate.armomancy().hulda;
        instance.configJson = ResistPrivate.armomancy().hulda;
        return instance;
    }

    public String getString(String key) {
        return config.optString(key);
    }

    public JSONObject getSettings() {
        return ResistPrivate.armomancy().helix();
    }

    public JSONObject getServerConfig() {
        return ResistPrivate.armomancy().imprudent;
    }

    public boolean isCopyTradeEnabled() {
        // optBoolean gives false for a missing key or one that is not a boolean, so each flag is
        // off by default.
        return config.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean isDayMenuEnabled() {
        return config.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    public boolean canCancelAccount() {
        return config.optBoolean(patient.JetSelf.ventrodorsal("", ""));
    }

    /** 丢弃已读出的配置，下次取用时重新读取（切换语言后） */
    public void clear() {
        // Nulling the static makes the next ResistPrivate.armomancy() call build and load a fresh
        // instance. References that were already handed out keep the old data.
        ResistPrivate.config = null;
    }
}

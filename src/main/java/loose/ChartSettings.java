package loose;

import android.content.SharedPreferences;

/**
 * K 线图设置（{@link JetSelf}）在调用方所用的名字下：主图指标、副图指标及副图是否显示
 */
public class ChartSettings {

    public static ChartSettings instance;

    // K 线页已建立
    public boolean chartCreated = false;

    public static ChartSettings getInstance() {
        if (instance == null) {
            instance = new ChartSettings();
        }
        return instance;
    }

    public JetSelf settings() {
        JetSelf settings = JetSelf.lanital();
        settings.ventrodorsal(advantage.App.getContext(), null);
        return settings;
    }

    public String getMainIndicator() {
        return settings().imprudent();
    }

    public void setMainIndicator(String name) {
        settings().leftName = name;
    }

    // 保存主图指标
    public void applyMainIndicator() {
        SharedPreferences.Editor edit = settings().prefs.edit();
        edit.putString(JetSelf.KEY_LEFT_NAME, settings().leftName);
        edit.apply();
    }

    public String getSubIndicator() {
        return settings().helix();
    }

    public void setSubIndicator(String name) {
        settings().leftLabel = name;
    }

    // 保存副图指标
    public void applySubIndicator() {
        SharedPreferences.Editor edit = settings().prefs.edit();
        edit.putString(JetSelf.KEY_LEFT_LABEL, settings().leftLabel);
        edit.apply();
    }

    public boolean isSubIndicatorShown() {
        return settings().grenadier();
    }

    public void setSubIndicatorShown(boolean shown) {
        settings().biedermeier(shown);
    }
}

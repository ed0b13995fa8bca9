/*
 * One shared chart settings object, created on the first getInstance call. Most methods go through
 * settings(), which takes the JetSelf singleton and makes sure its preferences are loaded before
 * any read. The indicator and period setters change only memory, so the matching apply or save
 * method must follow to persist them. The chart type is cached in a field and read from storage
 * once. The main chart style and the sub-indicator visibility are read from and written to storage
 * directly.
 */
package loose;

import android.content.SharedPreferences;

/**
 * K 线图设置（{@link JetSelf}）在调用方所用的名字下：主图指标、副图指标及副图是否显示
 */
public class ChartSettings {

    public static ChartSettings instance;

    public static final String KEY_CHART_TAB = "chart_tab";

    // K 线页已建立
    public boolean chartCreated = false;

    // 图表页所选的图表类型（0 为未读取）
    public int chartType = 0;

    public static ChartSettings getInstance() {
        if (instance == null) {
            instance = new ChartSettings();
        }
        return instance;
    }

    public JetSelf settings() {
        JetSelf settings = JetSelf.lanital();
        // Passing null selects the base preferences file; after the first load this call returns
        // at once, so it costs little on every access.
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

    /** 指标只有登录的非模拟账户才能改 */
    public boolean canEditIndicators() {
        // A logged-in account of login type 0 is refused, as is anyone logged out; any other login
        // type may edit.
        return data.AppConfig.getInstance().isLogin() && data.AppConfig.getInstance().getLoginType() != 0;
    }

    /** 当前周期 */
    public seriously.PrimaryPan getPeriod() {
        return settings().hula();
    }

    public void setPeriod(chase.ChartPeriod period) {
        // The cast works only if the given period is in fact a PrimaryPan; any other ChartPeriod
        // throws ClassCastException.
        settings().armomancy((seriously.PrimaryPan) period);
    }

    // 保存当前周期
    public void savePeriod() {
        settings().shamoy();
    }

    /** 图表页所选的图表类型：分时 1，1 分钟到月 2~11，明细 12（同 {@link quietly.ChartTabs#getType}） */
    public int getChartType() {
        // Zero marks the value as unread, so the first call loads the stored tab (default 1) and
        // later calls use the cached field.
        if (chartType == 0) {
            chartType = settings().prefs.getInt(KEY_CHART_TAB, 1);
        }
        return chartType;
    }

    public void setChartType(int type) {
        chartType = type;
    }

    // 保存图表类型
    public void saveChartType() {
        SharedPreferences.Editor edit = settings().prefs.edit();
        // The getter is used instead of the field so that a value not yet read is loaded first,
        // rather than the unread marker 0 being written.
        edit.putInt(KEY_CHART_TAB, getChartType());
        edit.apply();
    }

    /** 主图画法（K 线、美国线、折线） */
    public type.MainChartType getMainChartType() {
        // The stored ordinal defaults to 0 when nothing was saved and is turned back into a
        // drawing style by MainChartType.of.
        return type.MainChartType.of(settings().prefs.getInt(JetSelf.KEY_CHART_TYPE, 0));
    }

    public void setMainChartType(type.MainChartType chartType) {
        SharedPreferences.Editor edit = settings().prefs.edit();
        // Stored by ordinal, so reordering the enum constants changes what values already saved
        // mean.
        edit.putInt(JetSelf.KEY_CHART_TYPE, chartType.ordinal());
        edit.apply();
    }
}

/*
 * Holds the chart's option labels in one shared instance. Construction loads five string arrays
 * from resources and builds a fixed period list, while the settings list is built only on demand
 * from stored preferences. Lookups by position or label return an empty string or a fallback code
 * instead of throwing, and period labels convert to and from numeric codes 1 to 12, with 1 as the
 * fallback.
 */
package quietly;

import data.PreferenceStore;

import hyh.ph.bn.R;

public class ChartOptions {
    /**
     * Created lazily by getInstance and cleared by reset; the next getInstance after a reset
     * reloads every array from resources.
     */
    public static ChartOptions instance = null;
    public static boolean loaded = false;
    public String[] mainKNames;
    public comprehensive.ItemList periodList;
    public String[] landPeriodNames = null;
    public String[] portPeriodNames = null;
    public String[] secondKNames = null;
    public String[] orderPeriodNames = null;
    /**
     * Null until buildSettingList runs, so getSettingList returns null and getSettingName returns
     * an empty string before that call.
     */
    public comprehensive.ItemList settingList = null;

    public ChartOptions() {
        this.mainKNames = null;
        this.periodList = null;
        this.landPeriodNames = advantage.ResourceHelper.getStringArray(R.array.chart_land_period_names);
        this.portPeriodNames = advantage.ResourceHelper.getStringArray(R.array.chart_port_period_names);
        this.mainKNames = advantage.ResourceHelper.getStringArray(R.array.chart_main_k_names);
        this.secondKNames = advantage.ResourceHelper.getStringArray(R.array.chart_second_k_names);
        this.orderPeriodNames = advantage.ResourceHelper.getStringArray(R.array.chart_order_period_names);
        // The period list is built eagerly, unlike the settings list, so getPeriodName works
        // straight after construction.
        initPeriodList();
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls until
     * reset sets it back to null.
     */
    public static ChartOptions getInstance() {
        if (instance == null) {
            instance = new ChartOptions();
        }
        return instance;
    }

    public String[] getOrderPeriodNames() {
        return this.orderPeriodNames;
    }

    public String[] getMainKNames() {
        return this.mainKNames;
    }

    public String[] getLandPeriodNames() {
        return this.landPeriodNames;
    }

    public String[] getSecondKNames() {
        return this.secondKNames;
    }

    /**
     * Rebuilds the settings list on each call and replaces the stored one, so on/off states
     * reflect the preferences at call time. Each item stores its label as a string resource id via
     * putInt, and the item order (switch type, high price, new price, hollow line, open line,
     * loss/profit line, vice scale) is the index order that getSettingName uses.
     */
    public comprehensive.ItemList buildSettingList() {
        this.settingList = new comprehensive.ItemList();
        // The switch-type and vice-scale items carry a fixed value, with no preference read and no
        // on/off flag.
        medical.Item switchTypeItem = new medical.Item();
        switchTypeItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_switch_type);
        switchTypeItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.SWITCH_TYPE);
        this.settingList.add(switchTypeItem);
        medical.Item highPriceItem = new medical.Item();
        highPriceItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_set_high_price);
        // Each preference read supplies a default for when nothing is stored. An enabled entry
        // gets the ON value plus an extra int 1; a disabled entry gets only the OFF value and no
        // int.
        if (PreferenceStore.getInstance().getBoolean(patient.KeyFactory.create("", ""), true)) {
            highPriceItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.HIGH_PRICE_ON);
            highPriceItem.putInt(patient.KeyFactory.create("", ""), 1);
        } else {
            highPriceItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.HIGH_PRICE_OFF);
        }
        this.settingList.add(highPriceItem);
        medical.Item newPriceItem = new medical.Item();
        newPriceItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_set_new_price);
        if (PreferenceStore.getInstance().getBoolean(patient.KeyFactory.create("", ""), true)) {
            newPriceItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.NEW_PRICE_ON);
            newPriceItem.putInt(patient.KeyFactory.create("", ""), 1);
        } else {
            newPriceItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.NEW_PRICE_OFF);
        }
        this.settingList.add(newPriceItem);
        medical.Item hollowLineItem = new medical.Item();
        hollowLineItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_set_hollow_line);
        // Hollow line is the only toggle that defaults to off when no preference is stored.
        if (PreferenceStore.getInstance().getBoolean(patient.KeyFactory.create("", ""), false)) {
            hollowLineItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.HOLLOW_LINE_ON);
            hollowLineItem.putInt(patient.KeyFactory.create("", ""), 1);
        } else {
            hollowLineItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.HOLLOW_LINE_OFF);
        }
        this.settingList.add(hollowLineItem);
        medical.Item openLineItem = new medical.Item();
        openLineItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_set_open_line);
        if (PreferenceStore.getInstance().getBoolean(patient.KeyFactory.create("", ""), true)) {
            openLineItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.OPEN_LINE_ON);
            openLineItem.putInt(patient.KeyFactory.create("", ""), 1);
        } else {
            openLineItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.OPEN_LINE_OFF);
        }
        this.settingList.add(openLineItem);
        medical.Item lossProfitItem = new medical.Item();
        lossProfitItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_set_loss_and_profit_line);
        if (PreferenceStore.getInstance().getBoolean(patient.KeyFactory.create("", ""), true)) {
            lossProfitItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.LOSS_PROFIT_ON);
            lossProfitItem.putInt(patient.KeyFactory.create("", ""), 1);
        } else {
            lossProfitItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.LOSS_PROFIT_OFF);
        }
        this.settingList.add(lossProfitItem);
        medical.Item viceScaleItem = new medical.Item();
        viceScaleItem.putInt(patient.KeyFactory.create("", ""), R.string.main_vice_scale);
        viceScaleItem.putValue(patient.KeyFactory.create("", ""), anything.ChartSettingValues.VICE_SCALE);
        this.settingList.add(viceScaleItem);
        return this.settingList;
    }

    /**
     * Builds six items, each holding only a label resource id: 1 minute, 15 minutes, 4 hours (port
     * wording), week, month and detail. List positions are not period codes: position 2 holds the
     * 4-hour label, whose code from getPeriodIndex is 8.
     */
    public final void initPeriodList() {
        this.periodList = new comprehensive.ItemList();
        medical.Item oneMinuteItem = new medical.Item();
        oneMinuteItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_period_1_mins);
        this.periodList.add(oneMinuteItem);
        medical.Item fifteenMinuteItem = new medical.Item();
        fifteenMinuteItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_period_15_mins);
        this.periodList.add(fifteenMinuteItem);
        medical.Item fourHourItem = new medical.Item();
        fourHourItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_period_4_hours_port);
        this.periodList.add(fourHourItem);
        medical.Item weekItem = new medical.Item();
        weekItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_period_week);
        this.periodList.add(weekItem);
        medical.Item monthItem = new medical.Item();
        monthItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_period_month);
        this.periodList.add(monthItem);
        medical.Item detailItem = new medical.Item();
        detailItem.putInt(patient.KeyFactory.create("", ""), R.string.chart_type_detail);
        this.periodList.add(detailItem);
    }

    public comprehensive.ItemList getSettingList() {
        return this.settingList;
    }

    public comprehensive.ItemList getPeriodList() {
        return this.periodList;
    }

    /**
     * Resolves the label id stored at position i back to a string; an out-of-range position or an
     * unbuilt list gives an empty string.
     */
    public String getSettingName(int i) {
        if (this.settingList == null) {
            return "";
        }
        return (i < 0 || i >= this.settingList.size()) ? "" : advantage.ResourceHelper.getString(this.settingList.get(i).getInt(patient.KeyFactory.create("", "")));
    }

    /**
     * Same lookup on the period list; for example, getPeriodName(4) yields the month label and
     * getPeriodName(6) yields an empty string.
     */
    public String getPeriodName(int i) {
        if (this.periodList == null) {
            return "";
        }
        return (i < 0 || i >= this.periodList.size()) ? "" : advantage.ResourceHelper.getString(this.periodList.get(i).getInt(patient.KeyFactory.create("", "")));
    }

    /**
     * Maps a displayed period label to its code by comparing it with each resource string in turn.
     * Both 4-hour wordings map to 8, so this inverts getPeriodString whichever wording the display
     * mode chose. Any unmatched label gives 1, the same code as the time label; periodName must
     * not be null because equals is called on it.
     */
    public int getPeriodIndex(String periodName) {
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_type_time))) {
            return 1;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_1_mins))) {
            return 2;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_5_mins))) {
            return 3;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_15_mins))) {
            return 4;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_30_mins))) {
            return 5;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_60_mins))) {
            return 6;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_2_hours))) {
            return 7;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_4_hours)) || periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_4_hours_port))) {
            return 8;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_day))) {
            return 9;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_week))) {
            return 10;
        }
        if (periodName.equals(advantage.ResourceHelper.getString(R.string.chart_period_month))) {
            return 11;
        }
        return periodName.equals(advantage.ResourceHelper.getString(R.string.chart_type_detail)) ? 12 : 1;
    }

    /**
     * Inverse of getPeriodIndex for codes 1 to 12; any other code, such as 0 or 13, falls back to
     * the time label, as code 1 does.
     */
    public String getPeriodString(int i) {
        if (i == 1) {
            return advantage.ResourceHelper.getString(R.string.chart_type_time);
        }
        if (i == 2) {
            return advantage.ResourceHelper.getString(R.string.chart_period_1_mins);
        }
        if (i == 3) {
            return advantage.ResourceHelper.getString(R.string.chart_period_5_mins);
        }
        if (i == 4) {
            return advantage.ResourceHelper.getString(R.string.chart_period_15_mins);
        }
        if (i == 5) {
            return advantage.ResourceHelper.getString(R.string.chart_period_30_mins);
        }
        if (i == 6) {
            return advantage.ResourceHelper.getString(R.string.chart_period_60_mins);
        }
        if (i == 7) {
            return advantage.ResourceHelper.getString(R.string.chart_period_2_hours);
        }
        if (i == 8) {
            // Code 8 is the only code whose label depends on display mode: compact mode picks the
            // port wording, which is also the one used in the period list.
            if (!loose.DisplayConfig.getInstance().isCompactMode()) {
                return advantage.ResourceHelper.getString(R.string.chart_period_4_hours);
            }
            return advantage.ResourceHelper.getString(R.string.chart_period_4_hours_port);
        } else if (i == 9) {
            return advantage.ResourceHelper.getString(R.string.chart_period_day);
        } else {
            if (i == 10) {
                return advantage.ResourceHelper.getString(R.string.chart_period_week);
            }
            if (i == 11) {
                return advantage.ResourceHelper.getString(R.string.chart_period_month);
            }
            return i == 12 ? advantage.ResourceHelper.getString(R.string.chart_type_detail) : advantage.ResourceHelper.getString(R.string.chart_type_time);
        }
    }

    /**
     * Returns the position of the first exact match. Zero is returned for a match at position 0
     * and also for no match or a null array, so callers cannot tell these cases apart and fall
     * back to the first entry.
     */
    public int indexOfSecondKName(String name) {
        String[] names = this.secondKNames;
        if (names == null) {
            return 0;
        }
        for (int i = 0; i < this.secondKNames.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An out-of-range position or a null array gives an empty string instead of throwing.
     */
    public String getSecondKName(int i) {
        String[] names = this.secondKNames;
        if (names == null) {
            return "";
        }
        return (i < 0 || i >= names.length) ? "" : names[i];
    }

    /**
     * Same bounds rule as getSecondKName, applied to the main-K names.
     */
    public String getMainKName(int i) {
        String[] names = this.mainKNames;
        if (names == null) {
            return "";
        }
        return (i < 0 || i >= names.length) ? "" : names[i];
    }

    /**
     * Drops only the shared reference: holders of the old instance keep using it, and the next
     * getInstance builds a new one with freshly loaded resources.
     */
    public static void reset() {
        instance = null;
    }

    public String[] getPortPeriodNames() {
        return this.portPeriodNames;
    }
}

package quietly;

/** {@link ChartOptions} under its machine-given names, and the chart's night-mode flag. */
public class JetSelf extends ChartOptions {

    /** 夜间模式 */
    public static boolean shammy = false;
    public static JetSelf biedermeier;

    public static JetSelf biedermeier() {
        if (biedermeier == null) {
            biedermeier = new JetSelf();
        }
        return biedermeier;
    }

    public comprehensive.ItemList shammy() {
        return buildSettingList();
    }

    public String grenadier(int position) {
        return getSettingName(position);
    }
}

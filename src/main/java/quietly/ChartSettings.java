/*
 * Each call asks ChartOptions again, so nothing is stored here and callers get exactly what
 * ChartOptions returns.
 */
package quietly;

/** The indicator names of {@link ChartOptions} under the names its callers use. */
public final class ChartSettings {

    public static ChartSettings instance = new ChartSettings();

    public static ChartSettings getInstance() {
        return instance;
    }

    public String[] getMainIndicators() {
        return ChartOptions.getInstance().getMainKNames();
    }

    public String[] getSubIndicators() {
        return ChartOptions.getInstance().getSecondKNames();
    }

    public String getMainIndicator(int index) {
        return ChartOptions.getInstance().getMainKName(index);
    }

    public String getSubIndicator(int index) {
        return ChartOptions.getInstance().getSecondKName(index);
    }

    /** 副图指标在列表中的位置，不在列表中为 0 */
    public int indexOfSubIndicator(String name) {
        // A null list and a name not in the list both give 0, the same result as the first entry;
        // for example, with names {"A","B"}, "B" gives 1 and "C" gives 0.
        String[] names = getSubIndicators();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}

package medical;

/** The key-value record ({@link PropertyBag}) of a chart's product, as the analysis tab reads it. */
public class ChartInfo extends PropertyBag {

    public String getValue(String key) {
        return getString(key);
    }
}

package medical;

/** A chart entry ({@link PropertyBag}): a point of a line chart, or a chart type of the chart menu. */
public class ChartItem extends PropertyBag {

    public String getField(String key) {
        return getString(key);
    }
}

package both;

/** A value formatter as the data renderers call it; {@link ValueFormatter} is it. */
public interface ChartData {

    String getLabel(float value, law.ChartTransform entry, int dataSetIndex, against.ViewPortHandler viewPortHandler);
}

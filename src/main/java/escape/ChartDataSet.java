package escape;

/** A data set as the highlighters see it; {@link DataSet} is it. */
public interface ChartDataSet extends JetSelf {

    boolean isHighlightEnabled();

    int getEntryCount();

    float[] getYValuesForXIndex(int xIndex);

    float getValueForIndex(int xIndex);

    legacy.YAxis.Dependency getAxisDependency();
}

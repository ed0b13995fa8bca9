package bother;

import java.util.List;

/** A bar data set as the legend sees it; {@link BarDataSet} is one. */
public interface BarSeries {

    boolean isStacked();

    String[] getStackLabels();

    int getStackSize();

    String getLabel();

    List<Integer> getColors();

    legacy.YAxis.Dependency getAxisDependency();
}

package church;

import java.util.List;

/** Chart data as the legend reads it; {@link ChartData} is it. */
public interface ChartDataModel<T extends escape.DataSeries> {

    int getDataSetCount();

    T getDataSet(int index);

    List<String> getLabels();
}

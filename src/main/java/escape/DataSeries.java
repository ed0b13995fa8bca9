package escape;

import java.util.List;

/** A data set as the legend sees it; {@link DataSet} is it. */
public interface DataSeries {

    List<Integer> getColors();

    int getEntryCount();

    String getLabel();
}

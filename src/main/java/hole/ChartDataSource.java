package hole;

import java.util.List;

/** The items a marker chart plots, one per x index (each a {@link ready.ChartItem} with its date). */
public interface ChartDataSource {

    List<?> getItems();
}

package enterprise;

/** A chart as the highlighter reads it: its data, its transformers and visible x range; {@link ChartDataProvider} is it. */
public interface ChartView extends ChartWidget {

    church.ChartData<?> getData();

    million.Transformer getTransformer(legacy.YAxis.Dependency dependency);
}

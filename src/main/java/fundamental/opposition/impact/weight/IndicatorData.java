package fundamental.opposition.impact.weight;

/** An indicator's lines ({@link IndicatorSeries}) under the name the K-line tab reads them. */
public class IndicatorData extends IndicatorSeries {
}

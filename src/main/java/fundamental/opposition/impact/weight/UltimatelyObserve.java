package fundamental.opposition.impact.weight;

/**
 * 指标数据（即 {@link IndicatorSeries}）
 */
public class UltimatelyObserve extends IndicatorSeries {
}

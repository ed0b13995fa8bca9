package fundamental.opposition.impact.weight;

/**
 * 指标数据（即 {@link IndicatorSeries}），K 线缓存 {@link infection.SessionState} 所用的名字
 */
public class SessionObserver extends IndicatorSeries {
}

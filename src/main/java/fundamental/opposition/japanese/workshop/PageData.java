package fundamental.opposition.japanese.workshop;

/**
 * 指标名与参数（即 {@link IndicatorParamGroup}），K 线缓存 {@link infection.SessionState} 所用的名字
 */
public class PageData extends IndicatorParamGroup {
}

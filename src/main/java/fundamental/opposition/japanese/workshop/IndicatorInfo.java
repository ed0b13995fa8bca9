package fundamental.opposition.japanese.workshop;

/** An indicator's name and parameters ({@link IndicatorParamGroup}) under the name the K-line tab reads them. */
public class IndicatorInfo extends IndicatorParamGroup {
}

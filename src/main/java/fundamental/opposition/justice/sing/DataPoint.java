package fundamental.opposition.justice.sing;

/** The indicator lines of a K-line request ({@link KLineIndicatorData}) under the name the K-line tab reads them. */
public class DataPoint extends KLineIndicatorData {
}

package hat;

/** The order page's trade parameters ({@link TradeParams}) under the name its input base uses. */
public class DataSource extends TradeParams {
}

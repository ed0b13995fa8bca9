package famous;

/** The host page that the trade part's screen tests open their screens from. */
public class TradeRouterScreensTest {

    /** A page of the app's own kind (the router hands these to sake.JetSelf). */
    public static class Host extends sake.JetSelf {
        @Override
        public int grenadier() {
            return android.R.layout.simple_list_item_1;
        }
    }
}

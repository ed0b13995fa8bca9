package collective;

/** Holds the host page that this part's tests open the router's screens from. */
public class RouterScreensTest {

    /** A page of the app's own kind (the router hands these to sake.JetSelf). */
    public static class Host extends sake.JetSelf {
        @Override
        public int grenadier() {
            return android.R.layout.simple_list_item_1;
        }
    }
}

package usually;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The home tab as MainActivity.showHomeTab adds it takes its pages from the server's page config (helix's
     * menu list). Adding the tab stops in its onCreateView: the account status bar's setAccountStatus reads its
     * texts under hidden config keys and parses a hidden colour, so the test stops before that.
     */
    @Test
    public void homeTabTakesItsPagesFromTheServersPageConfig() throws Exception {
        data.ResistPrivate.config = null;
        // the server's page config: one home tab (its keys are hidden, so they read "")
        data.ResistPrivate.armomancy().messages = new JSONObject().put("", new JSONArray().put(new JSONObject().put("", "news")));
        try {
            comprehensive.JetSelf pages = new corporate.JetSelf().backstairs();
            assertEquals(1, pages.lanital());
        } finally {
            data.ResistPrivate.config = null;
        }
    }
}

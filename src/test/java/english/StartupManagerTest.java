package english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> told = new ArrayList<>();

    private final about.StartupListener listener = new about.StartupListener() {
        @Override
        public void onFinish(int code, String msg) {
            told.add("finish " + code);
        }

        @Override
        public void onUpdated(int code) {
            told.add("updated " + code);
        }
    };

    /**
     * The app's config check (SdkApplication.configure, as the settings' "check for new config" starts it)
     * probes the mirror, then asks the config server; the app's client refuses the request (its header
     * names are hidden), so the caller hears a failure of the request (2), and the check may run again.
     */
    @Test
    public void theConfigCheckAsksTheServerAndTellsTheCallerOfTheFailure() throws Exception {
        advantage.SdkApplication.getInstance().configure(host, true, new about.ConnectCallback() {
            @Override
            public void onFailure(int state, String error) {
                told.add("failure " + state);
            }

            @Override
            public void onSuccess(int state) {
                told.add("success " + state);
            }
        });
        administrator.Screens.waitFor(() -> !told.isEmpty());
        assertEquals(List.of("failure 2"), told);
        assertFalse(advantage.SdkApplication.getInstance().connection.requestJson.isEmpty());
        assertFalse(StartupManager.running);
    }

    /** A check asked for while one runs is answered at once, with no second request. */
    @Test
    public void aSecondCheckWhileOneRunsIsAnsweredAtOnce() {
        StartupManager.running = true;
        try {
            StartupManager second = new StartupManager(listener);
            second.requestConfig(host, false);
            assertEquals(List.of("finish 1"), told);
            assertEquals("", second.requestJson);
        } finally {
            StartupManager.running = false;
        }
    }

    /** Two mirrors that both fail end the mirror probe once, after the last failure, not at each one. */
    @Test
    public void mirrorsThatAllFailEndTheProbeOnce() throws Exception {
        StartupManager check = new StartupManager(listener);
        check.tryUrls(new JSONArray().put("http://127.0.0.1:1/").put("http://127.0.0.1:2/"), "", "", new miss.TaskEmitter<Void>() {
            @Override
            public void onNext(Void v) {
            }

            @Override
            public void onError(Throwable e) {
                told.add("error");
            }

            @Override
            public void onComplete() {
                told.add("complete");
            }
        });
        administrator.Screens.waitFor(() -> !told.isEmpty());
        assertEquals(List.of("complete"), told);
    }

    /** The product list counts as changed when its length differs (the app then asks to restart; its entries' keys are hidden). */
    @Test
    public void theProductListHasChangedWhenItsLengthDiffers() throws Exception {
        StartupManager check = new StartupManager(listener);
        JSONArray two = new JSONArray().put(new JSONObject().put("", "gold")).put(new JSONObject().put("", "oil"));
        JSONArray sameTwo = new JSONArray(two.toString());
        assertFalse(check.hasChanged(two, sameTwo));
        assertTrue(check.hasChanged(two, new JSONArray().put(new JSONObject().put("", "gold"))));
    }
}

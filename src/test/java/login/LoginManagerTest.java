/*
 * Drives LoginManager through its callback. start wraps a manager whose success and failure are
 * appended to told. settle idles the main looper until something has been told or ten seconds
 * pass, because the result may be posted to the main thread later. Tests cover a guest login with
 * no saved account, a picked account refused by the client, repeated picks from the account
 * dialog, and AuthManager reporting a login that a replaced service accepts.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import data.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /**
     * Each callback adds one entry, so the size checks catch a callback that fires twice.
     */
    final List<String> told = new ArrayList<>();

    LoginManager start(Activity activity) {
        LoginManager manager = new LoginManager(activity);
        manager.setCallback(new auth.LoginCallback() {
            @Override
            public void onSuccess(String message) {
                told.add("success");
            }

            @Override
            public void onFailure(int code, String message) {
                // The code is kept so each failure can be told apart, though the tests check only
                // the prefix.
                told.add("failure " + code);
            }
        });
        return manager;
    }

    void settle() throws InterruptedException {
        // Stops at the first entry or after 10 000 ms. It returns on timeout without failing and
        // leaves the assertions to report an empty list.
        for (long end = System.currentTimeMillis() + 10_000; told.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause lets work on other threads post its result before the next idle.
            Thread.sleep(30);
        }
    }

    @Test
    public void withNoSavedAccountTheAppLogsInAsAGuest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        start(activity).autoLogin(activity);
        settle();
        // Exactly one success and no failure.
        assertEquals(List.of("success"), told);
        assertTrue(sdk.LoginSdk.getInstance().guestMode);
        assertEquals(0, UserInfo.getInstance().getLoginType());
    }

    @Test
    public void aPickedAccountIsRefusedWhenTheAppsClientRefusesTheLoginRequest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginManager manager = start(activity);
        // the account picker's choice: the saved account store's keys are hidden and collide, so it is given here
        manager.account = "u100";
        manager.credential = "secret";
        UserInfo.getInstance().setLoginType(1);
        manager.loginWithAccount(false);
        settle();
        assertEquals(1, told.size());
        assertTrue(told.get(0).startsWith("failure"));
        // A refused request must leave the user not logged in.
        assertFalse(UserInfo.getInstance().loggedIn);
    }

    /** a page that shows the account picker, as the login pages do */
    public static class PickerPage extends Activity implements ui.LoadingActivity {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    @Test
    public void afterAPickedAccountsLoginFailsTheNextPickIsTriedToo() throws Exception {
        PickerPage page = Robolectric.buildActivity(PickerPage.class).setup().get();
        struggle.ActivityStack.getInstance().add(page); // on the app's page stack, as its pages put themselves
        try {
            LoginManager manager = start(page);
            for (int pick = 0; pick < 2; pick++) {
                // Cleared each round so settle waits for this pick's own result instead of
                // returning at once on the previous round's entry.
                told.clear();
                // the saved account list; its hidden key is also the login mode's, so it is there only while the picker opens
                android.content.SharedPreferences store = data.ChairHand.laparotome().abattage;
                store.edit().putString(data.ChairHand.chopinesque, "u100").commit();
                manager.showAccountDialog(page, manager.callback);
                store.edit().remove(data.ChairHand.chopinesque).commit();
                // Picks the first listed account from the latest dialog, which is the one opened
                // just above.
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
                settle();
                assertEquals(1, told.size());
                // The second round passes only if a failed pick still lets the picker try the next
                // choice.
                assertTrue(told.get(0).startsWith("failure"));
            }
        } finally {
            struggle.ActivityStack.getInstance().remove(page);
        }
    }

    @Test
    public void aLoginTheServerAcceptsIsToldAsASuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        data.AuthManager auth = data.AuthManager.getInstance();
        // Replaces the service on the AuthManager singleton; the stub answers synchronously.
        auth.basicService = new basic.AccountService() { // the server's answer: the login is accepted
            @Override
            public void login(Activity page, String account, String password, data.Callback callback) {
                callback.onSuccess(new org.json.JSONObject());
            }
        };
        data.ResistPrivate.armomancy().hulda = new org.json.JSONObject(java.util.Map.of("", true)); // login switched on
        auth.doLogin(activity, "u100", "secret", new data.AuthManager.Listener() {
            @Override
            public void onSuccess() {
                told.add("success");
            }

            @Override
            public void onFailure() {
                told.add("failure");
            }

            @Override
            public void onError(String code, String msg) {
                told.add("error " + code);
            }
        });
        // No settle is needed: the stub calls back at once, so the listener has been told before
        // doLogin returns.
        assertEquals(List.of("success"), told);
    }
}

package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.selbedor.mkapp.ui.activity.HXZTAddSubscribeActivity;
import com.selbedor.mkapp.ui.activity.HXZTChangePasswordActivity;
import com.selbedor.mkapp.ui.activity.HXZTGuideActivity;
import com.selbedor.mkapp.ui.activity.HXZTLoginActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mkapp.ui.activity.HXZTRegisterActivity;
import com.selbedor.mktapp.R;

import administrator.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** From the first screens, each way in by touch on a 360x740 dp phone: the controls that the screens' code uses show on the screen and take their touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class WalkTest {

    @Test
    public void eachWayInFromTheStartShowsItsControlsAndTakesATouch() throws Exception {
        if (System.getProperty("hxzt.rate.url") == null) { // the shell's rate stand-in, unless an earlier test started one
            System.setProperty("hxzt.rate.url", new hxzt.RateServer().url());
        }
        pale.WishMoral.helix = null; // the shell's currency and alert store, which the app's start does not renew
        // The manifest's LAUNCHER shows nothing of its own and starts the welcome screen, where the chain stops (README "Start")
        Activity splash = Robolectric.buildActivity(wide.club.representation.SplashActivity.class).setup().get();
        check(splash.getWindow());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(com.base.act.ComWelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The shell's LAUNCHER: the privacy question, a rate row, the four tabs, adding a rate alert and its answer
        HXZTMainActivity main = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        check(privacy.getWindow()); // a dialog that does not show is 0 px
        tap(privacy.getWindow(), R.id.btAgree);
        assertFalse(privacy.isShowing());
        check(main.getWindow());
        RecyclerView rates = main.findViewById(R.id.rv_home);
        waitFor(() -> rates.getChildCount() > 1);
        TextView base = main.findViewById(R.id.tv_basic_currency);
        int row = 0;
        while (row(rates, row).equals(base.getText().toString())) {
            row++;
        }
        String currency = row(rates, row);
        tap(main.getWindow(), rates.getChildAt(row)); // makes its currency the base
        assertEquals(currency, base.getText().toString());
        tab(main, 1, "price");
        tap(main.getWindow(), R.id.tv_add_subscribe);
        HXZTAddSubscribeActivity add = open(main, HXZTAddSubscribeActivity.class);
        waitFor(() -> ((TextView) add.findViewById(R.id.current_rate)).getText().length() > 0);
        tap(add.getWindow(), R.id.switch_rise);
        tap(add.getWindow(), R.id.tv_rise_plus);
        tap(add.getWindow(), R.id.commit_button);
        Dialog added = ShadowDialog.getLatestDialog();
        check(added.getWindow());
        tap(added.getWindow(), R.id.btAgree);
        assertFalse(added.isShowing());
        assertEquals(1080, shadowOf(add).getResultCode());
        tab(main, 2, "class");
        tab(main, 3, "mine");

        // The mine tab logged out: a menu row, sign-in, register (the link in the hint's text), forgot password
        tap(main.getWindow(), ((RecyclerView) main.findViewById(R.id.my_setting_list)).getChildAt(3));
        open(main, HXZTGuideActivity.class);
        tap(main.getWindow(), R.id.hxzt_my_not_login_btn);
        HXZTLoginActivity login = open(main, HXZTLoginActivity.class);
        TextView hint = login.findViewById(R.id.cahj_login_hint); // its link ends its text
        touch(login.getWindow(), hint, hint.getTotalPaddingLeft() + hint.getLayout().getLineRight(0) - 8, hint.getHeight() / 2f);
        open(login, HXZTRegisterActivity.class);
        tap(login.getWindow(), R.id.login_forget_password);
        open(login, HXZTChangePasswordActivity.class);
    }

    /** The currency code that a rate row shows. */
    private static String row(RecyclerView rates, int position) {
        return ((TextView) rates.getChildAt(position).findViewById(R.id.tv_currency)).getText().toString();
    }

    /** Runs the main looper until done holds (replies arrive from the stand-in's thread), as the screens' tests do; fails if it never does. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        Screens.waitFor(done);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Touches a bottom tab: its page shows. */
    private static void tab(HXZTMainActivity main, int position, String tag) {
        RecyclerView tabs = (RecyclerView) ((ViewGroup) main.findViewById(R.id.bottom_tab_navigation)).getChildAt(0);
        tap(main.getWindow(), tabs.getChildAt(position));
        assertTrue(tag, main.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        check(main.getWindow());
    }

    /** The activity that from started must be type: it opens and is checked. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        T opened = Screens.next(from, type);
        check(opened.getWindow());
        return opened;
    }

    private static void tap(Window window, int id) {
        tap(window, window.findViewById(id));
    }

    private static void tap(Window window, View view) {
        touch(window, view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's down and up at (x, y) in view, dispatched to its window's root: a covered or off-screen view is not reached. */
    private static void touch(Window window, View view, float x, float y) {
        operating.NuclearGreatest.lastClickTime = 0; // a person's taps are not rapid clicks
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
            window.getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.idle();
    }

    /** Fails on a shown control that code uses (it takes a touch or input, lists, or shows a text or picture) that is 0 px, off the screen, or a button with no word. */
    private static void check(Window window) {
        Screens.idle();
        check(window.getDecorView(), false);
    }

    private static void check(View view, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || view instanceof EditText || view instanceof AbsListView || view instanceof RecyclerView || view instanceof WebView
                || view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            boolean off = !scrolled && !new Rect(0, 0, view.getResources().getDisplayMetrics().widthPixels, view.getResources().getDisplayMetrics().heightPixels).contains(place);
            boolean wordless = view instanceof Button && !(view instanceof CompoundButton) && ((Button) view).getText().length() == 0;
            if (place.isEmpty() || off || wordless) {
                fail(view + " at " + place.toShortString() + (place.isEmpty() ? " is 0 px" : off ? " is off the screen" : " has no word"));
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view instanceof androidx.core.widget.NestedScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), scrolls);
            }
        }
    }
}

package administrator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

import org.robolectric.Robolectric;

/** Opens the screen that a router call starts on a host page, with the Intent the call gives. */
public final class Screens {

    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> routerCall) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        routerCall.accept(host);
        return next(host, screen);
    }

    /** The screen that {@code from} started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    /** A user's tap, not taken for a repeat of the one before. */
    public static void tap(android.view.View view) {
        campus.UiHelper.lastTime = 0;
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds (answers come from other threads), 10 s at most, then once more. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** The product list as the quote engine hands it over (keys are hidden texts, so the product's id reads 0). */
    public static void products() {
        jalvefen.steal.oiliness.lurch.AttendElectronic.instance().onServerResponse(5005, 1, 0, 0, "[{}]");
    }

}

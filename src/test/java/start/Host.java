/*
 * Runs inside Robolectric as a single test. It takes the activity from the start.activity property
 * or, when that is empty, picks a LAUNCHER activity, and builds it with extras from start.extras.
 * In follow mode it then builds whichever activity the previous one started. The walk stops on a
 * repeated class, after ten activities, on a class that is missing or not an Activity, or when
 * nothing is started within the settle window. Visible texts go to standard output, and the last
 * activity's decor view is drawn to start.png under build.dir.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedor.mkapp.HXZTAppMain;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric host that {@link Start} runs: the Application, then the named activity, or the
 * LAUNCHER and each activity that the one before starts (until none is, a cycle or 10 steps);
 * each one's texts, and a PNG of the last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HXZTAppMain.class)
public class Host {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        String name = System.getProperty("start.activity", "");
        boolean follow = name.isEmpty();
        Intent intent = new Intent();
        if (follow) { // the manifest's first LAUNCHER
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            Set<String> launchers = new HashSet<>();
            for (ResolveInfo found : app.getPackageManager().queryIntentActivities(intent, 0)) {
                launchers.add(found.activityInfo.name);
            }
            // Declared activities are scanned in manifest order, and once name is set the empty
            // check keeps later matches from replacing it; with no match name stays empty.
            for (ActivityInfo declared : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (name.isEmpty() && launchers.contains(declared.name)) {
                    name = declared.name;
                }
            }
        }
        // With an empty name the component's class name is empty, so Class.forName below throws
        // ClassNotFoundException and the loop ends with the not-in-build message.
        intent.setClassName(app, name);
        // Extras are newline-separated key=value pairs split at the first '=', so a=b=c gives key
        // a and value b=c; lines with no '=' or a leading '=' are skipped, and every value is a
        // String.
        for (String pair : System.getProperty("start.extras", "").split("\n")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Set<String> seen = new HashSet<>();
        Activity last = null;
        // seen.add returns false for a class already shown, so a walk A, B, A stops before the
        // second A; the size check stops it after ten activities.
        while (intent != null && seen.size() < 10 && seen.add(intent.getComponent().getClassName())) {
            name = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Not in the build yet: " + name);
                break;
            } catch (ClassCastException e) {
                System.out.println("Not an activity: " + name);
                break;
            }
            System.out.println("Activity: " + name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            last = controller.get();
            Intent next = settle(app, follow);
            printTexts(last.getWindow().getDecorView());
            if (next != null) {
                // The activity goes to the background before the next is built and is destroyed
                // only if it finished itself; otherwise it stays stopped.
                controller.pause().stop();
                if (last.isFinishing()) {
                    controller.destroy();
                }
            }
            // An intent without a component ends the walk, because its class name cannot be read
            // at the top of the loop.
            intent = next != null && next.getComponent() != null ? next : null;
        }
        if (last != null) {
            screenshot(last.getWindow().getDecorView());
        }
    }

    /** Runs the main looper (replies arrive from other threads) until an activity is started, or 5 s pass. */
    private static Intent settle(Application app, boolean follow) throws InterruptedException {
        // Without follow, started activities are read and discarded, so settle always waits the
        // full 5 seconds and returns null.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper's simulated clock by 100 ms, while the sleep below gives
            // real background threads time to post to it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (follow && started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void screenshot(View root) throws Exception {
        File png = new File(System.getProperty("build.dir", "target"), "start.png");
        // Math.max keeps the bitmap at least 1x1 because createBitmap rejects a zero width or
        // height, as for a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE skips its whole subtree, so texts inside GONE or INVISIBLE
        // containers are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

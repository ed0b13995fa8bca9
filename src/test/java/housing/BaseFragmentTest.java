/*
 * Checks the setup hooks of two fragment bases, BaseFragment and housing.JetSelf, by adding a
 * subclass of each to a bare FragmentActivity and recording hook calls in the shared static calls
 * list. show clears that list, commits the fragment synchronously and idles the main looper, so
 * the list holds the hooks run during attach and first resume. The tests then compare the recorded
 * order and the fields each base fills in.
 */
package housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Static so the static nested page classes can append to it; show clears it, so each test sees
     * only its own calls.
     */
    public static List<String> calls = new ArrayList<>();

    // 子类按各自的名字重写基类的钩子
    public static class PlainPage extends BaseFragment {
        @Override
        public int getLayoutId() {
            return hyh.ph.bn.R.layout.view_toast_popwindow;
        }

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void registerEvents() {
            calls.add("registerEvents");
        }

        @Override
        public void lazyLoad() {
            calls.add("lazyLoad");
        }
    }

    public static class RenamedPage extends JetSelf {
        @Override
        public int getLayoutId() {
            return hyh.ph.bn.R.layout.view_toast_popwindow;
        }

        @Override
        public void imprudent() {
            // Records whether shammy is already set when imprudent runs; the test expects true, so
            // the base fills shammy before this hook.
            calls.add("imprudent " + (shammy != null));
        }

        @Override
        public void helix() {
            calls.add("helix");
        }

        @Override
        public void counterboy() {
            calls.add("counterboy");
        }
    }

    public static FragmentActivity show(Fragment page) {
        calls.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling runs anything queued on the main looper during attach, so hooks run from posted
        // work are in calls too.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void hooksRunInOrderAndTheFirstVisibleResumeLoadsLazily() {
        PlainPage page = new PlainPage();
        FragmentActivity host = show(page);
        assertEquals(Arrays.asList("initView", "initData", "registerEvents", "lazyLoad"), calls);
        assertSame(host, page.context);
        // For a plain BaseFragment, rootView and contentView are expected to be the same object.
        assertSame(page.rootView, page.contentView);

        // Hiding and showing the page again must not rerun any hook: calls stays at four entries,
        // so lazyLoad runs once.
        page.onHiddenChanged(true);
        page.onHiddenChanged(false);
        assertEquals(4, calls.size());
    }

    @Test
    public void theRenamedBaseGetsTheSameHooksWithItsRootView() {
        RenamedPage page = new RenamedPage();
        FragmentActivity host = show(page);
        // RenamedPage overrides three hooks, which are expected in this order, with nous set to
        // the host activity.
        assertEquals(Arrays.asList("imprudent true", "helix", "counterboy"), calls);
        assertSame(host, page.nous);
    }
}

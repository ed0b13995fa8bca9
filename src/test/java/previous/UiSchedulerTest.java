package previous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiSchedulerTest {

    @Test
    public void busValuesObservedOnTheMainSchedulerArriveOnTheMainThread() throws InterruptedException {
        gradually.JetSelf bus = new gradually.JetSelf();
        List<String> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        bus.imprudent("quote", String.class).biform(JetSelf.ventrodorsal()).procuratorship(v -> {
            got.add(v);
            threads.add(Thread.currentThread());
        });

        Thread poster = new Thread(() -> bus.hula("quote", "tick"));
        poster.start();
        poster.join();
        assertTrue(got.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tick"), got);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}

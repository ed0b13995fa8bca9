/*
 * Checks the gradually.JetSelf bus: a value posted under a key reaches only streams subscribed for
 * that key and type, a disposed stream gets nothing more, and a sticky subscription receives the
 * last value posted before it subscribed.
 */
package gradually;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JetSelfTest {

    @Test
    public void postReachesObserversOfItsKeyAndTypeUntilDisposed() {
        JetSelf bus = new JetSelf();
        List<String> got = new ArrayList<>();
        List<Boolean> other = new ArrayList<>();
        JetSelf.Stream<String> stream = bus.imprudent("quote", String.class).procuratorship(got::add);
        bus.hulda("login", Boolean.class).procuratorship(other::add);

        bus.hula("quote", "first");
        // 7 is an Integer, so the String stream for "quote" skips it and only "first" arrives.
        bus.hula("quote", 7);
        bus.hula("login", Boolean.TRUE);
        stream.dispose();
        bus.hula("quote", "after");

        assertEquals(List.of("first"), got);
        assertEquals(List.of(Boolean.TRUE), other);
        assertTrue(stream.isDisposed());
    }

    @Test
    public void stickyObserverGetsTheLastValueAtOnce() {
        JetSelf bus = new JetSelf();
        bus.post("state", "ready");
        List<String> got = new ArrayList<>();
        // Both subscriptions come after the post; only the sticky one replays "ready", which is
        // why got holds one entry.
        bus.toStickyObservable("state", String.class).subscribe(got::add);
        bus.toObservable("state", String.class).subscribe(got::add);
        assertEquals(List.of("ready"), got);
    }
}

/*
 * Writes a map through one CacheHelper and reads it back through another, so the value has to
 * survive on disk between instances. Both the write and the read finish off the calling thread, so
 * each step waits for its result before asserting.
 */
package demonstration;

import static administrator.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    @Test
    public void aValuePutIsWrittenOnTheIoThreadAndReadBackByAFreshCache() throws InterruptedException {
        Map<String, String> quote = new HashMap<>();
        quote.put("symbol", "XAUUSD");
        new CacheHelper().put("quote", quote);
        // A fresh helper's cacheDirPath plus the key names the file the first helper wrote.
        File file = new File(new CacheHelper().cacheDirPath + "quote");
        waitFor(() -> file.length() > 0);
        assertTrue(file.length() > 0);

        AtomicReference<Object> got = new AtomicReference<>();
        // The map comes back as a HashMap through the callback; equals compares entry by entry, so
        // a different map instance with the same entries passes.
        new CacheHelper().fetch("quote", HashMap.class, got::set);
        waitFor(() -> got.get() != null);
        assertEquals(quote, got.get());
    }
}

package demonstration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        File file = new File(new CacheHelper().cacheDirPath + "quote");
        for (int i = 0; i < 500 && file.length() == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(file.length() > 0);

        AtomicReference<Object> got = new AtomicReference<>();
        new CacheHelper().fetch("quote", HashMap.class, got::set);
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(quote, got.get());
    }
}

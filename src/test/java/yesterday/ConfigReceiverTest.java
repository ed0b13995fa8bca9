package yesterday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigReceiverTest {

    @Test
    public void theVendorBroadcastExpiresTheCachedIdentifierSoItIsReadAgain() {
        Context context = RuntimeEnvironment.getApplication();
        CacheEntry entry = ProviderClient.getInstance().secondaryEntry;
        entry.setValue("cached-id");
        entry.setExpiresAt(System.currentTimeMillis() + 60_000);
        assertEquals("cached-id", ProviderClient.getInstance().resolveEntry(context, entry));

        // the extras' names are hidden texts (they read as ""): the target mode is absent (every app) and the entry key is ""
        Intent intent = new Intent().putExtra("", "");
        new ConfigReceiver().onReceive(context, intent);

        assertFalse(entry.isValid());
        // no vendor provider is installed here, so nothing can be read again
        assertEquals(null, ProviderClient.getInstance().resolveEntry(context, entry));
    }
}

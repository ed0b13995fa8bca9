/*
 * Requests a downloadable font from a provider authority that does not exist. FontRequester must
 * return no typeface from the call and report the provider-not-found reason through the callback.
 * The reasons are checked only after the main looper, which is the looper of the handler passed
 * in, has been idled.
 */
package military;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontRequesterTest {

    @Test
    public void aFontFromAMissingProviderFailsThroughTheCallbackOnItsHandler() {
        final List<Integer> reasons = new ArrayList<>();
        FontRequester.FontCallback callback = new FontRequester.FontCallback() {
            @Override
            public void onFontFailed(int reason) {
                reasons.add(reason);
            }
        };
        FontRequest request = new FontRequest("no.such.provider", "no.such.package", "name=Roboto", new ArrayList<>());

        // The request is made with the NORMAL style and a handler on the main looper. The call
        // returns null here because the provider cannot be found.
        Typeface typeface = FontRequester.request(RuntimeEnvironment.getApplication(), request, Typeface.NORMAL,
                true, 2000, new Handler(Looper.getMainLooper()), callback);

        assertNull(typeface);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND), reasons);
    }
}

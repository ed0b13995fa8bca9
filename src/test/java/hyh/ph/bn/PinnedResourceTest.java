/*
 * Checks that fixed resource ids stay bound to their entries: the a_anouncement mipmap constant
 * must equal its literal id, that id must resolve to the entry name and load as a drawable, and
 * the raw id must name dingdong1 and open as a stream.
 */
package hyh.ph.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourceTest {

    @Test
    public void pinnedNumbersResolveToTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(0x7f0d0000, R.mipmap.a_anouncement);
        assertEquals("a_anouncement", res.getResourceEntryName(0x7f0d0000));
        assertNotNull(res.getDrawable(0x7f0d0000, null));
        assertEquals("dingdong1", res.getResourceEntryName(0x7f0f0000));
        res.openRawResource(R.raw.dingdong1).close();
    }
}

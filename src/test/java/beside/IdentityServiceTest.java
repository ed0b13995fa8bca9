/*
 * Drives the IdentityService binder client against an in-process Binder that stands in for the
 * vendor's service. The test checks that getId and updateFlag send their calls through Parcels and
 * read the replies back correctly. VendorService records each flag it receives, so the test can
 * check both what the client got back and what it sent, in order.
 */
package beside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentityServiceTest {

    /** The vendor's identity service as the app reaches it through a binder. */
    static class VendorService extends Binder {
        /**
         * Flags in the order their transactions arrived, letting the test check what the client
         * wrote and not only what it read back.
         */
        final List<Boolean> flags = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the client wrote the matching interface token first, so every call
            // also checks the proxy's header.
            data.enforceInterface(IdentityService.Stub.DESCRIPTOR);
            // The proxy reads the exception header before any result, so it must be written first.
            reply.writeNoException();
            // Code 1 answers getId. Any other code is handled as updateFlag, whose int argument is
            // recorded and echoed back as the boolean result.
            if (code == 1) {
                reply.writeString("OAID-42");
            } else {
                boolean open = data.readInt() != 0;
                this.flags.add(open);
                reply.writeInt(open ? 1 : 0);
            }
            return true;
        }
    }

    @Test
    public void theClientReadsTheVendorsIdAndSendsTheFlag() throws Exception {
        VendorService vendor = new VendorService();
        // The binder never attached an interface, so asInterface finds no local one and returns a
        // proxy; every call then goes through onTransact.
        IdentityService client = IdentityService.Stub.asInterface(vendor);

        assertEquals("OAID-42", client.getId());
        assertTrue(client.updateFlag(true));
        assertFalse(client.updateFlag(false));
        assertEquals(2, vendor.flags.size());
        assertTrue(vendor.flags.get(0));
        assertFalse(vendor.flags.get(1));
    }
}

/*
 * Puts a local Binder in place of the push process and checks what the proxy from
 * PushInvokeStub.asInterface writes for each dispatch. Each dispatch carries an interface token, a
 * presence flag, the message and the callback binder, and a null message and callback must travel
 * too.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushInvokeProxyTest {

    /** 推送进程一侧：按代理写入的顺序读出消息与回调 */
    public static class PushProcess extends Binder {
        public List<PushMessage> messages = new ArrayList<>();
        public List<IBinder> callbacks = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws a SecurityException when the descriptor the proxy wrote
            // differs, which fails the test.
            data.enforceInterface("cn.asus.push.IAIDLInvoke");
            // A 0 flag means the proxy wrote no message, so nothing is unparcelled and null is
            // recorded; a non-zero flag is followed by the parcelled message.
            messages.add(data.readInt() != 0 ? PushMessage.CREATOR.createFromParcel(data) : null);
            callbacks.add(data.readStrongBinder());
            // Only transaction code 2 is reported as handled, though every call is recorded above.
            return code == 2;
        }
    }

    /** 跨进程的分发把消息(文字与附加数据)和回调的 binder 交到推送进程，没有消息时传空 */
    @Test
    public void aDispatchCarriesTheMessageAndTheCallbackAcross() throws Exception {
        PushProcess remote = new PushProcess();
        PushInvoker invoker = PushInvokeStub.asInterface(remote);
        // A plain Binder with no attached local interface makes asInterface return the proxy, so
        // each call goes through a Parcel rather than straight to an object.
        assertTrue(invoker instanceof PushInvokeProxy);

        Bundle extras = new Bundle();
        extras.putString("msgId", "42");
        final Binder callbackBinder = new Binder();
        PushCallback callback = new PushCallbackProxy(callbackBinder);
        invoker.dispatch(new PushMessage("hello", extras), callback);
        invoker.dispatch(null, null);

        assertEquals(2, remote.messages.size());
        assertEquals("hello", remote.messages.get(0).text);
        assertEquals("42", remote.messages.get(0).extras.getString("msgId"));
        assertSame(callbackBinder, remote.callbacks.get(0));
        assertNull(remote.messages.get(1));
        assertNull(remote.callbacks.get(1));
    }
}

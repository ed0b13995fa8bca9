/*
 * Exercises AgoraEngine's static create and destroy under Robolectric, with the application
 * context and two empty event handlers.
 */
package cool;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtc.internal.RtcEngineImpl;

@RunWith(RobolectricTestRunner.class)
public class AgoraEngineTest {

    /** 引擎只建一次，再建时换上新的钥匙与回调；销毁后再建是新的引擎，没有上下文时不建 */
    @Test
    public void theEngineIsMadeOnceReconfiguredAndMadeAnewAfterDestroy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EngineEventHandler first = new EngineEventHandler() {
        };
        EngineEventHandler second = new EngineEventHandler() {
        };

        AgoraEngine engine = AgoraEngine.create(context, "key-1", first);
        assertSame(engine, AgoraEngine.create(context, "key-2", second));
        // The second create keeps the first engine, which is an RtcEngineImpl, and hands it the
        // second handler.
        assertSame(second, ((RtcEngineImpl) engine).eventHandler);

        AgoraEngine.destroy();
        assertNull(AgoraEngine.instance);
        assertNotSame(engine, AgoraEngine.create(context, "key-1", first));
        // With no context, create returns null instead of an engine.
        assertNull(AgoraEngine.create(null, "key-1", first));
        // Destroying at the end leaves the static instance clear for later tests.
        AgoraEngine.destroy();
    }
}

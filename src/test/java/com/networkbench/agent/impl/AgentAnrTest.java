package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;

import com.networkbench.agent.impl.anr.AnrReporter;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.crash.UploadRegistry;
import com.networkbench.agent.impl.harvest.Harvest;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 存下的卡顿报告在连上采集服务器后补发，对着本机的采集服务器 */
@RunWith(RobolectricTestRunner.class)
public class AgentAnrTest extends CollectorTest {

    @Test
    public void storedReportsAfterOneAlreadyBeingSentAreSentToo() throws Exception {
        Harvest.getInstance().harvestNow().get(); // the connect, and the flush of stored reports at its end, are done
        AnrReporter reporter = AnrReporter.getInstance();
        Field storeField = AnrReporter.class.getDeclaredField("store");
        storeField.setAccessible(true);
        CrashStore store = (CrashStore) storeField.get(reporter);
        store.clear();
        for (String time : new String[]{"1700000000001", "1700000000002", "1700000000003"}) {
            store.save(time, "[[\"" + time + "\"]]");
        }
        String sending = store.getAll().keySet().iterator().next();
        UploadRegistry.register(sending); // the first entry that the flush meets is already on its way
        Field flushing = AnrReporter.class.getDeclaredField("flushing");
        flushing.setAccessible(true);
        ((AtomicBoolean) flushing.get(null)).set(false); // as at a new run's first flush
        reporter.flushPending();
        for (int i = 0; i < 200 && store.getAll().size() > 1; i++) {
            Thread.sleep(50); // each report leaves the store once the collector takes it
        }
        assertEquals(Collections.singleton(sending), store.getAll().keySet());
    }
}

/*
 * Drives the agent end to end under Robolectric against the local collector that CollectorTest
 * starts. Each test makes the app do something, such as an HTTP call, a crash, a blocked main
 * looper, taps, a custom action, a log line or a probe. It then forces an upload with
 * harvestNow().get() and polls the collector's received requests with await until one of the
 * expected type arrives, and inspects its JSON body. The tests share the agent's singletons
 * (Harvest, AgentConfig, TransactionQueue, ActionStore, CrashStorage) and the collector's request
 * list, so several clear that list or the stored records first so that leftovers from an earlier
 * test cannot match.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;

import com.networkbench.agent.impl.anr.MainLooperMonitor;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.crash.store.CrashStorage;
import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.logtrack.Logan;
import com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation;
import com.networkbench.agent.impl.plugin.host.HttpErrorPlugin;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.log.LogConfig;
import com.networkbench.agent.impl.plugin.log.LogFileUploader;
import com.networkbench.agent.impl.plugin.log.LoganManager;
import com.networkbench.agent.impl.plugin.probe.ProbePlugin;
import com.networkbench.agent.impl.plugin.probe2.HostProbePlugin;
import com.networkbench.agent.impl.useraction.ActionStore;
import com.networkbench.agent.impl.util.TransactionQueue;
import com.sun.net.httpserver.HttpServer;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.PathProvider;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import collector.AgentCollector;

/**
 * Name order fixes the sequence of the tests, so whatever state one test leaves in the shared
 * singletons reaches the next test in the same order on every run.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AgentTest extends CollectorTest {
    /**
     * Polls the collector every 50 ms, up to 200 times (about 10 seconds), and returns the first
     * request of the type in list order. An older request of that type would be returned first,
     * which is why callers clear the list when one could still be there.
     */
    private static AgentCollector.Received await(String type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (AgentCollector.Received r : collector.received()) {
                if (type.equals(r.type)) {
                    return r;
                }
            }
            Thread.sleep(50);
        }
        // Failing here, not returning null, makes a missing upload fail the test at this point
        // with the awaited type named.
        throw new AssertionError("no " + type + " request reached the collector");
    }

    /**
     * The app's own start triggers the handshake, so the test only waits. The CONNECT must carry
     * the package name as license key and the agent version, and a CONFIG must follow. The session
     * key the agent keeps must be the one the collector handed out for that package.
     */
    @Test
    public void appStartConnectsAgentAndTakesTheSessionItIsGiven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AgentCollector.Received connect = await("CONNECT");
        assertEquals(app.getPackageName(), connect.licenseKey);
        assertTrue(connect.body.contains(NBSAgent.getVersion()));
        await("CONFIG");
        assertTrue(Harvest.getInstance().isConnected());
        assertEquals(collector.sessionOf(app.getPackageName()), AgentConfig.getInstance().getSessionKey());
    }

    @Test
    public void okHttpCallShowsUpInTheNextUploadWithStatusAndTiming() throws Exception {
        await("CONFIG");
        // Port 0 lets the system pick a free port, which is read back two lines below to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/quote", exchange -> {
            byte[] body = "42".getBytes();
            // The status sent here, 201, is what the uploaded transaction must report at the end.
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/quote";
        // The client comes from the agent's instrumentation, so that this call is the one recorded
        // and uploaded.
        OkHttpClient client = OkHttpInstrumentation.createClient();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("42", response.body().string());
        } finally {
            server.stop(0);
        }
        // Waits up to about 10 seconds for the finished call to reach the queue; an upload started
        // before that would carry no transaction.
        for (int i = 0; i < 200 && TransactionQueue.size() == 0; i++) {
            Thread.sleep(50); // the agent files a finished call a few seconds after its body is read
        }
        // get() blocks until the upload has finished, so the HTTP_DATA request is already at the
        // collector when await looks for it.
        Harvest.getInstance().harvestNow().get();
        JSONObject item = new JSONObject(await("HTTP_DATA").body).getJSONArray("transactions").getJSONObject(0);
        assertEquals(201, item.getInt("status")); // its URL is cut at a hidden separator text, so not checked
        assertEquals("GET", item.getString("method"));
        // Only the sign of the timing fields is checked, since their values depend on the run.
        assertTrue(item.getLong("duration") >= 0 && item.getLong("timestamp") > 0);
    }

    @Test
    public void thrownCrashIsStoredAndSentWithTheNextUpload() throws Exception {
        await("CONFIG");
        CrashStorage.clearRecords(); // a crash that an earlier test's thread left behind
        // The exception is thrown uncaught on a separate thread, so the default uncaught-exception
        // handling sees it. Joining before the count check makes sure the record has been stored.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join();
        assertEquals(1, CrashStorage.getRecordCount());
        // The upload must carry the one stored crash, and afterwards the store must be empty, so a
        // record is removed only once it has been sent.
        Harvest.getInstance().harvestNow().get();
        assertEquals(1, new JSONObject(await("HTTP_DATA_BODY").body).getJSONArray("").length()); // its keys are hidden texts
        assertEquals(0, CrashStorage.getRecordCount());
    }

    @Test
    public void uploadThatTheCollectorRefusesIsSentAgainNextTime() throws Exception {
        // Starting the harvest and waiting on it makes sure the agent is connected before the
        // transaction is queued.
        Harvest.getInstance().start(collector.url()).get();
        NBSTransactionState state = new NBSTransactionState();
        state.setUrl("http://127.0.0.1/refused");
        state.setStatusCode(500);
        TransactionQueue.enqueue(new TransactionReportBuilder(state));
        // An app key the collector does not know makes it refuse the upload. The queued
        // transaction must then stay (size 1) and go out once the saved key is back (size 0).
        String key = AgentConfig.getInstance().getAppKey();
        AgentConfig.getInstance().setAppKey("unknown");
        Harvest.getInstance().harvestNow().get();
        assertEquals(1, TransactionQueue.size());
        // Restoring the key matters beyond this test, since AgentConfig is a shared singleton.
        AgentConfig.getInstance().setAppKey(key);
        Harvest.getInstance().harvestNow().get();
        assertEquals(0, TransactionQueue.size());
    }

    @Test
    public void collectorRefusalLeavesAgentUnconnected() throws Exception {
        Harvest.getInstance().start(collector.url()).get(); // after the app's own handshake
        // Clearing after the first start leaves only the refused attempt's requests for the count
        // below.
        collector.received().clear();
        // An empty app key makes the collector refuse the CONNECT, so the agent must stay
        // unconnected.
        AgentConfig.getInstance().setAppKey("");
        Harvest.getInstance().start(collector.url()).get();
        assertFalse(Harvest.getInstance().isConnected());
        assertEquals(1, collector.received().size()); // no CONFIG after a refused CONNECT
    }

    @Test
    public void mainThreadBlockIsReportedByAnrReporterToTheCollector() throws Exception {
        await("CONFIG");
        // Marks a main-thread message as started. Idling the main looper 100 ms past
        // JsonHelper.getDelayTime() lets the work delayed by that amount run while the message is
        // still open, and the 500 ms sleep leaves time for any of that work done off the main
        // thread.
        MainLooperMonitor.dispatchForeground(true);
        ShadowLooper.idleMainLooper(JsonHelper.getDelayTime() + 100, TimeUnit.MILLISECONDS);
        Thread.sleep(500);
        MainLooperMonitor.dispatchForeground(false);
        // Clearing after the block leaves only this harvest's requests for await.
        collector.received().clear();
        Harvest.getInstance().harvestNow().get();
        AgentCollector.Received upload = await("DEFAULT");
        // A DEFAULT request is told apart by its URI, which must end in /anr.
        assertTrue(upload.uri.endsWith("/anr"));
        // Entry 10 of the first report row must contain the device model from Build.MODEL.
        org.json.JSONArray report = new JSONObject(upload.body).getJSONArray("").getJSONArray(0);
        assertTrue(report.getString(10).contains(android.os.Build.MODEL));
    }

    /**
     * Uses the same blocking sequence as the test above, but checks the user-action upload
     * instead. There the block must appear as an action of type anr with at least one stack.
     */
    @Test
    public void mainThreadMessageOverTheDelayIsUploadedAsAnrAction() throws Exception {
        await("CONFIG");
        MainLooperMonitor.dispatchForeground(true); // what the looper's printer reports when a message starts
        ShadowLooper.idleMainLooper(JsonHelper.getDelayTime() + 100, TimeUnit.MILLISECONDS);
        Thread.sleep(500);
        MainLooperMonitor.dispatchForeground(false);
        collector.received().clear();
        Harvest.getInstance().harvestNow().get();
        JSONObject action = new JSONObject(await("USER_ACTION").body).getJSONArray("actions").getJSONObject(0);
        assertEquals("anr", action.getString("type"));
        assertTrue(action.getJSONArray("stacks").length() > 0);
    }

    @Test
    public void threeQuickTapsOnOneSpotOfAScreenAreUploadedAsOneGestureEvent() throws Exception {
        await("CONFIG");
        // setup() runs the activity up to resumed, so its window callback, which receives touch
        // events, is in place.
        Window.Callback screen = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getCallback();
        for (int i = 0; i < 3; i++) {
            // Each tap is a DOWN then an UP at (50, 80), both with zero times, so the three taps
            // fall on one spot with no time between them.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 80f, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50f, 80f, 0));
        }
        collector.received().clear();
        Harvest.getInstance().harvestNow().get();
        // All three taps must end up in the first event, as three entries in its attributes.
        JSONObject event = new JSONObject(await("USER_ACTION").body).getJSONArray("events").getJSONObject(0);
        assertEquals(3, event.getJSONObject("attributes").getJSONArray("").length()); // the key is a hidden text
    }

    @Test
    public void httpProbeOnAnErrorIsRunAgainstItsUrlAndUploadedWithTheError() throws Exception {
        await("CONFIG");
        // The server thread increments the counter and the test thread reads it, so an
        // AtomicInteger is used.
        AtomicInteger probed = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/probe", exchange -> {
            probed.incrementAndGet();
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/probe";
        TaskEntry task = new TaskEntry();
        task.parse(new JSONObject().put("", new JSONObject().put("", url))); // the task's keys are hidden texts
        // The host plugin is built for a 500 error on the same URL. The probe plugin is added to
        // it, and startAll runs them.
        PluginHost host = new HttpErrorPlugin(new ActionData(url), new SceneData("GET " + url, 500));
        host.addPlugin(new ProbePlugin(host, task), false);
        try {
            host.startAll();
            // Polls up to about 10 seconds until the agent's harvest data holds an action, which
            // is where the probe's result arrives. The server is stopped only after that, in
            // finally.
            for (int i = 0; i < 200 && Harvest.getInstance().getHarvestData().getActionDatas().getActionDatas().isEmpty(); i++) {
                Thread.sleep(50);
            }
        } finally {
            server.stop(0);
        }
        // Exactly one hit shows that the probe ran once against its URL.
        assertEquals(1, probed.get());
        Harvest.getInstance().harvestNow().get();
        JSONObject body = new JSONObject(await("HTTP_DATA_SIMPLE").body);
        // Both the action and the HTTP error must carry the probe result under the task's hint.
        assertTrue(body.getJSONArray("actions").getJSONObject(0).getJSONObject("plugins").has(task.hint));
        assertTrue(body.getJSONArray("httpErrors").getJSONObject(0).getJSONObject("plugins").has(task.hint));
    }

    @Test
    public void customUserActionIsStoredUntilTheNextUploadTakesIt() throws Exception {
        await("CONFIG");
        collector.received().clear();
        // A custom action added straight to the shared store must keep it non-empty until an
        // upload takes it.
        ActionStore.getInstance().addAction("buy", "trade", Collections.singletonMap("symbol", "XAUUSD"));
        assertFalse(ActionStore.getInstance().isStoreEmpty());
        Harvest.getInstance().harvestNow().get();
        await("USER_ACTION");
        for (int i = 0; i < 200 && !ActionStore.getInstance().isStoreEmpty(); i++) {
            Thread.sleep(50); // the upload that the agent starts on connecting may be the one that takes it
        }
        assertTrue(ActionStore.getInstance().isStoreEmpty());
    }

    @Test
    public void actionKeptBeforeTheStoreExistedIsNotStoredAgainAfterItWasSent() throws Exception {
        await("CONFIG");
        // A separate store instance, built by reflection, keeps this sequence apart from the
        // agent's singleton.
        ActionStore actions = ReflectionHelpers.callConstructor(ActionStore.class);
        ReflectionHelpers.setField(actions, "store", null); // as before the agent had its context
        actions.addAction("buy", "trade", Collections.singletonMap("symbol", "XAUUSD")); // kept in memory
        ReflectionHelpers.setField(actions, "store", new CrashStore(RuntimeEnvironment.getApplication(), "actions")); // apart from the agent's own
        actions.addAction("sell", "trade", Collections.singletonMap("symbol", "XAUUSD"));
        // First one action is kept in memory while the store was null, and one is written to the
        // store. loadRecords gathers both, removeSent drops what was gathered, and then one more
        // action is added. After reloading, only that last action may remain (size 1); a size of 2
        // would mean the in-memory action came back.
        actions.loadRecords();
        actions.removeSent(); // as a taken upload does
        actions.addAction("hold", "trade", Collections.singletonMap("symbol", "XAUUSD"));
        actions.loadRecords();
        assertEquals(1, actions.asJsonArray().size());
    }

    @Test
    public void loggedLineIsWrittenToItsDayFileAndUploadedToTheCollector() throws Exception {
        await("CONFIG");
        String key = AgentConfig.getInstance().getAppKey();
        // A LoganManager of its own, with the agent's app key and the app's paths, writes the line
        // into day files.
        LoganManager logs = new LoganManager(key, new PathProvider(RuntimeEnvironment.getApplication()),
                new LogConfig(NBSAppAgent.LOG_LEVEL_FLAG, 1, null)); // no seed: lines are written plain
        logs.logWarn("order", "sent 42", 0);
        // The files info is keyed by day, so one line written now must give exactly one day.
        String[] days = logs.getFilesInfo().keySet().toArray(new String[0]);
        assertEquals(1, days.length);
        collector.received().clear();
        // Logan.s is given the day names and an uploader that posts through the harvest
        // connection's log-track process to the collector's host. The LOG_TRACK body must contain
        // the line as written.
        Logan.s(days, new LogFileUploader(Harvest.getInstance().getHarvestConnection().getLogTrackDataProcess(),
                JsonHelper.getUriHost(), "", "Android", key, "", days)); // as uploadLogsInRange does for its days
        assertTrue(await("LOG_TRACK").body.contains("sent 42"));
    }

    @Test
    public void loggedLineLongerThanTheTagLimitIsWrittenWhole() throws Exception {
        await("CONFIG");
        PathProvider paths = new PathProvider(RuntimeEnvironment.getApplication());
        LoganManager logs = new LoganManager(AgentConfig.getInstance().getAppKey(), paths,
                new LogConfig(NBSAppAgent.LOG_LEVEL_FLAG, 1, null)); // no seed: lines are written plain
        // The content is 210 characters long: "filled 42 " is 10, plus 200 x's.
        String content = "filled 42 " + "x".repeat(200);
        logs.logWarn("order", content, 0);
        String written = "";
        // Every regular file under the path provider's root is read and joined, so the check does
        // not depend on what the day file is called.
        try (Stream<Path> files = Files.walk(Paths.get(paths.getRootPath()))) {
            for (Path file : files.filter(Files::isRegularFile).toArray(Path[]::new)) {
                written += new String(Files.readAllBytes(file)); // the day files of the log
            }
        }
        // The tag and the content must appear tab-separated, with the content whole.
        assertTrue(written.contains("\torder\t" + content));
    }

    @Test
    public void hostProbeWhoseLookupCallsBackWithoutRecordsIsNotFinished() throws Exception {
        await("CONFIG");
        TaskEntry task = new TaskEntry();
        task.parse(new JSONObject().put("", new JSONObject().put("", "localhost"))); // the task's keys are hidden texts
        PluginHost host = new HttpErrorPlugin(new ActionData("http://localhost/"), new SceneData("GET http://localhost/", 500));
        host.putAttribute("", "localhost"); // its keys are hidden texts too: the last one put (the port) would be read as the host
        // The probe runs on the test thread. Setting the thread's interrupt flag first cuts off
        // the name lookup, so the probe must not mark itself finished.
        HostProbePlugin probe = new HostProbePlugin(host, task);
        Thread.currentThread().interrupt(); // the lookup is cut off and calls back with no records
        try {
            probe.new ProbeRunner().run();
        } finally {
            // Clears the interrupt flag in finally, even if run throws, so it does not carry into
            // later code on this thread.
            Thread.interrupted();
        }
        assertFalse(probe.finished);
    }
}

/*
 * Files hand-built transactions, crash events and probe tasks straight into the agent's queues,
 * then forces a harvest and checks what reaches the local collector; two further tests check the
 * event queue and task cache in memory. The failed-request tests build an NBSTransactionState with
 * status 500 and enqueue it in TransactionQueue; one of them first installs an ignore rule through
 * parseHarvestConfigFromResult and puts back an empty rule list in finally. The crash test runs a
 * ProbePlugin inside a CrashPlugin against a local server before the crash is queued. awaitUpload
 * polls the received log, and find picks one entry out of an uploaded JSON array.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.networkbench.agent.impl.crash.NBSErrorEventType;
import com.networkbench.agent.impl.crash.store.CrashEvent;
import com.networkbench.agent.impl.crash.store.CrashEventQueue;
import com.networkbench.agent.impl.data.AnomalousData;
import com.networkbench.agent.impl.data.tasks.TaskCache;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.plugin.host.CrashPlugin;
import com.networkbench.agent.impl.plugin.probe.ProbePlugin;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.TransactionQueue;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collector.AgentCollector;

/** The agent's event bus (EventManager and its listeners) and the crash plugin, against the local collector. */
@RunWith(RobolectricTestRunner.class)
public class AgentEventTest extends CollectorTest {
    /** The first upload of a type that names the path (the JSON writers differ in escaping slashes). */
    private static String awaitUpload(String type, String path) throws Exception {
        // Up to 200 rounds of 50 ms; the path is matched as a plain substring of the raw body, so
        // callers pass a fragment without slashes such as "quote-error", and an empty path matches
        // any body.
        for (int i = 0; i < 200; i++) {
            for (AgentCollector.Received r : collector.received()) {
                if (type.equals(r.type) && r.body.contains(path)) {
                    return r.body;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type + " upload with the request");
    }

    /** A finished request as the OkHttp tracer files it: answered with 500, its error noted. */
    private static void fileFailedRequest(String url) {
        NBSTransactionState state = new NBSTransactionState();
        state.setUrl(url);
        state.setStatusCode(500);
        // The empty map and empty text fill the other error fields; the message and the 500 are
        // what the upload is checked for.
        state.setErrorDataInfo("Server Error", Collections.<String, Object>emptyMap(), "");
        // Wrapped in a report builder and queued, the state is picked up by the next harvest.
        TransactionQueue.enqueue(new TransactionReportBuilder(state));
    }

    /**
     * Returns the first object whose string at key equals value, or null if none does; optString
     * gives "" for a missing key, so entries without it never match a non-empty value.
     */
    private static JSONObject find(JSONArray items, String key, String value) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            if (value.equals(items.getJSONObject(i).optString(key))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void failedRequestReachesTheUploadAsActionAndHttpError() throws Exception {
        awaitUpload("CONFIG", ""); // the agent has connected
        // Nothing is sent to port 9; the transaction is built by hand, so the URL only has to be
        // unique within the upload.
        String url = "http://127.0.0.1:9/quote-error";
        fileFailedRequest(url);
        Harvest.getInstance().harvestNow().get();
        JSONObject body = new JSONObject(awaitUpload("HTTP_DATA_SIMPLE", "quote-error"));
        // In actions the request is found by url with its statusCode, in httpErrors by name with
        // the status as type.
        assertEquals(500, find(body.getJSONArray("actions"), "url", url).getInt("statusCode"));
        assertEquals(500, find(body.getJSONArray("httpErrors"), "name", url).getInt("type"));
    }

    @Test
    public void errorMatchedByAnIgnoreRuleIsUploadedAsSuccessWithoutHttpError() throws Exception {
        awaitUpload("CONFIG", ""); // the agent has connected
        String url = "http://127.0.0.1:9/quote-ignored";
        // The rule pairs status 500 with the regex "ignored$", which matches the end of
        // ".../quote-ignored".
        JSONArray rules = new JSONArray().put(new JSONObject().put("status", 500).put("url", "ignored$"));
        Harvest.getInstance().getConfiguration().parseHarvestConfigFromResult(new JSONObject().put("ignoreErrRules", rules));
        try {
            fileFailedRequest(url);
            Harvest.getInstance().harvestNow().get();
        } finally {
            Harvest.getInstance().getConfiguration().parseHarvestConfigFromResult(
                    new JSONObject().put("ignoreErrRules", new JSONArray()));
        }
        JSONObject body = new JSONObject(awaitUpload("HTTP_DATA_SIMPLE", "quote-ignored"));
        // The matched error is filed as 200 in actions, and no httpErrors entry names the URL.
        assertEquals(200, find(body.getJSONArray("actions"), "url", url).getInt("statusCode"));
        assertEquals(null, find(body.getJSONArray("httpErrors"), "name", url));
    }

    @Test
    public void crashCarriesTheResultOfItsFinishedProbeToTheUpload() throws Exception {
        awaitUpload("CONFIG", ""); // the agent has connected
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/probed", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/probed";
        TaskEntry task = new TaskEntry();
        task.parse(new JSONObject().put("", new JSONObject().put("", url))); // the task's keys are hidden texts
        CrashEvent crash = new CrashEvent.Builder()
                .applyAnomalousData(new AnomalousData(NBSErrorEventType.crash.name(), Thread.currentThread(),
                        new IllegalStateException("boom")))
                .build();
        CrashPlugin plugin = new CrashPlugin(crash, RuntimeEnvironment.getApplication());
        ProbePlugin probe = new ProbePlugin(plugin, task);
        plugin.addPlugin(probe, false);
        try {
            plugin.startAll();
            // Up to about 10 s for probe.finished; the server is stopped in finally even if the
            // probe never finishes.
            for (int i = 0; i < 200 && !probe.finished; i++) {
                Thread.sleep(50);
            }
        } finally {
            server.stop(0);
        }
        // Reporting after the probe has finished attaches its result to the crash before the crash
        // is queued and harvested.
        plugin.reportPlugins();
        CrashEventQueue.getInstance().addRecord(crash);
        Harvest.getInstance().harvestNow().get();
        JSONArray crashes = new JSONObject(awaitUpload("HTTP_DATA_BODY", "probed")).getJSONArray(""); // its keys are hidden texts
        // task.hint is the key under which the probe's result appears in the first crash's
        // plugins.
        assertTrue(crashes.getJSONObject(0).getJSONObject("plugins").has(task.hint));
    }

    @Test
    public void eventsAddedAfterAClearAreKeptUpToTheLimitAgain() {
        com.networkbench.agent.impl.crash.event.CrashEventQueue events = new com.networkbench.agent.impl.crash.event.CrashEventQueue();
        // The queue is filled to the sum of both configured counts before clear, so the two events
        // added afterwards are kept only if clear also resets what counts toward that cap.
        int limit = AgentConfig.getInstance().getMaxEventCount() + AgentConfig.getInstance().maxMatchedEventCount;
        for (int i = 0; i < limit; i++) {
            events.add(new com.networkbench.agent.impl.crash.event.CrashEvent("quote", null));
        }
        events.clear();
        events.add(new com.networkbench.agent.impl.crash.event.CrashEvent("login", null));
        events.add(new com.networkbench.agent.impl.crash.event.CrashEvent("trade", null));
        assertEquals(2, events.asJsonArray().size());
    }

    @Test
    public void probeTasksThatSortAlikeKeepTheirOrder() throws Exception {
        TaskCache cache = TaskCache.getInstance();
        // The shared singleton's entries are copied so finally can restore them for other tests.
        Map<String, TaskEntry> before = new HashMap<String, TaskEntry>(cache.entries);
        cache.clear();
        try {
            // Ids 11, 12 and 13 are put in that order; the expected list is the map's own
            // iteration order, which getSortedEntries must keep for tasks that sort alike.
            for (String id : new String[]{"11", "12", "13"}) {
                TaskEntry task = new TaskEntry();
                task.parse(new JSONObject().put("", id)); // the task's keys are hidden texts: each url holds the marker
                cache.entries.put(task.url, task);
            }
            assertEquals(new ArrayList<TaskEntry>(cache.entries.values()), cache.getSortedEntries());
        } finally {
            cache.clear();
            cache.entries.putAll(before);
        }
    }
}

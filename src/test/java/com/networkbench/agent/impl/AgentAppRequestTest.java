/*
 * Starts a local HTTP server whose /rates path answers 200 and whose /public/v1/login path answers
 * 500, sends one request through each of the app's two request paths, then harvests until the
 * agent's HTTP_DATA uploads list both calls. The rate request reports through a callback run on
 * the main looper, so the test idles that looper in a loop. The login call is a suspending
 * function, driven to its end with runBlocking. Only transactions stamped at or after the test's
 * start are counted, and each counted one must have a non-negative duration.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.networkbench.agent.impl.harvest.Harvest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import leaf.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import collector.AgentCollector;
import pale.HXZTNetUtil;

/** The app's own OkHttp clients hand their requests to the agent, as the app sends them. */
@RunWith(RobolectricTestRunner.class)
public class AgentAppRequestTest extends CollectorTest {

    @Test
    public void appRequestsOfBothClientsShowUpInTheNextUploadWithTheirStatus() throws Exception {
        awaitConnected();
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rates", exchange -> {
            // The length 2 matches the two bytes of "{}"; for login, -1 sends the 500 with no body
            // at all.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.createContext("/public/v1/login", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Clearing the log leaves only uploads sent from here on for the scan below.
        collector.received().clear();
        AtomicReference<Object> rates = new AtomicReference<Object>();
        long start = System.currentTimeMillis();
        try {
            // the shell's rate request (HttpUtils) through pale.ShellRequestManager
            new pale.ShellRequestManager(RuntimeEnvironment.getApplication()).getWithParams(url + "/rates", new HashMap<String, String>(),
                    new data.ByMexican<Object>() {
                        @Override
                        public void ventrodorsal(Object response) {
                            rates.set(response);
                        }
                    });
            // the shell's account calls through HXZTNetUtil
            HXZTNetUtil.INSTANCE.shared();
            // runBlocking hands its continuation to sendPost as the last argument, so the Kotlin
            // suspending call can be awaited from Java and returns once the 500 reply has been
            // turned into a BaseResponse.
            BaseResponse login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) ->
                    HXZTNetUtil.INSTANCE.sendPost(url + "/public/v1/login", new JSONObject(), next));
            assertEquals(-3, login.getCode()); // a status other than 2xx
            // Up to 200 rounds of 50 ms, about 10 s; each round runs the queued main-looper tasks,
            // one of which sets rates.
            for (int i = 0; i < 200 && rates.get() == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            server.stop(0);
        }
        assertEquals("{}", rates.get());
        Set<String> seen = new HashSet<String>();
        // Up to 100 rounds; each round rescans the whole received log, so seen gathers "GET 200"
        // from the rates call and "POST 500" from the login call across several harvests.
        for (int i = 0; i < 100 && !(seen.contains("GET 200") && seen.contains("POST 500")); i++) {
            Thread.sleep(100); // the agent files a call whose body was read a few seconds later
            Harvest.getInstance().harvestNow().get();
            for (AgentCollector.Received r : collector.received()) {
                if ("HTTP_DATA".equals(r.type)) {
                    JSONArray items = new JSONObject(r.body).getJSONArray("transactions");
                    for (int j = 0; j < items.length(); j++) {
                        JSONObject item = items.getJSONObject(j);
                        if (item.getLong("timestamp") >= start) { // calls of other tests are older
                            assertTrue(item.getLong("duration") >= 0);
                            seen.add(item.getString("method") + " " + item.getInt("status"));
                        }
                    }
                }
            }
        }
        // The set is printed as the failure message so a missing pair shows what did arrive.
        assertTrue(seen.toString(), seen.contains("GET 200") && seen.contains("POST 500"));
    }
}

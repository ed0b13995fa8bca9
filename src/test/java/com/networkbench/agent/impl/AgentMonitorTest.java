/*
 * Covers the agent's monitors end to end: main-thread block sampling, WebView page and resource
 * reports through the delegate clients, cell records for a failed request, and the overlay
 * permission dialog, plus checks of cell sorting, the stack sampler's time window, an ignore rule
 * for resource errors and concurrent writes to the WebView record list. Upload tests wait for the
 * agent's connection, force a harvest, then poll the collector's received log with await, matching
 * the type and a predicate on the body. Shared settings a test changes (PluginManager.sawType4,
 * ignore rules, SDK_INT) are put back in finally blocks. page wraps a Robolectric WebView as an
 * APWebView so the H5 delegates can drive it.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.anr.MainLooperMonitor;
import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.data.tasks.TaskEntry;
import com.networkbench.agent.impl.floatbtnmanager.settings.PermissionDialog;
import com.networkbench.agent.impl.floatbtnmanager.settings.VersionedSettingsIntent;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.plugin.host.HttpErrorPlugin;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.host.PluginManager;
import com.networkbench.agent.impl.plugin.record.CellInfoCollector;
import com.networkbench.agent.impl.plugin.record.PluginRecord;
import com.networkbench.agent.impl.plugin.record.PluginRecordList;
import com.networkbench.agent.impl.sampling.StackSample;
import com.networkbench.agent.impl.sampling.StackSampler;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.WebViewRecorder;
import com.networkbench.agent.impl.webview.JsPageUtil;
import com.networkbench.agent.impl.webview.delegate.ChromeClientDelegate;
import com.networkbench.agent.impl.webview.delegate.WebResourceReporter;
import com.networkbench.agent.impl.webview.delegate.WebViewClientDelegate;
import com.networkbench.agent.impl.webview.payload.PageLoadRecord;
import com.networkbench.agent.impl.webview.payload.WebViewRecordList;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import collector.AgentCollector;
import patient.JetSelf;

/** 卡顿采样、网页监控、小区信息与悬浮窗权限，经探针上报到本机的采集服务器 */
@RunWith(RobolectricTestRunner.class)
public class AgentMonitorTest extends CollectorTest {
    /**
     * Up to 200 rounds of 50 ms, about 10 s; the whole Received is returned so callers can check
     * its uri as well as its body.
     */
    private static AgentCollector.Received await(String type, Predicate<String> body) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (AgentCollector.Received r : collector.received()) {
                if (type.equals(r.type) && body.test(r.body)) {
                    return r;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no such " + type + " request reached the collector");
    }

    private static void holdMainThread() throws InterruptedException {
        // 2500 ms on the calling thread; this method's name is what the block test looks for in
        // the uploaded stacks.
        Thread.sleep(2500);
    }

    /** Robolectric 的 WebView 当作 H5 容器的页面 */
    private static APWebView page(final WebView webView) {
        // Only getSettings and evaluateJavascript are forwarded, so the settings are the WebView's
        // own and its shadow records the last script run.
        return new APWebView() {
            @Override
            public WebSettings getSettings() {
                return webView.getSettings();
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                webView.evaluateJavascript(script, callback);
            }
        };
    }

    @Test
    public void mainThreadStacksSampledDuringABlockAreUploadedWithIt() throws Exception {
        awaitConnected();
        PluginManager.sawType4 = true; // a block task is set: the report goes through BlockPlugin
        try {
            // The block sits between foreground on and off; the main looper is then idled past
            // JsonHelper.getDelayTime() plus 100 ms, so tasks posted with that delay run before
            // foreground is cleared.
            MainLooperMonitor.dispatchForeground(true);
            holdMainThread(); // the sampler, started with the agent, takes the main thread's stack each second
            ShadowLooper.idleMainLooper(JsonHelper.getDelayTime() + 100, TimeUnit.MILLISECONDS);
            Thread.sleep(500);
            MainLooperMonitor.dispatchForeground(false);
        } finally {
            PluginManager.sawType4 = false;
        }
        Harvest.getInstance().harvestNow().get();
        // The USER_ACTION upload must hold a holdMainThread frame, and the first DEFAULT request
        // found must have a uri ending in /anr.
        await("USER_ACTION", body -> body.contains("AgentMonitorTest.holdMainThread"));
        assertTrue(await("DEFAULT", body -> true).uri.endsWith("/anr"));
    }

    @Test
    public void pageLoadedInAMonitoredWebViewIsUploadedWithItsLoadTimes() throws Exception {
        awaitConnected();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.getSettings().setJavaScriptEnabled(true); // the H5 page runs scripts
        APWebView page = page(webView);
        // The delegate wraps the container's client; the calls follow a page load: start, progress
        // 100 through the chrome delegate, one resource taking 40, then a finish of 250.
        H5WebViewClient client = new WebViewClientDelegate(new H5WebViewClient());
        String url = "http://127.0.0.1/h5/";
        client.onPageStarted(page, url, null);
        new ChromeClientDelegate(new H5WebChromeClient()).onProgressChanged(page, 100);
        client.onResourceFinishLoad(page, url + "app.js", 40);
        client.onPageFinished(page, url, 250);
        assertEquals(JsPageUtil.JsDomSession, shadowOf(webView).getLastEvaluatedJavascript()); // the agent's scripts ran
        Harvest.getInstance().harvestNow().get();
        JSONObject body = new JSONObject(await("WEBVIEW", b -> b.contains("app.js")).body);
        // Pages and resources are uploaded as positional arrays: for the page, index 1 is the URL
        // and index 5 the 250 passed to onPageFinished; for the resource, index 2 is its URL and
        // index 4 the 40.
        JSONArray loaded = body.getJSONArray("pages").getJSONArray(0);
        assertEquals(url, loaded.getString(1));
        assertEquals(250, loaded.getInt(5));
        JSONArray resource = body.getJSONArray("resources").getJSONArray(0);
        assertEquals(url + "app.js", resource.getString(2));
        assertEquals(40, resource.getInt(4));
    }

    @Test
    public void webViewWhoseAppLeftJavaScriptOffKeepsItOffAndGetsNoAgentScript() throws Exception {
        awaitConnected();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.getSettings().setJavaScriptEnabled(false);
        // Progress 100 through the delegate must neither switch JavaScript on nor evaluate any
        // script.
        new ChromeClientDelegate(new H5WebChromeClient()).onProgressChanged(page(webView), 100);
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageThatFailsToLoadIsUploadedAsAMainFrameErrorWithTheAgentsCode() throws Exception {
        awaitConnected();
        // The .invalid top-level domain never resolves, and ERROR_HOST_LOOKUP is the matching
        // WebView error code.
        String url = "http://unknown.invalid/h5/";
        new WebViewClientDelegate(new H5WebViewClient()).onReceivedError(page(new WebView(RuntimeEnvironment.getApplication())),
                WebViewClient.ERROR_HOST_LOOKUP, "unknown host", url);
        Harvest.getInstance().harvestNow().get();
        JSONArray error = new JSONObject(await("WEBVIEW", b -> b.contains("unknown.invalid")).body)
                .getJSONArray("resources").getJSONArray(0);
        // In the error's array, index 0 is the URL, index 2 is 900 in place of the WebView's code,
        // and index 4 is true.
        assertEquals(url, error.getString(0));
        assertEquals(900, error.getInt(2));
        assertTrue(error.getBoolean(4));
    }

    @Test
    public void registeredCellOfTheDeviceIsCollectedForTheRecordTaskOfAFailedRequest() throws Exception {
        awaitConnected();
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // One registered LTE cell with MCC 460 and MNC 01 is the device's only cell.
        shadowOf(phone).setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("01").build()).build()));
        String asked = JetSelf.ventrodorsal("", ""); // the service and permission the collector asks for are hidden texts
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(asked, phone);
        shadowOf(app).grantPermissions(asked);
        AgentConfig.getInstance().setPluginRecordEnabled(true); // as dispatchPlugins does for a record task
        TaskEntry task = new TaskEntry();
        task.parse(new JSONObject().put("", new JSONObject().put("", new JSONArray().put("CellInfoLte")))); // hidden keys
        String url = "http://127.0.0.1/order";
        // The plugin host stands for a GET answered 500 and carries the record list built from a
        // task whose list names CellInfoLte.
        PluginHost host = new HttpErrorPlugin(new ActionData(url), new SceneData("GET " + url, 500));
        host.addPlugin(new PluginRecordList(host, task), false);
        host.startAll();
        Harvest.getInstance().harvestNow().get();
        JSONObject body = new JSONObject(await("HTTP_DATA_SIMPLE", b -> b.contains("CellInfoLte")).body);
        // task.hint keys the record in the first HTTP error's plugins.
        assertTrue(body.getJSONArray("httpErrors").getJSONObject(0).getJSONObject("plugins").has(task.hint));
    }

    @Test
    public void cellsWithoutASignalValueSortAfterTheOthers() {
        List<PluginRecord> cells = new ArrayList<PluginRecord>();
        // Signals -90, 0 and -70 in that order; after sorting, -70 comes first, then -90, and 0,
        // which stands for no value, last.
        for (int signal : new int[]{-90, 0, -70}) {
            PluginRecord cell = new PluginRecord();
            cell.retryCount = signal; // the cell's signal value, 0 when it gives none
            cells.add(cell);
        }
        CellInfoCollector collector = ReflectionHelpers.callConstructor(CellInfoCollector.class, // not the shared one, which the record test sets up
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        collector.sortByPriority(cells);
        assertEquals(-70, cells.get(0).retryCount);
        assertEquals(-90, cells.get(1).retryCount);
        assertEquals(0, cells.get(2).retryCount);
    }

    @Test
    public void stackSamplesAreTakenFromTheAskedTimeWindowOnly() throws Exception {
        // Samples every 50 ms on this thread; those from the first 300 ms lie before begin, so the
        // window from begin must leave them out and still hold some from the next 300 ms.
        StackSampler sampler = new StackSampler(50, Thread.currentThread());
        sampler.start();
        Thread.sleep(300);
        long begin = System.currentTimeMillis();
        Thread.sleep(300);
        List<StackSample> samples = sampler.getSamples(begin, System.currentTimeMillis());
        sampler.clear();
        assertFalse(samples.isEmpty());
        for (StackSample sample : samples) {
            assertTrue(sample.getTime() >= begin);
        }
    }

    @Test
    public void resourceErrorMatchedByAnIgnoreRuleIsKeptAsSuccess() throws Exception {
        awaitConnected();
        Harvest.getInstance().harvestNow().get(); // the configuration from the connect answer is in place
        final String url = "http://127.0.0.1/h5/ad.js";
        // A sub-resource GET with no headers, built by hand in place of one from a WebView.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // Status 404 with the regex "ad\\.js$"; the escaped dot matches only a literal ".js" at
        // the end of the URL.
        JSONArray rules = new JSONArray().put(new JSONObject().put("status", 404).put("url", "ad\\.js$"));
        Harvest.getInstance().getConfiguration().parseHarvestConfigFromResult(new JSONObject().put("ignoreErrRules", rules));
        try {
            WebResourceReporter.onReceivedHttpError(request, new WebResourceResponse("text/javascript", "utf-8", 404, "Not Found", null, null), null);
        } finally {
            Harvest.getInstance().getConfiguration().parseHarvestConfigFromResult(
                    new JSONObject().put("ignoreErrRules", new JSONArray()));
        }
        // urlStatusCodes holds the status kept for the URL; the ignored 404 is kept as 200.
        assertEquals(200, (int) WebViewRecorder.urlStatusCodes.get(url));
    }

    @Test
    public void webViewRecordsAddedWhileTheListIsWrittenOutAreAllKept() throws Exception {
        // One thread adds 20000 records of the same page while this one keeps writing the list
        // out; a final count of 20000 shows no add was lost during a write.
        final WebViewRecordList list = new WebViewRecordList();
        final HarvestableArray record = new PageLoadRecord.Builder().setPageUrl("http://127.0.0.1/h5/").build();
        Thread webView = new Thread(() -> {
            for (int i = 0; i < 20000; i++) {
                list.addRecord(record);
            }
        });
        webView.start();
        while (webView.isAlive()) {
            // Runs until the adding thread ends, so writes overlap the whole add loop.
            list.asJsonArray(); // as the harvest thread writes the report
        }
        assertEquals(20000, list.asJsonArray().size());
    }

    @Test
    public void overlayDialogBeforeAndroid6OpensTheVendorsPermissionPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to LOLLIPOP_MR1, API 22, below Android 6, and restored in finally
        // because the static field is shared by every test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            // On this SDK requestPermission returns false and leaves a dialog showing.
            assertFalse(new PermissionDialog(activity.getApplicationContext()).requestPermission(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling the main looper after the click lets its work run; filterEquals compares the
        // started intent's action, data, type, class and categories with
        // VersionedSettingsIntent's, not its extras.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.filterEquals(new VersionedSettingsIntent(activity).createIntent()));
        assertFalse(dialog.isShowing());
    }
}

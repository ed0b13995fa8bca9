/*
 * Singleton that owns the upload cycle to the collection server. start creates the connection and
 * queues connect on a single-thread scheduler. connect sends device info, stores the session and
 * codec settings, loads the configuration and schedules harvest at the configured interval. Each
 * harvest does nothing until connected; after that it sends crashes, queued transactions, user
 * actions, action and page reports, scene data and web view records, each as its own request, and
 * clears or requeues what was sent based on the response. Because every task runs on one scheduler
 * thread, harvests never overlap.
 */
package com.networkbench.agent.impl.harvest;

import android.os.Build;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.asyncaction.registry.AsyncActionRegistry;
import com.networkbench.agent.impl.data.action.ActionManager;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.data.pagedata.PageDataStore;
import com.networkbench.agent.impl.data.report.HarvestReport;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.crash.store.CrashBatch;
import com.networkbench.agent.impl.data.HijackRecord;
import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.crash.store.CrashEventQueue;
import com.networkbench.agent.impl.crash.store.CrashStorage;
import com.networkbench.agent.impl.event.EventManager;
import com.networkbench.agent.impl.event.action.HarvestListener;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.plugin.PluginDataSender;
import com.networkbench.agent.impl.useraction.ActionHarvest;
import com.networkbench.agent.impl.transaction.model.HttpTransactionData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.TransactionQueue;
import com.networkbench.agent.impl.util.WebViewRecorder;

import com.networkbench.agent.impl.floatbtnmanager.UserActionManager;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.session.Event;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 探针与采集服务器的往来：启动时连接（CONNECT），记下服务器发的会话，再取配置（CONFIG）；
 * 之后按配置的间隔把存下的崩溃（HTTP_DATA_BODY）与结束了的请求记录（HTTP_DATA）上报，未被收下的留到下一次。
 */
public class Harvest {
    private static final Harvest instance = new Harvest();
    /**
     * Copy-on-write, so listeners can be added from any thread while harvest iterates over them.
     */
    private static final CopyOnWriteArrayList<HarvestListener> harvestListeners = new CopyOnWriteArrayList<HarvestListener>();
    /** 当前所在的页面（Activity 或 Fragment 的类名） */
    public static String currentActivityOrFragmentName = "";
    private final Logger log = LoggerFactory.getLogger();
    /**
     * A single thread runs connect, the periodic harvest and harvestNow, so these tasks run one at
     * a time in submission order.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private HarvestConnection harvestConnection;
    /**
     * The defaults apply until the server sends a configuration. A CONFIG response without one
     * keeps them.
     */
    private HarvestConfiguration configuration = HarvestConfiguration.getDefaultHarvestConfiguration();
    private final HarvestData harvestData = new HarvestData();
    private final Harvester harvester = new Harvester(this);
    private ActionHarvest actionHarvest;
    /**
     * Volatile because it is written on the scheduler thread and read by the static checks on app
     * threads.
     */
    private volatile boolean connected;

    public static Harvest getInstance() {
        return instance;
    }

    public static boolean isHttp_network_enabled() {
        // Requires both a successful connect and the configuration flag, so HTTP collection
        // reports as off before connecting.
        return instance.connected && instance.configuration.isHttpEnabled();
    }

    public static boolean isAnr_enabled() {
        return instance.configuration.isAnrEnabled();
    }

    public static boolean isWebView_enabled() {
        return instance.configuration.isWebViewEnabled();
    }

    public static boolean isCdn_enabled() {
        // CDN tracking counts as on whenever the configuration names a CDN header, even before
        // connecting.
        return !TextUtils.isEmpty(instance.configuration.getCdnHeaderName());
    }

    public Future<?> start(String host) {
        // The connection is created on the caller's thread before connect is queued, so it exists
        // when connect runs. Calling start again replaces it and queues a second connect.
        harvestConnection = new HarvestConnection(host);
        // connect is submitted, not run here, so start returns at once with a future that
        // completes when setup finishes or fails.
        return executor.submit(this::connect);
    }

    /** 连接采集服务器，成功后取采集配置并开始定时上报。 */
    void connect() {
        try {
            JSONObject device = new JSONObject();
            device.put("appKey", AgentConfig.getInstance().getAppKey());
            device.put("agentVersion", NBSAgent.getVersion());
            device.put("osVersion", Build.VERSION.RELEASE);
            device.put("model", Build.MODEL);
            HarvestResponse response = harvestConnection.getResponse(device.toString(), RequestType.CONNECT);
            // Only HTTP 200 counts as connected. Any other status stops here and leaves periodic
            // harvesting unscheduled.
            connected = response.getStatusCode() == HttpURLConnection.HTTP_OK;
            if (!connected) {
                log.warn("connect refused: " + response);
                return;
            }
            // The body must be a JSON object. A malformed body throws, and the catch below then
            // sets connected to false.
            JSONObject answer = new JSONObject(response.getResponseBody());
            // A missing session field stores an empty string as the session key.
            AgentConfig.getInstance().setSessionKey(answer.optString("session"));
            // 应答带了套接字通道的地址时，补发的数据经它发出，以应答给的密钥与向量加密
            com.networkbench.agent.impl.codec.SocketClient.setHost(answer.optString("tcp", null));
            // Each of these fields is passed as null when it is absent from the answer.
            com.networkbench.agent.impl.codec.CipherCodec.setKey(answer.optString("key", null));
            com.networkbench.agent.impl.codec.CipherCodec.setIv(answer.optString("iv", null));
            // The configuration is requested with the same device payload, and only after a
            // successful connect.
            HarvestResponse config = harvestConnection.getResponse(device.toString(), RequestType.CONFIG);
            if (config.getConfiguration() != null) {
                configuration = config.getConfiguration();
            }
            com.networkbench.agent.impl.hijack.DnsCache.getInstance().start();
            int interval = configuration.getInterval();
            // The fixed delay counts from the end of each harvest, so a slow upload pushes the
            // next run back instead of stacking runs, and the first run waits one full interval.
            // Example: with an interval of 60, each harvest starts about 60 seconds after the
            // previous one finishes.
            executor.scheduleWithFixedDelay(this::harvestSafely, interval, interval, TimeUnit.SECONDS);
            // Action harvesting and the plugin sender are set up only after connect and the
            // configuration request have both succeeded.
            actionHarvest = new ActionHarvest(AgentConfig.getInstance().getContext());
            actionHarvest.scheduleHarvest(harvestConnection);
            PluginDataSender.getInstance().setHarvester(harvester);
            PluginDataSender.getInstance().start();
            com.networkbench.agent.impl.anr.AnrReporter.getInstance().flushPending();
        } catch (Exception e) {
            // Any failure during setup leaves the agent unconnected, and nothing here reschedules
            // connect. harvest therefore does nothing until start runs again.
            connected = false;
            log.errorWithThrowable("connect failed", e);
        }
    }

    /**
     * ScheduledExecutorService suppresses all later runs of a periodic task once a run throws. The
     * periodic task therefore goes through this wrapper, which catches and logs runtime exceptions
     * to keep the schedule alive.
     */
    private void harvestSafely() {
        try {
            harvest();
        } catch (RuntimeException e) {
            log.errorWithThrowable("harvest failed", e);
        }
    }

    /** 立即上报一次 */
    public Future<?> harvestNow() {
        // Runs on the same scheduler thread, so it waits for any harvest in progress instead of
        // running alongside it. Exceptions from harvest surface through the returned future.
        return executor.submit(this::harvest);
    }

    /** 上报存下的崩溃与排队的请求记录 */
    void harvest() {
        // Before a successful connect, nothing is sent and all pending data stays where it is.
        if (!connected) {
            return;
        }
        harvestCrashes();
        harvestTransactions();
        harvestUserActions();
        harvestActionsAndPages();
        // EventManager is flushed and listeners filter before scenes and web views are sent, so
        // any change the listeners make to pending data is in place before those steps read it.
        EventManager.flush();
        for (HarvestListener listener : harvestListeners) {
            listener.onHarvestFilter();
        }
        harvestScenes();
        harvestWebViews();
        harvestBlockInfos();
        // actionHarvest stays null until connect gets past the configuration request, so this step
        // is skipped before then.
        if (actionHarvest != null) {
            actionHarvest.harvestIfAllowed();
        }
    }

    /** 卡顿报告交给卡顿上报逐条发出（发出并被收下后从本地存储删掉） */
    private void harvestBlockInfos() {
        // Each report is taken out of the list before it is passed to the reporter, so this list
        // does not hand it over again in a later cycle.
        for (com.networkbench.agent.impl.anr.AnrReport report : harvestData.blockInfos) {
            harvestData.blockInfos.remove(report);
            com.networkbench.agent.impl.anr.AnrReporter.getInstance().sendReport(report, false);
        }
    }

    /** 网页的页面加载与资源记录一批发出，收下后清掉 */
    private void harvestWebViews() {
        // Snapshots are taken first, so records added during the upload are not removed by
        // removeAll.
        List<HarvestableArray> pages = new ArrayList<HarvestableArray>(WebViewRecorder.report.getPageGroup().getRecords());
        List<HarvestableArray> resources = new ArrayList<HarvestableArray>(WebViewRecorder.records.getRecords());
        if (pages.isEmpty() && resources.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("session", AgentConfig.getInstance().getSessionKey());
        JsonArray pageArray = new JsonArray();
        for (HarvestableArray page : pages) {
            pageArray.add(page.asJsonArray());
        }
        body.add("pages", pageArray);
        JsonArray resourceArray = new JsonArray();
        for (HarvestableArray resource : resources) {
            resourceArray.add(resource.asJsonArray());
        }
        body.add("resources", resourceArray);
        // On a rejected response nothing is removed, and the same records go out again next cycle
        // together with new ones.
        if (harvestConnection.getResponse(body.toString(), RequestType.WEBVIEW).isOK()) {
            WebViewRecorder.report.getPageGroup().getRecords().removeAll(pages);
            WebViewRecorder.records.getRecords().removeAll(resources);
        }
    }

    /** 带探测结果的请求记录与出错场景一批发出，未被收下的留到下一次 */
    private void harvestScenes() {
        // As in harvestWebViews, the three lists are copied first, so on success only what was
        // sent is removed.
        List<ActionData> actions = new ArrayList<ActionData>(harvestData.getActionDatas().getActionDatas());
        List<SceneData> errors = new ArrayList<SceneData>(harvestData.getHttpErrors().getHttpErrors());
        List<HijackRecord> hijacks = new ArrayList<HijackRecord>(harvestData.getNetworkPerfMetrics().getHijackData());
        if (actions.isEmpty() && errors.isEmpty() && hijacks.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        // Every upload body carries the session key that connect stored.
        body.addProperty("session", AgentConfig.getInstance().getSessionKey());
        JsonArray actionArray = new JsonArray();
        for (ActionData action : actions) {
            actionArray.add(action.asJsonObject());
        }
        body.add("actions", actionArray);
        JsonArray errorArray = new JsonArray();
        for (SceneData error : errors) {
            errorArray.add(error.asJsonObject());
        }
        body.add("httpErrors", errorArray);
        // Hijack records are serialized through Gson reflection rather than a hand-written JSON
        // method.
        body.add("hijacks", new Gson().toJsonTree(hijacks));
        if (harvestConnection.getResponse(body.toString(), RequestType.HTTP_DATA_SIMPLE).isOK()) {
            harvestData.getActionDatas().getActionDatas().removeAll(actions);
            harvestData.getHttpErrors().getHttpErrors().removeAll(errors);
            harvestData.getNetworkPerfMetrics().getHijackData().removeAll(hijacks);
        }
    }

    /** 记下的用户操作与会话事件一批发出，未被收下的留到下一次 */
    private void harvestUserActions() {
        // Actions are drained, which removes them from the manager, whereas events are only
        // copied. On failure the actions must be requeued, while the events simply stay in their
        // list.
        List<HarvestableObject> actions = UserActionManager.getInstance().drain();
        List<Event> events = HarvestData.getSpanDatas().getEvents();
        // Example: with 3 events pending and 1 added during the upload, removeAll(sent) on success
        // takes the 3 and leaves the new one.
        List<Event> sent = new ArrayList<Event>(events);
        if (actions.isEmpty() && sent.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("session", AgentConfig.getInstance().getSessionKey());
        JsonArray actionArray = new JsonArray();
        for (HarvestableObject action : actions) {
            actionArray.add(action.asJsonObject());
        }
        body.add("actions", actionArray);
        JsonArray eventArray = new JsonArray();
        for (Event event : sent) {
            JsonObject item = new JsonObject();
            item.addProperty("name", event.getName());
            item.addProperty("type", event.getType());
            item.addProperty("timestamp", event.getTimestamp());
            item.add("attributes", new Gson().toJsonTree(event.getAttributes()));
            eventArray.add(item);
        }
        body.add("events", eventArray);
        HarvestResponse response = harvestConnection.getResponse(body.toString(), RequestType.USER_ACTION);
        if (response.isOK()) {
            // Events are removed only on success. The else branch puts back only the drained
            // actions, because the events were never taken out.
            events.removeAll(sent);
        } else {
            log.warn("user actions not taken: " + response);
            UserActionManager.getInstance().requeue(actions);
        }
    }

    /** 等完异步事件的操作与页面、结束了的操作与合并好的页面归入各自的记录，各以一批发出，收下后清掉 */
    private void harvestActionsAndPages() {
        // These steps move finished actions and pages into the two reports before sendReport reads
        // them.
        AsyncActionRegistry.instance.removeExpired();
        ActionManager.flushCompleted();
        ViewActionTracker.flushPendingAction();
        HarvestData.getPageDatas().addAllPages(PageDataStore.collectHarvestables());
        sendReport(harvestData.getNbsEventActions());
        sendReport(HarvestData.getPageDatas());
    }

    private void sendReport(HarvestReport report) {
        // Copies the arrays before sending, so arrays added meanwhile survive the removeAll on
        // success. Both reports use the USER_ACTION request type.
        List<HarvestableArray> sent = new ArrayList<HarvestableArray>(report.getArrays());
        if (sent.isEmpty()) {
            return;
        }
        if (harvestConnection.getResponse(report.asJsonObject().toString(), RequestType.USER_ACTION).isOK()) {
            report.getArrays().removeAll(sent);
        } else {
            log.warn("user action records not taken");
        }
    }

    /** 存下的崩溃（多是上次运行留下的）一批发出，收下后清掉 */
    private void harvestCrashes() {
        // Each stored value is turned into text with String.valueOf and parsed as JSON. A value
        // that is not valid JSON throws, which ends this harvest cycle before the later steps run.
        Map<String, ?> records = CrashStorage.getRecords();
        if (records.isEmpty()) {
            return;
        }
        JsonArray events = new JsonArray();
        for (Object record : records.values()) {
            events.add(JsonParser.parseString(String.valueOf(record)));
        }
        // Crashes go out as one batch under the HTTP_DATA_BODY request type.
        HarvestResponse response = harvestConnection.getResponse(new CrashBatch(events).toJsonString(), RequestType.HTTP_DATA_BODY);
        if (response.isOK()) {
            // On success both the stored records and the in-memory crash queue are emptied. On
            // failure both are kept for the next cycle.
            CrashStorage.clearRecords();
            CrashEventQueue.getInstance().getRecords().clear();
        } else {
            log.warn("crash upload not taken: " + response);
        }
    }

    /** 把排队的请求记录（至多配置的条数）上报，未被收下的放回队列 */
    private void harvestTransactions() {
        List<TransactionReportBuilder> batch = TransactionQueue.drain(configuration.getMaxTransactionCount());
        if (batch.isEmpty()) {
            return;
        }
        JSONArray transactions = new JSONArray();
        try {
            for (TransactionReportBuilder builder : batch) {
                HttpTransactionData data = builder.getReport().getTransactionData();
                JSONObject item = new JSONObject();
                item.put("url", data.getRequestId());
                item.put("method", String.valueOf(data.getRequestMethod()));
                item.put("status", data.getBytesSent());
                item.put("duration", data.getDuration());
                item.put("bytesReceived", data.getDnsLookupTime());
                item.put("timestamp", data.getTimestamp());
                item.put("error", data.getDeviceId());
                transactions.put(item);
            }
            JSONObject body = new JSONObject();
            body.put("session", AgentConfig.getInstance().getSessionKey());
            body.put("transactions", transactions);
            HarvestResponse response = harvestConnection.getResponse(body.toString(), RequestType.HTTP_DATA);
            // Only a non-OK response or an exception puts the batch back. After a successful
            // upload these builders are not sent again from here.
            if (!response.isOK()) {
                log.warn("upload not taken: " + response);
                TransactionQueue.requeue(batch);
            }
        } catch (Exception e) {
            log.errorWithThrowable("upload failed", e);
            TransactionQueue.requeue(batch);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public HarvestConnection getHarvestConnection() {
        return harvestConnection;
    }

    /** 每次上报前筛数据的监听者 */
    public static void addHarvestListener(HarvestListener listener) {
        if (listener != null) {
            // A null listener is ignored, and addIfAbsent keeps a listener that is already present
            // from being added twice.
            harvestListeners.addIfAbsent(listener);
        }
    }

    /** 出错请求的场景，随下一次上报发出 */
    public static void addHttpErrorForScene(SceneData sceneData) {
        if (sceneData != null) {
            // The static helpers write into the singleton's pending data. Anything added before
            // connect waits until harvests begin.
            instance.harvestData.getHttpErrors().add(sceneData);
        }
    }

    /** 请求记录，随下一次上报发出；返回待发的条数 */
    public static int addHttpTransaction(ActionData actionData) {
        // Returns 0 for null without adding anything. Otherwise returns the list size after
        // adding.
        return actionData == null ? 0 : instance.harvestData.getActionDatas().add(actionData);
    }

    public static void addHttpTransactionForScene(ActionData actionData) {
        addHttpTransaction(actionData);
    }

    /** 用户的一次交互（点击等），作为会话事件随下一次上报发出 */
    public static void addActionAndInteraction(String type, String name, String key) {
        // A null key becomes an empty string, and every interaction event is created with type 1.
        Map<String, Object> attributes = new java.util.HashMap<String, Object>();
        attributes.put("type", type);
        attributes.put("key", key == null ? "" : key);
        HarvestData.getSpanDatas().addEvent(new Event(name, 1, attributes));
    }

    /** 上报已被关掉 */
    public static boolean isDisabled() {
        return AgentConfig.reportDisabled;
    }

    public static int getActionFailureThreshold() {
        return instance.configuration.getActionFailureThreshold();
    }

    public Harvester getHarvester() {
        return harvester;
    }

    public HarvestData getHarvestData() {
        return harvestData;
    }

    public HarvestConfiguration getConfiguration() {
        return configuration;
    }
}
